/*
 * Checks the JSON key names of UclDTO and its parts, a write-then-read round trip, and which empty
 * values are omitted.
 */
package com.telvoria.e2eplatform.core.dto.ucl;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class UclDTOJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * The keys are exactly the getter-derived names, a mix of snake_case and camelCase. Set
     * equality means the two null constructor arguments produce no key at all. Reading the tree
     * back and writing it again must give the same tree, so every written key must also be
     * readable into UclDTO.
     */
    @Test
    public void wireNamesFollowTheGettersBothWays() throws Exception {
        ChainDTO chain = new ChainDTO();
        chain.setThingblockId("tb-0");
        SrcMsgDTO src = new SrcMsgDTO();
        src.setSrc_sn("sn-1");
        src.setSrc_sim_no("sim-1");
        src.setApp_adress("addr-1");
        src.setSrc_timestamp("20210304130506");
        DescMsgDTO desc = new DescMsgDTO();
        desc.setEvent_id("ev-1");
        desc.setThinkblock_id("tb-2");
        UclDTO ucl = new UclDTO("u-1", chain, null, src, new VerificationDTO("d5", "u5", "alg", "args"), desc, null);
        ucl.setThingblock_id("tb-1");
        ucl.setTcInstanceId("tc-1");

        JsonNode json = mapper.valueToTree(ucl);
        // Compared as sets, so the order of the keys does not matter.
        assertEquals(new HashSet<>(Arrays.asList("ucl_id", "chainDTO", "src_msg", "verificationDTO", "desc_msg",
                "thingblock_id", "tcInstanceId")), names(json));
        assertEquals("u-1", json.get("ucl_id").asText());
        assertEquals("tb-0", json.at("/chainDTO/thingblockId").asText());
        assertEquals(new HashSet<>(Arrays.asList("src_sn", "src_sim_no", "app_adress", "src_timestamp")),
                names(json.get("src_msg")));
        assertEquals("addr-1", json.at("/src_msg/app_adress").asText());
        assertEquals(mapper.readTree("{\"data_md5\":\"d5\",\"ucl_md5\":\"u5\",\"algorithm_id\":\"alg\","
                + "\"algorithm_args\":\"args\"}"), json.get("verificationDTO"));
        assertEquals(mapper.readTree("{\"event_id\":\"ev-1\",\"thinkblock_id\":\"tb-2\"}"), json.get("desc_msg"));

        UclDTO read = mapper.treeToValue(json, UclDTO.class);
        assertEquals("tb-2", read.getDesc_msg().getThinkblock_id());
        assertEquals("sim-1", read.getSrc_msg().getSrc_sim_no());
        assertEquals(json, mapper.valueToTree(read));
    }

    /**
     * The empty strings (ucl_id, timestamp, src_sn) and the empty KeyValueDTO list are dropped. A
     * ChainDTO with nothing set, and a SrcMsgDTO whose only value is empty, still appear as {},
     * because NON_EMPTY does not count an object without values as empty.
     */
    @Test
    public void emptyStringsAndListsAreLeftOutButAnUnsetPartStaysAnObject() throws Exception {
        SrcMsgDTO src = new SrcMsgDTO();
        src.setSrc_sn("");
        UclDTO ucl = new UclDTO("", new ChainDTO(), null, src, null, null, new ArrayList<KeyValueDTO>());
        ucl.setTimestamp("");
        ucl.setContentStr("body");

        assertEquals(mapper.readTree("{\"chainDTO\":{},\"src_msg\":{},\"contentStr\":\"body\"}"), mapper.valueToTree(ucl));
    }

    /**
     * Collects a node's top-level field names into a set, so the checks can ignore key order.
     */
    private static Set<String> names(JsonNode node) {
        Set<String> names = new HashSet<>();
        for (Iterator<String> it = node.fieldNames(); it.hasNext(); ) {
            names.add(it.next());
        }
        return names;
    }
}
