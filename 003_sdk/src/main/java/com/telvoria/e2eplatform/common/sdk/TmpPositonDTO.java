/*
 * Binds a position reading to capitalised JSON keys, some with underscores. It holds the same
 * location strings as PositionDTO, plus a status, and lacks PositionDTO's method field. Every
 * field is a String with a plain getter and setter. Each @JsonProperty fixes the exact key Jackson
 * reads and writes, so the Java names can change without changing the JSON.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class TmpPositonDTO {

    /**
     * Status has no counterpart in PositionDTO, so any copy between the two types has nowhere to
     * put it.
     */
    @JsonProperty("Status")
    private String status;
    @JsonProperty("Info")
    private String info;
    @JsonProperty("Floor")
    private String floor;
    @JsonProperty("Room")
    private String room;
    /**
     * The key here is "Position_desc", while PositionDTO uses "positionDesc" for the same value.
     * JSON written by one class therefore does not fill this field in the other.
     */
    @JsonProperty("Position_desc")
    private String positionDesc;
    @JsonProperty("Map")
    private String map;
    /**
     * Map_X and Map_Y keep the underscore and capital letter, so a key written as "mapX" would not
     * match here.
     */
    @JsonProperty("Map_X")
    private String mapX;
    @JsonProperty("Map_Y")
    private String mapY;
    /**
     * Longitude and latitude arrive as text and are stored without parsing, so this class checks
     * neither range nor format.
     */
    @JsonProperty("Longitude")
    private String longitude;
    @JsonProperty("Latitude")
    private String latitude;
    @JsonProperty("Country")
    private String country;
    @JsonProperty("City")
    private String city;
    @JsonProperty("District")
    private String district;
    @JsonProperty("Street")
    private String street;
    /**
     * Deviation is kept as a string like the coordinates, under the same capitalised key pattern.
     */
    @JsonProperty("Deviation")
    private String deviation;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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
