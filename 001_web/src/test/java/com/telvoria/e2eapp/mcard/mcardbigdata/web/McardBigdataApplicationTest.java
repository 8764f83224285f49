/*
 * Starts the whole program against the stub platform and checks its page flow. The tests cover the
 * handshake and heartbeat, every report page opened with a signed-in token, and the redirects to
 * sign-in, organ choice or weixin sign-in when an account or organ is missing. They also cover
 * logout and the error page that a failing controller leads to. Each test makes fresh Browser
 * objects, so sessions are shared only where one Browser is reused inside a test.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.core.context.E2EAppServiceContext;
import com.telvoria.e2eplatform.core.scheduler.ConnectIServerScheduler;
import com.telvoria.e2eplatform.registerbind.sdk.TokenSDK;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.rule.OutputCapture;

public class McardBigdataApplicationTest extends WebTestSupport {

    /**
     * Each row pairs a page path with the title its HTML must carry; the token test opens row 1
     * with the token first and then walks all rows, row 1 included, in that session.
     */
    private static final String[][] PAGES = {
        {"/index", "脉卡概要统计系统"},
        {"/bo/cardinfo/cardtype/statusreport", "按卡类型统计卡状态"},
        {"/bo/cardinfo/cardtype/salesreport", "按卡类型统计销售"},
        {"/bo/cardinfo/cardtype/salestrend", "按卡类型统计销售趋势"},
        {"/bo/cardinfo/agent/statusreport", "按代理商统计卡状态"},
        {"/bo/cardinfo/agent/salesreport", "按代理商统计销售"},
        {"/bo/cardinfo/agent/salestrend", "按代理商统计销售趋势"},
        {"/bo/cardinfo/cardholdnumber", "持卡人数统计"},
        {"/ag/cardinfo/cardtype/statusreport", "按卡类型统计卡状态"},
        {"/ag/cardinfo/cardtype/salesreport", "按卡类型统计销售"},
        {"/ag/cardinfo/cardtype/salestrend", "按卡类型统计销售趋势"},
        {"/ag/cardinfo/agent/statusreport", "按代理商统计卡状态"},
        {"/ag/cardinfo/agent/salesreport", "按代理商统计销售"},
        {"/ag/cardinfo/agent/salestrend", "按代理商统计销售趋势"},
        {"/mc/cardinfo/cardtype/statusreport", "按卡类型统计卡状态"},
        {"/mc/cardinfo/cardtype/salesreport", "按卡类型统计销售"},
        {"/issuer/cardsale/saleTrend", "发卡销量趋势统计"},
        {"/issuer/cardsale/saleTotal", "发卡销售总量统计"},
        {"/issuer/carduse/cardTypeUse", "按卡种统计使用"},
        {"/issuer/carduse/destinationUse", "按目的地统计"},
        {"/issuer/member/age", "按年龄统计"},
        {"/issuer/member/nativePlace", "按籍贯统计"},
        {"/issuer/member/livePlace", "按居住地统计"},
        {"/issuer/member/useCardFreq", "按用卡频次统计"},
    };

    /**
     * Captures what the program logs, so tests can look for the request URL line of each page and
     * for the masked token in the logged original URL.
     */
    @Rule
    public OutputCapture log = new OutputCapture();

    /**
     * The program's own handshake scheduler, taken from the running Spring context; calling
     * handshake on it puts a fresh token into E2EAppServiceContext without waiting for a scheduled
     * run.
     */
    @Autowired
    private ConnectIServerScheduler scheduler;

    @Test
    public void startedProgramShakesHandsWithThePlatformAndBeats() {
        scheduler.handshake();
        String token = E2EAppServiceContext.getToken();
        assertNotNull(token);
        // The token is checked at the stub's rbsvr through TokenSDK, so it must be one the
        // platform handed out during the handshake.
        assertEquals("10000", TokenSDK.getInstance(HOST, PORT, "rbsvr").verifyToken(token).getStatus());
        assertTrue(E2EAppServiceContext.heartbeat());
    }

    @Test
    public void aSignedInTokenOpensEveryReportAndStaysInTheSession() throws Exception {
        // Only this first request carries the token; the loop relies on the session cookie
        // received here to stay signed in.
        Browser browser = browser().get(PAGES[1][0] + "?token=" + signedInToken());
        assertEquals(200, browser.status);
        for (String[] page : PAGES) {
            browser.get(page[0]);
            assertEquals(page[0], 200, browser.status);
            assertTrue(page[0], browser.body.contains("<title>" + page[1] + "</title>"));
            // Every page request is expected to log its path in the form 请求URL = [ path ].
            assertTrue(page[0], log.toString().contains("请求URL = [ " + page[0] + " ]"));
        }
    }

    @Test
    public void withoutAnAccountTheBrowserIsSentToSignInWithAHandshakenToken() throws Exception {
        // A new Browser with neither session nor token is redirected with 302.
        Browser browser = browser().get("/index");
        assertEquals(302, browser.status);
        // The location must end with the sign-in path, the page as a URL-encoded uri, and a token
        // of word characters, for example /rbweb/login?uri=%2Findex&token=abc123.
        Matcher login = Pattern.compile(".*/rbweb/login\\?uri=%2Findex&token=(\\w+)$").matcher(browser.location);
        assertTrue(browser.location, login.matches());
        // The token in the redirect is verified at the platform, showing the program shook hands
        // to obtain it.
        assertEquals("10000", TokenSDK.getInstance(HOST, PORT, "rbsvr").verifyToken(login.group(1)).getStatus());

        // a token the platform refuses: a new handshake, and sign-in again
        Browser refused = browser().get("/index?token=refused");
        assertTrue(refused.location, refused.location.contains("/rbweb/login?uri="));
        // Everything after &token= must differ from the refused value, so the redirect carries a
        // token from a new handshake.
        assertNotEquals("refused", refused.location.replaceAll(".*&token=", ""));

        // a signed-in account that has chosen no organ
        browser.post("/ajax/post?restPath=/rbsvr/login", "{\"appData\":{\"accountName\":\"" + register("pw") + "\",\"password\":\"pw\"}}");
        browser.get("/issuer/member/age");
        assertTrue(browser.location, browser.location.contains("/rbweb/login/chooseOrgan?uri=%2Fissuer%2Fmember%2Fage&token="));

        // For a POST the chooseOrgan redirect carries an empty uri, and the same holds at sign-in
        // for a POST from a browser without an account.
        browser.post("/issuer/member/age", ""); // no page was kept in the session
        assertTrue(browser.location, browser.location.contains("/rbweb/login/chooseOrgan?uri=&token="));
        assertTrue(browser().post("/index", "").location.contains("/rbweb/login?uri=&token="));

        // a token whose info has no user agent, from a browser whose own is short
        scheduler.handshake();
        // The program's own token, taken from its scheduler handshake, is sent by a browser with
        // the short curl agent and still ends in a 302 rather than a page.
        assertEquals(302, new Browser("curl/8.0").get("/index?token=" + E2EAppServiceContext.getToken()).status);

        new Browser(BROWSER + " MicroMessenger/8.0").get("/index?token=refused");
        // The token in the logged original URL must appear as ******, so the refused value is not
        // written to the log.
        assertTrue(log.toString(), log.toString().contains("original Url = [ /index?token=****** ]"));
        // A MicroMessenger agent without a token is sent to the weixin sign-in path with the page
        // as uri.
        Browser wechat = new Browser(BROWSER + " MicroMessenger/8.0").get("/index");
        assertTrue(wechat.location, wechat.location.contains("/rbweb/login/weixin?uri=%2Findex"));
    }

    @Test
    public void aTempTokenSignsTheSessionIn() throws Exception {
        // A tempToken parameter signs the session in the way token does, so the page opens with
        // 200 on the very first request.
        assertEquals(200, browser().get("/issuer/carduse/cardTypeUse?tempToken=" + signedInToken()).status);
    }

    @Test
    public void logoutClearsTheAccountAndRedirects() throws Exception {
        Browser browser = browser().get("/index?token=" + signedInToken());
        assertEquals(200, browser.status);
        // Logout answers 302 to redirectUrl, and the next /index is sent to sign-in, which shows
        // the account was removed from the session.
        browser.get("/context/logout?redirectUrl=/index");
        assertEquals(302, browser.status);
        assertTrue(browser.location, browser.location.endsWith("/index"));
        browser.get("/index");
        assertTrue(browser.location, browser.location.contains("/rbweb/login?uri=%2Findex"));

        // The browser signs in again and asks logout to redirect to another host; the location is
        // expected to be the program's own root on its port instead.
        browser.get("/index?token=" + signedInToken()).get("/context/logout?redirectUrl=http://other.example/x");
        assertTrue(browser.location, browser.location.matches("http://[^/]+:" + port + "/"));
    }

    @Test
    public void aFailingControllerLeadsToTheErrorPage() throws Exception {
        // The exception of the test's failing controller becomes a 302 to the platform's error
        // page, with status 91111 and an encoded msg parameter.
        Browser browser = browser().get("/test/failing?token=" + signedInToken());
        assertEquals(302, browser.status);
        // Any ;jsessionid appended to the path is stripped before the end of the location is
        // compared.
        assertTrue(browser.location, browser.location.replaceAll(";jsessionid=\\w+", "").endsWith("/rbweb/e2eerror?status=91111&msg=%E5%A4%B1%E8%B4%A5+%26+%231"));
    }
}
