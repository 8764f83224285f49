/*
 * Binds one app to an organ and one to an account through AppSDK on the StubServer, reading each
 * appId from the untyped map result. It then checks that getAppInfo returns the bound app's name,
 * and that queryAppOfOrgan returns typed AppDTO results that include both apps. An unknown app id
 * must give a status other than "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.bind.app.AccountAppBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.app.OrganAppBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

public class AppSDKTest {

    private static final AppSDK SDK = AppSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    @Test
    public void boundAppsComeBackTypedFromQueries() {
        // Both bindings share this random name, so getAppInfo can be matched against it.
        String name = "app-" + UUID.randomUUID();
        OrganAppBindInfoDTO toOrgan = new OrganAppBindInfoDTO();
        toOrgan.setOrgan(new OrganDTO());
        toOrgan.getOrgan().setOrganId("organ-1");
        toOrgan.setObjName(name);
        AccountAppBindInfoDTO toAccount = new AccountAppBindInfoDTO();
        toAccount.setObjName(name);
        // The bind results are untyped maps, so the appId is read by key and cast to String.
        String organBound = (String) ((Map<?, ?>) SDK.bindAppToOrgan(toOrgan, "t").getResult()).get("appId");
        String accountBound = (String) ((Map<?, ?>) SDK.bindAppToAccount(toAccount, "t").getResult()).get("appId");

        assertEquals(name, SDK.getAppInfo(organBound, "t").getResult().getObjName());
        List<String> ids = new ArrayList<>();
        for (AppDTO listed : SDK.queryAppOfOrgan("organ-1", "t").getResult()) {
            ids.add(listed.getAppId());
        }
        // The account-bound app is expected in the organ's list too; the message prints the listed
        // ids on failure.
        assertTrue(ids.toString(), ids.contains(organBound) && ids.contains(accountBound));
    }

    @Test
    public void unknownAppIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getAppInfo("no-such-app", "t").getStatus());
    }
}
