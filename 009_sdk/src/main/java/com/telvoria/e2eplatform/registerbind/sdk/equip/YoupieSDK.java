/*
 * Client for youpie resources on the register-bind server. A synchronized factory sets a static
 * base URL from host, port and context, with defaults. Each method builds a path under /youpies,
 * starts from SDKUtil's default token, range and paging map, adds its own query values and issues
 * a typed HTTP GET. The lookups cover a youpie itself, equipment bound to it under several
 * filters, the account-device bind record, and the youpie tied to a distribute thingblock
 * instance. Every request reads the shared base URL, so getInstance(ip, port, context) must run
 * first, and any later call with new arguments redirects all requests.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.bind.equip.AccountDeviceBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class YoupieSDK {
    /**
     * Rewritten on each configuring call, so all requests follow the most recent host, port and
     * context.
     */
    private static String restSvrUrl;
    private static String defaultSvrIp="127.0.0.1";
    private static String defaultSvrPort="80";
    private static String defaultContextName="rbsvr";
    private static String rootPath = "/youpies";

    private static YoupieSDK instance;
    /**
     * Returns the singleton without configuring it, so it is null until the three-argument
     * overload has run.
     */
    public static YoupieSDK getInstance() {
        return instance;
    }

    public static synchronized YoupieSDK getInstance(String ip,String port,String context) {
        if(ip!=null && ip.trim().length()>0)
            restSvrUrl = "http://"+ip.trim();
        else
            restSvrUrl = "http://"+defaultSvrIp;
        if(port!=null && port.trim().length()>0)
            restSvrUrl += ":"+port.trim();
        else
            restSvrUrl += ":"+defaultSvrPort;
        if(context!=null && context.trim().length()>0)
            restSvrUrl += "/"+context.trim();
        else
            restSvrUrl += "/"+defaultContextName;

        if (instance == null) {
            instance = new YoupieSDK();
        }

        return instance;
    }

    public ResponseData<YoupieDTO> getYoupie(String youpieSn, String token){
        String thisPath = "/"+youpieSn;
        String url = restSvrUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

        ResponseData responseData = SDKUtil.httpGet(url,params, new TypeReference<ResponseData<YoupieDTO>>() {});
        return responseData;
    }

    /**
     * Lists equipment bound to the youpie at /{sn}/equips, filtered by bind status, optional
     * equipment fields, range and paging.
     */
    public ResponseData<List<EquipDTO>> queryEquipBindByYoupie(String youpieSn, String bindStatus, EquipDTO queryParams,
                                                               ConditionRangeValue rangeValue,Pageable pageable,String token){
        String thisPath = "/"+youpieSn+"/equips";
        String url = restSvrUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,rangeValue,pageable);
        // bindStatus is put even when null; none of the filter keys merged below is bindStatus, so
        // the merge cannot replace it.
        params.put("bindStatus",bindStatus);

        Map<String, String> qParams = getQueryParamsMap(queryParams);
        params.putAll(qParams);

        ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<EquipDTO>>>(){});
        return responseData;
    }

    /**
     * Shares the /{sn}/equips path with the filtered query but sends only equipType and paging,
     * with no range condition.
     */
    public ResponseData<List<EquipDTO>> queryAllEquipBindByYoupie(String youpieSn, String equipType,
                                                                  Pageable pageable,String token){
        String thisPath = "/"+youpieSn+"/equips";
        String url = restSvrUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,pageable);
        params.put("equipType",equipType);
        ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<EquipDTO>>>(){});
        return responseData;
    }

    /**
     * Although it shares a name with the filtered query, this overload calls /{sn}/youpieEquip
     * with a status parameter instead.
     */
    public ResponseData<List<EquipDTO>> queryEquipBindByYoupie(String youpieSn,String status,Pageable pageable,String token){
        String thisPath = "/"+youpieSn+"/youpieEquip";
        String url = restSvrUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,pageable);
        params.put("status",status);
        ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<EquipDTO>>>(){});
        return responseData;
    }

    public ResponseData<List<EquipDTO>> queryDistributingEquipBindByYoupie(String youpieSn,Pageable pageable,String token){
        String thisPath = "/"+youpieSn+"/distributings";
        String url = restSvrUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,pageable);

        ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<List<EquipDTO>>>(){});
        return responseData;
    }

    public ResponseData<AccountDeviceBindInfoDTO> getAccountDeviceBindInfo(String youpieSn,
                                                                                 String equipSn,String iserverSn,
                                                                                 String token){
        // Both serials travel as query parameters, not path segments, and are put even if null.
        String thisPath = "/"+youpieSn+"/bindinfo/accountdevice";
        String url = restSvrUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);
        params.put("equipSn",equipSn);
        params.put("iserverSn",iserverSn);

        ResponseData responseData = SDKUtil.httpGet(url,params,
                new TypeReference<ResponseData<AccountDeviceBindInfoDTO>>(){});
        return responseData;
    }

    public ResponseData<YoupieDTO> getMYoupieOfDistributeThingblock(String instanceId, String token){
        // This path starts with /thingblocks directly under /youpies and carries no youpie serial;
        // the instance id is the only path variable.
        String thisPath = "/thingblocks/distribute/"+instanceId+"/myoupie";
        String url = restSvrUrl + rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);

        ResponseData responseData = SDKUtil.httpGet(url,params,new TypeReference<ResponseData<YoupieDTO>>(){});
        return responseData;
    }

    /**
     * Six fields are copied only when non-blank, but equipmentStatus and equipName use isNotEmpty,
     * so a whitespace-only value for those two is still sent; a null DTO yields an empty map.
     */
    Map<String, String> getQueryParamsMap(EquipDTO queryParams) {
        Map<String, String> params = new HashMap<String, String>();
        if (queryParams == null) return params;
        if (StringUtils.isNotBlank(queryParams.getEquipType())) params.put("equipType",queryParams.getEquipType());
        if (StringUtils.isNotBlank(queryParams.getModelCode())) params.put("modelCode",queryParams.getModelCode());
        if (StringUtils.isNotBlank(queryParams.getModelName())) params.put("modelName",queryParams.getModelName());
        if (StringUtils.isNotBlank(queryParams.getMversionCode())) params.put("mversionCode",queryParams.getMversionCode());
        if (StringUtils.isNotBlank(queryParams.getMversionName())) params.put("mversionName",queryParams.getMversionName());
        if (StringUtils.isNotBlank(queryParams.getEquipSn())) params.put("equipSn",queryParams.getEquipSn());
        if (StringUtils.isNotEmpty(queryParams.getEquipmentStatus())) params.put("equipmentStatus",queryParams.getEquipmentStatus());
        if (StringUtils.isNotEmpty(queryParams.getEquipName())) params.put("equipName",queryParams.getEquipName());
        return params;
    }
}
