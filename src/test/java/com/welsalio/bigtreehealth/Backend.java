package com.welsalio.bigtreehealth;

import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.stub.ApiServer;
import java.io.IOException;

/**
 * Starts the API stand-in server (stubs/api-server) in-process on a free port, once per Robolectric sandbox, and
 * points the app's API_URL setting at it (before the app's Retrofit is first built in that sandbox).
 */
final class Backend {
    private static ApiServer server;

    private Backend() {}

    static synchronized ApiServer start() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        MainApplication.sIns.apiUrl = "http://127.0.0.1:" + server.port() + "/";
        MainApplication.sIns.doctorApiUrl = MainApplication.sIns.apiUrl + "api/doctor/";
        return server;
    }
}
