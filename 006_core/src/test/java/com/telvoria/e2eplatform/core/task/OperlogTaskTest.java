/*
 * Checks that the OperlogPreTask and OperlogPostTask threads each post their operation log to the
 * server reached through StandIn, by querying logs for a fresh action URL and expecting exactly
 * these two, in order.
 */
package com.telvoria.e2eplatform.core.task;

import static org.junit.Assert.assertEquals;

import com.telvoria.e2eplatform.common.dto.OperlogDTO;
import com.telvoria.e2eplatform.common.sdk.OperLogSDK;
import com.telvoria.e2eplatform.core.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class OperlogTaskTest {

    private static OperlogDTO log(String actionUrl, String status) {
        OperlogDTO log = new OperlogDTO();
        log.setActionUrl(actionUrl);
        log.setStatus(status);
        return log;
    }

    @Test
    public void preAndPostTasksPostTheirLogs() throws InterruptedException {
        OperLogSDK sdk = OperLogSDK.getInstance(StandIn.host(), StandIn.port(), "commonsvr");
        // A random action URL keeps logs from other runs out of the query.
        String actionUrl = "/orders/" + UUID.randomUUID();

        Thread pre = new OperlogPreTask(log(actionUrl, "0"), "t");
        pre.start();
        // Joining each thread before the next starts fixes the order the logs are posted in, which
        // the index checks below rely on.
        pre.join();
        Thread post = new OperlogPostTask(log(actionUrl, "1"), "t");
        post.start();
        post.join();

        List<OperlogDTO> logs = sdk.queryOperlog(log(actionUrl, null), null, "t").getResult();
        assertEquals(2, logs.size());
        assertEquals("0", logs.get(0).getStatus());
        assertEquals("1", logs.get(1).getStatus());
    }
}
