/*
 * Client for a notice message service, which queries messages and sends one or many messages over
 * HTTP. It shares the configuration pattern of the other SDK classes: a static base URL, rebuilt
 * by each call to getInstance(ip, port, context), holds host, port and context, and the paths sit
 * under /noticemsgs. The string form of send only builds a NoticeMsgDTO and hands it to the DTO
 * form.
 */
package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.e2eplatform.common.dto.NoticeMsgDTO;
import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * 消息中心接口
 */
public class NoticeMsgSDK {
	
	/**
	 * Null until the configuring getInstance runs; every call to it overwrites this for all users
	 * of the instance.
	 */
	private static String restUrl;
	private static String defaultSvrIP = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "commonsvr";
	private static String rootPath = "/noticemsgs";
	
	private static NoticeMsgSDK instance;
	
	/**
	 * Returns null if the three-argument getInstance has not yet been called.
	 */
	public static NoticeMsgSDK getInstance() {
		return instance;
	}
	
	public static synchronized NoticeMsgSDK getInstance(String ip, String port, String context) {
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
			instance = new NoticeMsgSDK();
		return instance;
	}
	
	/**
	 * 根据查询条件查询符合条件的通知消息记录
	 * @param queryParam      查询参数
	 * @param rangeValue      额外参数
	 * @param pageable        分页参数
	 * @return
	 */
	public ResponseData<List<NoticeMsgDTO>> queryNoticeMsg(NoticeMsgDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
		String thisPath = "";
		String url = restUrl + rootPath + thisPath;
		
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		// queryParam must not be null, because it is dereferenced here; the three values are put
		// even when null, with no blank filtering.
		params.put("receiverType", queryParam.getReceiverType());
		params.put("msgContent", queryParam.getMsgContent());
		params.put("status", queryParam.getStatus());
		
		ResponseData<List<NoticeMsgDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<NoticeMsgDTO>>>() {});
		return responseData;
	}
	
	/**
	 * 发送通知消息
	 * @param appData 
	 * @return 
	 */
	public ResponseData<NoticeMsgDTO> send(NoticeMsgDTO appData, String token) {
		String thisPath = "/send?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// The token travels in the URL and the DTO is the request body.
		ResponseData<NoticeMsgDTO> responseData = SDKUtil.httpPost(url, appData, null, null, new TypeReference<ResponseData<NoticeMsgDTO>>() {});
		
		return responseData;
	}
	
	/**
	 * 发送通知消息
	 * @param receiverId      接收人id
	 * @param receiverType    接收人类型
	 * @param msgContent      消息内容
	 * @return 
	 */
	public ResponseData<NoticeMsgDTO> send(String receiverType, String receiverId, String msgContent, String token) {
		// Only the receiver and content are set; the other DTO fields keep their defaults.
		NoticeMsgDTO appData = new NoticeMsgDTO();
		appData.setReceiverType(receiverType);
		appData.setReceiverId(receiverId);
		appData.setMsgContent(msgContent);
		
		return send(appData, token);
	}
	
	/**
	 * 批量发送通知消息
	 * @param appData 
	 * @return 
	 */
	public ResponseData<List<NoticeMsgDTO>> sendBatch(List<NoticeMsgDTO> appData, String token) {
		String thisPath = "/sendbatch?token="+token;
		String url = restUrl + rootPath + thisPath;
		
		// The list is posted in one request, and the reply is decoded as a list.
		ResponseData<List<NoticeMsgDTO>> responseData = SDKUtil.httpPost(url, appData, null, null, new TypeReference<ResponseData<List<NoticeMsgDTO>>>() {});
		
		return responseData;
	}
}
