/*
 * Carries one customer map for JSON exchange: its id, name and image URL, a pair of screen
 * coordinates with matching real-world metres, a geographic centre and south-west to north-east
 * bounds, a zoom, a status code, and the owning CustomerDTO nested as an object. NON_EMPTY drops
 * null and empty-string fields, and leaves out the nested customer when it is null. All numeric
 * values are held as Strings, so the degree ranges and the 0/10 status codes in the field comments
 * are documentation only and nothing here enforces them.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 客户地图
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerMapDTO extends BindElementDTO {

    private String mapId;
    private String mapName;
    private String mapUrl;
    /** 屏幕坐标X */
    private String innerXCoord;
    /** 屏幕坐标Y */
    private String innerYCoord;
    /** 实际坐标X(单位M) */
    private String innerXMeter;
    /** 实际坐标Y(单位M) */
    private String innerYMeter;
    /** 经度(英文名:longitude)(北纬范围:3.86~53.55 东经范围:73.66~135.05 单位:度) */
    private String centraLng;
    /** 纬度(英文名：latitude)(北纬范围：3.86~53.55，东经范围：73.66~135.05　单位：度) */
    private String centraLat;
    /** 西南角经度(英文名:longitude)(北纬范围:3.86~53.55 东经范围:73.66~135.05 单位:度) */
    private String boundsStartLng;
    /** 西南角纬度(英文名：latitude) (北纬范围:3.86~53.55 东经范围:73.66~135.05 单位:度) */
    private String boundsStartLat;
    /** 东北角经度(英文名:longitude)(北纬范围:3.86~53.55 东经范围:73.66~135.05 单位:度) */
    private String boundsEndLng;
    /** 东北角纬度(英文名：latitude) (北纬范围:3.86~53.55 东经范围:73.66~135.05 单位:度) */
    private String boundsEndLat;
    /** 地图缩放比例(去公约数称之为地图分辨率) */
    private String zoom;
    /** 地图状态：
     * 有效                        0
     * 无效                        10
     */
    private String mapStatus;

    /**
     * The owner is nested as a full CustomerDTO object rather than an id, so serializing a map
     * also serializes that customer object inline.
     */
    private CustomerDTO customer;

    public String getMapId() {
        return mapId;
    }

    /**
     * Also writes the same id to the inherited objId through setObjId, so code that reads the
     * generic objId sees the value set here; assigning mapId any way that bypasses this setter
     * would skip that copy.
     */
    public void setMapId(String mapId) {
        this.mapId = mapId;
        this.setObjId(mapId);
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getInnerXCoord() {
        return innerXCoord;
    }

    public void setInnerXCoord(String innerXCoord) {
        this.innerXCoord = innerXCoord;
    }

    public String getInnerYCoord() {
        return innerYCoord;
    }

    public void setInnerYCoord(String innerYCoord) {
        this.innerYCoord = innerYCoord;
    }

    public String getInnerXMeter() {
        return innerXMeter;
    }

    public void setInnerXMeter(String innerXMeter) {
        this.innerXMeter = innerXMeter;
    }

    public String getInnerYMeter() {
        return innerYMeter;
    }

    public void setInnerYMeter(String innerYMeter) {
        this.innerYMeter = innerYMeter;
    }

    public String getMapStatus() {
        return mapStatus;
    }

    /**
     * Takes the status as text, and values other than the documented 0 and 10 are stored
     * unchanged.
     */
    public void setMapStatus(String mapStatus) {
        this.mapStatus = mapStatus;
    }

    public CustomerDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getCentraLng() {
        return centraLng;
    }

    public void setCentraLng(String centraLng) {
        this.centraLng = centraLng;
    }

    public String getCentraLat() {
        return centraLat;
    }

    public void setCentraLat(String centraLat) {
        this.centraLat = centraLat;
    }

    public String getBoundsStartLng() {
        return boundsStartLng;
    }

    public void setBoundsStartLng(String boundsStartLng) {
        this.boundsStartLng = boundsStartLng;
    }

    public String getBoundsStartLat() {
        return boundsStartLat;
    }

    public void setBoundsStartLat(String boundsStartLat) {
        this.boundsStartLat = boundsStartLat;
    }

    public String getBoundsEndLng() {
        return boundsEndLng;
    }

    public void setBoundsEndLng(String boundsEndLng) {
        this.boundsEndLng = boundsEndLng;
    }

    public String getBoundsEndLat() {
        return boundsEndLat;
    }

    public void setBoundsEndLat(String boundsEndLat) {
        this.boundsEndLat = boundsEndLat;
    }

    public String getZoom() {
        return zoom;
    }

    /**
     * Zoom is stored as the raw string given; the ratio described in the field comment is not
     * reduced or computed here.
     */
    public void setZoom(String zoom) {
        this.zoom = zoom;
    }
}
