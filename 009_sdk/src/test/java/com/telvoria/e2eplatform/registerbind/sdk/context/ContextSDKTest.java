/*
 * Walks the ContextSDK connection steps in order on the StubServer. It registers an account, calls
 * shakehand to get a token, calls authUser with the account's credentials and that token, and then
 * calls chooseOrgan. Each result must carry forward what earlier steps set: the app id from the
 * handshake, the same token after sign-in, and the account id after choosing an organ. Signing in
 * with a token that no handshake produced is refused.
 */
package com.telvoria.e2eplatform.registerbind.sdk.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;
import com.telvoria.e2eplatform.registerbind.sdk.people.AccountSDK;

import java.util.UUID;

import org.junit.Test;

public class ContextSDKTest {

    private static final String HOST = StandIn.get().getHost();
    private static final String PORT = String.valueOf(StandIn.get().getHttpPort());

    private static ContextSDK sdk() {
        return ContextSDK.getInstance(HOST, PORT, "rbsvr");
    }

    /**
     * Wraps a name and password in an AccountDTO inside a ConnectionInfoDTO, which is the form
     * authUser takes.
     */
    private static ConnectionInfoDTO credentials(String accountName, String password) {
        AccountDTO account = new AccountDTO();
        account.setAccountName(accountName);
        account.setPassword(password);
        ConnectionInfoDTO info = new ConnectionInfoDTO();
        info.setAccount(account);
        return info;
    }

    @Test
    public void handshakeThenSignInThenChooseOrgan() {
        AccountDTO account = new AccountDTO();
        account.setAccountName("ctx-" + UUID.randomUUID());
        account.setPassword("pw");
        // Setting a user name lets the test check that sign-in returns profile data and not only
        // the account name.
        account.setUserName("Ctx User");
        AccountSDK.getInstance(HOST, PORT, "rbsvr").registerAccount(account, null);

        ConnectionInfoDTO hello = new ConnectionInfoDTO();
        hello.setAppId("app-ctx");
        ConnectionInfoDTO shaken = sdk().shakehand(hello).getResult();
        assertEquals("app-ctx", shaken.getAppId());
        String token = shaken.getToken();
        assertNotNull(token);

        ConnectionInfoDTO signedIn = sdk().authUser(credentials(account.getAccountName(), "pw"), token).getResult();
        // Sign-in keeps the handshake token rather than issuing a new one.
        assertEquals(token, signedIn.getToken());
        assertEquals(account.getAccountName(), signedIn.getAccountName());
        assertEquals("Ctx User", signedIn.getUserName());
        assertNotNull(signedIn.getAccountId());

        ConnectionInfoDTO organ = new ConnectionInfoDTO();
        organ.setOrganId("organ-ctx");
        ConnectionInfoDTO chosen = sdk().chooseOrgan(organ, token).getResult();
        assertEquals("organ-ctx", chosen.getOrganId());
        // Choosing an organ must keep the account id set at sign-in, so state attached to the
        // token carries across calls.
        assertEquals(signedIn.getAccountId(), chosen.getAccountId());
    }

    @Test
    public void signInWithUnknownTokenIsRefused() {
        // The account "nobody" is not registered either; the test only requires a status other
        // than "10000".
        assertNotEquals("10000", sdk().authUser(credentials("nobody", "pw"), "no-such-token").getStatus());
    }
}
