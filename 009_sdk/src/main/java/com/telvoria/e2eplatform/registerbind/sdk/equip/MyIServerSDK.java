/*
 * Client-side wrapper for a REST service rooted at "/myiserver". Each public method builds an
 * endpoint URL and collects the token plus any paging, range or filter values. It then passes the
 * call to SDKUtil, which returns the reply decoded into a typed ResponseData. Read operations use
 * SDKUtil.httpGet with a parameter map. Write operations use SDKUtil.httpPost with a DTO or list
 * as the body and the token appended to the URL. The base address sits in a static field set by
 * the three-argument getInstance, so that call must come before any request, and every holder of
 * the singleton shares the address set last.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.app.AppVerDTO;
import com.telvoria.e2eplatform.core.dto.bind.iserver.IServerAccountBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.iserver.IServerDeviceBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.people.OrganAccountBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.core.dto.equip.PlatformDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.telvoria.e2eplatform.core.dto.location.GeographicInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

/**
 * The only state is held in static fields, so the address that requests use belongs to the class
 * rather than to any one object.
 */
public class MyIServerSDK
{
    private static String restUrl;
    /**
     * Fallback used when getInstance receives a null or whitespace-only host; the port and context
     * fallbacks below work the same way, each part on its own.
     */
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "rbsvr";
    /**
     * Prefix shared by every endpoint in this class, placed between restUrl and the per-method
     * path.
     */
    private static String rootPath = "/myiserver";
    /**
     * Lazily created singleton. It does not carry the address, which lives in the static restUrl.
     */
    private static MyIServerSDK instance;

    /**
     * Returns the singleton without touching restUrl, so it yields null until the three-argument
     * overload has run at least once.
     */
    public static MyIServerSDK getInstance() {
        return instance;
    }

    /**
     * Rebuilds restUrl on every call, even when the instance already exists, so a later call with
     * other arguments redirects all earlier holders to the new address. Synchronized so that URL
     * assembly and lazy creation from different threads do not interleave.
     */
    public static synchronized MyIServerSDK getInstance(String ip, String port, String context)
    {
        if(ip != null && ip.trim().length()>0)
            restUrl = "http://" + ip.trim();
        else
            restUrl = "http://" + defaultSvrIp;
        if(port != null && port.trim().length()>0)
            restUrl += ":" + port.trim();
        else
            restUrl += ":" + defaultSvrPort;
        if(context != null && context.trim().length()>0)
            restUrl += "/" + context.trim();
        else
            restUrl += "/" + defaultContextName;

        // Created only on the first call; the URL above is still overwritten on every call.
        if(instance==null)
            instance = new MyIServerSDK();

        return instance;
    }

    /**
     * 获取当前IServer基本信息
     * @param token
     * @return ResponseData<IServerDTO>
     */
    public ResponseData<IServerDTO> getIServerBasicInfo(String token)
    {
        String thisPath = "";
        String url = restUrl + rootPath + thisPath;

        // No range or paging applies here, so both are passed as null and the parameters come only
        // from the token.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        // The anonymous TypeReference subclass keeps the full generic type at runtime, so Jackson
        // can decode the JSON reply into ResponseData of IServerDTO rather than an untyped map.
        ResponseData<IServerDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<IServerDTO>>() {});

        return responseData;
    }

    /**
     * 获取当前IServer序列号
     * @param token
     * @return ResponseData<String>
     */
    public ResponseData<String> getIServerSN(String token)
    {
        String thisPath = "/sn";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<String> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<String>>() {});

        return responseData;
    }

    /**
     * 获取当前IServer客户信息
     * @param token
     * @return ResponseData<CustomerDTO>
     */
    public ResponseData<CustomerDTO> getCustomerOfIServer(String token)
    {
        String thisPath = "/customer";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<CustomerDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerDTO>>() {});

        return responseData;
    }

    /**
     * 获取IServer的所有医院
     * @param token
     * @return ResponseData<List<OrganDTO>>
     */
    public ResponseData<List<OrganDTO>> getMyOrgansOfIServer(String token)
    {
        String thisPath = "/myorgans";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<OrganDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {});

        return responseData;
    }

    /**
     * 获取IServer的医院子树
     * @param token
     * @return ResponseData<List<OrganDTO>>
     */
    public ResponseData<List<OrganDTO>> getOrganTreeOfIServer(String token)
    {
        // Same request shape and reply type as getMyOrgansOfIServer; only the path differs, so the
        // server alone decides how the tree result differs from the plain list.
        String thisPath = "/organtree";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<OrganDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {});

        return responseData;
    }

    /**
     * 查询IServer的组织信息列表
     * @param token
     * @return ResponseData<List<OrganDTO>>
     */
    public ResponseData<List<OrganDTO>> queryOrganOfIServer(String token)
    {
        // A third organ endpoint with the same list reply type, again told apart from the other
        // two only by its path.
        String thisPath = "/organs";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<List<OrganDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<OrganDTO>>>() {});

        return responseData;
    }

    /**
     * 按分页查询IServer的账号信息列表
     * @param userName
     * @param pageable
     * @param token
     * @return ResponseData<List<AccountDTO>>
     */
    public ResponseData<List<AccountDTO>> queryAccountOfIServer(String userName, Pageable pageable, String token)
    {
        String thisPath = "/accounts";
        String url = restUrl + rootPath + thisPath;

        // Paging is passed through to SDKUtil; no range condition applies to the account list.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

        // userName is sent only when it contains non-whitespace text. Null, "" and "  " all leave
        // the filter off, which gives an unfiltered account query.
        if(StringUtils.isNotEmpty(userName) && StringUtils.isNotBlank(userName)) {
            params.put("userName", userName);
        }
        ResponseData<List<AccountDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<AccountDTO>>>() {});

        return responseData;
    }

    /**
     * 查询IServer中指定组织可以绑定的账号列表
     * @param organId
     * @param pageable
     * @param token
     * @return ResponseData<List<AccountDTO>>
     */
    public ResponseData<List<AccountDTO>> queryOrganBindableAccountOfIServer(String organId, Pageable pageable, String token)
    {
        // organId is placed into the path as given, without escaping; a null id becomes the
        // literal text "null" in the URL.
        String thisPath = "/organs/"+organId+"/accounts/bindable";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<AccountDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<AccountDTO>>>() {});

        return responseData;
    }

    /**
     * 按分页查询优派设备信息
     * @param pageable
     * @param token
     * @return ResponseData<List<YoupieDTO>>
     */
    public ResponseData<List<YoupieDTO>> queryYoupieOfIServer(Pageable pageable, String token)
    {
        String thisPath = "/youpies";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<YoupieDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<YoupieDTO>>>() {});

        return responseData;
    }

    /**
     * 按分页查询可绑定的优派设备信息
     * @param pageable
     * @param token
     * @return ResponseData<List<YoupieDTO>>
     */
    public ResponseData<List<YoupieDTO>> queryBindableYoupiesOfIServer(Pageable pageable, String token)
    {
        // Same paged query as queryYoupieOfIServer, but on the "/bindable" sub-path.
        String thisPath = "/youpies/bindable";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<YoupieDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<YoupieDTO>>>() {});

        return responseData;
    }

    /**
     * 按分页查询拓展设备信息
     * @param pageable
     * @param token
     * @return ResponseData<List<PeripherDTO>>
     */
    public ResponseData<List<PeripherDTO>> queryPeripherOfIServer(Pageable pageable, String token)
    {
        String thisPath = "/periphers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<PeripherDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<PeripherDTO>>>() {});

        return responseData;
    }

    /**
     * 按分页查询外围设施信息
     * @param pageable
     * @param token
     * @return ResponseData<List>
     */
    public ResponseData<List> queryFacilityOfIServer(Pageable pageable, String token)
    {
        // The reply uses a raw List, so with no element type Jackson decodes each JSON object into
        // a generic map rather than a DTO, and callers read fields by key.
        String thisPath = "/facilities";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List>>() {});

        return responseData;
    }

    /**
     * Lists apps that match the optional name and status in queryParam, limited by the range and
     * page. The filter map from getQueryParamsMap(AppDTO) is merged after the defaults, so a
     * default entry with the same key would be replaced.
     */
    public ResponseData<List<AppDTO>> queryAppOfIServer(AppDTO queryParam, ConditionRangeValue conditionRangeValue,
                                                        Pageable pageable, String token)
    {
        String thisPath = "/apps";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        // A null queryParam contributes an empty map, so only the default parameters are sent.
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData<List<AppDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {});

        return responseData;
    }

    /**
     * Same flow as queryAppOfIServer, on "/appvers". The compiler picks the AppVerDTO overload of
     * getQueryParamsMap from the declared parameter type.
     */
    public ResponseData<List<AppVerDTO>> queryAppVerOfIServer(AppVerDTO queryParam, ConditionRangeValue conditionRangeValue,
                                                               Pageable pageable, String token)
    {
        String thisPath = "/appvers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData<List<AppVerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {});

        return responseData;
    }

    /**
     * 按条件查询需要升级的App
     * @param queryParam 当前已安装的应用信息
     * @param conditionRangeValue 应用版本边界
     * @param pageable 分页信息
     * @param token
     * @return ResponseData<List<AppVerDTO>>
     */
    public ResponseData<List<AppVerDTO>> queryAppVerOfIServerUpgradeable(AppVerDTO queryParam,
                                                                         ConditionRangeValue conditionRangeValue,
                                                                         Pageable pageable, String token)
    {
        // Only name and status come from queryParam; the version bounds reach the request through
        // conditionRangeValue in the default map.
        String thisPath = "/appvers/upgradeable";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData<List<AppVerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {});

        return responseData;
    }

    /**
     * Version-level counterpart of queryAppOfIServerNotInstall: it uses "/appvers/notinstall" and
     * decodes AppVerDTO items.
     */
    public ResponseData<List<AppVerDTO>> queryAppVerOfIServerNotInstall(AppVerDTO queryParam, ConditionRangeValue conditionRangeValue,
                                                              Pageable pageable, String token)
    {
        String thisPath = "/appvers/notinstall";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData<List<AppVerDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {});

        return responseData;
    }

    /**
     * 按条件查询未安装的App
     * @param queryParam 当前已安装的应用信息
     * @param conditionRangeValue 应用版本上下边界
     * @param pageable 分页信息
     * @param token
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfIServerNotInstall(AppDTO queryParam, ConditionRangeValue conditionRangeValue,
                                                        Pageable pageable, String token)
    {
        String thisPath = "/apps/notinstall";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData<List<AppDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {});

        return responseData;
    }

    /**
     * 按条件查询可以卸载的App
     * @param queryParam 当前已安装的应用信息
     * @param conditionRangeValue 应用版本上下边界
     * @param pageable 分页信息
     * @param token
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppsOfIServerUninstall(AppDTO queryParam, ConditionRangeValue conditionRangeValue,
                                                        Pageable pageable, String token)
    {
        // This is a GET query for apps on the "uninstall" path; the removal itself is the POST in
        // uninstallApp.
        String thisPath = "/apps/uninstall";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData<List<AppDTO>> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {});

        return responseData;
    }

    /**
     * 按分页查询第三方系统信息
     * @param pageable
     * @param token
     * @return ResponseData<List>
     */
    public ResponseData<List> query3thsystemOfIServer(Pageable pageable, String token)
    {
        // Raw List reply again, so the elements arrive as generic maps and not as typed objects.
        String thisPath = "/3thsystem";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List>>() {});

        return responseData;
    }

    /**
     * 查询IServer所隶属的产品业务平台
     * @param token
     * @return ResponseData<PlatformDTO>
     */
    public ResponseData<PlatformDTO> getParentPlatformOfIServer(String token)
    {
        // A single object is expected here, so the TypeReference names PlatformDTO directly rather
        // than a list.
        String thisPath = "/prdplatform";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<PlatformDTO> responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<PlatformDTO>>() {});

        return responseData;
    }

    /**
     * 查询IServer列表
     * @param pageable
     * @param token
     * @return ResponseData<List<PlatformDTO>>
     */
    public ResponseData<List<PlatformDTO>> queryIServerOfIServer(Pageable pageable, String token)
    {
        // The TypeReference decodes each list element as PlatformDTO, and that declared type is
        // what callers receive.
        String thisPath = "/iservers";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);
        ResponseData<List<PlatformDTO>> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<PlatformDTO>>>() {});

        return responseData;
    }

    /**
     * 查询IServer绑定的位置定位信息
     * @param bindStatus
     * @param token
     * @return ResponseData<GeographicInfoDTO>
     */
    public ResponseData<GeographicInfoDTO> getIServerBindLocations(String bindStatus, String token)
    {
        String thisPath = "/locations";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        // Unlike userName in queryAccountOfIServer, bindStatus is put without any check, so a null
        // or blank value goes into the map as it is.
        params.put("bindStatus", bindStatus);
        ResponseData<GeographicInfoDTO> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<GeographicInfoDTO>>() {});

        return responseData;
    }

    /**
     * 安装App应用
     * @param appDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData installApp(AppDTO appDTO, String token)
    {
        // POST endpoints carry the token in the query string because both map arguments of
        // httpPost are null. The token is concatenated as is, e.g. token "abc" gives
        // ".../myiserver/app?token=abc".
        String thisPath = "/app?token="+token;
        String url = restUrl + rootPath + thisPath;

        // appDTO becomes the request body. The reply is decoded into a raw ResponseData, so any
        // data payload has no declared type.
        ResponseData responseData = SDKUtil.httpPost(url, appDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 卸载App应用
     * @param appDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData uninstallApp(AppDTO appDTO, String token)
    {
        // Same POST shape as installApp; only the "/uninstall" sub-path tells the two operations
        // apart.
        String thisPath = "/app/uninstall?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, appDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 升级App应用
     * @param appDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData upgradeApp(AppDTO appDTO, String token)
    {
        // Same POST shape again, with "/upgrade" selecting the operation on the same AppDTO body.
        String thisPath = "/app/upgrade?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, appDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 将帐号注册到当前IServer
     * @param accountDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData registerAccount(AccountDTO accountDTO, String token)
    {
        // The account DTO is posted as the body; the token travels in the URL as in the other POST
        // calls.
        String thisPath = "/account?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, accountDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 修改账号的权限类型
     * @param accountDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData changeAccountType(AccountDTO accountDTO, String token)
    {
        // Same AccountDTO body as registerAccount; the "/changetype" sub-path selects the
        // operation.
        String thisPath = "/account/changetype?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, accountDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 向IServer添加医院信息
     * @param organDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData registerOrgan(OrganDTO organDTO, String token)
    {
        String thisPath = "/organ?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, organDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 更新医院信息
     * @param organDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData updateOrgan(OrganDTO organDTO, String token)
    {
        // The update goes to a separate "/update" sub-path rather than reusing the registerOrgan
        // URL.
        String thisPath = "/organ/update?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, organDTO, null, null,
                new TypeReference<ResponseData>() {});

        return responseData;
    }

    /**
     * IServer将医院绑定到账号
     * @param organAccountBindInfoDTOList
     * @param token
     * @return ResponseData
     */
    public ResponseData bindAccount2Organ(List<OrganAccountBindInfoDTO> organAccountBindInfoDTOList, String token)
    {
        // The whole list is serialised as a single request body, so all bindings go to the server
        // in one call.
        String thisPath = "/organ/account/bind?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, organAccountBindInfoDTOList, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 绑定优派到IServer
     * @param iServerDeviceBindInfoDTOList
     * @param token
     * @return ResponseData
     */
    public ResponseData bindYoupie2IServer(List<IServerDeviceBindInfoDTO> iServerDeviceBindInfoDTOList, String token)
    {
        // The list of device bindings goes as one body, in the same way as bindAccount2Organ.
        String thisPath = "/youpie?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, iServerDeviceBindInfoDTOList, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 绑定拓展设备到IServer
     * @param peripherDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData bindPeripher2IServer(PeripherDTO peripherDTO, String token)
    {
        // A single PeripherDTO is posted, unlike the list-based youpie binding above.
        String thisPath = "/peripher?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, peripherDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 更新拓展设备信息
     * @param peripherDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData updatePeripher2IServer(PeripherDTO peripherDTO, String token)
    {
        String thisPath = "/peripher/update?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, peripherDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 绑定服务到IServer
     * @param token
     * @return ResponseData
     */
    public ResponseData bindFacility2IServer(String token)
    {
        String thisPath = "/facility?token="+token;
        String url = restUrl + rootPath + thisPath;

        // No body is posted (null), so the token in the URL is the only data the request carries.
        ResponseData responseData = SDKUtil.httpPost(url, null, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 更新服务信息
     * @param token
     * @return ResponseData
     */
    public ResponseData updateFacility2IServer(String token)
    {
        String thisPath = "/facility/update?token="+token;
        String url = restUrl + rootPath + thisPath;

        // Same bodyless POST as bindFacility2IServer, on the "/update" sub-path.
        ResponseData responseData = SDKUtil.httpPost(url, null, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 绑定第三方系统到IServer
     * @param appDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData bind3Thsystem2IServer(AppDTO appDTO, String token)
    {
        // An AppDTO serves as the body for the third-party system binding as well.
        String thisPath = "/3thsystem?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, appDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 更新第三方系统信息
     * @param appDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData update3Thsystem2IServer(AppDTO appDTO, String token)
    {
        String thisPath = "/3thsystem/update?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, appDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 将IServer注册到产品业务平台
     * @param iServerDTO
     * @param token
     * @return ResponseData
     */
    public ResponseData registerIServerToPlatform(IServerDTO iServerDTO, String token)
    {
        // The IServerDTO is posted to "/platform"; whatever the result holds is left undecoded in
        // the raw ResponseData.
        String thisPath = "/platform?token="+token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, iServerDTO, null, null,
                new TypeReference<ResponseData>() { });

        return responseData;
    }

    /**
     * 获取IServer设备（如优派等）的绑定信息
     * @param equipSn
     * @param token
     * @return ResponseData<IServerDeviceBindInfoDTO>
     */
    public ResponseData<IServerDeviceBindInfoDTO> getIServerDeviceBindInfo(String equipSn, String token)
    {
        // equipSn is inserted into the path without escaping. The token goes in the parameter map
        // here, unlike in the POST methods.
        String thisPath = "/bindinfo/iserverdevices/" + equipSn;
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<IServerDeviceBindInfoDTO> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<IServerDeviceBindInfoDTO>>() {});

        return responseData;
    }

    /**
     * 获取IServer账号的绑定信息
     * @param accountId
     * @param token
     * @return ResponseData<IServerAccountBindInfoDTO>
     */
    public ResponseData<IServerAccountBindInfoDTO> getIServerAccountBindInfo(String accountId, String token)
    {
        // accountId is placed into the path the same way; a null id becomes the text "null".
        String thisPath = "/bindinfo/iserveraccounts/" + accountId;
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData<IServerAccountBindInfoDTO> responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<IServerAccountBindInfoDTO>>() {});

        return responseData;
    }

    /**
     * 用查询对象来构造查询条件：只发送非空的字段
     * @param queryParams
     * @return Map<String, String>
     */
    private Map<String, String> getQueryParamsMap(AppDTO queryParams)
    {
        // Returns a new mutable map on each call, so the callers' putAll never touches shared
        // state.
        Map<String, String> params = new HashMap<>();
        // A null query object means no filter, and the empty map adds nothing to the request.
        if(queryParams == null)
            return params;
        // Blank values are dropped. For example, name "pacs" with status " " yields {name=pacs}.
        if(StringUtils.isNotBlank(queryParams.getName()))
            params.put("name", queryParams.getName());
        if(StringUtils.isNotBlank(queryParams.getStatus()))
            params.put("status", queryParams.getStatus());
        return params;
    }

    /**
     * Reads the same two fields as the AppDTO overload. It has to be a separate overload because
     * AppVerDTO is a distinct parameter type.
     */
    private Map<String, String> getQueryParamsMap(AppVerDTO queryParams)
    {
        Map<String, String> params = new HashMap<>();
        if(queryParams == null)
            return params;
        if(StringUtils.isNotBlank(queryParams.getName()))
            params.put("name", queryParams.getName());
        if(StringUtils.isNotBlank(queryParams.getStatus()))
            params.put("status", queryParams.getStatus());
        return params;
    }

}
