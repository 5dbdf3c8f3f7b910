/*
 * Starts the stand-in for the platform's backend on its own: the store seeded
 * from stubs/backend/seed.json (run from the project root), listening on 127.0.0.1 ports 80 and 443 with
 * the key store named by -Djavax.net.ssl.trustStore / trustStorePassword, until the process is stopped.
 */
package com.evravik.standin;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(Store.seeded());
        System.out.println("backend stand-in listening on 127.0.0.1:80 and :443");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::close));
        Thread.currentThread().join();
    }
}
