/*
 * Defines the app store service's code tables, each a nested class of String constants plus a
 * LinkedHashMap that turns a stored code into its display label in insertion order. Status,
 * supported OS, OS bit width, task type and task status are independent tables. A task's TaskType
 * gives the action, and its TaskStatus codes run INIT and DOING, then end in DO_OK or DO_NG.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p><strong>功能描述</strong>:APP商店服务常量定义</p>
 * <p><strong>使用场景</strong>:APP商店服务常量引用</p>
 */
public class AppConstant {

    /**
     * APP基础信息状态定义
     */
    public final static class Status {
        /**
         * 正常
         */
        public final static String NORMAL = "1";

        /**
         * 已下架
         */
        public final static String OFFSHELF = "0";

        /**
         * 待发布
         */
        public final static String WAIT_PUBLISH = "2";

        /**
         * 状态Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // OFFSHELF is "0" and WAIT_PUBLISH is "2", so numeric order of the codes does not
            // follow the app's states; iteration follows these put calls instead.
            put(NORMAL, "正常");
            put(OFFSHELF, "已下架");
            put(WAIT_PUBLISH, "待发布");
        }};
    }

    /**
     * 应用程序支持的系统定义
     */
    public final static class SupportOS {
        /**
         * windows 
         */
        public final static String WINDWOS = "Windows";

        /**
         * linux 
         */
        public final static String LINUX = "Linux";

        /**
         * android
         */
        public final static String ANDROID = "Android";
        
        /**
         * ios
         */
        public final static String IOS = "iOS";

        /**
         * 应用程序支持的系统Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Unlike the other tables, the keys here are the OS names themselves and each label
            // repeats its key. Lookups are case-sensitive, so "iOS" matches but "IOS" does not.
            put(WINDWOS, "Windows");
            put(LINUX, "Linux");
            put(ANDROID, "Android");
            put(IOS, "iOS");
        }};
    }

    /**
     * 应用程序支持的系统位数定义
     */
    public final static class SupportOsBit {
        /**
         * 32位
         */
        public final static String BIT32 = "32";

        /**
         * 64位
         */
        public final static String BIT64 = "64";

        /**
         * 不限制
         */
        public final static String NOLIMITED = "0";

        /**
         * 应用程序支持的系统位数Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // NOLIMITED uses "0" rather than a bit count; read as a number it would sort below 32
            // and 64, so it has to be treated as its own case.
            put(BIT32, "32位");
            put(BIT64, "64位");
            put(NOLIMITED, "不限");
        }};
    }

    /**
     * 同步任务类型定义
     */
    public final static class TaskType {
        /**
         * 安装任务
         */
        public final static String INSTALL = "1";

        /**
         * 升级任务
         */
        public final static String UPGRADE = "2";

        /**
         * 卸载任务
         */
        public final static String UNINSTALL = "3";

        /**
         * 同步任务Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            put(INSTALL, "安装");
            put(UPGRADE, "升级");
            put(UNINSTALL, "卸载");
        }};
    }
 
    /**
     * 同步任务状态定义
     */
    public final static class TaskStatus {
        /**
         * 任务开启
         */
        public final static String INIT = "1";

        /**
         * 执行中
         */
        public final static String DOING = "2";

        /**
         * 任务成功完成
         */
        public final static String DO_OK = "9";

        /**
         * 任务失败无法继续执行
         */
        public final static String DO_NG = "0";

        /**
         * 同步任务状态Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // The terminal codes are DO_OK "9" and DO_NG "0"; a status of "1" or "2" means the
            // task has not finished.
            put(INIT, "任务已开启");
            put(DOING, "任务正在执行");
            put(DO_OK, "任务成功执行完成");
            put(DO_NG, "任务已执行失败");
        }};
    }

    /**
     * 错误码
     */
    public final static class ErrorCode {
        /**
         * 一个错误信息码
         */
        public final static String ERRORCODE_11100= "11100";
        
        /**
         * 错误码对应中文信息，显示时使用
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            put(ERRORCODE_11100, "");
        }};        
    }
}
