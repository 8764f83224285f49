/*
 * Integration tests for PeripherSDK, where modifyPeripher both adds peripherals and overwrites
 * them by serial. getPeripher and queryPeripher then read them back from the server StandIn.get()
 * points at, and an unknown serial must not get the success status "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class PeripherSDKTest {

    private static final PeripherSDK SDK = PeripherSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static PeripherDTO peripher(String sn, String modelCode, String deviceModel) {
        PeripherDTO peripher = new PeripherDTO();
        peripher.setEquipSn(sn);
        peripher.setModelCode(modelCode);
        peripher.setDeviceModel(deviceModel);
        return peripher;
    }

    @Test
    public void modifiedPeriphersComeBackFromQueries() {
        String model = "model-" + UUID.randomUUID();
        assertEquals("10000", SDK.modifyPeripher(peripher(model + "-1", model, "printer"), "t").getStatus());
        assertEquals("10000", SDK.modifyPeripher(peripher(model + "-2", model, "scanner"), "t").getStatus());
        // Serial -1 is sent again with a null model code. The model-code query below still expects
        // two records, so a null field must leave the stored value in place while deviceModel
        // changes to plotter.
        assertEquals("10000", SDK.modifyPeripher(peripher(model + "-1", null, "plotter"), "t").getStatus());

        assertEquals("plotter", SDK.getPeripher(model + "-1", "t").getResult().getDeviceModel());
        List<PeripherDTO> listed = SDK.queryPeripher(peripher(null, model, null), null, null, "t").getResult();
        // Index 1 holding serial -2 means results are expected in the order the records were first
        // saved.
        assertEquals(2, listed.size());
        assertEquals(model + "-2", listed.get(1).getEquipSn());
        assertEquals("scanner", listed.get(1).getDeviceModel());
    }

    @Test
    public void unknownPeripherIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getPeripher("no-such-peripher", "t").getStatus());
    }
}
