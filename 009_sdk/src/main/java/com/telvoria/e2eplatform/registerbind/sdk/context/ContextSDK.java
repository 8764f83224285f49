/*
 * Client for the server's /context endpoints. The three-argument getInstance builds a shared base
 * URL from host, port and context name. Each call method then appends /context and its own path,
 * POSTs a ConnectionInfoDTO through SDKUtil.httpPost, and decodes the reply as
 * ResponseData<ConnectionInfoDTO>.
 */
package com.telvoria.e2eplatform.registerbind.sdk.context;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

public class ContextSDK {

	private static String restUrl ;
	private static String defaultSvrIp = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "rbsvr";
	private static String rootPath = "/context";
	
	//Singleton
	private static ContextSDK instance = null;

	/**
	 * Returns null until the three-argument overload has run at least once.
	 */
	public static ContextSDK getInstance(){
		return instance;
	}
	
	public static synchronized ContextSDK getInstance(String ip, String port, String context){
		if( ip != null && ip.trim().length() > 0 ){
			restUrl = "http://"+ip.trim();
		}else{
			restUrl = "http://"+defaultSvrIp;
		}
		if( port != null && port.trim().length() > 0 ){
			restUrl += ":"+port.trim();
		}else{
			restUrl += ":"+defaultSvrPort;
		}
		if( context != null && context.trim().length() > 0 ){
			restUrl += "/"+context.trim();
		}else{
			restUrl += "/"+defaultContextName;
		}
		
		if(instance == null){
			instance = new ContextSDK();
		}
		return instance;
	}

	
	public ResponseData<ConnectionInfoDTO> shakehand(ConnectionInfoDTO contextInfo){
		String thisPath = "/shakehand?token=";
		String url = restUrl + rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, contextInfo, null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}
	
	public ResponseData<ConnectionInfoDTO> authUser(ConnectionInfoDTO paramObj, String token) {
		// The token is joined into the query string as given, and paramObj goes in the request
		// body.
		String thisPath = "/authUser?token="+token;
		String url = restUrl + rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, paramObj, null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}

	public ResponseData<ConnectionInfoDTO> chooseOrgan(ConnectionInfoDTO paramObj, String token) {
		String thisPath = "/chooseOrgan?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, paramObj, null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}
	
	
	
}
