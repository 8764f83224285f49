/*
 * Defines the relationship type codes used between entities such as cloud endpoints, customers,
 * organisations, accounts and apps. It also defines a bind-status enumeration and a suffix for
 * returning relationship properties from queries. Most codes hold a string equal to their own
 * constant name, and RELTYPEINFO_ARRAY pairs codes with display labels in a fixed listing order.
 * Bind status and error codes follow the same constant-plus-ordered-map pattern as BaseConstant.
 */
package com.telvoria.e2eplatform.registerbind.constant.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class RelationshipConstant {
    
    public static final  String CREATOR = "CREATOR";                            //内容创建者
    public static final  String BIZOWNER = "BIZOWNER";                          //内容所有者
    public static final  String OBJECT_DATAVERSION = "OBJECT_DATAVERSION";      //内容版本
    public static final String EQUIP_MODEL = "EQUIP_MODEL";                     //云端型号
    public static final String EQUIP_MVERSION = "EQUIP_MVERSION";               //云端型号版本
    public static final String MODEL_VERSION = "MODEL_VERSION";                 //型号版本

    /**
     * Holds the same string as PACKCODE_LINK, so a stored or compared value cannot tell the two
     * apart, and both resolve to the packing-code hierarchy row in RELTYPEINFO_ARRAY.
     */
    public static final String PACKCODE_DEVICE = "PACKCODE_LINK";               //包装码常用关系，宾果码下一级
    public static final String PACKCODE_LINK = "PACKCODE_LINK";                 //包装码层级关系

    public static final String LOCATION_DISTRICT = "LOCATION_DISTRICT";         //所属行政区划
    public static final String LOCATION_GEO = "LOCATION_GEO";                   //地理坐标
    public static final String LOCATION_INNER = "LOCATION_INNER";               //室内位置

    public static final String EQUIP_PROFILE = "EQUIP_PROFILE";                 //设备配置信息

    public static final String ISERVER_DEVICE = "ISERVER_DEVICE";               //云端绑定的物
    public static final String ISERVER_NETWORK = "ISERVER_NETWORK";             //云端绑定的网络链路
    public static final String ISERVER_PLATFORM = "ISERVER_PLATFORM";           //云端向上绑定的平台
    public static final String ISERVER_CUSTOMER = "ISERVER_CUSTOMER";           //云端所属客户
    public static final String ISERVER_ORGAN = "ISERVER_ORGAN";                 //云端所属组织
    public static final String ISERVER_ACCOUNT = "ISERVER_ACCOUNT";             //云端绑定的人
    public static final String ISERVER_APP = "ISERVER_APP";                     //云端绑定的事

    public static final String PROJECT_CUSTOMER = "PROJECT_CUSTOMER";           //项目所属客户实体关系

    public static final String CUSTOMER_ADMIN = "CUSTOMER_ADMIN";               //客户管理员关系

    public static final String CUSTOMER_GROUP_LINK = "CUSTOMER_GROUP_LINK";     //客户组所属关系
    public static final String CUSTOMER_GROUP = "CUSTOMER_GROUP";               //客户与客户组所属关系
    public static final String CUSTOMER_GROUP_MERCHANT = "CUSTOMER_GROUP_MERCHANT"; //平台所属商铺
    public static final String CUSTOMER_BIZ = "CUSTOMER_BIZ";                   //客户业务关系
    public static final String CUSTOMER_MAP = "CUSTOMER_MAP";                   //客户室内地图
    public static final String CUSTOMER_ORGAN = "CUSTOMER_ORGAN";               //客户组织
    public static final String CUSTOMER_APP = "CUSTOMER_APP";                   //客户实体的应用

    public static final String ORGAN_LINK = "ORGAN_LINK";                       //组织关系
    public static final String ORGAN_ACCOUNT = "ORGAN_ACCOUNT";                 //组织人员
    public static final String ORGAN_SVP = "ORGAN_SVP";                         //组织分管领导
    public static final String ORGAN_APP = "ORGAN_APP";                         //组织应用
    public static final String ORGAN_DEVICE = "ORGAN_DEVICE";                   //组织库存所属设备

    public static final String ACCOUNT_BIND = "ACCOUNT_BIND";                   //用户绑定信息、特征码、设备、地址等
    /**
     * This constant and ACCOUNT_BIND_DEVICE both hold "ACCOUNT_BIND", the same value as
     * ACCOUNT_BIND. Matching on either of them therefore also matches every other relationship
     * stored under that type string.
     */
    public static final String ACCOUNT_BIND_FEATURE = "ACCOUNT_BIND";           //用户特征码绑定
    public static final String ACCOUNT_BIND_DEVICE = "ACCOUNT_BIND";            //用户设备绑定
    public static final String ACCOUNT_DEVICE = "ACCOUNT_DEVICE";                //分发领取
    public static final String ACCOUNT_APP = "ACCOUNT_APP";
    public static final String ACCOUNT_PHOTO = "ACCOUNT_PHOTO";                 //照片


    public static final String APP_VER = "APP_VER";                             //应用版本

    //配置项相关关系
    public static final String REPOSITORY_ITEM_TREE = "REPOSITORY_ITEM_TREE";                             //配置项层级关系
    public static final String REPOSITORY_ITEM_LINK = "REPOSITORY_ITEM_LINK";                             //配置项关联关系
    public static final String CUSTOMER_REPOSITORY_ITEM = "CUSTOMER_REPOSITORY_ITEM";                             //实体配置项关联关系(实体需求)

    //关系属性查询
    public final static String RELATIONSHIP_QUERY_SUFFIX=",ID(r) as id, r.bindTime as bindTime,r.unbindTime as unbindTime,r.bindStatus as bindStatus,r.memo as memo ";
    

    public static final class BindStatus{
        /**
         * Values are 1 bind, 0 unbind, 2 unbind awaiting confirmation and 3 bind awaiting
         * confirmation. The confirmation states are separate codes, so a check against BIND alone
         * does not match a bind still awaiting confirmation.
         */
        public static final String BIND = "1";            //绑定
        public static final String UNBIND = "0";          //解绑
        public static final String UNBIND_CONFIRM = "2";          //解绑待确认
        public static final String BIND_CONFIRM = "3";          //绑定待确认


        public static Map<String,String> map = new LinkedHashMap<String,String>() {
            {
                put(BIND,"绑定");
                put(UNBIND,"解绑");
                put(UNBIND_CONFIRM,"解绑待确认");
                put(BIND_CONFIRM,"绑定待确认");
            }
        };

    }
    /**
     * Each row is {code, label}, and row order sets display order. Because duplicate-valued
     * constants share one string, a lookup by code finds the single row for PACKCODE_LINK or
     * ACCOUNT_BIND.
     */
    public static String[][] RELTYPEINFO_ARRAY = {
        {CREATOR, "内容创建者"},
        {BIZOWNER, "内容所有者"},
        {OBJECT_DATAVERSION, "内容版本"},
        {EQUIP_MODEL, "云端型号"},
        {EQUIP_MVERSION, "云端型号版本"},
        {MODEL_VERSION, "型号版本"},

        {PACKCODE_LINK, "包装码层级关系"},
        {LOCATION_DISTRICT, "所属行政区划"},
        {LOCATION_GEO, "地理坐标"},
        {LOCATION_INNER, "室内位置"},

        {EQUIP_PROFILE,"设备配置信息"},


        {ISERVER_DEVICE,"云端绑定的物"},
        {ISERVER_NETWORK,"云端绑定的网络链路"},
        {ISERVER_PLATFORM,"云端向上绑定的平台"},
        {ISERVER_CUSTOMER,"云端所属客户"},
        {ISERVER_ORGAN,"云端所属组织"},
        {ISERVER_ACCOUNT,"云端绑定的人"},
        {ISERVER_APP,"云端绑定的事"},


        {PROJECT_CUSTOMER,"项目所属客户实体关系"},

        {CUSTOMER_ADMIN,"客户管理员关系"},

        {CUSTOMER_GROUP_LINK,"客户组所属关系"},
        {CUSTOMER_GROUP,"客户与客户组所属关系"},
        {CUSTOMER_GROUP_MERCHANT,"平台所属商铺"},
        {CUSTOMER_BIZ,"客户业务关系"},
        {CUSTOMER_MAP,"客户室内地图"},

        {CUSTOMER_ORGAN,"客户组织"},
        {CUSTOMER_APP,"客户实体的应用"},

        {ORGAN_LINK,"组织关系"},
        {ORGAN_ACCOUNT,"组织人员"},
        {ORGAN_SVP,"组织分管领导"},
        {ORGAN_APP,"组织应用"},
        {ORGAN_DEVICE,"组织库存所属设备"},


        {ACCOUNT_BIND,"用户绑定信息、特征码、设备、地址等"},
        {ACCOUNT_DEVICE,"分发领取"},
        {ACCOUNT_PHOTO,"照片"},

        {APP_VER,"应用版本"},
        //配置项层级关系
        {REPOSITORY_ITEM_TREE,"配置项层级关系"},
        //配置项关联关系
        {REPOSITORY_ITEM_LINK,"配置项关联关系"},
        {CUSTOMER_REPOSITORY_ITEM,"实体配置项关联关系(实体需求)"}

    };



    /**
     * Kept separate from BaseConstant.ErrorCode; its one code, 11100, maps to an empty message, so
     * formatting it yields an empty string.
     */
    public static final class ErrorCode{

        public static final String ERRORCODE_11100 = "11100" ;

        public static Map<String,String> map = new LinkedHashMap<String,String>(){
            {
                put(ERRORCODE_11100,"");
            }
        };
    }

}
