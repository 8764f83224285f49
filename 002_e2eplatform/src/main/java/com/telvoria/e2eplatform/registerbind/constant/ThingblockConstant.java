/*
 * Holds the string codes and code-to-label tables for the business action steps and for error
 * codes, plus two Cypher filter fragments that decide which graph nodes an account may reach. Each
 * nested class pairs its code constants with a static map filled once when the class loads. The
 * map is an anonymous LinkedHashMap subclass whose initializer block calls put, so iteration
 * follows the order of the put calls. The query fragments are plain strings. They must be spliced
 * into a larger query that binds the node variable n and supplies the accountId parameter, and for
 * the second fragment also decisionMaker.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/** 
 * 业务及天元模块常量 
 */  
public class ThingblockConstant
{
	/**
	 * Action codes for the production, delivery, inbound, customer, outbound, distribution,
	 * deployment and registration steps. Codes of one stage share a leading prefix and differ only
	 * in the trailing digits; for example, the three production steps run from 102101 to 102103.
	 */
	public static final class RbThingblockActionId 
	{
		public static final String EQUIPS_PRODUCE_APPLY = "102101";
		public static final String EQUIPS_PRODUCE_APPROVE = "102102";
		public static final String EQUIPS_PRODUCE_CONFIRM = "102103";
		
		public static final String EQUIPS_DELIVER_APPLY = "102201";
		public static final String EQUIPS_DELIVER_APPROVE = "102202";
		public static final String EQUIPS_DELIVER_TALLY = "102203";
		public static final String EQUIPS_DELIVER_LOGISTICS = "102204";
		public static final String EQUIPS_DELIVER_CONFIRM = "102205";
		
		public static final String EQUIPS_INBOUND_APPLY = "102301";
		public static final String EQUIPS_INBOUND_APPROVE = "102302";
		public static final String EQUIPS_INBOUND_TALLY = "102303";
		public static final String EQUIPS_INBOUND_CONFIRM = "102304";
		
		public static final String CUSTOMERS_APPLY = "103101";
		public static final String CUSTOMERS_APPROVE = "103102";
		public static final String CUSTOMERS_CONFIRM = "103103";
		
		public static final String EQUIPS_OUTBOUND_APPLY = "103201";
		public static final String EQUIPS_OUTBOUND_APPROVE = "103202";
		public static final String EQUIPS_OUTBOUND_TALLY = "103203";
		public static final String EQUIPS_OUTBOUND_CONFIRM = "103204";
		
		public static final String EQUIPS_DISTRIBUTE_APPLY = "103301";
		public static final String EQUIPS_DISTRIBUTE_CONFIRM = "103302";
		
		public static final String EQUIPS_DEPLOY_APPLY = "103401";
		
		public static final String REGISTER_YOUPIE = "10351001";	// 项目实施注册_有派注册
		
		/**
		 * The organ codes keep the 10352 prefix across the create, modify and bind steps, and
		 * binding has its own three-code group under 103521.
		 */
		public static final String REGISTER_ORGAN = "10352001";
		public static final String REGISTER_ORGAN_MODIFY = "10352201";
		public static final String REGISTER_ORGAN_BIND_ACCOUNT = "10352101";
		public static final String REGISTER_ORGAN_BIND_ACCOUNT_APPLY = "10352102";
		public static final String REGISTER_ORGAN_BIND_ACCOUNT_CONFIRM = "10352103";
		
		public static final String REGISTER_PERIPHER = "10353001";	// 项目实施注册_注册功能设备
		
		public static final String REGISTER_FACILITY = "10354001";	// 项目实施注册_注册用户资产信息
		
		public static final String REGISTER_APP = "10355001";	// 项目实施注册_注册应用信息
		
		public static final String REGISTER_ACCOUNT_LOGIN = "10356001";	// 项目实施注册_注册用户登录

		/**
		 * Lookup from action code to display label. get returns null for any code that has no put
		 * below, so callers that show labels must handle a missing entry.
		 */
		public static Map<String, String> map = new LinkedHashMap<String,String>() 
		{
            {
                // Each label joins the stage, the sub-step and the action with underscores; for
                // example, 102101 maps to 设备生产_生产_请求生产.
                put(EQUIPS_PRODUCE_APPLY, "设备生产_生产_请求生产");
                put(EQUIPS_PRODUCE_APPROVE, "设备生产_生产_同意批准生产");
                put(EQUIPS_PRODUCE_CONFIRM, "设备生产_生产_交互生产");

				put(EQUIPS_DELIVER_APPLY, "设备生产_出厂_请求出厂");
				put(EQUIPS_DELIVER_APPROVE, "设备生产_出厂_同意批准出厂");
				put(EQUIPS_DELIVER_TALLY, "设备生产_出厂_清点出厂设备");
				put(EQUIPS_DELIVER_LOGISTICS, "设备生产_出厂_交付物流");
				put(EQUIPS_DELIVER_CONFIRM, "设备生产_出厂_接收设备");
				
				put(EQUIPS_INBOUND_APPLY, "设备生产_入库_请求入库");
				put(EQUIPS_INBOUND_APPROVE, "设备生产_入库_同意批准入库");
				put(EQUIPS_INBOUND_TALLY, "设备生产_入库_清点入库设备");
				put(EQUIPS_INBOUND_CONFIRM, "设备生产_入库_确认入库");
						
				put(CUSTOMERS_APPLY, "项目实施_客户信息管理_创建新客户");
				put(CUSTOMERS_APPROVE, "项目实施_客户信息管理_客户信息批准");
				put(CUSTOMERS_CONFIRM, "项目实施_客户信息管理_确认客户信息");
				
				put(EQUIPS_OUTBOUND_APPLY, "项目实施_出库_请求出库");
				put(EQUIPS_OUTBOUND_APPROVE, "项目实施_出库_同意批准出库");
				put(EQUIPS_OUTBOUND_TALLY, "项目实施_出库_清点出库设备");
				put(EQUIPS_OUTBOUND_CONFIRM, "项目实施_出库_确认领取");
				
				put(EQUIPS_DISTRIBUTE_APPLY, "项目实施_分发_指定母派");
				put(EQUIPS_DISTRIBUTE_CONFIRM, "项目实施_分发_确认领取");
				
				put(EQUIPS_DEPLOY_APPLY, "项目实施_布放_指定布放场所");

				put(REGISTER_YOUPIE, "项目实施_注册_注册有派");

				put(REGISTER_ORGAN, "项目实施_注册_注册部门组织");
				put(REGISTER_ORGAN_BIND_ACCOUNT, "项目实施_注册_加入/移除组织");
				put(REGISTER_ORGAN_BIND_ACCOUNT_APPLY, "项目实施_注册_申请绑定组织");
				put(REGISTER_ORGAN_BIND_ACCOUNT_CONFIRM, "项目实施_注册_确认绑定组织");
				
				put(REGISTER_PERIPHER, "项目实施_注册_注册功能设备");
				
				put(REGISTER_FACILITY, "项目实施_注册_注册用户资产");
				
				put(REGISTER_APP, "项目实施_注册_注册应用");
			
            }	
		};
	}

	/**
	 * Error codes for this module, with their own code-to-message map built in the same way as the
	 * action map.
	 */
	public static final class ErrorCode 
	{
		public static final String ERRORCODE_11100 = "11100";
		
		/**
		 * The only entry is keyed by ERRORCODE_11100; a lookup of any other code returns null.
		 */
		public static Map<String, String> map = new LinkedHashMap<String,String>() 
		{
			{
				put(ERRORCODE_11100, "");
			}
		};
	}

    /**
     * Parenthesised OR of pattern predicates that is true when node n is reachable by the account
     * given as accountId. Every STAKEHOLDER, ORGAN_ACCOUNT, CUSTOMER_ORGAN and ORGAN_SVP edge must
     * carry bindStatus '1', while CREATOR edges are unfiltered. The first three branches reach the
     * account from n directly, through a BdOrgan, or through a CfCustomer and its BdOrgan, and the
     * fourth opens n to the everyone role. The last four need n staked to a role node and tie the
     * account to n's creator. For example, if n is bound to organ O and O is bound to account A,
     * the second branch matches for A.
     */
    public static final String THINGBLOCK_QUERY_BY_STAKEHOLDER = " ("
        + "     (n)-[:STAKEHOLDER{bindStatus:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (n)-[:STAKEHOLDER{bindStatus:'1'}]->(:BdOrgan)-[:ORGAN_ACCOUNT{bindStatus:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (n)-[:STAKEHOLDER{bindStatus:'1'}]->(:CfCustomer)-[:CUSTOMER_ORGAN{bindStatus:'1'}]->(:BdOrgan)-[:ORGAN_ACCOUNT{bindStatus:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (n)-[:STAKEHOLDER{bindStatus:'1'}]->(:CfTcRole{roleId:'everyone'}) "
        + " OR (:CfTcRole{roleId:'creator'})<-[:STAKEHOLDER{bindStatus:'1'}]-(n)-[:CREATOR]->(:CfAccount{accountId:{accountId}}) "
        + " OR (:CfTcRole{roleId:'organmanager'})<-[:STAKEHOLDER{bindStatus:'1'}]-(n)-[:CREATOR]->(:CfAccount{accountId:{accountId}})<-[:ORGAN_ACCOUNT{bindStatus:'1',userRole:'1'}]-(:BdOrgan) "
        + " OR (:CfTcRole{roleId:'organmanager'})<-[:STAKEHOLDER{bindStatus:'1'}]-(n)-[:CREATOR]->(:CfAccount)<-[:ORGAN_ACCOUNT{bindStatus:'1'}]-(:BdOrgan)-[:ORGAN_ACCOUNT{bindStatus:'1',userRole:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (:CfTcRole{roleId:'svp'})<-[:STAKEHOLDER{bindStatus:'1'}]-(n)-[:CREATOR]->(:CfAccount)<-[:ORGAN_ACCOUNT{bindStatus:'1'}]-(:BdOrgan)-[:ORGAN_SVP{bindStatus:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " ) ";

    /**
     * This has the same branches as THINGBLOCK_QUERY_BY_STAKEHOLDER and also needs a decisionMaker
     * parameter. Each STAKEHOLDER edge, in every branch, must match that parameter.
     */
    public static final String THINGBLOCK_QUERY_BY_STAKEHOLDER_DECISIONMAKER = " ("
        + "     (n)-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (n)-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]->(:BdOrgan)-[:ORGAN_ACCOUNT{bindStatus:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (n)-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]->(:CfCustomer)-[:CUSTOMER_ORGAN{bindStatus:'1'}]->(:BdOrgan)-[:ORGAN_ACCOUNT{bindStatus:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (n)-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]->(:CfTcRole{roleId:'everyone'}) "
        + " OR (:CfTcRole{roleId:'creator'})<-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]-(n)-[:CREATOR]->(:CfAccount{accountId:{accountId}}) "
        + " OR (:CfTcRole{roleId:'organmanager'})<-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]-(n)-[:CREATOR]->(:CfAccount{accountId:{accountId}})<-[:ORGAN_ACCOUNT{bindStatus:'1',userRole:'1'}]-(:BdOrgan) "
        + " OR (:CfTcRole{roleId:'organmanager'})<-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]-(n)-[:CREATOR]->(:CfAccount)<-[:ORGAN_ACCOUNT{bindStatus:'1'}]-(:BdOrgan)-[:ORGAN_ACCOUNT{bindStatus:'1',userRole:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " OR (:CfTcRole{roleId:'svp'})<-[:STAKEHOLDER{bindStatus:'1',decisionMaker:{decisionMaker}}]-(n)-[:CREATOR]->(:CfAccount)<-[:ORGAN_ACCOUNT{bindStatus:'1'}]-(:BdOrgan)-[:ORGAN_SVP{bindStatus:'1'}]->(:CfAccount{accountId:{accountId}}) "
        + " ) ";
}
