/*
 * Generates verification codes for a fresh number. The test checks that the latest code verifies,
 * that a query by object id lists both generated codes, and that a different code is refused.
 */
package com.telvoria.e2eplatform.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.common.dto.VerifyCodeDTO;

import java.util.List;

import org.junit.Test;

public class VerifyCodeSDKTest {

    private static final String TOKEN = "t";

    private static VerifyCodeSDK sdk() {
        return VerifyCodeSDK.getInstance(StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "commonsvr");
    }

    /**
     * Builds "139" plus the last eight digits of System.nanoTime(), zero-padded. For example, a
     * nanoTime of 5000012345 leaves 12345 and gives "13900012345".
     */
    private static String phone() {
        return "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
    }

    @Test
    public void generatedCodesVerifyAndComeBackFromQuery() {
        String phone = phone();
        // The first code is discarded. The query below must still hold both codes, with the kept
        // one second.
        sdk().generate("login", phone, TOKEN);
        String code = sdk().generate("login", phone, TOKEN).getResult().getCode();

        VerifyCodeDTO verified = sdk().verify("login", phone, code, TOKEN).getResult();
        assertEquals(phone, verified.getObjId());

        VerifyCodeDTO query = new VerifyCodeDTO();
        query.setObjId(phone);
        List<VerifyCodeDTO> codes = sdk().queryVerifyCode(query, null, null, TOKEN).getResult();
        assertEquals(2, codes.size());
        assertEquals("login", codes.get(0).getCodeType());
        assertEquals(code, codes.get(1).getCode());
    }

    @Test
    public void wrongCodeIsRefused() {
        String phone = phone();
        String code = sdk().generate("login", phone, TOKEN).getResult().getCode();
        // Picks a six-digit string that cannot equal the issued code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals("10000", sdk().verify("login", phone, wrong, TOKEN).getStatus());
    }
}
