/*
 * Client for the "/periphers" REST resource. It builds URLs from a static base address and reads
 * peripheral devices by filter or by id through SDKUtil.httpGet. Changes are posted through
 * SDKUtil.httpPost, with the token in the query string. The three-argument getInstance must run
 * first, because it sets the address that every request uses.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class PeripherSDK {

    private static String restSvrUrl;
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "rbsvr";
    private static String rootPath = "/periphers";

    private static PeripherSDK instance;

    public static PeripherSDK getInstance() {
        return instance;
    }

    public static synchronized PeripherSDK getInstance(String ip, String port, String context)
    {
        if(ip != null && ip.trim().length()>0)
            restSvrUrl = "http://" + ip.trim();
        else
            restSvrUrl = "http://" + defaultSvrIp;
        if(port != null && port.trim().length()>0)
            restSvrUrl += ":" + port.trim();
        else
            restSvrUrl += ":" + defaultSvrPort;
        if(context != null && context.trim().length()>0)
            restSvrUrl += "/" + context.trim();
        else
            restSvrUrl += "/" + defaultContextName;

        if(instance==null)
            instance = new PeripherSDK();

        return instance;
    }

    /**
     * 根据拓展设备的属性，查询拓展设备信息
     * @param queryParams
     * @param rangeValue
     * @param pageable
     * @param token
     * @return ResponseData<List<PeripherDTO>>
     */
    public ResponseData<List<PeripherDTO>> queryPeripher(PeripherDTO queryParams, ConditionRangeValue rangeValue,
                                                         Pageable pageable, String token)
    {
        // An empty suffix queries the collection itself, ".../rbsvr/periphers".
        String thisPath = "";
        String url = restSvrUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        // Filter fields are merged after the token, range and paging defaults, so an equal key
        // from the defaults would be replaced.
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData<List<PeripherDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<PeripherDTO>>>() {});

        return responseData;
    }

    /**
     * 根据拓展设备Id，查询拓展设备信息
     * @param peripherId
     * @param token
     * @return ResponseData<PeripherDTO>
     */
    public ResponseData<PeripherDTO> getPeripher(String peripherId, String token)
    {
        // peripherId is appended as given, e.g. "p1" gives ".../periphers/p1", and a null id
        // becomes ".../periphers/null".
        String thisPath = "/"+peripherId;
        String url = restSvrUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<PeripherDTO> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<PeripherDTO>>() {});

        return responseData;
    }

    /**
     * 修改拓展设备信息
     * @param peripherDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData modifyPeripher(PeripherDTO peripherDTO, String token)
    {
        // The token goes in the query string because httpPost gets null parameter maps. The DTO is
        // the body.
        String thisPath = "/modify?token="+token;
        String url = restSvrUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, peripherDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * Package-private, so other code in this package can call it. Each of the six fields is sent
     * only when non-blank, e.g. equipType "scanner" with equipSn "" gives {equipType=scanner}, and
     * a null query object gives an empty map.
     */
    Map<String, String> getQueryParamsMap(PeripherDTO queryParams)
    {
        Map<String, String> params = new HashMap<>();
        if(queryParams==null)
            return params;

        if(StringUtils.isNotBlank(queryParams.getEquipType())) {
            params.put("equipType", queryParams.getEquipType());
        }
        if(StringUtils.isNotBlank(queryParams.getModelCode())){
            params.put("modelCode", queryParams.getModelCode());
        }
        if(StringUtils.isNotBlank(queryParams.getModelName())) {
            params.put("modelName", queryParams.getModelName());
        }
        if(StringUtils.isNotBlank(queryParams.getMversionCode())){
            params.put("mversionCode", queryParams.getMversionCode());
        }
        if(StringUtils.isNotBlank(queryParams.getMversionName())) {
            params.put("mversionName", queryParams.getMversionName());
        }
        if(StringUtils.isNotBlank(queryParams.getEquipSn())) {
            params.put("equipSn", queryParams.getEquipSn());
        }

        return params;
    }

}
