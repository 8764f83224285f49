/*
 * Binds a time reading to capitalised JSON keys: status, info, date, time, time zone and zone
 * number, all as strings. Each @JsonProperty name replaces the field name. Under Jackson's default
 * case-sensitive matching, a lower-case key such as "status" would not fill the field.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class TmpDTO {

    @JsonProperty("Status")
    private String status;
    @JsonProperty("Info")
    private String info;
    @JsonProperty("Date")
    private String date;
    @JsonProperty("Time")
    private String time;
    /**
     * The key is "Timezone" with a lower-case z, while the field and accessors say timeZone. The
     * annotation on the field renames the whole property, so JSON must use "Timezone".
     */
    @JsonProperty("Timezone")
    private String timeZone;
    @JsonProperty("ZoneNumber")
    private String zoneNumber;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getZoneNumber() {
        return zoneNumber;
    }

    public void setZoneNumber(String zoneNumber) {
        this.zoneNumber = zoneNumber;
    }
}
