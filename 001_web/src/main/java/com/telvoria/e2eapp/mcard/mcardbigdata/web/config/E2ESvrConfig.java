/*
 * Binds connection settings for nine remote systems from properties under the e2e.svr prefix, each
 * system given as an IP, a port and a context path, all kept as strings. Spring Boot's binder
 * matches each key to a field through its setter, and other beans read the values through the
 * getters. A key left out of configuration leaves its field null, and no value is checked for
 * format.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "e2e.svr")
public class E2ESvrConfig {

    /**
     * The rbsvr triple carries no description but binds like the rest: e2e.svr.rbsvrIp, or a
     * relaxed form such as e2e.svr.rbsvr-ip, fills this field.
     */
    private String rbsvrIp;
    /**
     * Held as text, so a value such as 8080 is not checked to be numeric; a caller that needs a
     * number must parse it and handle a bad value itself.
     */
    private String rbsvrPort;
    /**
     * Stored exactly as configured, so whether it starts with a slash depends on the properties,
     * and callers joining it to host and port must handle the separator.
     */
    private String rbsvrContext;
    /** 智能卡服务系统IP地址 */
    private String tcsvrIp;
    /** 智能卡服务系统端口号 */
    private String tcsvrPort;
    /** 智能卡服务系统CONTEXT */
    private String tcsvrContext;
    /** 会员系统IP地址 */
    private String uclsvrIp;
    /** 会员系统端口号 */
    private String uclsvrPort;
    /** 会员系统CONTEXT */
    private String uclsvrContext;
    /** 发卡应用系统IP地址 */
    private String irsvrIp;
    /** 发卡应用系统端口号 */
    private String irsvrPort;
    /** 发卡应用系统CONTEXT */
    private String irsvrContext;
    /** 公共模块系统IP地址 */
    private String commonsvrIp;
    /** 公共模块系统端口号 */
    private String commonsvrPort;
    /** 公共模块系统CONTEXT */
    private String commonsvrContext;
    /** 电商系统IP地址 */
    private String ebsvrIp;
    /** 电商系统端口号 */
    private String ebsvrPort;
    /** 电商系统CONTEXT */
    private String ebsvrContext;
    /** 管理端IP地址 */
    private String mcardsvrIp;
    /** 管理端端口号 */
    private String mcardsvrPort;
    /** 管理端CONTEXT */
    private String mcardsvrContext;
    /** 订单系统IP地址 */
    private String ordersvrIp;
    /** 订单系统端口号 */
    private String ordersvrPort;
    /** 订单系统CONTEXT */
    private String ordersvrContext;
    /** 支付系统IP地址 */
    private String paysvrIp;
    /** 支付系统端口号 */
    private String paysvrPort;
    /** 支付系统CONTEXT */
    private String paysvrContext;

    public String getRbsvrIp() {
        return rbsvrIp;
    }

    /**
     * The binder calls this setter for the matching key; removing any setter in this class makes
     * its key stop binding, and the getter then returns null.
     */
    public void setRbsvrIp(String rbsvrIp) {
        this.rbsvrIp = rbsvrIp;
    }

    /**
     * Returns the configured text unchanged, or null when e2e.svr.rbsvrPort is absent.
     */
    public String getRbsvrPort() {
        return rbsvrPort;
    }

    public void setRbsvrPort(String rbsvrPort) {
        this.rbsvrPort = rbsvrPort;
    }

    public String getRbsvrContext() {
        return rbsvrContext;
    }

    public void setRbsvrContext(String rbsvrContext) {
        this.rbsvrContext = rbsvrContext;
    }

    /**
     * Returns null when the tcsvr IP key is not configured, so a caller building an address must
     * check it first.
     */
    public String getTcsvrIp() {
        return tcsvrIp;
    }

    public void setTcsvrIp(String tcsvrIp) {
        this.tcsvrIp = tcsvrIp;
    }

    /**
     * With no key set this returns null, and string concatenation would then produce the text null
     * inside a URL.
     */
    public String getTcsvrPort() {
        return tcsvrPort;
    }

    public void setTcsvrPort(String tcsvrPort) {
        this.tcsvrPort = tcsvrPort;
    }

    public String getTcsvrContext() {
        return tcsvrContext;
    }

    public void setTcsvrContext(String tcsvrContext) {
        this.tcsvrContext = tcsvrContext;
    }

    /**
     * Read-only use is expected, but the setter below can still replace the value at runtime for
     * every bean that reads it later.
     */
    public String getUclsvrIp() {
        return uclsvrIp;
    }

    public void setUclsvrIp(String uclsvrIp) {
        this.uclsvrIp = uclsvrIp;
    }

    public String getUclsvrPort() {
        return uclsvrPort;
    }

    public void setUclsvrPort(String uclsvrPort) {
        this.uclsvrPort = uclsvrPort;
    }

    public String getUclsvrContext() {
        return uclsvrContext;
    }

    public void setUclsvrContext(String uclsvrContext) {
        this.uclsvrContext = uclsvrContext;
    }

    /**
     * Same binding rule as the other IP fields; the irsvr keys are looked up under e2e.svr.
     */
    public String getIrsvrIp() {
        return irsvrIp;
    }

    public void setIrsvrIp(String irsvrIp) {
        this.irsvrIp = irsvrIp;
    }

    public String getIrsvrPort() {
        return irsvrPort;
    }

    public void setIrsvrPort(String irsvrPort) {
        this.irsvrPort = irsvrPort;
    }

    public String getIrsvrContext() {
        return irsvrContext;
    }

    public void setIrsvrContext(String irsvrContext) {
        this.irsvrContext = irsvrContext;
    }

    /**
     * Returns whatever the commonsvr IP key holds, including a host name, since the field is free
     * text.
     */
    public String getCommonsvrIp() {
        return commonsvrIp;
    }

    public void setCommonsvrIp(String commonsvrIp) {
        this.commonsvrIp = commonsvrIp;
    }

    public String getCommonsvrPort() {
        return commonsvrPort;
    }

    public void setCommonsvrPort(String commonsvrPort) {
        this.commonsvrPort = commonsvrPort;
    }

    public String getCommonsvrContext() {
        return commonsvrContext;
    }

    public void setCommonsvrContext(String commonsvrContext) {
        this.commonsvrContext = commonsvrContext;
    }

    /**
     * Returns null until the ebsvr IP key is bound.
     */
    public String getEbsvrIp() {
        return ebsvrIp;
    }

    public void setEbsvrIp(String ebsvrIp) {
        this.ebsvrIp = ebsvrIp;
    }

    public String getEbsvrPort() {
        return ebsvrPort;
    }

    public void setEbsvrPort(String ebsvrPort) {
        this.ebsvrPort = ebsvrPort;
    }

    public String getEbsvrContext() {
        return ebsvrContext;
    }

    public void setEbsvrContext(String ebsvrContext) {
        this.ebsvrContext = ebsvrContext;
    }

    /**
     * The mcardsvr triple binds from e2e.svr keys like every other triple in this class.
     */
    public String getMcardsvrIp() {
        return mcardsvrIp;
    }

    public void setMcardsvrIp(String mcardsvrIp) {
        this.mcardsvrIp = mcardsvrIp;
    }

    public String getMcardsvrPort() {
        return mcardsvrPort;
    }

    public void setMcardsvrPort(String mcardsvrPort) {
        this.mcardsvrPort = mcardsvrPort;
    }

    public String getMcardsvrContext() {
        return mcardsvrContext;
    }

    public void setMcardsvrContext(String mcardsvrContext) {
        this.mcardsvrContext = mcardsvrContext;
    }

    /**
     * Returns the ordersvr IP as configured, or null if the key is absent.
     */
    public String getOrdersvrIp() {
        return ordersvrIp;
    }

    public void setOrdersvrIp(String ordersvrIp) {
        this.ordersvrIp = ordersvrIp;
    }

    public String getOrdersvrPort() {
        return ordersvrPort;
    }

    public void setOrdersvrPort(String ordersvrPort) {
        this.ordersvrPort = ordersvrPort;
    }

    public String getOrdersvrContext() {
        return ordersvrContext;
    }

    public void setOrdersvrContext(String ordersvrContext) {
        this.ordersvrContext = ordersvrContext;
    }

    /**
     * The paysvr triple follows the same null-when-absent rule as every other field here.
     */
    public String getPaysvrIp() {
        return paysvrIp;
    }

    public void setPaysvrIp(String paysvrIp) {
        this.paysvrIp = paysvrIp;
    }

    public String getPaysvrPort() {
        return paysvrPort;
    }

    public void setPaysvrPort(String paysvrPort) {
        this.paysvrPort = paysvrPort;
    }

    /**
     * Returned without trimming or normalising, like every other value in this class.
     */
    public String getPaysvrContext() {
        return paysvrContext;
    }

    public void setPaysvrContext(String paysvrContext) {
        this.paysvrContext = paysvrContext;
    }

}
