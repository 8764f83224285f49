/*
 * Serves the issuer card-sales statistics pages under /issuer/cardsale: each handler returns a
 * logical view name that Spring resolves to a template, and nothing is added to the model.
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
 * 功能说明：发卡销售统计Controller
 */
@Controller
@RequestMapping("/issuer/cardsale")
public class CardSaleStatController
{

	private static final Logger logger = LoggerFactory.getLogger(CardSaleStatController.class);
	
	/**
	 * 发卡销量趋势统计
	 * @param map
	 * @return
	 */
	@RequestMapping("/saleTrend")
	public String saleTrendStat(Map<String, Object> map
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		// The view path repeats the request path, so moving the template means changing this
		// string as well.
		return "issuer/cardsale/saleTrend";
	}
	
	/**
	 * 发卡销售总量统计
	 * @param map
	 * @return
	 */
	@RequestMapping("/saleTotal")
	public String saleTotalStat( Map<String, Object> map
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		// Because token is optional, a request without it still renders this page and token is
		// null.
		return "issuer/cardsale/saleTotal";
	}
}
