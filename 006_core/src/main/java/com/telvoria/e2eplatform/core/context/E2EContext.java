/*
 * Keeps one process-wide client session with a remote server in static fields: the session record
 * (tokenInfo), its token, the list of registered servers and loaded parameters. A server is chosen
 * either by probing each list entry's status endpoint (gatherIServerInfo) or by serial number
 * (chooseIServer), and its ip and port then form the base URL for every REST call. Handshake,
 * login and organ switch each pass their response to handleContextRestApiResult, which replaces
 * tokenInfo and token or throws. tokenInfo must be non-null before gatherTimeInfo,
 * gatherIServerInfo, logout, chooseIServer or any REST call, since these read it without a check.
 */
package com.telvoria.e2eplatform.core.context;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountFeatureDTO;
import com.telvoria.e2eplatform.core.exception.E2EServiceException;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.constant.DeviceConstant;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 上下文接口
 */
public class E2EContext {

    private static final Logger logger = LoggerFactory.getLogger(E2EContext.class);

    /**
     * The pattern is fixed-width and zero-padded, so comparing two formatted strings with
     * compareTo gives the same order as comparing the times, which getTokenInfo relies on.
     */
    private static final String TOKEN_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Mirrors tokenInfo.getToken() after each successful handshake-type response; logout and
     * chooseIServer set it to null.
     */
    protected static String token;
    protected static ConnectionInfoDTO tokenInfo;
    /**
     * This class only reassigns it in refreshIServerListStatus, to a new list holding the same
     * entries in the same order.
     */
    protected static List<EquipDTO> iserverList;
    protected static Map<String, String> contextParams;

    public static String getToken() {
        return token;
    }

    /**
     * Each read stamps the access time and slides the validity window, but only while it is still
     * open; a window that has already passed is left unchanged.
     */
    public static ConnectionInfoDTO getTokenInfo() {
        if (tokenInfo == null) {
            return null;
        }
        Date now = new Date();
        String timestr = DateFormatUtils.format(now, TOKEN_TIME_FORMAT);
        if(tokenInfo == null){
            tokenInfo = new ConnectionInfoDTO();
        }
        tokenInfo.setLastAccessTime(timestr);
        tokenInfo.setLastAccessTimeLong(String.valueOf(now.getTime()));
        if(StringUtils.isNotBlank(tokenInfo.getTokenValidTime())){
            // Example: valid time 10:20:00 read at 10:05:00 becomes 10:35:00; read at 10:25:00 it
            // stays 10:20:00.
            if(timestr.compareTo(tokenInfo.getTokenValidTime()) < 0){
                tokenInfo.setTokenValidTime(DateFormatUtils.format(DateUtils.addMinutes(now, 30), TOKEN_TIME_FORMAT));
            }
        }

        return tokenInfo;
    }

    protected static List<EquipDTO> getIserverList() {
        return iserverList;
    }

    /**
     * Linear search returning the first entry whose serial number matches; null for a blank
     * serial, a null or empty list, or no match.
     */
    protected static EquipDTO getIserver(String equipSn) {
        if(StringUtils.isBlank(equipSn)){
            return null;
        }
        if(iserverList != null && !iserverList.isEmpty()){
            for(EquipDTO equip : iserverList){
                if(equip != null && StringUtils.equals(equip.getEquipSn(), equipSn)){
                    return equip;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the server recorded in tokenInfo, so tokenInfo must be non-null here.
     */
    protected static EquipDTO getIserver() {
        return getIserver(tokenInfo.getIserverSn());
    }

    public static Map<String, String> getContextParams() {
        return contextParams;
    }

    /**
     * Returns null both when no parameters were loaded and when the key is blank.
     */
    public static String getContextParamValue(String key) {
        if(contextParams == null){
            return null;
        }
        if(StringUtils.isBlank(key)){
            return null;
        }
        return contextParams.get(key);
    }

    /**
     * Starts a fresh session clock: begin and access times are set to now, and validity to now
     * plus 30 minutes.
     */
    protected static void gatherTimeInfo(){

        Date now = new Date();
        String timestr = DateFormatUtils.format(now, TOKEN_TIME_FORMAT);
        tokenInfo.setConnBeginTime(timestr);
        tokenInfo.setLastAccessTime(timestr);
        tokenInfo.setLastAccessTimeLong(String.valueOf(now.getTime()));
        tokenInfo.setTokenValidTime(DateFormatUtils.format(DateUtils.addMinutes(now, 30), TOKEN_TIME_FORMAT));
    }

    /**
     * Picks the first entry, in list order, whose status probe succeeds, and stops probing there.
     * If none answers, the server fields are cleared, so a later shakehand returns without calling
     * out. Type and CDN type are cleared in both cases.
     */
    protected static void gatherIServerInfo(){
        if(iserverList != null && !iserverList.isEmpty()){
            for(EquipDTO iserver : iserverList){
                // 验证连接本地iserver是否在线
                boolean onlineStatus = apiToIServerGetIServerStatus(iserver.getIp(), iserver.getPort());
                if(onlineStatus){
                    tokenInfo.setIserverSn(iserver.getEquipSn());
                    tokenInfo.setIserverType(null);
                    tokenInfo.setIserverCDNType(null);
                    return;
                }
            }
        }
        tokenInfo.setIserverSn(null);
        tokenInfo.setIserverType(null);
        tokenInfo.setIserverCDNType(null);
    }

    /**
     * 连接到上级云端平台/云平台进行连接验证
     */
    public static void shakehand(){
        // Posts the whole tokenInfo to the selected server; on success tokenInfo and token are
        // replaced, on failure E2EServiceException propagates. Without a session or a selected
        // server it does nothing.
        if(tokenInfo == null){
            return;
        }
        if(StringUtils.isBlank(tokenInfo.getIserverSn())){
            // 没找到注册的可用Iserver
            return;
        }

        // 连接到上级云端平台/云平台进行连接验证
        ResponseData<ConnectionInfoDTO> handshakeResp = apiToIServerShakehand();
        handleContextRestApiResult(handshakeResp);
    }

    public static void loadContextParams() {
        // The map is reset first, so a failed or empty load leaves an empty map rather than the
        // previous values.
        contextParams = new HashMap<>();
        // 加载上下文参数
        ResponseData<Map<String, String>> contextParamsResponseData = apiToIServerLoadContextParams();
        if(contextParamsResponseData != null
                && StringUtils.equals(contextParamsResponseData.getStatus(), "10000")
                && contextParamsResponseData.getResult() != null
                && !contextParamsResponseData.getResult().isEmpty()){
            contextParams = contextParamsResponseData.getResult();
        }

        // Added after the server's map is taken, so it overrides any server value under the same
        // key.
        contextParams.put("screenOrientation", getScreenOrientation(tokenInfo));
    }


    /**
     * 判断token有效性
     *
     * @param tokenRequest
     * @return
     */
    public static ConnectionInfoDTO verifyToken(String tokenRequest) {
        // Checks the given token without touching the stored session; null means no response or a
        // non-success status.
        ResponseData<ConnectionInfoDTO> tokenVerifyResp = apiToIServerVerifyToken(tokenRequest);
        if (tokenVerifyResp == null || !StringUtils.equals(tokenVerifyResp.getStatus(), "10000")) {
            return null;
        }
        return tokenVerifyResp.getResult();
    }

    /**
     * 心跳
     *
     * @return
     */
    public static boolean heartbeat() {
        // Sends the stored token in both query and body and does not update tokenInfo or token,
        // even on success.
        ResponseData heartbeatResp = apiToIServerHeartbeat();

        if (heartbeatResp == null) {
            logger.info("心跳失败！未找到上级云端平台/云平台");
            return false;
        }

        if (!StringUtils.equals(heartbeatResp.getStatus(), "10000")) {
            logger.info("心跳失败！\nstatus：" + heartbeatResp.getStatus() + " \n msg：" + heartbeatResp.getMsg());
            return false;
        }

        logger.info("心跳成功！");
        return true;
    }

    /**
     * 登录
     * @return
     */
    public static boolean login(AccountDTO account, AccountFeatureDTO accountFeature) {
        // Only one of account or accountFeature is required. Past this check the result is true or
        // an exception, because handleContextRestApiResult never returns false.
        if (account == null && accountFeature == null) {
            return false;
        }

        ResponseData<ConnectionInfoDTO> authUserResp = apiToIServerAuthUser(account, accountFeature);
        boolean result = handleContextRestApiResult(authUserResp);
        return result;
    }

    /**
     * 登出
     */
    public static void logout(){
        // Only identity fields are cleared; the selected server and the time fields stay in
        // tokenInfo.
        tokenInfo.setAccount(null);
        tokenInfo.setAccountFeature(null);
        tokenInfo.setAccountId(null);
        tokenInfo.setAccountName(null);
        tokenInfo.setUserName(null);
        tokenInfo.setOrganId(null);
        tokenInfo.setOrganName(null);
        tokenInfo.setCustomerId(null);
        tokenInfo.setCustomerName(null);

        token = null;
    }

    /**
     * 切换机构
     * @param organId
     * @return
     */
    public static boolean changeOrgan(String organId) {
        // Returns true or throws E2EServiceException, as with login.
        ResponseData<ConnectionInfoDTO> chooseOrganResp = apiToIServerChooseOrgan(organId);
        boolean result = handleContextRestApiResult(chooseOrganResp);
        return result;
    }

    /**
     * 切换可用的Iserver
     * @return
     */
    public static boolean chooseIServer(String equipSn) {
        // An unknown serial returns false and leaves the session unchanged.
        EquipDTO equip = getIserver(equipSn);
        if (equip == null) {
            return false;
        }

        tokenInfo.setIserverSn(equipSn);
        tokenInfo.setIserverType(equip.getEquipType());
        tokenInfo.setIserverCDNType(null);
        // getCurrentIServerRestUrl reads iserverSn, so the handshake below goes to the newly
        // chosen server; if it throws, token stays null.
        token = null;
        shakehand();

        return true;
    }

    /**
     * 刷新可用iserver列表状态
     */
    public static void refreshIServerListStatus(){

        // Probes each entry in turn, so the total time grows with the list length. Entries are the
        // same objects, marked "1" or "0" in place.
        if(iserverList != null && !iserverList.isEmpty()){
            List<EquipDTO> iserverListWithOnlineStatus = new ArrayList<EquipDTO> ();
            for(EquipDTO iserver : iserverList){
                boolean onlineStatus = apiToIServerGetIServerStatus(iserver.getIp(), iserver.getPort());
                iserver.setOnlineStatus(onlineStatus?"1":"0");
                iserverListWithOnlineStatus.add(iserver);
            }
            iserverList = iserverListWithOnlineStatus;
        }
    }

    /**
     * Returns true or throws, never false. Success needs status "10000" and a non-empty token in
     * the result. The result replaces tokenInfo wholesale, so fields set locally before the call,
     * such as iserverType from chooseIServer, remain only if the response carries them.
     */
    protected static boolean handleContextRestApiResult(ResponseData<ConnectionInfoDTO> handshakeResp){
        if (handshakeResp == null) {
            logger.info("握手失败！未找到当前云端平台/云平台");
            throw new E2EServiceException("99999","握手失败！未找到当前云端平台/云平台");
        }

        if (!StringUtils.equals(handshakeResp.getStatus(), "10000")) {
            logger.info("握手失败！\n    status：" + handshakeResp.getStatus() + " \n    msg：" + handshakeResp.getMsg());
            throw new E2EServiceException(handshakeResp.getStatus(), handshakeResp.getMsg());
        }

        if (handshakeResp.getResult() != null && StringUtils.isNotEmpty(handshakeResp.getResult().getToken())) {
            tokenInfo = handshakeResp.getResult();
            token = tokenInfo.getToken();

            return true;
        }

        logger.info("握手失败！当前云端平台/云平台返回的token为空！");
        throw new E2EServiceException("99999", "握手失败！当前云端平台/云平台返回的token为空！");
    }


    /**
     * 判断屏幕朝向
     * @param tokenInfo
     * @return
     */
    protected static String getScreenOrientation(ConnectionInfoDTO tokenInfo){
        // Default "0". A PERIPHER session gives "1" unless its peripher device model is in the
        // list. Examples: model "K9" gives "0", any other model "1", any other object type "0".
        String screenOrientation = "0";
        if(tokenInfo == null){
            return screenOrientation;
        }
        // 是否客户端
        if(StringUtils.equals(tokenInfo.getObjType(), DeviceConstant.DeviceType.PERIPHER)){
            screenOrientation = "1";
            // 是否K9机器
            String[] deviceModels = new String[]{"K9"};
            if( tokenInfo.getPeripher() != null
                    && StringUtils.isNotBlank(tokenInfo.getPeripher().getDeviceModel())
                    && ArrayUtils.contains(deviceModels, tokenInfo.getPeripher().getDeviceModel())){
                screenOrientation = "0";
            }
        }
        return screenOrientation;
    }

    /**
     * API方式调用当前Iserver握手
     * @return
     */
    private static ResponseData<ConnectionInfoDTO> apiToIServerShakehand() {
        // The body is the full tokenInfo and no token query parameter is added.
        String actionRestPath = "/context/shakehand";
        String url = getCurrentIServerRestUrl() + actionRestPath;
        ResponseData responseData = SDKUtil.httpPost(url, tokenInfo, null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>() {
        });
        return responseData;
    }


    /**
     * API方式验证用户信息
     * @param account
     * @param accountFeature
     * @return
     */
    private static ResponseData<ConnectionInfoDTO> apiToIServerAuthUser(AccountDTO account, AccountFeatureDTO accountFeature) {
        String actionRestPath = "/context/authUser";
        // The stored token goes in the query string; the body carries only the account and
        // feature.
        String url = getCurrentIServerRestUrl() + actionRestPath + "?token=" + token;
        ConnectionInfoDTO appData = new ConnectionInfoDTO();
        appData.setAccount(account);
        appData.setAccountFeature(accountFeature);
        ResponseData responseData = SDKUtil.httpPost(url, appData, null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>() {
        });
        return responseData;
    }

    /**
     * API方式更换、验证机构信息
     * @param organId
     * @return
     */
    private static ResponseData<ConnectionInfoDTO> apiToIServerChooseOrgan(String organId) {
        String actionRestPath = "/context/chooseOrgan";
        String url = getCurrentIServerRestUrl() + actionRestPath + "?token=" + token;
        ConnectionInfoDTO appData = new ConnectionInfoDTO();
        appData.setOrganId(organId);
        ResponseData responseData = SDKUtil.httpPost(url, appData, null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>() {
        });
        return responseData;
    }

    /**
     * API方式验证token一致性及有效性
     * @param tokenRequest
     * @return
     */
    private static ResponseData<ConnectionInfoDTO> apiToIServerVerifyToken(String tokenRequest) {
        String actionRestPath = "/token/verify";
        String url = getCurrentIServerRestUrl() + actionRestPath;
        // Uses the token passed in, not the stored one, through the SDK's default parameter map.
        Map<String, String> params = SDKUtil.getDefaultParamMap(tokenRequest, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<ConnectionInfoDTO>>() {
        });
        return responseData;
    }

    /**
     * API方式心跳
     * @return
     */
    private static ResponseData apiToIServerHeartbeat() {
        String actionRestPath = "/token/heartbeat";
        String url = getCurrentIServerRestUrl() + actionRestPath + "?token=" + token;
        ConnectionInfoDTO appData = new ConnectionInfoDTO();
        appData.setToken(token);
        ResponseData responseData = SDKUtil.httpPost(url, appData, null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>() {
        });
        return responseData;
    }

    /**
     * API方式加载上下文参数
     * @return
     */
    private static ResponseData<Map<String, String>> apiToIServerLoadContextParams() {
        String actionRestPath = "/context/params";
        String url = getCurrentIServerRestUrl() + actionRestPath;
        // Unlike verifyToken, this uses the stored token.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<Map<String, String>>>() {
        });
        return responseData;
    }

    /**
     * API方式检查iserver是否在线
     * @return
     */
    private static boolean apiToIServerGetIServerStatus(String ip, String port) {
        String actionRestPath = "/svrstatus";
        String url = "http://" + ip + ":" + port + "/rbsvr" + actionRestPath;

        // Any exception, null response or status other than "10000" counts as offline.
        try{
            ResponseData responseData = SDKUtil.httpGet(url, null, new TypeReference<ResponseData>() {
            });
            if (responseData != null && StringUtils.equals(responseData.getStatus(), "10000")) {
                return true;
            }
        }catch (Exception e){
            // 请求失败视为离线
        }

        return false;
    }

    /**
     * 获取当前生效的iserver Rest Url
     * @return
     */
    private static String getCurrentIServerRestUrl(){
        String restUrl = null;
        EquipDTO iserver = getIserver();
        if(iserver != null && !StringUtils.isBlank(iserver.getIp())){
            restUrl = "http://" + iserver.getIp().trim();
            if(StringUtils.isNotBlank(iserver.getPort())){
                restUrl += ":" + iserver.getPort().trim();
            }
            restUrl += "/rbsvr";   
        }
        return restUrl;
    }
}
