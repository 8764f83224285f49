/*
 * Works out the client address and the base URL from servlet request data.
 */
package com.telvoria.e2eplatform.core.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 网络工具类
 */
public class NetworkUtils {

    /**
     * 客户端IP地址：经过代理时取X-Forwarded-For中的第一个地址
     */
    public static String getIpAddress(HttpServletRequest request) {
        String[] headers = {"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"};
        for (String header : headers) {
            String ip = request.getHeader(header);
            // Headers are tried in order, and the first one that is not blank and not "unknown"
            // (in any case) wins; the value "a, b" gives "a". If none match, the connection's
            // remote address is used.
            if (StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip)) {
                return StringUtils.trim(StringUtils.substringBefore(ip, ","));
            }
        }
        return request.getRemoteAddr();
    }

    /**
     * 不含上下文路径的访问根地址，例如 http://host:8080
     */
    public static String getBasePathWithoutContextPath(HttpServletRequest request) {
        // The port is always written, so HTTPS on its default port still shows ":443".
        return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
    }
}
