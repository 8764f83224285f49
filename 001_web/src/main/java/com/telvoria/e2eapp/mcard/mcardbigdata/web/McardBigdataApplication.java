/*
 * Starts the application through Spring Boot, either as a standalone process through main or as a
 * WAR in a servlet container through configure. Both paths register this class as the
 * configuration source. The annotations turn on auto-configuration and the running of scheduled
 * tasks.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.support.SpringBootServletInitializer;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * <pre>
 * Tunnel.脉卡概要统计系统(BigDataApp).应用启动主类
 * </pre>
 * 
 *
 */
@EnableAutoConfiguration
@SpringBootApplication
@EnableScheduling
public class McardBigdataApplication extends SpringBootServletInitializer{
    private static final Logger logger = LoggerFactory.getLogger(McardBigdataApplication.class);
    
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        // In an external servlet container this source tells Spring Boot which class to start
        // from; main is not called there, so the start message below is not logged.
        return builder.sources(McardBigdataApplication.class);
    }

    /**
     * <pre>
     * 应用启动方法。
     * </pre>
     * 
     * @param args
     */
    public static void main(String[] args) {
        SpringApplication.run(McardBigdataApplication.class, args);
        // Logged only after run returns, which happens once the context has started.
        logger.info("SpringBoot Start Success");
    }
}
