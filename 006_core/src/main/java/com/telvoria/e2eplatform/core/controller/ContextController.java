/*
 * Ends the user's session through E2EAppWebContext and redirects the browser, accepting only
 * same-site paths as the target.
 */
package com.telvoria.e2eplatform.core.controller;

import com.telvoria.e2eplatform.core.context.E2EAppWebContext;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 上下文控制器
 */
@RestController
@RequestMapping("/context")
public class ContextController {

    private static final Logger logger = LoggerFactory.getLogger(ContextController.class);

    /**
     * 退出登录
     *
     * @param redirectUrl 重定向URL，本站的路径（以"/"开头）
     * @throws IOException 异常
     */
    @RequestMapping("/logout")
    public void logout(HttpServletRequest request,
                       HttpServletResponse response,
                       @RequestParam("redirectUrl") String redirectUrl) throws IOException {
        // Logout runs before the target is checked, so the session ends even when redirectUrl is
        // rejected.
        E2EAppWebContext.logout(request);
        // 只跳转到本站的路径，其他地址跳转到本站首页
        if (!StringUtils.startsWith(redirectUrl, "/") || StringUtils.startsWithAny(redirectUrl, "//", "/\\")) {
            redirectUrl = request.getContextPath() + "/";
        }
        response.sendRedirect(redirectUrl);
    }
}
