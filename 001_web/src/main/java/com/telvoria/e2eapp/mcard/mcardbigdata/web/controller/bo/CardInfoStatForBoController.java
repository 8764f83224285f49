/*
 * Maps seven URLs under /bo/cardinfo to report views. Before returning, each handler stores a
 * non-empty token query parameter in the HTTP session under the key token, so later requests in
 * the same session can use it without repeating it. Six views mirror the request path under bo,
 * while /cardholdnumber renders a view under issuer. The configurer's interceptors run before each
 * handler, so they see the session as it was before this request stored its token.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web.controller.bo;

import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <pre>
 * E2E平台大数据统计BigDataPlatform.后台数据统计Controller+卡概要统计
 * </pre>
 * 
 *
 */
@Controller
@RequestMapping("/bo/cardinfo")
public class CardInfoStatForBoController {
    private static final Logger logger = LoggerFactory.getLogger(CardInfoStatForBoController.class);

    @RequestMapping("/cardtype/statusreport")
    public String statusreportStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        // isNotEmpty is false for both null and the empty string, so a missing or empty token
        // keeps any earlier session token; a new non-empty value replaces it.
        if (StringUtils.isNotEmpty(token)) {
            session.setAttribute("token", token);
        }
        // Returned as a view name, so the template path must match
        // bo/cardinfo/cardtype/statusreport exactly.
        return "bo/cardinfo/cardtype/statusreport";
    }

    @RequestMapping("/cardtype/salesreport")
    public String salesreportStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        if (StringUtils.isNotEmpty(token)) {
            session.setAttribute("token", token);
        }
        return "bo/cardinfo/cardtype/salesreport";
    }

    @RequestMapping("/cardtype/salestrend")
    public String salestrendStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        if (StringUtils.isNotEmpty(token)) {
            session.setAttribute("token", token);
        }
        return "bo/cardinfo/cardtype/salestrend";
    }

    @RequestMapping("/agent/statusreport")
    public String statusreportStatByAgent(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        if (StringUtils.isNotEmpty(token)) {
            session.setAttribute("token", token);
        }
        return "bo/cardinfo/agent/statusreport";
    }

    @RequestMapping("/agent/salesreport")
    public String salesreportStatByAgent(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        if (StringUtils.isNotEmpty(token)) {
            session.setAttribute("token", token);
        }
        return "bo/cardinfo/agent/salesreport";
    }

    @RequestMapping("/agent/salestrend")
    public String salestrendStatByAgent(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        if (StringUtils.isNotEmpty(token)) {
            session.setAttribute("token", token);
        }
        return "bo/cardinfo/agent/salestrend";
    }

    /**
     * Handles any HTTP method and applies the same token-to-session step as the other handlers.
     */
    @RequestMapping("/cardholdnumber")
    public String statCardHoldNumber(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        if (StringUtils.isNotEmpty(token)) {
            session.setAttribute("token", token);
        }
        // Although mapped under /bo/cardinfo, this returns a template from the issuer folder, so
        // moving that template breaks only this route.
        return "issuer/cardinfo/holdernumber";
    }
}
