/*
 * Logs each matched controller call: request URL, client IP, User-Agent, parameters, start time,
 * result and elapsed milliseconds. The three advices share the same pointcut. With Order(1),
 * LogAspect takes precedence over ExceptionAspect's Order(2), so its around advice wraps
 * ExceptionAspect's. As a result, the result it logs after a caught exception is the redirect
 * string ExceptionAspect returned. doBeforeInServiceLayer stores the start time as a request
 * attribute, and doAfterInServiceLayer reads it back to compute the duration.
 */
package com.telvoria.e2eplatform.core.aop;

import com.telvoria.e2eplatform.core.constant.CommonConstant;
import com.telvoria.e2eplatform.core.util.JsonUtil;
import com.telvoria.e2eplatform.core.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * ①用于日志管理
 * 
 *
 */

@Aspect
@Component
@Order(1)
public class LogAspect {

	private static final Logger	logger	= LoggerFactory.getLogger(LogAspect.class);
	
	@Around("execution(public * com.telvoria.e2e*..controller..*.*(..))")
	public Object doAround(ProceedingJoinPoint pjp) throws Throwable{

		logger.info("");
		logger.info("------------------- web process start -------------------");

        // Each advice pulls the current request from RequestContextHolder, so all three require a
        // thread bound to a servlet request.
        RequestAttributes ra = RequestContextHolder.getRequestAttributes(); 
		ServletRequestAttributes sra = (ServletRequestAttributes) ra; 
		HttpServletRequest request = sra.getRequest(); 
		
		// "请求URL"
		String requestPath = request.getRequestURI();
		logger.info("请求URL = [ " + requestPath + " ]");
		
		// "请求IP"
		String ipAddress = NetworkUtils.getIpAddress(request);
		logger.info("请求IP = [ " + ipAddress + " ]");
		
		// "请求User-Agent"
		String userAgent = request.getHeader("user-agent");
		logger.info("请求User-Agent = [ " + userAgent + " ]");

		// "请求参数param"
		Map inputParamMap = request.getParameterMap();
		// The parameter map is serialised whole through JsonUtil, including every value of
		// multi-valued parameters.
		logger.info("请求param = [ " + JsonUtil.toJson(inputParamMap) + " ]");

		// Any exception that reaches this level is rethrown after the start log lines, so the URL
		// and result lines below are skipped for it.
		Object result = pjp.proceed(); // 方法执行

		logger.info("请求URL = [ " + requestPath + " ]");

		logger.info("请求结果 result = [ " + JsonUtil.toJson(result) + " ]"); 

		return result;
	}
	
	/**
	 * 在controller层方法之前执行
	 * @param joinPoint
	 */
	@Before("execution(public * com.telvoria.e2e*..controller..*.*(..))")
	public void doBeforeInServiceLayer(JoinPoint joinPoint) {
		
		long startTimeMillis = System.currentTimeMillis();
		
		// The start time is formatted only for the log; the raw millisecond value is what gets
		// stored on the request.
		String startTimeMillisStr = new SimpleDateFormat(CommonConstant.DateFormat.DATETIME).format(startTimeMillis);
		logger.info("请求开始时间 startTime = [ " + startTimeMillisStr + " ]");

		RequestAttributes ra = RequestContextHolder.getRequestAttributes(); 
		ServletRequestAttributes sra = (ServletRequestAttributes) ra; 
		HttpServletRequest request = sra.getRequest();
		
		// Autoboxed to Long under "startTimeMillis"; doAfterInServiceLayer reads this exact key.
		request.setAttribute("startTimeMillis", startTimeMillis);
	}

	/**
	 * 在controller层方法执行之后执行
	 * @param joinPoint
	 */
	@After("execution(public * com.telvoria.e2e*..controller..*.*(..))")
	public void doAfterInServiceLayer(JoinPoint joinPoint) {

		long endTimeMillis = System.currentTimeMillis();
		
		RequestAttributes ra = RequestContextHolder.getRequestAttributes(); 
		ServletRequestAttributes sra = (ServletRequestAttributes) ra; 
		HttpServletRequest request = sra.getRequest();

		// @After runs whether the controller returns or throws, so the end banner is always
		// logged. The duration line appears only when the start attribute exists.
		Object startTimeMillisAttr = request.getAttribute("startTimeMillis");
		if (startTimeMillisAttr != null) {
			// The cast unboxes the stored Long. Example: a start of 1000 and an end of 1250 logs
			// "[ 250 ] ms".
			long startTimeMillis = (long) request.getAttribute("startTimeMillis");

			logger.info("请求消耗时间 pro_time = [ "+(endTimeMillis-startTimeMillis)+" ] ms ");
		}

		logger.info("------------------- web process end -------------------\n");
	}
}
