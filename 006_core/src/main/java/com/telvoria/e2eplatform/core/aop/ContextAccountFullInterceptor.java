/*
 * Lets a request reach its handler only when the caller's account profile is complete. preHandle
 * reads the connection token from E2EAppWebContext and asks AccountSDK for the caller's own
 * account. It returns true only when user name, mobile phone, certificate type and certificate
 * number are all non-blank. Every other outcome that has a token goes through
 * redirectWhenAccountIsNotFull, which sends APP clients to an error page and other clients to the
 * fill-in page, passing the original address and the token. A missing or blank token returns false
 * without writing any redirect.
 */
package com.telvoria.e2eplatform.core.aop;

import com.telvoria.e2eplatform.core.context.E2EAppWebContext;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.util.JsonUtil;
import com.telvoria.e2eplatform.registerbind.constant.TokenConstant;
import com.telvoria.e2eplatform.registerbind.sdk.people.AccountSDK;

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

/**
 * 检查Account信息是否完整。
 * <br>若Account信息不完整，APP端重定向到错误提示页面，浏览器端重定向到“个人用户填写信息”页面。
 */
public class ContextAccountFullInterceptor implements HandlerInterceptor {
    private static final Logger logger = LoggerFactory.getLogger(ContextAccountFullInterceptor.class);

    //界面
    private static String rbweb_contextName = "rbweb";

    /**
     * Static fields initialise in textual order, so rbweb_contextName must stay declared above
     * these paths; if it were moved below them, each path would be built from null.
     */
    private static String uri_notifyex2apk = "/"+rbweb_contextName+"/e2eerror/apk";
    private static String uri_login = "/"+rbweb_contextName+"/login";
    private static String uri_AccountExtraInfo = "/"+rbweb_contextName+"/login/fulluserinfo";

    @Override
    public boolean preHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o) throws Exception {
        logger.info("");
        logger.info("=================== Web AOP - Context Account FullInfo Interceptor start =======================");
        logger.info("request uri = [ " + httpServletRequest.getRequestURI() + " ]");

        ConnectionInfoDTO tokenInfo = E2EAppWebContext.getTokenInfo(httpServletRequest);
        // A false return from preHandle makes Spring MVC skip the handler, so the client gets only
        // what this method wrote; on this branch nothing is written.
        if (tokenInfo == null || StringUtils.isBlank(tokenInfo.getToken())) {
            logger.info(" token is null :( ?????? ");
            return false;
        } else {
            String accountId = tokenInfo.getAccountId();
            //token中有accountId时，通过接口检查用户信息是否完整，不完整则跳转到“个人用户填写信息”的页面。

            if (StringUtils.isBlank(accountId)) {
                logger.info(" token accountId is null ! redirect to complete account info ");
                redirectWhenAccountIsNotFull(httpServletRequest, httpServletResponse, tokenInfo);
                return false;
            } else {
                // The lookup is keyed by the token, not the account id, and it runs on every
                // request this interceptor guards.
                ResponseData<AccountDTO> requestDataAccount = AccountSDK.getInstance().getAccountOfMine(tokenInfo.getToken());
                logger.debug("ResponseData = [ {} ]", JsonUtil.toJson(requestDataAccount));
                // The lookup counts only when a response exists, its status string equals "10000"
                // and its result is non-null; a null response, any other status or an empty result
                // takes the same redirect as an incomplete profile.
                if (requestDataAccount != null && StringUtils.equals(requestDataAccount.getStatus(), "10000") && requestDataAccount.getResult() != null) {
                    AccountDTO account = requestDataAccount.getResult();
                    // StringUtils.isBlank treats null, "" and whitespace-only the same, so an
                    // account whose mobile phone is "  " is still sent to the fill-in page.
                    if (StringUtils.isBlank(account.getUserName()) || StringUtils.isBlank(account.getMobilePhone())
                            || StringUtils.isBlank(account.getCertificateType()) || StringUtils.isBlank(account.getCertificateNumber())) {
                        redirectWhenAccountIsNotFull(httpServletRequest, httpServletResponse, tokenInfo);
                        return false;
                    } else {
                        logger.info(" token has account info , and info is complete!");
                        return true;
                    }
                } else {
                    logger.info(" can't find account info ! redirect to complete account info ");
                    redirectWhenAccountIsNotFull(httpServletRequest, httpServletResponse, tokenInfo);
                    return false;
                }
            }
        }
    }

    @Override
    public void postHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o, ModelAndView modelAndView) throws Exception {
        logger.info("=================== Web AOP - Context Account FullInfo Interceptor e n d =======================\n");
    }

    @Override
    public void afterCompletion(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o, Exception e) throws Exception {
    }

    /**
     * token 中的 account 信息不完整时重定向
     *
     * @param tokenInfo
     */
    private void redirectWhenAccountIsNotFull(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, ConnectionInfoDTO tokenInfo) throws Exception {
        // Only the APP app type gets the error page; any other value, including null, takes the
        // browser branch.
        if (StringUtils.equals(tokenInfo.getAppType(), TokenConstant.AppType.APP)) {
            String status = TokenConstant.ErrorCode.EXCP_STATUS_ACCOUNT_NEEDMOREINFO;
            String msg = TokenConstant.ErrorCode.map.get(status);

            StringBuffer redirectUrl = new StringBuffer(uri_notifyex2apk);
            redirectUrl.append("?status=").append(status);
            redirectUrl.append("&msg=").append(msg);
            logger.info(" app type is APP, so redirect to [ " + redirectUrl);
            httpServletResponse.sendRedirect(redirectUrl.toString());
        } else {
            //app type is browser
            StringBuffer redirectUrl = new StringBuffer(uri_AccountExtraInfo);
            String uri = "";
            // For POST, the return address is whatever the session holds under "uri", or "" if
            // nothing is there, since getSession() creates an empty session when none exists.
            // Other methods rebuild the address from the current request.
            String method = httpServletRequest.getMethod();
            logger.info("method = [ " + method + " ]");
            if (StringUtils.equalsIgnoreCase("post", method)) {
                uri = StringUtils.defaultString((String) httpServletRequest.getSession().getAttribute("uri"));
            } else {
                // get or others
                StringBuffer uriBuffer = new StringBuffer(httpServletRequest.getRequestURI());
                Map<String, String[]> parameterMap = httpServletRequest.getParameterMap();
                if (parameterMap != null && !parameterMap.isEmpty()) {
                    Set<Map.Entry<String, String[]>> entries = parameterMap.entrySet();
                    // The counter gives the first parameter "?" and the rest "&". Example: GET
                    // /rbweb/x with a=1, a=2 and b="c d" yields "/rbweb/x?a=1&b=c+d": only the
                    // first value is kept, and URLEncoder turns a space into "+".
                    int i = 0;
                    for (Map.Entry<String, String[]> entry : entries) {
                        //参数有多个值时只取第一个
                        if (i == 0) {
                            uriBuffer.append("?" + URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue()[0], "UTF-8"));
                        } else {
                            uriBuffer.append("&" + URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue()[0], "UTF-8"));
                        }
                        i++;
                    }
                }
                uri = uriBuffer.toString();
            }
            logger.info("original Url = [ " + uri + " ]");
            // The rebuilt address is encoded again so its own ? and & stay inside the uri
            // parameter: "/rbweb/x?a=1" becomes "%2Frbweb%2Fx%3Fa%3D1".
            redirectUrl.append("?uri=").append(URLEncoder.encode(uri, "UTF-8"));
            redirectUrl.append("&token=").append(tokenInfo.getToken());
            // The log masks every occurrence of the token with "***", while the redirect itself
            // still carries the token.
            logger.info(" app type is browser, so redirect to [ " + redirectUrl.toString().replace(tokenInfo.getToken(), "***"));
            httpServletResponse.sendRedirect(redirectUrl.toString());
        }
    }
}
