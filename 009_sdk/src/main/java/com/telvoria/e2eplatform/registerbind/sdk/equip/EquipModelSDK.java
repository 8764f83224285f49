/*
 * Client for equipment models and their versions, reached directly under the context path because
 * rootPath is empty. The three-argument getInstance builds the shared base URL and creates the
 * single instance, and the request methods add /equipmodels or /equipmodelvers paths. Queries and
 * single lookups are GETs whose parameters come from SDKUtil.getDefaultParamMap plus one of the
 * two getQueryParamsMap overloads. Create, confirm and modify are POSTs that carry the DTO, with
 * the token in the query string.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelVerDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class EquipModelSDK {

	private static String restUrl ;
	private static String defaultSvrIp = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "rbsvr";
	private static String rootPath = "";
	
	//Singleton
	private static EquipModelSDK instance = null;
	
	/**
	 * Null until the configuring overload has been called.
	 */
	public static EquipModelSDK getInstance(){
		return instance;
	}
	
	/**
	 * Arguments are trimmed and null or blank ones take the defaults. restUrl is rebuilt on each
	 * call while the existing instance is kept.
	 */
	public static synchronized EquipModelSDK getInstance(String ip, String port, String context){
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
			instance = new EquipModelSDK();
		}
		return instance;
	}

	
	
	//设备型号
	public ResponseData<List<EquipModelDTO>> queryEquipModel(EquipModelDTO queryParams, Pageable pageable, String token){
		String thisPath = "/equipmodels";
		String url = restUrl +rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
		// The EquipModelDTO overload is chosen here by the argument's static type.
		params.putAll(this.getQueryParamsMap(queryParams));
		
		ResponseData responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<EquipModelDTO>>>(){});
		
		return responseData;
	}
	
	public ResponseData<EquipModelDTO> getEquipModel(String modelId, String token){
		// modelId becomes a path segment, so "M1" gives .../equipmodels/M1.
		String thisPath = "/equipmodels/" + modelId;
		String url = restUrl +rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
		
		ResponseData responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<EquipModelDTO>>(){});
		
		return responseData;
	}
	
	public ResponseData<List<EquipModelVerDTO>> queryEquipModelVerOfEquipModel(String modelId, EquipModelVerDTO queryParams, Pageable pageable, String token){
		// Versions of one model are listed under that model's path, e.g.
		// .../equipmodels/M1/equipmodelvers. The EquipModelVerDTO overload supplies the filters,
		// so a modelId filter may also be sent beside the one in the path.
		String thisPath = "/equipmodels/" + modelId +"/equipmodelvers";
		String url = restUrl +rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
		params.putAll(this.getQueryParamsMap(queryParams));
		ResponseData responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<EquipModelVerDTO>>>(){});
		
		return responseData;
	}
	
	public ResponseData<EquipModelVerDTO> getEquipModelVer(String mversionId, String token){
		// A single version is fetched by its own id under /equipmodelvers, not under its model.
		String thisPath = "/equipmodelvers/" + mversionId;
		String url = restUrl +rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
		
		ResponseData responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<EquipModelVerDTO>>(){});
		
		return responseData;
	}
	
	public ResponseData createEquipModel(EquipModelDTO equipModelDTO, String token){
		// Model writes post the DTO with the token in the URL, and create, confirm and modify
		// differ only in the last path segment.
		String thisPath = "/equipmodels/create?token="+token;
		String url = restUrl +rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipModelDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}

	public ResponseData<EquipModelDTO> confirmEquipModel(EquipModelDTO equipModelDTO, String token) {
		String thisPath = "/equipmodels/confirm?token="+token;
		String url = restUrl +rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipModelDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData modifyEquipModel(EquipModelDTO equipModelDTO, String token) {
		String thisPath = "/equipmodels/modify?token="+token;
		String url = restUrl +rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipModelDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData createEquipModelVer(EquipModelVerDTO equipModelVerDTO, String token) {
		// Version writes follow the same pattern as the model writes, under /equipmodelvers.
		String thisPath = "/equipmodelvers/create?token="+token;
		String url = restUrl +rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipModelVerDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData confirmEquipModelVer(EquipModelVerDTO equipModelVerDTO, String token) {
		String thisPath = "/equipmodelvers/confirm?token="+token;
		String url = restUrl +rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipModelVerDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	public ResponseData modifyEquipModelVer(EquipModelVerDTO equipModelVerDTO, String token) {
		String thisPath = "/equipmodelvers/modify?token="+token;
		String url = restUrl +rootPath + thisPath;
		ResponseData responseData = SDKUtil.httpPost( url, equipModelVerDTO, null, null, new TypeReference<ResponseData>(){});
		return responseData;
	}
	
	/**
	 * Model filters: null input gives an empty map and blank fields are omitted. The type filter
	 * is sent as equipmentType, whereas DeviceInfoSDK sends equipType.
	 */
	Map<String, String> getQueryParamsMap(EquipModelDTO queryParams){
		Map<String,String> params = new HashMap<String, String>();
		
		if(queryParams == null) return params;
		
		if(StringUtils.isNotBlank(queryParams.getEquipmentType())) params.put("equipmentType", queryParams.getEquipmentType());
		if(StringUtils.isNotBlank(queryParams.getModelCode())) params.put("modelCode", queryParams.getModelCode());
		if(StringUtils.isNotBlank(queryParams.getModelName())) params.put("modelName", queryParams.getModelName());
		if(StringUtils.isNotBlank(queryParams.getModelStatus())) params.put("modelStatus", queryParams.getModelStatus());
		
		return params;
	}
	
	/**
	 * Version filters cover model id, code and name, equipment type, version code and name, and
	 * version status. Each is added only when not blank.
	 */
	Map<String, String> getQueryParamsMap(EquipModelVerDTO queryParams) {
		Map<String,String> params = new HashMap<String, String>();
		
		if(queryParams == null) return params;
		
		if(StringUtils.isNotBlank(queryParams.getModelId())) params.put("modelId", queryParams.getModelId());
		if(StringUtils.isNotBlank(queryParams.getModelCode())) params.put("modelCode", queryParams.getModelCode());
		if(StringUtils.isNotBlank(queryParams.getModelName())) params.put("modelName", queryParams.getModelName());
		
		if(StringUtils.isNotBlank(queryParams.getEquipmentType())) params.put("equipmentType", queryParams.getEquipmentType());
		if(StringUtils.isNotBlank(queryParams.getMversionCode())) params.put("mversionCode", queryParams.getMversionCode());
		if(StringUtils.isNotBlank(queryParams.getMversionName())) params.put("mversionName", queryParams.getMversionName());

		if(StringUtils.isNotBlank(queryParams.getMversionStatus())) params.put("mversionStatus", queryParams.getMversionStatus());
		
		return params;
	}
	
}
