/*
 * Pushes app data through DataSyncSDK.syncData to the tcsvr service on the StubServer. It then
 * polls /tcsvr/thingblock until a record with the same random note appears. The status of the sync
 * call is checked first. The test then retries every 100 ms and fails only after a ten-second
 * deadline.
 */
package com.telvoria.e2eplatform.registerbind.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

public class DataSyncSDKTest {

    @Test
    public void pushedDataReachesTcsvr() throws InterruptedException {
        String host = StandIn.get().getHost();
        String port = String.valueOf(StandIn.get().getHttpPort());
        ConnectionInfoDTO tokenInfo = new ConnectionInfoDTO();
        tokenInfo.setAccountId("acc-sync");
        // A random note makes sure the record found by polling comes from this run and not from
        // earlier data on the shared server.
        String note = UUID.randomUUID().toString();

        ResponseData answer = DataSyncSDK.getInstance(host, port, "tcsvr")
                .syncData(tokenInfo, new ThingblockDTO(), Collections.singletonMap("note", note), null, null, "t");
        assertEquals("10000", answer.getStatus());

        String url = "http://" + host + ":" + port + "/tcsvr/thingblock";
        // The data is not assumed to be stored when syncData returns, so the reads repeat until
        // this deadline.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            ResponseData<List<Map<String, Object>>> stored = SDKUtil.httpGet(url,
                    Collections.singletonMap("note", note), new TypeReference<ResponseData<List<Map<String, Object>>>>() { });
            // Any record whose note equals ours ends the test successfully; every other record is
            // skipped.
            for (Map<String, Object> record : stored.getResult()) {
                if (note.equals(record.get("note"))) {
                    return;
                }
            }
            // The short pause spaces out the reads, so about a hundred attempts fit within the
            // deadline.
            Thread.sleep(100);
        }
        fail("the pushed appData did not reach /tcsvr within 10 s");
    }
}
