/*
 * Defines codes for administrative district levels and for address status, each with a
 * LinkedHashMap from code to display label.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 位置
 */
public class LocationConstant {
    /**
     * 行政区域级别
     */
    public static final class DistrictLevel {
        /**
         * Levels run from 0 for country to 5 for village, so a larger code is a finer division,
         * and the map lists them in that same order.
         */
        public static final String COUNTRY = "0";//国家
        public static final String PROVINCE = "1";//省
        public static final String CITY = "2";//市
        public static final String COUNTY = "3";//县
        public static final String TOWN = "4";//乡
        public static final String VILLAGE = "5";//村


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(COUNTRY, "国家");
                put(PROVINCE, "省");
                put(CITY, "市");
                put(COUNTY, "县");
                put(TOWN, "乡");
                put(VILLAGE, "村");
            }
        };
    }

    /**
     * 位置状态
     */
    public static final class AddressStatus {
        /**
         * Status 1 is normal and 0 marks deletion, the same pair of values used for status in the
         * organization and equipment model constants.
         */
        public static final String NORMAL = "1";//正常
        public static final String DELETED = "0";//删除


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(NORMAL, "正常");
                put(DELETED, "删除");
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
