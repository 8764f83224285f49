/*
 * Defines codes for what a package code links to and for packing status, each with an
 * insertion-ordered map from code to label.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 包装码
 */
public class PackcodeConstant {
    /**
     * 包装类型
     */
    public static final class PackType {
        //关联类型
        public static final String PLATFORM = "0";//云平台
        /**
         * Codes 0 to 4 repeat DeviceConstant.DeviceType with the same labels, while D and P add a
         * device and another package code. The ARM code 12 from DeviceType has no entry here.
         */
        public static final String ISERVER = "1";//云端
        public static final String YOUPIE = "2";//有派
        public static final String PERIPHER = "3";//终端
        public static final String THIRDSYSTEM = "4";//第三方系统
        public static final String DEVICE = "D";//设备
        public static final String PACK = "P";//包装码


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(PLATFORM, "云平台");
                put(ISERVER, "云端");
                put(YOUPIE, "有派");
                put(PERIPHER, "终端");
                put(THIRDSYSTEM, "第三方系统");
                put(DEVICE, "设备");
                put(PACK, "包装码");
            }
        };
    }

    /**
     * 状态
     */
    public static final class Status {
        /**
         * Codes 0, 1 and 2 are listed in that order, so iteration gives to-be-packed, packed, then
         * unpacked.
         */
        public static final String PACKING = "0";//待打包
        public static final String PACKED = "1";//已打包
        public static final String UNPACKED = "2";//已解包

        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(PACKING, "待打包");
                put(PACKED, "已打包");
                put(UNPACKED, "已解包");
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
