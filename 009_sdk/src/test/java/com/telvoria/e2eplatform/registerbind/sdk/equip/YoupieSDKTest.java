/*
 * Integration tests for YoupieSDK's read calls. Youpies are first written with a raw JSON POST to
 * rbsvr/youpies/create on the server StandIn.get() gives. getYoupie must then find one by serial,
 * queryEquipBindByYoupie must list them filtered by model code as typed DTOs, and an unknown
 * serial must not get "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class YoupieSDKTest {

    private static final String HOST = StandIn.get().getHost();
    private static final String PORT = String.valueOf(StandIn.get().getHttpPort());
    private static final YoupieSDK SDK = YoupieSDK.getInstance(HOST, PORT, "rbsvr");

    /** YoupieSDK only reads: the youpies are put on the stand-in directly. */
    private static void youpie(String sn, String name, String modelCode) {
        YoupieDTO youpie = new YoupieDTO();
        youpie.setEquipSn(sn);
        youpie.setEquipName(name);
        youpie.setModelCode(modelCode);
        ResponseData<?> saved = SDKUtil.httpPost("http://" + HOST + ":" + PORT + "/rbsvr/youpies/create?token=t",
                youpie, null, null, new TypeReference<ResponseData>() {});
        assertEquals("10000", saved.getStatus());
    }

    @Test
    public void youpiesComeBackTypedFromQueries() {
        // The random model code keeps the filter from matching youpies of other tests or runs.
        String model = "model-" + UUID.randomUUID();
        youpie(model + "-1", "hall", model);
        youpie(model + "-2", "gate", model);

        assertEquals("hall", SDK.getYoupie(model + "-1", "t").getResult().getEquipName());
        EquipDTO filter = new EquipDTO();
        filter.setModelCode(model);
        // Although the first argument names youpie -1, both youpies are expected back: only the
        // model-code filter narrows the list, and index 1 is the later one, gate.
        List<EquipDTO> listed = SDK.queryEquipBindByYoupie(model + "-1", null, filter, null, null, "t").getResult();
        assertEquals(2, listed.size());
        assertEquals("gate", listed.get(1).getEquipName());
    }

    @Test
    public void unknownYoupieIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getYoupie("no-such-youpie", "t").getStatus());
    }
}
