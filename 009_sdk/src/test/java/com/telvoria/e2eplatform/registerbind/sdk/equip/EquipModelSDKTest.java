/*
 * Creates two equip models with the same random code and lists them with queryEquipModel. It then
 * changes the first model's status with modifyEquipModel and reads it back. Finally it creates a
 * model version and fetches it by the id taken from the create result. An unknown model id must
 * give a status other than "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.equip.EquipModelDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelVerDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

public class EquipModelSDKTest {

    private static final EquipModelSDK SDK = EquipModelSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static EquipModelDTO model(String id, String code, String status) {
        EquipModelDTO model = new EquipModelDTO();
        model.setModelId(id);
        model.setModelCode(code);
        model.setModelStatus(status);
        return model;
    }

    @Test
    public void createdModelsAndVersionsComeBackFromQueries() {
        String code = "code-" + UUID.randomUUID();
        assertEquals("10000", SDK.createEquipModel(model(null, code, "0"), "t").getStatus());
        // Creating the same code twice must succeed both times, giving two models with separate
        // ids.
        assertEquals("10000", SDK.createEquipModel(model(null, code, "0"), "t").getStatus());

        List<EquipModelDTO> listed = SDK.queryEquipModel(model(null, code, null), null, "t").getResult();
        assertEquals(2, listed.size());
        String modelId = listed.get(0).getModelId();
        // Only the id and the status are set, and the read-back still has the code, so modify
        // keeps the fields it is not given.
        assertEquals("10000", SDK.modifyEquipModel(model(modelId, null, "1"), "t").getStatus());
        EquipModelDTO got = SDK.getEquipModel(modelId, "t").getResult();
        assertEquals(code, got.getModelCode());
        assertEquals("1", got.getModelStatus());

        EquipModelVerDTO ver = new EquipModelVerDTO();
        ver.setModelId(modelId);
        ver.setMversionCode("v1");
        // The create result is an untyped map; its "mversionId" entry is the id used to fetch the
        // version.
        Map<?, ?> created = (Map<?, ?>) SDK.createEquipModelVer(ver, "t").getResult();
        EquipModelVerDTO gotVer = SDK.getEquipModelVer((String) created.get("mversionId"), "t").getResult();
        assertEquals(modelId, gotVer.getModelId());
        assertEquals("v1", gotVer.getMversionCode());
    }

    @Test
    public void unknownModelIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getEquipModel("no-such-model", "t").getStatus());
    }
}
