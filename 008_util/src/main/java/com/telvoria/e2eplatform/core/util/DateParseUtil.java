/*
 * Formats the current time or a given epoch-millisecond value into fixed compact patterns, tests
 * whether now lies inside an optional date window, and parses the default date-time pattern. Every
 * method builds its own SimpleDateFormat, so no formatter is shared between calls or threads. All
 * formatting uses the JVM's default time zone.
 */
package com.telvoria.e2eplatform.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateParseUtil
{
	/**
	 * Equals 24 h × 60 min × 60 s × 1000 ms.
	 */
	public static final long ONE_DAY_MILLISECONDS = 86400000L;

	private DateParseUtil()
	{
		// 隐藏默认构造子
	}

	/**
	 *
	 * 得到系统当前时间固定格式字符串
	 *
	 * @return 当前模式格式化时间
	 */
	public static String formatNormalFromSystemTimeDay(String format)
	{
		long currentTime = System.currentTimeMillis();
		// A malformed caller pattern makes this constructor throw IllegalArgumentException.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Date date = new Date(currentTime);
		return formatter.format(date).toString();
	}

	/**
	 *
	 * 得到系统当前时间固定格式字符串
	 *
	 * @return 当前yyyyMMddHHmmss.SSS模式格式化时间
	 */
	public static String formatNormalFromSystemTimeSec()
	{
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
		Date date = new Date(currentTime);
		return formatter.format(date).toString();
	}

	/**
	 *
	 * 得到系统当前时间固定格式字符串
	 *
	 * @param currentTime
	 *            当前时间
	 * @return 当前模式格式化时间
	 */
	public static String formatNormalSystemTime(long currentTime)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date(currentTime);
		return formatter.format(date).toString();
	}

	/**
	 *
	 * 得到系统当前时间固定格式字符串
	 *
	 * @param currentTime
	 *            当前时间
	 * @return 当前模式格式化时间
	 */
	public static String formatNormalSystemTimeSSS(long currentTime)
	{
		// This matches formatNormalSystemTime plus three millisecond digits, giving 17 characters
		// for a four-digit year.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date date = new Date(currentTime);
		return formatter.format(date).toString();
	}

	/**
	 *
	 * 得到系统当前时间固定格式字符串
	 *
	 * @return 当前模式格式化时间
	 */
	public static String formatNormalFromSystemTime()
	{
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date date = new Date(currentTime);
		return formatter.format(date).toString();
	}

	public static void main(String[] argu)
	{
		System.out.println(formatNormalFromSystemTimeDay("yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * 判断当前时间是否在规定时间段内
	 *
	 * @param effDate
	 *            开始时间
	 * @param expDate
	 *            结束时间
	 * @return true 位于这段时间内 false 不位于这段时间
	 */
	public static Boolean isBetweenTime(Date effDate, Date expDate)
	{
		// A null bound counts as open, and when both are null any time matches.
		Boolean isb = false;
		long currentTime = System.currentTimeMillis();
		Date date_Cur = new Date(currentTime);
		if (null == effDate && null == expDate)
		{
			isb = true;
		}
		else if (null != effDate && null != expDate)
		{
			// Both comparisons are strict, so a current time equal to either bound counts as
			// outside.
			if (date_Cur.after(effDate) && date_Cur.before(expDate))
			{
				isb = true;
			}
		}
		else if (null == effDate && null != expDate)
		{
			if (date_Cur.before(expDate))
			{
				isb = true;
			}
		}
		else if (null != effDate && null == expDate)
		{
			if (date_Cur.after(effDate))
			{
				isb = true;
			}
		}
		return isb;
	}

	/**
	 * 方法名称：string转为date 功能描述：按yyyy-MM-dd HH:mm:ss解析
	 *
	 * @param datestr
	 *            日期字符串
	 * @return 解析失败时返回null
	 */
	public static Date parse(String datestr)
	{
		// This formatter is lenient and parse(String) ignores trailing text, so values that
		// DateCheckUtils.isDateTime rejects can still produce a Date here.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try
		{
			// Only ParseException is caught, so for a null string the exception from parse reaches
			// the caller.
			Date validTime = sdf.parse(datestr);
			return validTime;
		}
		catch (ParseException e)
		{
			return null;
		}
	}
}
