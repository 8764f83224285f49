/*
 * Keeps a per-session connection context for web clients of the rbsvr service in three HTTP
 * session attributes: the token string, a ConnectionInfoDTO called tokenInfo, and a map of context
 * parameters. initTokenInfo builds a new tokenInfo from the request (user agent, peripheral and
 * link data, times, geo data, account) and stores it without a token. The shakehand, login and
 * changeOrgan calls post data to rbsvr and pass the reply to handleContextRestApiResult, which
 * throws E2EServiceException on failure and otherwise replaces the session tokenInfo and token
 * with the server's. The account-merging and logout methods edit the session tokenInfo in place
 * and clear the session token. The rbsvr base URL comes from Spring properties with built-in
 * defaults, and the node serial number is fetched once and cached in a static field.
 */
package com.telvoria.e2eplatform.core.context;

import com.telvoria.e2eplatform.core.context.hunanga.CertificateInfo;
import com.telvoria.e2eplatform.core.context.hunanga.HunangaUtils;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountFeatureDTO;
import com.telvoria.e2eplatform.core.exception.E2EServiceException;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.core.util.DeviceUtils;
import com.telvoria.e2eplatform.core.util.NetworkUtils;
import com.telvoria.e2eplatform.core.util.SpringUtils;
import com.telvoria.e2eplatform.core.util.UserAgentUtils;
import com.telvoria.e2eplatform.registerbind.constant.AccountConstant;
import com.telvoria.e2eplatform.registerbind.constant.DeviceConstant;
import com.telvoria.e2eplatform.registerbind.constant.TokenConstant;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class E2EAppWebContext {
    private static final Logger logger = LoggerFactory.getLogger(E2EAppWebContext.class);

	// rbsvr设置
	private static String rbsvr_ip = SpringUtils.getApplicationContext().getEnvironment().getProperty("e2e.svr.rbsvr-ip");
	/**
	 * These rbsvr settings are read once, when the class loads, so Spring's application context
	 * must already exist at that point. Blank or missing values fall back to the defaults in
	 * getCurrentIServerRestUrl.
	 */
	private static String rbsvr_port = SpringUtils.getApplicationContext().getEnvironment().getProperty("e2e.svr.rbsvr-port");
	private static String rbsvr_contextName = SpringUtils.getApplicationContext().getEnvironment().getProperty("e2e.svr.rbsvr-context");
	/**
	 * A blank value means "not fetched yet". getLocalIServerSN fetches again on every call until a
	 * response yields a non-blank result.
	 */
	private static String localIServerSn = ""; 		// 获取的当前节点iserverSN

    /**
     * gatherAppInfo matches these keys against the lower-cased user agent in declaration order, so
     * the first match wins. The F-MIMS key is lower-cased at compare time; the others are already
     * lower case.
     */
    private static final String UAKEY_WECHAT = "micromessenger";
    private static final String UAKEY_ICBCMIMS = "F-MIMS";
    private static final String UAKEY_WEBVIEW_ANDROID = "webview_android";
    private static final String UAKEY_WEBVIEW_IOS = "webview_ios";
	/**
	 * Each context parameter name has a plain fallback name ("appId", "accountId2", "organId")
	 * that is read when this one is blank.
	 */
	private static final String REQUEST_PARAM_NAME_CONTEXT_APPID = "cappId";
	private static final String REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2 = "caccountId2";
	private static final String REQUEST_PARAM_NAME_CONTEXT_ORGANID = "corganId";

	/**
	 * All methods share these session attribute names. Changing one breaks reads of values that
	 * other methods stored under the old name.
	 */
	private static final String SESSION_PARAM_NAME_CONTEXT_TOKEN = "token";
	private static final String SESSION_PARAM_NAME_CONTEXT_TOKENINFO = "tokenInfo";
	private static final String SESSION_PARAM_NAME_CONTEXT_CONTEXTPARAMS = "contextParams";

	/**
	 * The format is fixed-width and zero-padded with 24-hour time, so two formatted strings
	 * compare in time order with String.compareTo. getTokenInfo relies on this.
	 */
	private static final String TOKEN_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static String weixinUnionAppId = "";		//微信服务号标识[唯一开放平台应用标识]，按运行环境设置

	static {
		// dev and test resolve to the same value. prod and every other profile, including no
		// active profile, resolve to the prod value.
		if(StringUtils.equals("dev",SpringUtils.getActive())){
			weixinUnionAppId = "YOUR_WECHAT_APP_ID_TEST";
		}else if(StringUtils.equals("test",SpringUtils.getActive())){
			weixinUnionAppId = "YOUR_WECHAT_APP_ID_TEST";
		}else if(StringUtils.equals("prod",SpringUtils.getActive())){
			weixinUnionAppId = "YOUR_WECHAT_APP_ID_PROD";
		}else{
			weixinUnionAppId = "YOUR_WECHAT_APP_ID_PROD";
		}
	}


	/**
	 * Returns the raw session token. It is null before a handshake succeeds and after
	 * initTokenInfo, the account-merge methods or logout clear it. getSession() creates a session
	 * if none exists.
	 */
	public static String getToken(HttpServletRequest httpServletRequest) {
		HttpSession session = httpServletRequest.getSession();
	    String token = (String) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN);
		return token;
	}

	/**
	 * Reading tokenInfo also refreshes it: the access times are stamped with now, and the validity
	 * may be extended before the object is written back.
	 */
	public static ConnectionInfoDTO getTokenInfo(HttpServletRequest httpServletRequest) {
		HttpSession session = httpServletRequest.getSession();
		ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);
	    if(tokenInfo == null) {
	        return null;
        }
		// 动态刷新TokenInfo信息：LastAccessTime、TokenValidTime
		Date now = new Date();
		String timestr = DateFormatUtils.format(now, TOKEN_TIME_FORMAT);
		tokenInfo.setLastAccessTime(timestr);
		tokenInfo.setLastAccessTimeLong(String.valueOf(now.getTime()));
		// The validity is extended to now + 30 minutes only when it is set and still later than
		// now. For example, at 10:05:00 a valid time of 10:20:00 becomes 10:35:00, but a valid
		// time of 10:00:00 that has already passed is left unchanged.
		if(StringUtils.isNotBlank(tokenInfo.getTokenValidTime()) && timestr.compareTo(tokenInfo.getTokenValidTime()) < 0){
			tokenInfo.setTokenValidTime(DateFormatUtils.format(DateUtils.addMinutes(now, 30), TOKEN_TIME_FORMAT));
		}
		// The session token is re-synced from tokenInfo, so a tokenInfo without a token leaves the
		// session token null.
		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN, tokenInfo.getToken());
		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO, tokenInfo);
		return tokenInfo;
	}

	/**
	 * Returns the stored map itself, or null if initTokenInfo or loadContextParams has not run for
	 * this session.
	 */
	public static Map<String,String> getContextParams(HttpServletRequest httpServletRequest) {
		HttpSession session = httpServletRequest.getSession();
		Map<String,String> contextParams = (Map<String,String>) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_CONTEXTPARAMS);
		return contextParams;
	}

	/**
	 * Returns null when the map is missing or the key is blank. Otherwise it returns the map
	 * value, which may itself be null.
	 */
	public static String getContextParamValue(HttpServletRequest httpServletRequest,String key) {
		HttpSession session = httpServletRequest.getSession();
		Map<String,String> contextParams = (Map<String,String>) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_CONTEXTPARAMS);
		if(contextParams == null) return null;
		if(StringUtils.isBlank(key)) return null;
		return contextParams.get(key);
	}

	/**
	 * Call order matters. gatherAppInfo sets appType before gatherAccountInfo checks it through
	 * isHntga, and gatherPeripherInfo sets objType and peripher before getScreenOrientation reads
	 * them. Every field starts from a new object, so nothing from an earlier tokenInfo survives.
	 */
	public static void initTokenInfo(HttpServletRequest request,ConnectionInfoDTO tokenInfoFromRequest) {
		HttpSession session = request.getSession();
		// The token stays null. Storing it clears any earlier session token until a handshake
		// stores the server's token.
		String token = null;
		ConnectionInfoDTO tokenInfo = new ConnectionInfoDTO();
		Map<String,String> contextParams = new HashMap();

		gatherAppInfo(tokenInfo, request, tokenInfoFromRequest);
		gatherPeripherInfo(tokenInfo, request, tokenInfoFromRequest);
		gatherTimeInfo(tokenInfo, request);
		gatherGisInfo(tokenInfo, request, tokenInfoFromRequest);
		gatherAccountInfo(tokenInfo, request, tokenInfoFromRequest);

		// The new context map holds only screenOrientation until loadContextParams replaces it
		// with the server's parameters.
		contextParams.put("screenOrientation",getScreenOrientation(tokenInfo, request));

		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN, token);
		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO, tokenInfo);
		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_CONTEXTPARAMS, contextParams);
	}

	/**
	 * Looks up account data on rbsvr by temporary token. The session is changed only when the
	 * reply exists, its status equals "10000" and it carries a result; in every other case the
	 * method does nothing.
	 */
	public static void gatherAccountInfoFromTempTokenParam(HttpServletRequest request,String tempToken) {
		ResponseData<ConnectionInfoDTO> responseData = apiToIServerGetTempToken(tempToken);
		if(responseData != null && StringUtils.equals(responseData.getStatus(), "10000") && responseData.getResult() != null ) {
			ConnectionInfoDTO tempContextInfo = responseData.getResult();
			HttpSession session = request.getSession();
			// Precondition: the session already holds a tokenInfo, normally one stored by
			// initTokenInfo.
			ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO)session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);

			// Merge rule: only non-blank strings and non-null objects overwrite the session
			// values, so blank fields in the reply keep the current ones. App, peripheral and time
			// fields are never touched here.
			if (StringUtils.isNotBlank(tempContextInfo.getAccountId()))
				tokenInfo.setAccountId(tempContextInfo.getAccountId());
			if (StringUtils.isNotBlank(tempContextInfo.getAccountName()))
				tokenInfo.setAccountName(tempContextInfo.getAccountName());
			if (StringUtils.isNotBlank(tempContextInfo.getUserName()))
				tokenInfo.setUserName(tempContextInfo.getUserName());
			if (tempContextInfo.getAccount() != null)
				tokenInfo.setAccount(tempContextInfo.getAccount());
			if (tempContextInfo.getAccountFeature() != null)
				tokenInfo.setAccountFeature(tempContextInfo.getAccountFeature());
			if (StringUtils.isNotBlank(tempContextInfo.getAccountId2()))
				tokenInfo.setAccountId2(tempContextInfo.getAccountId2());
			if (StringUtils.isNotBlank(tempContextInfo.getOrganId()))
				tokenInfo.setOrganId(tempContextInfo.getOrganId());
			if (StringUtils.isNotBlank(tempContextInfo.getOrganName()))
				tokenInfo.setOrganName(tempContextInfo.getOrganName());
			if (StringUtils.isNotBlank(tempContextInfo.getCustomerId()))
				tokenInfo.setCustomerId(tempContextInfo.getCustomerId());
			if (StringUtils.isNotBlank(tempContextInfo.getCustomerName()))
				tokenInfo.setCustomerName(tempContextInfo.getCustomerName());

			// The token is cleared after the account identity changes, so getToken returns null
			// until the next successful handshake stores one.
			session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN, null);
			session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO, tokenInfo);
		}
	}

	/**
	 * Applies the same non-blank merge as the temp-token path, but from a DTO the caller supplies.
	 * A null DTO makes this a no-op, and the session must already hold a tokenInfo.
	 */
	public static void gatherAccountInfoFromRequestTokenParam(HttpServletRequest request,ConnectionInfoDTO tokenInfoFromRequest) {
        if(tokenInfoFromRequest != null) {
            HttpSession session = request.getSession();
            ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);

			if (StringUtils.isNotBlank(tokenInfoFromRequest.getAccountId()))
				tokenInfo.setAccountId(tokenInfoFromRequest.getAccountId());
			if (StringUtils.isNotBlank(tokenInfoFromRequest.getAccountName()))
				tokenInfo.setAccountName(tokenInfoFromRequest.getAccountName());
			if (StringUtils.isNotBlank(tokenInfoFromRequest.getUserName()))
				tokenInfo.setUserName(tokenInfoFromRequest.getUserName());
			if (tokenInfoFromRequest.getAccount() != null)
				tokenInfo.setAccount(tokenInfoFromRequest.getAccount());
			if (tokenInfoFromRequest.getAccountFeature() != null)
				tokenInfo.setAccountFeature(tokenInfoFromRequest.getAccountFeature());
			if (StringUtils.isNotBlank(tokenInfoFromRequest.getAccountId2()))
				tokenInfo.setAccountId2(tokenInfoFromRequest.getAccountId2());
			if (StringUtils.isNotBlank(tokenInfoFromRequest.getOrganId()))
				tokenInfo.setOrganId(tokenInfoFromRequest.getOrganId());
			if (StringUtils.isNotBlank(tokenInfoFromRequest.getOrganName()))
				tokenInfo.setOrganName(tokenInfoFromRequest.getOrganName());
			if (StringUtils.isNotBlank(tokenInfoFromRequest.getCustomerId()))
				tokenInfo.setCustomerId(tokenInfoFromRequest.getCustomerId());
			if (StringUtils.isNotBlank(tokenInfoFromRequest.getCustomerName()))
				tokenInfo.setCustomerName(tokenInfoFromRequest.getCustomerName());

            session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN, null);
            session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO, tokenInfo);
        }
	}

	/**
	 * Account and feature are set unconditionally, so null clears them. A WECHAT or ICBCMIMS
	 * feature also rewrites the app identity from ext1 (appId) and ext2 (appName) and clears
	 * appVer; any other feature type leaves the app fields as they are.
	 */
	public static void gatherAccountFeatureInfo(HttpServletRequest request,AccountDTO account,AccountFeatureDTO feature) {
		HttpSession session = request.getSession();
		ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);
		tokenInfo.setAccount(account);
		tokenInfo.setAccountFeature(feature);
		if(feature != null && StringUtils.equals(feature.getFeatureType(), AccountConstant.FeatureType.WECHAT)){
			tokenInfo.setAppType(TokenConstant.AppType.WECHAT);
			tokenInfo.setAppId(feature.getExt1());
			tokenInfo.setAppName(feature.getExt2());
			tokenInfo.setAppVer(null);
		}else if(feature != null && StringUtils.equals(feature.getFeatureType(), AccountConstant.FeatureType.ICBCMIMS)){
			tokenInfo.setAppType(TokenConstant.AppType.ICBCMIMS);
			tokenInfo.setAppId(feature.getExt1());
			tokenInfo.setAppName(feature.getExt2());
			tokenInfo.setAppVer(null);
		}
		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN, null);
		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO, tokenInfo);
	}

	/**
	 * Does nothing when the session has no tokenInfo yet. Otherwise it posts the whole tokenInfo,
	 * and a failed handshake surfaces as E2EServiceException from handleContextRestApiResult.
	 */
	public static void shakehand(HttpServletRequest request) {
		HttpSession session = request.getSession();
		ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);
		if(tokenInfo == null) return;//initTokenInfo

		ResponseData<ConnectionInfoDTO> handshakeResp = apiToIServerShakehand(tokenInfo);
		handleContextRestApiResult(request,handshakeResp);
	}
	/**
	 * Returns false only when the session has no tokenInfo. Otherwise it returns true or throws. A
	 * non-blank tokenParam is written into the session's tokenInfo before the post, so the change
	 * stays even if the handshake then fails.
	 */
	public static boolean shakehandWithTokenParameter(HttpServletRequest request,String tokenParam) {
		HttpSession session = request.getSession();
		ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO) session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);
		if(tokenInfo == null) return false;//initTokenInfo

		if(StringUtils.isNotBlank(tokenParam)) tokenInfo.setToken(tokenParam);	//外部传递的token参数
		ResponseData<ConnectionInfoDTO> handshakeResp = apiToIServerShakehand(tokenInfo);
		boolean result = handleContextRestApiResult(request,handshakeResp);
		return result;
	}

	/**
	 * Does not touch the session. Returns the server result only when the status equals "10000"
	 * and null otherwise; the result can also be null on success.
	 */
	public static ConnectionInfoDTO verifyToken(String tokenRequest) {
		ResponseData<ConnectionInfoDTO> tokenVerifyResp = apiToIServerVerifyToken(tokenRequest);
		if(tokenVerifyResp != null && StringUtils.equals(tokenVerifyResp.getStatus(), "10000") ){
			return tokenVerifyResp.getResult();
		}
		return null ;
	}

	/**
	 * Uses the current session token, which may be null, as the query token. On success the
	 * server's tokenInfo and token replace the session context.
	 */
	public static boolean login(HttpServletRequest httpServletRequest,AccountDTO account,AccountFeatureDTO accountFeature) {
		String token = (String)httpServletRequest.getSession().getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN);

		ResponseData<ConnectionInfoDTO> authUserResp = apiToIServerAuthUser(account,accountFeature,token);
		boolean result = handleContextRestApiResult(httpServletRequest,authUserResp);
		return result;
	}

    /**
     * Clears the account, organ and customer fields but keeps the app, peripheral, time, geo and
     * accountId2 values. Precondition: the session holds a tokenInfo.
     */
    public static void logout(HttpServletRequest httpServletRequest) {
		ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO) httpServletRequest.getSession().getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);
		tokenInfo.setAccount(null);
		tokenInfo.setAccountFeature(null);
		tokenInfo.setAccountId(null);
		tokenInfo.setAccountName(null);
		tokenInfo.setUserName(null);
		tokenInfo.setOrganId(null);
		tokenInfo.setOrganName(null);
		tokenInfo.setCustomerId(null);
		tokenInfo.setCustomerName(null);
		httpServletRequest.getSession().setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN, null);
		httpServletRequest.getSession().setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO, tokenInfo);
	}

	/**
	 * Unlike login, this sends the token the caller passes in, not the session token. The session
	 * is updated only through handleContextRestApiResult.
	 */
	public static boolean changeOrgan(HttpServletRequest httpServletRequest,String organId,String token) {
		ResponseData<ConnectionInfoDTO> chooseOrganResp = apiToIServerChooseOrgan(organId,token);
		boolean result = handleContextRestApiResult(httpServletRequest,chooseOrganResp);
		return result;
	}

	/**
	 * Skips the load when there is no session token. Otherwise the whole map is replaced: with the
	 * server's map when the status equals "10000", or with a new map holding only
	 * screenOrientation when it does not.
	 */
	public static void loadContextParams(HttpServletRequest httpServletRequest) {
		HttpSession session = httpServletRequest.getSession();
		String token = (String)session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN);
		ConnectionInfoDTO tokenInfo = (ConnectionInfoDTO)session.getAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO);
		if(StringUtils.isBlank(token)) return;//initTokenInfo

		Map<String,String> contextParams = new HashMap();
		ResponseData<Map<String,String>> contextParamsResponseData = apiToIServerLoadContextParams(token);
		if(contextParamsResponseData != null && StringUtils.equals(contextParamsResponseData.getStatus(), "10000")){
			contextParams = contextParamsResponseData.getResult() ;
		}
		// screenOrientation is always computed locally and overrides any value the server sent
		// under the same key.
		contextParams.put("screenOrientation",getScreenOrientation(tokenInfo, httpServletRequest));
		session.setAttribute(SESSION_PARAM_NAME_CONTEXT_CONTEXTPARAMS,contextParams);
	}

	/**
	 * Has two modes. With a DTO, its non-blank account fields are copied into the new tokenInfo.
	 * Without one, the account fields are cleared and only accountId2 and organId are taken from
	 * request parameters.
	 */
	private static void gatherAccountInfo(ConnectionInfoDTO tokenInfo,HttpServletRequest request,ConnectionInfoDTO tokenInfoFromRequest) {
		if(tokenInfoFromRequest != null){
        		// tokenInfo here is the new object from initTokenInfo, so a blank field in the DTO
        		// leaves the target field unset rather than keeping an older value.
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getAccountId())) tokenInfo.setAccountId(tokenInfoFromRequest.getAccountId());
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getAccountName())) tokenInfo.setAccountName(tokenInfoFromRequest.getAccountName());
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getUserName())) tokenInfo.setUserName(tokenInfoFromRequest.getUserName());
        		if(tokenInfoFromRequest.getAccount() != null) tokenInfo.setAccount(tokenInfoFromRequest.getAccount());
        		if(tokenInfoFromRequest.getAccountFeature() != null) tokenInfo.setAccountFeature(tokenInfoFromRequest.getAccountFeature());
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getAccountId2())) tokenInfo.setAccountId2(tokenInfoFromRequest.getAccountId2());
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getOrganId())) tokenInfo.setOrganId(tokenInfoFromRequest.getOrganId());
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getOrganName())) tokenInfo.setOrganName(tokenInfoFromRequest.getOrganName());
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getCustomerId())) tokenInfo.setCustomerId(tokenInfoFromRequest.getCustomerId());
        		if(StringUtils.isNotBlank(tokenInfoFromRequest.getCustomerName())) tokenInfo.setCustomerName(tokenInfoFromRequest.getCustomerName());
		}else{
		    // 未传递tokenInfo时从请求参数获取
			tokenInfo.setAccountId(null);
			tokenInfo.setAccountName(null);
			tokenInfo.setUserName(null);
			tokenInfo.setAccount(null);
			tokenInfo.setAccountFeature(null);
			// Reads caccountId2 first and falls back to accountId2. If both are absent, the field
			// is set to null.
			String accountId2 = request.getParameter(REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2);
			if(StringUtils.isBlank(accountId2)) accountId2 = request.getParameter("accountId2");
			tokenInfo.setAccountId2(accountId2);
			String organId = request.getParameter(REQUEST_PARAM_NAME_CONTEXT_ORGANID);
			if(StringUtils.isBlank(organId)) organId = request.getParameter("organId");
			tokenInfo.setOrganId(organId);
			tokenInfo.setOrganName(null);
			tokenInfo.setCustomerId(null);
			tokenInfo.setCustomerName(null);
			// hntga入口访问时从hnga获取身份证信息设置账号
			if(isHntga(request, tokenInfo)){
				// This branch runs only when appType is WECHAT and the URI contains /mine/hntga.
				// Besides marking the session, it sets the account to the looked-up identity data,
				// or to null when no code or certificate is found.
				logger.info(" get account idcard info from hnga !");
				request.getSession().setAttribute("isHntga","isHntga");//session保存hntga标识
				AccountDTO accountWithIDInfoFromHnga = gatherIDCardInfoFromHnga(request);
				tokenInfo.setAccount(accountWithIDInfoFromHnga);
			}
		}
	}

	private static void gatherAppInfo(ConnectionInfoDTO tokenInfo,HttpServletRequest request, ConnectionInfoDTO tokenInfoFromRequest) {
		// A header of 32 characters or fewer, including a missing header (length 0), is replaced
		// by the DTO's userAgent when a DTO is given. The replacement may itself be null.
		String userAgent = request.getHeader("user-agent");

		// 请求头中UA过短时改为取tokenInfoFromRequest中的UserAgent
        if(StringUtils.length(userAgent) <= 32 && tokenInfoFromRequest != null) {
            logger.info(" request取的UA长度<32 !  userAgent=[" + userAgent + "]");
            userAgent = tokenInfoFromRequest.getUserAgent();
            logger.info(" 改为从tokenInfoFromRequest中get !  userAgent=[" + userAgent + "]");
        }

		// The stored userAgent may be null. Classification below uses an empty string instead,
		// which matches no key and so ends in the BROWSER branch.
		tokenInfo.setUserAgent(userAgent);
		// 没有UA时按空串判断，归为B类应用
		userAgent = StringUtils.defaultString(userAgent);
		// WeChat is tested first, so a user agent containing both this key and another one is
		// classified as WECHAT. Lower-casing makes every match case-insensitive.
		if(userAgent.toLowerCase().contains(E2EAppWebContext.UAKEY_WECHAT)){
			tokenInfo.setAppType(TokenConstant.AppType.WECHAT);

			// The app id comes from cappId, then appId. When both are blank, weixinUnionAppId from
			// the static block is used.
			String appId = request.getParameter(REQUEST_PARAM_NAME_CONTEXT_APPID);
			if(StringUtils.isBlank(appId)) appId = request.getParameter("appId");
            if(StringUtils.isNotBlank(appId)) {
                tokenInfo.setAppId(appId);
            }

			else tokenInfo.setAppId(weixinUnionAppId);		//未传appId时使用默认服务号标识

			tokenInfo.setAppName(null);
			tokenInfo.setAppVer(null);
		}else if(userAgent.toLowerCase().contains(E2EAppWebContext.UAKEY_ICBCMIMS.toLowerCase())){
			tokenInfo.setAppType(TokenConstant.AppType.ICBCMIMS);

			String appId = request.getParameter(REQUEST_PARAM_NAME_CONTEXT_APPID);
			if(StringUtils.isBlank(appId)) appId = request.getParameter("appId");
			if(StringUtils.isNotBlank(appId)) tokenInfo.setAppId(appId);

			tokenInfo.setAppName(null);
			tokenInfo.setAppVer(null);
		}else if(userAgent.toLowerCase().contains(E2EAppWebContext.UAKEY_WEBVIEW_ANDROID)){
			tokenInfo.setAppType(TokenConstant.AppType.APP);
			if(tokenInfoFromRequest != null) {
				if (StringUtils.isNotBlank(tokenInfoFromRequest.getAppId())) tokenInfo.setAppId(tokenInfoFromRequest.getAppId());
				if (StringUtils.isNotBlank(tokenInfoFromRequest.getAppName())) tokenInfo.setAppName(tokenInfoFromRequest.getAppName());
				if (StringUtils.isNotBlank(tokenInfoFromRequest.getAppVer())) tokenInfo.setAppVer(tokenInfoFromRequest.getAppVer());
			}
		}else if(userAgent.toLowerCase().contains(E2EAppWebContext.UAKEY_WEBVIEW_IOS)){
			tokenInfo.setAppType(TokenConstant.AppType.APP);
			if(tokenInfoFromRequest != null) {
				if (StringUtils.isNotBlank(tokenInfoFromRequest.getAppId())) tokenInfo.setAppId(tokenInfoFromRequest.getAppId());
				if (StringUtils.isNotBlank(tokenInfoFromRequest.getAppName())) tokenInfo.setAppName(tokenInfoFromRequest.getAppName());
				if (StringUtils.isNotBlank(tokenInfoFromRequest.getAppVer())) tokenInfo.setAppVer(tokenInfoFromRequest.getAppVer());
			}
		}else{
			// This is the fallback for every other user agent. The app id becomes the browser name
			// returned by UserAgentUtils.getBorderName.
			tokenInfo.setAppType(TokenConstant.AppType.BROWSER);
			tokenInfo.setAppId(UserAgentUtils.getBorderName(userAgent));
			tokenInfo.setAppName(null);
			tokenInfo.setAppVer(null);
		}
	}

	/**
	 * The iserver serial number comes from the static cache, which may trigger one REST call, and
	 * the iserver type fields are always cleared.
	 */
	private static void gatherPeripherInfo(ConnectionInfoDTO tokenInfo,HttpServletRequest request, ConnectionInfoDTO tokenInfoFromRequest) {
		tokenInfo.setIserverSn(getLocalIServerSN());
		tokenInfo.setIserverType(null);
		tokenInfo.setIserverCDNType(null);
		if(tokenInfoFromRequest != null){
			// When a DTO is given, only its non-blank link and object fields are copied.
			if(StringUtils.isNotBlank(tokenInfoFromRequest.getObjType())) tokenInfo.setObjType(tokenInfoFromRequest.getObjType());
			if(StringUtils.isNotBlank(tokenInfoFromRequest.getObjId())) tokenInfo.setObjId(tokenInfoFromRequest.getObjId());
			if(tokenInfoFromRequest.getPeripher() != null) tokenInfo.setPeripher(tokenInfoFromRequest.getPeripher());
			if(StringUtils.isNotBlank(tokenInfoFromRequest.getConnLink())) tokenInfo.setConnLink(tokenInfoFromRequest.getConnLink());
			if(StringUtils.isNotBlank(tokenInfoFromRequest.getLinkAddress())) tokenInfo.setLinkAddress(tokenInfoFromRequest.getLinkAddress());
			if(StringUtils.isNotBlank(tokenInfoFromRequest.getLinkAddress2())) tokenInfo.setLinkAddress2(tokenInfoFromRequest.getLinkAddress2());
		}else{
			// Without a DTO, the client is treated as a peripheral on a LAN link, with the client
			// IP from NetworkUtils and the fixed second address "80".
			tokenInfo.setObjType(DeviceConstant.DeviceType.PERIPHER);
			tokenInfo.setObjId(null);
			tokenInfo.setPeripher(null);
			String connLink = "LAN";
			String linkAddress = NetworkUtils.getIpAddress(request);
			String linkAddress2 = "80";
			tokenInfo.setConnLink(connLink);
			tokenInfo.setLinkAddress(linkAddress);
			tokenInfo.setLinkAddress2(linkAddress2);
		}
	}

	/**
	 * One timestamp serves as both the connection start and the last access time, and the validity
	 * ends 30 minutes later. For example, 09:15:00 gives a valid time of 09:45:00.
	 */
	private static void gatherTimeInfo(ConnectionInfoDTO tokenInfo,HttpServletRequest request) {
		Date now = new Date();
		String timestr = DateFormatUtils.format(now, TOKEN_TIME_FORMAT);
		tokenInfo.setConnBeginTime(timestr);

		tokenInfo.setLastAccessTime(timestr);
		tokenInfo.setLastAccessTimeLong(String.valueOf(now.getTime()));

		tokenInfo.setTokenValidTime(DateFormatUtils.format(DateUtils.addMinutes(now, 30), TOKEN_TIME_FORMAT));
	}

	/**
	 * Geo and district info are copied exactly as the DTO holds them, nulls included.
	 */
	private static void gatherGisInfo(ConnectionInfoDTO tokenInfo,HttpServletRequest request, ConnectionInfoDTO tokenInfoFromRequest) {
		if(tokenInfoFromRequest != null){
			tokenInfo.setGeoInfo(tokenInfoFromRequest.getGeoInfo());
			tokenInfo.setDistrictInfo(tokenInfoFromRequest.getDistrictInfo());
		}else{
			tokenInfo.setGeoInfo(null);
			tokenInfo.setDistrictInfo(null);
		}
	}

	/**
	 * There are three failure paths, and each throws E2EServiceException: a null reply (code
	 * "99999"), a status other than "10000" (the server's status and msg), and a missing result or
	 * blank token (code "99999"). The method never returns false.
	 */
	private static boolean handleContextRestApiResult(HttpServletRequest httpServletRequest,ResponseData<ConnectionInfoDTO> handshakeResp) {
	    if(handshakeResp == null) {
            logger.info("握手失败！未找到当前云端平台/云平台");
            throw new E2EServiceException("99999", "握手失败！未找到当前云端平台/云平台");
        }else if(!StringUtils.equals(handshakeResp.getStatus(), "10000")){
            logger.info("握手失败！\n    status：" + handshakeResp.getStatus() + " \n    msg：" + handshakeResp.getMsg());
            throw new E2EServiceException(handshakeResp.getStatus(), handshakeResp.getMsg());
        }else {
            ConnectionInfoDTO tokenInfo = handshakeResp.getResult() ;
            if(tokenInfo == null || StringUtils.isBlank(tokenInfo.getToken())){
                logger.info("握手失败！当前云端平台/云平台返回的token为空！");
                throw new E2EServiceException("99999", "握手失败！当前云端平台/云平台返回的token为空！");
            }

            // On success, the server's object replaces the session tokenInfo entirely, so local
            // fields survive only if the server echoes them. The token is then taken from that
            // object.
            httpServletRequest.getSession().setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKENINFO, tokenInfo);
            httpServletRequest.getSession().setAttribute(SESSION_PARAM_NAME_CONTEXT_TOKEN, tokenInfo.getToken());
            return true;
        }
	}

	/**
	 * Returns "1" only for a PERIPHER that is a mobile device and whose device model is not in the
	 * list. For example, a mobile PERIPHER of model K9 gives "0", any other mobile PERIPHER gives
	 * "1", and any other object type gives "0".
	 */
	private static String getScreenOrientation(ConnectionInfoDTO tokenInfo,HttpServletRequest httpServletRequest) {
        //0:横屏[默认] 1:竖屏
        String screenOrientation = "0";
        if(tokenInfo != null && httpServletRequest != null){
			if(StringUtils.equals(tokenInfo.getObjType(),DeviceConstant.DeviceType.PERIPHER)){
				screenOrientation = "1";//obj-type=3,默认竖屏

				// 非移动设备使用横屏
				if(!DeviceUtils.isMobileDevice(httpServletRequest)) screenOrientation = "0";

				// 指定设备型号强制横屏
				String[] deviceModels = new String[]{"K9"};
				// The model match is exact and case-sensitive, because ArrayUtils.contains
				// compares with equals.
				if(tokenInfo.getPeripher()!=null && StringUtils.isNotBlank(tokenInfo.getPeripher().getDeviceModel()) && ArrayUtils.contains(deviceModels, tokenInfo.getPeripher().getDeviceModel()))
					screenOrientation = "0";
			}
        }

        return screenOrientation;
    }

	// 非接口调用：握手Api
	private static ResponseData<ConnectionInfoDTO> apiToIServerShakehand(ConnectionInfoDTO tokenInfo){
		// Posts the whole tokenInfo as the request body. Callers treat a null reply as a failure.
		String actionRestPath = "/context/shakehand";
		String url = getCurrentIServerRestUrl()+ actionRestPath;
		ResponseData responseData = SDKUtil.httpPost(url, tokenInfo,null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
    }
	// 非接口调用：授权Api
	private static ResponseData<ConnectionInfoDTO> apiToIServerAuthUser(AccountDTO accountDTO,AccountFeatureDTO accountFeatureDTO,String token){
		String actionRestPath = "/context/authUser";
		// The token is sent as a query parameter, while the body carries only the account and the
		// account feature.
		String url = getCurrentIServerRestUrl()+ actionRestPath + "?token=" + token;

		ConnectionInfoDTO appData = new ConnectionInfoDTO();
		appData.setAccount(accountDTO);
		appData.setAccountFeature(accountFeatureDTO);

		ResponseData responseData = SDKUtil.httpPost(url, appData,null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}
	// 非接口调用：切换组织Api
	private static ResponseData<ConnectionInfoDTO> apiToIServerChooseOrgan(String organId, String token){
		String actionRestPath = "/context/chooseOrgan";
		// The body carries only the organId, and the token goes in the query string.
		String url = getCurrentIServerRestUrl()+ actionRestPath + "?token=" + token;

		ConnectionInfoDTO appData = new ConnectionInfoDTO();
		appData.setOrganId(organId);

		ResponseData responseData = SDKUtil.httpPost(url, appData,null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}

	// 非接口调用：心跳Api
	private static ResponseData apiToIServerHeartbeat(String token){
		// Sends the token twice, in the query string and in the body object.
		String actionRestPath = "/token/heartbeat";
		String url = getCurrentIServerRestUrl()+ actionRestPath + "?token=" + token;

		ConnectionInfoDTO appData = new ConnectionInfoDTO();
		appData.setToken(token);

		ResponseData responseData = SDKUtil.httpPost(url, appData,null, null, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}

	// 非接口调用：核验Token正确性
	private static ResponseData<ConnectionInfoDTO> apiToIServerVerifyToken(String tokenRequest){
		// Verifies with a GET whose parameters come from SDKUtil.getDefaultParamMap built around
		// the token to check.
		String actionRestPath = "/token/verify";
		String url = getCurrentIServerRestUrl()+ actionRestPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(tokenRequest,null,null);
		ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}

	// 非接口调用：获取临时凭证信息
	private static ResponseData<ConnectionInfoDTO> apiToIServerGetTempToken(String tempToken){
		// The temporary token is part of the path. The default parameters use
		// E2EAppServiceContext.getToken(), not this web session's token.
		String actionRestPath = "/tokens/temp/" + tempToken;
		String url = getCurrentIServerRestUrl()+ actionRestPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(E2EAppServiceContext.getToken(),null,null);
		ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<ConnectionInfoDTO>>(){});
		return responseData;
	}

	// 非接口调用：加载背景参数
	private static ResponseData<Map<String,String>> apiToIServerLoadContextParams(String token){
		// A GET authorised by the given session token. loadContextParams accepts the result only
		// when the status equals "10000".
		String actionRestPath = "/context/params";
		String url = getCurrentIServerRestUrl()+ actionRestPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token,null,null);
		ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<Map<String,String>>>(){});
		return responseData;
	}

	/**
	 * 获取当前节点iserverSN并缓存
	 * */
	@SuppressWarnings("unchecked")
	private static String getLocalIServerSN(){
		// Returns the cached value once it is non-blank. A null reply or a blank result leaves the
		// cache empty, so the next call fetches again.
		if(StringUtils.isNotBlank(localIServerSn))
	    	return localIServerSn;

		String actionRestPath = "/myiserver/sn";
		String url = getCurrentIServerRestUrl()+ actionRestPath;
		// No request parameters are sent. Only a non-null reply updates the cache, and its result
		// is stored as is.
		ResponseData<String> responseData = SDKUtil.httpGet(url, null, new TypeReference<ResponseData<String>>(){});
		if(responseData!=null){
			localIServerSn = responseData.getResult();
		}

		return localIServerSn;
	}

	private static String getCurrentIServerRestUrl(){
		final String defaultSvrIp = "127.0.0.1";
		final String defaultSvrPort = "80";
		final String defaultContextName = "rbsvr";

		String restUrl ;
		if (StringUtils.isNotBlank(rbsvr_ip))
			restUrl = "http://" + rbsvr_ip.trim();
		else
			restUrl = "http://" + defaultSvrIp;

		if (StringUtils.isNotBlank(rbsvr_port))
			restUrl = restUrl + ":" + rbsvr_port.trim();
		else
			restUrl = restUrl + ":" + defaultSvrPort;

		if (StringUtils.isNotBlank(rbsvr_contextName))
			restUrl = restUrl + "/" + rbsvr_contextName.trim();
		else
			restUrl = restUrl + "/" + defaultContextName;

		return restUrl;
	}

	/**
	 * 是否通过微信的hntga入口访问
	 */
	private static  boolean isHntga(HttpServletRequest httpServletRequest, ConnectionInfoDTO tokenInfo){
		// Only WECHAT clients qualify. The URI stored in the session attribute "uri" takes
		// precedence over the current request URI, and any URI containing /mine/hntga matches.
		if(!StringUtils.equals(tokenInfo.getAppType(), TokenConstant.AppType.WECHAT))
			return false;
		String uri = (String) httpServletRequest.getSession().getAttribute("uri");
		if(StringUtils.isBlank(uri)) uri = httpServletRequest.getRequestURI();
		return uri.contains("/mine/hntga");
	}

	/**
	 * 根据session中的hntga授权码获取用户身份证信息
	 */
	private static AccountDTO gatherIDCardInfoFromHnga(HttpServletRequest request){
		// Returns null when the session has no "codeHntga" value or the certificate lookup returns
		// nothing. Sex is mapped "男" to "1" and "女" to "0", and any other value becomes null.
		Object codeObj = request.getSession().getAttribute("codeHntga");
		if (codeObj == null) return null;

		String codeHntga = codeObj.toString();
		CertificateInfo certificateInfo = HunangaUtils.getCertificateInfoByCode(codeHntga);
		if(certificateInfo == null) return null;
		AccountDTO accountDTO = new AccountDTO();
		accountDTO.setUserName(certificateInfo.getUserName());
		accountDTO.setCertificateNumber(certificateInfo.getCertificateNumber());
		accountDTO.setUserPic(certificateInfo.getUserPic());
		accountDTO.setAddress(certificateInfo.getAddress());
		String sex=null;
		if(StringUtils.equals(certificateInfo.getSex(), "男"))
			sex = "1";
		else if(StringUtils.equals(certificateInfo.getSex(), "女"))
			sex = "0";
		accountDTO.setSex(sex);
		accountDTO.setEthnic(certificateInfo.getEthnic());
		accountDTO.setOrgCode(certificateInfo.getOrgCode());
		accountDTO.setOrgName(certificateInfo.getOrgName());
		accountDTO.setStartTime(certificateInfo.getStartTime());
		accountDTO.setEndTime(certificateInfo.getEndTime());
		return accountDTO;
	}

}
