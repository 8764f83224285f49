package com.telvoria.e2eapp.mcard.mcardbigdata.web.controller.issuer;

import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 功能说明：会员统计Controller
 */
@Controller
@RequestMapping("/issuer/member")
public class MemberStatController {
	
	private static final Logger logger = LoggerFactory.getLogger(MemberStatController.class);
	
	/**
	 * 按年龄统计
	 * @param map
	 * @param token
	 * @param session
	 * @return
	 */
	@RequestMapping("/age")
	public String ageStat(Map<String, Object> map
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		// Because required is false, a missing token arrives as null, and the view is returned
		// regardless.
		return "issuer/member/age";
	}
	
	/**
	 * 按籍贯统计
	 * @param map
	 * @param token
	 * @param session
	 * @return
	 */
	@RequestMapping("/nativePlace")
	public String nativePlaceStat(Map<String, Object> map
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		// The view name mirrors the request path under /issuer/member, so
		// /issuer/member/nativePlace gives issuer/member/nativePlace.
		return "issuer/member/nativePlace";
	}
	
	/**
	 * 按居住地统计
	 * @param map
	 * @param token
	 * @param session
	 * @return
	 */
	@RequestMapping("/livePlace")
	public String livePlaceStat(Map<String, Object> map	
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		return "issuer/member/livePlace";
	}
	
	/**
	 * 按用卡频率统计
	 * @param map
	 * @param token
	 * @param session
	 * @return
	 */
	@RequestMapping("/useCardFreq")
	public String useCardFreqStat(Map<String, Object> map	
			, @RequestParam(value="token", required=false) String token
			, HttpSession session)
	{
		// Neither session nor model is touched, so this handler has no side effects and returns
		// the same view for any request.
		return "issuer/member/useCardFreq";
	}
}
