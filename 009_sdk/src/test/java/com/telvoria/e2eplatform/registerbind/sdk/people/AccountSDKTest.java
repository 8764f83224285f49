/*
 * Integration tests for AccountSDK on the server StandIn.get() gives. Accounts are registered,
 * listed by user name, modified by id and read back, and a signed-in account modifies itself
 * through its session token. An unknown token must not get the success status "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;
import com.telvoria.e2eplatform.registerbind.sdk.context.ContextSDK;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class AccountSDKTest {

    /**
     * Makes a fresh getInstance call on each use; all tests pass the same host, port and "rbsvr"
     * context.
     */
    private static AccountSDK sdk() {
        return AccountSDK.getInstance(StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");
    }

    private static AccountDTO register(String accountName, String userName) {
        AccountDTO account = new AccountDTO();
        account.setAccountName(accountName);
        account.setPassword("pw");
        account.setUserName(userName);
        // Returns the registration result rather than the sent DTO, because the tests need the
        // accountId found in the answer.
        return sdk().registerAccount(account, "t").getResult();
    }

    @Test
    public void registeredAndModifiedAccountsComeBackFromQueries() {
        String userName = "user-" + UUID.randomUUID();
        AccountDTO first = register("acc-a-" + userName, userName);
        register("acc-b-" + userName, userName);

        // The random user name limits the list to these two accounts, which are expected in
        // registration order.
        List<AccountDTO> accounts = sdk().queryAccount(userName, null, null, "t").getResult();
        assertEquals(2, accounts.size());
        assertEquals(first.getAccountId(), accounts.get(0).getAccountId());
        assertEquals("acc-b-" + userName, accounts.get(1).getAccountName());

        // Only the phone is set; the later accountName check expects modifyAccount to keep the
        // fields this change leaves null.
        AccountDTO change = new AccountDTO();
        change.setMobilePhone("13900001111");
        assertEquals("13900001111", sdk().modifyAccount(first.getAccountId(), change, "t").getResult().getMobilePhone());
        AccountDTO got = sdk().getAccount(first.getAccountId(), "t").getResult();
        assertEquals("13900001111", got.getMobilePhone());
        assertEquals("acc-a-" + userName, got.getAccountName());
    }

    @Test
    public void signedInAccountModifiesItself() {
        AccountDTO account = register("acc-" + UUID.randomUUID(), "mine");
        ContextSDK context = ContextSDK.getInstance(StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");
        // Order matters: shakehand yields the token, authUser signs the registered account in on
        // it, and only then does modifyAccountMine act on that account. The answer from authUser
        // is not checked.
        String token = context.shakehand(new ConnectionInfoDTO()).getResult().getToken();
        ConnectionInfoDTO login = new ConnectionInfoDTO();
        login.setAccount(account);
        context.authUser(login, token);

        AccountDTO change = new AccountDTO();
        change.setMobilePhone("13900002222");
        AccountDTO modified = sdk().modifyAccountMine(change, token).getResult();
        assertEquals(account.getAccountId(), modified.getAccountId());
        assertEquals("13900002222", modified.getMobilePhone());
    }

    @Test
    public void ownAccountWithUnknownTokenIsRefused() {
        assertNotEquals("10000", sdk().getAccountOfMine("no-such-token").getStatus());
    }
}
