/*
 * Integration tests for CustomerGroupSDK on the server StandIn.get() gives. Groups are created
 * without ids, renamed by id, fetched and filtered by type, and an unknown id must not get the
 * success status "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.people.CustomerGroupDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class CustomerGroupSDKTest {

    private static final CustomerGroupSDK SDK = CustomerGroupSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static CustomerGroupDTO cgroup(String id, String name, String type) {
        CustomerGroupDTO cgroup = new CustomerGroupDTO();
        cgroup.setCgroupId(id);
        cgroup.setCgroupName(name);
        cgroup.setCgroupType(type);
        return cgroup;
    }

    @Test
    public void createdAndModifiedGroupsComeBackFromQueries() {
        String type = "type-" + UUID.randomUUID();
        // The id is left null and taken from the create result, and the later calls key on it.
        CustomerGroupDTO first = SDK.createCgroup(cgroup(null, "east", type), "t").getResult();
        SDK.createCgroup(cgroup(null, "west", type), "t");
        assertEquals("east", first.getCgroupName());

        // The type is null in the change, yet the get below still expects the original type, so
        // modifyCgroup must keep unset fields.
        assertEquals("north", SDK.modifyCgroup(cgroup(first.getCgroupId(), "north", null), "t").getResult().getCgroupName());
        CustomerGroupDTO got = SDK.getCustomerGroup(first.getCgroupId(), "t").getResult();
        assertEquals("north", got.getCgroupName());
        assertEquals(type, got.getCgroupType());

        List<CustomerGroupDTO> listed = SDK.queryCgroup(cgroup(null, null, type), null, null, "t").getResult();
        // Exactly two groups share the random type; they are listed in creation order, with west
        // second.
        assertEquals(2, listed.size());
        assertEquals(first.getCgroupId(), listed.get(0).getCgroupId());
        assertEquals("west", listed.get(1).getCgroupName());
    }

    @Test
    public void unknownGroupIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getCustomerGroup("no-such-cgroup", "t").getStatus());
    }
}
