/*
 * Lets a request through only when its connection token names an account, with no remote lookup.
 * preHandle reads the token from E2EAppWebContext and returns true when the account id is
 * non-blank. A blank id goes to redirectWhenAccountIsNull, which sends APP clients to the error
 * page with a status and message. Other clients go to the login page with the original address and
 * the token, so they can come back after signing in. A missing or blank token stops the request
 * with nothing written.
 */
package com.telvoria.e2eplatform.core.aop;

import com.telvoria.e2eplatform.core.context.E2EAppWebContext;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.registerbind.constant.TokenConstant;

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
 * 检查token中是否有Account。
 * <br>若没有，APP端重定向到错误提示页面，浏览器端重定向到登录页面。
 */
public class ContextAccountInterceptor implements HandlerInterceptor {
    private static final Logger logger = LoggerFactory.getLogger(ContextAccountInterceptor.class);

    //界面
    private static String rbweb_contextName = "rbweb";

    /**
     * These paths use rbweb_contextName during static initialisation, so that field has to stay
     * declared above them.
     */
    private static String uri_notifyex2apk = "/"+rbweb_contextName+"/e2eerror/apk";
    private static String uri_login = "/"+rbweb_contextName+"/login";

    @Override
    public boolean preHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o) throws Exception {
        logger.info("");
        logger.info("=================== Web AOP - Context Account Interceptor start =======================");
        logger.info("request uri = [ " + httpServletRequest.getRequestURI() + " ]");

        ConnectionInfoDTO tokenInfo = E2EAppWebContext.getTokenInfo(httpServletRequest);
        // The token string itself is checked, not just the DTO: a DTO holding a blank token is
        // refused the same way as no DTO at all.
        if (tokenInfo == null || StringUtils.isBlank(tokenInfo.getToken())) {
            logger.info(" token is null :( ?????? ");
            return false;
        } else {
            String accountId = tokenInfo.getAccountId();
            //1.token中没有accountId,说明用户还没有登录

            if (StringUtils.isBlank(accountId)) {
                redirectWhenAccountIsNull(httpServletRequest, httpServletResponse, tokenInfo);
                return false;

            } else {
                logger.info(" token has account info !");
                // true lets the remaining interceptors and the handler run; postHandle's closing
                // log line appears only after this path.
                return true;
            }
        }
    }

    @Override
    public void postHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o, ModelAndView modelAndView) throws Exception {
        logger.info("=================== Web AOP - Context Account Interceptor e n d =======================\n");
    }

    @Override
    public void afterCompletion(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o, Exception e) throws Exception {
    }

    /**
     * token 中请求无 account
     *
     * @param tokenInfo
     */
    private void redirectWhenAccountIsNull(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, ConnectionInfoDTO tokenInfo) throws Exception {
        // APP status and message come from TokenConstant.ErrorCode, with the message looked up in
        // its map by the status code.
        if (StringUtils.equals(tokenInfo.getAppType(), TokenConstant.AppType.APP)) {
            String status = TokenConstant.ErrorCode.EXCP_STATUS_ACCOUNT_ISNULL;
            String msg = TokenConstant.ErrorCode.map.get(status);

            StringBuffer redirectUrl = new StringBuffer(uri_notifyex2apk);
            redirectUrl.append("?status=").append(status);
            redirectUrl.append("&msg=").append(msg);
            logger.info(" app type is APP, so redirect to [ " + redirectUrl);
            httpServletResponse.sendRedirect(redirectUrl.toString());
        } else {
            //app type is browser
            StringBuffer redirectUrl = new StringBuffer(uri_login);
            String uri = "";
            String method = httpServletRequest.getMethod();
            logger.info("method = [ " + method + " ]");
            // The method name is compared without case, so "POST" and "post" both take the
            // session-stored address. A missing "uri" attribute gives "", and the login redirect
            // then carries an empty uri parameter.
            if (StringUtils.equalsIgnoreCase("post", method)) {
                uri = StringUtils.defaultString((String) httpServletRequest.getSession().getAttribute("uri"));
            } else {
                // get or others
                StringBuffer uriBuffer = new StringBuffer(httpServletRequest.getRequestURI());
                Map<String, String[]> parameterMap = httpServletRequest.getParameterMap();
                if (parameterMap != null && !parameterMap.isEmpty()) {
                    Set<Map.Entry<String, String[]>> entries = parameterMap.entrySet();
                    int i = 0;
                    // Each parameter is reduced to its first value, and keys and values are
                    // URL-encoded; the first entry is prefixed with "?" and the rest with "&". A
                    // request with no parameters keeps the bare request URI.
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
            // The address is encoded as a whole a second time so it survives as one parameter
            // value, for example "/rbweb/a?k=v" becomes "%2Frbweb%2Fa%3Fk%3Dv".
            redirectUrl.append("?uri=").append(URLEncoder.encode(uri, "UTF-8"));
            redirectUrl.append("&token=").append(tokenInfo.getToken());
            // The token is replaced by "***" only in the log line; the redirect URL sent to the
            // client still contains it.
            logger.info(" app type is browser, so redirect to [ " + redirectUrl.toString().replace(tokenInfo.getToken(), "***"));
            httpServletResponse.sendRedirect(redirectUrl.toString());
        }
    }
}
