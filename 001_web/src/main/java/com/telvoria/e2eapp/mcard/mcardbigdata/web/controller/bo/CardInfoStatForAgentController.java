/*
 * Maps six URLs under /ag/cardinfo to views: status report, sales report and sales trend, each
 * grouped by card type and by agent. Each handler returns only the view name and does not read
 * model, token or session, so unlike the back-office controller it does not store a token
 * parameter in the session. Because /ag paths are not excluded in the configurer, the three
 * interceptors run before every handler here.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web.controller.bo;

import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <pre>
 * E2E平台大数据统计BigDataPlatform.前台数据统计Controller+卡概要统计(面向代理机构)
 * </pre>
 * 
 *
 */
@Controller
@RequestMapping("/ag/cardinfo")
public class CardInfoStatForAgentController {
    private static final Logger logger = LoggerFactory.getLogger(CardInfoStatForAgentController.class);

    /**
     * No HTTP method is set, so this and each mapping below accept any method.
     */
    @RequestMapping("/cardtype/statusreport")
    public String statusreportStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        // View names mirror the request path; for example /ag/cardinfo/agent/salestrend renders
        // ag/cardinfo/agent/salestrend.
        return "ag/cardinfo/cardtype/statusreport";
    }

    @RequestMapping("/cardtype/salesreport")
    public String salesreportStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        return "ag/cardinfo/cardtype/salesreport";
    }

    @RequestMapping("/cardtype/salestrend")
    public String salestrendStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        return "ag/cardinfo/cardtype/salestrend";
    }

    @RequestMapping("/agent/statusreport")
    public String statusreportStatByAgent(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        return "ag/cardinfo/agent/statusreport";
    }

    @RequestMapping("/agent/salesreport")
    public String salesreportStatByAgent(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        return "ag/cardinfo/agent/salesreport";
    }

    @RequestMapping("/agent/salestrend")
    public String salestrendStatByAgent(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        return "ag/cardinfo/agent/salestrend";
    }
}
