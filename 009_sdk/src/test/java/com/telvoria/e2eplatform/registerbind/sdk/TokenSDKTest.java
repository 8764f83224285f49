/*
 * Exercises TokenSDK against the StubServer. An account is registered through AccountSDK. A
 * ContextSDK handshake then yields a token, and login with that token and the account's
 * credentials returns a signed-in token. The signed-in token is used for heartbeat, chooseOrgan,
 * verifyToken and getToken, and verification must show the organ chosen earlier. Random account
 * names keep the tests independent on the shared server.
 */
package com.telvoria.e2eplatform.registerbind.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.registerbind.sdk.context.ContextSDK;
import com.telvoria.e2eplatform.registerbind.sdk.people.AccountSDK;

import java.util.UUID;

import org.junit.Test;

public class TokenSDKTest {

    private static final String HOST = StandIn.get().getHost();
    private static final String PORT = String.valueOf(StandIn.get().getHttpPort());

    private static TokenSDK sdk() {
        return TokenSDK.getInstance(HOST, PORT, "rbsvr");
    }

    /** Registers an account with password "pw" and returns its name. */
    private static String register() {
        AccountDTO account = new AccountDTO();
        account.setAccountName("user-" + UUID.randomUUID());
        account.setPassword("pw");
        // The registration result is not checked; a failed registration would show up later as a
        // failed login.
        AccountSDK.getInstance(HOST, PORT, "rbsvr").registerAccount(account, null);
        return account.getAccountName();
    }

    private static ResponseData<ConnectionInfoDTO> login(String accountName, String password) {
        // Each login takes its token from its own fresh handshake.
        String token = ContextSDK.getInstance(HOST, PORT, "rbsvr").shakehand(new ConnectionInfoDTO()).getResult().getToken();
        AccountDTO account = new AccountDTO();
        account.setAccountName(accountName);
        account.setPassword(password);
        ConnectionInfoDTO login = new ConnectionInfoDTO();
        login.setAccount(account);
        return sdk().login(login, token);
    }

    @Test
    public void signedInTokenVerifiesBeatsAndChoosesOrgan() {
        String name = register();
        // Every later call uses the token that login returns.
        ConnectionInfoDTO signedIn = login(name, "pw").getResult();
        String token = signedIn.getToken();
        assertEquals(name, signedIn.getAccountName());

        assertEquals("10000", sdk().heartbeat(token).getStatus());
        ConnectionInfoDTO organ = new ConnectionInfoDTO();
        organ.setOrganId("organ-1");
        assertEquals("organ-1", sdk().chooseOrgan(organ, token).getResult().getOrganId());

        // Verification must reflect the organ chosen above, so chooseOrgan has to run before this
        // call.
        ConnectionInfoDTO verified = sdk().verifyToken(token).getResult();
        assertEquals(signedIn.getAccountId(), verified.getAccountId());
        assertEquals("organ-1", verified.getOrganId());
        assertEquals(name, sdk().getToken(token, token).getResult().getAccountName());
    }

    @Test
    public void wrongPasswordAndUnknownTokenAreRefused() {
        // A wrong password and a token that was never issued must each give a status other than
        // "10000".
        assertNotEquals("10000", login(register(), "wrong").getStatus());
        assertNotEquals("10000", sdk().verifyToken("no-such-token").getStatus());
    }
}
