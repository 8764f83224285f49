/*
 * Checks the DateCheckUtils predicates, which answer true or false for a string against date-time,
 * date, time, month and year patterns. The tests cover null input, out-of-range fields and
 * trailing text. The last test shows that each thread holds its own formatter. Changing the static
 * DATE_FORMAT does not affect a thread that has already called isDate, while a thread started
 * afterwards picks up the new pattern. That test restores DATE_FORMAT in finally because the field
 * is static and shared by every test in the JVM.
 */
package com.telvoria.e2eplatform.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class DateCheckUtilsTest {

    @Test
    public void eachCheckAcceptsItsOwnPattern() {
        assertTrue(DateCheckUtils.isDateTime("2021-03-04 13:05:06"));
        assertTrue(DateCheckUtils.isDate("2021-03-04"));
        assertTrue(DateCheckUtils.isTime("13:05:06"));
        // Month takes six digits, year then month with no separator, so the four-digit "2021"
        // below is rejected.
        assertTrue(DateCheckUtils.isMonth("202103"));
        assertTrue(DateCheckUtils.isYear("2021"));
    }

    @Test
    public void eachCheckRejectsAnotherPatternGarbageAndNull() {
        assertFalse(DateCheckUtils.isDateTime("2021-03-04"));
        assertFalse(DateCheckUtils.isDate("13:05:06"));
        assertFalse(DateCheckUtils.isTime("2021-03-04"));
        assertFalse(DateCheckUtils.isMonth("2021"));
        assertFalse(DateCheckUtils.isYear("abcd"));
        // the exception from a null input is reported as false, not thrown
        assertFalse(DateCheckUtils.isDateTime(null));
        assertFalse(DateCheckUtils.isDate(null));
        assertFalse(DateCheckUtils.isTime(null));
        assertFalse(DateCheckUtils.isMonth(null));
        assertFalse(DateCheckUtils.isYear(null));
    }

    @Test
    public void outOfRangeFieldsAndTrailingTextAreRejected() {
        // Month 13 and day 40 are both rejected, so overflowing fields are not rolled forward into
        // a later valid date.
        assertFalse(DateCheckUtils.isDate("2021-13-04"));
        assertFalse(DateCheckUtils.isDate("2021-03-40"));
        // The whole string must match; a valid prefix followed by extra characters is not enough.
        assertFalse(DateCheckUtils.isDateTime("2021-03-04 13:05:06xyz"));
        assertFalse(DateCheckUtils.isMonth("202103x"));
    }

    @Test
    public void aThreadKeepsItsFormatterAndANewThreadTakesTheNewPattern() throws Exception {
        String saved = DateCheckUtils.DATE_FORMAT;
        // Calling isDate first makes this thread hold a formatter built from the current
        // DATE_FORMAT before the field is changed.
        assertTrue(DateCheckUtils.isDate("2021-03-04"));
        try {
            DateCheckUtils.DATE_FORMAT = "dd/MM/yyyy";
            // This thread still accepts the old year-first text, since its formatter was built
            // before the change.
            assertTrue(DateCheckUtils.isDate("2021-03-04"));
            AtomicBoolean newPattern = new AtomicBoolean();
            // It starts true so that the assertFalse below fails if the other thread dies before
            // its second check runs.
            AtomicBoolean oldPattern = new AtomicBoolean(true);
            // A fresh thread has no formatter yet, so it builds one from "dd/MM/yyyy". It then
            // accepts the day-first text and rejects the year-first form.
            Thread other = new Thread(() -> {
                newPattern.set(DateCheckUtils.isDate("04/03/2021"));
                oldPattern.set(DateCheckUtils.isDate("2021-03-04"));
            });
            other.start();
            // The join ensures both checks have finished, and their flags are visible, before the
            // assertions read them.
            other.join();
            assertTrue(newPattern.get());
            assertFalse(oldPattern.get());
        } finally {
            DateCheckUtils.DATE_FORMAT = saved;
        }
    }
}
