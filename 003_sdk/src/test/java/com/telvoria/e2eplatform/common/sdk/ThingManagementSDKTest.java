/*
 * Sends a frame string for a MAC made unique with System.nanoTime(), and expects both getPicture
 * and getVideo to return that same string. getPicture on a MAC that never sent data must be
 * refused.
 */
package com.telvoria.e2eplatform.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ThingManagementSDKTest {

    private static ThingManagementSDK sdk() {
        return ThingManagementSDK.getInstance(StandIn.get().getHost(), StandIn.get().getThingPort(), null);
    }

    @Test
    public void sentDataComesBackAsPictureAndVideo() {
        String mac = "AA:BB:" + System.nanoTime();
        assertEquals("10000", sdk().sendData(mac, "frame-1", null).getStatus());
        assertEquals("frame-1", sdk().getPicture(mac, null).getResult());
        assertEquals("frame-1", sdk().getVideo(mac, null).getResult());
    }

    @Test
    public void unknownMacIsRefused() {
        assertNotEquals("10000", sdk().getPicture("no-such-mac", null).getStatus());
    }
}
