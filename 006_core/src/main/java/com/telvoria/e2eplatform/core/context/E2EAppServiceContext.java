/*
 * Builds the shared, static connection context for a server-side process and checks it with a
 * handshake. init replaces the static state it inherits (token, tokenInfo, contextParams,
 * iserverList). It then runs the gather steps in a fixed order and sets the caller's app id, name
 * and version last. The peripheral identity and the iserver SN come from HTTP GETs to a local REST
 * base URL. That URL is built from the e2e.svr.rbsvr-ip, -port and -context properties, which are
 * read once when the class loads. reGatherInfo later refills only the parts that are still blank.
 */
package com.telvoria.e2eplatform.core.context;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.PlatformDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.core.util.SpringUtils;
import com.telvoria.e2eplatform.registerbind.constant.DeviceConstant;
import com.telvoria.e2eplatform.registerbind.constant.TokenConstant;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service服务所在场景上下文信息.
 */
public class E2EAppServiceContext extends E2EContext {
	/**
	 * 日志记录器
	 */
	private static final Logger logger = LoggerFactory.getLogger(E2EAppServiceContext.class);
	
    /**
     * Static initializers run when the class loads. If getApplicationContext() returns null, the
     * chained getEnvironment() throws and class initialization fails. Property changes made after
     * loading are never seen.
     */
    private static String local_rbsvr_ip = SpringUtils.getApplicationContext().getEnvironment().getProperty("e2e.svr.rbsvr-ip");
    private static String local_rbsvr_port = SpringUtils.getApplicationContext().getEnvironment().getProperty("e2e.svr.rbsvr-port");
    private static String local_rbsvr_contextName = SpringUtils.getApplicationContext().getEnvironment().getProperty("e2e.svr.rbsvr-context");
    
	/**
	 * Caches the iserver SN for the life of the JVM. A blank value means it is not yet known, so
	 * getLocalIServerSN asks over HTTP again.
	 */
	private static String localIServerSn = "";
	
	/*********************************** outside access *****************************/
	
	/**
	 * 初始化token.
	 */
	public static void init(String appId, String appName, String appVer) {
		// The state is static, so one call resets the context for every user in the JVM and drops
		// any earlier token.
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
		gatherIServerList();
		
		//获取当前热点服务器信息
		gatherIServerInfo();
		
		//填入APPID
		tokenInfo.setAppId(appId);
		// These three assignments must come after gatherAppInfo, which sets app id, name and
		// version to null. Moved earlier, they would be wiped.
		tokenInfo.setAppName(appName);
		tokenInfo.setAppVer(appVer);
		
		//设置默认屏幕方向
		contextParams.put("screenOrientation", "0");
		
		//A：对token各项状态正确性和有效性验证.
		shakehand();
	}
	
	
	/**
	 * 重新收集token中未填充的信息.
	 */
	public static void reGatherInfo() {
		//验证peripher是否可用
		if(StringUtils.isBlank(tokenInfo.getObjId())){
			// Runs only while objId is blank and does a new HTTP GET each time. A failed lookup
			// leaves objId blank, so the next call tries again.
			gatherPeripherInfo();
		}
		
		//验证iserverList是否正确
		if(iserverList==null || iserverList.isEmpty()) {
			//获取热点服务器信息
			gatherIServerList();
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
		// Account fields are always cleared here. The server context never fills them itself.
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
		//填充AppType: SVR表示服务端
		tokenInfo.setAppType(TokenConstant.AppType.SVR);
		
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
	private static void gatherIServerList() {
		// The IP and port take the same defaults as getLocalIServerRestUrl, where the requests go.
		// getLocalIServerSN may make a blocking HTTP call.
		EquipDTO iserver = new EquipDTO();
		// SDKUtil.httpGet is not wrapped in try here, so its exceptions propagate out of init or
		// reGatherInfo. If the lookup fails, the entry is still added with a blank SN, and
		// reGatherInfo will not rebuild it because the list is no longer empty.
		iserver.setEquipSn(getLocalIServerSN());
		iserver.setIp(StringUtils.defaultIfBlank(local_rbsvr_ip, "127.0.0.1").trim());
		iserver.setPort(StringUtils.defaultIfBlank(local_rbsvr_port, "80").trim());
		iserver.setOnlineStatus("0");
		// Appends without clearing. init supplies a fresh list and reGatherInfo calls this only on
		// an empty one, so normally one entry exists.
		iserverList.add(iserver);
	}
	
    /**
	 * <B>方法名称：</B>填充当前APP与外设之间相关信息<BR>
	 * <B>概要说明：</B>SVR端填充<BR>
	 */
	private static void gatherPeripherInfo() {
		//objType/objId为当前外设设备类型及其号码
        PlatformDTO localIServer = apiToLocalIServerGetLocalIServer();
        //未获取到本地IServer，或其类型既不是"0"也不是"1"
        boolean isNotPlatformAndIServer = ( localIServer == null
                || !StringUtils.equals(localIServer.getEquipType(), DeviceConstant.DeviceType.PLATFORM)
                    && !StringUtils.equals(localIServer.getEquipType(), DeviceConstant.DeviceType.ISERVER));
        // && binds tighter than ||, so a null response short-circuits before getEquipType is
        // called. Otherwise the test is true only when the type matches neither PLATFORM nor
        // ISERVER.
        if(isNotPlatformAndIServer) {	//不能获得时对外设信息赋空
            // All peripheral and link fields are cleared together. The blank objId is what makes
            // reGatherInfo retry this lookup.
            tokenInfo.setObjType(null);
            tokenInfo.setObjId(null);
            tokenInfo.setPeripher(null);
            
            tokenInfo.setConnLink(null);
            tokenInfo.setLinkAddress(null);
            tokenInfo.setLinkAddress2(null);
        } else {
            // objId takes the iserver's own SN. If that SN comes back blank, reGatherInfo will
            // retry.
            tokenInfo.setObjType(localIServer.getEquipType());
            tokenInfo.setObjId(localIServer.getEquipSn());
            
            tokenInfo.setPeripher(null);
            
            // Link values are fixed literals. Changing e2e.svr.rbsvr-port does not change
            // linkAddress2.
            String connLink = "LAN";
            String linkAddress = "localhost";
            String linkAddress2 = "80";
            
            tokenInfo.setConnLink(connLink);
            tokenInfo.setLinkAddress(linkAddress);
            tokenInfo.setLinkAddress2(linkAddress2);
        }
	}
	
	/**
	 * <B>方法名称：</B>填充当前位置GIS地理信息<BR>
	 * <B>概要说明：</B>不需要填充<BR>
	 */
	private static void gatherGisInfo() {
		//位置信息：
		tokenInfo.setGeoInfo(null);
		tokenInfo.setDistrictInfo(null);
	}
	
	/**
	 * <B>方法名称：</B> 从本地iserver中获得本地Iserver.<BR>
	 * @return
	 */
	private static PlatformDTO apiToLocalIServerGetLocalIServer() {
        String actionRestPath = "/platforms/mine";
        String url = getLocalIServerRestUrl() + actionRestPath;
        
        try {
            // The TypeReference keeps the generic argument, so the result is deserialized as a
            // PlatformDTO. Only status "10000" counts as success, and any other status returns
            // null.
            ResponseData responseData = SDKUtil.httpGet(url, null, new TypeReference<ResponseData<PlatformDTO>>() { });
            if (responseData != null && StringUtils.equals(responseData.getStatus(), "10000")){
                return (PlatformDTO)responseData.getResult();
            } else {
                return null;
            }
        } catch(Exception e) {
            // Only the message is logged and the exception is swallowed. init then continues with
            // the peripheral fields cleared instead of failing.
            logger.warn("获取本地IServer失败：" + e.getMessage());
            return null;
        }
	}
	
	
    /**
     * <B>方法名称：</B>获取本地Iserver的SN.<BR>
     * @return
     */
    private static String getLocalIServerSN() {
        // A cache hit skips the HTTP call entirely.
        if (StringUtils.isNotBlank(localIServerSn)){
            return localIServerSn;
        }
        
        String actionRestPath = "/myiserver/sn";
        String url = getLocalIServerRestUrl() + actionRestPath;
        
        //发送到本地IServer...
        ResponseData responseData = SDKUtil.httpGet(url, null, new TypeReference<ResponseData<String>>() { });
        if (responseData != null && StringUtils.equals(responseData.getStatus(), "10000")){
            // If the result is null, the field becomes null. isNotBlank(null) is false, so the
            // next call queries again, and this call returns null.
            localIServerSn = (String)responseData.getResult();
        }
        return localIServerSn;
    }

    
    /**
     * <B>方法名称：</B> 取值当前配置文件的配置值<BR>
     * @return
     */
    private static String getLocalIServerRestUrl() {
        // Each of the three parts falls back on its own, so only the parts that are blank take
        // these defaults.
        String defaultSvrIp = "127.0.0.1";
        String defaultSvrPort = "80";
        String defaultContextName = "rbsvr";
        
        String restUrl;
        if (StringUtils.isNotBlank(local_rbsvr_ip)){
            restUrl = "http://" + local_rbsvr_ip.trim();
        } else {
            restUrl = "http://" + defaultSvrIp;
        }
        if (StringUtils.isNotBlank(local_rbsvr_port)){
            restUrl += ":" + local_rbsvr_port.trim();
        } else {
            restUrl += ":" + defaultSvrPort;
        }
        if (StringUtils.isNotBlank(local_rbsvr_contextName)){
            restUrl += "/" + local_rbsvr_contextName.trim();
        } else {
            restUrl += "/" + defaultContextName;
        }
        
        // There is no trailing slash. The callers append paths that start with "/".
        return restUrl;
    }
    
}
