/*
 * Static setup starts the stub server once when this class is initialized and sets the e2e.svr.*
 * and ID-card system properties to its address. Static helpers create accounts, organs and
 * signed-in tokens directly at that stub through the platform SDKs, bypassing the program. Browser
 * sends plain HTTP requests to the program's local port, keeps one session cookie and stores the
 * status, Location and body of its last response for the tests to read.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.sdk.context.ContextSDK;
import com.telvoria.e2eplatform.registerbind.sdk.people.AccountSDK;
import com.telvoria.stubs.StubServer;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.runner.RunWith;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The program started as a whole on a free port, its platform served by the stand-in of stubs/,
 * which every e2e.svr.* server and the ID-card service point at.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class WebTestSupport {

    /**
     * Desktop user agent used by browser(); the weixin test appends MicroMessenger to it, and
     * signedInToken sends it in the handshake.
     */
    protected static final String BROWSER = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 Chrome/120.0 Safari/537.36";

    /**
     * Static, so a single stub serves every test class that extends this one in the JVM.
     */
    protected static final StubServer PLATFORM;
    protected static final String HOST;
    protected static final String PORT;

    static {
        // startOnFreePorts can throw IOException, which a static initializer cannot declare, so it
        // is wrapped unchecked and initializing the class fails.
        try {
            PLATFORM = StubServer.startOnFreePorts();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        HOST = PLATFORM.getHost();
        PORT = String.valueOf(PLATFORM.getHttpPort());
        // Each listed server gets -ip and -port properties with the stub's host and HTTP port, so
        // calls to any of them reach the same stub; a server missing from this list keeps its
        // configured address.
        for (String svr : new String[] {"rbsvr", "tcsvr", "uclsvr", "irsvr", "commonsvr", "ebsvr", "mcardsvr", "ordersvr", "paysvr"}) {
            System.setProperty("e2e.svr." + svr + "-ip", HOST);
            System.setProperty("e2e.svr." + svr + "-port", PORT);
        }
        // The ID-card service URL is the /idcard path of the same stub.
        System.setProperty("e2e.hunanga.url", "http://" + HOST + ":" + PORT + "/idcard");
    }

    /**
     * The random port Spring Boot gave the program, set per test instance; Browser builds every
     * URL from it.
     */
    @LocalServerPort
    protected int port;

    /** An account of the platform whose password the web sign-in sends as its MD5. */
    protected static String register(String password) {
        AccountDTO account = new AccountDTO();
        // A random suffix per call lets one stub run hold many accounts without name clashes.
        account.setAccountName("user-" + UUID.randomUUID());
        account.setPassword(DigestUtils.md5Hex(password));
        account.setUserName("张三");
        // The registration response is not checked; a failed registration only surfaces later,
        // when sign-in fails.
        AccountSDK.getInstance(HOST, PORT, "rbsvr").registerAccount(account, null);
        return account.getAccountName();
    }

    protected static String createOrgan() {
        OrganDTO organ = new OrganDTO();
        organ.setOrganName("一号机构");
        // Posts straight to /rbsvr/organs of the stub; the TypeReference keeps the generic
        // ResponseData<OrganDTO> type for mapping the response.
        ResponseData<OrganDTO> created = SDKUtil.httpPost("http://" + HOST + ":" + PORT + "/rbsvr/organs", organ, null, null,
                new TypeReference<ResponseData<OrganDTO>>() {});
        // Returns the organId assigned by the stub; a response without a result throws
        // NullPointerException here.
        return created.getResult().getOrganId();
    }

    /** A token signed in at the platform (account and organ chosen), as its sign-in page leaves it. */
    protected static String signedInToken() {
        // Three calls on one token in this order: shakehand, authUser with the account and MD5
        // password, then chooseOrgan; each later call needs the token from the first.
        ContextSDK context = ContextSDK.getInstance(HOST, PORT, "rbsvr");
        ConnectionInfoDTO browser = new ConnectionInfoDTO();
        // AppType, ObjType and the desktop user agent describe the connection passed to the
        // handshake.
        browser.setAppType("B");
        browser.setObjType("3");
        browser.setUserAgent(BROWSER);
        String token = context.shakehand(browser).getResult().getToken();
        AccountDTO account = new AccountDTO();
        account.setAccountName(register("pw"));
        account.setPassword(DigestUtils.md5Hex("pw"));
        ConnectionInfoDTO login = new ConnectionInfoDTO();
        login.setAccount(account);
        context.authUser(login, token);
        ConnectionInfoDTO organ = new ConnectionInfoDTO();
        organ.setOrganId(createOrgan());
        context.chooseOrgan(organ, token);
        return token;
    }

    /**
     * Each call makes a new Browser without a cookie, so it starts its own session.
     */
    protected Browser browser() {
        return new Browser(BROWSER);
    }

    /** A browser of the program: keeps its session cookie, follows no redirect. */
    protected class Browser {
        private final String userAgent;
        /**
         * Only the name=value part of the last Set-Cookie header, sent back as Cookie on each
         * later request.
         */
        private String cookie;
        /**
         * status, location and body describe the last response and are overwritten by each
         * request.
         */
        public int status;
        public String location;
        public String body;

        public Browser(String userAgent) {
            this.userAgent = userAgent;
        }

        public Browser get(String path) throws IOException {
            return send("GET", path, null);
        }

        public Browser post(String path, String json) throws IOException {
            return send("POST", path, json);
        }

        private Browser send(String method, String path, String json) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            // Redirects are not followed, so tests can read a 302 status and its Location.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod(method);
            conn.setRequestProperty("User-Agent", userAgent);
            if (cookie != null) {
                conn.setRequestProperty("Cookie", cookie);
            }
            // Only post writes a body; an empty string still sends a POST with Content-Type
            // application/json and no bytes.
            if (json != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = conn.getResponseCode();
            location = conn.getHeaderField("Location");
            // With several Set-Cookie headers getHeaderField returns the last; cutting at the
            // first semicolon turns JSESSIONID=abc; Path=/ into JSESSIONID=abc.
            String setCookie = conn.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                cookie = setCookie.split(";")[0];
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // Statuses of 400 and above are read from the error stream, which can be null; the
            // loop then reads nothing and body ends up empty.
            try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                byte[] bytes = new byte[4096];
                for (int n; in != null && (n = in.read(bytes)) > 0; ) {
                    buf.write(bytes, 0, n);
                }
            }
            // Decoded as UTF-8 whatever charset the response declares.
            body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            // Returns itself so requests can be chained, as in browser().get(a).get(b).
            return this;
        }
    }
}
