/*
 * Keeps this service connected to the upstream platform: handshake retries every minute until
 * initialization yields a token, then heartbeat pings every ten minutes and drops back to
 * handshaking after three failures in a row. The two scheduled methods share onlineFlag and
 * heartbeatFailNumber; handshake does work only while offline, heartbeat only while online.
 */
package com.telvoria.e2eplatform.core.scheduler;

import com.telvoria.e2eplatform.core.config.AppInfoConfig;
import com.telvoria.e2eplatform.core.context.E2EAppServiceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 与上级iserver平台建立连接的调度器
 */
@Component
public class ConnectIServerScheduler {

    private static final Logger logger = LoggerFactory.getLogger(ConnectIServerScheduler.class);

    /**
     * Set to true only by handshake once a token exists, and cleared only by heartbeat after
     * repeated failures.
     */
    private boolean onlineFlag = false; // 在线标识，true:已和当前IServer平台建立连接
    /**
     * Counts consecutive heartbeat failures; any success resets it to zero.
     */
    private int heartbeatFailNumber = 0; // 心跳失败次数

    @Autowired
    private AppInfoConfig appInfoConfig;

    /**
     * 握手连接
     */
    @Scheduled(initialDelay = 10000, fixedDelay = 60000)
    public void handshake() {
        if (this.onlineFlag) {
            return;
        }
        logger.info("\n");
        logger.info("========= svr向当前云端平台/云平台握手开始 start ==========\n");
        // init runs on every offline attempt; success is judged only by token info and a non-empty
        // token afterwards, so a failed init leaves the flag false for the next run.
        E2EAppServiceContext.init(this.appInfoConfig.getAppId(), this.appInfoConfig.getAppName(), this.appInfoConfig.getAppVer());
        if (E2EAppServiceContext.getTokenInfo() != null && StringUtils.isNotEmpty(E2EAppServiceContext.getToken())) {
            this.onlineFlag = true;
        }
        logger.info("========= svr向当前云端平台/云平台握手结束 end ==========\n");
    }

    /**
     * 定时发送心跳
     */
    @Scheduled(initialDelay = 60000, fixedDelay = 600000)
    public void heartbeat() {
        if (!this.onlineFlag) {
            return;
        }
        logger.info("\n");
        logger.info("========= svr向当前云端平台/云平台心跳开始 start ==========\n");
        if (this.onlineFlag) {
            boolean heartbeatFlag = E2EAppServiceContext.heartbeat();
            if (heartbeatFlag) {
                this.heartbeatFailNumber = 0;
            } else {
                this.heartbeatFailNumber++;
                // E.g. fail, fail, success resets the count to 0; three failures in a row clear
                // onlineFlag, and the next handshake run reconnects.
                if (this.heartbeatFailNumber >= 3) { // 连续心跳失败3次，重新建立连接
                    this.onlineFlag = false;
                    this.heartbeatFailNumber = 0;
                }
            }
        } else {
            logger.info("心跳失败！还没有与上级云端平台/云平台建立连接！");
        }
        logger.info("========= svr向当前云端平台/云平台心跳结束 end ==========\n");
    }
}
