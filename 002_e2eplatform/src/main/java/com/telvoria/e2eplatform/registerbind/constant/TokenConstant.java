/*
 * Defines the token module's status values, client application types and error codes as string
 * constants. Each group is paired with a static LinkedHashMap that turns a code into a Chinese
 * display text, in the order the entries are put.
 */
package com.telvoria.e2eplatform.registerbind.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/** 
 * Token模块常量 
 */  
public class TokenConstant
{
	/**
	 * Token status is a one-character string: "1" reads as 正常 and "0" as 已失效 through the map
	 * below.
	 */
	public static final class Status
	{
		public static final String NORMAL = "1";
		public static final String INVALID = "0";

		public static Map<String, String> map = new LinkedHashMap<String,String>()
		{
			{
				put(NORMAL, "正常");
				put(INVALID, "已失效");

			}
		};
	}

	/**
	 * Client types a token can be issued for, each with a display name in map.
	 */
	public static final class AppType
	{
		public static final String SVR 		= "SVR";	
		public static final String APP 		= "APP";
		/**
		 * Browser clients use the one-letter value "B" instead of their constant's name. The other
		 * types use their own names as values, except WECHAT_MINIPROGRAM, which is "WECHATMP".
		 */
		public static final String BROWSER 	= "B";
		public static final String WECHAT 	= "WECHAT";
		public static final String WECHAT_MINIPROGRAM 	= "WECHATMP";
		public static final String ICBCMIMS 	= "ICBCMIMS";

		public static Map<String, String> map = new LinkedHashMap<String,String>()
		{
			{
				put(SVR, "服务");
				put(APP, "APP");
				put(BROWSER, "浏览器");
				put(WECHAT, "微信");
				put(WECHAT_MINIPROGRAM, "微信小程序");
				put(ICBCMIMS, "工行融e联");

			}
		};
	}

	public static final class ErrorCode
	{
		/**
		 * All token error codes begin with 91. The next digits group them: token problems sit at
		 * 910xx, login, account, organ and app problems at 911xx, and ISERVER, YOUPIE and PERIPHER
		 * problems at 912xx.
		 */
		public static final String EXCP_STATUS_TOKEN_NOTEXIST = "91001";
		public static final String EXCP_STATUS_TOKEN_INVALID = "91002";

		public static final String EXCP_STATUS_LOGIN_NOINFO = "91100";
		public static final String EXCP_STATUS_ACCOUNT_ISNULL = "91111";
		public static final String EXCP_STATUS_ACCOUNT_NEEDMOREINFO = "91112";
		public static final String EXCP_STATUS_ACCOUNT_DEVICE_NOTMATCH = "91113";
		public static final String EXCP_STATUS_ORGAN_ISNULL = "91121";
		public static final String EXCP_STATUS_APP_ISNULL = "91131";
		public static final String EXCP_STATUS_APP_NEEDAPPVER = "91132";

		public static final String EXCP_STATUS_ISERVER_NOTEEXIST = "91211";
		public static final String EXCP_STATUS_ISERVER_STATUS_NOTEQUIP_NORMAL = "91213";

		public static final String EXCP_STATUS_YOUPIE_NOTEEXIST = "91221";
		public static final String EXCP_STATUS_YOUPIE_NOTBINDACCOUNT = "91222";
		public static final String EXCP_STATUS_YOUPIE_STATUS_NOTEQUIP_NORMAL = "91223";
		public static final String EXCP_STATUS_YOUPIE_STATUS_NG = "91224";

		public static final String EXCP_STATUS_PERIPHER_NEEDMOREINFO = "91231";

		/**
		 * Every error code constant in this class has a put here, so get returns a message for
		 * each of them and null for any unknown code.
		 */
		public static Map<String, String> map = new LinkedHashMap<String,String>()
		{
			{
				put(EXCP_STATUS_TOKEN_NOTEXIST, "令牌不存在，无效令牌！");
				put(EXCP_STATUS_TOKEN_INVALID, "令牌已失效！");
				put(EXCP_STATUS_LOGIN_NOINFO, "请填写登录信息！");
				put(EXCP_STATUS_ACCOUNT_ISNULL, "当前操作需要令牌用户信息，请使用相关用户信息进行登录！");
				put(EXCP_STATUS_ACCOUNT_NEEDMOREINFO, "当前操作需要更多用户信息，请补充完善用户信息，如姓名手机号等！");
				put(EXCP_STATUS_ACCOUNT_DEVICE_NOTMATCH, "当前用户信息与设备信息绑定关系不正确，请确认用户信息或使用正确绑定的设备！");
				put(EXCP_STATUS_ORGAN_ISNULL, "当前所选择组织不存在！");
				put(EXCP_STATUS_APP_ISNULL, "需要提供appId！");
				put(EXCP_STATUS_APP_NEEDAPPVER, "需要提供appVer！");

				put(EXCP_STATUS_ISERVER_NOTEEXIST, "云端不存在！");
				put(EXCP_STATUS_ISERVER_STATUS_NOTEQUIP_NORMAL, "云端状态不是正常在用状态！");
				put(EXCP_STATUS_YOUPIE_NOTEEXIST, "有派不存在！");
				put(EXCP_STATUS_YOUPIE_NOTBINDACCOUNT, "有派未绑定用户！");
				put(EXCP_STATUS_YOUPIE_STATUS_NOTEQUIP_NORMAL, "有派状态不是正常在用状态！");
				put(EXCP_STATUS_YOUPIE_STATUS_NG, "有派必须已出库或在用状态！");

				put(EXCP_STATUS_PERIPHER_NEEDMOREINFO, "登录时终端信息不完整，请补充完整！");

			}
		};
	}
}
