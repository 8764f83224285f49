/*
 * Defines codes for the kind of network line and for wired or wireless network type, each with an
 * insertion-ordered map from code to label.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络
 */
public class NetworkConstant {
    /**
     * 网络线路类型
     */
    public static final class LinkType {
        /**
         * Line kinds use the letters R and N rather than digits, so they cannot collide with the
         * numeric codes of NetType2.
         */
        public static final String REMOTE = "R";//远程
        public static final String NEAR = "N";//近场


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(REMOTE, "远程");
                put(NEAR, "近场");
            }
        };
    }

    /**
     * 网络类型
     */
    public static final class NetType2 {
        public static final String WIRE = "1";//有线
        public static final String WIRELESS = "2";//无线

        /**
         * Any code other than 1 or 2 maps to null.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(WIRE, "有线");
                put(WIRELESS, "无线");
            }
        };
    }

    /**
     * 错误码
     */
    public static final class ErrorCode {
        public static final String ERRORCODE_11100 = "11100";

        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(ERRORCODE_11100, "");
            }
        };
    }
}
