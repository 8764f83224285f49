/*
 * Defines customer group code tables for group type, administrative grade, group-to-account
 * relation type and group status, each as String constants with an insertion-ordered code-to-label
 * map. The relation table builds on the type table. Apart from ADMIN, each relation key is a
 * two-letter CgroupType code followed by a two-digit role number, so the same role label can recur
 * under different types.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p><strong>功能描述</strong>:客户群组服务常量定义</p>
 * <p><strong>使用场景</strong>:客户群组服务常量引用</p>
 */
public class CustomerGroupConstant {

    /**
     * 群组类型定义
     */
    public final static class CgroupType {
        /**
         * 工作
         */
        public final static String WORK = "WK";

        /**
         * 学习
         */
        public final static String STUDY = "ST";
        
        /**
         * 生活
         */
        public final static String LIVE = "LV";
        
        /**
         * 旅游
         */
        public final static String TRIP = "TR";

        /**
         * 健康
         */
        public final static String HEALTH = "HT";

        /**
         * 党建
         */
        public final static String DANDJIAN = "DJ";
        
        /**
         * 群组类型标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Type codes are two uppercase letters, and they serve as the prefixes of the relation
            // keys in CustomerGroupRelType.
            put(WORK, "工作平台");
            put(STUDY, "学习平台");
            put(LIVE, "生活平台");
            put(TRIP, "旅游平台");
            put(HEALTH, "健康平台");
            put(DANDJIAN, "党建平台");
        }};
    }
    
    /**
     * 群组级别定义
     */
    public final static class CgroupGrade {
        /**
         * 国家级群组
         */
        public final static String COUNTRY = "0";

        /**
         * 省级群组
         */
        public final static String PROVINCE = "1";
        
        /**
         * 市级群组
         */
        public final static String CITY = "2";
        
        /**
         * 县级群组
         */
        public final static String COUNTY = "3";

        /**
         * 乡镇级群组
         */
        public final static String TOWNSHIP = "4";

        /**
         * 村级群组
         */
        public final static String VILLAGE = "5";

        /**
         * 企业级群组
         */
        public final static String BUSINESS = "9";
        
        /**
         * 群组级别标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Grades "0" to "5" run from national down to village level. BUSINESS is "9" and sits
            // outside that chain, so a numeric comparison of grades orders only the first six.
            put(COUNTRY, "国家平台");
            put(PROVINCE, "省级平台");
            put(CITY, "市级平台");
            put(COUNTY, "县级平台");
            put(TOWNSHIP, "乡级平台");
            put(VILLAGE, "村级平台");
            put(BUSINESS, "企业平台");
        }};
    }
 
    /**
     * 客户群组与账号(客户经理)关系状态定义
     */
    public final static class CustomerGroupRelType {
        /**
         * 运营商管理员账号
         */
        public final static String ADMIN = "ADMIN";
        
        /**
         * 群组关系标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // ADMIN is the only key with a constant and the only one without a type prefix.
            // Splitting "LV20" gives type LV (生活平台) and role 20, labeled 业主. Role numbers restart
            // under each prefix, so "TR10" and "DJ10" are distinct keys even though both carry the
            // label 监管机构.
            put(ADMIN, "运营商/管理员");
            //工作平台,理事单位---账号
            put("WK10", "理事单位");
            //工作平台,成员单位---账号
            put("WK20", "成员单位");
            //工作平台,分子公司---账号
            put("WK30", "分子公司");

            //生活平台,物业---账号
            put("LV10", "物业");
            //生活平台,业主---账号
            put("LV20", "业主");
            //生活平台,租户---账号
            put("LV30", "租户");
            
            //旅游平台,监管机构---账号
            put("TR10", "监管机构");
            //旅游平台,商户---账号
            put("TR20", "商户");
            
            //健康平台,金融机构---账号
            put("HT10", "金融机构");
            //健康平台,服务机构---账号
            put("HT20", "服务机构");
            //健康平台,企业用户---账号
            put("HT30", "企业用户");
            
            //党建平台,监管机构---账号
            put("DJ10", "监管机构");
            //党建平台,服务机构---账号
            put("DJ20", "服务机构");
            //党建平台,组织机构---账号
            put("DJ30", "组织机构");
        }};
    }

    /**
     * 客户群组状态定义
     */
    public final static class CgroupStatus {
        /**
         * 正常
         */
        public final static String NORMAL = "1";

        /**
         * 已结束服务
         */
        public final static String CLOSED = "0";

        /**
         * 待审核
         */
        public final static String WAITAUDIT = "2";

        /**
         * 待提交审核
         */
        public final static String WAITSUBMIT = "3";

        /**
         * 审核未通过
         */
        public final static String AUDITNG = "9";

        /**
         * 状态Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // These are the same codes and labels as CustomerConstant.Status, defined again so
            // that group status has its own table.
            put(NORMAL, "正常");
            put(CLOSED, "已结束服务");
            put(WAITAUDIT, "待审核");
            put(WAITSUBMIT, "待提交审核");
            put(AUDITNG, "审核未通过");
        }};
    }

    /**
     * 错误码定义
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
            put(ERRORCODE_11100, "");
        }};        
    }
}
