/*
 * Registers two equips under a random model code with applyProduce. It then reads one by serial
 * number with getEquip and lists both with queryEquip, filtered by that model code. An unknown
 * serial must give a status other than "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class DeviceInfoSDKTest {

    private static final DeviceInfoSDK SDK = DeviceInfoSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    /**
     * Null arguments leave fields unset, so equip(null, null, model) serves as a filter on model
     * code alone.
     */
    private static EquipDTO equip(String sn, String name, String modelCode) {
        EquipDTO equip = new EquipDTO();
        equip.setEquipSn(sn);
        equip.setEquipName(name);
        equip.setModelCode(modelCode);
        return equip;
    }

    @Test
    public void producedEquipsComeBackFromQueries() {
        String model = "model-" + UUID.randomUUID();
        assertEquals("10000", SDK.applyProduce(
                Arrays.asList(equip(model + "-1", "camera", model), equip(model + "-2", "door", model)), "t").getStatus());

        assertEquals("camera", SDK.getEquip(model + "-1", "t").getResult().getEquipName());
        List<EquipDTO> listed = SDK.queryEquip(equip(null, null, model), null, "t").getResult();
        // The random model code limits the list to this test's two equips.
        assertEquals(2, listed.size());
        // The list is expected in produce order, so index 1 is the second equip.
        assertEquals(model + "-2", listed.get(1).getEquipSn());
        assertEquals("door", listed.get(1).getEquipName());
    }

    @Test
    public void unknownEquipIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getEquip("no-such-equip", "t").getStatus());
    }
}
