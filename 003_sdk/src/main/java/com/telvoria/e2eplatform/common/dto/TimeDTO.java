/*
 * Time settings kept as plain strings for date, time, zone, zone number, sync flag, method,
 * interval and NTP server, plus a raw HashMap of time zones. It does not extend BindElementDTO, so
 * it has no objId. Values are stored as given, with no parsing or checks.
 */
package com.telvoria.e2eplatform.common.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class TimeDTO {

    private String date;
    private String time;
    private String timeZone;
    private String zoneNumber;
    /**
     * A raw HashMap with no key or value types fixed here, so Jackson fills it from whatever JSON
     * object it receives; NON_EMPTY drops it from the output when null or empty.
     */
    private HashMap timeZones;
    private String autoSync;
    private String method;
    private String interval;
    private String ntpServer;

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

    public HashMap getTimeZones() {
        return timeZones;
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    public void setTimeZones(HashMap timeZones) {
        this.timeZones = timeZones;
    }

    public String getAutoSync() {
        return autoSync;
    }

    public void setAutoSync(String autoSync) {
        this.autoSync = autoSync;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getInterval() {
        return interval;
    }

    /**
     * A String with no unit or range fixed here.
     */
    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getNtpServer() {
        return ntpServer;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }
}
