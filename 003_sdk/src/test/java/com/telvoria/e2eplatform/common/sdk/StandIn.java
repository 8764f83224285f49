package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.stubs.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The stand-in of the platform servers (stubs/), started once per test JVM on free ports.
 */
public final class StandIn {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            Properties ports = new Properties();
            for (String key : new String[] {"http", "time", "position", "thing"}) {
                ports.setProperty("stubs." + key + ".port", "0");
            }
            try {
                server = StubServer.start(ports);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    private StandIn() {
    }
}
