package com.android.toplist;

import server.ToplistServer;

/**
 * One backend replacement for the whole test run, on a free port of 127.0.0.1; the setting
 * toplist.server points the app at it before the URL classes load.
 */
public final class Backend {
    private static ToplistServer server;
    private static int port;

    public static synchronized ToplistServer get() throws Exception {
        if (server == null) {
            if (System.getProperty("toplist.skey") == null) {
                // a signing key for this run only: the TopListSkey stand-in and the server both read it
                System.setProperty("toplist.skey", Long.toHexString(new java.security.SecureRandom().nextLong()));
            }
            server = ToplistServer.start(port);
            port = server.port();
            System.setProperty("toplist.server", "http://127.0.0.1:" + port);
        }
        return server;
    }

    /** Stops the server, so calls find nothing listening, until the next get(). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
