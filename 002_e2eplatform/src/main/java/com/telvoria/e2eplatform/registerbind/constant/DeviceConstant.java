/*
 * Groups the string codes stored for devices, CDN types, cloud-side device settings and recording
 * profiles, each in a nested class that pairs public constants with a map from code to Chinese
 * display label. Each map is a LinkedHashMap filled by an instance initializer, so its iteration
 * order is the order of the put calls, not the order of the codes. The maps are public, static and
 * not final, so any caller can reassign or change them, and every other reader sees the change. A
 * code missing from a map yields null from map.get, so callers need a fallback label.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设备
 */
public class DeviceConstant {
    /**
     * 设备类型
     */
    public static final class DeviceType {
        //设备类型
        public static final String PLATFORM = "0";//云平台
        public static final String ISERVER = "1";//云端
        /**
         * Unlike the other device types this code has two characters, so compare codes with equals
         * and not by length or first character.
         */
        public static final String ISERVERARM = "12";//云端ARM
        public static final String YOUPIE = "2";//有派
        public static final String PERIPHER = "3";//终端
        public static final String THIRDSYSTEM = "4";//第三方系统


        /**
         * Built with double-brace initialization: an anonymous LinkedHashMap subclass whose
         * initializer runs once when DeviceType is loaded, so the map is full before any caller
         * can read it. Iteration yields 0, 1, 12, 2, 3, 4, which keeps the ARM variant beside its
         * base type.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(PLATFORM, "云平台");
                put(ISERVER, "云端");
                put(ISERVERARM, "云端ARM");
                put(YOUPIE, "有派");
                put(PERIPHER, "终端");
                put(THIRDSYSTEM, "第三方系统");
            }
        };
    }

    /**
     * 设备状态
     */
    public static final class DeviceStatus {
        /**
         * Codes are not in lifecycle order by value: PRODUCING is 9 yet is put first in the map,
         * so iterating the map runs from 9, then 0 up to 7.
         */
        public static final String PRODUCING = "9";//生产中
        public static final String INBOUNDING = "0";//待入库
        public static final String INBOUNDED = "1";//在库
        public static final String OUTBOUNDING = "2";//出库中
        public static final String OUTBOUNDED = "3";//已出库
        public static final String DISTRIBUTED = "4";//已分发
        public static final String NORMAL = "5";//在用
        public static final String REPAIRING = "6";//维修中
        public static final String CANCELED = "7";//已报废


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(PRODUCING, "生产中");
                put(INBOUNDING, "待入库");
                put(INBOUNDED, "在库");
                put(OUTBOUNDING, "出库中");
                put(OUTBOUNDED, "已出库");
                put(DISTRIBUTED, "已分发");
                put(NORMAL, "在用");
                put(REPAIRING, "维修中");
                put(CANCELED, "已报废");
            }
        };
    }

    /**
     * 终端类型
     */
    public static final class PeripherType {
        /**
         * Code 7 is not defined, so map.get("7") returns null.
         */
        public static final String ANDROID = "1";//智能安卓设备
        public static final String IOS = "2";//苹果手机/PAD
        public static final String PC = "3";//PC个人电脑
        public static final String NET = "4";//网络设备
        public static final String INPUTD = "5";//输入设备
        public static final String OUTPUTD = "6";//输出设备
        public static final String PAYPOS = "8";//支付终端
        public static final String ELSE = "9";//其他终端


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(ANDROID, "智能安卓设备");
                put(IOS, "苹果手机/PAD");
                put(PC, "PC个人电脑");
                put(NET, "网络设备");
                put(INPUTD, "输入设备");
                put(OUTPUTD, "输出设备");
                put(PAYPOS, "支付终端");
                put(ELSE, "其他终端");
            }
        };
    }

    /**
     * CDN类型
     */
    public static final class CdnType {
        /**
         * Keys and labels of this map are the same strings, so a lookup here only confirms that a
         * CDN code is known.
         */
        public static final String ICDN = "ICDN";//内网CDN
        public static final String OCDN = "OCDN";//外网CDN
        public static final String ECDN = "ECDN";


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(ICDN, "ICDN");
                put(OCDN, "OCDN");
                put(ECDN, "ECDN");
            }
        };
    }
    /**
     * ISERVER设备类型
     */
    public static final class IServerDeviceType {
        //设备类型
        public static final String ADMIN_DEVICE = "1";//管理设备
        public static final String NORMAL_DEVICE = "2";//普通设备
        public static final String GUEST_DEVICE = "3";//访客设备


        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(ADMIN_DEVICE, "管理设备");
                put(NORMAL_DEVICE, "普通设备");
                put(GUEST_DEVICE, "访客设备");
            }
        };
    }

    /**
     * ISERVER设备连接类型
     */
    public static final class IServerDeviceLinkType {
        //设备连接类型
        public static final String LAN = "11";//LAN
        public static final String USB = "12";//USB
        public static final String SERIAL = "13";//串口
        public static final String WIFI = "21";//WiFi
        public static final String NFC = "22";//NFC
        public static final String BT = "23";//BT
        public static final String G24 = "24";//2.4G
        public static final String ZIGBEE = "25";//Zigbee
        public static final String INFRARED = "26";//红外



        /**
         * Codes form two ranges, 11 to 13 and 21 to 26. Most labels keep the plain names such as
         * LAN and 2.4G, and only SERIAL and INFRARED get Chinese labels.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(LAN, "LAN");
                put(USB, "USB");
                put(SERIAL, "串口");
                put(WIFI, "WiFi");
                put(NFC, "NFC");
                put(BT, "BT");
                put(G24, "2.4G");
                put(ZIGBEE, "Zigbee");
                put(INFRARED, "红外");
            }
        };
    }

    /**
     * ISERVER客户类型
     */
    public static final class IServerCustomerType {
        //设备类型
        public static final String NORMAL_ISERVER = "0";//普通云端
        /**
         * Codes 0 to 2 here overlap numerically with IServerDeviceType's 1 to 3 but belong to a
         * different field, so a bare code only has meaning together with its class.
         */
        public static final String ADMIN_ISERVER = "1";//管理云端
        public static final String INNER_PLATFORM = "2";//内部中心平台节点



        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(NORMAL_ISERVER, "普通云端");
                put(ADMIN_ISERVER, "管理云端");
                put(INNER_PLATFORM, "内部中心平台节点");
            }
        };
    }

    /**
     * ISERVER档案视频尺寸
     */
    public static final class ProfileVideoSize {
        //档案视频尺寸
        public static final String SUBQCIF = "SubQCIF";
        public static final String QCIF = "QCIF";
        public static final String CIF = "CIF";
        public static final String P480 = "480P";
        public static final String P720 = "720P";
        public static final String P1080 = "1080P";

        /**
         * Keys are the short format names stored as codes, while the labels add the pixel width
         * and height; for example, code 720P displays with 1280×720.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(SUBQCIF, "SubQCIF（128×96）");
                put(QCIF, "QCIF（176×144）");
                put(CIF, "CIF（352×288）");
                put(P480, "标清480P（720×480）");
                put(P720, "高清720P（1280×720）");
                put(P1080, "超清1080P（1920×1080）");
            }
        };
    }

    /**
     * ISERVER档案录像类型
     */
    public static final class ProfileVideoRecordType {
        //档案录像类型
        public static final String NORECORD = "0";//不录像
        public static final String FULL_TIME = "1";//全程录像
        public static final String FIXED_TIME = "2";//定时录像


        /**
         * Insertion order 0, 1, 2 matches code order here, so a list built from this map shows no
         * recording first.
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(NORECORD, "不录像");
                put(FULL_TIME, "全程录像");
                put(FIXED_TIME, "定时录像");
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
