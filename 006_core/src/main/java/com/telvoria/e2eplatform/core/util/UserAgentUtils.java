package com.telvoria.e2eplatform.core.util;

import org.apache.commons.lang3.StringUtils;

/**
 * User-Agent工具类
 */
public class UserAgentUtils {

    /**
     * 浏览器名称；顺序要紧：Edge和Opera的User-Agent也含Chrome，Chrome的也含Safari
     */
    public static String getBorderName(String userAgent) {
        // A null agent becomes "" and ends as "Unknown". Matching is case-insensitive substring
        // search, so "edg" also catches "edge", and WeChat is tried before any browser name.
        // Example: an agent holding "Chrome/90 Safari/537 Edg/90" gives "Edge".
        String ua = StringUtils.defaultString(userAgent).toLowerCase();
        if (ua.contains("micromessenger")) return "WeChat";
        if (ua.contains("edg")) return "Edge";
        if (ua.contains("opr") || ua.contains("opera")) return "Opera";
        if (ua.contains("firefox")) return "Firefox";
        if (ua.contains("chrome")) return "Chrome";
        if (ua.contains("safari")) return "Safari";
        if (ua.contains("msie") || ua.contains("trident")) return "IE";
        return "Unknown";
    }
}
