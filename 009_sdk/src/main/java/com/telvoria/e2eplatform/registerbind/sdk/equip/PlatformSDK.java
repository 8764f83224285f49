/*
 * Client for the platform REST resources of a register-bind server. A synchronized factory builds
 * one shared base URL from host, port and context. Each instance method then appends a resource
 * path and merges SDKUtil's default token, range and paging parameters with optional filters. It
 * issues an HTTP GET whose JSON body is read into a typed ResponseData. The base URL is static, so
 * every call to the configuring factory changes where all later requests go, and that call must
 * run once before any request is made.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.PlatformDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class PlatformSDK {

	/**
	 * Shared base URL, null until getInstance(ip, port, context) first runs; rootPath and each
	 * method's own path are appended to it.
	 */
	private static String restUrl;
	private static String defaultSvrIp="127.0.0.1";
	private static String defaultSvrPort="80";
	private static String defaultContextName="rbsvr";
	private static String rootPath = "/platforms";

	private static PlatformSDK instance;

	/**
	 * Returns the singleton as last created, or null if the configuring overload has never been
	 * called.
	 */
	public static PlatformSDK getInstance() {
		return instance;
	}

	public static synchronized PlatformSDK getInstance(String ip,String port,String context) {
		if(ip!=null && ip.trim().length()>0)
			restUrl = "http://"+ip.trim();
		else
			restUrl = "http://"+defaultSvrIp;
		if(port!=null && port.trim().length()>0)
			restUrl += ":"+port.trim();
		else
			restUrl += ":"+defaultSvrPort;
		if(context!=null && context.trim().length()>0)
			restUrl += "/"+context.trim();
		else
			restUrl += "/"+defaultContextName;

		// Only the first call creates the object; later calls just replace the shared URL.
		if (instance == null) {
			instance = new PlatformSDK();
		}

		return instance;
	}

    public ResponseData<List<PlatformDTO>> queryPlatform(PlatformDTO queryParams,
                                                         ConditionRangeValue rangeValue, Pageable pageable, String token){
        String thisPath = "";
        String url = restUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,rangeValue,pageable);
        Map<String, String> qParams = getQueryParamsMap(queryParams);
        // Filters are merged after the defaults, so a filter key equal to a default key replaces
        // that default entry.
        params.putAll(qParams);

        ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<PlatformDTO>>>(){});
        return responseData;
    }

    public ResponseData<PlatformDTO> getRootPlatform(String token) {
		String thisPath = "/root";
		String url = restUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

		ResponseData responseData = SDKUtil.httpGet(url,params, new TypeReference<ResponseData<PlatformDTO>>() {});
		return responseData;
	}

	public ResponseData<PlatformDTO> getPlatform(String platformId, String token){
		// The id is placed in the path as given; a null id becomes the text null.
		String thisPath = "/"+platformId;
		String url = restUrl + rootPath+thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

		ResponseData responseData = SDKUtil.httpGet(url,params, new TypeReference<ResponseData<PlatformDTO>>() {});
		return responseData;
	}

    public ResponseData<PlatformDTO> getParentPlatform(String platformId, String token) {
        String thisPath = "/"+platformId+"/parent";
        String url = restUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

        ResponseData responseData = SDKUtil.httpGet(url,params, new TypeReference<ResponseData<PlatformDTO>>() {});
        return responseData;
    }

	/**
	 * Copies only non-blank filter fields, so null, empty or whitespace-only values send no
	 * parameter; a null DTO yields an empty map.
	 */
	Map<String, String> getQueryParamsMap(PlatformDTO queryParams) {
		Map<String, String> params = new HashMap<String, String>();
		if (queryParams == null) return params;
		if (StringUtils.isNotBlank(queryParams.getEquipType())) params.put("equipType",queryParams.getEquipType());
		if (StringUtils.isNotBlank(queryParams.getModelCode())) params.put("modelCode",queryParams.getModelCode());
		if (StringUtils.isNotBlank(queryParams.getModelName())) params.put("modelName",queryParams.getModelName());
		if (StringUtils.isNotBlank(queryParams.getMversionCode())) params.put("mversionCode",queryParams.getMversionCode());
		if (StringUtils.isNotBlank(queryParams.getMversionName())) params.put("mversionName",queryParams.getMversionName());
		if (StringUtils.isNotBlank(queryParams.getEquipSn())) params.put("equipSn",queryParams.getEquipSn());
		if (StringUtils.isNotBlank(queryParams.getPlatformLevel())) params.put("platformLevel",queryParams.getPlatformLevel());
		if (StringUtils.isNotBlank(queryParams.getIntro())) params.put("intro",queryParams.getIntro());
		if (StringUtils.isNotBlank(queryParams.getName())) params.put("name",queryParams.getName());
		return params;
	}

	
}
