/*
 * 替身程序（stand-in）：代替无法获得的E2E平台服务器，仅供开发和测试。
 * 本类是HTTP部分：同一端口上的 /rbsvr、/commonsvr、/tcsvr（令牌与上下文、登录、验证码、文件上传、
 * 通用记录库），一切都保存在内存中。
 */
package com.telvoria.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 平台HTTP服务器的替身。
 * 每个回答都是平台的ResponseData报文：status（10000成功，其他为拒绝）、msg、result，列表另有分页字段。
 */
final class PlatformStub implements HttpHandler {

    static final ObjectMapper MAPPER = new ObjectMapper();

    static final String OK = "10000";
    /** 令牌无效或已过期 */
    static final String BAD_TOKEN = "20001";
    /** 账号、密码或验证码不符 */
    static final String AUTH_FAILED = "20002";
    /** 请求缺少字段或格式不对 */
    static final String BAD_REQUEST = "20003";
    /** 没有这个服务器 */
    static final String NO_SERVER = "40400";
    /** 替身内部出错 */
    static final String ERROR = "99999";

    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** 这些查询参数是控制参数，不作记录字段的过滤条件 */
    private static final Set<String> CONTROL_PARAMS = new HashSet<>(Arrays.asList("token", "page", "size"));

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final StubSettings settings;
    private final Set<String> contexts = new LinkedHashSet<>();
    private final RecordStore store;
    private final long tokenValidMillis;
    private final int codeLength;

    /** 令牌 -> 连接信息；令牌 -> 到期时刻 */
    private final Map<String, ObjectNode> tokens = new LinkedHashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();

    /** docId -> 上传的文件内容 */
    private final Map<String, byte[]> files = new HashMap<>();

    private final SecureRandom random = new SecureRandom();

    PlatformStub(StubSettings settings) {
        this.settings = settings;
        for (String context : settings.get("stubs.http.contexts", "rbsvr,commonsvr,tcsvr").split(",")) {
            if (!context.trim().isEmpty()) {
                contexts.add(context.trim());
            }
        }
        this.store = new RecordStore(settings.withPrefix("stubs.store.id-field."));
        this.tokenValidMillis = settings.getInt("stubs.token.valid-minutes", 30) * 60_000L;
        this.codeLength = settings.getInt("stubs.verifycode.length", 6);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        ObjectNode answer;
        try {
            answer = answer(exchange);
        } catch (Exception e) {
            answer = refuse(ERROR, "替身处理请求出错：" + e);
        }
        String status = answer.path("status").asText();
        System.out.println("[stubs] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status
                + (OK.equals(status) ? "" : " " + answer.path("msg").asText()));
        write(exchange, MAPPER.writeValueAsBytes(answer));
    }

    /**
     * 按请求路径分派：上下文之后的第一段是资源名。
     */
    private ObjectNode answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        List<String> segments = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        if (segments.isEmpty() || !contexts.contains(segments.get(0))) {
            return refuse(NO_SERVER, "替身没有这个服务器，只有：" + contexts);
        }
        List<String> rest = segments.subList(1, segments.size());
        if (rest.isEmpty()) {
            return refuse(NO_SERVER, "缺少资源路径");
        }
        String path = String.join("/", rest);
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        String token = first(query, "token");

        if ("GET".equals(method)) {
            return get(rest, path, token, query);
        }
        if (!"POST".equals(method)) {
            return refuse(BAD_REQUEST, "不支持的请求方法：" + method);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            if ("docs/upload".equals(path) || "docs/uploadMulti".equals(path)) {
                return upload(contentType, body, query, "docs/uploadMulti".equals(path));
            }
            return refuse(BAD_REQUEST, "只有docs/upload和docs/uploadMulti接受上传文件");
        }
        JsonNode appData = null;
        if (body.length > 0) {
            JsonNode request;
            try {
                request = MAPPER.readTree(body);
            } catch (IOException e) {
                return refuse(BAD_REQUEST, "请求报文不是JSON：" + e.getMessage());
            }
            appData = request == null ? null : request.get("appData");
        }
        return post(rest, path, token, appData);
    }

    /*********************************** GET *****************************/

    private ObjectNode get(List<String> rest, String path, String token, Map<String, List<String>> query) {
        switch (path) {
            case "token/verify":
                return tokenInfo(token);
            case "context/params":
                ObjectNode params = MAPPER.createObjectNode();
                for (Map.Entry<String, String> param : settings.withPrefix("stubs.context.param.").entrySet()) {
                    params.put(param.getKey(), param.getValue());
                }
                return ok(params);
            case "myiserver/sn":
                return ok(new TextNode(settings.get("stubs.iserver.sn")));
            case "platforms/mine":
                ObjectNode platform = MAPPER.createObjectNode();
                platform.put("platformId", settings.get("stubs.platform.sn"));
                platform.put("equipSn", settings.get("stubs.platform.sn"));
                platform.put("equipType", settings.get("stubs.platform.equip-type", "1"));
                platform.put("name", settings.get("stubs.platform.name"));
                platform.put("equipName", settings.get("stubs.platform.name"));
                return ok(platform);
            case "svrstatus":
                ObjectNode status = MAPPER.createObjectNode();
                status.put("iserverSn", settings.get("stubs.iserver.sn"));
                status.put("platformSn", settings.get("stubs.platform.sn"));
                status.put("onlineStatus", "1");
                return ok(status);
            default:
                break;
        }
        String resource = rest.get(0);
        if ("tokens".equals(resource)) {
            // /tokens/T 和 /tokens/temp/T：令牌的信息；其他 /tokens 路径：按查询参数列出令牌
            if (rest.size() == 2 || rest.size() == 3 && "temp".equals(rest.get(1))) {
                return tokenInfo(rest.get(rest.size() - 1));
            }
            return getRecords(rest, token, query, liveTokens());
        }
        return getRecords(rest, token, query, store.list(resource));
    }

    /**
     * 通用GET：有记录以路径末段为某字段的值时答这条记录（末段为mine时取令牌信息中该资源的id），
     * 否则答字段等于查询参数的记录列表，按page、size分页。
     */
    private ObjectNode getRecords(List<String> rest, String token, Map<String, List<String>> query,
                                  List<ObjectNode> records) {
        if (rest.size() > 1) {
            String value = rest.get(rest.size() - 1);
            boolean mine = "mine".equals(value);
            if (mine) {
                String idField = store.idField(rest.get(0));
                value = RecordStore.text(liveToken(token), idField);
                if (value == null) {
                    return refuse(BAD_TOKEN, "令牌无效或令牌信息中没有" + idField + "：" + token);
                }
            }
            for (ObjectNode record : records) {
                if (holds(record, value)) {
                    return ok(record);
                }
            }
            if (mine) {
                return refuse(BAD_REQUEST, "没有" + value + "的记录");
            }
        }
        return page(filter(records, query), query);
    }

    /*********************************** POST *****************************/

    private ObjectNode post(List<String> rest, String path, String token, JsonNode appData) {
        switch (path) {
            case "context/shakehand":
                return shakehand(appData);
            case "token/heartbeat":
                return tokenInfo(token);
            case "context/authUser":
            case "login":
                return authUser(token, appData);
            case "context/chooseOrgan":
            case "token/chooseOrgan":
                return chooseOrgan(token, appData);
            case "verifycodes/generate":
                return generateCode(appData);
            case "verifycodes/verify":
                return verifyCode(appData);
            default:
                break;
        }
        if (path.startsWith("login/")) {
            return authUser(token, appData);
        }
        return postRecords(rest, token, appData, "docs/uploadMulti".equals(path));
    }

    /**
     * 通用POST：appData（列表时每个元素）作为资源的记录保存并答回。
     * 路径中有mine时，没有id的记录取令牌信息中该资源的id（修改自己的记录）。
     * 路径以create结尾时是新增，不能用已有记录的id。
     */
    private ObjectNode postRecords(List<String> rest, String token, JsonNode appData, boolean asList) {
        if (appData == null || appData.isNull()) {
            return refuse(BAD_REQUEST, "请求参数appData不能为空");
        }
        String resource = rest.get(0);
        String idField = store.idField(resource);
        String mineId = null;
        if (rest.contains("mine")) {
            mineId = RecordStore.text(liveToken(token), idField);
            if (mineId == null) {
                return refuse(BAD_TOKEN, "令牌无效或令牌信息中没有" + idField + "：" + token);
            }
        }
        if ("create".equals(rest.get(rest.size() - 1))) {
            for (JsonNode element : appData.isArray() ? appData : MAPPER.createArrayNode().add(appData)) {
                if (store.get(resource, RecordStore.text(element, idField)) != null) {
                    return refuse(BAD_REQUEST, "已有" + idField + "为" + RecordStore.text(element, idField) + "的记录");
                }
            }
        }
        if (appData.isArray()) {
            ArrayNode saved = MAPPER.createArrayNode();
            for (JsonNode element : appData) {
                saved.add(element.isObject() ? saveRecord(resource, (ObjectNode) element, idField, mineId) : element);
            }
            return ok(saved);
        }
        if (appData.isObject()) {
            ObjectNode saved = saveRecord(resource, (ObjectNode) appData, idField, mineId);
            return ok(asList ? MAPPER.createArrayNode().add(saved) : saved);
        }
        // 标量（如字符串）不是记录，原样答回
        return ok(appData);
    }

    private ObjectNode saveRecord(String resource, ObjectNode record, String idField, String mineId) {
        if (mineId != null && RecordStore.text(record, idField) == null) {
            record.put(idField, mineId);
        }
        return store.save(resource, record);
    }

    /*********************************** 令牌与上下文 *****************************/

    /**
     * 握手：沿用连接信息所带的、替身认得的令牌，否则发新令牌；保存连接信息并答回。
     */
    private synchronized ObjectNode shakehand(JsonNode appData) {
        if (appData == null || !appData.isObject()) {
            return refuse(BAD_REQUEST, "请求参数appData（连接信息）不能为空");
        }
        ObjectNode info = ((ObjectNode) appData).deepCopy();
        String token = RecordStore.text(info, "token");
        if (liveToken(token) == null) {
            token = RecordStore.newId();
        }
        info.put("token", token);
        tokens.put(token, info);
        renew(token);
        return ok(info.deepCopy());
    }

    /**
     * 校验、心跳和取令牌：答令牌的信息并顺延有效期；不认得的令牌被拒绝。
     */
    private synchronized ObjectNode tokenInfo(String token) {
        ObjectNode info = liveToken(token);
        if (info == null) {
            return refuse(BAD_TOKEN, "令牌无效或已过期：" + token);
        }
        renew(token);
        return ok(info.deepCopy());
    }

    /**
     * 登录：appData的账号（accountName、password，按客户端送来的原样）须与某个账号记录相符；
     * accountName为空时，账号特征（featureType 30，featureValue手机号，ext1验证码）须与账号的
     * mobilePhone及最近为该手机号生成的验证码相符。
     */
    private synchronized ObjectNode authUser(String token, JsonNode appData) {
        ObjectNode info = liveToken(token);
        if (info == null) {
            return refuse(BAD_TOKEN, "令牌无效或已过期：" + token);
        }
        if (appData == null || !appData.isObject()) {
            return refuse(BAD_REQUEST, "请求参数appData不能为空");
        }
        JsonNode account = appData.get("account");
        String accountName = firstText(account, appData, "accountName");
        ObjectNode matched = null;
        if (accountName != null) {
            String password = firstText(account, appData, "password");
            if (password == null) {
                return refuse(BAD_REQUEST, "密码不能为空");
            }
            for (ObjectNode record : store.list("accounts")) {
                if (accountName.equals(RecordStore.text(record, "accountName"))
                        && password.equals(RecordStore.text(record, "password"))) {
                    matched = record;
                    break;
                }
            }
            if (matched == null) {
                return refuse(AUTH_FAILED, "账号或密码错误");
            }
        } else {
            JsonNode feature = appData.get("accountFeature");
            String phone = RecordStore.text(feature, "featureValue");
            String code = RecordStore.text(feature, "ext1");
            if (phone == null) {
                return refuse(BAD_REQUEST, "账号名和手机号不能都为空");
            }
            if (!"30".equals(RecordStore.text(feature, "featureType"))) {
                return refuse(BAD_REQUEST, "不支持的账号特征类型：" + RecordStore.text(feature, "featureType"));
            }
            if (code == null) {
                return refuse(BAD_REQUEST, "验证码不能为空");
            }
            ObjectNode latest = latestCode(phone, null);
            if (latest == null || !code.equals(RecordStore.text(latest, "code"))) {
                return refuse(AUTH_FAILED, "验证码错误");
            }
            for (ObjectNode record : store.list("accounts")) {
                if (phone.equals(RecordStore.text(record, "mobilePhone"))) {
                    matched = record;
                    break;
                }
            }
            if (matched == null) {
                return refuse(AUTH_FAILED, "手机号没有注册账号：" + phone);
            }
        }
        matched.remove("password");
        info.put("accountId", RecordStore.text(matched, "accountId"));
        info.put("accountName", RecordStore.text(matched, "accountName"));
        putOrRemove(info, "userName", RecordStore.text(matched, "userName"));
        info.set("account", matched);
        renew(token);
        return ok(info.deepCopy());
    }

    /**
     * 选择机构：令牌信息记下organId，替身有该机构时还记下organName。
     */
    private synchronized ObjectNode chooseOrgan(String token, JsonNode appData) {
        ObjectNode info = liveToken(token);
        if (info == null) {
            return refuse(BAD_TOKEN, "令牌无效或已过期：" + token);
        }
        String organId = RecordStore.text(appData, "organId");
        if (organId == null) {
            return refuse(BAD_REQUEST, "organId不能为空");
        }
        info.put("organId", organId);
        putOrRemove(info, "organName", RecordStore.text(store.get("organs", organId), "organName"));
        renew(token);
        return ok(info.deepCopy());
    }

    /**
     * 有效的令牌的信息（本身，不是副本）；过期的令牌在此清除。
     */
    private synchronized ObjectNode liveToken(String token) {
        if (token == null) {
            return null;
        }
        Long expiry = tokenExpiry.get(token);
        if (expiry != null && expiry < System.currentTimeMillis()) {
            tokens.remove(token);
            tokenExpiry.remove(token);
        }
        return tokens.get(token);
    }

    private synchronized List<ObjectNode> liveTokens() {
        List<ObjectNode> result = new ArrayList<>();
        for (String token : new ArrayList<>(tokens.keySet())) {
            ObjectNode info = liveToken(token);
            if (info != null) {
                result.add(info.deepCopy());
            }
        }
        return result;
    }

    private synchronized void renew(String token) {
        long expiry = System.currentTimeMillis() + tokenValidMillis;
        tokenExpiry.put(token, expiry);
        LocalDateTime now = LocalDateTime.now();
        tokens.get(token).put("lastAccessTime", now.format(TIME_FORMAT));
        tokens.get(token).put("tokenValidTime", now.plus(tokenValidMillis, ChronoUnit.MILLIS).format(TIME_FORMAT));
    }

    /*********************************** 验证码 *****************************/

    /**
     * 生成验证码：随机的数字码，作为verifycodes的记录保存并答回（替身不发短信）。
     */
    private ObjectNode generateCode(JsonNode appData) {
        if (RecordStore.text(appData, "objId") == null) {
            return refuse(BAD_REQUEST, "objId（如手机号）不能为空");
        }
        ObjectNode record = ((ObjectNode) appData).deepCopy();
        record.remove(store.idField("verifycodes"));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            code.append(random.nextInt(10));
        }
        record.put("code", code.toString());
        record.put("status", "0");
        record.put("createTime", LocalDateTime.now().format(TIME_FORMAT));
        return ok(store.save("verifycodes", record));
    }

    /**
     * 核对验证码：须与最近为该objId（及codeType）生成的验证码相同。
     */
    private ObjectNode verifyCode(JsonNode appData) {
        String objId = RecordStore.text(appData, "objId");
        String code = RecordStore.text(appData, "code");
        if (objId == null || code == null) {
            return refuse(BAD_REQUEST, "objId和code不能为空");
        }
        ObjectNode latest = latestCode(objId, RecordStore.text(appData, "codeType"));
        if (latest == null) {
            return refuse(AUTH_FAILED, "没有为" + objId + "生成过验证码");
        }
        if (!code.equals(RecordStore.text(latest, "code"))) {
            return refuse(AUTH_FAILED, "验证码错误");
        }
        latest.put("status", "1");
        return ok(store.save("verifycodes", latest));
    }

    private ObjectNode latestCode(String objId, String codeType) {
        ObjectNode latest = null;
        for (ObjectNode record : store.list("verifycodes")) {
            if (objId.equals(RecordStore.text(record, "objId"))
                    && (codeType == null || codeType.equals(RecordStore.text(record, "codeType")))) {
                latest = record;
            }
        }
        return latest;
    }

    /*********************************** 文件上传 *****************************/

    /**
     * multipart上传：每个文件保存为一条docs记录（docId、docName、查询参数中的docIds），文件内容留在内存。
     */
    private ObjectNode upload(String contentType, byte[] body, Map<String, List<String>> query, boolean multi) {
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!boundaryMatcher.find()) {
            return refuse(BAD_REQUEST, "multipart请求缺少boundary");
        }
        byte[] delimiter = ("\r\n--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<String> docIds = query.get("docIds");
        ArrayNode docs = MAPPER.createArrayNode();
        // 在报文前补CRLF，使第一个分隔符与其余的形式相同
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= data.length || data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(data, delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher filename = FILENAME.matcher(headers);
            if (filename.find()) {
                ObjectNode doc = MAPPER.createObjectNode();
                doc.put("docName", filename.group(1));
                if (docIds != null && !docIds.isEmpty()) {
                    doc.put("docIds", String.join(",", docIds));
                }
                ObjectNode saved = store.save("docs", doc);
                synchronized (files) {
                    files.put(RecordStore.text(saved, "docId"), Arrays.copyOfRange(data, headerEnd + 4, next));
                }
                docs.add(saved);
            }
            pos = next;
        }
        if (docs.size() == 0) {
            return refuse(BAD_REQUEST, "没有上传的文件（表单项须带filename）");
        }
        return ok(multi ? docs : docs.get(0));
    }

    /*********************************** 工具 *****************************/

    static ObjectNode ok(JsonNode result) {
        ObjectNode answer = MAPPER.createObjectNode();
        answer.put("status", OK);
        answer.put("msg", "success!");
        answer.set("result", result);
        return answer;
    }

    static ObjectNode refuse(String status, String msg) {
        ObjectNode answer = MAPPER.createObjectNode();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    /**
     * 列表回答：page从0起；没有size时一页答全部。
     */
    private static ObjectNode page(List<ObjectNode> records, Map<String, List<String>> query) {
        int total = records.size();
        int size = parseInt(first(query, "size"), 0);
        int page = Math.max(0, parseInt(first(query, "page"), 0));
        List<ObjectNode> pageRecords = records;
        int totalPage = total == 0 ? 0 : 1;
        if (size > 0) {
            int from = (int) Math.min(total, (long) page * size);
            pageRecords = records.subList(from, Math.min(total, from + size));
            totalPage = (total + size - 1) / size;
        } else {
            size = total;
            page = 0;
        }
        ObjectNode answer = ok(MAPPER.createArrayNode().addAll(new ArrayList<JsonNode>(pageRecords)));
        answer.put("pageSize", String.valueOf(size));
        answer.put("currPage", String.valueOf(page));
        answer.put("totalRows", String.valueOf(total));
        answer.put("totalPage", String.valueOf(totalPage));
        return answer;
    }

    /**
     * 字段等于查询参数的记录；只有是记录字段名的参数才作条件。
     */
    private static List<ObjectNode> filter(List<ObjectNode> records, Map<String, List<String>> query) {
        Set<String> fieldNames = new HashSet<>();
        for (ObjectNode record : records) {
            Iterator<String> names = record.fieldNames();
            while (names.hasNext()) {
                fieldNames.add(names.next());
            }
        }
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode record : records) {
            boolean matches = true;
            for (Map.Entry<String, List<String>> param : query.entrySet()) {
                if (!CONTROL_PARAMS.contains(param.getKey()) && fieldNames.contains(param.getKey())
                        && !param.getValue().contains(RecordStore.text(record, param.getKey()))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                result.add(record);
            }
        }
        return result;
    }

    /**
     * 记录是否有某个字段的值等于value。
     */
    private static boolean holds(ObjectNode record, String value) {
        Iterator<JsonNode> values = record.elements();
        while (values.hasNext()) {
            JsonNode field = values.next();
            if (field.isValueNode() && !field.isNull() && value.equals(field.asText())) {
                return true;
            }
        }
        return false;
    }

    private static String firstText(JsonNode preferred, JsonNode fallback, String field) {
        String value = RecordStore.text(preferred, field);
        return value != null ? value : RecordStore.text(fallback, field);
    }

    private static void putOrRemove(ObjectNode node, String field, String value) {
        if (value == null) {
            node.remove(field);
        } else {
            node.put(field, value);
        }
    }

    static Map<String, List<String>> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.getOrDefault(key, Collections.<String>emptyList());
        return values.isEmpty() ? null : values.get(0);
    }

    private static int parseInt(String value, int defaultValue) {
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] bytes = new byte[8192];
        for (int n; (n = in.read(bytes)) > 0; ) {
            buf.write(bytes, 0, n);
        }
        return buf.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void write(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
