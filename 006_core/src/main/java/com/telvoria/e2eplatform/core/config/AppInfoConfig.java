/*
 * Spring Boot fills the three strings through the setters from the e2e.app keys; a key missing
 * from the configuration leaves its field null. The class holds no logic beyond storing what is
 * bound.
 */
package com.telvoria.e2eplatform.core.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 当前应用的信息：应用ID、名称、版本
 *
 * 取自application.properties的e2e.app.app-id、e2e.app.app-name、e2e.app.app-ver
 */
@ConfigurationProperties(prefix = "e2e.app")
public class AppInfoConfig {

    private String appId;
    private String appName;
    private String appVer;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }
}
