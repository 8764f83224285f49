package com.telvoria.e2eplatform.common.sdk;

import com.telvoria.stubs.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The stand-in of the platform servers (stubs/), started once per test JVM on free ports.
 */
public final class StandIn {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.startOnFreePorts();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    private StandIn() {
    }
}
