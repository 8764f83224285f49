/*
 * Sends GET and POST requests with HttpURLConnection and returns the response body as UTF-8 text.
 * Both public calls open a connection through open, which sets the method, 30-second timeouts and
 * a JSON Accept header, then hand it to read, which picks the normal or error stream by status
 * code and disconnects when done.
 */
package com.telvoria.e2eplatform.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP请求工具类：普通的GET、POST请求，返回响应报文体
 */
public class HttpUtil {

    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 30000;

    /**
     * GET请求，参数拼接在URL之后（值为null的参数不拼接）
     */
    public static String httpGet(String url, Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                // Keys and values are form-encoded as UTF-8 and no separator goes before the first
                // pair, so a map iterating a=1, b=null, c="x y" gives a=1&c=x+y.
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        if (query.length() > 0) {
            // Uses & when the URL already has a query, so /x?p=1 plus a=1 gives /x?p=1&a=1.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = open(url, "GET");
        return read(conn);
    }

    /**
     * POST请求，请求体为JSON字符串
     */
    public static String httpPost(String url, String body) throws IOException {
        HttpURLConnection conn = open(url, "POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            // A null body sends an empty request body rather than failing.
            out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
        }
        return read(conn);
    }

    public static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestProperty("Accept", "application/json");
        return conn;
    }

    /**
     * 读取响应报文体；HTTP错误码时读取错误报文体
     */
    public static String read(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        // Status 400 and above reads the error stream, which can be null when the server sent no
        // body; that case returns null.
        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        if (in == null) {
            return null;
        }
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            for (int n; (n = is.read(bytes)) > 0; ) {
                buf.write(bytes, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Disconnects even when reading fails.
            conn.disconnect();
        }
    }
}
