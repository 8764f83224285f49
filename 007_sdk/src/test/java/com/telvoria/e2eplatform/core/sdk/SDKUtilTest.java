/*
 * Tests SDKUtil's parameter building, object-to-map conversion and JSON calls against an
 * in-process HttpServer on a free loopback port. Each handler records the method, raw query,
 * Content-Type and body of the last request in static fields before answering, so a test reads
 * them right after its call returns. The class fixes the default time zone at GMT+08:00 and the
 * locale at US so formatted dates come out the same on any machine, and restores both afterwards.
 * Failed calls are expected back as status 99999 with the URL in the message, not as exceptions.
 */
package com.telvoria.e2eplatform.core.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.data.domain.PageRequest;

public class SDKUtilTest {

    /**
     * The anonymous subclass keeps the type List<CustomerDTO> at run time, so answers parse into
     * typed objects.
     */
    private static final TypeReference<ResponseData<List<CustomerDTO>>> CUSTOMERS =
            new TypeReference<ResponseData<List<CustomerDTO>>>() { };

    private static HttpServer server;
    private static String base;
    /**
     * Volatile because the server's handler thread writes them and the test thread reads them.
     */
    private static volatile String lastMethod, lastQuery, lastContentType, lastBody;
    private static TimeZone savedZone;
    private static Locale savedLocale;

    @BeforeClass
    public static void start() throws IOException {
        savedZone = TimeZone.getDefault();
        savedLocale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        Locale.setDefault(Locale.US);
        // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // unknown keys ("extra", "rank") must be ignored
        server.createContext("/customers", ex -> answer(ex, 200, "{\"status\":\"10000\",\"pageSize\":\"10\",\"extra\":1,"
                + "\"result\":[{\"customerId\":\"c1\",\"customerName\":\"Acme\",\"rank\":3}]}"));
        server.createContext("/text", ex -> answer(ex, 200, "<html>not json</html>"));
        // Answers 503 with a JSON body, to show that an HTTP error is not treated as a failed
        // call.
        server.createContext("/busy", ex -> answer(ex, 503, "{\"status\":\"50003\",\"msg\":\"busy\"}"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    private static void answer(HttpExchange ex, int code, String body) throws IOException {
        lastMethod = ex.getRequestMethod();
        lastQuery = ex.getRequestURI().getRawQuery();
        lastContentType = ex.getRequestHeaders().getFirst("Content-Type");
        // The \A delimiter makes the whole stream one token; an empty body has no token, hence the
        // hasNext check.
        try (Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
            lastBody = in.hasNext() ? in.next() : "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length given is the byte count, which differs from the character count for non-ASCII
        // text.
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void paramMapHoldsTokenEveryBoundAndTheZeroBasedPage() {
        ConditionRangeValue range = new ConditionRangeValue();
        range.setBeginDate1(new Date(1614834306789L)); // 2021-03-04 13:05:06.789 at GMT+08:00
        range.setEndDate1(new Date(1617206398000L));   // 2021-03-31 23:59:58
        range.setBeginDate2(new Date(1617206400000L)); // 2021-04-01 00:00:00
        range.setEndDate2(new Date(1640908801000L));   // 2021-12-31 08:00:01
        range.setBeginInt1(1);
        range.setEndInt1(2);
        range.setBeginInt2(3);
        range.setEndInt2(4);
        range.setBeginNum1(new BigDecimal("1.5"));
        range.setEndNum1(new BigDecimal("2.50"));
        range.setBeginNum2(new BigDecimal("-3"));
        range.setEndNum2(new BigDecimal("4E+2"));

        // Dates are written as yyyy-MM-dd HH:mm:ss in the default zone, so the .789 seconds of
        // beginDate1 are dropped; BigDecimal values keep their own text, 2.50 with its zero and
        // 4E+2 in exponent form; the page goes as given, 2 for PageRequest(2, 20).
        Map<String, String> expected = map("token", "tk", "beginDate1", "2021-03-04 13:05:06",
                "endDate1", "2021-03-31 23:59:58", "beginDate2", "2021-04-01 00:00:00", "endDate2", "2021-12-31 08:00:01",
                "beginInt1", "1", "endInt1", "2", "beginInt2", "3", "endInt2", "4", "beginNum1", "1.5", "endNum1", "2.50",
                "beginNum2", "-3", "endNum2", "4E+2", "page", "2", "size", "20");
        assertEquals(expected, SDKUtil.getDefaultParamMap("tk", range, new PageRequest(2, 20)));
    }

    @Test
    public void paramMapLeavesOutUnsetPartsButAlwaysHasTheToken() {
        ConditionRangeValue onlyEndInt2 = new ConditionRangeValue();
        onlyEndInt2.setEndInt2(7);
        // Unset bounds are left out, while token is always a key, even with a null value.
        assertEquals(map("token", null, "endInt2", "7"), SDKUtil.getDefaultParamMap(null, onlyEndInt2, null));
        assertEquals(map("token", null), SDKUtil.getDefaultParamMap(null, null, null));
    }

    /**
     * Gives Item an inherited field that objectToMap must leave out, since it reads only the
     * class's own declared fields.
     */
    static class Base {
        String inherited = "no";
    }

    /**
     * The static kind is included, the private fields are read and the null note is skipped; each
     * value becomes its text, so the price stays 9.90.
     */
    static class Item extends Base {
        static String kind = "item";
        private int count = 3;
        private BigDecimal price = new BigDecimal("9.90");
        private String note;
    }

    @Test
    public void objectToMapReadsDeclaredNonNullFieldsAsText() {
        assertEquals(map("kind", "item", "count", "3", "price", "9.90"), SDKUtil.objectToMap(new Item()));
        // A null object gives a null map.
        assertNull(SDKUtil.objectToMap(null));
        // java.util.concurrent.atomic is not opened to this code, so reading its fields fails
        assertNull(SDKUtil.objectToMap(new AtomicLong(1)));
    }

    @Test
    public void httpGetSendsTheParamsAndParsesATypedAnswer() {
        ResponseData<List<CustomerDTO>> data = SDKUtil.httpGet(base + "/customers",
                SDKUtil.getDefaultParamMap("t1", null, new PageRequest(0, 10)), CUSTOMERS);

        assertEquals("GET", lastMethod);
        // Compared as sets because the parameter order follows the map's iteration and is not
        // fixed.
        assertEquals(new HashSet<>(Arrays.asList("token=t1", "page=0", "size=10")),
                new HashSet<>(Arrays.asList(lastQuery.split("&"))));
        assertEquals("10000", data.getStatus());
        assertEquals("10", data.getPageSize());
        CustomerDTO customer = data.getResult().get(0);
        // getObjId returns the customerId c1 read from the answer.
        assertEquals("c1", customer.getObjId());
        assertEquals("Acme", customer.getCustomerName());
    }

    @Test
    public void httpPostSendsTheRequestAsJsonAndParsesATypedAnswer() throws Exception {
        E2eDocDTO doc = new E2eDocDTO();
        doc.setDocId("d1");
        ThingblockDTO thingblock = new ThingblockDTO();
        thingblock.setThingblockId("tb1");

        // The three payload arguments land under appData, docList and thingblock in the JSON body,
        // as the pointer reads below check.
        ResponseData<List<CustomerDTO>> data = SDKUtil.httpPost(base + "/customers",
                Collections.singletonMap("name", "x"), Collections.singletonList(doc), thingblock, CUSTOMERS);

        assertEquals("POST", lastMethod);
        assertTrue(lastContentType, lastContentType.startsWith("application/json"));
        JsonNode body = new ObjectMapper().readTree(lastBody);
        assertEquals("x", body.at("/appData/name").asText());
        assertEquals("d1", body.at("/docList/0/docId").asText());
        assertEquals("tb1", body.at("/thingblock/thingblockId").asText());
        assertEquals("c1", data.getResult().get(0).getCustomerId());
    }

    /**
     * Its getter throws, so Jackson cannot write it; used to show that a write failure is not
     * turned into 99999.
     */
    public static class Unwritable {
        public String getValue() {
            throw new IllegalStateException("cannot be written");
        }
    }

    @Test
    public void aFailedCallGives99999WithTheUrl() throws Exception {
        String closed;
        // Binding and then closing a loopback socket gives a URL whose port refuses connections.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = "http://127.0.0.1:" + socket.getLocalPort() + "/customers";
        }
        assertFailed(closed, SDKUtil.httpGet(closed, null, CUSTOMERS));
        assertFailed(closed, SDKUtil.httpPost(closed, "app", null, null, CUSTOMERS));
        // HTML where JSON is expected also counts as a failed call.
        assertFailed(base + "/text", SDKUtil.httpGet(base + "/text", null, CUSTOMERS));
        assertFailed(base + "/text", SDKUtil.httpPost(base + "/text", "app", null, null, CUSTOMERS));
        // JSON that is not a ResponseData
        assertFailed(base + "/customers",
                SDKUtil.httpGet(base + "/customers", null, new TypeReference<Map<String, Object>>() { }));
        // an HTTP error carrying a JSON answer is not a failed call: its own status comes back
        assertEquals("50003", SDKUtil.httpGet(base + "/busy", null, CUSTOMERS).getStatus());
        // the body is written before the call, so a body that cannot be written reaches the caller
        try {
            SDKUtil.httpPost(base + "/customers", new Unwritable(), null, null, CUSTOMERS);
            fail("an unwritable body gave an answer");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * A failed call carries status 99999, the fixed message prefix followed by the URL, and no
     * result.
     */
    private static void assertFailed(String url, ResponseData<?> data) {
        assertEquals("99999", data.getStatus());
        assertEquals("接口调用失败：" + url, data.getMsg());
        assertNull(data.getResult());
    }

    /**
     * Builds a map from alternating keys and values, where values may be null; an odd number of
     * arguments fails on the missing value.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
