/*
 * Exercises E2EContext, the static client-side state that E2EAppClientContext.init fills in,
 * against an iserver named by the system properties e2e.iserver.ip and e2e.iserver.port. Init
 * shakes hands with that iserver and stores a token, and the later calls act on that shared token
 * and its ConnectionInfoDTO. Because the state is static and outlives a test, tearDown clears the
 * properties and stops any server a test started itself.
 */
package com.telvoria.e2eplatform.core.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.StandIn;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.exception.E2EServiceException;
import com.telvoria.stubs.StubServer;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** A client app's (static) context with the stand-in as its iserver: each test inits it. */
public class E2EContextTest {

    /**
     * Serial number the iserver behind StandIn reports; tests compare it with getIserverSn and
     * look it up with getIserver.
     */
    private static final String SN = "localiserversn";

    /**
     * Server a test starts itself; a test that stops it early sets this to null so tearDown does
     * not stop it twice.
     */
    private StubServer extra;

    /**
     * The properties must be set before init, which connects to the iserver they name.
     */
    private static void init(String host, int port) {
        System.setProperty("e2e.iserver.ip", host);
        System.setProperty("e2e.iserver.port", String.valueOf(port));
        E2EAppClientContext.init("app1", "Shop", "1.2", null);
    }

    private static void init() {
        init(StandIn.host(), StandIn.get().getHttpPort());
    }

    private static AccountDTO account() {
        return StandIn.account("Li Lei", "138", "1", "4301");
    }

    /**
     * Runs a call that must throw E2EServiceException and returns its error code; a call that
     * returns normally fails the test.
     */
    private static String refusal(Runnable call) {
        try {
            call.run();
        } catch (E2EServiceException e) {
            return e.getErrorCode();
        }
        fail("not refused");
        // Only satisfies Java's rule that the method return a value, since fail throws.
        return null;
    }

    @After
    public void tearDown() {
        if (extra != null) {
            extra.stop();
        }
        // Clearing the properties keeps one test's server address from reaching the next.
        System.clearProperty("e2e.iserver.ip");
        System.clearProperty("e2e.iserver.port");
    }

    @Test
    public void initShakesHandsWithTheIServerAndASecondInitGetsANewToken() {
        init();
        String first = E2EContext.getToken();
        ConnectionInfoDTO info = E2EContext.verifyToken(first);
        assertEquals("app1", info.getAppId());
        assertEquals("Shop", info.getAppName());
        assertEquals("1.2", info.getAppVer());
        assertEquals("APP", info.getAppType());
        assertEquals(SN, info.getIserverSn());
        // Right after init the parameter reads 0; after loadContextParams a client app reads 1, as
        // a later test shows.
        assertEquals("0", E2EContext.getContextParamValue("screenOrientation"));

        // A second init with the same properties must hand out a different token.
        E2EAppClientContext.init("app1", "Shop", "1.2", null);
        assertNotEquals(first, E2EContext.getToken());
    }

    @Test
    public void reGatherInfoFindsAnIServerThatComesOnlineAfterInit() throws Exception {
        int port;
        // Binding port 0 and closing the socket gives a port nothing listens on, so init finds no
        // iserver and leaves serial number and token null.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        init(StandIn.host(), port);
        assertNull(E2EContext.getTokenInfo().getIserverSn());
        assertNull(E2EContext.getToken());

        // Starting a server on that same port lets reGatherInfo find the iserver; a token comes
        // only after the explicit shakehand.
        extra = StandIn.start(port);
        E2EAppClientContext.reGatherInfo();
        assertEquals(SN, E2EContext.getTokenInfo().getIserverSn());
        E2EContext.shakehand();
        assertNotNull(E2EContext.verifyToken(E2EContext.getToken()));
    }

    @Test
    public void chooseIServerShakesHandsAgain() {
        init();
        assertTrue(E2EContext.chooseIServer(SN));
        assertEquals(SN, E2EContext.getTokenInfo().getIserverSn());
        assertNotNull(E2EContext.verifyToken(E2EContext.getToken()));

        // An unknown serial number is refused and the iserver already chosen stays.
        assertFalse(E2EContext.chooseIServer("no-such-sn"));
        assertEquals(SN, E2EContext.getTokenInfo().getIserverSn());
    }

    @Test
    public void iserverStatusAndContextParamsFollowTheIServer() {
        // A server of the test's own, so it can be stopped midway.
        extra = StandIn.start(0);
        init(extra.getHost(), extra.getHttpPort());
        E2EContext.refreshIServerListStatus();
        E2EContext.loadContextParams();
        assertEquals("1", E2EContext.getIserver(SN).getOnlineStatus());
        assertEquals("E2E平台替身", E2EContext.getContextParamValue("platformName"));
        assertEquals("1", E2EContext.getContextParamValue("screenOrientation")); // a client app is upright

        // Once the server stops, the iserver reads 0, platformName is gone, but screenOrientation
        // stays 1, so that value does not depend on the server.
        extra.stop();
        extra = null;
        E2EContext.refreshIServerListStatus();
        E2EContext.loadContextParams();
        assertEquals("0", E2EContext.getIserver(SN).getOnlineStatus());
        assertNull(E2EContext.getContextParamValue("platformName"));
        assertEquals("1", E2EContext.getContextParamValue("screenOrientation"));
    }

    @Test
    public void contextParamsLoadWhenNoneWereKeptYet() {
        init();
        // Nulling the kept map checks that loadContextParams copes with nothing kept yet.
        E2EContext.contextParams = null;
        E2EContext.loadContextParams();
        assertEquals("E2E平台替身", E2EContext.getContextParamValue("platformName"));
    }

    @Test
    public void verifyTokenKnowsOnlyLiveTokensAndHeartbeatStopsAtLogout() {
        init();
        assertEquals(E2EContext.getToken(), E2EContext.verifyToken(E2EContext.getToken()).getToken());
        assertNull(E2EContext.verifyToken("no-such-token"));
        assertTrue(E2EContext.heartbeat());
        // After logout the heartbeat reports false.
        E2EContext.logout();
        assertFalse(E2EContext.heartbeat());
    }

    @Test
    public void loginPutsTheAccountInTheTokenAndLogoutTakesItOut() {
        init();
        AccountDTO login = account();
        assertTrue(E2EContext.login(login, null));
        ConnectionInfoDTO info = E2EContext.getTokenInfo();
        assertEquals(login.getAccountName(), info.getAccountName());
        assertEquals("Li Lei", info.getUserName());
        assertEquals(info.getAccountId(), E2EContext.verifyToken(E2EContext.getToken()).getAccountId());

        E2EContext.logout();
        assertNull(E2EContext.getToken());
        assertNull(E2EContext.getTokenInfo().getAccountId());
        assertNull(E2EContext.getTokenInfo().getAccountName());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() {
        init();
        AccountDTO wrong = StandIn.credentials(account().getAccountName(), "wrong");
        // Error code 20002 marks the wrong password, the token keeps no account id afterwards, and
        // a null account returns false without throwing.
        assertEquals("20002", refusal(() -> E2EContext.login(wrong, null)));
        assertNull(E2EContext.getTokenInfo().getAccountId());
        assertFalse(E2EContext.login(null, null));
    }

    @Test
    public void changeOrganPutsTheOrganInTheTokenAndNeedsAnOrgan() {
        init();
        E2EContext.login(account(), null);
        // Creates an organ through the rbsvr organs endpoint and reads its organId from the
        // result.
        Map<String, String> organ = StandIn.post("/rbsvr/organs", Collections.singletonMap("organName", "East Shop"),
                new TypeReference<ResponseData<Map<String, String>>>() { }).getResult();

        assertTrue(E2EContext.changeOrgan(organ.get("organId")));
        assertEquals(organ.get("organId"), E2EContext.getTokenInfo().getOrganId());
        assertEquals("East Shop", E2EContext.getTokenInfo().getOrganName());

        // A null organ id is refused with 20003 and the organ already set stays.
        assertEquals("20003", refusal(() -> E2EContext.changeOrgan(null)));
        assertEquals(organ.get("organId"), E2EContext.getTokenInfo().getOrganId());
    }
}
