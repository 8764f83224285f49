/*
 * Sends time commands over a one-shot TCP exchange. Each public method puts a lowercase "cmd" and
 * the TimeDTO fields it needs into a map and serializes it to JSON. socketClient sends the JSON,
 * half-closes and reads the UTF-8 reply until the server closes. Replies are parsed into TmpDTO,
 * except GetTimezones, which is read as a plain map of zone entries. The two read commands match
 * success case-insensitively and the four write commands match it exactly. A failure becomes
 * status "99999" with the reply's Info, and an IOException, JSON parse errors included, becomes
 * null.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.e2eplatform.common.dto.TimeDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.mapper.JsonMapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class TimeManagementSDK {

    /**
     * Shared by all callers; each socketClient call reads them, so a later getInstance(ip, port,
     * context) retargets every subsequent request.
     */
    private static String defaultSvrIp = "127.0.0.1";
    private static int defaultSvrPort = 8888;

    private static final ObjectMapper mapper = new ObjectMapper();

    private static TimeManagementSDK instance;

    /**
     * Returns null until the three-argument overload has created the instance.
     */
    public static TimeManagementSDK getInstance() {
        return TimeManagementSDK.instance;
    }

    /**
     * A blank ip or a port of zero or less keeps the current value; the instance is created only
     * on the first call, but the target is updated on every call.
     */
    public static synchronized TimeManagementSDK getInstance(String ip, int port, String context) {
        if (ip != null && ip.trim().length() > 0) {
            defaultSvrIp = ip.trim();
        }
        if (port > 0) {
            defaultSvrPort = port;
        }
        if (TimeManagementSDK.instance == null) {
            TimeManagementSDK.instance = new TimeManagementSDK();
        }
        return TimeManagementSDK.instance;
    }

    /**
     * Sends {"cmd":"GetTime"}; the success result carries the date, time, time zone and zone
     * number copied from the reply.
     */
    public ResponseData<TimeDTO> getTime(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "GetTime");
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpDTO>(){});
            ResponseData result = new ResponseData();
            // The TimeDTO is built before the status check but attached only on success.
            TimeDTO timeDTO = new TimeDTO();
            // The match ignores case here, so "success" and "Success" also count; a null status
            // does not.
            if ("SUCCESS".equalsIgnoreCase(tmpDTO.getStatus())) {
                timeDTO.setDate(tmpDTO.getDate());
                timeDTO.setTime(tmpDTO.getTime());
                timeDTO.setTimeZone(tmpDTO.getTimeZone());
                timeDTO.setZoneNumber(tmpDTO.getZoneNumber());
                result.setResult(timeDTO);
            }
            else {
                result.setStatus("99999");
                result.setMsg(tmpDTO.getInfo());
            }
            return result;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On success, the reply's entries other than Status are returned as the time zone map, so
     * {"Status":"SUCCESS","A":"1"} yields timeZones {A=1}.
     */
    public ResponseData<TimeDTO> getTimeZones(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "GetTimezones");
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            if (jsonStr == null) {
                return null;
            }
            // The cast to HashMap holds because Jackson deserializes an untyped Map as a
            // LinkedHashMap, which is a HashMap subclass.
            HashMap map = (HashMap) mapper.readValue(jsonStr, new TypeReference<Map>(){});
            ResponseData result = new ResponseData();
            TimeDTO timeDTO = new TimeDTO();
            // The null check keeps toString from throwing when Status is absent, and
            // equalsIgnoreCase(null) is simply false.
            if ("SUCCESS".equalsIgnoreCase(map.get("Status") == null ? null : map.get("Status").toString())) {
                // Status is removed so that only zone entries remain in the map handed to
                // setTimeZones.
                map.remove("Status");
                timeDTO.setTimeZones(map);

                result.setResult(timeDTO);
            }
            // On a non-success status this returns the ResponseData with no result, and unlike the
            // other methods it sets neither "99999" nor a message.
            return result;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends Date, Time and Timezone from timeDTO; a null timeDTO throws NullPointerException,
     * which is not caught. Success returns a ResponseData with no result.
     */
    public ResponseData<TimeDTO> setTime(TimeDTO timeDTO, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "SetTime");
        params.put("Date", timeDTO.getDate());
        params.put("Time", timeDTO.getTime());
        params.put("Timezone", timeDTO.getTimeZone());
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpDTO>(){});
            ResponseData result = new ResponseData();
            // The match is exact here, unlike getTime, so a lowercase "success" is treated as a
            // failure.
            if ("SUCCESS".equals(tmpDTO.getStatus())) {
                return result;
            }
            else {
                result.setStatus("99999");
                result.setMsg(tmpDTO.getInfo());
                return result;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same request shape and reply handling as setTime, under cmd "UpdateTime".
     */
    public ResponseData<TimeDTO> updateTime(TimeDTO timeDTO, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "UpdateTime");
        params.put("Date", timeDTO.getDate());
        params.put("Time", timeDTO.getTime());
        params.put("Timezone", timeDTO.getTimeZone());
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpDTO>(){});
            ResponseData result = new ResponseData();
            if ("SUCCESS".equals(tmpDTO.getStatus())) {
                return result;
            }
            else {
                result.setStatus("99999");
                result.setMsg(tmpDTO.getInfo());
                return result;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends autosync, method and interval as the TimeDTO getters return them; the reply is handled
     * like setTime's.
     */
    public ResponseData SetAutoSync(TimeDTO timeDTO, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "SetAutoSync");
        params.put("autosync", timeDTO.getAutoSync());
        params.put("method", timeDTO.getMethod());
        params.put("interval", timeDTO.getInterval());
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpDTO>(){});
            ResponseData result = new ResponseData();
            if ("SUCCESS".equals(tmpDTO.getStatus())) {
                return result;
            }
            else {
                result.setStatus("99999");
                result.setMsg(tmpDTO.getInfo());
                return result;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends only the NTP server field, under "ntpserver", with the same exact-match reply
     * handling.
     */
    public ResponseData setNTPServer(TimeDTO timeDTO, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "SetNTPServer");
        params.put("ntpserver", timeDTO.getNtpServer());
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpDTO>() {
            });
            ResponseData result = new ResponseData();
            if ("SUCCESS".equals(tmpDTO.getStatus())) {
                return result;
            } else {
                result.setStatus("99999");
                result.setMsg(tmpDTO.getInfo());
                return result;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens a fresh connection per call and blocks reading until the server closes its side; no
     * read timeout is set here.
     */
    private String socketClient(String cmd, String message) throws IOException {
        // closing the socket closes its streams too, also when a write or read throws
        try (Socket socket = new Socket(defaultSvrIp, defaultSvrPort)) {
            OutputStream outputStream = socket.getOutputStream();
            // The request bytes are explicit UTF-8, matching how the reply is decoded below.
            byte[] bytes = message.getBytes("UTF-8");
            outputStream.write(bytes);
            outputStream.flush();
            // half-close so the server sees the end of the request
            socket.shutdownOutput();
            InputStream inputStream = socket.getInputStream();
            byte[] buffer = new byte[8*1024];
            // bytes are gathered first, so a character split across two reads decodes whole
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            int len;
            while((len=inputStream.read(buffer)) != -1) {
                reply.write(buffer, 0, len);
            }
            // Each reply is also echoed to standard output.
            System.out.println("get message from server: " + reply.toString("UTF-8"));
            // These closes run again when try-with-resources closes the socket, which has no
            // further effect.
            inputStream.close();
            outputStream.close();
            socket.close();
            // An empty reply decodes to an empty string, not null.
            return reply.toString("UTF-8");
        }
    }
}
