package com.telvoria.e2eplatform.core.context;

import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.registerbind.constant.DeviceConstant;
import com.telvoria.e2eplatform.registerbind.constant.TokenConstant;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * APP客户端运行所在场景上下文信息.
 */
public class E2EAppClientContext extends E2EContext {
	/**
	 * 日志记录器
	 */
	private static final Logger logger = LoggerFactory.getLogger(E2EAppClientContext.class);
	
	/**
	 * 初始化token.
	 */
	public static void init(String appId, String appName, String appVer, String defaultIServerSn) {
		// All shared static state inherited from E2EContext is replaced first. Every gather step
		// below writes into tokenInfo and iserverList, so they must exist before those calls. A
		// second init discards the previous token.
		token = null;
		tokenInfo = new ConnectionInfoDTO();
		contextParams = new HashMap<>();
		iserverList = new ArrayList<>();    
		
		//获取登陆用户信息
		gatherAccountInfo();
		
		//根据APP的相关信息填充，填表前需要事先给定AppID
		gatherAppInfo();
		
		//获取当前APP与哪个设备关联
		gatherPeripherInfo();
		
		//获取时间信息
		gatherTimeInfo();
		
		//获取位置信息
		gatherGisInfo();
		
		//获取热点服务器信息
		gatherIServerList(defaultIServerSn);
		
		//获取当前热点服务器信息
		gatherIServerInfo();
		
		//填入APPID
		tokenInfo.setAppId(appId);
		// These are set after gatherAppInfo because that method nulls appId, appName and appVer.
		// Moving these lines above it would erase the values.
		tokenInfo.setAppName(appName);
		tokenInfo.setAppVer(appVer);
		
		//设置默认屏幕方向
		contextParams.put("screenOrientation", "0");
		
		//A：对token进行各项状态正确性和有效性握手.
		shakehand();
	}
	
	
	/**
	 * 重新收集token中未填充的信息.
	 */
	public static void reGatherInfo() {
		//验证peripher是否可用
		if(StringUtils.isBlank(tokenInfo.getObjId())){
			// gatherPeripherInfo always stores a null objId here. This branch therefore runs on
			// every reGatherInfo call.
			gatherPeripherInfo();
		}
		
		//验证iserverList是否正确
		if(iserverList==null || iserverList.isEmpty()) {
			//获取热点服务器信息
			gatherIServerList(null);
		}
		
		//验证iserverInfo是否正确
		if(StringUtils.isBlank(tokenInfo.getIserverSn())) {
			//获取热点服务器信息
			gatherIServerInfo();
		}
	}
	
	/*********************************** private member ***************************/
	
	/**
	 * <B>方法名称：</B>收集当前登陆用户信息<BR>
	 * <B>概要说明：</B>清空tokenInfo中的登陆用户相关字段<BR>
	 */
	private static void gatherAccountInfo(){
		tokenInfo.setAccountId(null);
		tokenInfo.setAccountName(null);
		tokenInfo.setUserName(null);
		tokenInfo.setAccount(null);
		tokenInfo.setAccountFeature(null);
		tokenInfo.setOrganId(null);
		tokenInfo.setOrganName(null);
		tokenInfo.setCustomerId(null);
		tokenInfo.setCustomerName(null);
	}

	/**
	 * <B>方法名称：</B>填充当前APP信息<BR>
	 * <B>概要说明：</B>填充AppID/AppType<BR>
	 */
	private static void gatherAppInfo() {
		//填充AppType: APP表示手持终端，如IOS/Android
		tokenInfo.setAppType(TokenConstant.AppType.APP);
		
		//填充AppID
		tokenInfo.setAppId(null);
		
		//填充AppName
		tokenInfo.setAppName(null);
		
		//填充AppVersion
		tokenInfo.setAppVer(null);
		
		//填充useragent
		tokenInfo.setUserAgent(null);
	}
	
	/**
	 * <B>方法名称：</B>填充当前热点IServer信息<BR>
	 * <B>概要说明：</B>收集与当前APP相关的全部IServer信息<BR>
	 */
	private static void gatherIServerList(String defaultIServerSn) {
		if(StringUtils.isNotBlank(defaultIServerSn)){
		}
		
		// Appends without clearing, so calling it on a filled list adds a second entry.
		// reGatherInfo calls it only when the list is empty. The entry's SN is fixed; its address
		// and port come from the system properties e2e.iserver.ip and e2e.iserver.port.
		EquipDTO iserver = new EquipDTO();
		iserver.setEquipSn("localiserversn");
		iserver.setIp(System.getProperty("e2e.iserver.ip", "192.168.100.2"));
		iserver.setPort(System.getProperty("e2e.iserver.port", "80"));
		iserver.setOnlineStatus("0");
		iserverList.add(iserver);
	}
	
    /**
	 * <B>方法名称：</B>填充当前APP与外设之间相关信息<BR>
	 * <B>概要说明：</B>APP不需要处理<BR>
	 */
	private static void gatherPeripherInfo() {
		String equipSn = null;
		// equipSn is null here, and StringUtils.startsWith returns false for null. Both prefix
		// branches are skipped, and objType stays "3".
		String objType = DeviceConstant.DeviceType.PERIPHER;	//"3"代表手机手持终端
		//根据设备SN前缀确定终端类型
		if(StringUtils.startsWith(equipSn, "YP")){
			objType = DeviceConstant.DeviceType.YOUPIE;
		} else if(StringUtils.startsWith(equipSn, "CS")){
			objType = DeviceConstant.DeviceType.ISERVERARM;
		}
		
		tokenInfo.setObjType(objType);		//当前登陆APP的终端对应硬件设备类型
		
		//objId为当前终端对应的硬件设备SN
		tokenInfo.setObjId(equipSn);		//例如：当前登陆iPhone的设备对应的硬件设备SN号
		
		//当前APP的终端所有外设信息
		tokenInfo.setPeripher(null);
		
		//当前APP对应iserver的connLink、linkAddress、linkAddress2
		String connLink = "LAN";
		String linkAddress = null;
		// LinkAddress2 carries the port, "80", as text.
		String linkAddress2 = "80";
		
		tokenInfo.setConnLink(connLink);
		tokenInfo.setLinkAddress(linkAddress);
		tokenInfo.setLinkAddress2(linkAddress2);
	}
	
	/**
	 * <B>方法名称：</B>填充当前位置GIS地理信息<BR>
	 * <B>概要说明：</B>APP不需要填充<BR>
	 */
	private static void gatherGisInfo() {
		//位置信息：
		tokenInfo.setGeoInfo(null);
		tokenInfo.setDistrictInfo(null);
	}
}
