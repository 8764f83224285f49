/*
 * Checks that ContextAccountFullInterceptor passes a request on when the session's token belongs
 * to an account with user name, mobile, certificate type and certificate number all set, and
 * redirects it to the full-user-info page when any of them is missing. Each case runs preHandle
 * through the helper below, which puts a ConnectionInfoDTO under the session attribute tokenInfo
 * and keeps the response for the asserts. The redirect carries the URL-encoded page to come back
 * to and the token, while POST requests, APP clients, unknown accounts and missing tokens each get
 * their own outcome.
 */
package com.telvoria.e2eplatform.core.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.core.StandIn;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.registerbind.sdk.people.AccountSDK;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ContextAccountFullInterceptorTest {

    /**
     * Start of every fill-in redirect: the encoded return address follows uri=, then &token= and
     * the token.
     */
    private static final String FULL_INFO = "/rbweb/login/fulluserinfo?uri=";

    private final ContextAccountFullInterceptor interceptor = new ContextAccountFullInterceptor();
    /**
     * Replaced on each preHandle call, so the asserts always read the answer to the latest call.
     */
    private MockHttpServletResponse response;

    /** Runs a request to /shop/order whose session holds a token with the given account. */
    private boolean preHandle(MockHttpServletRequest request, String token, String accountId, String appType)
            throws Exception {
        // Sets up AccountSDK against StandIn's host and port with the rbsvr context before every
        // call.
        AccountSDK.getInstance(StandIn.host(), StandIn.port(), "rbsvr");
        ConnectionInfoDTO tokenInfo = new ConnectionInfoDTO();
        tokenInfo.setToken(token);
        tokenInfo.setAccountId(accountId);
        tokenInfo.setAppType(appType);
        request.setRequestURI("/shop/order");
        request.getSession().setAttribute("tokenInfo", tokenInfo);
        response = new MockHttpServletResponse();
        return interceptor.preHandle(request, response, null);
    }

    /**
     * Builds a logged-in token whose account carries the four given fields; a null argument leaves
     * that field unset.
     */
    private static String token(String userName, String mobile, String certType, String certNumber) {
        return StandIn.loggedInToken(StandIn.account(userName, mobile, certType, certNumber));
    }

    @Test
    public void completeAccountGoesOn() throws Exception {
        assertTrue(preHandle(new MockHttpServletRequest(), token("Li Lei", "138", "1", "4301"), "a", "WEB"));
        assertNull(response.getRedirectedUrl());
    }

    @Test
    public void accountMissingAnyRequiredFieldIsSentToFillItInAndBack() throws Exception {
        String[] tokens = {token(null, "138", "1", "4301"), token("Li Lei", null, "1", "4301"),
            token("Li Lei", "138", null, "4301"), token("Li Lei", "138", "1", null)};
        for (String token : tokens) {
            // A GET to /shop/order with id=7 expects the URI plus its query as the return address,
            // encoded, so /shop/order?id=7 becomes %2Fshop%2Forder%3Fid%3D7.
            MockHttpServletRequest request = new MockHttpServletRequest("GET", null);
            request.addParameter("id", "7");
            assertFalse(preHandle(request, token, "a", "WEB"));
            assertEquals(FULL_INFO + "%2Fshop%2Forder%3Fid%3D7&token=" + token, response.getRedirectedUrl());
        }
    }

    @Test
    public void postGoesBackToTheSessionsPageAndAnAppToItsErrorPage() throws Exception {
        String token = token(null, "138", "1", "4301");
        MockHttpServletRequest post = new MockHttpServletRequest("POST", null);
        // For POST the return address comes from the session attribute uri rather than the
        // request, so /shop/cart is encoded as %2Fshop%2Fcart.
        post.getSession().setAttribute("uri", "/shop/cart");
        assertFalse(preHandle(post, token, "a", "WEB"));
        assertEquals(FULL_INFO + "%2Fshop%2Fcart&token=" + token, response.getRedirectedUrl());
        // Without that session attribute the uri parameter stays empty and &token follows at once.
        assertFalse(preHandle(new MockHttpServletRequest("POST", null), token, "a", "WEB"));
        assertEquals(FULL_INFO + "&token=" + token, response.getRedirectedUrl());

        // An APP client gets the error page with status 91112 instead of the fill-in page.
        assertFalse(preHandle(new MockHttpServletRequest(), token, "a", "APP"));
        assertTrue(response.getRedirectedUrl().startsWith("/rbweb/e2eerror/apk?status=91112&msg="));
    }

    @Test
    public void tokenWithoutAnAccountOrOneTheServerDoesNotKnowIsSentToFillItInAndNoTokenIsStopped() throws Exception {
        // A null accountId and a token the server does not know both lead to the fill-in page.
        assertFalse(preHandle(new MockHttpServletRequest(), token("Li Lei", "138", "1", "4301"), null, "WEB"));
        assertTrue(response.getRedirectedUrl().startsWith(FULL_INFO));
        assertFalse(preHandle(new MockHttpServletRequest(), "no-such-token", "a", "WEB"));
        assertTrue(response.getRedirectedUrl().startsWith(FULL_INFO));

        // With no token at all the request is stopped, but no redirect is set.
        assertFalse(preHandle(new MockHttpServletRequest(), null, "a", "WEB"));
        assertNull(response.getRedirectedUrl());
    }
}
