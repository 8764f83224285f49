/*
 * Wraps every public method in the matched controller packages and turns any Exception the method
 * throws into a redirect string. The redirect points to a shared error page, or to the APP error
 * page when the token's app type is APP. It is built as "redirect:" + base path + "/rbweb" + page
 * + status and message. When nothing is thrown, the method's own result is returned unchanged.
 */
package com.telvoria.e2eplatform.core.aop;

import com.telvoria.e2eplatform.core.context.E2EAppWebContext;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.exception.E2EServiceException;
import com.telvoria.e2eplatform.core.util.NetworkUtils;
import com.telvoria.e2eplatform.registerbind.constant.TokenConstant;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 全局异常切面
 * ①：当controller内部发生异常的时候，跳转到相应的错误显示页面。
 * ②：用于统一处理异常相关逻辑
 *
 */

@Aspect
@Component
@Order(2)
public class ExceptionAspect {

	private static final Logger logger = LoggerFactory.getLogger(ExceptionAspect.class);

	private static String rbweb_contextPath = "/rbweb";
	private static String uri_errorpage = "/e2eerror";
	private static String uri_notifyex2apk = "/e2eerror/apk";

	/**
	 * The pointcut matches public methods of any type under a controller package inside a package
	 * whose name begins com.telvoria.e2e, and LogAspect uses the same pointcut.
	 */
	@Around("execution(public * com.telvoria.e2e*..controller..*.*(..))")
	public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
		Object result = null;
		
		try {
			// Only Exception is caught, so an Error thrown by the controller passes through
			// without a redirect.
			result = pjp.proceed(); // 方法执行

		} catch (Exception e) {
			logger.error("------- Web AOP - Exception Aspect start -------");
			logger.error("服务器内部异常，请稍后重试!",e);

			// The request comes from the thread-bound RequestContextHolder, so this advice assumes
			// it runs on a thread serving a servlet request.
			RequestAttributes ra = RequestContextHolder.getRequestAttributes(); 
			ServletRequestAttributes sra = (ServletRequestAttributes) ra; 
			HttpServletRequest request = sra.getRequest(); 
			
			//根据不同的异常设置不同的错误代码和消息
			String status = "99999";
			String msg = e.getMessage();
			// An E2EServiceException supplies its own error code as the status; every other
			// exception keeps the default "99999".
			if (e instanceof E2EServiceException) {
				status = ((E2EServiceException)e).getErrorCode(); 
			} else {
				logger.error("controller内部发生未知异常");
			}
			// Status and message are also stored as request attributes before the redirect string
			// is built.
			request.setAttribute("status", status);
			request.setAttribute("msg", msg);

			//异常发生时，根据不同的适用状态（APP/浏览器）跳转到不同的错误提示页面
			ConnectionInfoDTO tokenInfo =  E2EAppWebContext.getTokenInfo(request);
			// A null token counts as a browser request and gets the shared error page.
			if(tokenInfo != null && StringUtils.equals(tokenInfo.getAppType(),TokenConstant.AppType.APP)){
				result = uri_notifyex2apk;
			}else{
				result = uri_errorpage;
			}
			String basePath = NetworkUtils.getBasePathWithoutContextPath(request)+rbweb_contextPath;
			// A null message becomes "" before URL encoding. Example: code "E1" with message "bad
			// id" gives "redirect:<base>/rbweb/e2eerror?status=E1&msg=bad+id".
			result = "redirect:"+basePath+result+"?status="+status+"&msg="+URLEncoder.encode(StringUtils.defaultString(msg), "UTF-8");
			
			logger.info("重定向到错误提示页面："+result.toString());
			logger.error("------- Web AOP - Exception Aspect e n d -------");
		}
		
		return result;
	}
	
}
