/*
 * Serves the issuer card-usage statistics pages under /issuer/carduse, one for the by-card-type
 * view and one for the by-destination view. Neither mapping sets an HTTP method, so any method
 * reaches them, and each handler returns a logical view name for Spring's view resolver.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web.controller.issuer;

import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 功能说明：卡使用统计Controller
 */
@Controller
@RequestMapping("/issuer/carduse")
public class CardUseStatController 
{
	private static final Logger logger = LoggerFactory.getLogger(CardUseStatController.class);
	
	/**
	 * 按卡种统计使用
	 * @param map
	 * @param token
	 * @param session
	 * @return
	 */
	@RequestMapping("/cardTypeUse")
	public String cardtypeUseStat(Map<String, Object> map
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		// The view name doubles as the template path relative to the resolver's prefix.
		return "issuer/carduse/cardTypeUse";
	}
	
	/**
	 * 按目的地统计
	 * @param map
	 * @param token
	 * @param session
	 * @return
	 */
	@RequestMapping("/destinationUse")
	public String destinationUseStat(Map<String, Object> map
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		// As on the card-type page, a missing token leaves token null rather than rejecting the
		// request.
		return "issuer/carduse/destinationUse";
	}
}
