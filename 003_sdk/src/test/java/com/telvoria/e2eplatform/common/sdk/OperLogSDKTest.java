/*
 * Records a pre-action log with status "0" and a post-action log with status "1" for the same
 * action URL. A query by that URL must then return both in that order, and a null log must be
 * refused.
 */
package com.telvoria.e2eplatform.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.common.dto.OperlogDTO;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class OperLogSDKTest {

    private static final String TOKEN = "t";

    private static OperLogSDK sdk() {
        return OperLogSDK.getInstance(StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "commonsvr");
    }

    /**
     * Builds a log holding only an action URL and a status. A null status is passed when the
     * object serves as a query.
     */
    private static OperlogDTO log(String actionUrl, String status) {
        OperlogDTO log = new OperlogDTO();
        log.setActionUrl(actionUrl);
        log.setStatus(status);
        return log;
    }

    @Test
    public void preAndPostActionLogsComeBackFromQuery() {
        // The random suffix makes the URL unique, so the count of two holds even when earlier runs
        // logged to the same server.
        String actionUrl = "/orders/" + UUID.randomUUID();
        assertEquals("10000", sdk().preaction(log(actionUrl, "0"), TOKEN).getStatus());
        assertEquals("10000", sdk().postaction(log(actionUrl, "1"), TOKEN).getStatus());

        List<OperlogDTO> logs = sdk().queryOperlog(log(actionUrl, null), null, TOKEN).getResult();
        assertEquals(2, logs.size());
        assertEquals("0", logs.get(0).getStatus());
        assertEquals("1", logs.get(1).getStatus());
        assertEquals(actionUrl, logs.get(1).getActionUrl());
    }

    @Test
    public void logWithoutContentIsRefused() {
        assertNotEquals("10000", sdk().preaction(null, TOKEN).getStatus());
    }
}
