/*
 * Client for IPC monitoring endpoints under /ipcs/monitor. A synchronized factory builds a static
 * base URL. Static query methods list IPCs for an iserver, a customer or an account, fetch those
 * lists as trees, read one IPC by id, and post IPC settings. The request methods are static yet
 * read the URL set by getInstance(ip, port, context), so that call must come first; without it,
 * URLs start with the text null.
 */
package com.telvoria.e2eplatform.registerbind.sdk.ipc;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.E2EBaseObject;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

public class IpcMonitorSDK {
	/**
	 * Written only by the configuring getInstance, which replaces it on every call.
	 */
	private static String restSvrUrl;
	private static String defaultSvrIp="127.0.0.1";
	private static String defaultSvrPort="80";
	private static String defaultContextName="rbsvr";
	private static String rootPath = "/ipcs/monitor";
	
	private static IpcMonitorSDK instance;
	public static IpcMonitorSDK getInstance() {
		return instance;
	}
	public static synchronized IpcMonitorSDK getInstance(String ip,String port,String context) {
		if(ip!=null && ip.trim().length()>0)
			restSvrUrl = "http://"+ip.trim();
		else
			restSvrUrl = "http://" +defaultSvrIp;
		if(port!=null && port.trim().length()>0)
			restSvrUrl += ":"+port.trim();
		else
			restSvrUrl += ":" +defaultSvrPort;
		if(context!=null && context.trim().length()>0)
			restSvrUrl += "/"+context.trim();
		else
			restSvrUrl += "/" +defaultContextName;

		if (instance == null) {
			instance = new IpcMonitorSDK();
		}

		return instance;
	}

	/**
	 * Range and paging go to SDKUtil's default map together with the token; no other filters are
	 * sent.
	 */
	public static ResponseData<List<PeripherDTO>> queryIpcOfIServer(ConditionRangeValue conditionRangeValue, Pageable pageable, String token){
		String thisPath = "/iserver/ipcs";
		String url = restSvrUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,conditionRangeValue,pageable);

		ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<PeripherDTO>>>(){});
		return responseData;
	}
	public static ResponseData<List<PeripherDTO>> queryIpcOfCustomer(ConditionRangeValue conditionRangeValue, Pageable pageable, String token){
		String thisPath = "/bo/ipcs";
		String url = restSvrUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,conditionRangeValue,pageable);

		ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<PeripherDTO>>>(){});
		return responseData;
	}
	/**
	 * Tree queries take no range or paging, so only the default map built from the token is sent.
	 */
	public static ResponseData<List<E2EBaseObject>> queryIpcTreeOfCustomer(String token){
		String thisPath = "/bo/ipcs/tree";
		String url = restSvrUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

		ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<E2EBaseObject>>>(){});
		return responseData;
	}
	public static ResponseData<List<PeripherDTO>> queryIpcOfAccount(ConditionRangeValue conditionRangeValue, Pageable pageable, String token){
		String thisPath = "/account/ipcs";
		String url = restSvrUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,conditionRangeValue,pageable);

		ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<PeripherDTO>>>(){});
		return responseData;
	}
	public static ResponseData<List<E2EBaseObject>> queryIpcTreeOfAccount(String token){
		String thisPath = "/account/ipcs/tree";
		String url = restSvrUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

		ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<E2EBaseObject>>>(){});
		return responseData;
	}
	
	/**
	 * Overload fetching a single IPC by id from /ipcs/monitor/{ipcId}; the id is inserted into the
	 * path as given.
	 */
	public static ResponseData<PeripherDTO> queryIpcOfIServer(String ipcId, String token){
		String thisPath = "/"+ipcId;
		String url = restSvrUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

		ResponseData responseData = SDKUtil.httpGet(url,params, new TypeReference<ResponseData<PeripherDTO>>() {});
		return responseData;
	}

	public static ResponseData setting(PeripherDTO peripherDTO, String token) {
		// Unlike the GET methods, this one appends the token to the URL's query string rather than
		// passing it to getDefaultParamMap.
		String thisPath = "/setting"+"?token="+token;
		String url = restSvrUrl + rootPath+thisPath;

		// The raw ResponseData type reference gives the payload no declared element type, unlike
		// the other methods.
		ResponseData responseData = SDKUtil.httpPost(url,peripherDTO,null,null,new TypeReference<ResponseData>() {});
		return responseData;
	}
}
