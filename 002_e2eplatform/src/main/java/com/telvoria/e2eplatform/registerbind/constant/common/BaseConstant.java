/*
 * Groups the register-bind module's shared code values into nested holder classes, each pairing
 * string constants with an insertion-ordered map from code to a Chinese display label. Callers
 * compare stored values against the constants and look the same codes up in the maps to show a
 * label or build a message.
 */
package com.telvoria.e2eplatform.registerbind.constant.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseConstant {

    public static final class EnvProfiles{
        public static final String PROFILES_DEV  = "dev" ;   // 开发环境
        public static final String PROFILES_TEST = "test" ;   // 测试环境
        public static final String PROFILES_PROD = "prod" ;   // 生产环境

        /**
         * Keys are the profile constants above, and the LinkedHashMap keeps the dev, test, prod
         * order whenever the labels are listed.
         */
        public static Map<String,String> map = new LinkedHashMap<String,String>(){
            {
                put(PROFILES_DEV,"开发环境");
                put(PROFILES_TEST,"测试环境");
                put(PROFILES_PROD,"生产环境");
            }
        };
    }

    public static final class BooleanType{
        /**
         * Flags are stored as the strings "1" and "0", not as booleans, so compare them with
         * equals against these constants.
         */
        public static final String YES = "1" ;
        public static final String NO  = "0" ;

        public static Map<String,String> map = new LinkedHashMap<String,String>(){
            {
                put(YES,"是");
                put(NO,"否");
            }
        };
    }

    public static final class ValidStatus{
        /**
         * Uses the same "1"/"0" encoding as BooleanType, but read as valid versus expired.
         */
        public static final String OK = "1" ;
        public static final String NG = "0" ;

        public static Map<String,String> map = new LinkedHashMap<String,String>(){
            {
                put(OK,"正常");
                put(NG,"已失效");
            }
        };
    }

    public static final class TelecomType{

        /**
         * Codes are carrier service numbers held as strings, and the map resolves each one to the
         * carrier's display name.
         */
        public static final String TELECOM_10000 = "10000" ;    // 中国电信
        public static final String TELECOM_10010 = "10010" ;    // 中国联通
        public static final String TELECOM_10086 = "10086" ;    // 中国移动


        public static Map<String,String> map = new LinkedHashMap<String,String>(){
            {
                put(TELECOM_10000,"中国电信");
                put(TELECOM_10010,"中国联通");
                put(TELECOM_10086,"中国移动");
            }
        };
    }

    public static final class ErrorCode{

        /**
         * 10001: 数据项内容不可为空
         */
        public static final String ERRORCODE_10001 = "10001" ;
        public static final String ERRORCODE_10002 = "10002" ;
        public static final String ERRORCODE_10003 = "10003" ;
        public static final String ERRORCODE_10004 = "10004" ;

        /**
         * Each message holds a {0} slot for the data item at fault, so code 10001 with item "name"
         * reads as the empty-item message naming "name".
         */
        public static Map<String,String> map = new LinkedHashMap<String,String>(){
            {
                put(ERRORCODE_10001,"数据项内容不可为空：{0}");
                put(ERRORCODE_10002,"数据项内容不在规范的可选值范围内：{0}");
                put(ERRORCODE_10003,"数据项内容不符合规范：{0}");
                put(ERRORCODE_10004,"所指定操作的内容不存在：{0}");
            }
        };
    }
}
