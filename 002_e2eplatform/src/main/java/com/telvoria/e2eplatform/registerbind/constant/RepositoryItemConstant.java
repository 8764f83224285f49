/*
 * Defines codes for how repository items link to each other and for item status, each with an
 * insertion-ordered map from code to label.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 仓库条目
 */
public class RepositoryItemConstant {
    /**
     * 链接类型
     */
    public static final class LinkType {
        /**
         * This LinkType uses the digits 1 to 3, while NetworkConstant.LinkType uses R and N. The
         * two classes share a simple name, so imports must pick the right one.
         */
        public static final String LINK = "1";//关联
        public static final String COMP = "2";//组成
        public static final String RELY = "3";//依赖

        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(LINK, "关联");
                put(COMP, "组成");
                put(RELY, "依赖");
            }
        };
    }

    /**
     * 状态
     */
    public static final class Status {
        /**
         * Codes are listed as 1, 3, 2, 0, 8, so iteration shows designing before auditing,
         * although the auditing code is lower.
         */
        public static final String NORMAL = "1";//正常
        public static final String DESIGNING = "3";//设计中
        public static final String AUDITING = "2";//审批中
        public static final String OFFSHELF = "0";//已下架
        public static final String DELETED = "8";//已删除


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(NORMAL, "正常");
                put(DESIGNING, "设计中");
                put(AUDITING, "审批中");
                put(OFFSHELF, "已下架");
                put(DELETED, "已删除");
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
