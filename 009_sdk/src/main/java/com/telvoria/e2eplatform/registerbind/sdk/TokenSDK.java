/*
 * A client for the token endpoints of a regbind service, built on a REST base URL that is held in
 * static state. A caller first runs the three-argument getInstance to build that base URL and
 * create the single shared instance; every request method then appends its own path to the URL.
 * The query methods send GET requests whose parameters come from SDKUtil's default map (token,
 * range, paging) merged with non-blank fields of a ConnectionInfoDTO filter. The login,
 * organ-choice and heartbeat methods POST a body and carry the token in the query string. Each
 * call returns the ResponseData that SDKUtil deserializes.
 */
package com.telvoria.e2eplatform.registerbind.sdk;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

/**
 * Holds no per-instance fields; the methods read only the static restUrl and rootPath, so every
 * reference to the instance talks to whichever server was configured last.
 */
public class TokenSDK {

    private static String restUrl;
    /**
     * Fallbacks used by getInstance when its ip, port or context argument is null or blank after
     * trimming.
     */
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "rbsvr";
    /**
     * Empty and not reassigned in this class, so each request URL is restUrl followed directly by
     * the method's own path.
     */
    private static String rootPath = "";
    /**
     * The single shared instance, created lazily by the three-argument getInstance.
     */
    private static TokenSDK instance;

    /**
     *  获取实例
     * @return  实例
     */
    public static TokenSDK getInstance() {
        // Does no initialization, so it returns null until the three-argument overload has been
        // called at least once.
        return instance;
    }

    /**
     *  获取实例
     * @param ip    regbind服务器IP
     * @param port  regbind服务器端口
     * @param context   regbind服务上下文
     * @return  实例
     */
    public static synchronized TokenSDK getInstance(String ip, String port, String context){
        if (ip != null && ip.trim().length() > 0){
            restUrl = "http://" + ip.trim();
        } else {
            restUrl = "http://" + defaultSvrIp;
        }

        if (port != null && port.trim().length() > 0){
            restUrl = restUrl + ":" + port.trim();
        } else {
            restUrl = restUrl + ":" + defaultSvrPort;
        }

        if (context != null && context.trim().length() > 0){
            restUrl = restUrl + "/" + context.trim();
        } else {
            restUrl = restUrl + "/" + defaultContextName;
        }
        // The instance is created only once, but restUrl is rewritten on every call above, so a
        // later call with other arguments redirects requests made through instances obtained
        // earlier.
        if (instance == null) {
            instance = new TokenSDK();
        }
        return instance;
    }

    /**
     *  查询令牌列表，可以根据条件过滤
     * @param queryParam    查询参数，可以为null
     * @param rangeValue    范围查询参数，可以为null
     * @param pageable  分页参数，可以为null
     * @param token 权限令牌
     * @return  令牌对象列表
     */
    public ResponseData<List<ConnectionInfoDTO>> queryToken(ConnectionInfoDTO queryParam,
                                                            ConditionRangeValue rangeValue, Pageable pageable, String token){
        final String thisPath = "/tokens";

        String url = restUrl + rootPath + thisPath;
        // Token, range and paging go through SDKUtil's default map first; range and paging may be
        // null, as the javadoc states.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        // Filter entries are merged in afterwards, so by Map.putAll semantics a filter key
        // replaces any default entry with the same name.
        params.putAll(getQueryParamsMap(queryParam));

        // The anonymous TypeReference keeps the generic List of ConnectionInfoDTO element type, so
        // SDKUtil can deserialize the response into that shape.
        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<ConnectionInfoDTO>>>(){});

        return responseData;
    }

    /**
     *  查询我的智辅机的所有令牌
     * @param queryParam    查询参数，可以为null
     * @param rangeValue    范围查询参数，可以为null
     * @param pageable  分页参数，可以为null
     * @param token 权限令牌
     * @return  令牌对象列表
     */
    public ResponseData<List<ConnectionInfoDTO>> queryTokenOfMyIServer(ConnectionInfoDTO queryParam,
                                                            ConditionRangeValue rangeValue, Pageable pageable, String token){
        // Fixed path with no serial number; unlike queryTokenOfIServer, which device is meant is
        // left to the server, presumably based on the token.
        final String thisPath = "/tokens/myiserver/tokens";

        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<ConnectionInfoDTO>>>(){});

        return responseData;
    }

    /**
     *  查询指定智辅机的所有令牌
     * @param iserverSn 智辅机序列号
     * @param queryParam    查询参数，可以为null
     * @param rangeValue    范围查询参数，可以为null
     * @param pageable  分页参数，可以为null
     * @param token 权限令牌
     * @return  令牌对象列表
     */
    public ResponseData<List<ConnectionInfoDTO>> queryTokenOfIServer(String iserverSn, ConnectionInfoDTO queryParam,
                                                                     ConditionRangeValue rangeValue, Pageable pageable, String token){
        // The serial number is concatenated into the path as is, e.g. SN1 gives
        // /tokens/SN1/tokens.
        final String thisPath = "/tokens/" + iserverSn + "/tokens";

        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<List<ConnectionInfoDTO>>>(){});

        return responseData;
    }

    /**
     *  获取令牌
     * @param pathToken 要获取的令牌
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> getToken(String pathToken, String token){
        // The requested token forms the last path segment, while the caller's token travels as a
        // parameter through the default map.
        final String thisPath = "/tokens/" + pathToken;

        String url = restUrl + rootPath + thisPath;
        // Nulls here mean no range or paging parameters come from the default map.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> login(ConnectionInfoDTO connectionInfoDTO, String token){
        // The token is appended to the query string directly instead of going through SDKUtil's
        // parameter map; the DTO is sent as the POST body.
        final String thisPath = "/login?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用身份证方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByIDCard(ConnectionInfoDTO connectionInfoDTO, String token){
        // Same request shape as login; only the path segment after /login differs, here idcard.
        final String thisPath = "/login/idcard?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用浏览器方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByBrowser(ConnectionInfoDTO connectionInfoDTO, String token){
        // Browser variant, posting to /login/browser with the same DTO body and token query.
        final String thisPath = "/login/browser?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用微信方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByWechat(ConnectionInfoDTO connectionInfoDTO, String token){
        final String thisPath = "/login/wechat?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用微信小程序方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByWechatMiniProgram(ConnectionInfoDTO connectionInfoDTO, String token){
        // Mini-program variant; the segment is miniprogram, not wechat, so it is a separate server
        // endpoint from loginByWechat.
        final String thisPath = "/login/miniprogram?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用ICBC MIMS方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByICBCMIMS(ConnectionInfoDTO connectionInfoDTO, String token){
        final String thisPath = "/login/icbcmims?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByYourpie(ConnectionInfoDTO connectionInfoDTO, String token){
        // The path segment is youpie, which differs from the spelling in the method name; the URL
        // is what the server receives.
        final String thisPath = "/login/youpie?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用iserverarm方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByIServerArm(ConnectionInfoDTO connectionInfoDTO, String token){
        final String thisPath = "/login/iserverarm?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用外设方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByPeripher(ConnectionInfoDTO connectionInfoDTO, String token){
        // Peripheral-device variant, posting to the peripher segment.
        final String thisPath = "/login/peripher?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByIServer(ConnectionInfoDTO connectionInfoDTO, String token){
        final String thisPath = "/login/iserver?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  登录智辅机，使用本地服务方式
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> loginByLocalService(ConnectionInfoDTO connectionInfoDTO, String token){
        // The path segment is localsvr, not the method name's wording.
        final String thisPath = "/login/localsvr?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  选择机构
     * @param connectionInfoDTO 连接信息对象
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> chooseOrgan(ConnectionInfoDTO connectionInfoDTO, String token){
        // Uses the singular /token prefix, like verifyToken and heartbeat, rather than the /tokens
        // prefix used by the query methods; the DTO body carries the organ choice.
        final String thisPath = "/token/chooseOrgan?token=" + token;

        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, connectionInfoDTO, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  校验令牌
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData<ConnectionInfoDTO> verifyToken(String token){
        // A GET whose only parameters come from the default map built from the token, with range
        // and paging null.
        final String thisPath = "/token/verify";

        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    /**
     *  获取指定appId的微信访问令牌
     * @param appIdFromTokenInfo 指定appid
     * @param token 权限令牌
     * @return  访问令牌字符串
     */
    public ResponseData<String> getWechatAccessToken(String appIdFromTokenInfo, String token){
        final String thisPath = "/tokens/wechat/accessToken";

        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        // Added after the defaults, so it overwrites any default entry that already has this key.
        params.put("appIdFromTokenInfo", appIdFromTokenInfo);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<String>>(){});

        return responseData;
    }

    /**
     *  获取指定appId的微信jsapi票据
     * @param appIdFromTokenInfo 指定appid
     * @param token 权限令牌
     * @return  jsapi票据字符串
     */
    public ResponseData<String> getWechatJsapiTicket(String appIdFromTokenInfo, String token){
        // Same request shape as getWechatAccessToken; only the path differs, ending in
        // jsapiTicket.
        final String thisPath = "/tokens/wechat/jsapiTicket";

        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        params.put("appIdFromTokenInfo", appIdFromTokenInfo);

        ResponseData responseData = SDKUtil.httpGet(url, params,
                new TypeReference<ResponseData<String>>(){});

        return responseData;
    }

    /**
     *  令牌心跳
     * @param token 权限令牌
     * @return  令牌对象
     */
    public ResponseData heartbeat(String token){
        // The token appears twice, once in the query string and once as the POST body on the next
        // call.
        final String thisPath = "/token/heartbeat?token=" + token;

        String url = restUrl + rootPath + thisPath;

        // Declared as a raw ResponseData but deserialized with the ConnectionInfoDTO type, so
        // callers can cast the data to that type.
        ResponseData responseData = SDKUtil.httpPost(url, token, null, null,
                new TypeReference<ResponseData<ConnectionInfoDTO>>(){});

        return responseData;
    }

    //根据连接信息查询对象，生成查询参数的map
    private Map<String, String> getQueryParamsMap(ConnectionInfoDTO queryParams){
        // A fresh map is returned even for a null filter, so callers can putAll it without a null
        // check.
        Map<String, String> params = new HashMap<>();
        if(queryParams == null){
            return params;
        }

        // isNotBlank skips null, empty and whitespace-only values, so such a field never reaches
        // the request and adds no condition; e.g. an objType of " " is left out.
        if(StringUtils.isNotBlank(queryParams.getIserverSn())){
            params.put("iserverSn", queryParams.getIserverSn());
        }
        if(StringUtils.isNotBlank(queryParams.getObjType())){
            params.put("objType", queryParams.getObjType());
        }
        if(StringUtils.isNotBlank(queryParams.getObjId())){
            params.put("objId", queryParams.getObjId());
        }

        // The connection fields follow the same rule: a value is copied under its getter's name
        // only when it has text.
        if(StringUtils.isNotBlank(queryParams.getConnLink())){
            params.put("connLink", queryParams.getConnLink());
        }
        if(StringUtils.isNotBlank(queryParams.getLinkAddress())){
            params.put("linkAddress", queryParams.getLinkAddress());
        }

        // The account, user, organ and customer identity fields are handled the same way, each
        // becoming an equality filter on the server side.
        if(StringUtils.isNotBlank(queryParams.getAccountId())){
            params.put("accountId", queryParams.getAccountId());
        }
        if(StringUtils.isNotBlank(queryParams.getUserName())){
            params.put("userName", queryParams.getUserName());
        }
        if(StringUtils.isNotBlank(queryParams.getOrganId())){
            params.put("organId", queryParams.getOrganId());
        }
        if(StringUtils.isNotBlank(queryParams.getOrganName())){
            params.put("organName", queryParams.getOrganName());
        }
        if(StringUtils.isNotBlank(queryParams.getCustomerId())){
            params.put("customerId", queryParams.getCustomerId());
        }
        if(StringUtils.isNotBlank(queryParams.getCustomerName())){
            params.put("customerName", queryParams.getCustomerName());
        }

        // The application fields follow; appId here is a plain filter field and is separate from
        // the appIdFromTokenInfo parameter used by the WeChat methods.
        if(StringUtils.isNotBlank(queryParams.getAppId())){
            params.put("appId", queryParams.getAppId());
        }
        if(StringUtils.isNotBlank(queryParams.getAppName())){
            params.put("appName", queryParams.getAppName());
        }

        if(StringUtils.isNotBlank(queryParams.getUserAgent())){
            params.put("userAgent", queryParams.getUserAgent());
        }

        //status
        if(StringUtils.isNotBlank(queryParams.getStatus())){
            // Status is passed as a string, without being checked against any fixed set of values
            // here.
            params.put("status", queryParams.getStatus());
        }

        // A HashMap, so the entry order is not defined; each key appears at most once.
        return params;
    }

}
