/*
 * Describes the place a business element is bound to, extending E2EBaseObject with three optional
 * views of location: the administrative-district structure, geographic positioning data, and an
 * in-map position with its binding. Any of these that are null or empty are dropped by NON_EMPTY
 * inclusion.
 */
package com.telvoria.e2eplatform.core.dto.common;

import com.telvoria.e2eplatform.core.dto.bind.location.LocationInnerBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.location.DistrictInfoDTO;
import com.telvoria.e2eplatform.core.dto.location.GeographicInfoDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 业务主体绑定信息
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class BindElementDTO extends E2EBaseObject {

    /**
     * 行政区域结构数据
     */
    private DistrictInfoDTO districtInfo;

    /**
     * 定位数据
     */
    private GeographicInfoDTO geoInfo;

    /**
     * 内部坐标及与元素绑定关系信息
     */
    private LocationInnerBindInfoDTO locationInnerInfo;

    public DistrictInfoDTO getDistrictInfo() {
        return districtInfo;
    }

    public void setDistrictInfo(DistrictInfoDTO districtInfo) {
        this.districtInfo = districtInfo;
    }

    public GeographicInfoDTO getGeoInfo() {
        return geoInfo;
    }

    public void setGeoInfo(GeographicInfoDTO geoInfo) {
        this.geoInfo = geoInfo;
    }

    /**
     * The returned object has its own element field of this type, so one element may hold a map
     * position that again refers to an element.
     */
    public LocationInnerBindInfoDTO getLocationInnerInfo() {
        return locationInnerInfo;
    }

    public void setLocationInnerInfo(LocationInnerBindInfoDTO locationInnerInfo) {
        this.locationInnerInfo = locationInnerInfo;
    }

}
