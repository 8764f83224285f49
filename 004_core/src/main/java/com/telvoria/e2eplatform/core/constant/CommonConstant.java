/*
 * Groups fixed code strings into nested holder classes, each pairing short codes with a
 * LinkedHashMap from code to Chinese display label; the maps iterate in insertion order, so lists
 * built from them show entries in the order of the put calls.
 */
package com.telvoria.e2eplatform.core.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通用常量
 */
public class CommonConstant {

    public static final class CertificateType {
        public static final String ID = "10";
        public static final String PASSPORT = "B";
        public static final String GANGAO = "C";
        public static final String TAIWAN = "G";
        public static final String OTHER = "19";

        /**
         * Double-brace initialization builds an anonymous LinkedHashMap subclass and fills it once
         * at class load; a lookup with a code that is not listed returns null.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {{
            put(ID, "身份证");
            put(PASSPORT, "护照");
            put(GANGAO, "港澳通行证");
            put(TAIWAN, "台胞证");
            put(OTHER, "其他证件");
        }};
    }

    public static final class DateFormat {
        public static final String DATE = "yyyy-MM-dd";
        public static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
        public static final String TIMESTAMP = "yyyyMMddHHmmssSSS";
    }

    /**
     * 对象节点版本状态
     */
    public static final class ObjDataVerStatus {
        public static final String CREATED = "C";    // 创建
        public static final String UPDATED = "U";    // 更新
        public static final String DELETED = "D";    // 删除

        public static Map<String, String> map = new LinkedHashMap<String, String>() {{
            put(CREATED, "新建");
            put(UPDATED, "修改");
            put(DELETED, "删除");
        }};
    }

}
