/*
 * Exercises the position client on its own port, with a null third argument and null tokens.
 * Building info written by resetBuildingInfo must come back from getBuildingAll and
 * getPositionAll. After a position update, getPosition must agree with getPositionAll, and setENV
 * must accept an environment with a method and refuse an empty one.
 */
package com.telvoria.e2eplatform.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class PositionManagementSDKTest {

    private static PositionManagementSDK sdk() {
        return PositionManagementSDK.getInstance(StandIn.get().getHost(), StandIn.get().getPositionPort(), null);
    }

    @Test
    public void resetBuildingInfoComesBackFromQueries() {
        PositionDTO building = new PositionDTO();
        building.setInfo("B-tower");
        building.setFloor("7");
        // A room built from System.nanoTime() makes this write distinguishable from whatever an
        // earlier call left on the shared server.
        building.setRoom("R-" + System.nanoTime());
        building.setPositionDesc("desk");
        building.setMapX("11");
        building.setMapY("22");
        assertEquals("10000", sdk().resetBuildingInfo(building, null).getStatus());

        PositionDTO got = sdk().getBuildingAll(null).getResult();
        assertEquals("B-tower", got.getInfo());
        assertEquals("7", got.getFloor());
        assertEquals(building.getRoom(), got.getRoom());
        assertEquals("desk", got.getPositionDesc());
        assertEquals("22", got.getMapY());
        assertEquals(building.getRoom(), sdk().getPositionAll(null).getResult().getRoom());
    }

    @Test
    public void updatedPositionComesBackFromGetPosition() {
        // The update is sent with no data. The test then only checks that both reads report the
        // same longitude and latitude and that a deviation is present.
        assertEquals("10000", sdk().updatePostion(null).getStatus());
        PositionDTO all = sdk().getPositionAll(null).getResult();
        PositionDTO position = sdk().getPosition(null).getResult();
        assertNotNull(all.getLongitude());
        assertEquals(all.getLongitude(), position.getLongitude());
        assertEquals(all.getLatitude(), position.getLatitude());
        assertNotNull(position.getDeviation());
    }

    @Test
    public void setEnvWithoutMethodIsRefused() {
        PositionDTO env = new PositionDTO();
        env.setMethod("WIFI");
        assertEquals("10000", sdk().setENV(env, null).getStatus());
        assertNotEquals("10000", sdk().setENV(new PositionDTO(), null).getStatus());
    }
}
