// Stand-in for the partner video-consultation service (WebServiceUtil.doctorAPIURL, whose service can't be
// reached here): the three calls of SubMainActivity's doctor chain, and the pages it hands out.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's DOCTOR_API_URL points at http://127.0.0.1:PORT/api/doctor/ , so ApiServer maps these under
 * "doctor/". Answers are the partner's own JSON (no StatusCode envelope): GetToken {result, token},
 * DoctorRegister {status, message, Account, code, hash}, DoctorURL {result, url}.
 */
final class DoctorApi {

    private static final Gson GSON = new Gson();
    private static final String[] PAGES = {"/finddoctor_n/0/0/1", "/myqueue/", "/history/"};

    /** Issued bearer tokens. */
    private final java.util.Set<String> tokens = new java.util.HashSet<>();
    /** Registered patients: account (mobile) to hash. */
    private final Map<String, String> patients = new HashMap<>();

    /** POST api/getToken (uuid, secret): any client that sends both gets a token. */
    Reply token(Request req) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (req.text("uuid").isEmpty() || req.text("secret").isEmpty()) {
            out.put("result", "error");
            out.put("message", "uuid and secret are required");
            return json(out);
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        out.put("result", "success");
        out.put("token", token);
        out.put("key", "");
        out.put("expires", "3600");
        return json(out);
    }

    /** POST partner/register (Authorization: Bearer token; account, mobile, name, sex ...): success, or existed. */
    Reply register(Request req) {
        Map<String, Object> out = new LinkedHashMap<>();
        String account = req.text("account");
        if (!authorized(req)) {
            out.put("status", "error");
            out.put("message", "invalid token");
        } else if (account.isEmpty() || req.text("name").isEmpty()) {
            out.put("status", "error");
            out.put("message", "account and name are required");
        } else {
            boolean existed = patients.containsKey(account);
            patients.putIfAbsent(account, UUID.randomUUID().toString().replace("-", ""));
            out.put("status", existed ? "existed" : "success");
            out.put("message", existed ? "account existed" : "registered");
            out.put("Account", account);
            out.put("code", "");
            out.put("hash", patients.get(account));
        }
        return json(out);
    }

    /** POST partner/patient_goto (Authorization; account, hash, url, Token): the page of that path for the patient. */
    Reply patientGoto(Request req) {
        Map<String, Object> out = new LinkedHashMap<>();
        String account = req.text("account");
        String path = req.text("url");
        if (!authorized(req) || !req.text("hash").equals(patients.get(account))) {
            out.put("result", "error");
            out.put("message", "unknown patient");
        } else if (!java.util.Arrays.asList(PAGES).contains(path)) {
            out.put("result", "error");
            out.put("message", "unknown page");
        } else {
            out.put("result", "success");
            out.put("url", req.baseUrl() + "api/doctor/page/?path=" + path + "&account=" + account);
        }
        return json(out);
    }

    /** GET page/?path=&account= : the partner's web page for that path. */
    Reply page(Request req) {
        String html = "<html><body><h1>問醫師(視訊)</h1><p>" + Content.html(req.query.getOrDefault("path", ""))
                + "</p><p>" + Content.html(req.query.getOrDefault("account", "")) + "</p></body></html>";
        return Reply.raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private boolean authorized(Request req) {
        String auth = req.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") && tokens.contains(auth.substring(7).trim());
    }

    private static Reply json(Map<String, Object> out) {
        return Reply.raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }
}
