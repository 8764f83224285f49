/*
 * Checks whether a string is a valid date-time, date, time, year-month or year under one fixed
 * pattern each, and returns false instead of throwing. Each check takes a SimpleDateFormat cached
 * for the current thread, because that class holds mutable parse state, and passes it to one
 * strict whole-string parse. The pattern strings are read only when a thread first builds its
 * formatter. Reassigning a public pattern later therefore affects only threads that have not yet
 * called the matching check.
 */
package com.telvoria.e2eplatform.core.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class DateCheckUtils {
	
	public static String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static String DATE_FORMAT = "yyyy-MM-dd";
	public static String TIME_FORMAT = "HH:mm:ss";
	public static String MONTH_FORMAT = "yyyyMM";
	public static String YEAR_FORMAT = "yyyy";
	
	/**
	 * There is one lazily filled slot per pattern, and a formatter created in a thread is reused
	 * by every later call in that same thread.
	 */
	private static ThreadLocal<SimpleDateFormat> ThreadDateTime = new ThreadLocal<SimpleDateFormat>();
	private static ThreadLocal<SimpleDateFormat> ThreadDate = new ThreadLocal<SimpleDateFormat>();
	private static ThreadLocal<SimpleDateFormat> ThreadTime = new ThreadLocal<SimpleDateFormat>();
	private static ThreadLocal<SimpleDateFormat> ThreadYear = new ThreadLocal<SimpleDateFormat>();
	private static ThreadLocal<SimpleDateFormat> ThreadMonth = new ThreadLocal<SimpleDateFormat>();
	
	/**
	 * The four accessors below follow the same get-or-create steps; only the pattern and the slot
	 * differ.
	 */
	private static SimpleDateFormat DateTimeInstance() {
		SimpleDateFormat df = ThreadDateTime.get();
        if (df == null) {
        	df = new SimpleDateFormat(DATETIME_FORMAT);
        	ThreadDateTime.set(df);
        }
        return df;
    }
	
	private static SimpleDateFormat DateInstance() {
		SimpleDateFormat df = ThreadDate.get();
        if (df == null) {
        	df = new SimpleDateFormat(DATE_FORMAT);
        	ThreadDate.set(df);
        }
        return df;
    }
	
	private static SimpleDateFormat TimeInstance() {
		SimpleDateFormat df = ThreadTime.get();
        if (df == null) {
        	df = new SimpleDateFormat(TIME_FORMAT);
        	ThreadTime.set(df);
        }
        return df;
    }
	
	private static SimpleDateFormat MonthInstance() {
		SimpleDateFormat df = ThreadMonth.get();
        if (df == null) {
        	df = new SimpleDateFormat(MONTH_FORMAT);
        	ThreadMonth.set(df);
        }
        return df;
    }
	
	private static SimpleDateFormat YearInstance() {
		SimpleDateFormat df = ThreadYear.get();
        if (df == null) {
        	df = new SimpleDateFormat(YEAR_FORMAT);
        	ThreadYear.set(df);
        }
        return df;
    }

	/**
	 * Strict parse: no field rolls over (month 13, day 40) and nothing may follow the value.
	 */
	private static boolean parsesWhole(SimpleDateFormat df, String value) {
		// This is set on every call because a new formatter starts lenient, and a lenient parse
		// would roll month 13 into the next year and succeed.
		df.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		// A parse that stops early, such as a valid value followed by one extra character, leaves
		// the index one short of the length and gives false.
		return df.parse(value, pos) != null && pos.getIndex() == value.length();
	}
	
	public static boolean isDateTime(String dateTime) {
		// A null string makes the parse throw, and the catch turns that into false, as it does for
		// any other exception.
		try{
			if (!parsesWhole(DateTimeInstance(), dateTime)) return false;
		}catch(Exception ex){
			return false;
		}
		return true;
	}
	
	public static boolean isDate(String date) {
		try{
			if (!parsesWhole(DateInstance(), date)) return false;
		}catch(Exception ex){
			return false;
		}
		return true;
	}

	public static boolean isTime(String time) {
		try{
			if (!parsesWhole(TimeInstance(), time)) return false;
		}catch(Exception ex){
			return false;
		}
		return true;
	}
	
	public static boolean isMonth(String month) {
		try{
			if (!parsesWhole(MonthInstance(), month)) return false;
		}catch(Exception ex){
			return false;
		}
		return true;
	}
	
	public static boolean isYear(String year) {
		try{
			if (!parsesWhole(YearInstance(), year)) return false;
		}catch(Exception ex){
			return false;
		}
		return true;
	}
}
