/*
 * Checks the time client in three ways. Setting the clock one hour ahead must shift later getTime
 * readings by that hour, within five seconds. The zone list must group names by region.
 * SetAutoSync and setNTPServer must accept filled requests, and SetAutoSync and setTime must
 * refuse empty ones.
 */
package com.telvoria.e2eplatform.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.common.dto.TimeDTO;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;

public class TimeManagementSDKTest {

    private static TimeManagementSDK sdk() {
        return TimeManagementSDK.getInstance(StandIn.get().getHost(), StandIn.get().getTimePort(), null);
    }

    /**
     * Joins date and time with "T" and parses the result as an ISO local date-time. The server
     * must therefore send the date as yyyy-MM-dd and the time as HH:mm or HH:mm:ss, or parse
     * throws.
     */
    private static LocalDateTime at(TimeDTO time) {
        return LocalDateTime.parse(time.getDate() + "T" + time.getTime());
    }

    @Test
    public void getTimeMovesBySetTimeOffset() {
        TimeDTO now = sdk().getTime(null).getResult();
        LocalDateTime target = at(now).plusHours(1);
        TimeDTO set = new TimeDTO();
        set.setDate(target.toLocalDate().toString());
        set.setTime(target.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        // Keeping the reported zone means the only change requested is the one-hour step.
        set.setTimeZone(now.getTimeZone());
        assertEquals("10000", sdk().setTime(set, null).getStatus());

        TimeDTO moved = sdk().getTime(null).getResult();
        assertEquals(now.getTimeZone(), moved.getTimeZone());
        long seconds = Duration.between(at(now), at(moved)).getSeconds();
        // Allows five seconds for the time spent between calls: a move of 3603 seconds passes and
        // 3606 fails.
        assertTrue("moved by " + seconds + "s", Math.abs(seconds - 3600) <= 5);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void getTimezonesListsZonesByRegion() {
        // The cast is unchecked because the region map hands back untyped values.
        List<String> asia = (List<String>) sdk().getTimeZones(null).getResult().getTimeZones().get("Asia");
        assertTrue(asia.contains("Asia/Shanghai"));
    }

    @Test
    public void autoSyncIsSetAndIncompleteRequestsAreRefused() {
        TimeDTO sync = new TimeDTO();
        sync.setAutoSync("1");
        sync.setMethod("NTP");
        sync.setInterval("3600");
        assertEquals("10000", sdk().SetAutoSync(sync, null).getStatus());

        assertNotEquals("10000", sdk().SetAutoSync(new TimeDTO(), null).getStatus());
        assertNotEquals("10000", sdk().setTime(new TimeDTO(), null).getStatus());
    }

    @Test
    public void ntpServerIsSentAsTheServerAddress() {
        TimeDTO ntp = new TimeDTO();
        ntp.setNtpServer("127.0.0.1");
        assertEquals("10000", sdk().setNTPServer(ntp, null).getStatus());
    }
}
