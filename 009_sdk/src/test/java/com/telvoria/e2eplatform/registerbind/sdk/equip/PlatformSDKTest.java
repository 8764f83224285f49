/*
 * Integration tests for PlatformSDK's two read calls. Each test first writes platforms with a raw
 * JSON POST to rbsvr/platforms/create on the server StandIn.get() gives. It then expects
 * getPlatform to find one by id and queryPlatform to filter by platformLevel, both returning typed
 * PlatformDTO objects, and an unknown id must not get the success status "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.PlatformDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class PlatformSDKTest {

    private static final String HOST = StandIn.get().getHost();
    private static final String PORT = String.valueOf(StandIn.get().getHttpPort());
    private static final PlatformSDK SDK = PlatformSDK.getInstance(HOST, PORT, "rbsvr");

    /** PlatformSDK only reads: the platforms are put on the stand-in directly. */
    private static void platform(String id, String name, String level) {
        PlatformDTO platform = new PlatformDTO();
        platform.setPlatformId(id);
        platform.setName(name);
        platform.setPlatformLevel(level);
        // The raw ResponseData type leaves result untyped, which is enough because only the status
        // is checked.
        ResponseData<?> saved = SDKUtil.httpPost("http://" + HOST + ":" + PORT + "/rbsvr/platforms/create?token=t",
                platform, null, null, new TypeReference<ResponseData>() {});
        assertEquals("10000", saved.getStatus());
    }

    @Test
    public void platformsComeBackTypedFromQueries() {
        // The random level is both the id prefix and the only filter value, so the query can match
        // just the two platforms made here.
        String level = "level-" + UUID.randomUUID();
        platform(level + "-1", "province", level);
        platform(level + "-2", "city", level);

        assertEquals("province", SDK.getPlatform(level + "-1", "t").getResult().getName());
        PlatformDTO filter = new PlatformDTO();
        filter.setPlatformLevel(level);
        List<PlatformDTO> listed = SDK.queryPlatform(filter, null, null, "t").getResult();
        assertEquals(2, listed.size());
        // Index 1 is the second platform written, so the list is expected in insertion order.
        assertEquals(level + "-2", listed.get(1).getPlatformId());
        assertEquals("city", listed.get(1).getName());
    }

    @Test
    public void unknownPlatformIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getPlatform("no-such-platform", "t").getStatus());
    }
}
