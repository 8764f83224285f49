/*
 * Integration tests for OrganSDK against the server StandIn.get() gives. Organs are created, one
 * is renamed by id and read back, and an unfiltered list must contain the current names. A name
 * filter must narrow the list to one, and an unknown id must not get "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

public class OrganSDKTest {

    private static final OrganSDK SDK = OrganSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static OrganDTO organ(String id, String name) {
        OrganDTO organ = new OrganDTO();
        organ.setOrganId(id);
        organ.setOrganName(name);
        return organ;
    }

    @Test
    public void createdAndModifiedOrgansComeBackFromQueries() {
        String name = "organ-" + UUID.randomUUID();
        // The result of createOrgan is untyped, so it is cast to a Map and the new id is read from
        // its organId key.
        Map<?, ?> created = (Map<?, ?>) SDK.createOrgan(organ(null, name + "-a"), "t").getResult();
        assertEquals("10000", SDK.createOrgan(organ(null, name + "-b"), "t").getStatus());
        String id = (String) created.get("organId");

        assertEquals("10000", SDK.modifyOrgan(organ(id, name + "-c"), "t").getStatus());
        assertEquals(name + "-c", SDK.getOrgan(id, "t").getResult().getOrganName());

        List<String> names = new ArrayList<>();
        // With no filter other organs come back too, so only containment is checked. The -a organ
        // is not expected because it was renamed to -c.
        for (OrganDTO listed : SDK.queryOrgans(null, null, "t").getResult()) {
            names.add(listed.getOrganName());
        }
        assertTrue(names.toString(), names.contains(name + "-b") && names.contains(name + "-c"));
    }

    @Test
    public void queryOrgansSendsTheFilter() {
        String name = "organ-" + UUID.randomUUID();
        SDK.createOrgan(organ(null, name + "-a"), "t");
        SDK.createOrgan(organ(null, name + "-b"), "t");
        // A single hit shows that the name in the filter organ reached the server.
        List<OrganDTO> listed = SDK.queryOrgans(organ(null, name + "-b"), null, "t").getResult();
        assertEquals(1, listed.size());
        assertEquals(name + "-b", listed.get(0).getOrganName());
    }

    @Test
    public void unknownOrganIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getOrgan("no-such-organ", "t").getStatus());
    }
}
