package com.welsalio.bigtreehealth;

import com.welsalio.bigtreehealth.stub.ApiServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Properties;

/** Starts the API stand-in server (stubs/api-server) once, in-process, on the port the app's android.env names. */
final class Backend {
    private static ApiServer server;

    private Backend() {}

    static synchronized ApiServer start() throws IOException {
        if (server == null) {
            Properties env = new Properties();
            try (FileInputStream in = new FileInputStream("../src/main/assets/android.env")) {
                env.load(in);
            }
            server = ApiServer.start(URI.create(env.getProperty("API_URL")).getPort());
        }
        return server;
    }
}
