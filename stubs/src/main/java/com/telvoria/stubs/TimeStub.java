/*
 * 替身程序（stand-in）：代替无法获得的设备时间服务（003_sdk的TimeManagementSDK所调用），仅供开发和测试。
 */
package com.telvoria.stubs;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 时间服务的替身，命令在"cmd"键中。
 * GetTime答本机时间加上SetTime、UpdateTime所设的偏移；GetTimezones按地区列出时区；
 * SetAutoSync、SetNTPServer保存所送的值。缺少必需字段的请求答FAIL及Info说明。
 */
final class TimeStub extends SocketStub {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** GetTimezones列出的地区 */
    private static final Set<String> REGIONS = new HashSet<>(Arrays.asList(
            "Africa", "America", "Antarctica", "Asia", "Atlantic", "Australia", "Europe", "Indian", "Pacific"));

    /** 设定时间与本机时间之差 */
    private Duration offset = Duration.ZERO;
    private ZoneId zone;
    private String autoSync;
    private String syncMethod;
    private String syncInterval;
    private String ntpServer;

    TimeStub(StubSettings settings, String host) throws IOException {
        super("time", host, settings.getInt("stubs.time.port", 18911));
        String zoneId = settings.get("stubs.time.zone");
        this.zone = zoneId == null ? ZoneId.systemDefault() : ZoneId.of(zoneId);
    }

    @Override
    protected ObjectNode handle(ObjectNode request) {
        String cmd = request.path("cmd").asText("");
        switch (cmd) {
            case "GetTime":
                ZonedDateTime now = Instant.now().plus(offset).atZone(zone);
                ObjectNode reply = success();
                reply.put("Date", now.format(DATE));
                reply.put("Time", now.format(TIME));
                reply.put("Timezone", zone.getId());
                reply.put("ZoneNumber", now.getOffset().getId().replace("Z", "+00:00"));
                return reply;
            case "GetTimezones":
                ObjectNode zones = success();
                for (String id : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
                    int slash = id.indexOf('/');
                    if (slash > 0 && REGIONS.contains(id.substring(0, slash))) {
                        ArrayNode list = zones.has(id.substring(0, slash))
                                ? (ArrayNode) zones.get(id.substring(0, slash)) : zones.putArray(id.substring(0, slash));
                        list.add(id);
                    }
                }
                return zones;
            case "SetTime":
            case "UpdateTime":
                return setTime(request);
            case "SetAutoSync":
                String sync = RecordStore.text(request, "autosync");
                if (sync == null) {
                    return fail("缺少autosync");
                }
                autoSync = sync;
                syncMethod = RecordStore.text(request, "method");
                syncInterval = RecordStore.text(request, "interval");
                return info("autosync=" + autoSync + ", method=" + syncMethod + ", interval=" + syncInterval);
            case "SetNTPServer":
                String server = RecordStore.text(request, "ntpserver");
                if (server == null) {
                    return fail("缺少ntpserver");
                }
                ntpServer = server;
                return info("ntpserver=" + ntpServer);
            default:
                return fail("不认得的cmd：" + cmd);
        }
    }

    /**
     * 设定时间：Date（yyyy-MM-dd）和Time（HH:mm:ss）必需，Timezone可选（时区ID，同时设为当前时区）。
     */
    private ObjectNode setTime(ObjectNode request) {
        String date = RecordStore.text(request, "Date");
        String time = RecordStore.text(request, "Time");
        if (date == null || time == null) {
            return fail("缺少Date或Time");
        }
        ZoneId newZone = zone;
        String zoneId = RecordStore.text(request, "Timezone");
        try {
            if (zoneId != null) {
                newZone = ZoneId.of(zoneId);
            }
            ZonedDateTime target = ZonedDateTime.of(LocalDate.parse(date, DATE), LocalTime.parse(time, TIME), newZone);
            offset = Duration.between(Instant.now(), target.toInstant());
            zone = newZone;
        } catch (DateTimeParseException e) {
            return fail("Date须为yyyy-MM-dd、Time须为HH:mm:ss：" + date + " " + time);
        } catch (DateTimeException e) {
            return fail("不认得的Timezone：" + zoneId);
        }
        return info("offset=" + offset.getSeconds() + "s, timezone=" + zone.getId());
    }

    private static ObjectNode info(String info) {
        ObjectNode reply = success();
        reply.put("Info", info);
        return reply;
    }
}
