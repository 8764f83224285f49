/*
 * Holds one position reading as plain strings. The building location is info, floor, room,
 * description, map and map coordinates. The geographic fix is longitude, latitude, country, city,
 * district, street and deviation. There is also a method. Jackson writes each value under its Java
 * field name. TmpPositonDTO carries nearly the same data under capitalised keys, adds a status and
 * has no method.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * With NON_EMPTY, a fresh instance serializes to an empty JSON object, and
 * PositionManagementSDKTest expects setENV to refuse that.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class PositionDTO {

    private String info;
    private String floor;
    private String room;
    private String positionDesc;
    private String map;
    /**
     * The map coordinates are stored exactly as given, with no parsing or range check, so the "11"
     * and "22" used in the tests stay text here.
     */
    private String mapX;
    private String mapY;
    /**
     * This is the only field with no counterpart in TmpPositonDTO. It is the one setENV needs,
     * since the test accepts "WIFI" and refuses an object without it.
     */
    private String method;
    private String longitude;
    private String latitude;
    private String country;
    private String city;
    private String district;
    private String street;
    /**
     * Deviation is stored as a string like the coordinates, and the tests only check that it is
     * present after an update.
     */
    private String deviation;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getMapX() {
        return mapX;
    }

    public void setMapX(String mapX) {
        this.mapX = mapX;
    }

    public String getMapY() {
        return mapY;
    }

    public void setMapY(String mapY) {
        this.mapY = mapY;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDeviation() {
        return deviation;
    }

    public void setDeviation(String deviation) {
        this.deviation = deviation;
    }
}
