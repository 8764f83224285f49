/*
 * 替身程序（stand-in）：代替无法获得的外部身份证信息服务（core.context.hunanga的HunangaUtils所调用），
 * 仅供开发和测试。证件信息取自数据文件idcards.json中虚构的人。
 */
package com.telvoria.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 身份证信息服务的替身。
 * GET &lt;path&gt;?code=C 答授权码C的证件信息JSON（userName、certificateNumber、sex……）；
 * 不认得的授权码答{}，客户端把空的certificateNumber当作没有信息。
 */
final class IdCardStub implements HttpHandler {

    private static final String CLASSPATH = "classpath:";

    /** 授权码 -> 证件信息 */
    private final JsonNode cards;

    IdCardStub(StubSettings settings) {
        String data = settings.get("stubs.idcard.data", CLASSPATH + "idcards.json");
        try (InputStream in = data.startsWith(CLASSPATH)
                ? IdCardStub.class.getResourceAsStream("/" + data.substring(CLASSPATH.length()))
                : new FileInputStream(data)) {
            if (in == null) {
                throw new IllegalStateException("找不到身份证数据文件：" + data);
            }
            this.cards = PlatformStub.MAPPER.readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException("读取身份证数据文件失败：" + data, e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String code = PlatformStub.first(PlatformStub.query(exchange.getRequestURI().getRawQuery()), "code");
        JsonNode card = code == null ? null : cards.get(code);
        boolean known = card != null && card.isObject();
        System.out.println("[stubs] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (known ? " -> " + card.path("userName").asText() : " -> {}"));
        PlatformStub.write(exchange, known ? PlatformStub.MAPPER.writeValueAsBytes(card) : "{}".getBytes("UTF-8"));
    }
}
