/*
 * Client for an organ service over HTTP. Each public method builds a URL from restUrl, "/organs"
 * and its own path, plus a string parameter map, then calls SDKUtil.httpGet for reads or
 * SDKUtil.httpPost for writes and returns the decoded ResponseData unchanged. The base URL is held
 * in a static field that the three-argument getInstance sets, so that call must come before any
 * request. Every later call to it rewrites the base for all holders of the single instance. Reads
 * start from SDKUtil.getDefaultParamMap (token, optional range, paging) and add filter entries
 * from the private getQueryParamsMap overloads, which skip blank fields. Writes put the token in
 * the URL query string instead.
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.bind.people.OrganAccountBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class OrganSDK {

    private static String restUrl;

    /**
     * Fallbacks that getInstance uses when the matching argument is null or contains only
     * whitespace.
     */
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "rbsvr";
    /**
     * Prefix placed after restUrl on every endpoint in this class.
     */
    private static String rootPath = "/organs";

    /**
     * Single shared instance; it has no instance fields, so all request state comes from restUrl
     * and the method arguments.
     */
    private static OrganSDK instance;

    /**
     * Returns null until the three-argument getInstance has run once, and never sets the URL
     * itself.
     */
    public static OrganSDK getInstance() {
        return instance;
    }

    public static synchronized OrganSDK getInstance(String ip, String port, String context) {
        // The trimmed-length test treats whitespace-only input the same as null; the port and
        // context checks below use the same rule.
        if (ip != null && ip.trim().length() > 0) {
            restUrl = "http://" + ip.trim();
        } else {
            restUrl = "http://" + defaultSvrIp;
        }
        if (port != null && port.trim().length() > 0) {
            restUrl += ":" + port.trim();
        } else {
            restUrl += ":" + defaultSvrPort;
        }
        if (context != null && context.trim().length() > 0) {
            restUrl += "/" + context.trim();
        } else {
            restUrl += "/" + defaultContextName;
        }
        // Creation is lazy and runs under the class lock, so only one instance is ever made.
        if (instance == null) {
            instance = new OrganSDK();
        }
        return instance;
    }

    /*---------------------------------------Query Organ Info----------------------------------------*/

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrgans(OrganDTO organDTO, Pageable pageable, String token) {
        // The suffix is empty: the filtered organ list is served at the root path itself.
        String thisPath = "";
        String url = restUrl + rootPath + thisPath;

        // Token and paging go into the map first; this query passes no range condition.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // Filter entries are merged after the defaults, so a filter key equal to a default key
        // replaces the default value. A null organDTO adds nothing.
        params.putAll(getQueryParamsMap(organDTO));

        // The anonymous TypeReference subclass keeps the full generic type
        // ResponseData<List<OrganDTO>> available at runtime for decoding. The result is held in a
        // raw ResponseData, which is why unchecked warnings are suppressed on these methods.
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    /**
     * Uses the literal segment "customer/mine" in place of an id, so only the token and paging
     * parameters go with the request.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganOfMineCustomer(Pageable pageable, String token) {
        String thisPath = "/customer/mine/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganOfCustomer(String customerId, Pageable pageable, String token) {
        // customerId is concatenated into the path without escaping; a null id yields the segment
        // "null", as in /organs/customer/null/organs.
        String thisPath = "/customer/" + customerId + "/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    /**
     * Asks for the organtree endpoint rather than the flat organs one, yet the response is still
     * decoded as a flat List<OrganDTO>.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganTreeOfMineCustomer(Pageable pageable, String token) {
        String thisPath = "/customer/mine/organtree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganTreeOfCustomer(String customerId, Pageable pageable, String token) {
        String thisPath = "/customer/" + customerId + "/organtree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    /**
     * The /mine family (organtree, upper, lower, sibling) differs only in the path string; each
     * request sends just the token and paging.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganTreeOfMineOrgan(Pageable pageable, String token) {
        String thisPath = "/mine/organtree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganUpperOfMineOrgan(Pageable pageable, String token) {
        String thisPath = "/mine/upper/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganLowerOfMineOrgan(Pageable pageable, String token) {
        String thisPath = "/mine/lower/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganSiblingOfMineOrgan(Pageable pageable, String token) {
        String thisPath = "/mine/sibling/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganTreeOfOrgan(String organId, Pageable pageable, String token) {
        String thisPath = "/" + organId + "/organtree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    /**
     * The upper, lower and sibling lookups by id below share this exact shape and differ only in
     * the last two path segments.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganUpperOfOrgan(String organId, Pageable pageable, String token) {
        String thisPath = "/" + organId + "/upper/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganLowerOfOrgan(String organId, Pageable pageable, String token) {
        String thisPath = "/" + organId + "/lower/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganSiblingOfOrgan(String organId, Pageable pageable, String token) {
        String thisPath = "/" + organId + "/sibling/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    /**
     * Shortcut that leaves customerId null and sends the literal "mine" as iserverSn, together
     * with the given organName.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganOfMineAccount(String organName, Pageable pageable, String token) {

        return queryOrganOfMineAccount(null, "mine", organName, pageable, token);
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganOfMineAccount(String customerId, String iserverSn, String organName,
                                                                Pageable pageable, String token) {

        String thisPath = "/account/mine/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // All three filters are put even when they are null, because there is no blank check here
        // as there is in getQueryParamsMap. What a null entry becomes on the wire is decided
        // inside SDKUtil.
        params.put("customerId", customerId);
        params.put("iserverSn", iserverSn);
        params.put("organName", organName);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    /**
     * Shortcut that passes null for the customer, iserverSn and name filters, so those entries are
     * put into the map as nulls.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganOfAccount(String accountId, Pageable pageable, String token) {

        return queryOrganOfAccount(accountId, null, null, null, pageable, token);
    }

    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganDTO>> queryOrganOfAccount(String accountId, String customerId, String iserverSn,
                                                            String organName, Pageable pageable, String token) {
        // accountId goes into the path, not the parameter map; the optional filters are added as
        // query entries.
        String thisPath = "/account/" + accountId + "/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        params.put("customerId", customerId);
        params.put("iserverSn", iserverSn);
        params.put("organName", organName);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });

        return responseData;
    }

    /**
     * Single organ lookup with no paging, so null is passed for both range and pageable.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<OrganDTO> getOrgan(String organId, String token) {
        String thisPath = "/" + organId;
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<OrganDTO>>() {
        });

        return responseData;
    }

    /**
     * Name-only account search on the same /{organId}/accounts path as the full variant below.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganAccountBindInfoDTO>> queryAccountOfOrgan(String organId,
                                                                           String accountName,
                                                                           Pageable pageable, String token) {
        String thisPath = "/" + organId + "/accounts";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // The name is added only if it contains a non-whitespace character; otherwise the server
        // receives no name filter at all.
        if (StringUtils.isNotEmpty(accountName) && StringUtils.isNotBlank(accountName)) {
            params.put("accountName", accountName);
        }

        ResponseData responseData
                = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganAccountBindInfoDTO>>>() {
        });

        return responseData;
    }

    /**
     * Full account search. Range conditions travel through getDefaultParamMap, and field filters
     * come from both an account template and a bind-info template.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<OrganAccountBindInfoDTO>> queryAccountOfOrgan(String organId,
                                                                           AccountDTO queryParamsAccount,
                                                                           OrganAccountBindInfoDTO queryParamsBindInfo,
                                                                           ConditionRangeValue rangeValue,
                                                                           Pageable pageable, String token) {
        String thisPath = "/" + organId + "/accounts";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        // The account and bind-info maps use different key sets, so their merge order does not
        // change the result. Either template may be null, in which case it adds nothing.
        params.putAll(getQueryParamsMap(queryParamsAccount));
        params.putAll(getQueryParamsMap(queryParamsBindInfo));

        ResponseData responseData =
                SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganAccountBindInfoDTO>>>() {
        });

        return responseData;
    }

    /**
     * Equipment attached to an organ, filtered by the non-blank fields of queryParam and by
     * rangeValue.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<List<EquipDTO>> queryEquipOfOrgan(String organId, EquipDTO queryParam,
                                                          ConditionRangeValue rangeValue,
                                                          Pageable pageable, String token) {
        String thisPath = "/" + organId + "/equips";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));

        ResponseData responseData
                = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<EquipDTO>>>() {
        });

        return responseData;
    }

    /**
     * Looks up one organ-account binding; both ids are sent as query parameters on a fixed path
     * instead of as path segments.
     */
    @SuppressWarnings("unchecked")
    public ResponseData<OrganAccountBindInfoDTO> getOrganAccountBindInfo(String organId, String accountId,
                                                                         String token) {
        String thisPath = "/bindinfo/organaccount";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        params.put("organId", organId);
        params.put("accountId", accountId);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<OrganAccountBindInfoDTO>>() {
        });

        return responseData;
    }

    /*--------------------------------------Operate Organ Info---------------------------------------*/

    @SuppressWarnings("unchecked")
    public ResponseData createOrgan(OrganDTO organDTO, String token) {
        // Writes build no parameter map, so the token is appended to the path as a query string
        // without encoding. The DTO is handed to httpPost with the URL, and the two null arguments
        // are left empty.
        String thisPath = "/create?token=" + token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData =
                SDKUtil.httpPost(url, organDTO, null, null, new TypeReference<ResponseData>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData modifyOrgan(OrganDTO organDTO, String token) {
        // Same request shape as createOrgan, aimed at the modify endpoint.
        String thisPath = "/modify?token=" + token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData =
                SDKUtil.httpPost(url, organDTO, null, null, new TypeReference<ResponseData>() {
        });

        return responseData;
    }

    /**
     * Single-binding overload: it wraps the DTO in a one-element list, so the bind endpoint
     * receives a list just as it does from the list overload below.
     */
    @SuppressWarnings("unchecked")
    public ResponseData bindAccount2Organ(OrganAccountBindInfoDTO organAccountBindInfoDTO, String token) {
        String thisPath = "/account/bind?token=" + token;
        String url = restUrl + rootPath + thisPath;

        List<OrganAccountBindInfoDTO> organAccountBindInfoDTOList = new ArrayList<>();
        organAccountBindInfoDTOList.add(organAccountBindInfoDTO);

        ResponseData responseData =
                SDKUtil.httpPost(url, organAccountBindInfoDTOList, null, null, new TypeReference<ResponseData>() {
        });

        return responseData;
    }

    /**
     * Posts the caller's list as given; a null or empty list is passed straight to httpPost, since
     * nothing here checks it.
     */
    @SuppressWarnings("unchecked")
    public ResponseData bindAccount2Organ(List<OrganAccountBindInfoDTO> organAccountBindInfoDTOList, String token) {
        String thisPath = "/account/bind?token=" + token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData =
                SDKUtil.httpPost(url, organAccountBindInfoDTOList, null, null, new TypeReference<ResponseData>() {
        });

        return responseData;
    }

    /**
     * Apply and confirm each post a single binding object rather than a list; only
     * confirmMultiAccount2Organ posts a list.
     */
    @SuppressWarnings("unchecked")
    public ResponseData applyAccount2Organ(OrganAccountBindInfoDTO organAccountBindInfo, String token) {
        String thisPath = "/account/bind/apply" + "?token=" + token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData =
                SDKUtil.httpPost(url, organAccountBindInfo, null, null, new TypeReference<ResponseData>() {
        });

        return responseData;
    }

    @SuppressWarnings("unchecked")
    public ResponseData confirmAccount2Organ(OrganAccountBindInfoDTO organAccountBindInfo, String token) {
        String thisPath = "/account/bind/confirm" + "?token=" + token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData =
                SDKUtil.httpPost(url, organAccountBindInfo, null, null, new TypeReference<ResponseData>() {
        });

        return responseData;
    }

    /**
     * Batch form of confirmAccount2Organ on the /confirm/multi path.
     */
    @SuppressWarnings("unchecked")
    public ResponseData confirmMultiAccount2Organ(List<OrganAccountBindInfoDTO> organAccountBindInfoList,
                                                  String token) {
        String thisPath = "/account/bind/confirm/multi" + "?token=" + token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData
                = SDKUtil.httpPost(url, organAccountBindInfoList, null, null, new TypeReference<ResponseData>() {
        });

        return responseData;
    }

    /*-------------------------------------Help to Pack Query Param----------------------------------*/

    private Map<String, String> getQueryParamsMap(OrganDTO queryParams) {

        // Builds a new map holding only the fields that contain a non-whitespace character, keyed
        // by the DTO field name. Values are copied untrimmed. Example: organName " East" and
        // organStatus "  " give {organName= East}.
        Map<String, String> params = new HashMap<>();

        // A null filter gives an empty map, so queryOrgans sends only the default parameters.
        if (queryParams == null) {
            return params;
        }
        if (StringUtils.isNotBlank(queryParams.getOrganId())) {
            params.put("organId", queryParams.getOrganId());
        }
        if (StringUtils.isNotBlank(queryParams.getOrganName())) {
            params.put("organName", queryParams.getOrganName());
        }
        if (StringUtils.isNotBlank(queryParams.getOrganForm())) {
            params.put("organForm", queryParams.getOrganForm());
        }
        if (StringUtils.isNotBlank(queryParams.getOrganLevel())) {
            params.put("organLevel", queryParams.getOrganLevel());
        }
        if (StringUtils.isNotBlank(queryParams.getOrganType())) {
            params.put("organType", queryParams.getOrganType());
        }
        if (StringUtils.isNotBlank(queryParams.getOrganStatus())) {
            params.put("organStatus", queryParams.getOrganStatus());
        }
        if (StringUtils.isNotBlank(queryParams.getPrdOrganId())) {
            params.put("prdOrganId", queryParams.getPrdOrganId());
        }
        if (StringUtils.isNotBlank(queryParams.getCustomerId())) {
            params.put("customerId", queryParams.getCustomerId());
        }
        if (StringUtils.isNotBlank(queryParams.getIserverSn())) {
            params.put("iserverSn", queryParams.getIserverSn());
        }

        return params;
    }

    /**
     * Equipment filter that applies the same blank-skipping rule to eight equipment and model
     * fields.
     */
    private Map<String, String> getQueryParamsMap(EquipDTO queryParams) {

        Map<String, String> params = new HashMap<>();

        // A null filter gives an empty map, so queryEquipOfOrgan sends only the default parameters.
        if (queryParams == null) {
            return params;
        }
        if (StringUtils.isNotBlank(queryParams.getEquipSn())) {
            params.put("equipSn", queryParams.getEquipSn());
        }
        if (StringUtils.isNotBlank(queryParams.getEquipName())) {
            params.put("equipName", queryParams.getEquipName());
        }
        if (StringUtils.isNotBlank(queryParams.getEquipType())) {
            params.put("equipType", queryParams.getEquipType());
        }
        if (StringUtils.isNotBlank(queryParams.getEquipmentStatus())) {
            params.put("equipmentStatus", queryParams.getEquipmentStatus());
        }
        if (StringUtils.isNotBlank(queryParams.getModelCode())) {
            params.put("modelCode", queryParams.getModelCode());
        }
        if (StringUtils.isNotBlank(queryParams.getModelName())) {
            params.put("modelName", queryParams.getModelName());
        }
        if (StringUtils.isNotBlank(queryParams.getMversionCode())) {
            params.put("mversionCode", queryParams.getMversionCode());
        }
        if (StringUtils.isNotBlank(queryParams.getMversionName())) {
            params.put("mversionName", queryParams.getMversionName());
        }

        return params;
    }

    /**
     * Account filter used by the full queryAccountOfOrgan. A null template returns an empty map,
     * which leaves only the defaults and the bind-info filters.
     */
    private Map<String, String> getQueryParamsMap(AccountDTO queryParams) {

        Map<String, String> params = new HashMap<>();

        if (queryParams == null) {
            return params;
        }
        if (StringUtils.isNotBlank(queryParams.getAccountId())) {
            params.put("accountId", queryParams.getAccountId());
        }
        if (StringUtils.isNotBlank(queryParams.getUserName())) {
            params.put("userName", queryParams.getUserName());
        }
        if (StringUtils.isNotBlank(queryParams.getAccountName())) {
            params.put("accountName", queryParams.getAccountName());
        }
        if (StringUtils.isNotBlank(queryParams.getSex())) {
            params.put("sex", queryParams.getSex());
        }
        if (StringUtils.isNotBlank(queryParams.getCertificateType())) {
            params.put("certificateType", queryParams.getCertificateType());
        }
        if (StringUtils.isNotBlank(queryParams.getCertificateNumber())) {
            params.put("certificateNumber", queryParams.getCertificateNumber());
        }
        if (StringUtils.isNotBlank(queryParams.getMobilePhone())) {
            params.put("mobilePhone", queryParams.getMobilePhone());
        }
        if (StringUtils.isNotBlank(queryParams.getEthnic())) {
            params.put("ethnic", queryParams.getEthnic());
        }
        // createTime is sent as the string the caller supplied, with no date parsing or formatting
        // here.
        if (StringUtils.isNotBlank(queryParams.getCreateTime())) {
            params.put("createTime", queryParams.getCreateTime());
        }

        return params;
    }

    /**
     * Bind-info filter over role, position, user status and bind status; a null template gives an
     * empty map.
     */
    private Map<String, String> getQueryParamsMap(OrganAccountBindInfoDTO queryParams) {

        Map<String, String> params = new HashMap<>();

        if (queryParams == null) {
            return params;
        }
        if (StringUtils.isNotBlank(queryParams.getUserRole())) {
            params.put("userRole", queryParams.getUserRole());
        }
        if (StringUtils.isNotBlank(queryParams.getUserPosition())) {
            params.put("userPosition", queryParams.getUserPosition());
        }
        if (StringUtils.isNotBlank(queryParams.getUserStatus())) {
            params.put("userStatus", queryParams.getUserStatus());
        }
        if (StringUtils.isNotBlank(queryParams.getBindStatus())) {
            params.put("bindStatus", queryParams.getBindStatus());
        }

        return params;
    }

}
