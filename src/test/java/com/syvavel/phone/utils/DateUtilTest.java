/*
 * Checks DateUtil's round trip of "yyyy-MM-dd HH:mm:ss" text, null for text that does not parse,
 * day comparison that ignores the time, month lengths, remaining time clamped at zero, and
 * SHA256.getSHA256 as lowercase hex.
 */
package com.syvavel.phone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvavel.taskGuide.utils.SHA256;

import org.junit.Test;

import java.util.Date;

public class DateUtilTest {

    @Test
    public void serverDatesRoundTripAndEmptyPatternMeansTheDefault() {
        Date date = DateUtil.parseDatetime("2026-03-04 05:06:07");
        assertEquals("2026-03-04 05:06:07", DateUtil.formatDatetime(date));
        assertEquals(date, DateUtil.str2Date("2026-03-04 05:06:07", ""));
        assertEquals("03.04", DateUtil.date2Str(date, "MM.dd"));
        assertNull(DateUtil.str2Date("not a date"));
    }

    @Test
    public void sameDayIgnoresTheTimeOfDay() {
        assertTrue(DateUtil.sameDay(DateUtil.str2Date("2026-03-04 00:00:01"), DateUtil.str2Date("2026-03-04 23:59:59")));
        assertFalse(DateUtil.sameDay(DateUtil.str2Date("2026-03-04 23:59:59"), DateUtil.str2Date("2026-03-05 00:00:00")));
    }

    @Test
    public void monthLengthsFollowTheCalendar() {
        // 2024 is a leap year, and the month parses with or without a leading zero.
        assertEquals(29, DateUtil.calDaysInMonth("2024", "02"));
        assertEquals(28, DateUtil.calDaysInMonth("2026", "2"));
        assertEquals(31, DateUtil.calDaysInMonth("2026", "12"));
    }

    @Test
    public void remainingTimeShowsHoursMinutesSeconds() {
        // 3661000 ms is 1 h 1 min 1 s; a negative span gives zeros.
        assertEquals("01:01:01", DateUtil.betweenHM(3661_000));
        assertEquals("00:00:00", DateUtil.betweenHM(-5));
    }

    @Test
    public void rewardSignatureIsTheHexSha256() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", SHA256.getSHA256("abc"));
    }
}
