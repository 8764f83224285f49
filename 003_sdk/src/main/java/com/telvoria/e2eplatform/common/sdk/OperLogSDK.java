/*
 * Client for an operation log service that queries log entries and records a log before and after
 * an action. A static base URL built by getInstance(ip, port, context) and the /operlogs root
 * prefix every request, so that method must be called first. The pre and post methods post the
 * same DTO type to different paths.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.e2eplatform.common.dto.OperlogDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * 操作日志管理
 */
public class OperLogSDK {
	
	/**
	 * Shared by all callers and rebuilt on each configuring call; null before the first one.
	 */
	private static String restUrl;
	private static String defaultSvrIP = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "commonsvr";
	private static String rootPath = "/operlogs";
	
	private static OperLogSDK instance;
	
	public static OperLogSDK getInstance() {
		return instance;
	}
	
	/**
	 * Host, port and context default separately when blank, so only the blank parts are replaced.
	 */
	public static synchronized OperLogSDK getInstance(String ip, String port, String context) {
		if(ip != null && ip.trim().length() > 0)
			restUrl = "http://" + ip.trim();
		else
			restUrl = "http://" + defaultSvrIP;
		if(port != null && port.trim().length() > 0)
			restUrl = restUrl + ":" + port.trim();
		else
			restUrl = restUrl + ":" + defaultSvrPort;
		if(context != null && context.trim().length() > 0)
			restUrl = restUrl + "/" + context.trim();
		else
			restUrl = restUrl + "/" + defaultContextName;
		
		if(instance == null)
			instance = new OperLogSDK();
		return instance;
	}
	
	/**
	 * 查询操作日志信息
	 * @param queryParam      查询参数
	 * @param pageable        分页参数
	 * @return
	 */
	public ResponseData<List<OperlogDTO>> queryOperlog(OperlogDTO queryParam, Pageable pageable, String token) {
		String thisPath = "";
		String url = restUrl + rootPath + thisPath;
		
		// No range value is sent, only the token and paging.
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
		// queryParam must not be null; actionUrl and status are put even when they are null.
		params.put("actionUrl", queryParam.getActionUrl());
		params.put("status", queryParam.getStatus());
		
		ResponseData<List<OperlogDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OperlogDTO>>>() {});
		return responseData;
	}
	
	/**
	 * 提交操作前的日志
	 * @param appData 
	 * @return 
	 */
	public ResponseData<OperlogDTO> preaction(OperlogDTO appData, String token) {
		// Paired with postaction by the caller; this class does not enforce that order.
		String thisPath = "/preaction?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		ResponseData<OperlogDTO> responseData = SDKUtil.httpPost(url, appData, null, null, new TypeReference<ResponseData<OperlogDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 提交操作后的日志
	 * @param appData 
	 * @return 
	 */
	public ResponseData<OperlogDTO> postaction(OperlogDTO appData, String token) {
		String thisPath = "/postaction?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		ResponseData<OperlogDTO> responseData = SDKUtil.httpPost(url, appData, null, null, new TypeReference<ResponseData<OperlogDTO>>() {});
		
		return responseData;
	}
}
