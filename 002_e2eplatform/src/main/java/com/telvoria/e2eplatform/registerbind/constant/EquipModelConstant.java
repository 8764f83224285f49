/*
 * Holds the status codes of an equipment model and their display labels, plus one error code, each
 * as public constants beside an insertion-ordered map.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设备型号
 */
public class EquipModelConstant {
    /**
     * 状态
     */
    public static final class Status {
        public static final String NORMAL = "1";//正常
        public static final String WAIT_PUBLISH = "2";//待发布
        public static final String DELETED = "0";//已作废


        /**
         * Listed as 1, 2, 0, so the deleted status comes last when the map is iterated, even
         * though its code is the lowest.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(NORMAL, "正常");
                put(WAIT_PUBLISH, "待发布");
                put(DELETED, "已作废");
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
