/*
 * Holds two URL and context pairs read from resturl properties by field injection, with getters
 * and setters for other beans.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties
@ConfigurationProperties
public class CommonConfig {
    /**
     * None of the four placeholders has a default, so startup fails with an unresolved placeholder
     * error if the matching resturl key is missing from configuration.
     */
    @Value("${resturl.tcurl}")
    private String tcurl;

    @Value("${resturl.rburl}")
    private String rburl;

    @Value("${resturl.tcContext}")
    private String tcContext;

    @Value("${resturl.rbContext}")
    private String rbContext;

    public String getTcurl() {
        return tcurl;
    }

    /**
     * Setters change only this bean's value after injection; other beans that read the getter see
     * the change.
     */
    public void setTcurl(String tcurl) {
        this.tcurl = tcurl;
    }

    public String getRburl() {
        return rburl;
    }

    public void setRburl(String rburl) {
        this.rburl = rburl;
    }

    public String getTcContext() {
        return tcContext;
    }

    public void setTcContext(String tcContext) {
        this.tcContext = tcContext;
    }

    public String getRbContext() {
        return rbContext;
    }

    public void setRbContext(String rbContext) {
        this.rbContext = rbContext;
    }

}
