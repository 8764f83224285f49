/*
 * Sends one notice through the four-argument send and another through sendBatch. A query on the
 * same receiver type must then return both, in sending order, and a null notice must be refused. A
 * random receiver type per run keeps notices from earlier runs on the shared server out of the
 * count of two.
 */
package com.telvoria.e2eplatform.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.common.dto.NoticeMsgDTO;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class NoticeMsgSDKTest {

    private static final String TOKEN = "t";

    private static NoticeMsgSDK sdk() {
        return NoticeMsgSDK.getInstance(StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "commonsvr");
    }

    @Test
    public void sentNoticesComeBackFromQuery() {
        String receiverType = UUID.randomUUID().toString();
        assertEquals("10000", sdk().send(receiverType, "acc-1", "hello", TOKEN).getStatus());
        NoticeMsgDTO batched = new NoticeMsgDTO();
        batched.setReceiverType(receiverType);
        batched.setReceiverId("acc-2");
        batched.setMsgContent("bye");
        // The batch holds a single DTO filled field by field with the same three kinds of values
        // the direct send took as arguments.
        assertEquals("10000", sdk().sendBatch(Collections.singletonList(batched), TOKEN).getStatus());

        NoticeMsgDTO query = new NoticeMsgDTO();
        query.setReceiverType(receiverType);
        List<NoticeMsgDTO> notices = sdk().queryNoticeMsg(query, null, null, TOKEN).getResult();
        assertEquals(2, notices.size());
        assertEquals("acc-1", notices.get(0).getReceiverId());
        assertEquals("hello", notices.get(0).getMsgContent());
        assertEquals("acc-2", notices.get(1).getReceiverId());
        assertEquals("bye", notices.get(1).getMsgContent());
    }

    @Test
    public void sendWithoutNoticeIsRefused() {
        // The cast selects the send overload that takes a NoticeMsgDTO.
        assertNotEquals("10000", sdk().send((NoticeMsgDTO) null, TOKEN).getStatus());
    }
}
