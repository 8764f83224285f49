/*
 * Pins the default time zone to GMT+08:00 and the locale to US for the whole class. It then checks
 * how DateParseUtil formats a fixed instant and the current time, how it parses "yyyy-MM-dd
 * HH:mm:ss" text, and how isBetweenTime treats open bounds. The original defaults are saved before
 * the tests and put back after them, so other test classes in the same JVM see them unchanged.
 */
package com.telvoria.e2eplatform.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DateParseUtilTest {

    /** 2021-03-04 13:05:06.789 at GMT+08:00. */
    private static final long INSTANT = 1614834306789L;
    /**
     * Defaults as they were before this class ran; they are restored after its last test.
     */
    private static TimeZone savedZone;
    private static Locale savedLocale;

    @BeforeClass
    public static void fixZoneAndLocale() {
        savedZone = TimeZone.getDefault();
        savedLocale = Locale.getDefault();
        // The expected strings depend on this zone, because it is what makes INSTANT format as
        // 13:05:06 on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restoreZoneAndLocale() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    @Test
    public void formatsAGivenInstantAndTheCurrentTimeInTheDefaultZone() throws Exception {
        // The SSS variant keeps the 789 milliseconds of INSTANT; the other stops at whole seconds.
        assertEquals("20210304130506", DateParseUtil.formatNormalSystemTime(INSTANT));
        assertEquals("20210304130506789", DateParseUtil.formatNormalSystemTimeSSS(INSTANT));

        // Rounds down to a whole second because the parsed day value has no milliseconds. For
        // example, if the test starts at 12:00:00.700, the parsed value is 12:00:00.000, so before
        // must be 12:00:00.000 for the range check to hold.
        long before = System.currentTimeMillis() / 1000 * 1000;
        // The pattern passed in is the one parse reads, so the formatted current time round-trips
        // to a Date with zero milliseconds.
        Date day = DateParseUtil.parse(DateParseUtil.formatNormalFromSystemTimeDay("yyyy-MM-dd HH:mm:ss"));
        Date sec = new SimpleDateFormat("yyyyMMddHHmmss.SSS").parse(DateParseUtil.formatNormalFromSystemTimeSec());
        Date millis = new SimpleDateFormat("yyyyMMddHHmmssSSS").parse(DateParseUtil.formatNormalFromSystemTime());
        long after = System.currentTimeMillis();
        for (Date now : new Date[] { day, sec, millis }) {
            assertTrue(now + " is not now", now.getTime() >= before && now.getTime() <= after);
        }
    }

    @Test
    public void parseReadsTheDatetimePatternAndGivesNullOnBadText() {
        // The parsed Date has no fraction, so it equals INSTANT minus its 789 ms.
        assertEquals(new Date(INSTANT - 789), DateParseUtil.parse("2021-03-04 13:05:06"));
        // Slashes do not match the pattern, and the failure comes back as null rather than as an
        // exception.
        assertNull(DateParseUtil.parse("2021/03/04 13:05:06"));
    }

    @Test
    public void isBetweenTimeTreatsAMissingBoundAsOpen() {
        long now = System.currentTimeMillis();
        // A full day on either side keeps both bounds far from the moment isBetweenTime reads the
        // clock.
        Date past = new Date(now - DateParseUtil.ONE_DAY_MILLISECONDS);
        Date future = new Date(now + DateParseUtil.ONE_DAY_MILLISECONDS);

        // A null bound is open on that side. For example, (null, past) is false because now is
        // already after past, and (past, past) is false because now is beyond both.
        assertTrue(DateParseUtil.isBetweenTime(null, null));
        assertTrue(DateParseUtil.isBetweenTime(past, future));
        assertFalse(DateParseUtil.isBetweenTime(future, future));
        assertFalse(DateParseUtil.isBetweenTime(past, past));
        assertTrue(DateParseUtil.isBetweenTime(null, future));
        assertFalse(DateParseUtil.isBetweenTime(null, past));
        assertTrue(DateParseUtil.isBetweenTime(past, null));
        assertFalse(DateParseUtil.isBetweenTime(future, null));
    }
}
