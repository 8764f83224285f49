/*
 * Checks DateThroughUtils, which turns a year "yyyy" or a month "yyyyMM" into the first instant of
 * that period and the first instant of the next one, as a value or as text. The end is exclusive:
 * the end of 2020 equals the start of 2021, and the end of December rolls into January of the
 * following year. Text that does not fit the expected shape must raise ParseException, which
 * assertParseException tells apart from any other exception. The default zone and locale are
 * pinned for the class and restored afterwards.
 */
package com.telvoria.e2eplatform.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DateThroughUtilsTest {

    private static TimeZone savedZone;
    private static Locale savedLocale;

    /** Set before DateThroughUtils is first used: its shared formatters keep the zone and locale of that moment. */
    @BeforeClass
    public static void fixZoneAndLocale() {
        savedZone = TimeZone.getDefault();
        savedLocale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restoreZoneAndLocale() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    @Test
    public void yearRunsFromItsFirstInstantToTheFirstInstantOfTheNextYear() throws Exception {
        assertEquals("2020-01-01 00:00:00", DateThroughUtils.formatStarDayByYear("2020"));
        assertEquals("2021-01-01 00:00:00", DateThroughUtils.formatEndDayByYear("2020"));
        // Comparing the get results directly, rather than text, shows the two instants are
        // identical, so adjacent years meet with no gap.
        assertEquals(DateThroughUtils.getEndDayByYear("2020"), DateThroughUtils.getStarDayByYear("2021"));
    }

    @Test
    public void monthRunsFromItsFirstInstantToTheFirstInstantOfTheNextMonth() throws Exception {
        assertEquals("2020-02-01 00:00:00", DateThroughUtils.formatStarDayByMonth("202002"));
        assertEquals("2020-03-01 00:00:00", DateThroughUtils.formatEndDayByMonth("202002"));
        // The end of December 2020 is the first instant of January 2021, so the year changes along
        // with the month.
        assertEquals("2021-01-01 00:00:00", DateThroughUtils.formatEndDayByMonth("202012"));
    }

    @Test
    public void yearStartTakesAGivenPatternAndFallsBackOnBlank() throws Exception {
        assertEquals("2020/01/01 00:00", DateThroughUtils.formatStarDayByYear("2020", "yyyy/MM/dd HH:mm"));
        // A blank pattern, here a single space, falls back to the same layout the one-argument
        // form produces.
        assertEquals("2020-01-01 00:00:00", DateThroughUtils.formatStarDayByYear("2020", " "));
    }

    @Test
    public void textOutsideThePatternIsAParseException() {
        // Each input breaks the expected shape: a letter inside the year, a dashed year and month,
        // a bare year where a month is needed, and a dashed month.
        assertParseException(() -> DateThroughUtils.getStarDayByYear("20x0"));
        assertParseException(() -> DateThroughUtils.getEndDayByYear("2020-01"));
        assertParseException(() -> DateThroughUtils.getStarDayByMonth("2020"));
        assertParseException(() -> DateThroughUtils.getEndDayByMonth("2020-02"));
    }

    /**
     * Passes only on ParseException. A normal return reaches fail, whose AssertionError is an
     * Error and so escapes the catch for Exception. Any other exception is rethrown as an
     * AssertionError with that exception as its cause, so its trace is kept.
     */
    private static void assertParseException(Callable<?> call) {
        try {
            call.call();
            fail("expected a ParseException");
        } catch (ParseException expected) {
            // the documented error path
        } catch (Exception other) {
            throw new AssertionError("expected a ParseException, got " + other, other);
        }
    }
}
