/*
 * Registers the framework's web-side objects as Spring beans: two aspects, two configuration
 * holders, a scheduler, two controllers and a Spring utility. Each @Bean method only calls a
 * no-argument constructor, so any wiring or property binding happens after construction, through
 * Spring. Since the class is a @Configuration, Spring calls each method once and hands out that
 * one instance wherever the type or bean name is injected.
 */
package com.telvoria.e2eplatform.core.autoconfigure;

import com.telvoria.e2eplatform.core.aop.ExceptionAspect;
import com.telvoria.e2eplatform.core.aop.LogAspect;
import com.telvoria.e2eplatform.core.config.AppInfoConfig;
import com.telvoria.e2eplatform.core.config.E2ESvrConfig;
import com.telvoria.e2eplatform.core.controller.AjaxController;
import com.telvoria.e2eplatform.core.controller.ContextController;
import com.telvoria.e2eplatform.core.scheduler.ConnectIServerScheduler;
import com.telvoria.e2eplatform.core.util.SpringUtils;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * E2E框架引入的web框架配置项.
 */
@Configuration
public class E2EWebSpringmvcFrameworkAutoConfiguration {
	
    /**
     * E2E框架引入的spring工具类.
     * 
     * @return
     */
    @Bean
    public SpringUtils springUtils() {
        // E2EAppServiceContext reads its rbsvr properties through
        // SpringUtils.getApplicationContext() in static initializers, so that accessor has to
        // return a live context before that class is first touched.
        return new SpringUtils();
    }
    
	/**
	 * E2E框架引入的LOG切面配置.
	 * 
	 * @return
	 */
	@Bean
	public LogAspect logAspect() {
		return new LogAspect();
	}
	
	/**
	 * E2E框架引入的异常切面配置.
	 * 
	 * @return
	 */
	@Bean
	public ExceptionAspect exceptionAspect() {
		return new ExceptionAspect();
	}
	
	/**
	 * E2E框架引入的app信息配置.
	 * 
	 * @return
	 */
	@Bean
	public AppInfoConfig appInfoConfig() {
		return new AppInfoConfig();
	}
	
	/**
	 * E2E框架引入的E2E服务器信息配置.
	 * 
	 * @return
	 */
	@Bean
	public E2ESvrConfig e2eSvrConfig() {
		return new E2ESvrConfig();
	}
	
	/**
	 * E2E框架引入的iserver连接维护调度器.
	 * 
	 * @return
	 */
	@Bean
	public ConnectIServerScheduler connectIServerScheduler() {
		return new ConnectIServerScheduler();
	}
	
	/**
	 * E2E框架引入的前后台AJAX交互的封装在这个Controller里.
	 * 
	 * @return
	 */
	@Bean
	public AjaxController ajaxController() {
		return new AjaxController();
	}
	
	/**
	 * E2E框架引入的上下文Controller.
	 * 
	 * @return
	 */
	@Bean
	public ContextController contextController() {
		return new ContextController();
	}

}
