// Stand-in for the health-bank (MHB SDK) backend, whose service can't be reached here: the endpoints
// behind com.calvazo.mhbsdk.api.ApiEndpoint, answered from what the SDK sends.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The SDK POSTs a flat JSON object (its device fields sApiKey, sActType, sActV, plus each call's
 * own) and reads a flat JSON object back; lists travel in "sub" (entries with oType, oMsg,
 * oToken, oFile...). The SDK hides several of its field names (the ID number, the card number,
 * the token and ticket it sends back, and the answers' result-code field), so this server finds
 * those values by their form or by what it issued, and it cannot answer under the hidden
 * result-code name: every answer carries "rMsg" instead.
 *
 * What it keeps (sessions, tickets) lives here, guarded like State by ApiServer's lock.
 */
final class HealthBankApi {

    /** The SDK's own field names; any other value of a request is one whose name is hidden. */
    private static final List<String> DEVICE_FIELDS = List.of("sApiKey", "sActType", "sActV", "sAnnounceVer",
            "sPreAuthToken", "sub");
    /** How long a produced file can be fetched, as the SDK's TicketChecker keeps its tickets. */
    private static final long TICKET_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    private static final int[] LETTER_VALUES = {
        10, 11, 12, 13, 14, 15, 16, 17, 34, 18, 19, 20, 21,
        22, 35, 23, 24, 25, 26, 27, 28, 29, 32, 30, 31, 33
    };
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A log-in: its token, the ID number and card number it was made with. */
    private static final class Session {
        final String token;
        final String idNumber;
        final String cardNo;

        Session(String token, String idNumber, String cardNo) {
            this.token = token;
            this.idNumber = idNumber;
            this.cardNo = cardNo;
        }
    }

    /** A produced file waiting to be fetched. */
    private static final class Ticket {
        final String number;
        final boolean preAuthorised;
        final long created;
        final String fileName;
        final byte[] file;

        Ticket(String number, boolean preAuthorised, long created, String fileName, byte[] file) {
            this.number = number;
            this.preAuthorised = preAuthorised;
            this.created = created;
            this.fileName = fileName;
            this.file = file;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();

    /** The health bank's data are its own: nothing of the app's members (State) is used. */
    HealthBankApi() {
    }

    /** POST status: the service answers; a request without its SDK fields is refused. */
    Reply status(Request req) {
        JsonObject body = body(req);
        if (body == null || !body.has("sActType") || !body.has("sActV")) {
            return answer(message("缺少裝置資料"));
        }
        return answer(message("服務正常"));
    }

    /** POST announcement (sAnnounceVer): the current announcements in "sub". */
    Reply announcement(Request req) {
        JsonObject content = Content.data("health_bank", req).getAsJsonObject();
        Map<String, Object> map = message("成功");
        map.put("sAnnounceVer", content.get("announceVer").getAsString());
        map.put("sub", content.get("announcements"));
        return answer(map);
    }

    /**
     * POST login: a valid Taiwan ID number and a 12-digit card number (sent under hidden names, so
     * found by their form). The card password is sent under a hidden name too and has no form of
     * its own, and the health bank's card passwords are not known here: it is not checked.
     */
    Reply login(Request req) {
        JsonObject body = body(req);
        String idNumber = null;
        String cardNo = null;
        if (body != null) {
            for (Map.Entry<String, String> e : hiddenValues(body).entrySet()) {
                String v = e.getValue();
                if (idNumber == null && validIdNumber(v)) {
                    idNumber = v;
                } else if (cardNo == null && v.matches("[0-9]{12}")) {
                    cardNo = v;
                }
            }
        }
        if (idNumber == null || cardNo == null) {
            String msg = "身分證字號、健保卡卡號或註冊密碼錯誤";
            return answer(withSub(message(msg), item("3", msg)));
        }
        String token = randomDigits(24);
        sessions.put(token, new Session(token, idNumber, cardNo));
        Map<String, Object> entry = item("1", "登入成功");
        entry.put("oToken", token);
        return answer(withSub(message("登入成功"), entry));
    }

    /**
     * POST data_category (oToken): the categories of the logged-in card, each with the months of
     * the last years up to this month (ROC years, "yyyMM"); a recent-only category has no months.
     */
    Reply dataCategory(Request req) {
        Session session = session(body(req));
        if (session == null) {
            return answer(message("登入逾時，請重新登入"));
        }
        JsonObject content = Content.data("health_bank", req).getAsJsonObject();
        int years = content.get("years").getAsInt();
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> categories = new ArrayList<>();
        for (JsonElement c : content.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            List<Map<String, Object>> history = new ArrayList<>();
            if (category.has("recentOnly") && category.get("recentOnly").getAsBoolean()) {
                Map<String, Object> recent = new LinkedHashMap<>();
                recent.put("oYear", "");
                recent.put("dataYearMonthList", new ArrayList<>());
                history.add(recent);
            } else {
                for (int y = today.getYear(); y > today.getYear() - years; y--) {
                    List<Map<String, Object>> months = new ArrayList<>();
                    int last = y == today.getYear() ? today.getMonthValue() : 12;
                    for (int m = 1; m <= last; m++) {
                        Map<String, Object> month = new LinkedHashMap<>();
                        month.put("yearMonth", String.format("%03d%02d", y - 1911, m));
                        month.put("check", false);
                        months.add(month);
                    }
                    Map<String, Object> year = new LinkedHashMap<>();
                    year.put("oYear", String.valueOf(y - 1911));
                    year.put("dataYearMonthList", months);
                    history.add(year);
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("oCtgy", category.get("code").getAsString());
            item.put("oCtgyName", category.get("name").getAsString());
            item.put("oDataHistory", history);
            item.put("allSelect", false);
            categories.add(item);
        }
        Map<String, Object> map = message("成功");
        map.put("sub", categories);
        return answer(map);
    }

    /**
     * POST data_download (the token and ID number under hidden names, "sub" = the chosen
     * categories): produces the file of the chosen categories and answers its ticket (oTicketNum).
     */
    Reply dataDownload(Request req) {
        JsonObject body = body(req);
        Session session = session(body);
        if (session == null) {
            return answer(message("登入逾時，請重新登入"));
        }
        JsonArray sub = body.has("sub") && body.get("sub").isJsonArray() ? body.getAsJsonArray("sub") : null;
        if (sub == null || sub.size() == 0) {
            return answer(message("請選擇要產製的資料"));
        }
        Set<String> known = new LinkedHashSet<>();
        for (JsonElement c : Content.data("health_bank", req).getAsJsonObject().getAsJsonArray("categories")) {
            known.add(c.getAsJsonObject().get("code").getAsString());
        }
        Set<String> chosen = new LinkedHashSet<>();
        for (JsonElement group : sub) {
            JsonElement items = group.isJsonObject() ? group.getAsJsonObject().get("items") : null;
            if (items == null || !items.isJsonArray()) {
                // No list: every category.
                chosen.addAll(known);
                continue;
            }
            for (JsonElement i : items.getAsJsonArray()) {
                JsonObject item = i.getAsJsonObject();
                String code = item.has("category") ? item.get("category").getAsString() : "";
                if (!known.contains(code)) {
                    return answer(message("資料類別錯誤：" + code));
                }
                chosen.add(code);
            }
        }
        Ticket ticket = produce(false, session.idNumber, chosen);
        Map<String, Object> map = message("資料產製完成");
        map.put("oTicketNum", ticket.number);
        return answer(map);
    }

    /** POST data_ticket (the ticket under a hidden name): the produced file, Base64, in "sub". */
    Reply dataTicket(Request req) {
        return fileOf(ticket(body(req), false));
    }

    /** POST data_file: confirms that the ticket's file was handed out and is still live. */
    Reply dataFile(Request req) {
        return received(ticket(body(req), false));
    }

    /**
     * POST make_file_ticket (sPreAuthToken): a pre-authorisation, granted in the health bank's own
     * app (not here), gets its file of every category produced; answers the ticket (oTicketNum).
     */
    Reply makeFileTicket(Request req) {
        JsonObject body = body(req);
        String token = body != null && body.has("sPreAuthToken") && !body.get("sPreAuthToken").isJsonNull()
                ? body.get("sPreAuthToken").getAsString().trim() : "";
        if (token.isEmpty()) {
            return answer(message("預先授權碼錯誤"));
        }
        Set<String> chosen = new LinkedHashSet<>();
        for (JsonElement c : Content.data("health_bank", req).getAsJsonObject().getAsJsonArray("categories")) {
            chosen.add(c.getAsJsonObject().get("code").getAsString());
        }
        Ticket ticket = produce(true, "", chosen);
        Map<String, Object> map = message("預先授權檔案製作完成");
        map.put("oTicketNum", ticket.number);
        return answer(map);
    }

    /** POST pre_data_ticket: the file of a pre-authorisation ticket, as data_ticket. */
    Reply preDataTicket(Request req) {
        return fileOf(ticket(body(req), true));
    }

    /** POST pre_data_file: as data_file, for a pre-authorisation ticket. */
    Reply preDataFile(Request req) {
        return received(ticket(body(req), true));
    }

    // ---- helpers ----

    /** oType 1 with oFileName, oFileSize (KB, as the SDK compares it with free space) and oFile; 3 when unknown or expired. */
    private Reply fileOf(Ticket ticket) {
        if (ticket == null) {
            String msg = "查無此檔案或已逾期";
            return answer(withSub(message(msg), item("3", msg)));
        }
        Map<String, Object> entry = item("1", "檔案已產製");
        entry.put("oFileName", ticket.fileName);
        entry.put("oFileSize", String.valueOf((ticket.file.length + 1023) / 1024));
        entry.put("oFile", Base64.getEncoder().encodeToString(ticket.file));
        return answer(withSub(message("成功"), entry));
    }

    private Reply received(Ticket ticket) {
        if (ticket == null) {
            return answer(message("查無此檔案或已逾期"));
        }
        return answer(message("成功"));
    }

    /**
     * Produces the file: a ZIP with one JSON file, {"myhealthbank": {"bdata": {category code:
     * [records]}}}, each category an array of records as the app reads it. This server holds no
     * one's medical records, so the arrays are empty.
     */
    private Ticket produce(boolean preAuthorised, String idNumber, Set<String> chosen) {
        Map<String, Object> bdata = new LinkedHashMap<>();
        for (String code : chosen) {
            bdata.put(code, new ArrayList<>());
        }
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("idNumber", idNumber);
        bank.put("bdata", bdata);
        String json = GSON.toJson(Map.of("myhealthbank", bank));
        String number = randomDigits(16);
        long now = System.currentTimeMillis();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("myhealthbank_" + number + ".json"));
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Ticket ticket = new Ticket(number, preAuthorised, now, "mhb_" + number + ".zip", zip.toByteArray());
        tickets.put(number, ticket);
        ApiServer.log("health bank: produced " + ticket.fileName + " (" + chosen.size() + " categories)");
        return ticket;
    }

    /** The session whose token is among the request's values (its name is hidden), or null. */
    private Session session(JsonObject body) {
        if (body == null) {
            return null;
        }
        if (body.has("oToken") && !body.get("oToken").isJsonNull()) {
            return sessions.get(body.get("oToken").getAsString());
        }
        for (String v : hiddenValues(body).values()) {
            if (sessions.containsKey(v)) {
                return sessions.get(v);
            }
        }
        return null;
    }

    /** The live ticket of the right kind among the request's values (its name is hidden), or null. */
    private Ticket ticket(JsonObject body, boolean preAuthorised) {
        if (body == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (String v : hiddenValues(body).values()) {
            Ticket t = tickets.get(v);
            if (t != null && t.preAuthorised == preAuthorised && now - t.created <= TICKET_LIFETIME_MS) {
                return t;
            }
        }
        return null;
    }

    /** The request's top-level text values not under one of the SDK's visible field names. */
    private static Map<String, String> hiddenValues(JsonObject body) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!DEVICE_FIELDS.contains(e.getKey()) && e.getValue().isJsonPrimitive()) {
                values.put(e.getKey(), e.getValue().getAsString().trim());
            }
        }
        return values;
    }

    private static boolean validIdNumber(String id) {
        if (id == null || !id.matches("[A-Z][1289][0-9]{8}")) {
            return false;
        }
        int letter = LETTER_VALUES[id.charAt(0) - 'A'];
        int sum = letter / 10 + (letter % 10) * 9;
        for (int i = 1; i <= 8; i++) {
            sum += (id.charAt(i) - '0') * (9 - i);
        }
        sum += id.charAt(9) - '0';
        return sum % 10 == 0;
    }

    private static JsonObject body(Request req) {
        return req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : null;
    }

    private static Map<String, Object> message(String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("rMsg", msg);
        return map;
    }

    private static Map<String, Object> item(String type, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("oType", type);
        map.put("oMsg", msg);
        return map;
    }

    private static Map<String, Object> withSub(Map<String, Object> map, Map<String, Object> entry) {
        map.put("sub", List.of(entry));
        return map;
    }

    private static String randomDigits(int n) {
        StringBuilder s = new StringBuilder(n);
        s.append(1 + RANDOM.nextInt(9));
        while (s.length() < n) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    private static Reply answer(Map<String, Object> map) {
        return Reply.raw(200, "application/json; charset=utf-8", GSON.toJson(map).getBytes(StandardCharsets.UTF_8));
    }
}
