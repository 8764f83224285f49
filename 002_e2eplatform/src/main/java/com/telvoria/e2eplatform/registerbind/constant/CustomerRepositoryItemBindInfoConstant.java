/*
 * Defines codes for binding configuration items to a customer: the item type a binding points at,
 * the binding state, and error codes with their display messages. Only ErrorCode has a label map.
 * RelType and BindStatus are bare constants that are compared as exact strings.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p><strong>功能描述</strong>:客户配置信息常量定义</p>
 * <p><strong>使用场景</strong>:客户配置信息常量引用</p>
 */
public class CustomerRepositoryItemBindInfoConstant {

    /**
     * 配置项Type定义
     */
    public final static class RelType {
        
        /**
         * 系统
         */
        public final static String SYSTEM = "REPIOCDN";
        
        /**
         * 外设
         */
        public final static String EQUIP = "REPPERIPHER";
        
        /**
         * APP
         */
        public final static String APP = "REPTCAPP";
    }
    
    /**
     * 绑定状态定义
     */
    public final static class BindStatus {
        
        /**
         * 绑定(新增)
         */
        public final static String ADD = "1";
        
        /**
         * 变更
         */
        public final static String MODIFY = "2";
        
        /**
         * 解绑
         */
        public final static String DELETE = "0";
    }
    
    /**
     * 错误码定义
     */
    public final static class ErrorCode {
        
        /**
         * 实体customerId不能为空
         */
        public final static String NULL_CUSTOMER_ID = "20020";
        
        /**
         * 配置项appData不能为空
         */
        public final static String EMPTY_DEMAND_LIST = "20021";

        /**
         * 绑定实体不存在
         */
        public final static String NOT_EXISTS_CUSTOMER = "30010";

        /**
         * 绑定配置项不存在
         */
        public final static String NOT_EXISTS_ITEM = "30011";

        /**
         * 绑定关系不存在
         */
        public final static String NOT_EXISTS_BIND = "30012";

        /**
         * 绑定关系已存在
         */
        public final static String EXISTS_BIND = "30013";

        /**
         * 配置项状态不合法
         */
        public final static String STATUS_ILLEGAL = "20022";

        /**
         * 绑定状态{0}不合法
         */
        public final static String BIND_STATUS_ILLEGAL = "20023";

        /**
         * 错误码对应中文信息，显示时使用
         */
        public static Map<String, String> map = new LinkedHashMap<String, String>() { {
            // The 2002x codes are input validation failures and the 3001x codes are lookup or
            // duplicate failures. Insertion order puts 20022 and 20023 after the 3001x entries, so
            // iterating the map does not give numeric order.
            put(NULL_CUSTOMER_ID, "实体customerId不能为空！");
            put(EMPTY_DEMAND_LIST, "配置项appData不能为空！");
            
            //数据异常   30000~39999
            put(NOT_EXISTS_CUSTOMER, "指定实体不存在！");
            put(NOT_EXISTS_ITEM, "指定配置项不存在！");
            put(NOT_EXISTS_BIND, "绑定关系不存在！");
            put(EXISTS_BIND, "绑定关系已存在！");

            put(STATUS_ILLEGAL, "配置项状态不合法！");
            // The message keeps a literal {0} placeholder, and the map returns the template
            // unformatted, so the invalid bind status has to be substituted before the text is
            // shown.
            put(BIND_STATUS_ILLEGAL, "绑定状态{0}不合法!");
        }};
        
    }
}
