/*
 * Turns calls about apps, app versions, devices, customers, organisations and accounts into HTTP
 * requests against one configured server. The three-argument getInstance has to run first. It
 * builds the shared base URL from host, port and context name, filling in defaults for blank
 * parts, and creates the single shared instance. Query methods append rootPath and their own
 * sub-path to that base URL, take a parameter map from SDKUtil.getDefaultParamMap (for filtered
 * lists merged with name and status filters from getQueryParamsMap), and call SDKUtil.httpGet with
 * a TypeReference that fixes the response shape. The bind methods put the token into the URL and
 * post a DTO body through SDKUtil.httpPost.
 */
package com.telvoria.e2eplatform.registerbind.sdk.app;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.app.AppVerDTO;
import com.telvoria.e2eplatform.core.dto.bind.app.AccountAppBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.app.CustomerAppBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.app.OrganAppBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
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
 * Has no instance fields. Every request reads the static restUrl, so all callers share one server
 * target, whichever reference they hold.
 */
public class AppSDK {
    private static String restUrl;
    
    /**
     * Used only when the host argument is null, empty or all spaces.
     */
    private static String defaultSvrIp = "127.0.0.1";
    /**
     * Used only when the port argument is null, empty or all spaces.
     */
    private static String defaultSvrPort = "80";
    /**
     * Used only when the context argument is null, empty or all spaces.
     */
    private static String defaultContextName = "rbsvr";
    /**
     * Inserted between restUrl and each method's sub-path. Every sub-path is either empty or
     * starts with a slash, so the joins give single separators, for example restUrl/apps/appvers.
     */
    private static String rootPath = "/apps";
    
    /**
     * Created lazily by the three-argument getInstance and never replaced after that.
     */
    private static AppSDK instance;
    
    /**
     * Returns the shared instance without configuring it. It returns null until the three-argument
     * overload has been called at least once.
     */
    public static AppSDK getInstance() {
        return instance;
    }
    
    public static synchronized AppSDK getInstance(String ip, String port, String context) {
        // The host is trimmed before use, and a blank value selects defaultSvrIp. The scheme is
        // always plain http.
        if(ip!=null && ip.trim().length()>0) {
            restUrl = "http://"+ip.trim();
        }else {
            restUrl = "http://"+defaultSvrIp;
        }
        
        // The port is appended after a colon, trimmed, or defaultSvrPort is used if it is blank.
        // No numeric check is made.
        if(port!=null && port.trim().length()>0) {
            restUrl = restUrl + ":"+port.trim();
        }else {
            restUrl = restUrl + ":"+defaultSvrPort;
        }
        
        // The context name is appended after a slash with no trailing slash, so rootPath can be
        // added directly.
        if(context!=null && context.trim().length()>0) {
            restUrl = restUrl + "/"+context.trim();
        }else {
            restUrl = restUrl + "/"+defaultContextName;
        }
        
        // Only the first call creates the object. Later calls reuse it but still replace restUrl,
        // which changes the target for every holder of the instance.
        if(instance==null) {
            instance = new AppSDK();
        }
        
        return instance;
    }
    
    /**
     * 查询App信息
     * @param AppDTO appDTO 查询参数，名称, 状态
     * @param ConditionRangeValue rangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryApp(AppDTO appDTO, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // An empty sub-path queries the collection root, so the URL is exactly restUrl followed by
        // /apps.
        String thisPath = ""; 
        String url = restUrl+rootPath+thisPath;
        
        // The default map carries the token plus whatever SDKUtil derives from the time range and
        // paging arguments.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        // The name and status filters are added after the defaults. If a key clashes, the DTO
        // value replaces the default one. Blank filters add nothing.
        params.putAll(getQueryParamsMap(appDTO));
        // The anonymous TypeReference subclass keeps the full generic type
        // ResponseData<List<AppDTO>> available at runtime, so the response reader can see the
        // element type.
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询IServer关联的App
     * @param AppDTO appDTO 查询参数，名称, 状态
     * @param ConditionRangeValue rangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfIServer(AppDTO appDTO, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // Same request shape as queryApp. Only the sub-path differs, giving
        // restUrl/apps/iserver/apps.
        String thisPath = "/iserver/apps"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(appDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询Youpie关联的App
     * @param AppDTO appDTO 查询参数，名称, 状态
     * @param ConditionRangeValue rangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfYoupie(AppDTO appDTO, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // Same request shape as queryApp, sent to restUrl/apps/youpie/apps.
        String thisPath = "/youpie/apps"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(appDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询App版本信息
     * @param AppVerDTO queryParam 查询参数，名称, 状态
     * @param ConditionRangeValue rangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppVerDTO>>
     */
    public ResponseData<List<AppVerDTO>> queryAppVer(AppVerDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // The AppVerDTO overload of getQueryParamsMap is chosen at compile time from the static
        // type of queryParam. The resulting keys are the same: name and status.
        String thisPath = "/appvers"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询IServer关联的App版本信息
     * @param AppVerDTO queryParam 查询参数， name ,status
     * @param ConditionRangeValue rangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppVerDTO>>
     */
    public ResponseData<List<AppVerDTO>> queryAppVerOfIServer(AppVerDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // Version list scoped to the iserver sub-path, giving restUrl/apps/iserver/appvers, with
        // the same filter, range and paging handling.
        String thisPath = "/iserver/appvers"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询Youpie关联的App版本信息
     * @param AppVerDTO queryParam 查询参数， name ,status
     * @param ConditionRangeValue rangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppVerDTO>>
     */
    public ResponseData<List<AppVerDTO>> queryAppVerOfYoupie(AppVerDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // Version list scoped to the youpie sub-path, giving restUrl/apps/youpie/appvers.
        String thisPath = "/youpie/appvers"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询需要安装到IServer上的App列表
     * @param String equipSn 查询IServer的SN号
     * @param AppDTO appDTO 查询参数，name ,status
     * @param ConditionRangeValue conditionRangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfDeviceInstalling(
            String equipSn, AppDTO appDTO, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // The serial number becomes a path segment, so SN1 gives
        // restUrl/apps/device/SN1/apps/installing. The device queries below share this prefix and
        // differ only in the last two segments.
        String thisPath = "/device/"+equipSn+"/apps/installing"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(appDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询未安装的App列表
     * @param String equipSn 查询IServer的SN号
     * @param AppDTO appDTO 查询参数，name ,status
     * @param ConditionRangeValue conditionRangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfDeviceNotInstall(
            String equipSn, AppDTO appDTO, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Same device prefix, ending in apps/notinstall. Filters, range and paging are handled as
        // in the other device queries.
        String thisPath = "/device/"+equipSn+"/apps/notinstall"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(appDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询已经安装的App列表
     * @param String equipSn 查询IServer的SN号
     * @param AppDTO appDTO 查询参数，name ,status
     * @param ConditionRangeValue conditionRangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfDeviceInstalled(
            String equipSn, AppDTO appDTO, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Same device prefix, ending in apps/installed.
        String thisPath = "/device/"+equipSn+"/apps/installed"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(appDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询已经安装的App版本列表
     * @param String equipSn 查询IServer的SN号
     * @param AppVerDTO appVerDTO 查询参数，name ,status
     * @param ConditionRangeValue conditionRangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppVerDTO>>
     */
    public ResponseData<List<AppVerDTO>> queryAppVerOfDeviceInstalled(
            String equipSn, AppVerDTO appVerDTO, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Same device prefix but with appvers in place of apps, so the response is typed as a list
        // of AppVerDTO.
        String thisPath = "/device/"+equipSn+"/appvers/installed"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(appVerDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询已卸载的App列表
     * @param String equipSn 查询IServer的SN号
     * @param AppDTO appDTO 查询参数，name ,status
     * @param ConditionRangeValue conditionRangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfDeviceUninstalled(
            String equipSn, AppDTO appDTO, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Same device prefix, ending in apps/uninstalled.
        String thisPath = "/device/"+equipSn+"/apps/uninstalled"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(appDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询已卸载的App版本列表
     * @param String equipSn 查询IServer的SN号
     * @param AppVerDTO appVerDTO 查询参数，name ,status
     * @param ConditionRangeValue conditionRangeValue 时间范围
     * @param Pageable pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppVerDTO>>
     */
    public ResponseData<List<AppVerDTO>> queryAppVerOfDeviceUninstalled(
            String equipSn, AppVerDTO appVerDTO, ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
        // Same device prefix, ending in appvers/uninstalled, with the AppVerDTO filter overload.
        String thisPath = "/device/"+equipSn+"/appvers/uninstalled"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
        params.putAll(getQueryParamsMap(appVerDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询客户关联的App
     * @param customerId 客户Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfCustomer(String customerId, String token) {
        String thisPath = "/customer/"+customerId+"/apps"; 
        String url = restUrl+rootPath+thisPath;
        
        // Range and paging are passed as null and no filter map is merged. The request carries
        // only what SDKUtil puts in for the token and for the null range and paging.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询企业关联的App
     * @param organId 企业Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfOrgan(String organId, String token) {
        String thisPath = "/organ/"+organId+"/apps"; 
        String url = restUrl+rootPath+thisPath;
        
        // The organisation id forms the path segment, and the request uses the token-only default
        // map, as in queryAppOfCustomer.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询用户关联的App
     * @param accountId 用户Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppDTO>>
     */
    public ResponseData<List<AppDTO>> queryAppOfAccount(String accountId, String token) {
        String thisPath = "/account/"+accountId+"/apps"; 
        String url = restUrl+rootPath+thisPath;
        
        // The account id forms the path segment, with the same token-only parameter map.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询App信息
     * @param appId App Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<AppDTO>
     */
    public ResponseData<AppDTO> getAppInfo(String appId, String token) {
        // The app id is the whole sub-path, giving restUrl/apps/{appId}. The response is typed as
        // a single AppDTO, not a list.
        String thisPath = "/"+appId; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AppDTO>>() {
        });
        return responseData;
    }
    
    /**
     * 查询app版本列表
     * @param appId App Id
     * @param appVerDTO 查询条件， 支持状态和AppVer名称
     * @param rangeValue 时间范围
     * @param pageable 分页参数
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AppVerDTO>>
     */
    public ResponseData<List<AppVerDTO>> getAppVerListOfApp(String appId, 
    		AppVerDTO appVerDTO, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // Combines an id in the path with version filters, range and paging in the query string,
        // for example restUrl/apps/A1/appvers?name=...
        String thisPath = "/"+appId+"/appvers"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(appVerDTO));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询App的最新版本信息
     * @param appId App Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<AppVerDTO>
     */
    public ResponseData<AppVerDTO> getLatestVerOfApp(String appId, String token) {
        // The response is typed as one AppVerDTO. How the server picks the latest version is not
        // decided here.
        String thisPath = "/"+appId+"/latestver"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AppVerDTO>>() {
        });
        return responseData;
    }
    
    /**
     * 查询AppVer信息
     * @param appverId App Version Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<AppVerDTO>
     */
    public ResponseData<AppVerDTO> getAppverInfo(String appverId, String token) {
        // Version lookups by id sit under /apps/appvers/{id}, not under the owning app's path. The
        // id is therefore not confused with an app id in the /apps/{appId} form.
        String thisPath = "/appvers/"+appverId; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AppVerDTO>>() {
        });
        return responseData;
    }
    
    /**
     * 查询APP关联客户信息
     * @param appId App Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<CustomerDTO>>
     */
    public ResponseData<List<CustomerDTO>> queryCustomersOfApp(String appId, String token) {
        // Reverse lookup from app to linked customers at restUrl/apps/{appId}/customers, sending
        // only the default token map.
        String thisPath = "/"+appId+"/customers"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询APP关联企业信息
     * @param appId App Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<OrganDTO>>
     */
    public ResponseData<List<OrganDTO>> queryOrgansOfApp(String appId, String token) {
        // Reverse lookup from app to linked organisations, typed as a list of OrganDTO.
        String thisPath = "/"+appId+"/organs"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * 查询APP关联的用户信息
     * @param appId App Id
     * @param token 用户身份的有效凭据
     * @return ResponseData<List<AccountDTO>>
     */
    public ResponseData<List<AccountDTO>> queryAccountsOfApp(String appId, String token) {
        // Reverse lookup from app to linked accounts, typed as a list of AccountDTO.
        String thisPath = "/"+appId+"/accounts"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<AccountDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * Lists the devices linked to an app as generic EquipDTO records from
     * restUrl/apps/{appId}/devices, sending only the default token map.
     */
    public ResponseData<List<EquipDTO>> queryDeviceOfApp(String appId, String token) {
        String thisPath = "/"+appId+"/devices"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<EquipDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * Same lookup as queryDeviceOfApp but against the iservers segment, with elements typed as
     * IServerDTO.
     */
    public ResponseData<List<IServerDTO>> queryIServerOfApp(String appId, String token) {
        String thisPath = "/"+appId+"/iservers"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * Same lookup against the youpies segment, with elements typed as YoupieDTO.
     */
    public ResponseData<List<YoupieDTO>> queryYoupieOfApp(String appId, String token) {
        String thisPath = "/"+appId+"/youpies"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<YoupieDTO>>>() {
        });
        return responseData;
    }
    
    /**
     * Same lookup against the periphers segment, with elements typed as PeripherDTO.
     */
    public ResponseData<List<PeripherDTO>> queryPeripherOfApp(String appId, String token) {
        String thisPath = "/"+appId+"/periphers"; 
        String url = restUrl+rootPath+thisPath;
        
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<PeripherDTO>>>() {
        });
        return responseData;
    }    
    
    /**
     * 关联app到客户
     * @param customerAppBindInfoDTO 客户的App列表
     * @return ResponseData
     */
    public ResponseData bindAppToCustomer(CustomerAppBindInfoDTO customerAppBindInfoDTO, String token) {
        // Unlike the GET methods, this builds no parameter map. The token is concatenated directly
        // into the URL query string after the sub-path.
        String thisPath = "/bind/customer"+"?token="+token; 
        String url = restUrl+rootPath+thisPath;
        
        // The bind DTO goes as the request body and the two arguments after it are null. The raw
        // ResponseData type reference declares no element type for the returned data.
        ResponseData responseData = SDKUtil.httpPost(
        		url, customerAppBindInfoDTO, null, null, new TypeReference<ResponseData>() {});
        
        return responseData;
    }
    
    /**
     * 关联app到企业
     * @param organAppBindInfoDTO 企业的App列表
     * @return ResponseData
     */
    public ResponseData bindAppToOrgan(OrganAppBindInfoDTO organAppBindInfoDTO, String token) {
        // Same pattern as bindAppToCustomer: the token goes in the URL and the organisation bind
        // DTO goes as the POST body.
        String thisPath = "/bind/organ"+"?token="+token; 
        String url = restUrl+rootPath+thisPath;
        
        ResponseData responseData = SDKUtil.httpPost(
        		url, organAppBindInfoDTO, null, null, new TypeReference<ResponseData>() {});
        
        return responseData;
    }
    
    /**
     * 关联app到用户
     * @param accountAppBindInfoDTO 用户的App列表
     * @return ResponseData
     */
    public ResponseData bindAppToAccount(AccountAppBindInfoDTO accountAppBindInfoDTO, String token) {
        // Same pattern again for accounts: the token goes in the URL and the account bind DTO goes
        // as the POST body.
        String thisPath = "/bind/account"+"?token="+token; 
        String url = restUrl+rootPath+thisPath;
        
        ResponseData responseData = SDKUtil.httpPost(
        		url, accountAppBindInfoDTO, null, null, new TypeReference<ResponseData>() {});
        
        return responseData;
    }
    
    /**
     * Builds a new HashMap on each call, so callers can merge it without affecting other requests.
     * Example: name "  " and status "1" give {status=1}, because blank strings are skipped.
     */
    Map<String, String> getQueryParamsMap(AppDTO queryParams) {
    	Map<String, String> params = new HashMap<>();
    	// A null DTO means no filters. The empty map makes the callers' putAll a no-op.
    	if(queryParams==null) {
    		return params;
    	}
    	
    	// isNotBlank rejects null, empty and whitespace-only names. Accepted values are sent
    	// untrimmed.
    	if(StringUtils.isNotBlank(queryParams.getName())) {
    		params.put("name", queryParams.getName());
    	}
    	
    	// Status follows the same blank rule, and an accepted value is sent as it stands.
    	if(StringUtils.isNotBlank(queryParams.getStatus())) {
    		params.put("status", queryParams.getStatus());
    	}
    	return params;
    }

    /**
     * Reads the same two getters from AppVerDTO and applies the same null and blank rules,
     * producing the same name and status keys for the version queries.
     */
    Map<String, String> getQueryParamsMap(AppVerDTO queryParams) {
    	Map<String, String> params = new HashMap<>();
    	if(queryParams==null) {
    		return params;
    	}
    	
    	if(StringUtils.isNotBlank(queryParams.getName())) {
    		params.put("name", queryParams.getName());
    	}
    	
    	if(StringUtils.isNotBlank(queryParams.getStatus())) {
    		params.put("status", queryParams.getStatus());
    	}
    	return params;
    }
}
