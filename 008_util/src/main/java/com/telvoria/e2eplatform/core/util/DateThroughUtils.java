/*
 * Turns a four-digit year or a yyyyMM string into the Date that starts that period or the Date
 * that starts the next one, and can format either one with a shared FastDateFormat. Parsing goes
 * through DateUtils.parseDate, which is lenient, must consume the whole string, and throws
 * ParseException when it cannot.
 */
package com.telvoria.e2eplatform.core.util;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class DateThroughUtils{
	
	private static String[] YEAR_PATTERNS = new String[] { "yyyy" };
	
	private static String[] YEAR_MONTH_PATTERNS = new String[] { "yyyyMM" };

	/**
	 * FastDateFormat instances are thread-safe, so all callers can share these constants.
	 */
	public static final FastDateFormat DEFAULT_DATETIME_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

	public static final FastDateFormat DEFAULT_DATE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd");
	
	public static Date getStarDayByYear(String year) throws ParseException{
		Date date=DateUtils.parseDate( year, YEAR_PATTERNS);
		Date start=DateUtils.truncate( date, Calendar.YEAR);
		return start;
	}
	
	public static Date getEndDayByYear(String year) throws ParseException{
		Date date=DateUtils.parseDate( year, YEAR_PATTERNS);
		// The parsed year already sits at its first instant, and ceiling still adds one year. The
		// result is midnight on the first day of the following year, which works as an exclusive
		// end.
		Date ceiling=DateUtils.ceiling( date, Calendar.YEAR);
		return ceiling;
	}
	
	
	public static Date getStarDayByMonth(String month) throws ParseException{
		Date date=DateUtils.parseDate( month, YEAR_MONTH_PATTERNS);
		Date start=DateUtils.truncate( date, Calendar.MONTH);
		return start;
	}
	
	public static Date getEndDayByMonth(String month) throws ParseException{
		Date date=DateUtils.parseDate( month, YEAR_MONTH_PATTERNS);
		// In the same way, this returns the first instant of the following month.
		Date ceiling=DateUtils.ceiling( date, Calendar.MONTH);
		return ceiling;
	}
	
	public static String formatStarDayByYear(String year) throws ParseException{
		return DEFAULT_DATETIME_FORMAT.format(getStarDayByYear( year));
	}
	
	public static String formatEndDayByYear(String year) throws ParseException{
		return DEFAULT_DATETIME_FORMAT.format(getEndDayByYear( year));
	}
	
	public static String formatStarDayByMonth(String month) throws ParseException{
		return DEFAULT_DATETIME_FORMAT.format(getStarDayByMonth( month));
	}
	
	public static String formatEndDayByMonth(String month) throws ParseException{
		return DEFAULT_DATETIME_FORMAT.format(getEndDayByMonth( month));
	}
	
	public static String formatStarDayByYear(String year,String format) throws ParseException{
		// A null, empty or whitespace-only format falls back to the default date-time pattern.
		if (StringUtils.isNotBlank(format)) {
			return DateFormatUtils.format( getStarDayByYear( year), format);
		}
		return DEFAULT_DATETIME_FORMAT.format(getStarDayByYear( year));
	}
	
	
	
	public static void main(String[] args) {
		System.out.println(DateUtils.truncate(new Date(), Calendar.DATE));
		System.out.println(DateUtils.ceiling(new Date(), Calendar.DATE));
	}

}
