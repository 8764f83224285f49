/*
 * Stores two iservers under a random model code by direct HTTP POST. It then checks that
 * IServerSDK's getIServer by serial and queryIServer by model code return typed IServerDTO results
 * with the right customer ids, in the order stored. An unknown serial must give a status other
 * than "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class IServerSDKTest {

    private static final String HOST = StandIn.get().getHost();
    private static final String PORT = String.valueOf(StandIn.get().getHttpPort());
    private static final IServerSDK SDK = IServerSDK.getInstance(HOST, PORT, "rbsvr");

    /** IServerSDK only reads: the iservers are put on the stand-in directly. */
    private static IServerDTO iserver(String sn, String modelCode, String customerId) {
        IServerDTO iserver = new IServerDTO();
        iserver.setEquipSn(sn);
        iserver.setModelCode(modelCode);
        iserver.setCustomerId(customerId);
        // The store is asserted here so that a failed setup stops the test at its cause, not at a
        // later missing result.
        ResponseData<?> saved = SDKUtil.httpPost("http://" + HOST + ":" + PORT + "/rbsvr/iservers/create?token=t",
                iserver, null, null, new TypeReference<ResponseData>() {});
        assertEquals("10000", saved.getStatus());
        return iserver;
    }

    @Test
    public void iserversComeBackTypedFromQueries() {
        String model = "model-" + UUID.randomUUID();
        // Distinct customer ids let the test confirm which stored iserver each lookup returned.
        iserver(model + "-1", model, "customer-1");
        iserver(model + "-2", model, "customer-2");

        assertEquals("customer-1", SDK.getIServer(model + "-1", null, "t").getResult().getCustomerId());
        IServerDTO filter = new IServerDTO();
        filter.setModelCode(model);
        // The filter sets only modelCode, so the random code limits the results to this test's two
        // iservers.
        List<IServerDTO> listed = SDK.queryIServer(filter, null, "t").getResult();
        assertEquals(2, listed.size());
        // Results are expected in storage order, so index 1 is the second iserver.
        assertEquals(model + "-2", listed.get(1).getEquipSn());
        assertEquals("customer-2", listed.get(1).getCustomerId());
    }

    @Test
    public void unknownIServerIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getIServer("no-such-iserver", null, "t").getStatus());
    }
}
