/*
 * Integration tests for RepositoryItemSDK's read calls. Objects with caller-chosen itemIds are
 * written by a raw JSON POST to rbsvr/repositoryitems/objs/create on the server StandIn.get()
 * gives. getItemObject must then find one by id and queryItemObject must filter by status, as
 * typed DTOs, and an unknown id must not get "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class RepositoryItemSDKTest {

    private static final String HOST = StandIn.get().getHost();
    private static final String PORT = String.valueOf(StandIn.get().getHttpPort());
    private static final RepositoryItemSDK SDK = RepositoryItemSDK.getInstance(HOST, PORT, "rbsvr");

    /** RepositoryItemSDK only reads: the objects are put on the stand-in directly. */
    private static void object(String itemId, String name, String status) {
        RepositoryItemObjectDTO object = new RepositoryItemObjectDTO();
        // The itemId is set by the caller, built from the random status as status + "-1" and
        // status + "-2", so the get and the ordering check can name them.
        object.setItemId(itemId);
        object.setName(name);
        object.setStatus(status);
        // Only the status of the raw, untyped ResponseData is checked.
        ResponseData<?> saved = SDKUtil.httpPost("http://" + HOST + ":" + PORT + "/rbsvr/repositoryitems/objs/create?token=t",
                object, null, null, new TypeReference<ResponseData>() {});
        assertEquals("10000", saved.getStatus());
    }

    @Test
    public void objectsComeBackTypedFromQueries() {
        String status = "status-" + UUID.randomUUID();
        object(status + "-1", "pump", status);
        object(status + "-2", "valve", status);

        assertEquals("pump", SDK.getItemObject(status + "-1", "t").getResult().getName());
        RepositoryItemObjectDTO filter = new RepositoryItemObjectDTO();
        filter.setStatus(status);
        List<RepositoryItemObjectDTO> listed = SDK.queryItemObject(filter, null, null, "t").getResult();
        assertEquals(2, listed.size());
        // Index 1 is the second object written, so the list is expected in insertion order.
        assertEquals(status + "-2", listed.get(1).getItemId());
        assertEquals("valve", listed.get(1).getName());
    }

    @Test
    public void unknownObjectIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getItemObject("no-such-object", "t").getStatus());
    }
}
