/*
 * Client for the server's /equips endpoints, covering device lookup and the produce, deliver,
 * inbound, outbound, distribute, deploy and app-install steps. The three-argument getInstance
 * assembles the shared base URL and creates the single instance on first use. Every request method
 * joins that URL, /equips and its own path. Lookups are GETs whose parameter map comes from
 * SDKUtil.getDefaultParamMap plus the getQueryParamsMap filters, while workflow steps POST a body,
 * or none, with the token in the query string.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.dto.equip.PackCodeDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class DeviceInfoSDK {

	private static String restUrl ;
	private static String defaultSvrIp = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "rbsvr";
	private static String rootPath = "/equips";
	
	//Singleton
	private static DeviceInfoSDK instance = null;

	/**
	 * Returns null until the three-argument overload has been called.
	 */
	public static DeviceInfoSDK getInstance(){
		return instance;
	}
	
	/**
	 * Each argument is trimmed, and a null or whitespace-only value takes the default above. The
	 * instance is created only once, but restUrl is rebuilt on every call.
	 */
	public static synchronized DeviceInfoSDK getInstance(String ip, String port, String context){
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
			instance = new DeviceInfoSDK();
		}
		return instance;
	}

	
	public ResponseData<List<EquipDTO>> queryEquip(EquipDTO queryParams, Pageable pageable, String token) {
		String thisPath = "";
		String url = restUrl +rootPath+thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
		// putAll runs after the default map is built, so a filter key that matches a default key
		// replaces that value.
		params.putAll(this.getQueryParamsMap(queryParams));
		
		ResponseData responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<EquipDTO>> >(){});
		
		return responseData;
	}
	
	public ResponseData<EquipDTO> getEquip(String equipSn, String token) {
		// equipSn becomes a path segment, so "SN1" gives .../equips/SN1. The token travels in the
		// GET parameter map rather than the URL.
		String thisPath = "/"+equipSn;
		String url = restUrl +rootPath+thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
		ResponseData responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<EquipDTO>>(){});
		
		return responseData;
	}
	
	public ResponseData<List<Map>> getAppInstallProgressOfDevice(EquipDTO equipDTO, String token) {
		String thisPath = "/appinstallprogress";
		String url = restUrl +rootPath+thisPath;
		
		// Unlike queryEquip, this passes null for the paging argument. The filters come from the
		// same EquipDTO mapping.
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
		params.putAll(this.getQueryParamsMap(equipDTO));
		
		ResponseData responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<Map>>>(){});
		
		return responseData;
	}

	public ResponseData applyProduce(List<EquipDTO> equipDTOList, String token) {
		// Produce steps: apply sends the device list as the body, while approve and confirm below
		// post a null body and are identified by the token alone.
		String thisPath = "/produce/apply?token="+token;
		String url = restUrl +rootPath+thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipDTOList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData approveProduce(String token) {
		String thisPath = "/produce/approve?token="+token;
		String url = restUrl +rootPath+thisPath;
		// The TypeReference here is raw ResponseData, so the reply has no declared data type.
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData confirmProduce(String token) {
		String thisPath = "/produce/confirm?token="+token;
		String url = restUrl +rootPath+thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData applyDeliver(List<PackCodeDTO> packCodeDTOList, String token) {
		// Deliver steps send pack codes at apply and tally, while approve, logistics and confirm
		// post no body.
		String thisPath = "/deliver/apply?token="+token;
		String url = restUrl +rootPath+thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, packCodeDTOList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData approveDeliver(String token) {
		String thisPath = "/deliver/approve?token="+token;
		String url = restUrl +rootPath+thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData tallyDeliver(List<PackCodeDTO> packCodeDTOList, String token) {
		String thisPath = "/deliver/tally?token="+token;
		String url = restUrl +rootPath+thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, packCodeDTOList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData logisticsDeliver(String token) {
		String thisPath = "/deliver/logistics?token="+token;
		String url = restUrl +rootPath+thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData confirmDeliver(String token) {
		String thisPath = "/deliver/confirm?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData applyInbound(List<String> codeList, String token) {
		// Inbound and outbound steps send plain code strings, except confirmOutbound, which sends
		// PackCodeDTO objects.
		String thisPath = "/inbound/apply?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, codeList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData approveInbound(String token) {
		String thisPath = "/inbound/approve?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData tallyInbound(List<String> codeList, String token) {
		String thisPath = "/inbound/tally?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, codeList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	/**
	 * Confirm still sends the code list, unlike the approve step, which posts nothing.
	 */
	public ResponseData confirmInbound(List<String> codeList, String token) {
		String thisPath = "/inbound/confirm?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, codeList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData applyOutbound(List<String> codeList, String token) {
		String thisPath = "/outbound/apply?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, codeList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData approveOutbound(String token) {
		String thisPath = "/outbound/approve?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData tallyOutbound(List<String> codeList, String token) {
		String thisPath = "/outbound/tally?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, codeList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData confirmOutbound(List<PackCodeDTO> packCodeDTOList, String token) {
		String thisPath = "/outbound/confirm?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, packCodeDTOList, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData confirmDistribute(YoupieDTO youpieDTO, String token) {
		// Both distribute calls post the same YoupieDTO shape and differ only in the path segment.
		String thisPath = "/distribute/confirm?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, youpieDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData applyDistribute(YoupieDTO youpieDTO, String token) {
		String thisPath = "/distribute/apply?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, youpieDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData verifyDeploy(String token) {
		// Verify posts no body, while applyDeploy below sends an IServerDTO.
		String thisPath = "/deploy/verify?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, null, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData applyDeploy(IServerDTO iServerDTO, String token) {
		String thisPath = "/deploy/apply?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, iServerDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData installApp(EquipDTO equipDTO, String token) {
		// Install lives under /init rather than a workflow step path and posts the whole EquipDTO.
		String thisPath = "/init/installapp?token="+token;
		String url = restUrl +rootPath+ thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	/**
	 * Builds the filter parameters for the GET calls. A null input returns an empty HashMap, so
	 * putAll at the call sites still runs. String fields that are null, empty or whitespace-only
	 * are left out rather than sent empty.
	 */
	Map<String,String> getQueryParamsMap(EquipDTO queryParams){
		Map<String,String> params = new HashMap<String, String>();
		
		if(queryParams == null) return params;

		if(StringUtils.isNotBlank(queryParams.getEquipType())) params.put("equipType", queryParams.getEquipType());
		if(StringUtils.isNotBlank(queryParams.getModelCode())) params.put("modelCode", queryParams.getModelCode());
		if(StringUtils.isNotBlank(queryParams.getModelName())) params.put("modelName", queryParams.getModelName());
		if(StringUtils.isNotBlank(queryParams.getMversionCode())) params.put("mversionCode", queryParams.getMversionCode());
		if(StringUtils.isNotBlank(queryParams.getMversionName())) params.put("mversionName", queryParams.getMversionName());
		if(StringUtils.isNotBlank(queryParams.getEquipSn())) params.put("equipSn", queryParams.getEquipSn());
		// selected ids are sent as one comma-separated value
		String selIds = "";
		// Example: ids ["a", "", "b"]. "a" starts the string, the empty id adds neither comma nor
		// text, and "b" adds ",b", giving "a,b". Checking both sides keeps empty ids from leaving
		// leading or doubled commas.
		if(queryParams.getSelIds() != null && queryParams.getSelIds().size() > 0){
			for(String selId : queryParams.getSelIds()){
				if(StringUtils.isNotEmpty(selIds) && StringUtils.isNotEmpty(selId)) selIds = selIds.concat(",");
				selIds = selIds.concat(selId);
			}
			// A list of only empty ids yields a blank string, so no selIds entry is sent.
			if(StringUtils.isNotBlank(selIds)) params.put("selIds", selIds);
		}
		
		return params;
	}
	
	
}
