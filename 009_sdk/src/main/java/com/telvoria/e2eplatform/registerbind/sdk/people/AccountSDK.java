/*
 * Client for the account REST service that builds URLs and hands each request to SDKUtil. Every
 * method joins the static restUrl, the /accounts root and a path of its own, then calls SDKUtil.
 * Read methods call httpGet with a query map from SDKUtil.getDefaultParamMap, which carries the
 * token, an optional range and paging, plus filters specific to each method. Write methods call
 * httpPost with a DTO or string body and add the token to the URL as a token= parameter. Each call
 * passes a Jackson TypeReference so the reply is read into a ResponseData of the right payload
 * type. The three-argument getInstance must run first, because it sets the base URL that every
 * method reads.
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.telvoria.e2eplatform.core.dto.location.AddressInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountFeatureDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

/**
 * The class has no per-instance state, and every method reads the static restUrl. Calling
 * getInstance(ip, port, context) again therefore changes the target server for every holder of the
 * instance.
 */
@SuppressWarnings("Duplicates")
public class AccountSDK {
    private static String restUrl;
    /**
     * Used when the ip argument is null or blank; the port and context defaults below work the
     * same way.
     */
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "rbsvr";
    /**
     * Common prefix placed between the context and each method's own path.
     */
    private static String rootPath = "/accounts";

    /**
     * Created on the first configuring call and never replaced afterwards.
     */
    private static AccountSDK instance;

    //todo 从配置加载服务IP， port，contextName
    public static AccountSDK getInstance(){
        // Returns null until the three-argument overload has been called at least once, and it
        // never sets restUrl itself.
        return instance;
    }
    public static synchronized AccountSDK getInstance(String ip, String port, String context){
        if(ip!=null && ip.trim().length()>0){
            restUrl = "http://"+ip.trim();
        }
        else{
            restUrl = "http://"+defaultSvrIp;
        }
        if(port!=null && port.trim().length()>0){
            restUrl = restUrl + ":"+port.trim();
        }
        else{
            restUrl = restUrl + ":"+defaultSvrPort;
        }
        if(context!=null && context.trim().length()>0){
            restUrl = restUrl+"/"+context.trim();
        }
        else{
            restUrl = restUrl+"/"+defaultContextName;
        }

        // Only the first call creates the object; later calls change restUrl alone.
        if(instance==null){
            instance = new AccountSDK();
        }
        return instance;
    }
    /**
     * 查询账户列表
     * @return
     */
    public ResponseData<List<AccountDTO>> queryAccount(String userName, String mobile, Pageable pageable, String token) {
        String thisPath = "/";
        String url = restUrl+rootPath+thisPath;
        // The null second argument means no range condition, while pageable supplies the paging
        // values.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // isNotBlank by itself already rejects null, empty and whitespace-only values. A userName
        // therefore becomes a filter only when it has a visible character, and the mobile check
        // below follows the same rule.
        if (StringUtils.isNotEmpty(userName)&& StringUtils.isNotBlank(userName)) {
            params.put("userName", userName);
        }
        if (StringUtils.isNotEmpty(mobile)&&StringUtils.isNotBlank(mobile)) {
            params.put("mobile", mobile);
        }
        // The anonymous TypeReference subclass keeps the generic type List<AccountDTO> at run
        // time, so the JSON data is read as account objects rather than plain maps.
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>(){});
        return respObj;
    }

    /**
     * 机构管理员查询客户列表
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<AccountDTO>> queryAcccountOfMineCustomer(Pageable pageable, String token){
        // The path carries no id, so only the token and paging go with this request.
        String thisPath = "/customer/mine/accounts";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>(){});
        return respObj;
    }

    /**
     * 查询指定客户的账户列表
     * @param customerId
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<AccountDTO>> queryAccountOfCustomer(String customerId, Pageable pageable, String token){
        // customerId is inserted into the path as given. For example, c1 gives
        // .../accounts/customer/c1/accounts, and a null id gives the segment null.
        String thisPath = "/customer/"+customerId+"/accounts";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>(){});
        return respObj;

    }

    /**
     * 机构管理员查询本机构员工列表
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<AccountDTO>> queryAccountOfMineOrgan(Pageable pageable, String token){
        // Same shape as queryAcccountOfMineCustomer, but under /organ/mine; only the token and
        // paging are sent.
        String thisPath = "/organ/mine/accounts";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>(){});
        return respObj;
    }

    /**
     * 服务器管理员查询机构成员列表
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<AccountDTO>> queryAccountOfOrgan(String organId, Pageable pageable, String token){
        // organId is inserted into the path as given, for example .../accounts/organ/o7/accounts.
        String thisPath = "/organ/"+organId+"/accounts";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>(){});
        return respObj;
    }

    /**
     * 查询当前用户信息
     * @param token
     * @return
     */
    public ResponseData<AccountDTO> getAccountOfMine(String token) {
        String thisPath = "/mine";
        String url = restUrl+rootPath+thisPath;
        // Both range and paging are null, so the query holds neither a range condition nor paging
        // values.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * 查询指定账号
     * @param accountId
     * @param token
     * @return
     */
    public ResponseData<AccountDTO> getAccount(String accountId, String token) {
        // accountId forms the entire last segment of the path, so a null id yields /accounts/null.
        String thisPath = "/"+accountId;
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * 根据账号特征查找账号
     * @param featureType
     * @param featureValue
     * @param token
     * @return
     */
    public ResponseData<AccountDTO> getAccountByFeature(String featureType, String featureValue, String token){
        // The type comes before the value in the path. For example, type phone and value 123 give
        // /accounts/feature/phone/123/account.
        String thisPath = "/feature/"+featureType+"/"+featureValue+"/account";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * 根据youpie序列号查找账号
     * @param youpieSn
     * @param token
     * @return
     */
    public ResponseData<AccountDTO> getAccountByYourpie(String youpieSn, String token){
        // The serial number is placed into the path unchanged.
        String thisPath = "/youpie/"+youpieSn+"/account";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * 根据peripherId查找账号
     * @param peripherId
     * @param token
     * @return
     */
    public ResponseData<AccountDTO> getAccountByPeripher(String peripherId, String token){
        // Same pattern as the youpie lookup, but with the peripher segment.
        String thisPath = "/peripher/"+peripherId+"/account";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }


    /**
     * 查询当前用户的特征列表
     * @param status
     * @param token
     * @return
     */
    public ResponseData<List<AccountFeatureDTO>> queryMineAccountFeature(String status, Pageable pageable, String token) {
        // This is the only mine-scoped list in the file that accepts paging.
        String thisPath = "/mine/features";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // Uses the same blank filter as queryAccount, so a status made only of spaces adds no
        // filter.
        if (StringUtils.isNotEmpty(status)&& StringUtils.isNotBlank(status)) {
            params.put("status", status);
        }
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountFeatureDTO>>>(){});
        return respObj;
    }

    /**
     * 查询当前用户账户绑定设备列表
     * @param token
     * @return
     */
    public ResponseData<List<YoupieDTO>> queryMineYourpie(String token) {
        // Sends no paging, so whatever list size the server returns is passed back as is.
        String thisPath = "/mine/youpies";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<YoupieDTO>>>(){});
        return respObj;
    }

    /**
     * 查询当前用户账户绑定的外设列表
     *
     * @param token
     * @return
     */
    public ResponseData<List<PeripherDTO>> queryMinePeripher(String token) {
        String thisPath = "/mine/periphers";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<PeripherDTO>>>(){});
        return respObj;
    }

    /**
     * 查询当前账户的地址列表
     * @param token
     * @return
     */
    public ResponseData<List<AddressInfoDTO>> queryMineAddress(String token){
        // Uses the same token-only query as the other mine-scoped reads.
        String thisPath = "/mine/addresses";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AddressInfoDTO>>>(){});
        return respObj;
    }


    /**
     * 查询指定用户的特征列表
     * @param accountId
     * @param status
     * @param token
     * @return
     */
    public ResponseData<List<AccountFeatureDTO>> queryAccountFeature(String accountId, String status, Pageable pageable, String token) {
        // The /{accountId}/... path pattern is shared with the next three methods.
        String thisPath = "/"+accountId+"/features";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        // status is put into the map without a blank check, unlike queryMineAccountFeature, so a
        // null or blank status is still added as a key.
        params.put("status", status);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountFeatureDTO>>>(){});
        return respObj;
    }

    /**
     * 查询指定用户账户绑定设备列表
     * @param accountId
     * @param token
     * @return
     */
    public ResponseData<List<YoupieDTO>> queryYourpieAccountBind(String accountId, String token) {
        // Same request as queryMineYourpie, but for the account named in the path.
        String thisPath = "/"+accountId+"/youpies";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<YoupieDTO>>>(){});
        return respObj;
    }

    /**
     * 查询指定用户账户绑定的外设列表
     *
     * @param accountId
     * @param token
     * @return
     */
    public ResponseData<List<PeripherDTO>> queryPeripherAccountBind(String accountId, String token) {
        // Same request as queryMinePeripher, but for the account named in the path.
        String thisPath = "/"+accountId+"/periphers";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<PeripherDTO>>>(){});
        return respObj;
    }

    /**
     * 查询指定账户的地址列表
     * @param accountId
     * @param token
     * @return
     */
    public ResponseData<List<AddressInfoDTO>> queryAddressOfAccount(String accountId, String token) {
        // Same request as queryMineAddress, but for the account named in the path.
        String thisPath = "/"+accountId+"/addresses";
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AddressInfoDTO>>>(){});
        return respObj;
    }

    /**
     * 查询地址
     * @param addressId
     * @param token
     * @return
     */
    public ResponseData<AddressInfoDTO> getAddress(String addressId, String token){
        // Looks up one address by its own id, without any account id in the path.
        String thisPath = "/addresses/"+addressId;
        String url = restUrl+rootPath+thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AddressInfoDTO>>(){});
        return respObj;
    }
    
    /**
     * 注册账户
     * @return
     */
    public ResponseData<AccountDTO> registerAccount(AccountDTO accountDTO, String token) {
    	// Unlike the GET methods, the token is appended to the path string as token=... instead of
    	// going into a param map.
    	String thisPath = "/register?token="+token;
        String url = restUrl+rootPath+thisPath;
        // accountDTO is the request body, and the reply data is read as a single AccountDTO.
        ResponseData respObj = SDKUtil.httpPost(url, accountDTO, null, null, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * 完善账户
     * @param accountDTO
     * @param token
     * @return
     */
    public ResponseData<AccountDTO> completeAccount(AccountDTO accountDTO, String token) {
    	// Same request shape as registerAccount, but sent to /complete.
    	String thisPath = "/complete?token="+token;
        String url = restUrl+rootPath+thisPath;
        ResponseData respObj = SDKUtil.httpPost(url, accountDTO, null, null, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * Sends accountId inside the body, since the /modify path carries no id of its own.
     */
    public ResponseData<AccountDTO> modifyAccount(String accountId, AccountDTO accountDTO, String token){
        String thisPath = "/modify?token="+token;
        String url = restUrl+rootPath+thisPath;
        // Changes the caller's DTO in place. When the DTO is null, the id is dropped and a null
        // body is posted.
        if (accountDTO != null) {
            accountDTO.setAccountId(accountId);
        }
        ResponseData respObj = SDKUtil.httpPost(url, accountDTO, null, null, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * 修改账户信息
     * @return
     */
    public ResponseData<AccountDTO> modifyAccountMine(AccountDTO accountDTO, String token) {
        // Posts to /modify/mine, unlike modifyAccount and the three single-field helpers below,
        // which post to /modify.
        String thisPath = "/modify/mine?token="+token;
        String url = restUrl+rootPath+thisPath;
        ResponseData respObj = SDKUtil.httpPost(url, accountDTO, null, null, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * Builds a new DTO with only the password set and no accountId, then posts it to /modify.
     */
    public ResponseData<AccountDTO> modifyAccountMinePassword(String password, String token){
        String thisPath = "/modify?token="+token;
        String url = restUrl+rootPath+thisPath;
        AccountDTO accountDTO = new AccountDTO();
        accountDTO.setPassword(password);
        ResponseData respObj = SDKUtil.httpPost(url, accountDTO, null, null, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * Same as the password helper, but the only field set is mobilePhone.
     */
    public ResponseData<AccountDTO> modifyAccountMineMobile(String mobilePhone, String token){
        String thisPath = "/modify?token="+token;
        String url = restUrl+rootPath+thisPath;
        AccountDTO accountDTO = new AccountDTO();
        accountDTO.setMobilePhone(mobilePhone);
        ResponseData respObj = SDKUtil.httpPost(url, accountDTO, null, null, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }
    /**
     * Sets the certificate type and number together in a single DTO, so both travel in one
     * request.
     */
    public ResponseData<AccountDTO> modifyAccountMineCertNum(String certificateType, String certificateNumber, String token){
        String thisPath = "/modify?token="+token;
        String url = restUrl+rootPath+thisPath;
        AccountDTO accountDTO = new AccountDTO();
        accountDTO.setCertificateType(certificateType);
        accountDTO.setCertificateNumber(certificateNumber);
        ResponseData respObj = SDKUtil.httpPost(url, accountDTO, null, null, new TypeReference<ResponseData<AccountDTO>>(){});
        return respObj;
    }

    /**
     * 新增地址
     * @return
     */
    public ResponseData addAddress(AddressInfoDTO addressInfoDTO, String token){
        // The reply is read as a raw ResponseData, so its data has no declared type, and the
        // following address writes read their replies the same way.
        String thisPath = "/addresses/add?token="+token;
        String url = restUrl+rootPath+thisPath;
        ResponseData respObj = SDKUtil.httpPost(url, addressInfoDTO, null, null, new TypeReference<ResponseData>(){});
        return respObj;
    }

    /**
     * 修改地址
     * @return
     */
    public ResponseData modifyAddress(AddressInfoDTO addressInfoDTO, String token) {
        // Posts the caller's DTO unchanged, so it must already hold whatever identifies the
        // address.
        String thisPath = "/addresses/modify?token="+token;
        String url = restUrl+rootPath+thisPath;
        ResponseData respObj = SDKUtil.httpPost(url, addressInfoDTO, null, null, new TypeReference<ResponseData>(){});
        return respObj;
    }

    /**
     * 删除地址
     * @return
     */
    public ResponseData deleteAddress(String addressId, String token){
        // Deletion is a POST whose body is an AddressInfoDTO holding only the addressId.
        String thisPath = "/addresses/delete?token="+token;
        String url = restUrl+rootPath+thisPath;
        AddressInfoDTO addressInfoDTO = new AddressInfoDTO();
        addressInfoDTO.setAddressId(addressId);
        ResponseData respObj = SDKUtil.httpPost(url, addressInfoDTO, null, null, new TypeReference<ResponseData>(){});
        return respObj;
    }

    /**
     * 将该地址设为默认地址
     * @return
     */
    public ResponseData setDefaultAddress(String addressId, String token){
        // Uses the same single-field body as deleteAddress, sent to /addresses/setdefault.
        String thisPath = "/addresses/setdefault?token="+token;
        String url = restUrl+rootPath+thisPath;
        AddressInfoDTO addressInfoDTO = new AddressInfoDTO();
        addressInfoDTO.setAddressId(addressId);
        ResponseData respObj = SDKUtil.httpPost(url, addressInfoDTO, null, null, new TypeReference<ResponseData>(){});
        return respObj;
    }

    /**
     * 激活ICBC 融e联权益卡
     * @param icbcmimsAppId
     * @return
     */
    public ResponseData<String> icbcmimsActivateCard(String icbcmimsAppId, String token){
        // The app id string itself is the request body, not wrapped in a DTO, and the reply data
        // is read as a String.
        String thisPath = "/icbcmims/activatecard?token="+token;
        String url = restUrl+rootPath+thisPath;
        ResponseData<String> responseData = SDKUtil.httpPost(url, icbcmimsAppId, null, null, new TypeReference<ResponseData<String>>(){});
        return responseData;
    }

    /**
     * 获取他加入的机构信息
     */
    public ResponseData<List<CustomerDTO>> getOrganAccountBindinfoList(String accountId, String token) {
        // The reply data is read as a list of CustomerDTO instead of account objects.
        String thisPath = "/" + accountId + "/organbindinfos";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {
        });
        return respObj;
    }

    /**
     * 按绑定状态获取该账户在本服务器中的机构绑定信息
     */
    public ResponseData<List<CustomerDTO>> getOrganAccountBindinfoListInServer(String accountId, String bindStatus, String token) {
        // bindStatus is added without a blank check, so a null status is still put into the map.
        String thisPath = "/" + accountId + "/myiserver/organbindinfos";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        params.put("bindStatus", bindStatus);
        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {
        });
        return respObj;
    }

    /**
     * 查询特征列表
     * @param queryParams
     * @param rangeValue
     * @param token
     * @return
     */
    public ResponseData<List<AccountFeatureDTO>> queryAccountFeature(AccountFeatureDTO queryParams, ConditionRangeValue rangeValue, Pageable pageable, String token){
        // This overload of queryAccountFeature is chosen by argument types and calls
        // /accounts/features without any account id.
        String thisPath = "/features";
        String url = restUrl + rootPath + thisPath;
        // Among the methods here, this is the only one that passes a non-null rangeValue to
        // getDefaultParamMap.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        Map<String, String> map = this.getQueryParamsMap(queryParams);
        // putAll lets the entries built from the DTO replace any default entry that has the same
        // key.
        params.putAll(map);

        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountFeatureDTO>>>(){});
        return respObj;
    }

    /**
     * 根据特征类型和特征值查找特征
     * @param featureType
     * @param featureValue
     * @param token
     * @return
     */
    public ResponseData<AccountFeatureDTO> getAccountFeature(String featureType, String featureValue, String token){
        // Both parts go into the path unchanged, for example /accounts/features/phone/123.
        String thisPath = "/features/"+featureType+"/"+featureValue;
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData respObj = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AccountFeatureDTO>>(){});
        return respObj;
    }

    /**
     * Package-private helper that turns the non-blank string fields of the DTO into query
     * parameters. For example, featureType phone with a featureValue of spaces gives only
     * {featureType=phone}.
     */
    Map<String, String> getQueryParamsMap(AccountFeatureDTO queryParams){
        Map<String, String> params = new HashMap<>();
        // A null DTO yields an empty map, so the caller's putAll adds nothing.
        if(queryParams == null){
            return params;
        }
        if(StringUtils.isNotBlank(queryParams.getFeatureId())){
            params.put("featureId", queryParams.getFeatureId());
        }
        if(StringUtils.isNotBlank(queryParams.getFeatureType())){
            params.put("featureType", queryParams.getFeatureType());
        }
        if(StringUtils.isNotBlank(queryParams.getFeatureValue())){
            params.put("featureValue", queryParams.getFeatureValue());
        }
        if(StringUtils.isNotBlank(queryParams.getExt1())){
            params.put("ext1", queryParams.getExt1());
        }
        if(StringUtils.isNotBlank(queryParams.getExt2())){
            params.put("ext2", queryParams.getExt2());
        }
        if(StringUtils.isNotBlank(queryParams.getExt3())){
            params.put("ext3", queryParams.getExt3());
        }
        // Returns a new map on each call, so the caller may change it freely.
        return params;
    }



}
