/*
 * Builds HTTP GET requests against a content service and returns its decoded responses. A caller
 * first runs the three-argument getInstance, which fixes the static base URL. Each query method
 * then appends rootPath and its own sub-path to that URL. It merges the default token, range and
 * paging parameters from SDKUtil with filter fields taken from a query DTO by the matching
 * getQueryParamsMap overload. It hands that map to SDKUtil.httpGet with a TypeReference that sets
 * the shape of the data in the result. Every instance reads the same static URL, so the latest
 * configuring call governs all later requests.
 */
package com.telvoria.e2eplatform.registerbind.sdk;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.telvoria.e2eplatform.core.dto.ucl.UclDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class ContentObjectSDK {

	/**
	 * Base of every request, made of scheme, host, port and context; set only by the
	 * three-argument getInstance and rebuilt on each of its calls.
	 */
	private static String restUrl;
	private static String defaultSvrIp = "127.0.0.1";
	private static String defaultSvrPort = "8080";
	private static String defaultContextName = "rbsvr";
	private static String rootPath = "/contents";

	/**
	 * Created at most once, on the first configuring call, and shared from then on.
	 */
	private static ContentObjectSDK instance;

	/**
	 * Returns null until the three-argument overload has created the instance; it never touches
	 * the URL.
	 */
	public static ContentObjectSDK getInstance(){
		return instance;
	}

	public static synchronized ContentObjectSDK getInstance(String ip, String port, String context){
		if(ip != null && ip.trim().length()>0) {
			restUrl = "http://" + ip.trim();
		} else {
			restUrl = "http://" + defaultSvrIp;
		}
		if(port != null && port.trim().length()>0) {
			restUrl += ":"+port.trim();
		} else {
			restUrl += ":"+defaultSvrPort;
		}
		if(context != null && context.trim().length()>0) {
			restUrl += "/"+context.trim();
		} else {
			restUrl += "/"+defaultContextName;
		}

		// Only the first call constructs the object; later calls keep it and change only the
		// shared URL.
		if(instance==null) instance = new ContentObjectSDK();

		return instance;

	}


    /**
     * Lists content from the root path itself, because the empty sub-path leaves the URL as base
     * plus /contents. The filter map is added after the defaults, so a key present in both takes
     * the filter's value.
     */
    public ResponseData<List<BindElementDTO>> queryContent(BindElementDTO queryParams
            , ConditionRangeValue rangeValue, Pageable pageable
            , String token) {

        String thisPath = "";
        String url = restUrl + rootPath + thisPath;

        Map<String,String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<BindElementDTO>>>() {});

        return responseData;

    }


    /**
     * Fetches one content item, with objType and objId concatenated into the path as given. Range
     * and paging are passed as null, so only the token default is sent.
     */
    public ResponseData<BindElementDTO> getContent(String objType, String objId
            , String token) {

        String thisPath = "/"+objType+"/"+objId+"";
        String url = restUrl + rootPath + thisPath;

        Map<String,String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<BindElementDTO>>() {});

        return responseData;

    }


    /**
     * Uses the same path as getContent with /creator appended, and decodes the data as an account
     * rather than a content element.
     */
    public ResponseData<AccountDTO> getCreatorOfContent(String objType, String objId
            , String token) {

        String thisPath = "/"+objType+"/"+objId+"/creator";
        String url = restUrl + rootPath + thisPath;


        Map<String,String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<AccountDTO>>() {});

        return responseData;

    }


    /**
     * Thingblock filters add only the non-blank type and name fields on top of the range and
     * paging defaults.
     */
    public ResponseData<List<ThingblockDTO>> getTcInstanceListOfContent(String objType, String objId
            , ThingblockDTO queryParams
            , ConditionRangeValue rangeValue, Pageable pageable
            , String token) {

        String thisPath = "/"+objType+"/"+objId+"/tcinstances";
        String url = restUrl + rootPath + thisPath;


        Map<String,String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<ThingblockDTO>>>() {});

        return responseData;

    }


    public ResponseData<List<UclDTO>> getUclListOfContent(String objType, String objId
            , UclDTO queryParams
            , ConditionRangeValue rangeValue, Pageable pageable
            , String token) {

        String thisPath = "/"+objType+"/"+objId+"/ucls";
        String url = restUrl + rootPath + thisPath;


        Map<String,String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<UclDTO>>>() {});

        return responseData;
    }


    /**
     * Doc filters can narrow the list by name, by the plain type and three further type fields,
     * and by directory id.
     */
    public ResponseData<List<E2eDocDTO>> getDocListOfContent(String objType, String objId
            , E2eDocDTO queryParams
            , ConditionRangeValue rangeValue, Pageable pageable
            , String token) {

        String thisPath = "/"+objType+"/"+objId+"/docs";
        String url = restUrl + rootPath + thisPath;


        Map<String,String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<E2eDocDTO>>>() {});

        return responseData;
    }


    /**
     * Requests the document's content path by document id and decodes the data as a single element
     * rather than a list; the token is the only default parameter.
     */
    public  ResponseData<BindElementDTO> getContentOfDoc(String docId
            , String token) {

        String thisPath = "/doc/"+docId+"/content";
        String url = restUrl + rootPath + thisPath;


        Map<String,String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<BindElementDTO>>() {});

        return responseData;

    }


    /**
     * Plural counterpart of getContentOfDoc: it uses the same document id in the path, but the
     * request is paged and filtered and the data is decoded as a list.
     */
    public ResponseData<List<BindElementDTO>> getContentListOfDoc(String docId
            , BindElementDTO queryParams
            , ConditionRangeValue rangeValue, Pageable pageable
            , String token) {

        String thisPath = "/doc/"+docId+"/contents";
        String url = restUrl + rootPath + thisPath;

        Map<String,String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));


        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<BindElementDTO>>>() {});

        return responseData;
    }


    /**
     * Mirrors getContentOfDoc, keyed by a ucl id under the ucl path.
     */
    public  ResponseData<BindElementDTO> getContentOfUcl(String uclId
            , String token) {

        String thisPath = "/ucl/"+uclId+"/content";
        String url = restUrl + rootPath + thisPath;


        Map<String,String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<BindElementDTO>>() {});

        return responseData;

    }


	/**
	 * Paged content listing scoped to an instance id. Its filter fields come from the
	 * BindElementDTO overload, the same one queryContent uses.
	 */
	public ResponseData<List<BindElementDTO>> queryContentOfTcInstance(String instanceId
			, BindElementDTO queryParams
            , ConditionRangeValue rangeValue, Pageable pageable
			, String token) {

		String thisPath = "/tcinstance/"+instanceId+"/contents";
		String url = restUrl + rootPath + thisPath;


		Map<String,String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<BindElementDTO>>>() {});

		return responseData;

	}


	/**
	 * Same request shape as queryContentOfTcInstance, scoped by an action id under the tcaction
	 * path.
	 */
	public ResponseData<List<BindElementDTO>> queryContentOfTcActioin(String actionId
			, BindElementDTO queryParams
            , ConditionRangeValue rangeValue, Pageable pageable
			, String token) {

		String thisPath = "/tcaction/"+actionId+"/contents";
		String url = restUrl + rootPath + thisPath;


		Map<String,String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<BindElementDTO>>>() {});

		return responseData;

	}

	

	/**
	 * Copies only fields that pass StringUtils.isNotBlank, so null, empty and whitespace-only
	 * values send nothing; kept values are sent untrimmed. A null DTO gives an empty map, which
	 * lets callers putAll without a check. For example, objType "x", objId "  " and objName null
	 * give just objType=x.
	 */
	Map<String, String> getQueryParamsMap(BindElementDTO queryParams) {
		Map<String,String> params = new HashMap<>();
		if(queryParams==null) return params;

		if(StringUtils.isNotBlank(queryParams.getObjType()))
			params.put("objType",queryParams.getObjType());
		if(StringUtils.isNotBlank(queryParams.getObjId()))
			params.put("objId",queryParams.getObjId());
		if(StringUtils.isNotBlank(queryParams.getObjName()))
			params.put("objName",queryParams.getObjName());

		return params;
	}


	/**
	 * Follows the same non-blank rule as the BindElementDTO overload, for the thingblock type and
	 * name keys.
	 */
	Map<String, String> getQueryParamsMap(ThingblockDTO queryParams) {
		Map<String,String> params = new HashMap<>();
		if(queryParams==null) return params;

		if(StringUtils.isNotBlank(queryParams.getThingblockType()))
			params.put("thingblockType",queryParams.getThingblockType());
		if(StringUtils.isNotBlank(queryParams.getThingblockName()))
			params.put("thingblockName",queryParams.getThingblockName());

		return params;
	}

	Map<String, String> getQueryParamsMap(UclDTO queryParams) {
		Map<String,String> params = new HashMap<>();
		if(queryParams==null) return params;

		return params;
	}


	/**
	 * Follows the same non-blank rule; each of the six doc fields maps to a key of the same name.
	 */
	Map<String, String> getQueryParamsMap(E2eDocDTO queryParams) {
		Map<String,String> params = new HashMap<>();
		if(queryParams==null) return params;

		if(StringUtils.isNotBlank(queryParams.getDocName()))
			params.put("docName",queryParams.getDocName());
		if(StringUtils.isNotBlank(queryParams.getDocType()))
			params.put("docType",queryParams.getDocType());
		if(StringUtils.isNotBlank(queryParams.getDocType1()))
			params.put("docType1",queryParams.getDocType1());
		if(StringUtils.isNotBlank(queryParams.getDocType2()))
			params.put("docType2",queryParams.getDocType2());
		if(StringUtils.isNotBlank(queryParams.getDocType3()))
			params.put("docType3",queryParams.getDocType3());
		if(StringUtils.isNotBlank(queryParams.getDirId()))
			params.put("dirId",queryParams.getDirId());

		return params;
	}

}
