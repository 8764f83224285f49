/*
 * Defines codes for project type and project status, each with an insertion-ordered map from code
 * to display label.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 项目
 */
public class ProjectConstant {
    /**
     * 项目类型
     */
    public static final class ProjectType {
        public static final String ENTERPRISE = "1";

        /**
         * Only type 1 has a constant; type 2 exists only as a literal key in this map.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(ENTERPRISE, "拓展立项");
                put("2", "执行立项");
            }
        };
    }

    /**
     * 项目状态
     */
    public static final class ProjectStatus {
        /**
         * Status codes are not contiguous: 4 and 6 are unused, so map.get returns null for them.
         */
        public static final String NORMAL = "1";//正常
        public static final String CLOSED = "9";//已结项
        public static final String CANCELED = "0";//已取消
        public static final String WAITRELEASE_CREATE = "2";//立项申请中
        public static final String WAITAUDIT_CREATE = "3";//立项审批中
        public static final String WAITAUDIT_CHANGE = "5";//变更审批中
        public static final String WAITRELEASE_CLOSE = "7";//结项申请中
        public static final String WAITAUDIT_CLOSE = "8";//结项审批中

        /**
         * Insertion puts 1, 9 and 0 first, ahead of the pending states 2, 3, 5, 7 and 8, so
         * iteration does not follow code order.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(NORMAL, "正常");
                put(CLOSED, "已结项");
                put(CANCELED, "已取消");
                put(WAITRELEASE_CREATE, "立项申请中");
                put(WAITAUDIT_CREATE, "立项审批中");
                put(WAITAUDIT_CHANGE, "变更审批中");
                put(WAITRELEASE_CLOSE, "结项申请中");
                put(WAITAUDIT_CLOSE, "结项审批中");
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
