/*
 * Client for a document service reached over HTTP, which uploads, stores, moves, shares and
 * queries documents and directories. One static base URL, built from host, port and context name,
 * is shared by every method, so getInstance(ip, port, context) must run before any request. Write
 * operations send an E2eDocDTO or a list of them to a path under /docs with the token in the query
 * string. Read operations pass the token and filters through a parameter map to SDKUtil.httpGet.
 * Each method returns the ResponseData that SDKUtil decodes.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

/**
 * 文件管理文档操作SDK接口
 */
public class FileManageSDK {
	
	/**
	 * Static and shared by all callers; null until the configuring getInstance runs, and each
	 * later call to it overwrites the value used by the existing instance.
	 */
	private static String restUrl;
	private static String defaultSvrIP = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "commonsvr";
	/**
	 * Prefix under the context for every path in this class, so each URL has the form restUrl +
	 * "/docs" + method path.
	 */
	private static String rootPath = "/docs";
	
	/**
	 * Only one instance is created; it carries no state of its own, because the URL is held in
	 * static fields.
	 */
	private static FileManageSDK instance;
	
	/**
	 * Returns null if the three-argument getInstance has never been called.
	 */
	public static FileManageSDK getInstance() {
		return instance;
	}
	
	public static synchronized FileManageSDK getInstance(String ip, String port, String context) {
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
		
		// The instance is created once, but restUrl above is rebuilt on every call, so a second
		// call with another host redirects requests from all holders of the instance.
		if(instance == null)
			instance = new FileManageSDK();
		return instance;
	}
	
	/**
	 * 上传文件
	 * @param e2eDocDTO
	 * @return
	 */
	public ResponseData<E2eDocDTO> uploadFile(E2eDocDTO e2eDocDTO, String token) {
		String thisPath = "/upload?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// The anonymous TypeReference keeps the generic type ResponseData<E2eDocDTO>, which
		// Jackson needs to decode the response body.
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 批量上传文件
	 * @param e2eDocDTO
	 * @return
	 */
	public ResponseData<List<E2eDocDTO>> uploadMultiFile(E2eDocDTO e2eDocDTO, String token) {
		String thisPath = "/uploadMulti?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// Sends one E2eDocDTO but decodes the reply as a list, one entry per stored file.
		ResponseData<List<E2eDocDTO>> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<List<E2eDocDTO>>>() {});
		
		return responseData;
	}
	
	/**
	 * 文档入库
	 * @param e2eDocDTO
	 * @return
	 */
	public ResponseData<E2eDocDTO> inboundFile(E2eDocDTO e2eDocDTO, String token) {
		String thisPath = "/inbound?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 批量文档入库
	 * @param e2eDocDTOList
	 * @return
	 */
	public ResponseData<List<E2eDocDTO>> inboundMultiFile(List<E2eDocDTO> e2eDocDTOList, String token) {
		String thisPath = "/inboundMulti?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// The whole list is posted as the request body in one call.
		ResponseData<List<E2eDocDTO>> responseData = SDKUtil.httpPost(url, e2eDocDTOList, null, null, new TypeReference<ResponseData<List<E2eDocDTO>>>() {});
		
		return responseData;
	}
	
	/**
	 * 创建目录
	 * @param docName
	 * @param dirId
	 * @return
	 */
	public ResponseData<E2eDocDTO> createDir(String docName, String dirId, String token) {
		String thisPath = "/dirs/create?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// Only the name and parent directory are set, so every other field of the request DTO
		// keeps its default.
		E2eDocDTO e2eDocDTO = new E2eDocDTO();
		e2eDocDTO.setDocName(docName);
		e2eDocDTO.setDirId(dirId);
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 修改文档
	 * @param docId
	 * @param docName
	 * @return
	 */
	public ResponseData<E2eDocDTO> modifyDoc(String docId, String docName, String token) {
		String thisPath = "/modify?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		E2eDocDTO e2eDocDTO = new E2eDocDTO();
		e2eDocDTO.setDocId(docId);
		e2eDocDTO.setDocName(docName);
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 删除文档
	 * @param docId
	 * @return
	 */
	public ResponseData<E2eDocDTO> deleteDoc(String docId, String docIds, String token) {
		String thisPath = "/delete?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// Both docId and docIds are sent, so one document or several can be named in the same
		// call; the client does not check that either is present.
		E2eDocDTO e2eDocDTO = new E2eDocDTO();
		e2eDocDTO.setDocId(docId);
		e2eDocDTO.setDocIds(docIds);
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 移动文档到指定目录
	 * @param docId
	 * @param dirId
	 * @return
	 */
	public ResponseData<E2eDocDTO> moveDoc(String docId, String docIds, String dirId, String token) {
		String thisPath = "/move?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// Move, share and favorite build the same three-field body and differ only in their path.
		E2eDocDTO e2eDocDTO = new E2eDocDTO();
		e2eDocDTO.setDocId(docId);
		e2eDocDTO.setDocIds(docIds);
		e2eDocDTO.setDirId(dirId);
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 分享文档到指定目录
	 * @param docId
	 * @param dirId 目标目录
	 * @return
	 */
	public ResponseData<E2eDocDTO> shareDoc(String docId, String docIds, String dirId, String token) {
		String thisPath = "/share?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		E2eDocDTO e2eDocDTO = new E2eDocDTO();
		e2eDocDTO.setDocId(docId);
		e2eDocDTO.setDocIds(docIds);
		e2eDocDTO.setDirId(dirId);
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 收藏文档到指定目录
	 * @param docId
	 * @param dirId 目标目录
	 * @return
	 */
	public ResponseData<E2eDocDTO> favoriteDoc(String docId, String docIds, String dirId, String token) {
		String thisPath = "/favorite?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		E2eDocDTO e2eDocDTO = new E2eDocDTO();
		e2eDocDTO.setDocId(docId);
		e2eDocDTO.setDocIds(docIds);
		e2eDocDTO.setDirId(dirId);
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpPost(url, e2eDocDTO, null, null, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 根据查询条件查询符合条件的文档
	 * @param queryParam      查询参数
	 * @param rangeValue      额外参数
	 * @param pageable        分页参数
	 * @return
	 */
	public ResponseData<List<E2eDocDTO>> queryDoc(E2eDocDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
		// An empty path makes the query target the /docs collection itself.
		String thisPath = "";
		String url = restUrl + rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		// putAll runs after the defaults, so a filter key equal to a default key replaces its
		// value.
		params.putAll(this.getQueryParamsMap(queryParam));
		
		ResponseData<List<E2eDocDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<E2eDocDTO>>>() {});
		
		return responseData;
	}
	
	/**
	 * 查询目录中的文档
	 * @param dirId 目录id
	 * @param queryParam      查询参数
	 * @param rangeValue      额外参数
	 * @param pageable        分页参数
	 * @return
	 */
	public ResponseData<List<E2eDocDTO>> queryDocOfDir(String dirId, E2eDocDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
		// dirId is joined into the path as given; a null dirId becomes the text "null", as in
		// ".../docs/null/docs".
		String thisPath = "/"+dirId+"/docs";
		String url = restUrl + rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(this.getQueryParamsMap(queryParam));
		
		ResponseData<List<E2eDocDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<E2eDocDTO>>>() {});
		
		return responseData;
	}
	
	/**
	 * 获取指定对象拥有的文档
	 * @param objectId        对象id
	 * @param queryParam      查询参数
	 * @param rangeValue      额外参数
	 * @param pageable        分页参数
	 * @return
	 */
	public ResponseData<List<E2eDocDTO>> getDocListOfObject(String objectId, E2eDocDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
		// Documents are selected by owner through the path, and queryParam narrows them further.
		String thisPath = "/owner/"+objectId+"/docs";
		String url = restUrl + rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(this.getQueryParamsMap(queryParam));
		
		ResponseData<List<E2eDocDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<E2eDocDTO>>>() {});
		
		return responseData;
	}
	
	/**
	 * 获取指定文档
	 * @param docId 文档id
	 * @return
	 */
	public ResponseData<E2eDocDTO> getDoc(String docId, String token) {
		// The document id forms the last path segment, for example ".../docs/42" for docId "42".
		String thisPath = "/"+docId;
		String url = restUrl + rootPath + thisPath;
		
		// No range or paging applies to a single record, so both are passed as null.
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
		
		ResponseData<E2eDocDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<E2eDocDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 返回文件存储根目录
	 * @return
	 */
	public ResponseData<String> getFileRoot(String token) {
		// The reply is a single string rather than a DTO.
		String thisPath = "/fileroot";
		String url = restUrl + rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
		
		ResponseData<String> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<String>>() {});
		
		return responseData;
	}
	
	/**
	 * Converts the non-blank fields of a query DTO into request parameters whose keys match the
	 * field names.
	 */
	private Map<String, String> getQueryParamsMap(E2eDocDTO e2eDocDTO) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// A null DTO gives an empty map, so callers may pass no filter and still call putAll.
		if(e2eDocDTO == null)
			return queryParams;
		
		// isNotBlank rejects null, "" and whitespace-only values, so a field set to "  " adds no
		// filter.
		if(StringUtils.isNotBlank(e2eDocDTO.getDocId()))
			queryParams.put("docId", e2eDocDTO.getDocId());
		if(StringUtils.isNotBlank(e2eDocDTO.getDocType()))
			queryParams.put("docType", e2eDocDTO.getDocType());
		if(StringUtils.isNotBlank(e2eDocDTO.getDocType1()))
			queryParams.put("docType1", e2eDocDTO.getDocType1());
		if(StringUtils.isNotBlank(e2eDocDTO.getDocType2()))
			queryParams.put("docType2", e2eDocDTO.getDocType2());
		if(StringUtils.isNotBlank(e2eDocDTO.getDocType3()))
			queryParams.put("docType3", e2eDocDTO.getDocType3());
		if(StringUtils.isNotBlank(e2eDocDTO.getDocName()))
			queryParams.put("docName", e2eDocDTO.getDocName());
		if(StringUtils.isNotBlank(e2eDocDTO.getStatus()))
			queryParams.put("status", e2eDocDTO.getStatus());
		if(StringUtils.isNotBlank(e2eDocDTO.getIserverSn()))
			queryParams.put("iserverSn", e2eDocDTO.getIserverSn());
		if(StringUtils.isNotBlank(e2eDocDTO.getAccountId()))
			queryParams.put("accountId", e2eDocDTO.getAccountId());
		if(StringUtils.isNotBlank(e2eDocDTO.getCustomerId()))
			queryParams.put("customerId", e2eDocDTO.getCustomerId());
		if(StringUtils.isNotBlank(e2eDocDTO.getCustomerName()))
			queryParams.put("customerName", e2eDocDTO.getCustomerName());
		if(StringUtils.isNotBlank(e2eDocDTO.getOrganId()))
			queryParams.put("organId", e2eDocDTO.getOrganId());
		if(StringUtils.isNotBlank(e2eDocDTO.getOrganName()))
			queryParams.put("organName", e2eDocDTO.getOrganName());
		if(StringUtils.isNotBlank(e2eDocDTO.getObjectType()))
			queryParams.put("objectType", e2eDocDTO.getObjectType());
		if(StringUtils.isNotBlank(e2eDocDTO.getObjectId()))
			queryParams.put("objectId", e2eDocDTO.getObjectId());
		if(StringUtils.isNotBlank(e2eDocDTO.getObjectName()))
			queryParams.put("objectName", e2eDocDTO.getObjectName());
		
		return queryParams;
	}
}
