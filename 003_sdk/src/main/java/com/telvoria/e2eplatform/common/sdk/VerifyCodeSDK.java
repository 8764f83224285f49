package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.e2eplatform.common.dto.VerifyCodeDTO;
import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

public class VerifyCodeSDK {

    /**
     * Null until the three-argument getInstance runs; each call to that method rebuilds it from
     * scratch, so the last call sets the URL for all callers.
     */
    private static String restUrl;
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "commonsvr";
    private static String rootPath = "/verifycodes";

    private static VerifyCodeSDK instance;

    public static VerifyCodeSDK getInstance(){
        return VerifyCodeSDK.instance;
    }

    public static synchronized VerifyCodeSDK getInstance(String ip,String port,String context){
        if(ip != null && ip.trim().length() > 0){
            VerifyCodeSDK.restUrl = "http://"+ip.trim();
        }else{
            VerifyCodeSDK.restUrl = "http://"+VerifyCodeSDK.defaultSvrIp;
        }

        if(port != null && port.trim().length() > 0){
            VerifyCodeSDK.restUrl += (":"+port.trim());
        }else{
            VerifyCodeSDK.restUrl += (":"+VerifyCodeSDK.defaultSvrPort);
        }

        if(context != null && context.trim().length() > 0){
            VerifyCodeSDK.restUrl += ("/"+context.trim());
        }else{
            VerifyCodeSDK.restUrl += ("/"+VerifyCodeSDK.defaultContextName);
        }

        if(VerifyCodeSDK.instance == null){
            VerifyCodeSDK.instance = new VerifyCodeSDK();
        }
        return VerifyCodeSDK.instance;
    }

    /**
     * GETs restUrl + "/verifycodes", using SDKUtil's default parameter map with the codeType,
     * objId and status filters added to it.
     */
    public ResponseData<List<VerifyCodeDTO>> queryVerifyCode(VerifyCodeDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token){
        String thisPath = "";
        String url = VerifyCodeSDK.restUrl+VerifyCodeSDK.rootPath+thisPath;
        Map<String,String> params = SDKUtil.getDefaultParamMap(token,rangeValue,pageable);
        params.put("codeType",queryParam.getCodeType());
        params.put("objId",queryParam.getObjId());
        params.put("status",queryParam.getStatus());

        ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<VerifyCodeDTO>>>(){});
        return responseData;
    }

    /**
     * POSTs appData to .../verifycodes/generate, with the token appended to the query string as
     * given.
     */
    public ResponseData<VerifyCodeDTO> generate(VerifyCodeDTO appData, String token){
        String thisPath = "/generate?token="+token;
        String url = VerifyCodeSDK.restUrl+VerifyCodeSDK.rootPath+thisPath;
        ResponseData responseData = SDKUtil.httpPost(url,appData,null,null, new TypeReference<ResponseData<VerifyCodeDTO>>() {});
        return responseData;
    }

    /**
     * Builds a DTO with only codeType and objId set and delegates to generate(VerifyCodeDTO,
     * String).
     */
    public ResponseData<VerifyCodeDTO> generate(String codeType, String objId, String token){
        VerifyCodeDTO appData = new VerifyCodeDTO();
        appData.setCodeType(codeType);
        appData.setObjId(objId);
        return this.generate(appData, token);
    }

    public ResponseData<VerifyCodeDTO> verify(VerifyCodeDTO appData, String token){
        String thisPath = "/verify?token="+token;
        String url = VerifyCodeSDK.restUrl+VerifyCodeSDK.rootPath+thisPath;
        ResponseData responseData = SDKUtil.httpPost(url,appData,null,null, new TypeReference<ResponseData<VerifyCodeDTO>>() {});
        return responseData;
    }

    /**
     * Like the generate overload, but it also sets the code to be checked before delegating to
     * verify.
     */
    public ResponseData<VerifyCodeDTO> verify(String codeType, String objId,String code, String token){
        VerifyCodeDTO appData = new VerifyCodeDTO();
        appData.setCodeType(codeType);
        appData.setObjId(objId);
        appData.setCode(code);
        return this.verify(appData, token);
    }
}
