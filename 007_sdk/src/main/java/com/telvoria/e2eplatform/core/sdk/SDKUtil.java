/*
 * Helpers for calling remote JSON endpoints over HTTP. getDefaultParamMap and objectToMap turn
 * query inputs into string maps, which httpGet sends. httpPost instead wraps a thingblock,
 * application data and a document list into one RequestData JSON body. Both request methods parse
 * the reply into the caller's TypeReference with the shared lenient mapper. When the HTTP call
 * returns null or any step inside their try fails, they return a ResponseData with code 99999 and
 * the URL.
 */
package com.telvoria.e2eplatform.core.sdk;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.constant.CommonConstant;
import com.telvoria.e2eplatform.core.dto.common.RequestData;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.telvoria.e2eplatform.core.mapper.JsonMapper;
import com.telvoria.e2eplatform.core.util.HttpUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.data.domain.Pageable;

/**
 * 接口工具类
 *
 */
public class SDKUtil {
    /**
     * Shared by all calls; Jackson's ObjectMapper is thread-safe once configured, and the static
     * block below configures it before first use.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    static {
        // Ignore JSON properties with no matching field in the target type, so extra fields in a
        // reply don't make parsing fail and trigger the failure response.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * 获取请求参数
     * @param rangeValue
     * @param pageable
     * @return
     */
    public static Map getDefaultParamMap(String token, ConditionRangeValue rangeValue, Pageable pageable) {
        // Every value is a string, and the token key is always present, even when token is null,
        // which HashMap allows.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);

        // 处理范围查询条件
        if (rangeValue !=null ) {
            // Each bound is added only when set, so beginDate1 without endDate1 sends just one
            // key; dates use the shared datetime pattern, and numbers use their toString form.
            String datetimeFormat = CommonConstant.DateFormat.DATETIME;
            if (rangeValue.getBeginDate1() != null) {
                params.put("beginDate1", DateFormatUtils.format(rangeValue.getBeginDate1(), datetimeFormat));
            }
            if (rangeValue.getEndDate1() != null) {
                params.put("endDate1", DateFormatUtils.format(rangeValue.getEndDate1(), datetimeFormat));
            }
            if (rangeValue.getBeginDate2() != null) {
                params.put("beginDate2", DateFormatUtils.format(rangeValue.getBeginDate2(), datetimeFormat));
            }
            if (rangeValue.getEndDate2() != null) {
                params.put("endDate2", DateFormatUtils.format(rangeValue.getEndDate2(), datetimeFormat));
            }
            if (rangeValue.getBeginInt1() != null) {
                params.put("beginInt1", rangeValue.getBeginInt1().toString());
            }
            if (rangeValue.getEndInt1() != null) {
                params.put("endInt1", rangeValue.getEndInt1().toString());
            }
            if (rangeValue.getBeginInt2() != null) {
                params.put("beginInt2", rangeValue.getBeginInt2().toString());
            }
            if (rangeValue.getEndInt2() != null) {
                params.put("endInt2", rangeValue.getEndInt2().toString());
            }
            if (rangeValue.getBeginNum1() != null) {
                params.put("beginNum1", rangeValue.getBeginNum1().toString());
            }
            if (rangeValue.getEndNum1() != null) {
                params.put("endNum1", rangeValue.getEndNum1().toString());
            }
            if (rangeValue.getBeginNum2() != null) {
                params.put("beginNum2", rangeValue.getBeginNum2().toString());
            }
            if (rangeValue.getEndNum2() != null) {
                params.put("endNum2", rangeValue.getEndNum2().toString());
            }
        }
        // The page number comes straight from Pageable, so it is zero-based: PageRequest.of(2, 20)
        // yields page=2 and size=20.
        if (pageable != null) {
            params.put("page", String.valueOf(pageable.getPageNumber()));
            params.put("size", String.valueOf(pageable.getPageSize()));
        }
        return params;
    }

    /**
     * HTTP的GET请求，在HttpUtil基础上增加了异常处理
     * @param url
     * @return
     */
    public static <T> ResponseData<T> httpGet(String url, Map<String, String> params, TypeReference typeReference){
        String jsonStr = null;
        try {
            // A null reply falls through to the failure response below, as does any exception from
            // the call or from parsing.
            jsonStr = HttpUtil.httpGet(url, params);
            if(jsonStr != null) {
                // If typeReference does not describe a ResponseData, the cast throws inside the
                // try and the caller gets the failure response; the element type T itself is
                // unchecked.
                ResponseData<T> responseData = (ResponseData) mapper.readValue(jsonStr, typeReference);
                return responseData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fixed code 99999 marks a transport or parse failure, and the message names the URL
        // so callers can tell which endpoint failed.
        return new ResponseData("99999", "接口调用失败："+url);
    }

    /**
     * HTTP的POST请求，在HttpUtil基础上增加了异常处理
     * @param url
     * @param appData
     * @param docList
     * @return
     */
    public static <T, V> ResponseData<T> httpPost(String url, V appData, List<E2eDocDTO> docList, ThingblockDTO thingblock, TypeReference typeReference){
        RequestData requestData = new RequestData();
        requestData.setThingblock(thingblock);
        requestData.setAppData(appData);
        requestData.setDocList(docList);

        // Serialization uses the project's JsonMapper rather than the lenient mapper, and it runs
        // outside the try, so an error here reaches the caller instead of becoming a 99999
        // response.
        String postParam = JsonMapper.defaultMapper().toJson(requestData);
        String jsonStr = null;
        try {
            jsonStr = HttpUtil.httpPost(url, postParam);
            if(jsonStr != null) {
                ResponseData<T> responseData = (ResponseData) mapper.readValue(jsonStr, typeReference);
                return responseData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ResponseData("99999", "接口调用失败："+url);
    }

    public static void main(String[] args) {
    }

    /**
     * Object转Map，值为非空属性的toString结果
     * @param obj
     * @return
     */
    public static Map<String, String> objectToMap(Object obj){
        if(obj == null){
            return null;
        }
        Map<String,String> map = new HashMap<String,String>();
        try {
            // Only fields declared on the runtime class itself are read, static ones included;
            // inherited fields are skipped.
            Field[] declaredFields = obj.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                // This is needed to read private fields; if access is refused, the exception lands
                // in the catch and the whole result is null, not a partial map.
                field.setAccessible(true);
                Object o = field.get(obj);
                // Null fields are left out, so an object with name "a" and age null gives
                // {name=a}.
                if(o!=null) {
                    map.put(field.getName(), o.toString());
                }
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
