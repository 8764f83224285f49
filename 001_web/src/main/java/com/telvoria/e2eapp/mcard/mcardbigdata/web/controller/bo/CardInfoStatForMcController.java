/*
 * Maps two URLs under /mc/cardinfo, the status and sales reports by card type, to views with the
 * same relative path. The token and session parameters are accepted but not read, so no token is
 * stored in the session as the back-office controller does.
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
 * E2E平台大数据统计BigDataPlatform.前台数据统计Controller+卡概要统计(面向收单机构)
 * </pre>
 * 
 *
 */
@Controller
@RequestMapping("/mc/cardinfo")
public class CardInfoStatForMcController {
    private static final Logger logger = LoggerFactory.getLogger(CardInfoStatForMcController.class);

    @RequestMapping("/cardtype/statusreport")
    public String statusreportStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        // No HTTP method is set, so any method on this path renders
        // mc/cardinfo/cardtype/statusreport.
        return "mc/cardinfo/cardtype/statusreport";
    }

    @RequestMapping("/cardtype/salesreport")
    public String salesreportStatByCardType(Map<String, Object> model,
            @RequestParam(value = "token", required = false) String token, HttpSession session) {
        return "mc/cardinfo/cardtype/salesreport";
    }
}
