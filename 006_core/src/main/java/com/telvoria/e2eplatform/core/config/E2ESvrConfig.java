/*
 * Holds the address parts of nine back-end servers (rbsvr, tcsvr, uclsvr, irsvr, commonsvr, ebsvr,
 * mcardsvr, ordersvr and paysvr), each as an IP, a port and a context path. Spring Boot fills the
 * fields through the setters from keys under e2e.svr. Relaxed binding lets e2e.svr.rbsvr-ip and
 * e2e.svr.rbsvrIp both reach rbsvrIp. Every field is a plain String with no initializer, so a
 * missing key leaves null and nothing checks format or range. The fields are stored and returned
 * unchanged; trimming and defaults exist only where E2EAppServiceContext reads the three rbsvr
 * keys itself.
 */
package com.telvoria.e2eplatform.core.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 访问E2E服务器的各项配置
 * 
 * 取自application.properties
 * 
 * 从application.properties中读取设置时，由@ConfigurationProperties(prefix="e2e.svr")起作用
 * 
 */
@Configuration("e2eSvrConfig")
@ConfigurationProperties(prefix="e2e.svr")
public class E2ESvrConfig {
	/* getRbsvrIp相关参数 */
	private String rbsvrIp;    //服务器IP
	/**
	 * A String, so binding accepts any text. E2EAppServiceContext reads the same key
	 * e2e.svr.rbsvr-port straight from the Environment, trims it, and uses 80 when it is blank.
	 */
	private String rbsvrPort;        //服务器端口
	private String rbsvrContext;        //服务器上下文路径
	
	/* getTcsvrIp相关参数 */
	private String tcsvrIp;    //服务器IP
	/**
	 * Kept as text like every port here, so a value such as "80a" binds without error and only
	 * fails when some caller builds or parses a URL from it.
	 */
	private String tcsvrPort;        //服务器端口
	private String tcsvrContext;        //服务器上下文路径
	
	/* getUclsvr相关参数 */
	private String uclsvrIp;    //服务器IP
	/**
	 * Stays null unless e2e.svr.uclsvr-port or an equivalent relaxed key is set.
	 */
	private String uclsvrPort;        //服务器端口
	private String uclsvrContext;        //服务器上下文路径
	
    /* getIrsvr相关参数 */
    private String irsvrIp;    //服务器IP
    /**
     * The ir group follows the same three-field pattern as rbsvr: IP, port, context.
     */
    private String irsvrPort;        //服务器端口
    private String irsvrContext;        //服务器上下文路径
	
    /* getCommonsvr相关参数 */
    private String commonsvrIp;    //服务器IP
    private String commonsvrPort;        //服务器端口
    private String commonsvrContext;        //服务器上下文路径
    
    /* getEbsvr相关参数 */
    private String ebsvrIp;    //服务器IP
    private String ebsvrPort;        //服务器端口
    private String ebsvrContext;        //服务器上下文路径
    
    /* getMcardsvr相关参数 */
    private String mcardsvrIp;    //服务器IP
    private String mcardsvrPort;        //服务器端口
    private String mcardsvrContext;        //服务器上下文路径
    
    /* getOrdersvr相关参数 */
    private String ordersvrIp;    //服务器IP
    private String ordersvrPort;        //服务器端口
    private String ordersvrContext;        //服务器上下文路径
    
    /* getPaysvr相关参数 */
    private String paysvrIp;    //服务器IP
    private String paysvrPort;        //服务器端口
    private String paysvrContext;        //服务器上下文路径
    
	/**
	 * Returns the bound value, or null if the key was absent. It does not fall back to a default.
	 */
	public String getRbsvrIp() {
		return rbsvrIp;
	}
	/**
	 * The property binder calls this once for e2e.svr.rbsvr-ip. Without a matching setter the
	 * field would never be filled.
	 */
	public void setRbsvrIp(String rbsvrIp) {
		this.rbsvrIp = rbsvrIp;
	}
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
	public String getTcsvrIp() {
		return tcsvrIp;
	}
	public void setTcsvrIp(String tcsvrIp) {
		this.tcsvrIp = tcsvrIp;
	}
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
     * The ir, common, eb, mcard, order and pay getters below follow the same pattern as rb, tc and
     * ucl: they return the raw bound String or null.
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
     * The value is returned exactly as bound. Any trimming or defaulting is left to whoever builds
     * a URL from it.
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
     * Like the other groups, the pay IP, port and context are independent fields, so setting one
     * of them does not imply the others.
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
    public String getPaysvrContext() {
        return paysvrContext;
    }
    /**
     * This is the last setter the binder can use for the e2e.svr prefix. Keys under that prefix
     * with no matching field are not stored in this object.
     */
    public void setPaysvrContext(String paysvrContext) {
        this.paysvrContext = paysvrContext;
    }
	
}
