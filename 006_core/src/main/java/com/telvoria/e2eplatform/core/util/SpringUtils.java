/*
 * Keeps the ApplicationContext in a static field once setApplicationContext is called, so static
 * helpers such as HunangaUtils can read configuration through it.
 */
package com.telvoria.e2eplatform.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Spring工具类：保存ApplicationContext，供非Spring管理的类读取配置和Bean
 */
public class SpringUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // Each call replaces the shared context; StandIn calls this directly for tests.
        applicationContext = context;
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * 当前激活的profile（dev、test、prod），未激活时为null
     */
    public static String getActive() {
        // Needs the context to be set already; when several profiles are active, only the first is
        // returned.
        String[] profiles = applicationContext.getEnvironment().getActiveProfiles();
        return profiles.length > 0 ? profiles[0] : null;
    }
}
