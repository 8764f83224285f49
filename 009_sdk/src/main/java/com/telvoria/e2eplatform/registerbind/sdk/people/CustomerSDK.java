/*
 * Exposes the customer endpoints of the registration and binding REST service as one Java method
 * per call. getInstance(ip, port, context) creates the single shared instance and sets the static
 * base address. Every method joins that address, "/customers" and its own sub-path. Read methods
 * take the token and paging from SDKUtil.getDefaultParamMap, add optional filters and call
 * SDKUtil.httpGet. Write methods put the token in the URL query and post a CustomerDTO or
 * CustomerMapDTO body through SDKUtil.httpPost, and each method returns the ResponseData that
 * Jackson decodes into the type named by its TypeReference.
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import com.telvoria.e2eplatform.core.dto.bind.people.CustomerAdminBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.people.CustomerGroupBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerMapDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

/**
 * 登记绑定业务Customer REST service SDK
 */
public class CustomerSDK {
    /**
     * Base address shared by every caller; only getInstance(ip, port, context) assigns it, so that
     * overload must run before any request method is used, and each later call to it changes the
     * address for all callers at once.
     */
    private static String restUrl;
    /**
     * Host used when the ip argument is null, empty or only whitespace.
     */
    private static String defaultSvrIp = "127.0.0.1";
    /**
     * Port used when the port argument is null, empty or only whitespace; it is a string because
     * it is only concatenated into the URL, never parsed.
     */
    private static String defaultSvrPort = "80";
    /**
     * First path segment used when the context argument is null, empty or only whitespace.
     */
    private static String defaultContextName = "rbsvr";
    /**
     * Segment placed between restUrl and each method's own sub-path, so every endpoint in this
     * class resolves under /customers.
     */
    private static String rootPath = "/customers";
    /**
     * The one shared object, created lazily; methods keep no per-instance state, so every caller
     * shares it together with the static restUrl.
     */
    private static CustomerSDK instance;

    //默认实例
    public static CustomerSDK getInstance() {
        // Returns the shared field without creating it, so the result is null until
        // getInstance(ip, port, context) has run at least once.
        return instance;
    }

    /**
     * 客户实例，登记绑定系统服务ip地址与端口，系统名称
     * @param ip 服务的ip地址，null 默认 127.0.0.1
     * @param port 服务端口 null 默认 80
     * @param context 系统名称，null 默认 rbsvr
     * @return 实例
     */
    public synchronized static CustomerSDK getInstance(String ip, String port, String context){
        // The address is built in this local and copied to restUrl in one step further down.
        String url;
        if(ip != null && ip.trim().length()>0)
            url = "http://" + ip.trim();
        else
            url = "http://" + defaultSvrIp;

        // The port is appended after a colon without any numeric check, so " 8080 " becomes
        // ":8080".
        if(port != null && port.trim().length()>0)
            url += ":" + port.trim();
        else
            url += ":" + defaultSvrPort;

        // The context becomes the first path segment, which is why each endpoint resolves to
        // restUrl + "/customers/...".
        if(context != null && context.trim().length()>0)
            url += "/"+context.trim();
        else
            url += "/" + defaultContextName;
        // Assigned once, so a request running meanwhile never reads a half-built address.
        restUrl = url;

        // The method is synchronized, so two first calls running at once still create only one
        // object; later calls keep that object and replace only restUrl.
        if(instance == null)
            instance = new CustomerSDK();

        // Whatever arguments are passed, the same object comes back, so two callers naming
        // different servers both use whichever address was assigned last.
        return instance;
    }

    /**
     * 分页按名称查询客户信息
     * @param   customerName
     * @param   pageable
     * @param   token token
     * @return  Customer 分页列表
     */
    public ResponseData<List<CustomerDTO>> queryCustomer(String customerName, Pageable pageable, String token){
        // An empty sub-path means this list query goes to the /customers root itself.
        String thisPath = "";
        String url = restUrl + rootPath + thisPath;

        // Every call in this class passes null as the second argument to getDefaultParamMap; here
        // the token and the paging go into the query parameters.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        // The name filter is added only when it is not null and not whitespace; otherwise the
        // request carries no customerName parameter.
        if(StringUtils.isNotEmpty(customerName) && StringUtils.isNotBlank(customerName))
            params.put("customerName", customerName);

        // The anonymous TypeReference subclass keeps the full generic type at runtime, so Jackson
        // decodes the list items as CustomerDTO rather than as plain maps.
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我的行政管理的上级客户
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerAdminUpperOfMine(String customerId, Pageable pageable, String token){
        // The "mine" sub-path takes no customer id in the path; the request names its customer
        // only through the token and the optional filter below.
        String thisPath = "/mine/admin/upper/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        // customerId is an optional query filter here, checked the same way as the name filter in
        // queryCustomer; a blank id is simply left out.
        if(StringUtils.isNotEmpty(customerId) && StringUtils.isNotBlank(customerId))
            params.put("customerId", customerId);

        // The response body is decoded as a list of CustomerDTO wrapped in ResponseData.
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询个客户行管理的上级客户
     * @param   customerId
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerAdminUpper(String customerId, String token){
        // customerId is concatenated into the path as given, with no encoding; a null becomes the
        // literal text "null", so callers must pass a real id.
        String thisPath = "/"+customerId+"/admin/upper/customers";
        String url = restUrl + rootPath + thisPath;

        // No Pageable is handed to getDefaultParamMap here, unlike the paged admin queries, so
        // this request carries no paging values from the caller.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我行政管理的下级客户
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerAdminLowerOfMine(Pageable pageable, String token){
        // Like the upper "mine" query but with no filter parameter at all; only what
        // getDefaultParamMap builds from token and pageable is sent.
        String thisPath = "/mine/admin/lower/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某个客户行政管理的下级客户
     * @param   customerId
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerAdminLower(String customerId, Pageable pageable, String token){
        // Per-customer form of the path above: the id sits in the path, not in the query
        // parameters.
        String thisPath = "/"+customerId+"/admin/lower/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我行政管理的下级客户组织树
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerAdminBindInfoDTO>> queryCustomerAdminLowerTreeOfMine(Pageable pageable, String token){
        // The customertree path answers with CustomerAdminBindInfoDTO items instead of
        // CustomerDTO, so its TypeReference names that type.
        String thisPath = "/mine/admin/lower/customertree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerAdminBindInfoDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerAdminBindInfoDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某个客户行政管理的下级客户组织树
     * @param   customerId
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerAdminBindInfoDTO>> queryCustomerAdminLowerTree(String customerId, Pageable pageable, String token){
        // Per-customer form of the tree query; the id goes into the path the same way as in
        // queryCustomerAdminLower.
        String thisPath = "/"+customerId+"/admin/lower/customertree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerAdminBindInfoDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerAdminBindInfoDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我内容合作的上级客户
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerBizUpperOfMine(Pageable pageable, String token){
        // The "biz" segment replaces "admin"; parameters, paging and decoding stay the same as in
        // the admin queries.
        String thisPath = "/mine/biz/upper/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某个客户内容合作的上级客户
     * @param   customerId
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerBizUpper(String customerId, Pageable pageable, String token){
        // The customer id is placed in the path unencoded, as in the other per-customer queries.
        String thisPath = "/"+customerId+"/biz/upper/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我内容合作的下级客户
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerBizLowerOfMine(Pageable pageable, String token){
        // The downward "biz" query for the token's own customer; the parameter map holds only
        // token and paging.
        String thisPath = "/mine/biz/lower/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某个客户内容合作的下级客户
     * @param   customerId
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerBizLower(String customerId, Pageable pageable, String token){
        // Per-customer downward "biz" query; the id is in the path and the paging is in the
        // parameters.
        String thisPath = "/"+customerId+"/biz/lower/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某个客户下发布的分组树
     * @param   customerId
     * @param   customerName
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerGroupBindInfoDTO>> queryCustomerGroupTree(String customerId, String customerName, Pageable pageable, String token){
        // The group tree is addressed by customer id in the path; the name below is an extra
        // filter.
        String thisPath = "/"+customerId+"/group/trees";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // customerName is put without the blank check used in queryCustomer, so a null or blank
        // name reaches SDKUtil.httpGet exactly as given.
        params.put("customerName", customerName);

        // The TypeReference names CustomerGroupBindInfoDTO, the item type of the group tree.
        ResponseData<List<CustomerGroupBindInfoDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerGroupBindInfoDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某个客户的下级用户组可见的客户列表
     * @param   customerId
     * @param   customerName
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerGroupLower(String customerId, String customerName, Pageable pageable, String token){
        // Same path layout as the group tree, but the "lower/customers" ending answers with
        // CustomerDTO items.
        String thisPath = "/"+customerId+"/group/lower/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // As in queryCustomerGroupTree, the name goes into the map without a null or blank check.
        params.put("customerName", customerName);

        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我的用户帐号所属的客户信息
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerOfMine(Pageable pageable, String token){
        // This own-account query starts with "/account" rather than "/mine", so it uses a
        // different route from the other "mine" queries.
        String thisPath = "/account/mine/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 根据组织id查询组织所属的客户信息
     * @param   organId
     * @param   pageable
     * @param   token 接入凭证
     * @return  查询结果
     */
    public ResponseData<CustomerDTO> queryCustomerOfOrgan(String organId, Pageable pageable, String token){
        // The response is a single CustomerDTO, not a list, even though a Pageable is still
        // passed; the TypeReference matches that single-object shape.
        String thisPath = "/organ/"+organId+"/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<CustomerDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 查询某个用户帐号所属的客户
     * @param   accountId
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<List<CustomerDTO>> queryCustomerOfAccount(String accountId, Pageable pageable, String token){
        // The account id goes into the path after "/account", mirroring the own-account route
        // above.
        String thisPath = "/account/"+accountId+"/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某个网络id所属的客户信息
     * @param   iserverSn
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<CustomerDTO> queryCustomerOfIServer(String iserverSn, Pageable pageable, String token){
        // The iserverSn is placed in the path unencoded, and the answer is decoded as one
        // CustomerDTO.
        String thisPath = "/iserver/"+iserverSn+"/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<CustomerDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 查询某个融媒宝id所属的客户信息
     * @param   youpieSn
     * @param   pageable
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<CustomerDTO> queryCustomerOfYoupie(String youpieSn, Pageable pageable, String token){
        // Same single-object lookup as for an iServer, keyed by youpieSn in the path.
        String thisPath = "/youpie/"+youpieSn+"/customers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<CustomerDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 获取我的用户帐号所属的客户信息
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<CustomerDTO> getCustomerOfMine(String token){
        // "/mine" with no paging returns one CustomerDTO; compare getCustomer, whose path for an
        // id equal to "mine" would be the same /customers/mine.
        String thisPath = "/mine";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<CustomerDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 获取客户信息
     * @param   customerId
     * @param   token 接入凭证
     * @return  接口返回信息, data中包含查询结果
     */
    public ResponseData<CustomerDTO> getCustomer(String customerId, String token){
        // The bare id forms the whole sub-path, for example id "C01" gives restUrl +
        // "/customers/C01".
        String thisPath = "/"+customerId;
        String url = restUrl + rootPath + thisPath;

        // Neither paging nor filters apply to a single-customer fetch, so only token-based
        // parameters are built.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<CustomerDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 根据组织名称模糊查询我的客户包含的所有组织列表
     * @param organName 查询的组织名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<OrganDTO>> queryOrganOfMineCustomer(String organName, Pageable pageable, String token){
        // Organs of the token's own customer; paging comes from the caller's Pageable.
        String thisPath = "/mine/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // organName is added without a null or blank check, unlike the userName and equipSn
        // filters in the methods that follow.
        params.put("organName", organName);
        ResponseData<List<OrganDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {});
        return responseData;
    }

    /**
     * 根据用户名称模糊查询我的客户包含的所有用户帐号
     * @param userName 用户名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<AccountDTO>> queryAccountOfMineCustomer(String userName, Pageable pageable, String token){
        // Accounts of the token's own customer, optionally filtered by user name.
        String thisPath = "/mine/accounts";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // The userName filter is sent only when not null and not whitespace.
        if(StringUtils.isNotEmpty(userName) && StringUtils.isNotBlank(userName))
            params.put("userName", userName);

        ResponseData<List<AccountDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>() {});
        return responseData;
    }

    /**
     * 根据网络ID或名称模糊查询我的客户所有包含网络列表
     * @param equipSn 网络id或名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<IServerDTO>> queryIServerOfMineCustomer(String equipSn, Pageable pageable, String token){
        // The iServer list of the token's own customer; equipSn may be an id or a name, as the
        // javadoc states.
        String thisPath = "/mine/iservers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // The equipSn filter is left out of the request when it is null or whitespace.
        if(StringUtils.isNotEmpty(equipSn) && StringUtils.isNotBlank(equipSn))
            params.put("equipSn", equipSn);

        ResponseData<List<IServerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {});
        return responseData;
    }

    /**
     * 根据融媒宝ID或名称模糊查询我的客户所有包含融媒宝列表
     * @param equipSn 网络id或名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<YoupieDTO>> queryYoupieOfMineCustomer(String equipSn, Pageable pageable, String token){
        // Same pattern as the iServer list, but the youpies path answers with YoupieDTO items.
        String thisPath = "/mine/youpies";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // Same blank check as the iServer query; only a filled equipSn is sent.
        if(StringUtils.isNotEmpty(equipSn) && StringUtils.isNotBlank(equipSn))
            params.put("equipSn", equipSn);

        ResponseData<List<YoupieDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<YoupieDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我的客户地图包含的CDN列表
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<IServerDTO>> queryCdnOfMineCustomer(Pageable pageable, String token){
        // The CDN list is decoded as IServerDTO items, the same type as the iServer list.
        String thisPath = "/mine/cdns";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<IServerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我的客户地图列表
     * @param pageable 分页信息
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<CustomerMapDTO>> queryMapOfMineCustomer(Pageable pageable, String token){
        // The map list of the token's own customer, decoded as CustomerMapDTO items.
        String thisPath = "/mine/maps";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerMapDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerMapDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我的客户地图树
     * @param pageable 分页信息
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<CustomerMapDTO>> getMapTreeOfMineCustomer(Pageable pageable, String token){
        // The tree form uses the same item type as the flat map list, only the sub-path differs.
        String thisPath = "/mine/maptree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerMapDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerMapDTO>>>() {});
        return responseData;
    }

    /**
     * 根据组织名称模糊查询客户包含的所有组织列表
     * @param customerId 客户ID
     * @param organName 查询的组织名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<OrganDTO>> queryOrganOfCustomer(String customerId, String organName, Pageable pageable, String token){
        // Per-customer organ query: the id is in the path, the name is an optional filter.
        String thisPath = "/"+customerId+"/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // Here, unlike queryOrganOfMineCustomer, the organName filter is sent only when not null
        // and not whitespace.
        if(StringUtils.isNotEmpty(organName) && StringUtils.isNotBlank(organName))
            params.put("organName", organName);

        ResponseData<List<OrganDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {});
        return responseData;
    }

    /**
     * 根据当前帐号权限查询组织列表
     * @param customerId 客户ID
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<OrganDTO>> queryMyOrgans(String customerId, String token){
        // The "myOrgans" sub-path is unpaged: no Pageable reaches getDefaultParamMap.
        String thisPath = "/"+customerId+"/myOrgans";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<OrganDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {});
        return responseData;
    }

    /**
     * 根据用户名称模糊查询某客户包含的所有用户帐号
     * @param customerId 客户ID
     * @param userName 用户名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<AccountDTO>> queryAccountOfCustomer(String customerId, String userName, Pageable pageable, String token){
        // Per-customer account query with the same optional userName filter as the "mine" version.
        String thisPath = "/"+customerId+"/accounts";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // A blank or null userName is omitted, not sent as an empty value.
        if(StringUtils.isNotEmpty(userName) && StringUtils.isNotBlank(userName))
            params.put("userName", userName);

        ResponseData<List<AccountDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>() {});
        return responseData;
    }

    /**
     * 根据网络ID或名称模糊查询某客户所有包含网络列表
     * @param customerId 客户ID
     * @param equipSn 网络id或名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<IServerDTO>> queryIServerOfCustomer(String customerId, String equipSn, Pageable pageable, String token){
        // Per-customer iServer query; equipSn may be an id or a name.
        String thisPath = "/"+customerId+"/iservers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // equipSn is sent only when not null and not whitespace.
        if(StringUtils.isNotEmpty(equipSn) && StringUtils.isNotBlank(equipSn))
            params.put("equipSn", equipSn);

        ResponseData<List<IServerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {});
        return responseData;
    }

    /**
     * 根据融媒宝ID或名称模糊查询某客户所有包含融媒宝列表
     * @param customerId 客户ID
     * @param equipSn 网络id或名称
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<YoupieDTO>> queryYoupieOfCustomer(String customerId, String equipSn, Pageable pageable, String token){
        // Per-customer device query on the youpies path, decoded as YoupieDTO items.
        String thisPath = "/"+customerId+"/youpies";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // The same blank check applies to the equipSn filter here.
        if(StringUtils.isNotEmpty(equipSn) && StringUtils.isNotBlank(equipSn))
            params.put("equipSn", equipSn);

        ResponseData<List<YoupieDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<YoupieDTO>>>() {});
        return responseData;
    }

    /**
     * 查询某客户地图包含的CDN列表
     * @param customerId 客户ID
     * @param pageable 分页
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<IServerDTO>> queryCdnOfCustomer(String customerId, Pageable pageable, String token){
        // Per-customer CDN list, again decoded as IServerDTO items.
        String thisPath = "/"+customerId+"/cdns";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<IServerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {});
        return responseData;
    }

    /**
     * 查询客户地图列表
     * @param customerId 客户ID
     * @param pageable 分页信息
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<CustomerMapDTO>> queryMapOfCustomer(String customerId, Pageable pageable, String token){
        // Per-customer flat map list.
        String thisPath = "/"+customerId+"/maps";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerMapDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerMapDTO>>>() {});
        return responseData;
    }

    /**
     * 查询客户地图树
     * @param customerId 客户ID
     * @param pageable 分页信息
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<CustomerMapDTO>> getMapTreeOfCustomer(String customerId, Pageable pageable, String token){
        // Per-customer map tree, using the same CustomerMapDTO item type as the flat list.
        String thisPath = "/"+customerId+"/maptree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<CustomerMapDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerMapDTO>>>() {});
        return responseData;
    }

    /**
     * 联系组合查询我的客户地图包含的所有网络或节点列表
     * @param mapId 地图ID
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<EquipDTO>> queryEquipOfCustomerMap(String mapId, String token){
        // Map sub-resources are keyed only by mapId under "/maps", with no customer id in the
        // path.
        String thisPath = "/maps/"+mapId+"/equips";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<EquipDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<EquipDTO>>>() {});
        return responseData;
    }

    /**
     * 查询我的客户地图包含的Iserver列表
     * @param mapId 地图ID
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<IServerDTO>> queryIServerOfCustomerMap(String mapId, String token){
        // Unpaged iServer list of one map.
        String thisPath = "/maps/"+mapId+"/iservers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<IServerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {});
        return responseData;
    }

    /**
     * 根据组织id查询客户地图包含的组织(中心/办事处/分销商)列表
     * @param mapId 地图ID
     * @param token 接入凭证
     * @return 查询结果
     */
    public ResponseData<List<OrganDTO>> queryOrganOfCustomerMap(String mapId, String token){
        // Unpaged organ list of one map, decoded as OrganDTO items.
        String thisPath = "/maps/"+mapId+"/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<OrganDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {});
        return responseData;
    }

    /**
     * 新增客户信息
     * @param   customerDTO
     * @param   token 接入凭证
     * @return  新增成功后的客户信息
     */
    public ResponseData<CustomerDTO> createCustomer(CustomerDTO customerDTO, String token){
        // Write calls put the token straight into the URL query by concatenation, without URL
        // encoding, instead of in a parameter map.
        String thisPath = "/create?token="+token;
        String url = restUrl + rootPath + thisPath;

        // The DTO is the request body; the null third and fourth arguments mean no attachments and
        // no extra settings.
        ResponseData<CustomerDTO> responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 注销一个客户
     * @param   customerId 客户ID
     * @param   token 应用鉴权令牌
     * @return  接口调用结果, 只有code == 0 is OK.
     */
    public ResponseData<CustomerDTO> releaseCustomer(String customerId, String token){
        // Builds a DTO that carries only the id and delegates, so both overloads post to the same
        // endpoint.
        CustomerDTO customerDTO = new CustomerDTO();
        customerDTO.setCustomerId(customerId);
        return releaseCustomer(customerDTO, token);
    }

    /**
     * 注销一个客户，并根据客户类型节点老归组织
     * @param   customerDTO 客户信息
     * @param   token 应用鉴权令牌
     * @return  接口调用结果, 只有code == 0 is OK.
     */
    public ResponseData<CustomerDTO> releaseCustomer(CustomerDTO customerDTO, String token){
        // Same token-in-query pattern as createCustomer.
        String thisPath = "/release?token="+token;
        String url = restUrl + rootPath + thisPath;

        // The whole DTO is posted, so any other fields set by the caller are sent along with the
        // id.
        ResponseData<CustomerDTO> responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 通过一个客户，并修改客户的状态
     * @param   customerId 客户id
     * @param   customerStatus 客户状态
     * @param   token 应用鉴权令牌
     * @return  接口调用结果, 只有code == 0 is OK.
     */
    public ResponseData confirmCustomer(String customerId, String customerStatus, String token){
        // The DTO carries only the id and the new status before delegating to the DTO overload.
        CustomerDTO customerDTO = new CustomerDTO();
        customerDTO.setCustomerId(customerId);
        customerDTO.setCustomerStatus(customerStatus);
        return confirmCustomer(customerDTO, token);
    }

    /**
     * 通过一个客户，并修改客户的基础信息
     * @param   customerDTO 客户信息
     * @param   token 应用鉴权令牌
     * @return  接口调用结果, 只有code == 0 is OK.
     */
    public ResponseData confirmCustomer(CustomerDTO customerDTO, String token){
        // The confirm endpoint takes the token in its query string.
        String thisPath = "/confirm?token="+token;
        String url = restUrl + rootPath + thisPath;

        // The raw TypeReference<ResponseData> leaves data unbound to a DTO type, so callers
        // receive whatever Jackson builds for it.
        ResponseData responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData>() {});
        return responseData;
    }

    /**
     * 修改 客户基础信息，仅 组织名（organName），地址（address），联系人（contact），电话（telNumber），传真（fax），客户介绍（customerIntro），显示最大值（showMax），服务密钥（serverId），远程修改（remoteModify）
     * @param   customerDTO
     * @param   token 接入凭证
     * @return  返回alter过的Customer信息
     */
    public ResponseData<CustomerDTO> modifyCustomer(CustomerDTO customerDTO, String token){
        // Only the basic fields listed in the javadoc are meant to change; the whole DTO is still
        // posted as given.
        String thisPath = "/modify?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData<CustomerDTO> responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 修改客户业务资料，仅 域名（appUrl），BOSS接口IP地址（bossIp），协议类型（tradeType），BOSS库账号（bossUser），BOSS帐号（bossAccount），BOSS帐号密码（bossPw）
     * @param   customerDTO
     * @param   token 接入凭证
     * @return  返回alter过的Customer信息
     */
    public ResponseData<CustomerDTO> modifyCustomerBizInfo(CustomerDTO customerDTO, String token){
        // Posts the business fields listed in the javadoc through a separate endpoint from
        // modifyCustomer.
        String thisPath = "/modifybizinfo?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData<CustomerDTO> responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 设置客户/网络节点组织的管理员
     * @param   customerId 客户的id
     * @param   customerManager 客户经理的姓名
     * @param   token 应用鉴权令牌
     * @return  接口调用结果, 只有code == 0 is OK.
     */
    public ResponseData setAsAdmin(String customerId, String customerManager, String token){
        // Builds its own body from the two arguments instead of taking a DTO from the caller.
        String thisPath = "/setasadmin?token="+token;
        String url = restUrl + rootPath + thisPath;
        CustomerDTO customerDTO = new CustomerDTO();
        customerDTO.setCustomerId(customerId);
        customerDTO.setCustomerManager(customerManager);
        // The body is decoded as ResponseData<CustomerDTO> but returned under the raw ResponseData
        // type.
        ResponseData responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData<CustomerDTO>>() {});
        return responseData;
    }

    /**
     * 创建一个网络图库
     * @param customerMapDTO 图库基础属性
     * @param docList 图片附件
     * @param token token
     * @return 接口调用结果
     */
    public ResponseData<CustomerMapDTO> createCustomerMap(CustomerMapDTO customerMapDTO, List<E2eDocDTO> docList, String token){
        // Map endpoints sit under "/maps" with the token in the query.
        String thisPath = "/maps/create?token="+token;
        String url = restUrl + rootPath + thisPath;

        // The only call here that passes a non-null third argument to httpPost: the attachment
        // list docList.
        ResponseData<CustomerMapDTO> responseData = SDKUtil.httpPost(url, customerMapDTO, docList, null, new TypeReference<ResponseData<CustomerMapDTO>>() {});
        return responseData;
    }

    /**
     * 禁用一个网络图库，包含图库所属的子图库
     * @param mapId 地图ID
     * @param token token
     * @return 接口调用结果
     */
    public ResponseData disableCustomerMap(String mapId, String token){
        String thisPath = "/maps/disable?token="+token;
        String url = restUrl + rootPath + thisPath;
        // The posted map DTO holds nothing but the mapId.
        CustomerMapDTO customerMapDTO = new CustomerMapDTO();
        customerMapDTO.setMapId(mapId);
        ResponseData responseData = SDKUtil.httpPost(url, customerMapDTO, null, null, new TypeReference<ResponseData>() {});
        return responseData;
    }

    /*** REST SERVICE FOR NONE PLATFORM ***/
    /**
     * 第三方支撑系统申请绑定域名
     * @param customerDTO (appUrl,companySn,busCode）
     * @param token token
     * @return 接口调用结果
     */
    public ResponseData applyBiz(CustomerDTO customerDTO, String token){
        // Endpoints under the "/biz" segment are listed for callers outside the platform; same
        // token-in-query pattern.
        String thisPath = "/biz/apply?token="+token;
        String url = restUrl + rootPath + thisPath;
        // The result is decoded without a concrete data type, as in confirmCustomer.
        ResponseData responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData>() {});
        return responseData;
    }

    /**
     * 第三方支撑系统审核绑定域名（半自动化配置域名，容联，售后，CDN）
     * @param customerDTO (bizId, opResult, opMessage）
     * @param token token
     * @return 接口调用结果
     */
    public ResponseData comfirmBiz(CustomerDTO customerDTO, String token){
        // Posts the review result fields named in the javadoc to the "/biz/confirm" endpoint.
        String thisPath = "/biz/confirm?token="+token;
        String url = restUrl + rootPath + thisPath;
        // The decoded ResponseData is returned as is; any error code is left for the caller to
        // check.
        ResponseData responseData = SDKUtil.httpPost(url, customerDTO, null, null, new TypeReference<ResponseData>() {});
        return responseData;
    }
}
