/*
 * Defines codes for organization form, type, level and status, each paired with a LinkedHashMap
 * from code to display label. OrganType's map mixes named constants with literal keys, so the map,
 * not the constants, is the full list of valid types.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 组织
 */
public class OrganConstant {
    /**
     * 组织形式
     */
    public static final class OrganForm {
        /**
         * These letters reappear as the prefixes of the party and home keys in OrganType's map,
         * such as P01 and H11.
         */
        public static final String FUNCTIONAL = "F";//职能组织
        public static final String PARTY = "P";//党团组织
        public static final String HOME = "H";//家居场所


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(FUNCTIONAL, "职能组织");
                put(PARTY, "党团组织");
                put(HOME, "家居场所");
            }
        };
    }



    /**
     * 组织类型
     */
    public static final class OrganType {
        public static final String MANAGER = "11";
        public static final String BRANCH = "12";
        public static final String UNIT = "13";
        public static final String MEETINGROOM = "21";
        public static final String STORAGE = "22";
        public static final String DEMO = "23";
        public static final String WEB_SITE = "31";
        public static final String ELSE = "99";


        /**
         * Functional and web-site types are two-digit numbers, while party and home types are a
         * letter plus two digits. Keys P01 to P04 and H01 to H91 have no constant, so callers must
         * pass them as literal strings.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                //职能组织:
                put(MANAGER, "高管/管理层");
                put(BRANCH, "分子公司/分支机构");
                put(UNIT, "部门/职能机构");
                put(MEETINGROOM, "会议室");
                put(STORAGE, "仓库");
                put(DEMO, "演示场所");
                //网站站点:
                put(WEB_SITE, "线上平台");
                //其他:
                put(ELSE, "其他");

                //党团组织:
                put("P01", "党委");
                put("P02", "党总支");
                put("P03", "党支部");
                put("P04", "党小组");

                //家居场所:
                put("H01", "客厅");
                // Home codes skip values such as H02 and H22, so those return null from map.get.
                put("H03", "门厅");
                put("H11", "卧室");
                put("H21", "餐厅");
                put("H23", "厨房");
                put("H31", "卫生间");
                // H91 shares the label 其他 with code 99, so turning a label back into a code is
                // ambiguous.
                put("H91", "其他");
            }
        };
    }

    /**
     * 组织级别
     */
    public static final class OrganLevel {
        /**
         * Levels P1 to P3 run from central to local to grassroots. These keys differ from the
         * party keys P01 to P04 in OrganType.
         */
        public static final String P1 = "P1";
        public static final String P2 = "P2";
        public static final String P3 = "P3";

        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(P1, "中央");
                put(P2, "地方");
                put(P3, "基层");
            }
        };
    }

    /**
     * 状态
     */
    public static final class Status {
        public static final String NORMAL = "1";//正常
        public static final String DELETED = "0";//已删除


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(NORMAL, "正常");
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
