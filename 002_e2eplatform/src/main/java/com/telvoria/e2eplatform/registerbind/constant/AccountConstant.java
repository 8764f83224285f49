/*
 * Groups the account service's code tables as nested holder classes, each pairing String code
 * constants with an insertion-ordered LinkedHashMap from code to Chinese display label. Code that
 * stores a value uses the constant, and code that displays it looks the label up in the matching
 * map, where get returns null for an unknown code. Codes only mean something within their own
 * table: "1" is normal status, male, admin or head depending on the class. Each map is filled
 * once, when its nested class is initialized.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p><strong>功能描述</strong>:账号服务常量定义</p>
 * <p><strong>使用场景</strong>:账号服务常量引用</p>
 */
public class AccountConstant {
    
    /**
     * 账号基础信息状态定义
     */
    public final static class Status {
        /**
         * 正常
         */
        public final static String NORMAL = "1";

        /**
         * 已删除
         */
        public final static String DELETED = "0";

        /**
         * 状态Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Double-brace initialization creates an anonymous LinkedHashMap subclass whose
            // initializer runs these puts, so iterating the map yields NORMAL then DELETED.
            put(NORMAL, "正常");
            put(DELETED, "已删除");
        }};
    }
    
    /**
     * 性别标识
     */
    public final static class Sex {
        /**
         * 男
         */
        public final static String MALE = "1";

        /**
         * 女
         */
        public final static String FEMALE = "0";

        /**
         * 性别标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // MALE is "1" and FEMALE "0"; a stored value outside these two gets null from map.get.
            put(MALE, "男");
            put(FEMALE, "女");
        }};
    }
    
    /**
     * 账号证件类型定义
     */
    public final static class IdentityType {
        /**
         * 身份证
         */
        public final static String ID = "10";
        
        /**
         * 护照
         */
        public final static String ID_PASSPORT = "B";

        /**
         * 港澳通行证
         */
        public final static String ID_GANGAO = "C";
        
        /**
         * 台胞证
         */
        public final static String ID_TAIWAN = "G";
        
        /**
         * 其他证件类型
         */
        public final static String ID_ELSE = "19";
        
        /**
         * 证件类型标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Codes mix digits and letters ("10", "B", "C", "G", "19"), so they must be compared
            // as strings; parsing "B" as a number would throw.
            put(ID, "身份证");
            put(ID_PASSPORT, "护照");
            put(ID_GANGAO, "港澳通行证");
            put(ID_TAIWAN, "台胞证");
            put(ID_ELSE, "其他证件");
        }};
    }
    
    /**
     * 账号凭证类型定义
     */
    public final static class FeatureType {
        /**
         * 身份证
         */
        public final static String ID = "10";
        
        /**
         * 护照
         */
        public final static String ID_PASSPORT = "B";

        /**
         * 港澳通行证
         */
        public final static String ID_GANGAO = "C";
        
        /**
         * 台胞证
         */
        public final static String ID_TAIWAN = "G";
        
        /**
         * 其他证件类型
         */
        public final static String ID_ELSE = "19";
        
        /**
         * qq
         */
        public final static String QQ = "20";
        
        /**
         * 微信
         */
        public final static String WECHAT = "21";
        
        /**
         * 融e联
         */
        public final static String ICBCMIMS = "22";
        
        /**
         * 手机号
         */
        public final static String MOBILE = "30";
        
        /**
         * 联通sim卡
         */
        public final static String SIM10010 = "31";
        
        /**
         * 电信sim卡
         */
        public final static String SIM10000 = "32";
        
        /**
         * 移动和包
         */
        public final static String SIM10086 = "33";
        
        /**
         * 会员卡
         */
        public final static String MCARD = "40";
        
        /**
         * 人脸--FacePlus
         */
        public final static String FACE_FACEPLUS = "61";
        
        /**
         * 人脸--商汤
         */
        public final static String FACE_SENSETIME = "62";
        
        /**
         * 全局用户id
         */
        public final static String GLOBALID = "99";
        
        /**
         * 凭证类型标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // The first five keys are the same strings as IdentityType's codes, so a document code
            // also names the matching credential type, though the labels differ slightly (身份证号
            // versus 身份证).
            put(ID, "身份证号");
            put(ID_PASSPORT, "护照号码");
            put(ID_GANGAO, "港澳通行证");
            put(ID_TAIWAN, "台胞证");
            put(ID_ELSE, "其他证件号码");
            
            // Credential codes are grouped by tens: letters and 1x for documents, 2x for external
            // app accounts, 3x for phone number and SIM cards, 40 for member card, 6x for face
            // features and 99 for the platform-wide user id.
            put(QQ, "QQ");
            put(WECHAT, "微信");
            put(ICBCMIMS, "融e联");

            put(MOBILE, "手机号");
            put(SIM10010, "联通SIM卡");
            put(SIM10000, "电信SIM卡");
            put(SIM10086, "移动和包SIM卡");
            
            put(MCARD, "会员卡");
            
            put(FACE_FACEPLUS, "人脸特征码--Face++");
            put(FACE_SENSETIME, "人脸特征码--商汤");
            
            put(GLOBALID, "平台统一用户id");
        }};
    }
    
    /**
     * 客户端账号类别定义
     */
    public final static class IServerAccountType {
        /**
         * 管理员
         */
        public final static String ADMIN = "1";

        /**
         * 普通用户
         */
        public final static String NORMAL = "2";
        
        /**
         * 访客
         */
        public final static String GUEST = "3";

        /**
         * 账号类别标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // The codes "1" and "2" also appear in Status and OrganAccountUserRole with other
            // meanings, so the table must be known before a label is looked up.
            put(ADMIN, "管理员");
            put(NORMAL, "普通用户");
            put(GUEST, "访客");
        }};
    }
    
    /**
     * 组织-用户关系-用户角色定义
     */
    public final static class OrganAccountUserRole {
        /**
         * 负责人(管理者)
         */
        public final static String HEAD = "1";

        /**
         * 其他管理职位(管理者)
         */
        public final static String ASSISTANT = "2";
        
        /**
         * 普通员工(角色仅普通员工时，无其他身份)
         */
        public final static String NORMAL = "3";

        /**
         * 账号组织关系标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Only HEAD, ASSISTANT and NORMAL have constants; the P- and H-prefixed roles exist
            // only as literal keys here, so code testing for them has to repeat the same literal
            // strings.
            put(HEAD, "负责人");
            put(ASSISTANT, "其他管理者");
            put(NORMAL, "普通员工");
            
            // The P-codes group by the digit after P: P1x are leadership posts, P2x committee
            // members, P3x membership stages and P90 non-members. Insertion order keeps them in
            // that sequence when the map is iterated.
            put("P11", "书记"); put("P12", "副书记"); put("P13", "常务委员");
            put("P21", "组织委员"); put("P22", "宣传委员");; put("P23", "纪律检查委员");
            put("P24", "青年委员"); put("P25", "统战委员"); put("P26", "保密委员"); put("P27", "妇女委员");
            put("P30", "正式党员"); put("P31", "预备党员"); put("P32", "发展对象"); put("P33", "积极分子"); put("P34", "申请人");
            put("P90", "群众");
            
            // H-codes form a separate household set: H11 head of household, H31 household member,
            // H91 visitor.
            put("H11", "户主"); put("H31", "家庭成员");
            put("H91", "访客");
        }};
    }
    
    /**
     * 组织-用户关系-用户状态定义
     */
    public final static class OrganAccountUserStatus {
        /**
         * 正式员工
         */
        public final static String F01 = "F01";

        /**
         * 待转正
         */
        public final static String F02 = "F02";
        
        /**
         * 实习员工
         */
        public final static String F03 = "F03";

        /**
         * 临时工
         */
        public final static String F09 = "F09";

        /**
         * 正式党员
         */
        public final static String P11 = "P11";

        /**
         * 预备党员
         */
        public final static String P12 = "P12";
        
        /**
         * 积极分子
         */
        public final static String P13 = "P13";

        /**
         * 停止党籍
         */
        public final static String P21 = "P21";

        /**
         * 开除党籍
         */
        public final static String P22 = "P22";

        /**
         * 转出关系
         */
        public final static String P23 = "P23";

        /**
         * 账号组织关系状态标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // These status codes share the P prefix with the role map but not its meanings: here
            // P11 is a full member, while in OrganAccountUserRole P11 is the secretary and a full
            // member is P30.
            put(F01, "正式员工");
            put(F02, "待转正");
            put(F03, "实习员工");
            put(F09, "临时工");
            
            put(P11, "正式党员");
            put(P12, "预备党员");
            put(P13, "积极分子");
            
            // P2x codes here are exit states (suspended, expelled, transferred out), following the
            // F0x employment states and the P1x membership states.
            put(P21, "停止党籍");
            put(P22, "开除党籍");
            put(P23, "转出关系");
        }};
    }   
    
    /**
     * 账号关联关系类型定义
     */
    public final static class AccountLinkRelType {
        /**
         * 亲友关系，主要应用于亲属账号
         */
        public final static String FRIEND = "1";

        /**
         * 账号关联关系类型标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Only one relation type is defined, so the map has a single entry.
            put(FRIEND, "亲友");
        }};
    }   
    
    /**
     * 错误码
     */
    public final static class ErrorCode {
        /**
         * 示例错误信息码
         */
        public final static String ERRORCODE_11100= "11100";
        
        /**
         * 错误码对应中文信息，显示时使用
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // ERRORCODE_11100 is "11100" in every ErrorCode class in this package, so the same
            // code string resolves through whichever ErrorCode map is consulted.
            put(ERRORCODE_11100, "");
        }};        
    }
}
