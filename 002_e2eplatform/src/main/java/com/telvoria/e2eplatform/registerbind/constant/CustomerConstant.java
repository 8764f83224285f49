/*
 * Holds the customer service's code tables as nested classes of String constants and
 * insertion-ordered code-to-label maps. CustomerType gives a one-character category, and
 * CustomerType2 gives a two-character subtype whose first character is that category. For example,
 * "13" falls under ENTERPRISE "1" and "P1" falls under PERSONAL "P". The status, relation-map
 * status and demand level tables are independent lookups, each returning null from get for a code
 * it lacks.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p><strong>功能描述</strong>:客户服务常量定义</p>
 * <p><strong>使用场景</strong>:客户服务常量引用</p>
 */
public class CustomerConstant {

    /**
     * 客户类型定义--2位
     */
    public final static class CustomerType {
        /**
         * 企业
         */
        public final static String ENTERPRISE = "1";

        /**
         * 机关
         */
        public final static String OFFICE = "3";

        /**
         * 事业单位
         */
        public final static String INSTITUTION = "5";

        /**
         * 社会团体
         */
        public final static String SOCIALGROUP = "7";

        /**
         * 其他
         */
        public final static String ELSE = "9";

        /**
         * 自然人
         */
        public final static String PERSONAL = "P";


        /**
         * 客户类型标识Map--2位
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // The category codes are the odd digits 1 to 9 plus "P", and each is the leading
            // character of the CustomerType2 keys.
            put(ENTERPRISE, "企业");
            put(OFFICE, "机关");
            put(INSTITUTION, "事业单位");
            put(SOCIALGROUP, "社会团体");
            put(ELSE, "其他组织机构");
            put(PERSONAL, "自然人");
        }};
    }

    /**
     * 客户类型定义--全字段2位
     */
    public final static class CustomerType2 {
        /**
         * 客户类型标识Map--全字段2位
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // These keys have no constants, so only the literal two-character strings match. The
            // first character of "53" is "5", INSTITUTION, so its category label is 事业单位.
            put("11", "公司");
            put("13", "非公司制企业法人");
            put("15", "企业分支机构");
            put("17", "个人独资企业/合伙企业");
            put("19", "其他企业");
            put("31", "中国共产党");
            put("32", "国家权力机关法人");
            put("33", "国家行政机关法人");
            put("34", "国家司法机关法人");
            put("35", "政协组织");
            put("36", "民主党派");
            put("37", "人民解放军/武警部队");
            put("39", "其他机关");
            put("51", "事业单位法人");
            put("53", "事业单位分支/派出机构");
            put("59", "其他事业单位");
            put("71", "社会团体法人");
            put("73", "社会团体分支/代表机构");
            put("79", "其他社会团体");
            put("91", "民办非企业单位");
            put("93", "基金会");
            put("94", "宗教活动场所");
            put("95", "农村村民委员会");
            put("96", "城市居民委员会");
            put("97", "自定义区");
            put("99", "其他未列明的组织机构");
            put("P1", "个人");
        }};
    }


    /**
     * 服务定制关系类型定义
     */
    public final static class BizRelType {
        /**
         * 电子商务
         */
        public final static String EB = "EB";


        /**
         * 关系类型标识Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Only the "EB" relation type is defined, so the map holds one entry.
            put(EB, "商务");
        }};
    }


    /**
     * 客户服务状态定义
     */
    public final static class Status {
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
            // Codes do not rise with meaning: "0" ends service, "2" and "3" are the audit waits,
            // and "9" is a rejected audit. A range test such as greater than "1" would therefore
            // mix pending and rejected states.
            put(NORMAL, "正常");
            put(CLOSED, "已结束服务");
            put(WAITAUDIT, "待审核");
            put(WAITSUBMIT, "待提交审核");
            put(AUDITNG, "审核未通过");
        }};
    }

    /**
     * 关系图元素状态定义
     */
    public final static class MapStatus {
        /**
         * 正常
         */
        public final static String NORMAL = "1";

        /**
         * 已删除
         */
        public final static String DELETED = "0";

        /**
         * 关系图元素状态Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // These are the same codes and labels as AccountConstant.Status, kept as a separate
            // table for relation-map elements.
            put(NORMAL, "正常");
            put(DELETED, "已删除");
        }};
    }

    /**
     * 需求级别定义
     */
    public final static class DemandLevel {
        /**
         * 客户需求
         */
        public final static String LEVEL_PROJECT = "10";


        /**
         * 客户实体分析
         */
        public final static String LEVEL_CUSTOMER = "20";

        /**
         * 客户组织结构分析
         */
        public final static String LEVEL_ORGAN = "30";
        

        /**
         * 需求级别Map
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // Levels step by ten: "10" project, "20" entity, "30" organization. Because all three
            // have two digits, string comparison orders them the same way as numbers.
            put(LEVEL_PROJECT, "项目需求分析");
            put(LEVEL_CUSTOMER, "实体需求分析");
            put(LEVEL_ORGAN, "组织需求分析");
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
