/*
 * Spring MVC interceptor that runs before each handler and reconciles the login token passed as
 * the "token" request parameter with the token and token info kept in the session through
 * E2EAppWebContext. It first records the "uri" and "code" parameters, then verifies both tokens
 * and discards the session identity when cappId, corganId or caccountId2 in the request disagree
 * with it. Four rules then rebuild the session token info, and the last can redirect to a
 * third-party login page through redirect(). Five branches decide whether to call shakehand.
 * preHandle returns false only after sending a redirect, either to a login page or, on
 * E2EServiceException, to the error page.
 */
package com.telvoria.e2eplatform.core.aop;

import com.telvoria.e2eplatform.core.context.E2EAppWebContext;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.exception.E2EServiceException;
import com.telvoria.e2eplatform.registerbind.constant.TokenConstant;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class TokenInterceptor implements HandlerInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(TokenInterceptor.class);


    /**
     * Paths are built from the context name, so uri_loginweixin is "/rbweb/login/weixin" and
     * uri_error is "/rbweb/e2eerror"; they are used as absolute redirect targets.
     */
    private static String rbweb_contextName = "rbweb";
    private static String uri_loginapk = "/" + rbweb_contextName + "/login/apk";
    private static String uri_loginweixin = "/" + rbweb_contextName + "/login/weixin";
    private static String uri_loginicbcmims = "/" + rbweb_contextName + "/login/icbcmims";
    private static String uri_error = "/" + rbweb_contextName + "/e2eerror";


    private static final String REQUEST_PARAM_NAME_CONTEXT_TEMPTOKEN = "tempToken";

    /**
     * These three parameters serve two purposes: they are compared with the session identity to
     * detect a switch of app or channel, and redirect() forwards them to the login page.
     */
    private static final String REQUEST_PARAM_NAME_CONTEXT_APPID = "cappId";
    private static final String REQUEST_PARAM_NAME_CONTEXT_ORGANID = "corganId";
    private static final String REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2 = "caccountId2";

    /**
     * 鉴权拦截器
     */
    @Override
    public boolean preHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler) throws Exception {
        logger.info("");
        logger.info("=================== Web AOP - Token Interceptor start =======================");

        //如果是异常，直接返回false
        try {
            // Runs before any token handling, so the requested "uri" is already in the session
            // when a later step redirects or shakes hands.
            putOriginalUriInSession(httpServletRequest);

            //如果request中存在code参数，将code记入session
            String code = httpServletRequest.getParameter("code");
            if (StringUtils.isNotBlank(code)) {
                httpServletRequest.getSession().setAttribute("codeHntga", code);
            }

            String tokenFromRequest = httpServletRequest.getParameter("token");
            String tokenFromSession = E2EAppWebContext.getToken(httpServletRequest);

            // Blank values (null or empty) are logged as they are; any non-blank token is logged
            // only as "******".
            logger.info(" tokenFromRequest : [" + (StringUtils.isBlank(tokenFromRequest) ? tokenFromRequest : "******") + "]");
            logger.info(" tokenFromSession : [" + (StringUtils.isBlank(tokenFromSession) ? tokenFromSession : "******") + "]");

            String tempToken = httpServletRequest.getParameter(REQUEST_PARAM_NAME_CONTEXT_TEMPTOKEN);
            logger.info(" tempToken : [" + (StringUtils.isBlank(tempToken) ? tempToken : "******") + "]");

            // Only used as is when the session holds no token string; otherwise it is replaced by
            // the result of verifying that string.
            ConnectionInfoDTO tokenInfoFromSession = E2EAppWebContext.getTokenInfo(httpServletRequest);
            ConnectionInfoDTO tokenInfoFromRequest = null;

            if (StringUtils.isNotBlank(tokenFromRequest)) {
                tokenInfoFromRequest = E2EAppWebContext.verifyToken(tokenFromRequest);
            }
            if (StringUtils.isNotBlank(tokenFromSession)) {
                tokenInfoFromSession = E2EAppWebContext.verifyToken(tokenFromSession);

                // A null from verifyToken means the stored token no longer verifies, so the
                // session is logged out. The local variable stays null, and rule 1 then rebuilds
                // the token info.
                if (tokenInfoFromSession == null) { //特殊情况，token过期，但session没有退出登录
                    E2EAppWebContext.logout(httpServletRequest);
                }
            }

            // "appId" is accepted as a fallback name when "cappId" is blank.
            String cappId = httpServletRequest.getParameter(REQUEST_PARAM_NAME_CONTEXT_APPID);
            if (StringUtils.isBlank(cappId)) {
                cappId = httpServletRequest.getParameter("appId");
            }
            //如果存在tokenInfoFromSession，并且 tokenInfoFromSession 登录时的app类型不是B类应用，
            //并且request中的appId 跟session中的不一致，则认为发生了跨应用登录。 修正为清空session重走握手流程
            if (tokenInfoFromSession != null
                            && !StringUtils.equals(tokenInfoFromSession.getAppType(), TokenConstant.AppType.BROWSER)
                            && StringUtils.isNotBlank(cappId)
                            && !StringUtils.equals(tokenInfoFromSession.getAppId(), cappId)) {
                // Only the local variables are cleared, not the session. This makes rule 1
                // re-initialise the token info and sends control into one of the shakehand
                // branches. Example: the session has app type WECHAT and appId "A", and the
                // request sends cappId "B", so both are cleared. A BROWSER session is exempt from
                // this check.
                tokenFromSession = null;
                tokenInfoFromSession = null;
            }

            //如果存在tokenInfoFromSession，但request中的corganId id和session中的不一致，则认为发生了跨渠道登录。 修正为清空session重走握手流程
            String corganId = httpServletRequest.getParameter(REQUEST_PARAM_NAME_CONTEXT_ORGANID);
            // Unlike the appId check, this one also applies to BROWSER sessions; a blank corganId
            // never triggers it.
            if (tokenInfoFromSession != null
                            && StringUtils.isNotBlank(corganId)
                            && !StringUtils.equals(tokenInfoFromSession.getOrganId(), corganId)) {
                tokenFromSession = null;
                tokenInfoFromSession = null;
            }

            //如果存在tokenInfoFromSession，但request中的caccountId2和session中的不一致，则认为发生了跨渠道登录。 修正为清空session重走握手流程
            String caccountId2 = httpServletRequest.getParameter(REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2);
            // Same reset rule as corganId, but keyed on caccountId2 compared with getAccountId2().
            if (tokenInfoFromSession != null
                            && StringUtils.isNotBlank(caccountId2)
                            && !StringUtils.equals(tokenInfoFromSession.getAccountId2(), caccountId2)) {
                tokenFromSession = null;
                tokenInfoFromSession = null;
            }


            //规则1，首先去Session中寻找已登录的用户
            if (tokenInfoFromSession == null
                            || StringUtils.isBlank(tokenInfoFromSession.getObjType())) {
                logger.info(" --- 1.采集数据   1.1.tokenInfoFromSession is null !  init token info from request  ");
                // tokenInfoFromRequest may be null here when the request carried no valid token.
                // Both locals are re-read afterwards because initTokenInfo writes into the
                // session.
                E2EAppWebContext.initTokenInfo(httpServletRequest, tokenInfoFromRequest);

                tokenFromSession = E2EAppWebContext.getToken(httpServletRequest);
                tokenInfoFromSession = E2EAppWebContext.getTokenInfo(httpServletRequest);
            }
            //规则2，如果在Request中存在另一个已登录的用户特征的token，登录用户被切换了
            if (tokenInfoFromRequest != null
                            && !StringUtils.equals(tokenFromRequest, tokenFromSession)) {
                // tokenFromRequest is the raw parameter and is never reassigned, so this compares
                // the incoming token with whatever token the session holds after rule 1.
                logger.info(" --- 1.采集数据   1.2.init token info from request and tokenInfoFromRequest 【request里的token参数合法有效，且不和session里的token一致】");
                E2EAppWebContext.gatherAccountInfoFromRequestTokenParam(httpServletRequest, tokenInfoFromRequest);

                tokenFromSession = E2EAppWebContext.getToken(httpServletRequest);
                tokenInfoFromSession = E2EAppWebContext.getTokenInfo(httpServletRequest);
            }

            //规则3，如果存在tempToken，则用tempToken重新采集用户信息
            if (StringUtils.isNotBlank(tempToken)) {
                logger.info(" --- 1.采集数据   1.3.init token info from tempToken ");

                // Runs after rules 1 and 2, so a tempToken overrides the account info they
                // gathered.
                E2EAppWebContext.gatherAccountInfoFromTempTokenParam(httpServletRequest, tempToken);

                tokenFromSession = E2EAppWebContext.getToken(httpServletRequest);
                tokenInfoFromSession = E2EAppWebContext.getTokenInfo(httpServletRequest);
            }


            //规则4，针对WEIXIN，APP等端的特殊处理，跳转到第三方系统获取用户身份信息
            if (StringUtils.isBlank(tokenInfoFromSession.getAccountId())
                            && tokenInfoFromSession.getAccountFeature() == null) { //规则4，找不到登录用户的身份信息
                // This step relies on the session holding token info by now. An identity exists if
                // either accountId or accountFeature is present.
                logger.info(" --- 1.采集数据   1.4.app type : [" + tokenInfoFromSession.getAppType()+"] 。跳转到第三方采集用户特征信息  ");

                // A switch on a String throws NullPointerException when getAppType() is null. Each
                // redirect case returns false, so the handler is skipped and the response is
                // already committed.
                switch (tokenInfoFromSession.getAppType()) {
                    case TokenConstant.AppType.WECHAT:
                        redirect(httpServletRequest, httpServletResponse, uri_loginweixin);
                        return false;
                    case TokenConstant.AppType.ICBCMIMS:
                        redirect(httpServletRequest, httpServletResponse, uri_loginicbcmims);
                        return false;
                    case TokenConstant.AppType.APP:
                        redirect(httpServletRequest, httpServletResponse, uri_loginapk);
                        return false;
                    case TokenConstant.AppType.BROWSER: //以B类应用开发的，特殊处理
                        break;
                }

                // Reached for BROWSER and for any app type not listed above, which fall through
                // without a redirect.
                tokenFromSession = E2EAppWebContext.getToken(httpServletRequest);
                tokenInfoFromSession = E2EAppWebContext.getTokenInfo(httpServletRequest);
            }


            /**
             * request和session中都没有token，握手返回token
             */
            if (StringUtils.isBlank(tokenFromRequest)
                            && StringUtils.isBlank(tokenFromSession)) {
                // From here the checks compare the original request token with the session token
                // as rebuilt by the rules above.
                logger.info(" --- 2.校验token   Branch 1 : init shakehand ! 【request和session都没有token值】");
                E2EAppWebContext.shakehand(httpServletRequest);
                return true;
            }

            //如果request中没有token，但session中有token
            else if (StringUtils.isBlank(tokenFromRequest)
                            && StringUtils.isNotBlank(tokenFromSession)) {
                logger.info(" --- 2.校验token   Branch 2 : token from session is not BLANK ! 【request没有token值，但session有token值】");

                // Validity is a String compareTo, not a date comparison, so it matches time order
                // only when both values share one fixed-width format. For example, valid time
                // "120000" against last access "115959" gives a result greater than 0, so the
                // token is valid. A blank valid time counts as invalid.
                boolean tokenFromSessionIsValid = StringUtils.isNotBlank(tokenInfoFromSession.getTokenValidTime()) && (tokenInfoFromSession.getTokenValidTime().compareTo(tokenInfoFromSession.getLastAccessTime()) >= 0);
                if (tokenFromSessionIsValid) { //session中的token未超时 - 继续使用
                    logger.info(" --- Branch 2.1 : token from session is available ! do nothing , use it ");
                } else {//session中的token无效 - 则需要重新握手
                    logger.info(" --- Branch 2.2 : token from session is invalid! shakehand again! ");
                    E2EAppWebContext.shakehand(httpServletRequest);
                }

                return true;
            }

            //如果request中有token，但session中没有token
            else if (StringUtils.isNotBlank(tokenFromRequest)
                            && StringUtils.isBlank(tokenFromSession)) {
                logger.info(" --- 2.校验token   Branch 3 : token from request is not BLANK ! 【request有token值，但session没有token值】");

                // Both sub-branches make the same shakehand call; only the log line differs.
                // Whatever token info rules 1 and 2 gathered from the request is already in the
                // session.
                if (tokenInfoFromRequest != null) { // request中的token有效
                    logger.info(" --- Branch 3.1 : token from request is available ! 【使用从request和tokenInfoFromRequest里采集的信息去握手】 ");
                    E2EAppWebContext.shakehand(httpServletRequest);
                }
                //如果request里传来的token解析不了（过期了，或者伪造的字符串）
                else { //不可用 - 重新握手
                    logger.info(" --- Branch 3.2 : token from request is invalid! shakehand again! ");
                    E2EAppWebContext.shakehand(httpServletRequest);
                }

                return true;
            }

            //如果request中有token，session中也有token，且一致
            else if (StringUtils.equals(tokenFromRequest, tokenFromSession)) {
                logger.info(" --- 2.校验token   Branch 4 : tokenFromRequest = tokenFromSession! 【request和session都有token值，且一致】");

                // Same expiry test as in branch 2: the token's valid time must not sort before its
                // last access time.
                boolean tokenFromSessionIsValid = StringUtils.isNotBlank(tokenInfoFromSession.getTokenValidTime()) && (tokenInfoFromSession.getTokenValidTime().compareTo(tokenInfoFromSession.getLastAccessTime()) >= 0);
                if (tokenFromSessionIsValid) { //session中的token未超时 - 继续使用
                    logger.info(" --- Branch 4.1 : token from session is available ! do nothing , use it ");
                } else {//session中的token无效 - 则需要重新握手
                    logger.info(" --- Branch 4.2 : token from session is invalid! shakehand again! ");
                    E2EAppWebContext.shakehand(httpServletRequest);
                }

                return true;
            }

            //如果request中有token，session中也有token，但不一致
            else {
                // Both tokens are non-blank but differ, even after rule 2 has run, so a new
                // handshake is forced.
                logger.info(" --- 2.校验token   Branch 5 : tokenFromRequest !!!= tokenFromSession! shakehand again ! ");
                E2EAppWebContext.shakehand(httpServletRequest);
                return true;
            }

        } catch (E2EServiceException e) {
            logger.error(" token verify or shakehand failed : " + e.getErrorCode() + " " + e.getMessage());
            // The error code goes in the status parameter and the message is URL-encoded;
            // defaultString turns a null message into an empty msg.
            httpServletResponse.sendRedirect(uri_error + "?status=" + e.getErrorCode() + "&msg=" + URLEncoder.encode(StringUtils.defaultString(e.getMessage()), "UTF-8"));
            return false;
        }
    }

    @Override
    public void postHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler, ModelAndView modelAndView) throws Exception {
        // Spring calls postHandle only when preHandle returned true and the handler finished
        // without throwing, so redirected requests never log this end marker.
        logger.info("=================== Web AOP - Token Interceptor e n d =======================\n");
    }

    @Override
    public void afterCompletion(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler, Exception e) throws Exception {
    }


    /**
     * 将原请求的uri保存到session中
     */
    private String putOriginalUriInSession(HttpServletRequest httpServletRequest) {
        logger.info("request uri = [ " + httpServletRequest.getRequestURI() + " ]");

        String uri = httpServletRequest.getParameter("uri");
        logger.info("put original uri in session = [ " + uri + " ]");

        // A blank "uri" leaves any value already stored in the session untouched. The attribute is
        // set on both the request and the session, so the current request and later ones can see
        // it.
        if (StringUtils.isNotBlank(uri)) { //此处判断 - 实际是用于区分，是否跳转request中的指定页面
            httpServletRequest.setAttribute("uri", uri);
            httpServletRequest.getSession().setAttribute("uri", uri);
        }

        return uri;
    }

    /**
     * 重定向
     */
    private void redirect(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, String url) throws IOException {
        // The target becomes the login path plus "?uri=" and the encoded original request,
        // followed by the forwarded context parameters.
        StringBuffer redirectUrl = new StringBuffer(url);   //地址栏的地址

        StringBuffer uri = new StringBuffer(httpServletRequest.getRequestURI());
        Map<String, String[]> parameterMap = httpServletRequest.getParameterMap();
        if (parameterMap != null && parameterMap.isEmpty() == false) {
            Set<Map.Entry<String, String[]>> entries = parameterMap.entrySet();
            // The counter picks "?" for the first parameter and "&" for the rest. Only the first
            // value of a multi-valued parameter is kept. Example: /rbweb/page with a=1 and b=2
            // gives "/rbweb/page?a=1&b=2".
            int i = 0;
            for (Map.Entry<String, String[]> entry : entries) {
                if (i == 0) {
                    uri.append("?" + URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue()[0], "UTF-8"));
                } else {
                    uri.append("&" + URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue()[0], "UTF-8"));
                }

                i += 1;
            }
        }

        logger.info("original Url = [ " + maskTokens(httpServletRequest, uri.toString()) + " ]");

        // The whole original URL is encoded again so its "?" and "&" become %3F and %26 and cannot
        // merge with the outer query. This means parameter values appear encoded twice in
        // redirectUrl, which maskTokens accounts for.
        redirectUrl.append("?uri=").append(URLEncoder.encode(uri.toString(), "UTF-8")); //需要编码

        // Uses the same cappId then appId fallback as preHandle. Storing the value in the session
        // as well as the redirect URL keeps it available after the login page returns.
        String cappId = httpServletRequest.getParameter(REQUEST_PARAM_NAME_CONTEXT_APPID);
        if (StringUtils.isBlank(cappId)) {
            cappId = httpServletRequest.getParameter("appId");
        }
        if (StringUtils.isNotBlank(cappId)) {
            httpServletRequest.setAttribute(REQUEST_PARAM_NAME_CONTEXT_APPID, cappId);
            httpServletRequest.getSession().setAttribute(REQUEST_PARAM_NAME_CONTEXT_APPID, cappId);
            redirectUrl.append("&").append(REQUEST_PARAM_NAME_CONTEXT_APPID).append("=").append(URLEncoder.encode(cappId, "UTF-8"));
        }

        String corganId = httpServletRequest.getParameter(REQUEST_PARAM_NAME_CONTEXT_ORGANID);
        if (StringUtils.isNotBlank(corganId)) {
            httpServletRequest.setAttribute(REQUEST_PARAM_NAME_CONTEXT_ORGANID, corganId);
            httpServletRequest.getSession().setAttribute(REQUEST_PARAM_NAME_CONTEXT_ORGANID, corganId);
            redirectUrl.append("&").append(REQUEST_PARAM_NAME_CONTEXT_ORGANID).append("=").append(URLEncoder.encode(corganId, "UTF-8"));
        }

        String caccountId2 = httpServletRequest.getParameter(REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2);
        if (StringUtils.isNotBlank(caccountId2)) {
            httpServletRequest.setAttribute(REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2, caccountId2);
            httpServletRequest.getSession().setAttribute(REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2, caccountId2);
            redirectUrl.append("&").append(REQUEST_PARAM_NAME_CONTEXT_ACCOUNTID2).append("=").append(URLEncoder.encode(caccountId2, "UTF-8"));
        }

        logger.info("redirectUrl = [ " + maskTokens(httpServletRequest, redirectUrl.toString()) + " ]");

        // The redirect commits the response, so preHandle must return false right after calling
        // this method.
        httpServletResponse.sendRedirect(redirectUrl.toString());
    }

    /**
     * 日志中以"******"代替请求中token及tempToken参数的值（地址中的值编码过一次或两次）
     */
    private String maskTokens(HttpServletRequest httpServletRequest, String url) throws IOException {
        // Only "token" and "tempToken" are masked, and only when the request actually carries a
        // non-blank value for them.
        for (String name : new String[] {"token", REQUEST_PARAM_NAME_CONTEXT_TEMPTOKEN}) {
            String value = httpServletRequest.getParameter(name);
            if (StringUtils.isNotBlank(value)) {
                String encoded = URLEncoder.encode(value, "UTF-8");
                // The doubly-encoded form is replaced first, because redirectUrl holds values
                // encoded twice while the logged original URL holds them once. Example: token
                // "a/b" encodes once to "a%2Fb" and twice to "a%252Fb". A value with no reserved
                // characters encodes to itself, so its raw form is matched too.
                url = url.replace(URLEncoder.encode(encoded, "UTF-8"), "******").replace(encoded, "******");
            }
        }
        return url;
    }
}
