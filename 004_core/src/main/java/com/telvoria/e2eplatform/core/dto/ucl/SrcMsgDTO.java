/*
 * Groups eleven string fields (serial and SIM numbers, a URL, app id and address, device type and
 * id, and a timestamp with longitude, latitude and altitude) as a serializable Jackson bean. Each
 * value is held as a String behind a plain getter and setter, so no parsing, range checks or
 * defaults happen here, and callers must format numbers and times themselves.
 */
package com.telvoria.e2eplatform.core.dto.ucl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * With NON_EMPTY, any field left null or set to an empty string is left out of the JSON, so a
 * partly filled object serializes to only the fields that were set.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SrcMsgDTO implements Serializable {



    private String src_sn;
    private String src_sim_no;
    private String src_url;
    private String appid;
    private String app_adress;
    private String device_type;

    private String device_id;

    /**
     * Timestamp and coordinates are text rather than numbers, so a value such as "121.5" passes
     * through unchanged and a malformed value is not rejected here.
     */
    private String src_timestamp;
    private String src_longitude;
    private String src_latitude;
    private String src_altitude;

    public String getSrc_sn() {
        return src_sn;
    }

    public void setSrc_sn(String src_sn) {
        this.src_sn = src_sn;
    }

    public String getSrc_sim_no() {
        return src_sim_no;
    }

    public void setSrc_sim_no(String src_sim_no) {
        this.src_sim_no = src_sim_no;
    }

    public String getSrc_url() {
        return src_url;
    }

    public void setSrc_url(String src_url) {
        this.src_url = src_url;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApp_adress() {
        return app_adress;
    }

    public void setApp_adress(String app_adress) {
        this.app_adress = app_adress;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getSrc_timestamp() {
        return src_timestamp;
    }

    public void setSrc_timestamp(String src_timestamp) {
        this.src_timestamp = src_timestamp;
    }

    public String getSrc_longitude() {
        return src_longitude;
    }

    public void setSrc_longitude(String src_longitude) {
        this.src_longitude = src_longitude;
    }

    public String getSrc_latitude() {
        return src_latitude;
    }

    public void setSrc_latitude(String src_latitude) {
        this.src_latitude = src_latitude;
    }

    public String getSrc_altitude() {
        return src_altitude;
    }

    public void setSrc_altitude(String src_altitude) {
        this.src_altitude = src_altitude;
    }
}
