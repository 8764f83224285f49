/*
 * Registers three platform interceptors on every request path except those under /ajax and /error,
 * in the order token, account, organ. Spring MVC runs their pre-handle steps in that registration
 * order before each controller method.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web;

import com.telvoria.e2eplatform.core.aop.ContextAccountInterceptor;
import com.telvoria.e2eplatform.core.aop.ContextOrganInterceptor;
import com.telvoria.e2eplatform.core.aop.TokenInterceptor;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * <pre>
 * Tunnel.脉卡概要统计系统(BigDataApp).应用启动配置类。
 * </pre>
 * 
 *
 */
@Configuration
public class McardBigdataConfigurer extends WebMvcConfigurerAdapter{
	/**
	 * Each of the three chains repeats the same exclusions, so a path added to one exclusion list
	 * must be added to the other two, or the remaining interceptors will still run on it.
	 */
	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		//令牌拦截器
		registry.addInterceptor(new TokenInterceptor()).addPathPatterns("/**")
				.excludePathPatterns("/ajax/**")
				.excludePathPatterns("/error");
		// 系统账号拦截器
		registry.addInterceptor(new ContextAccountInterceptor()).addPathPatterns("/**").excludePathPatterns("/ajax/**").excludePathPatterns("/error");
		// 系统机构拦截器
		registry.addInterceptor(new ContextOrganInterceptor()).addPathPatterns("/**").excludePathPatterns("/ajax/**").excludePathPatterns("/error");
		super.addInterceptors(registry);
	}

}
