/*
 * Runs ContentObjectSDK against the StubServer from StandIn.get(). Contents are stored with a
 * direct HTTP POST to /rbsvr/contents and then read back through queryContent and getContent. Each
 * test uses a random object type, so records left on the shared server by other tests do not
 * change its counts.
 */
package com.telvoria.e2eplatform.registerbind.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class ContentObjectSDKTest {

    /**
     * Host and port are read once per class from the JVM-wide server, which starts on free ports
     * on first use.
     */
    private static final String HOST = StandIn.get().getHost();
    private static final String PORT = String.valueOf(StandIn.get().getHttpPort());

    private static ContentObjectSDK sdk() {
        return ContentObjectSDK.getInstance(HOST, PORT, "rbsvr");
    }

    /** The SDK only reads contents, so they are put into the stand-in's record store directly. */
    private static BindElementDTO content(String objType, String objName) {
        BindElementDTO content = new BindElementDTO();
        content.setObjType(objType);
        content.setObjId(UUID.randomUUID().toString());
        content.setObjName(objName);
        // The response is read as a plain Object and not checked. The returned DTO keeps its
        // random objId so the tests can match it later.
        SDKUtil.httpPost("http://" + HOST + ":" + PORT + "/rbsvr/contents", content, null, null,
                new TypeReference<Object>() { });
        return content;
    }

    @Test
    public void storedContentsComeBackFromQueries() {
        String objType = "type-" + UUID.randomUUID();
        BindElementDTO first = content(objType, "first");
        content(objType, "second");

        BindElementDTO query = new BindElementDTO();
        query.setObjType(objType);
        List<BindElementDTO> contents = sdk().queryContent(query, null, null, "t").getResult();
        // Both contents are expected back in insertion order: first, then second.
        assertEquals(2, contents.size());
        assertEquals(first.getObjId(), contents.get(0).getObjId());
        assertEquals("second", contents.get(1).getObjName());

        BindElementDTO got = sdk().getContent(objType, first.getObjId(), "t").getResult();
        assertEquals("first", got.getObjName());
        assertEquals(objType, got.getObjType());
    }

    @Test
    public void unknownContentIsNotFound() {
        // A missing id must give a status other than "10000" rather than throwing.
        assertNotEquals("10000", sdk().getContent("type-x", "no-such-id", "t").getStatus());
    }
}
