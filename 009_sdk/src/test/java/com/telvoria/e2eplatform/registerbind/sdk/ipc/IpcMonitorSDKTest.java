/*
 * Integration tests for IpcMonitorSDK, whose setting and queryIpcOfIServer calls are static. The
 * class-level setup calls getInstance with the host and port StandIn.get() gives. The tests then
 * store two IPC settings, read them back singly by serial and as a list, and check that an unknown
 * serial does not get "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

public class IpcMonitorSDKTest {

    @BeforeClass
    public static void pointAtStandIn() {
        // The returned instance is dropped; the static calls below depend on this having run
        // first, which @BeforeClass ensures.
        IpcMonitorSDK.getInstance(StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");
    }

    private static PeripherDTO ipc(String sn, String deviceModel) {
        PeripherDTO ipc = new PeripherDTO();
        ipc.setEquipSn(sn);
        ipc.setDeviceModel(deviceModel);
        return ipc;
    }

    @Test
    public void settingsComeBackFromQueries() {
        String sn = "ipc-" + UUID.randomUUID();
        assertEquals("10000", IpcMonitorSDK.setting(ipc(sn + "-1", "dome"), "t").getStatus());
        assertEquals("10000", IpcMonitorSDK.setting(ipc(sn + "-2", "bullet"), "t").getStatus());

        assertEquals("dome", IpcMonitorSDK.queryIpcOfIServer(sn + "-1", "t").getResult().getDeviceModel());
        List<String> sns = new ArrayList<>();
        // The two-null overload lists IPCs of other tests as well, so only containment is checked.
        for (PeripherDTO listed : IpcMonitorSDK.queryIpcOfIServer(null, null, "t").getResult()) {
            sns.add(listed.getEquipSn());
        }
        assertTrue(sns.toString(), sns.contains(sn + "-1") && sns.contains(sn + "-2"));
    }

    @Test
    public void unknownIpcIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", IpcMonitorSDK.queryIpcOfIServer("no-such-ipc", "t").getStatus());
    }
}
