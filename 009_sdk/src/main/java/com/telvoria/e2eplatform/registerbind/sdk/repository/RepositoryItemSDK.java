/*
 * Wraps the repository item endpoints of a remote HTTP service, covering the item tree,
 * categories, objects, object versions, child items and linked items. getInstance(ip, port,
 * context) must run first: it assembles the static base URL and creates the shared instance. Every
 * request method joins that URL, the "/repositoryitems" root and its own sub-path, then issues a
 * GET through SDKUtil. Single-item and tree lookups send only SDKUtil's default parameters, while
 * list queries add range, paging and filter fields taken from a DTO through one of three
 * getQueryParamsMap overloads. Which overload is used is fixed at compile time by the declared
 * type of the query DTO parameter, not by the method's result type.
 */
package com.telvoria.e2eplatform.registerbind.sdk.repository;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemDTO;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectDTO;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectVerDTO;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

/**
 * <pre>
 *     主题: 仓库目录对象SDK
 *     说明:
 * <pre/>
 */
public class RepositoryItemSDK {
    private static String restUrl;
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "rbsvr";
    private static String rootPath = "/repositoryitems";

    /**
     * Created lazily and then reused; it carries no state of its own beyond the static fields.
     */
    private static RepositoryItemSDK instance;

    /**
     * 获得SDK实例,调用此方法时需要已经调用了另一个getInstance，并且已经在内存中为实例指定了IP，端口等信息。
     * @return
     */
    public static RepositoryItemSDK getInstance() {
        // Returns null until the three-argument getInstance has run once. It never sets restUrl.
        return instance;
    }

    /**
     * 获得SDK实例,调用此方法时如果已经存在实例，则不会再重新创建。
     * @param ip
     * @param port
     * @param context
     * @return
     */
    public synchronized static RepositoryItemSDK getInstance(String ip, String port, String context) {
        if(ip != null && ip.trim().length() > 0){
            restUrl = "http://" + ip.trim();
        }else{
            restUrl = "http://" + defaultSvrIp;
        }
        if(port != null && port.trim().length() > 0){
            restUrl += ":" + port.trim();
        }else{
            restUrl += ":" + defaultSvrPort;
        }
        if(context != null && context.trim().length() > 0){
            restUrl += "/" + context.trim();
        }else{
            restUrl += "/" + defaultContextName;
        }

        // The synchronized modifier serializes callers, so two concurrent first calls cannot
        // create two instances.
        if(instance == null){
            instance = new RepositoryItemSDK();
        }
        return instance;
    }

    /**
     * <pre>
     *     功能: 查询对象目录树的根
     *     说明:
     * <pre/>
     *
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemDTO>> getItemRoot(String token) {
        // Tree and single-item lookups pass null range and paging, so only SDKUtil's token-based
        // defaults are sent.
        String thisPath = "/roots";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询对象目录树的目录部分
     *     说明:
     * <pre/>
     *
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemDTO>> getItemCategoryTree(String token) {
        String thisPath = "/categories/tree";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询包含对象的对象树
     *     说明:
     * <pre/>
     *
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemDTO>> getItemTree(String token) {
        // Differs from getItemCategoryTree only by the trailing "/all" segment; both sends carry
        // the same parameters.
        String thisPath = "/categories/tree/all";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询普通对象（不包含对象版本）列表
     *     说明:
     * <pre/>
     *
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemObjectDTO>> queryItemObject(RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // The query DTO's declared type is RepositoryItemObjectDTO, so that overload of
        // getQueryParamsMap is chosen.
        String thisPath = "/objs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        // putAll runs after the defaults are built, so a filter key equal to a default key
        // overrides it.
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemObjectDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询对象版本列表
     *     说明:
     * <pre/>
     *
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemObjectVerDTO>> queryItemObjectVer(RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Takes a RepositoryItemObjectDTO filter although it returns versions, so filtering goes
        // through the object overload. Because all three overloads send the same six keys, the
        // resulting query string is the same either way.
        String thisPath = "/objvers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemObjectVerDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询指定目录下包含的对象
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemObjectDTO>> queryItemObjectOfCategory(String itemId, RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // itemId is concatenated without encoding. A null id yields the segment "null", e.g.
        // /repositoryitems/categories/null/objs.
        String thisPath = "/categories/" + itemId + "/objs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemObjectDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询指定目录下的直接包含的对象，与queryItemObjectOfCategory的区别是，不递归
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemObjectDTO>> queryItemObjectOfCategoryDirect(String itemId, RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Same request as queryItemObjectOfCategory except for the "directobjs" segment.
        String thisPath = "/categories/" + itemId + "/directobjs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemObjectDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询指定目录下的对象版本（结果中不包含对象层级）
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemObjectVerDTO>> queryItemObjectVerOfCategory(String itemId, RepositoryItemObjectVerDTO queryParams, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Here the filter is a RepositoryItemObjectVerDTO, so the version overload builds the
        // filters.
        String thisPath = "/categories/" + itemId + "/objvers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemObjectVerDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询指定对象的所有对象版本
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemObjectVerDTO>> queryItemObjectVerOfObject(String itemId, RepositoryItemObjectVerDTO queryParams, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // itemId here names the object whose versions are listed, and is placed after "/objs/".
        String thisPath = "/objs/" + itemId + "/objvers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemObjectVerDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询目录对象根据ITEM_ID
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param token
     * @return
     */
    public ResponseData<RepositoryItemDTO> getItem(String itemId, String token) {
        // Unlike getItemCategory, getItemObject and getItemObjectVer, no type segment precedes the
        // id here.
        String thisPath = "/" + itemId;
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<RepositoryItemDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询目录根据ITEM_ID
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param token
     * @return
     */
    public ResponseData<RepositoryItemDTO> getItemCategory(String itemId, String token) {
        String thisPath = "/categories/" + itemId;
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<RepositoryItemDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询普通对象（不包含对象版本）根据 ITEM_ID
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param token
     * @return
     */
    public ResponseData<RepositoryItemObjectDTO> getItemObject(String itemId, String token) {
        String thisPath = "/objs/" + itemId;
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);


        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<RepositoryItemObjectDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询对象版本根据ITEM_ID
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param token
     * @return
     */
    public ResponseData<RepositoryItemObjectVerDTO> getItemObjectVer(String itemId, String token) {
        // The version id sits directly under "/objvers/", whereas queryItemObjectVerOfObject
        // places "/objvers" after an object id.
        String thisPath = "/objvers/" + itemId;
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<RepositoryItemObjectVerDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询与指定目录对象有包含关系的子目录对象
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemDTO>> queryChildItem(
            String itemId,
            RepositoryItemObjectDTO queryParams,
            ConditionRangeValue conditionRangeValue,
            Pageable pageable,
            String token
    ) {
        // Paged listing of child items. The result is typed as RepositoryItemDTO even though the
        // filters come from the object DTO overload.
        String thisPath = "/" + itemId + "/childitems";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 不带分页查询与指定目录对象有包含关系的子目录对象
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param queryParams
     * @param conditionRangeValue
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemDTO>> getChildItemList(
            String itemId,
            RepositoryItemObjectDTO queryParams,
            ConditionRangeValue conditionRangeValue,
            String token
    ) {
        // Non-paged counterpart of queryChildItem: it uses the same filters, adds the "/list"
        // suffix and passes a null Pageable to getDefaultParamMap.
        String thisPath = "/" + itemId + "/childitems/list";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, null);
        params.putAll(getQueryParamsMap(queryParams));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询与指定目录对象有关联关系的对象列表
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param type：值为 DOWN：查询被itemId 按boId指定的目录下的对象，UP：查询按boId指定的目录下的对象关联的对象
     * @param queryParams
     * @param conditionRangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemDTO>> queryLinkedItem(
            String itemId,
            String type,
            RepositoryItemDTO queryParams,
            ConditionRangeValue conditionRangeValue,
            Pageable pageable,
            String token
    ) {
        // Paged variant; getLinkedItemList below differs only by the "/list" suffix and a null
        // Pageable.
        String thisPath = "/" + itemId + "/linkeditems";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        // The RepositoryItemDTO overload supplies the filters. type is added afterward, so it
        // replaces any "type" entry already in the map.
        params.putAll(getQueryParamsMap(queryParams));
        // A null or blank type sends no type parameter at all. The value is not checked against
        // DOWN or UP here.
        if (StringUtils.isNotBlank(type)) {
            params.put("type", type);
        }

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询与指定目录对象有关联关系的对象列表(不分页)
     *     说明:
     * <pre/>
     *
     * @param itemId
     * @param type：值为 DOWN：查询被itemId 按boId指定的目录下的对象，UP：查询按boId指定的目录下的对象关联的对象
     * @param queryParams
     * @param conditionRangeValue
     * @param token
     * @return
     */
    public ResponseData<List<RepositoryItemDTO>> getLinkedItemList(
            String itemId,
            String type,
            RepositoryItemDTO queryParams,
            ConditionRangeValue conditionRangeValue,
            String token
    ) {
        String thisPath = "/" + itemId + "/linkeditems/list";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, null);
        params.putAll(getQueryParamsMap(queryParams));
        // Same rule as the paged variant: type is sent only when non-blank, and is not validated.
        if (StringUtils.isNotBlank(type)) {
            params.put("type", type);
        }

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 用查询对象来构造查询条件
     *     说明: 包含 对象和 对象版本的查询
     * <pre/>
     *
     * @param queryParams
     * @return
     */
    Map<String, String> getQueryParamsMap(RepositoryItemDTO queryParams) {
        // Builds filters from a RepositoryItemDTO. It returns a new map, which is empty when the
        // DTO is null.
        Map<String, String> params = new HashMap<>();
        if (queryParams == null) {
            return params;
        }

        // Each of the six fields is sent only when isNotBlank holds, so null, "" and
        // whitespace-only values are dropped and other values are sent untrimmed. A DTO with only
        // name "pump" yields {name=pump}.
        if (StringUtils.isNotBlank(queryParams.getObjType())) {
            params.put("objType", queryParams.getObjType());
        }
        if (StringUtils.isNotBlank(queryParams.getObjId())) {
            params.put("objId", queryParams.getObjId());
        }
        if (StringUtils.isNotBlank(queryParams.getObjName())) {
            params.put("objName", queryParams.getObjName());
        }
        if (StringUtils.isNotBlank(queryParams.getItemId())) {
            params.put("itemId", queryParams.getItemId());
        }
        if (StringUtils.isNotBlank(queryParams.getName())) {
            params.put("name", queryParams.getName());
        }
        if (StringUtils.isNotBlank(queryParams.getStatus())) {
            params.put("status", queryParams.getStatus());
        }
        return params;
    }

    /**
     * <pre>
     *     功能: 用查询对象来构造查询条件
     *     说明: 包含 对象 查询
     * <pre/>
     *
     * @param queryParams
     * @return
     */
    Map<String, String> getQueryParamsMap(RepositoryItemObjectDTO queryParams) {
        // Same six keys and rules as the RepositoryItemDTO overload, read from an object DTO.
        // These overloads have no access modifier, so other classes in this package can call them.
        Map<String, String> params = new HashMap<>();
        if (queryParams == null) {
            return params;
        }

        if (StringUtils.isNotBlank(queryParams.getObjType())) {
            params.put("objType", queryParams.getObjType());
        }
        if (StringUtils.isNotBlank(queryParams.getObjId())) {
            params.put("objId", queryParams.getObjId());
        }
        if (StringUtils.isNotBlank(queryParams.getObjName())) {
            params.put("objName", queryParams.getObjName());
        }
        if (StringUtils.isNotBlank(queryParams.getItemId())) {
            params.put("itemId", queryParams.getItemId());
        }
        if (StringUtils.isNotBlank(queryParams.getName())) {
            params.put("name", queryParams.getName());
        }
        if (StringUtils.isNotBlank(queryParams.getStatus())) {
            params.put("status", queryParams.getStatus());
        }
        return params;
    }

    /**
     * <pre>
     *     功能: 用查询对象来构造查询条件
     *     说明: 包含 对象版本 查询
     * <pre/>
     *
     * @param queryParams
     * @return
     */
    Map<String, String> getQueryParamsMap(RepositoryItemObjectVerDTO queryParams) {
        // Version counterpart with identical keys and rules. A DTO whose six fields are all blank
        // yields an empty map, so the request carries only the defaults.
        Map<String, String> params = new HashMap<>();
        if (queryParams == null) {
            return params;
        }

        if (StringUtils.isNotBlank(queryParams.getObjType())) {
            params.put("objType", queryParams.getObjType());
        }
        if (StringUtils.isNotBlank(queryParams.getObjId())) {
            params.put("objId", queryParams.getObjId());
        }
        if (StringUtils.isNotBlank(queryParams.getObjName())) {
            params.put("objName", queryParams.getObjName());
        }
        if (StringUtils.isNotBlank(queryParams.getItemId())) {
            params.put("itemId", queryParams.getItemId());
        }
        if (StringUtils.isNotBlank(queryParams.getName())) {
            params.put("name", queryParams.getName());
        }
        if (StringUtils.isNotBlank(queryParams.getStatus())) {
            params.put("status", queryParams.getStatus());
        }
        return params;
    }
}
