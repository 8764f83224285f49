/*
 * Wraps a position service reached over plain TCP. Each public method builds a map whose "CMD" key
 * names an operation, serializes it to JSON and hands it to socketClient, which opens a fresh
 * connection, sends the bytes, half-closes and reads until the server closes. The reply is parsed
 * into TmpPositonDTO. A "SUCCESS" status copies the fields for that command into a PositionDTO;
 * any other status becomes status "99999" with the reply's Info as message. Any IOException, JSON
 * parse errors included, yields null after a stack trace. Host and port are static and shared by
 * every caller, and they are set through the three-argument getInstance.
 */
package com.telvoria.e2eplatform.common.sdk;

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

public class PositionManagementSDK {

    /**
     * Target host and port are static, so the single instance and every thread share them; each
     * socketClient call reads them afresh, and a later getInstance(ip, port, context) retargets
     * all callers.
     */
    private static String defaultSvrIp = "192.168.100.2";
    private static int defaultSvrPort = 8911;

    /**
     * One Jackson mapper serves every reply; an ObjectMapper can be shared across threads once
     * configured, and this one is never reconfigured.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    private static PositionManagementSDK instance;

    /**
     * Returns null until getInstance(ip, port, context) has created the instance; it never changes
     * the host or port.
     */
    public static PositionManagementSDK getInstance() {
        return PositionManagementSDK.instance;
    }

    /**
     * A null or blank ip and a port of zero or less keep the current values, so getInstance("  ",
     * 0, x) leaves the previous target in place. The target is updated on every call but the
     * instance is created only once, and synchronized keeps two first calls from creating two
     * instances.
     */
    public static synchronized PositionManagementSDK getInstance(String ip, int port, String context) {
        if (ip != null && ip.trim().length() > 0) {
            defaultSvrIp = ip.trim();
        }
        if (port > 0) {
            defaultSvrPort = port;
        }
        if (PositionManagementSDK.instance == null) {
            PositionManagementSDK.instance = new PositionManagementSDK();
        }
        return PositionManagementSDK.instance;
    }

    /**
     * Sends {"CMD":"GetPositionAll"}; on success the result carries longitude and latitude plus
     * country, city, district, street and room.
     */
    public ResponseData<PositionDTO> getPositionAll(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("CMD", "GetPositionAll");
        String jsonStr = null;
        try {
            // Connection and stream failures surface here as IOException, which the catch below
            // turns into a null return.
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpPositonDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            // Jackson's parse errors are IOExceptions too, so a malformed reply also ends in the
            // catch and a null return rather than a thrown exception.
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpPositonDTO>(){});
            ResponseData result = new ResponseData();
            // The match is exact and case-sensitive, so "success" or a missing status both take
            // the failure branch.
            if ("SUCCESS".equals(tmpDTO.getStatus())) {
                PositionDTO positionDTO = new PositionDTO();
                positionDTO.setLongitude(tmpDTO.getLongitude());
                positionDTO.setLatitude(tmpDTO.getLatitude());
                positionDTO.setCountry(tmpDTO.getCountry());
                positionDTO.setCity(tmpDTO.getCity());
                positionDTO.setDistrict(tmpDTO.getDistrict());
                positionDTO.setStreet(tmpDTO.getStreet());
                positionDTO.setRoom(tmpDTO.getRoom());
                result.setResult(positionDTO);
                return result;
            }
            else {
                // Failures are reported in-band with the fixed status "99999" and the server's
                // Info text as the message.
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
     * Same exchange as getPositionAll under CMD "GetBuildingAll", but success copies the indoor
     * fields instead: info, floor, room, description, map and map coordinates.
     */
    public ResponseData<PositionDTO> getBuildingAll(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("CMD", "GetBuildingAll");
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpPositonDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpPositonDTO>(){});
            ResponseData result = new ResponseData();
            if ("SUCCESS".equals(tmpDTO.getStatus())) {
                PositionDTO positionDTO = new PositionDTO();
                positionDTO.setInfo(tmpDTO.getInfo());
                positionDTO.setFloor(tmpDTO.getFloor());
                positionDTO.setRoom(tmpDTO.getRoom());
                positionDTO.setPositionDesc(tmpDTO.getPositionDesc());
                positionDTO.setMap(tmpDTO.getMap());
                positionDTO.setMapX(tmpDTO.getMapX());
                positionDTO.setMapY(tmpDTO.getMapY());
                result.setResult(positionDTO);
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
     * CMD "GetPosition"; success returns only longitude, latitude and deviation, and the other
     * PositionDTO fields stay unset.
     */
    public ResponseData<PositionDTO> getPosition(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("CMD", "GetPosition");
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpPositonDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpPositonDTO>(){});
            ResponseData result = new ResponseData();
            if ("SUCCESS".equals(tmpDTO.getStatus())) {
                PositionDTO positionDTO = new PositionDTO();
                positionDTO.setLongitude(tmpDTO.getLongitude());
                positionDTO.setLatitude(tmpDTO.getLatitude());
                positionDTO.setDeviation(tmpDTO.getDeviation());
                result.setResult(positionDTO);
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
     * A command with no payload; success returns a ResponseData with no result, so callers tell
     * success from failure only by the "99999" status the failure branch sets.
     */
    public ResponseData updatePostion(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("CMD", "UpdatePosition");
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpPositonDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpPositonDTO>(){});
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
     * Sends the building fields of positionDTO under the server's key names. A null positionDTO
     * throws NullPointerException before any connection is made, and since that is not an
     * IOException it propagates to the caller.
     */
    public ResponseData resetBuildingInfo(PositionDTO positionDTO, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("CMD", "ResetBuildingInfo");
        // A null field still goes into the map, as a null value under its key.
        params.put("Info", positionDTO.getInfo());
        params.put("Floor", positionDTO.getFloor());
        params.put("Room", positionDTO.getRoom());
        params.put("Position_desc", positionDTO.getPositionDesc());
        params.put("Map", positionDTO.getMap());
        params.put("Map_X", positionDTO.getMapX());
        params.put("Map_Y", positionDTO.getMapY());
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpPositonDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpPositonDTO>(){});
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
     * Sends only the method field of positionDTO, as "Method"; the reply is handled the same way
     * as in updatePostion.
     */
    public ResponseData setENV(PositionDTO positionDTO, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("CMD", "SetENV");
        params.put("Method", positionDTO.getMethod());
        String jsonStr = null;
        try {
            jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));

            TmpPositonDTO tmpDTO = null;
            if (jsonStr == null) {
                return null;
            }
            tmpDTO = mapper.readValue(jsonStr, new TypeReference<TmpPositonDTO>(){});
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
     * Opens a new connection per request, so no socket state carries over between calls; the read
     * below blocks until the server closes its side, and no timeout is set here.
     */
    private String socketClient(String cmd, String message) throws IOException {
        // closing the socket closes its streams too, also when a write or read throws
        try (Socket socket = new Socket(defaultSvrIp, defaultSvrPort)) {
            OutputStream outputStream = socket.getOutputStream();
            // The request is encoded as explicit UTF-8, so it does not depend on the platform's
            // default charset.
            byte[] bytes = message.getBytes("UTF-8");
            outputStream.write(bytes);
            outputStream.flush();
            // half-close so the server sees the end of the request
            socket.shutdownOutput();
            InputStream inputStream = socket.getInputStream();
            // The 8 KiB buffer bounds only each read; the reply can be any length because it
            // accumulates in the ByteArrayOutputStream.
            byte[] buffer = new byte[8*1024];
            // bytes are gathered first, so a character split across two reads decodes whole
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            int len;
            // read returns -1 only once the server closes or half-closes its output, so the server
            // must end its reply that way for this loop to finish.
            while((len=inputStream.read(buffer)) != -1) {
                reply.write(buffer, 0, len);
            }
            // Every reply is echoed to standard output before it is returned.
            System.out.println("get message from server: " + reply.toString("UTF-8"));
            // These explicit closes run again when try-with-resources closes the socket; closing
            // an already closed socket has no effect.
            inputStream.close();
            outputStream.close();
            socket.close();
            // The whole reply is decoded as UTF-8, and an empty reply gives an empty string, never
            // null.
            return reply.toString("UTF-8");
        }
    }

    /**
     * Manual entry point: targets args[0] (default 127.0.0.1) and args[1] (default 18912, the
     * stand-in's position port) and shows the reply through socketClient's console output.
     */
    public static void main(String[] args) {
        PositionManagementSDK positionManagementInstance = PositionManagementSDK.getInstance(args.length > 0 ? args[0] : "127.0.0.1",
                args.length > 1 ? Integer.parseInt(args[1]) : 18912, "thing");
        positionManagementInstance.getPositionAll("DDDDD");
        // Printed once the call returns, whether it succeeded, failed or returned null.
        System.out.println(88888);
    }
}
