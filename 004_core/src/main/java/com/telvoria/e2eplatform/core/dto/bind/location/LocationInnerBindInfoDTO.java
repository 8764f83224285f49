/*
 * Places a bound element on a customer map by pairing the element and the map with the element's
 * pixel coordinates and the map's pixels-per-meter scale on each axis. BindElementDTO can in turn
 * hold one of these as its locationInnerInfo, so the two types nest inside each other.
 */
package com.telvoria.e2eplatform.core.dto.bind.location;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerMapDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_EMPTY makes Jackson skip null references and empty strings, so unset coordinates or scales
 * are absent rather than sent as null.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class LocationInnerBindInfoDTO extends BindRelationDTO {

    /**
     * 业务主体绑定的对象节点
     */
    private BindElementDTO element;

    /**
     * 定位的地图对象
     */
    private CustomerMapDTO map;

    /**
     * 对象在地图中的横坐标[set]
     */
    private String innerXCoord;

    /**
     * 对象在地图中的纵坐标[set]
     */
    private String innerYCoord;

    /**
     * 地图X方向每米占有的像素[convert]
     */
    private String innerXMeter;

    /**
     * 地图Y方向每米占有的像素[convert]
     */
    private String innerYMeter;

    public BindElementDTO getElement() {
        return element;
    }

    public void setElement(BindElementDTO element) {
        this.element = element;
    }

    public CustomerMapDTO getMap() {
        return map;
    }

    public void setMap(CustomerMapDTO map) {
        this.map = map;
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

    /**
     * The scale is in pixels per meter: a value of 50 means 200 pixels along X is 4 meters. It is
     * stored as a String, so callers must parse it before dividing.
     */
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
}
