/*
 * Starts one StubServer lazily per test JVM. It then builds a small Spring context whose
 * environment carries the server's host, HTTP port and context path, and hands it to SpringUtils,
 * so code that reads configuration there reaches the server. The HTTP helpers build on this: post
 * sends JSON through SDKUtil, account registers a user, and loggedInToken performs the
 * handshake-then-login pair. Tests must reach get, directly or through host and port, before
 * anything reads the rbsvr settings.
 */
package com.telvoria.e2eplatform.core;

import com.fasterxml.jackson.core.type.TypeReference;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.core.util.SpringUtils;
import com.telvoria.stubs.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The stand-in (stubs/), started once per test JVM on free ports, and the Spring context from
 * which E2EAppWebContext and E2EAppServiceContext read its address.
 */
public final class StandIn {

    private static StubServer server;

    /**
     * Synchronized so that parallel tests start only one server. The added property source goes
     * first so it outranks other sources, and refresh runs before the context is handed over.
     */
    public static synchronized StubServer get() {
        if (server == null) {
            server = start(0);
            Map<String, Object> props = new HashMap<>();
            props.put("e2e.svr.rbsvr-ip", server.getHost());
            props.put("e2e.svr.rbsvr-port", String.valueOf(server.getHttpPort()));
            props.put("e2e.svr.rbsvr-context", "rbsvr");
            GenericApplicationContext ctx = new GenericApplicationContext();
            ctx.getEnvironment().getPropertySources().addFirst(new MapPropertySource("stand-in", props));
            ctx.refresh();
            // Called by hand because no container manages SpringUtils here; it overwrites any
            // context set earlier.
            new SpringUtils().setApplicationContext(ctx);
        }
        return server;
    }

    /** Another stand-in on the given HTTP port (0: a free one); the caller stops it. */
    public static StubServer start(int httpPort) {
        Properties ports = new Properties();
        // Every server port starts at 0, meaning a free port, and then the HTTP one is set from
        // the argument; start(8080) fixes only the HTTP port.
        for (String key : new String[] {"http", "time", "position", "thing"}) {
            ports.setProperty("stubs." + key + ".port", "0");
        }
        ports.setProperty("stubs.http.port", String.valueOf(httpPort));
        try {
            return StubServer.start(ports);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String host() {
        return get().getHost();
    }

    public static String port() {
        return String.valueOf(get().getHttpPort());
    }

    public static <T> ResponseData<T> post(String path, Object appData, TypeReference<ResponseData<T>> type) {
        return SDKUtil.httpPost("http://" + host() + ":" + port() + path, appData, null, null, type);
    }

    /** Stores a new account in the stand-in; returns its login (name and password). */
    public static AccountDTO account(String userName, String mobilePhone, String certType, String certNumber) {
        // The nanoTime-based name varies between calls, so repeated calls do not reuse one account
        // name.
        AccountDTO account = credentials("u" + System.nanoTime(), "secret");
        account.setUserName(userName);
        account.setMobilePhone(mobilePhone);
        account.setCertificateType(certType);
        account.setCertificateNumber(certNumber);
        post("/rbsvr/accounts", account, new TypeReference<ResponseData<AccountDTO>>() { });
        // Returns a fresh object holding only the name and password, so the caller's login carries
        // none of the profile fields.
        return credentials(account.getAccountName(), account.getPassword());
    }

    public static AccountDTO credentials(String accountName, String password) {
        AccountDTO login = new AccountDTO();
        login.setAccountName(accountName);
        login.setPassword(password);
        return login;
    }

    /** A stand-in token on which the account has logged in. */
    public static String loggedInToken(AccountDTO login) {
        TypeReference<ResponseData<ConnectionInfoDTO>> type = new TypeReference<ResponseData<ConnectionInfoDTO>>() { };
        // The first request obtains the token; authUser has to come second because it names that
        // token in its query.
        String token = post("/rbsvr/context/shakehand", new ConnectionInfoDTO(), type).getResult().getToken();
        ConnectionInfoDTO appData = new ConnectionInfoDTO();
        appData.setAccount(login);
        post("/rbsvr/context/authUser?token=" + token, appData, type);
        return token;
    }

    private StandIn() {
    }
}
