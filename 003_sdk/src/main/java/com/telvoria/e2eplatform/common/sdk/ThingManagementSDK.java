/*
 * Sends device commands over the same one-shot TCP exchange. Each public method builds a map with
 * a lowercase "cmd" key and the device "mac", and the private send serializes it, calls
 * socketClient and turns the JSON reply into a ResponseData. The reply is read as a plain Map, so
 * a "Data" value passes through as whatever Jackson built. socketClient reads the reply line by
 * line and joins the lines without separators. Host and port are static and shared, and the
 * three-argument getInstance sets them.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.mapper.JsonMapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class ThingManagementSDK {

    private static String defaultSvrIp = "127.0.0.1";
    private static int defaultSvrPort = 8888;

    private static final ObjectMapper mapper = new ObjectMapper();

    private static ThingManagementSDK instance;

    /**
     * Null until the three-argument getInstance has run.
     */
    public static ThingManagementSDK getInstance() {
        return ThingManagementSDK.instance;
    }

    /**
     * Each call can move the shared target for all callers, but the instance is made only on the
     * first.
     */
    public static synchronized ThingManagementSDK getInstance(String ip, int port, String context) {
        if (ip != null && ip.trim().length() > 0) {
            defaultSvrIp = ip.trim();
        }
        if (port > 0) {
            defaultSvrPort = port;
        }
        if (ThingManagementSDK.instance == null) {
            ThingManagementSDK.instance = new ThingManagementSDK();
        }
        return ThingManagementSDK.instance;
    }

    /**
     * Sends the data string for the device with this mac; on success the reply's Data becomes the
     * result.
     */
    public ResponseData sendData(String mac, String data, String token){
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "SendData");
        params.put("mac", mac);
        params.put("data", data);
        return send(params);
    }

    public ResponseData getPicture(String mac, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "GetPicture");
        params.put("mac", mac);
        return send(params);
    }

    /**
     * Same request shape as getPicture under cmd "GetVideo".
     */
    public ResponseData getVideo(String mac, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "GetVideo");
        params.put("mac", mac);
        return send(params);
    }

    /**
     * Sends one command and reads the reply as a map: on exactly "SUCCESS" the result is its
     * Data, otherwise status "99999" with its Info. Returns null when the socket or parsing fails.
     */
    private ResponseData send(Map<String, String> params) {
        try {
            String jsonStr = socketClient(null, JsonMapper.defaultMapper().toJson(params));
            Map reply = mapper.readValue(jsonStr, new TypeReference<Map>(){});
            ResponseData result = new ResponseData();
            if ("SUCCESS".equals(reply.get("Status"))) {
                // Data is taken as Jackson parsed it: a JSON object arrives as a Map, an array as
                // a List, a string as a String.
                result.setResult(reply.get("Data"));
            }
            else {
                result.setStatus("99999");
                // String.valueOf turns a missing Info into the text "null" rather than a null
                // message.
                result.setMsg(String.valueOf(reply.get("Info")));
            }
            return result;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads with readLine until the server closes its output; line breaks are dropped, so a reply
     * "a\nb" returns "ab".
     */
    private String socketClient(String cmd, String message) throws IOException {
        // closing the socket closes its streams too, also when a write or read throws
        try (Socket socket = new Socket(defaultSvrIp, defaultSvrPort)) {
            OutputStream outputStream = socket.getOutputStream();
            byte[] bytes = message.getBytes("UTF-8");
            outputStream.write(bytes);

            outputStream.flush();
            // half-close so the server sees the end of the request
            socket.shutdownOutput();
            InputStream inputStream = socket.getInputStream();
            // Without a named charset, InputStreamReader decodes with the platform default, while
            // the request bytes above are encoded as explicit UTF-8.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String info = "";
            String line = null;
            while ((line=bufferedReader.readLine())!=null) {
                info += line;
                // The accumulated text is printed after each line, so a reply with lines a, b, c
                // prints a, then ab, then abc.
                System.out.println("客户端接收服务端发送信息：" + info);
            }
            bufferedReader.close();
            inputStream.close();
            outputStream.close();
            socket.close();
            return info;
        }
    }

    public static void main(String[] args) {
        PositionManagementSDK positionManagementInstance = PositionManagementSDK.getInstance(args.length > 0 ? args[0] : "127.0.0.1",
                args.length > 1 ? Integer.parseInt(args[1]) : 18912, "thing");
        positionManagementInstance.getPositionAll("DDDDD");
        System.out.println(88888);
    }
}
