/*
 * Integration tests for RepositoryItemLocalSDK against the server StandIn.get() gives. Item
 * objects are created without ids, renamed by itemId, fetched and filtered by a random status. An
 * unknown id read through getItem must not get "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class RepositoryItemLocalSDKTest {

    private static final RepositoryItemLocalSDK SDK = RepositoryItemLocalSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static RepositoryItemObjectDTO object(String name, String status) {
        RepositoryItemObjectDTO object = new RepositoryItemObjectDTO();
        object.setName(name);
        object.setStatus(status);
        return object;
    }

    @Test
    public void createdAndModifiedObjectsComeBackFromQueries() {
        String status = "status-" + UUID.randomUUID();
        RepositoryItemObjectDTO first = SDK.createItemObject(object("pump", status), null, "t").getResult();
        RepositoryItemObjectDTO second = SDK.createItemObject(object("valve", status), null, "t").getResult();
        assertEquals("pump", first.getName());

        // modifyItemObject takes the itemId apart from the DTO, so the change object carries only
        // the new name, and its result must already show that name.
        assertEquals("motor", SDK.modifyItemObject(first.getItemId(), object("motor", null), null, "t").getResult().getName());
        RepositoryItemObjectDTO got = SDK.getItemObject(first.getItemId(), "t").getResult();
        assertEquals("motor", got.getName());
        // The status is not in the change, yet the get still expects it, so unset fields must be
        // kept.
        assertEquals(status, got.getStatus());

        List<RepositoryItemObjectDTO> listed = SDK.queryItemObject(object(null, status), null, null, "t").getResult();
        // Exactly the two objects with this status come back, in creation order.
        assertEquals(2, listed.size());
        assertEquals(first.getItemId(), listed.get(0).getItemId());
        assertEquals(second.getItemId(), listed.get(1).getItemId());
    }

    @Test
    public void unknownItemIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getItem("no-such-item", "t").getStatus());
    }
}
