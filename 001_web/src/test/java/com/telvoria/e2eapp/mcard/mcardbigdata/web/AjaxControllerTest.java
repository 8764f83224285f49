/*
 * Drives the program's /ajax endpoints over HTTP with the Browser of WebTestSupport, while the
 * platform calls behind them are answered by the stub server started there. The get test forwards
 * a restPath to the platform, optionally naming the server with svr. The post test reuses one
 * Browser, so its sign-in, organ choice and customer creation run in one cookie session, and each
 * later call relies on the earlier ones.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class AjaxControllerTest extends WebTestSupport {

    @Test
    public void getForwardsToTheNamedServerAndRefusesOtherPaths() throws Exception {
        String organId = createOrgan();
        // The organ is created directly at the stub through the SDK helper, so reading it back
        // through /ajax/get shows that the call was forwarded and its result passed through.
        JSONObject organ = json(browser().get("/ajax/get?restPath=/rbsvr/organs/" + organId));
        assertEquals("10000", organ.getString("status"));
        assertEquals("一号机构", organ.getJSONObject("result").getString("organName"));

        // Naming the server with svr=Common lets the request reach /commonsvr/docs, again answered
        // with status 10000.
        JSONObject docs = json(browser().get("/ajax/get?svr=Common&restPath=/commonsvr/docs"));
        assertEquals("10000", docs.getString("status"));

        // A restPath without its leading slash is answered with status 99999 instead of being
        // forwarded.
        assertEquals("99999", json(browser().get("/ajax/get?restPath=rbsvr/organs")).getString("status"));
    }

    @Test
    public void postSignsInChoosesOrganAndForwardsTheRest() throws Exception {
        // The same Browser object serves every request below, so any session cookie it receives
        // ties the sign-in, organ choice and customer creation together.
        Browser browser = browser().get("/index");
        String name = register("pw");

        // A wrong password comes back from the platform as status 20002 with its message, passed
        // through unchanged by the post endpoint.
        JSONObject refused = json(browser.post("/ajax/post?restPath=/rbsvr/login", "{\"appData\":{\"accountName\":\"" + name + "\",\"password\":\"wrong\"}}"));
        assertEquals("20002", refused.getString("status"));
        assertEquals("账号或密码错误", refused.getString("msg"));

        JSONObject signedIn = json(browser.post("/ajax/post?restPath=/rbsvr/login", "{\"appData\":{\"accountName\":\"" + name + "\",\"password\":\"pw\"}}"));
        assertEquals("10000", signedIn.getString("status"));
        assertEquals(name, signedIn.getJSONObject("result").getString("accountName"));

        String organId = createOrgan();
        JSONObject chosen = json(browser.post("/ajax/post?restPath=/rbsvr/chooseOrgan", "{\"appData\":{\"organId\":\"" + organId + "\"}}"));
        assertEquals(organId, chosen.getJSONObject("result").getString("organId"));
        // Once an organ is chosen in this session, /index answers 200 instead of redirecting.
        assertEquals(200, browser.get("/index").status);

        // A body without appData is refused with status 99999.
        assertEquals("99999", json(browser.post("/ajax/post?restPath=/rbsvr/login", "{}")).getString("status"));

        JSONObject created = json(browser.post("/ajax/post?restPath=/rbsvr/customers", "{\"appData\":{\"customerName\":\"客户甲\"}}"));
        assertEquals("客户甲", created.getJSONObject("result").getString("customerName"));
    }

    @Test
    public void editorContentIsUploadedAsIndexHtmlWithItsImages() throws Exception {
        String html = "<html><head></head><body><p>正文</p><img src=\\\"/upload/image/IMG001.png\\\"></body></html>";
        // The editor content is pasted into the JSON by hand, which is why the img src quotes are
        // written as \\\" in Java: they reach the JSON as \".
        JSONObject uploaded = json(browser().post("/ajax/editor/create?token=t1", "{\"editorContent\":\"" + html + "\"}"));
        assertEquals("10000", uploaded.getString("status"));
        JSONObject doc = uploaded.getJSONArray("result").getJSONObject(0);
        assertEquals("index.html", doc.getString("docName"));
        // The image named in the editor content is expected among the docIds of the uploaded
        // index.html.
        assertTrue(doc.toJSONString(), doc.getString("docIds").contains("IMG001"));

        // Empty editor content is refused with status 99999.
        assertEquals("99999", json(browser().post("/ajax/editor/create?token=t1", "{\"editorContent\":\"\"}")).getString("status"));
    }

    /**
     * Parses the body of the browser's last response; get and post return the Browser itself, so a
     * call can be passed straight in.
     */
    private static JSONObject json(Browser browser) {
        return JSON.parseObject(browser.body);
    }
}
