/*
 * Maps /index to the view named index and logs a line on each call. The path is not excluded by
 * the configurer, so the token, account and organ interceptors run before it.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web.controller;

import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <pre>
 * Tunnel.脉卡概要统计系统Controller
 * </pre>
 * 
 *
 */
@Controller
@RequestMapping("")
public class InitController {
	private static final Logger logger = LoggerFactory.getLogger(InitController.class);
	
	/**
	 * 欢迎进入首页
	 * @param model
	 * @param session
	 * @return
	 */
	@RequestMapping("/index")
	public String index(Map<String, Object> model, HttpSession session) {
		logger.info("欢迎进入首页！");
		// A view name for the view resolver, not a response body, because the class is a plain
		// controller without a response body annotation.
		return "index";
	}
}
