/*
 * Posts a local file as a single multipart/form-data part, over a connection from HttpUtil, and
 * returns the reply body.
 */
package com.telvoria.e2eplatform.core.util;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件上传工具类
 */
public class FileUploadUtils {

    private static final Logger logger = LoggerFactory.getLogger(FileUploadUtils.class);

    /**
     * 以multipart/form-data上传html文件（表单项file），返回响应报文体；上传失败时返回99999报文
     */
    public static String uploadHtml(String url, String filePath) {
        // A random boundary is unlikely to appear inside the file bytes; if it did, the part would
        // be cut short.
        String boundary = "----E2E" + UUID.randomUUID().toString().replace("-", "");
        File file = new File(filePath);
        try {
            HttpURLConnection conn = HttpUtil.open(url, "POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The stream is closed before HttpUtil.read, so the whole body is sent first; the
            // closing delimiter ends with "--" to mark the last part.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: text/html\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                // Reads the whole file into memory; a missing file throws and takes the failure
                // branch.
                out.write(Files.readAllBytes(file.toPath()));
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            String body = HttpUtil.read(conn);
            return body == null ? "" : body;
        } catch (Exception e) {
            logger.error("上传文件失败：" + url, e);
            return "{\"status\":\"99999\",\"msg\":\"上传文件失败\"}";
        }
    }
}
