/*
 * 替身程序（stand-in）：代替无法获得的设备socket服务（时间、位置、物品），仅供开发和测试。
 * 本类是三者共同的socket部分：每个连接一个JSON请求，答一行JSON，然后关闭连接。
 */
package com.telvoria.stubs;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * socket服务替身的基类。
 * 读入一个JSON对象（客户端半关闭连接，或对象读完即可），交给handle，把回答写成一行后关闭连接。
 * 回答只用客户端回答DTO认得的键：Status（SUCCESS或FAIL）、Info（说明）及各服务的字段。
 */
abstract class SocketStub {

    static final String SUCCESS = "SUCCESS";
    static final String FAIL = "FAIL";

    /** 读请求的超时（毫秒） */
    private static final int READ_TIMEOUT = 10_000;

    private final String name;
    private final ServerSocket serverSocket;
    private final ExecutorService workers;

    SocketStub(String name, String host, int port) throws IOException {
        this.name = name;
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
        this.workers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubs-" + name);
            thread.setDaemon(true);
            return thread;
        });
        workers.execute(this::acceptLoop);
    }

    int getPort() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // 关闭时出错无需处理
        }
        workers.shutdownNow();
    }

    /**
     * 处理一个请求。
     * @param request 请求的JSON对象
     * @return 回答
     */
    protected abstract ObjectNode handle(ObjectNode request);

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                workers.execute(() -> serve(socket));
            } catch (SocketException e) {
                return;
            } catch (IOException e) {
                System.out.println("[stubs] " + name + " accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(READ_TIMEOUT);
            ObjectNode reply;
            JsonNode request = null;
            try {
                // 读完一个对象即止，不必等客户端半关闭；读到流尾时不关闭输入（那会关闭socket）
                JsonParser parser = PlatformStub.MAPPER.getFactory().createParser(s.getInputStream());
                parser.disable(JsonParser.Feature.AUTO_CLOSE_SOURCE);
                request = parser.readValueAsTree();
            } catch (IOException e) {
                // 不是JSON，下面拒绝
            }
            if (request == null || !request.isObject()) {
                reply = fail("请求须是一个JSON对象");
            } else {
                synchronized (this) {
                    reply = handle((ObjectNode) request);
                }
            }
            System.out.println("[stubs] " + name + " " + request + " -> " + reply);
            OutputStream out = s.getOutputStream();
            out.write((PlatformStub.MAPPER.writeValueAsString(reply) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            System.out.println("[stubs] " + name + " connection failed: " + e);
        }
    }

    static ObjectNode success() {
        ObjectNode reply = PlatformStub.MAPPER.createObjectNode();
        reply.put("Status", SUCCESS);
        return reply;
    }

    static ObjectNode fail(String info) {
        ObjectNode reply = PlatformStub.MAPPER.createObjectNode();
        reply.put("Status", FAIL);
        reply.put("Info", info);
        return reply;
    }
}
