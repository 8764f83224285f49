/*
 * Decides from the User-Agent header, by substring match, whether a request comes from a mobile
 * device.
 */
package com.telvoria.e2eplatform.core.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 设备工具类
 */
public class DeviceUtils {

    private static final String[] MOBILE_KEYS = {"mobile", "android", "iphone", "ipad", "ipod", "windows phone"};

    /**
     * 根据User-Agent判断是否为移动设备
     */
    public static boolean isMobileDevice(HttpServletRequest request) {
        // A missing header becomes "" and so gives false; lower-casing lets "iPhone" match the key
        // "iphone".
        String ua = StringUtils.defaultString(request.getHeader("User-Agent")).toLowerCase();
        for (String key : MOBILE_KEYS) {
            if (ua.contains(key)) {
                return true;
            }
        }
        return false;
    }
}
