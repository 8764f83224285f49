/*
 * 替身程序（stand-in）：代替无法获得的E2E平台服务器，仅供开发和测试，不属于产品。
 * 本类启动和停止整个替身：HTTP上的rbsvr、commonsvr、tcsvr和身份证服务，以及时间、位置、物品socket服务。
 */
package com.telvoria.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 替身的启动类。
 * 命令行：java -jar stubs-1.0.0-SNAPSHOT.jar [key=value ...]；测试中：StubServer.start(overrides)，
 * 端口设为0时任选空闲端口，实际端口由getXxxPort()取得，用完调用stop()。
 */
public final class StubServer {

    private final StubSettings settings;
    private final String host;
    private final HttpServer http;
    private final ExecutorService httpWorkers;
    private final SocketStub time;
    private final SocketStub position;
    private final SocketStub thing;

    private StubServer(StubSettings settings) throws IOException {
        this.settings = settings;
        this.host = settings.get("stubs.host", "127.0.0.1");
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host),
                settings.getInt("stubs.http.port", 18080)), 0);
        this.httpWorkers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubs-http");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(httpWorkers);
        http.createContext("/", new PlatformStub(settings));
        http.createContext(settings.get("stubs.idcard.path", "/idcard"), new IdCardStub(settings));
        SocketStub timeStub = null;
        SocketStub positionStub = null;
        try {
            timeStub = new TimeStub(settings, host);
            positionStub = new PositionStub(settings, host);
            this.thing = new ThingStub(settings, host);
        } catch (IOException | RuntimeException e) {
            if (timeStub != null) {
                timeStub.stop();
            }
            if (positionStub != null) {
                positionStub.stop();
            }
            http.stop(0);
            httpWorkers.shutdownNow();
            throw e;
        }
        this.time = timeStub;
        this.position = positionStub;
        http.start();
    }

    /**
     * 以stubs.properties和stubs.*系统属性启动替身。
     */
    public static StubServer start() throws IOException {
        return start(null);
    }

    /**
     * 启动替身。
     * @param overrides 覆盖设置的项（如 stubs.http.port=0），可以为null
     * @return 已启动的替身
     */
    public static StubServer start(Properties overrides) throws IOException {
        return new StubServer(StubSettings.load(overrides));
    }

    /**
     * 在任选的空闲端口上启动替身（HTTP及三个socket服务），供测试使用。
     */
    public static StubServer startOnFreePorts() throws IOException {
        Properties ports = new Properties();
        for (String key : new String[] {"http", "time", "position", "thing"}) {
            ports.setProperty(StubSettings.PREFIX + key + ".port", "0");
        }
        return start(ports);
    }

    /**
     * 停止全部服务。
     */
    public void stop() {
        http.stop(0);
        httpWorkers.shutdownNow();
        time.stop();
        position.stop();
        thing.stop();
    }

    public String getHost() {
        return host;
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getTimePort() {
        return time.getPort();
    }

    public int getPositionPort() {
        return position.getPort();
    }

    public int getThingPort() {
        return thing.getPort();
    }

    public StubSettings getSettings() {
        return settings;
    }

    /**
     * 命令行入口；参数为 key=value 形式的覆盖项。
     */
    public static void main(String[] args) throws Exception {
        Properties overrides = new Properties();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq <= 0) {
                System.err.println("参数须为 key=value：" + arg);
                System.exit(2);
            }
            overrides.setProperty(arg.substring(0, eq), arg.substring(eq + 1));
        }
        StubServer server = start(overrides);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stubs] stand-in started on " + server.getHost()
                + ": http " + server.getHttpPort() + " (" + server.getSettings().get("stubs.http.contexts")
                + ", " + server.getSettings().get("stubs.idcard.path") + ")"
                + ", time " + server.getTimePort()
                + ", position " + server.getPositionPort()
                + ", thing " + server.getThingPort());
        Thread.currentThread().join();
    }
}
