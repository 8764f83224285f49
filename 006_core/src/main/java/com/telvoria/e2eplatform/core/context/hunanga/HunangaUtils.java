/*
 * Calls an HTTP identity service with an authorization code and turns the JSON reply into a
 * CertificateInfo; every failure after the address lookup ends in null.
 */
package com.telvoria.e2eplatform.core.context.hunanga;

import com.telvoria.e2eplatform.core.util.HttpUtil;
import com.telvoria.e2eplatform.core.util.SpringUtils;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 身份证信息服务的客户端：以授权码取身份证信息
 *
 * 服务地址取自application.properties的e2e.hunanga.url
 */
public class HunangaUtils {

    private static final Logger logger = LoggerFactory.getLogger(HunangaUtils.class);

    /**
     * Shared by all calls; ignoring unknown keys lets the reply carry fields that CertificateInfo
     * does not declare.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * 以授权码取身份证信息；授权码无效或服务不可用时返回null
     */
    public static CertificateInfo getCertificateInfoByCode(String code) {
        // Read on every call from the context held by SpringUtils; this line runs before the try,
        // so that context must already be set.
        String url = SpringUtils.getApplicationContext().getEnvironment().getProperty("e2e.hunanga.url");
        try {
            String body = HttpUtil.httpGet(url, Collections.singletonMap("code", code));
            if (StringUtils.isBlank(body)) {
                return null;
            }
            CertificateInfo info = mapper.readValue(body, CertificateInfo.class);
            // A parsed reply without a certificate number counts as no result, the same as a blank
            // body.
            return StringUtils.isBlank(info.getCertificateNumber()) ? null : info;
        } catch (Exception e) {
            logger.error("获取身份证信息失败：" + code, e);
            return null;
        }
    }
}
