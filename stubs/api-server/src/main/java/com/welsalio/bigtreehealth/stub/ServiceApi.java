// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of the
// services area (Q&A and member questions, assistive-device trials, service tracking, satisfaction
// surveys, subsidy-consultation stores).
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. The catalogue (FAQ, devices, trial
 * units and periods, the manufacturers' service cases, survey questions) is content/services.json;
 * stores are content/stores.json. What a member sends (questions, bookings, survey answers) is kept
 * on the member (State.Member). A trial unit takes one booking per day and period, whoever makes it.
 */
final class ServiceApi {

    /** A question sent with api_member_question_add. */
    static final class Question {
        final int id;
        final String date;
        final String content;
        final byte[] image;

        Question(int id, String date, String content, byte[] image) {
            this.id = id;
            this.date = date;
            this.content = content;
            this.image = image;
        }
    }

    /** An assistive-device trial booked with api_reserved_add. */
    static final class Booking {
        final int id;
        final int unitId;
        final int storeId;
        final String toolId;
        /** "yyyy-MM-dd" */
        final String date;
        final String period;
        final String arrival;
        /** Set when the member cancels (api_reserved_del). */
        String cancelReason;

        Booking(int id, int unitId, int storeId, String toolId, String date, String period, String arrival) {
            this.id = id;
            this.unitId = unitId;
            this.storeId = storeId;
            this.toolId = toolId;
            this.date = date;
            this.period = period;
            this.arrival = arrival;
        }
    }

    private final State state;
    /** How often each FAQ answer was opened (api_qa_log), by QaItem ID. */
    private final Map<Integer, Integer> faqViews = new HashMap<>();

    ServiceApi(State state) {
        this.state = state;
    }

    // ---- Q&A ----

    /** GET api_qa_list.php?MobileType=2 -> QaRes {Data: [Qa {ID, Title, Categorys: [QaItem]}]}. */
    Reply qaList(Request req) {
        return Reply.ok("成功", catalogue(req).get("qa"));
    }

    /** POST api_qa_log.php {QuestionId} -> Response: counts one reading of an FAQ answer. */
    Reply qaLog(Request req) {
        int id = number(body(req), "QuestionId");
        for (JsonElement g : catalogue(req).getAsJsonArray("qa")) {
            for (JsonElement q : g.getAsJsonObject().getAsJsonArray("Categorys")) {
                if (q.getAsJsonObject().get("ID").getAsInt() == id) {
                    faqViews.merge(id, 1, Integer::sum);
                    return Reply.ok("成功", null);
                }
            }
        }
        return Reply.fail(Reply.REFUSED, "紀錄失敗", "查無此問題");
    }

    /** POST api_member_question_add.php (AskDate, AskContent, Images = Base64 JPEG or "") -> Response. */
    Reply questionAdd(Request req, State.Member m) {
        String content = req.text("AskContent");
        if (content.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "送出失敗", "請輸入您的問題");
        }
        byte[] image = null;
        if (!req.text("Images").isEmpty()) {
            try {
                image = Base64.getDecoder().decode(req.text("Images"));
            } catch (IllegalArgumentException e) {
                return Reply.fail(Reply.REFUSED, "送出失敗", "圖片格式錯誤");
            }
        }
        String date = req.text("AskDate").isEmpty() ? LocalDate.now().toString() : req.text("AskDate");
        m.questions.add(new Question(state.serial(), date, content, image));
        return Reply.ok("成功", null);
    }

    /**
     * POST api_member_question_list.php (MobileType) -> QaMemberRes {Data: [QaMember]}: the
     * member's questions, oldest first (Role 0; Del 1: not answered yet, so it may be deleted).
     */
    Reply questionList(Request req, State.Member m) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Question q : m.questions) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Role", 0);
            row.put("QuestionID", q.id);
            row.put("Style", q.image == null ? 0 : 1);
            row.put("Del", 1);
            row.put("Width", 0);
            row.put("Height", 0);
            row.put("Date", q.date);
            row.put("Content", q.content);
            row.put("ImgUrl", q.image == null ? "" : req.baseUrl() + "api/member_question/img.php?QuestionID=" + q.id);
            rows.add(row);
        }
        return Reply.ok("成功", rows);
    }

    /** POST api_member_question_del.php (QuestionID) -> Response. */
    Reply questionDelete(Request req, State.Member m) {
        int id = parse(req.text("QuestionID"));
        if (!m.questions.removeIf(q -> q.id == id)) {
            return Reply.fail(Reply.REFUSED, "刪除失敗", "查無此提問");
        }
        return Reply.ok("成功", null);
    }

    /** GET member_question/img.php?QuestionID= -> the photo sent with a question (no token: Glide sends none). */
    Reply questionImage(Request req) {
        int id = parse(req.query.get("QuestionID"));
        for (State.Member m : state.members.values()) {
            for (Question q : m.questions) {
                if (q.id == id && q.image != null) {
                    return Reply.raw(200, "image/jpeg", q.image);
                }
            }
        }
        return Reply.raw(404, "text/plain; charset=utf-8", "no image".getBytes(StandardCharsets.UTF_8));
    }

    // ---- assistive-device trials ----

    /** POST v2/auxiliary-tool/api_auxiliary_tool_list.php -> V2AssistiveRes {Data: {treeData: [AssistiveGroup]}}. */
    Reply toolList(Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("treeData", catalogue(req).get("tools"));
        return Reply.ok("成功", data);
    }

    /**
     * POST v2/auxiliary-tool/api_auxiliary_tool_list_store.php {StoreId, ToolId} ->
     * V2AuxiliaryTimeList {date: ["yyyy-MM-dd"], times: [{period, time}]}: the days from today on
     * which a unit of that store (or of that device, at any store) is still free in some period.
     */
    Reply timeList(Request req) {
        JsonObject body = body(req);
        String storeId = text(body, "StoreId");
        String toolId = text(body, "ToolId");
        JsonObject cat = catalogue(req);
        List<String> dates = new ArrayList<>();
        for (LocalDate d : offeredDays(cat)) {
            boolean free = false;
            for (JsonElement u : cat.getAsJsonArray("units")) {
                JsonObject unit = u.getAsJsonObject();
                if ((storeId.isEmpty() || unit.get("StoreId").getAsString().equals(storeId))
                        && (toolId.isEmpty() || unit.get("ToolId").getAsString().equals(toolId))) {
                    for (JsonElement p : cat.getAsJsonArray("periods")) {
                        free |= isFree(unit.get("id").getAsInt(), d.toString(), p.getAsJsonObject().get("period").getAsString());
                    }
                }
            }
            if (free) {
                dates.add(d.toString());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("date", dates);
        data.put("times", cat.get("periods"));
        return Reply.ok("成功", data);
    }

    /**
     * POST v2/reserved/api_reserved_store.php {ToolId, ReservedDate, ReservedTime, City, Area} ->
     * HospitalData.Store {Data: {store, favorite}}: the stores with a free unit of the device for
     * that day and period (reserved_id = the unit), in the city and area when given.
     */
    Reply unitStores(Request req) {
        JsonObject body = body(req);
        JsonObject cat = catalogue(req);
        String date = day(text(body, "ReservedDate"));
        String period = text(body, "ReservedTime");
        Reply refused = checkSlot(cat, date, period);
        if (refused != null) {
            return refused;
        }
        State.Member m = state.memberByToken(req.accessToken());
        List<Map<String, Object>> stores = new ArrayList<>();
        List<Map<String, Object>> favorite = new ArrayList<>();
        for (JsonElement u : cat.getAsJsonArray("units")) {
            JsonObject unit = u.getAsJsonObject();
            JsonObject s = store(req, unit.get("StoreId").getAsInt());
            if (!unit.get("ToolId").getAsString().equals(text(body, "ToolId"))
                    || !isFree(unit.get("id").getAsInt(), date, period)
                    || !inArea(s, text(body, "City"), text(body, "Area"))) {
                continue;
            }
            boolean fav = m != null && m.favoriteStores.contains(s.get("StoreId").getAsInt());
            Map<String, Object> item = StoreApi.storeItem(s, fav);
            item.put("reserved_id", unit.get("id").getAsInt());
            stores.add(item);
            if (fav) {
                favorite.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("store", stores);
        data.put("favorite", favorite);
        return Reply.ok("成功", data);
    }

    /**
     * POST v2/reserved/api_reserved_auxiliary.php {StoreId, ReservedDate, ReservedTime} ->
     * V2StoreAssistiveRes {Data: [AssistiveChildren]}: the store's devices with a unit free for that
     * day and period (reserved_id = the unit).
     */
    Reply storeUnits(Request req) {
        JsonObject body = body(req);
        JsonObject cat = catalogue(req);
        String date = day(text(body, "ReservedDate"));
        String period = text(body, "ReservedTime");
        Reply refused = checkSlot(cat, date, period);
        if (refused != null) {
            return refused;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement u : cat.getAsJsonArray("units")) {
            JsonObject unit = u.getAsJsonObject();
            if (unit.get("StoreId").getAsString().equals(text(body, "StoreId"))
                    && isFree(unit.get("id").getAsInt(), date, period)) {
                Map<String, Object> item = new LinkedHashMap<>();
                JsonObject tool = tool(cat, unit.get("ToolId").getAsString());
                for (String key : tool.keySet()) {
                    item.put(key, tool.get(key).getAsString());
                }
                item.put("reserved_id", unit.get("id").getAsInt());
                items.add(item);
            }
        }
        return Reply.ok("成功", items);
    }

    /**
     * POST v2/reserved/api_reserved_add.php V2AddAssistiveReq -> V2AddAssistiveRes {Data: booking
     * id}. ReservedId is the unit; it must be that store's unit of that device, free on that offered
     * day and period; ForecastDate is the arrival time, one of the period's times.
     */
    Reply bookingAdd(Request req, State.Member m) {
        JsonObject body = body(req);
        JsonObject cat = catalogue(req);
        String date = day(text(body, "ReservedDate"));
        String period = text(body, "ReservedTime");
        String arrival = text(body, "ForecastDate");
        Reply refused = checkSlot(cat, date, period);
        if (refused != null) {
            return refused;
        }
        int unitId = number(body, "ReservedId");
        JsonObject unit = null;
        for (JsonElement u : cat.getAsJsonArray("units")) {
            if (u.getAsJsonObject().get("id").getAsInt() == unitId) {
                unit = u.getAsJsonObject();
            }
        }
        if (unit == null || unit.get("StoreId").getAsInt() != number(body, "StoreId")
                || !unit.get("ToolId").getAsString().equals(text(body, "ToolId"))) {
            return Reply.fail(Reply.REFUSED, "預約失敗", "此門市沒有這項輔具可供體驗");
        }
        boolean inPeriod = false;
        for (JsonElement p : cat.getAsJsonArray("periods")) {
            JsonObject po = p.getAsJsonObject();
            if (po.get("period").getAsString().equals(period)) {
                for (JsonElement t : po.getAsJsonArray("time")) {
                    inPeriod |= t.getAsString().equals(arrival);
                }
            }
        }
        if (!inPeriod) {
            return Reply.fail(Reply.REFUSED, "預約失敗", "請選擇" + period + "的預計到店時間");
        }
        if (!isFree(unitId, date, period)) {
            return Reply.fail(Reply.REFUSED, "預約失敗", "此時段已被預約，請選擇其他時段");
        }
        Booking b = new Booking(state.serial(), unitId, unit.get("StoreId").getAsInt(),
                unit.get("ToolId").getAsString(), date, period, arrival);
        m.bookings.add(b);
        return Reply.ok("成功", b.id);
    }

    /** POST v2/reserved/api_reserved_list.php -> V2AssistiveListRes {Data: [AssistiveItem]}: bookings not cancelled, by day. */
    Reply bookingList(Request req, State.Member m) {
        JsonObject cat = catalogue(req);
        List<Booking> active = new ArrayList<>();
        for (Booking b : m.bookings) {
            if (b.cancelReason == null) {
                active.add(b);
            }
        }
        active.sort((a, b) -> a.date.compareTo(b.date));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Booking b : active) {
            JsonObject s = store(req, b.storeId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", b.id);
            row.put("store_id", String.valueOf(b.storeId));
            row.put("tool_id", b.toolId);
            row.put("reserved_date", b.date);
            row.put("reserved_time", b.period + " " + b.arrival);
            row.put("store_name", s.get("Name").getAsString());
            row.put("store_address", s.get("Address").getAsString());
            row.put("auxiliary", tool(cat, b.toolId).get("name").getAsString());
            rows.add(row);
        }
        return Reply.ok("成功", rows);
    }

    /** POST v2/reserved/api_reserved_del.php {Id, Reason} -> Response: cancels the member's booking. */
    Reply bookingDelete(Request req, State.Member m) {
        JsonObject body = body(req);
        int id = number(body, "Id");
        String reason = text(body, "Reason");
        if (reason.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "取消失敗", "請選擇取消原因");
        }
        for (Booking b : m.bookings) {
            if (b.id == id && b.cancelReason == null) {
                b.cancelReason = reason;
                return Reply.ok("成功", null);
            }
        }
        return Reply.fail(Reply.REFUSED, "取消失敗", "查無此預約");
    }

    // ---- service tracking and satisfaction ----

    /**
     * POST v2/cooperative_manufacturer/api_cooperative_manufacturer.php {Type} ->
     * [ServiceTrack {code, date, addr, service, status, details}]: the member's cases of that type,
     * newest first. status is the step in progress, or 已完成 once every step is finished.
     */
    Reply serviceTrack(Request req, State.Member m) {
        int type = number(body(req), "Type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : cases(req, m)) {
            if (c.get("Type").getAsInt() != type) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : List.of("code", "date", "addr", "service")) {
                row.put(key, c.get(key).getAsString());
            }
            row.put("status", finished(c) ? "已完成" : current(c));
            row.put("details", c.get("details"));
            rows.add(row);
        }
        rows.sort((a, b) -> ((String) b.get("date")).compareTo((String) a.get("date")));
        return Reply.ok("成功", rows);
    }

    /**
     * POST v2/satisfaction_survey/api_satisfaction.php -> [Satisfaction {id, date, text,
     * satisfactionCode, hasSatis}]: a survey for each of the member's finished cases.
     */
    Reply satisfactionList(Request req, State.Member m) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : cases(req, m)) {
            if (!finished(c)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.get("id").getAsInt());
            row.put("date", c.get("date").getAsString());
            row.put("text", List.of("服務項目：" + c.get("service").getAsString(), "案件編號：" + c.get("code").getAsString()));
            row.put("satisfactionCode", c.get("satisfactionCode").getAsString());
            row.put("hasSatis", m.satisfaction.containsKey(target(c)) ? 1 : 0);
            rows.add(row);
        }
        return Reply.ok("成功", rows);
    }

    /**
     * POST v2/satisfaction_survey/api_get_satisfaction.php {SatisfactionCode, Id} ->
     * SatisfactionContent {target, list}: the survey's questions, with the answers already given.
     */
    Reply satisfactionContent(Request req, State.Member m) {
        JsonObject body = body(req);
        JsonObject c = finishedCase(req, m, number(body, "Id"));
        if (c == null || !c.get("satisfactionCode").getAsString().equals(text(body, "SatisfactionCode"))) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "查無此滿意度調查");
        }
        Map<Integer, Object> answers = m.satisfaction.getOrDefault(target(c), Map.of());
        List<Map<String, Object>> list = new ArrayList<>();
        int seq = 0;
        for (JsonElement e : questions(req, c)) {
            JsonObject q = e.getAsJsonObject();
            int id = q.get("id").getAsInt();
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : q.keySet()) {
                row.put(key, q.get(key).isJsonPrimitive() && q.get(key).getAsJsonPrimitive().isNumber()
                        ? q.get(key).getAsInt() : q.get(key).getAsString());
            }
            row.put("seq", seq++);
            Object answer = answers.get(id);
            if (answer instanceof Integer) {
                row.put("Point", (Integer) answer - 1);
            } else if (answer != null) {
                row.put("comment", answer);
            }
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("target", target(c));
        data.put("list", list);
        return Reply.ok("成功", data);
    }

    /**
     * POST v2/satisfaction_survey/api_satisfaction_add.php {Target, DataList: [{DetailId, Point,
     * Text}]} -> Response. Once per survey; a star question needs a Point of 1..fullPoints, a
     * required text question a Text.
     */
    Reply satisfactionAdd(Request req, State.Member m) {
        JsonObject body = body(req);
        String target = text(body, "Target");
        JsonObject c = null;
        for (JsonObject k : cases(req, m)) {
            if (finished(k) && target(k).equals(target)) {
                c = k;
            }
        }
        if (c == null) {
            return Reply.fail(Reply.REFUSED, "送出失敗", "查無此滿意度調查");
        }
        if (m.satisfaction.containsKey(target)) {
            return Reply.fail(Reply.REFUSED, "送出失敗", "此服務已完成評價");
        }
        Map<Integer, JsonObject> sent = new HashMap<>();
        JsonArray list = body.has("DataList") && body.get("DataList").isJsonArray()
                ? body.getAsJsonArray("DataList") : new JsonArray();
        for (JsonElement e : list) {
            sent.put(number(e.getAsJsonObject(), "DetailId"), e.getAsJsonObject());
        }
        Map<Integer, Object> answers = new LinkedHashMap<>();
        for (JsonElement e : questions(req, c)) {
            JsonObject q = e.getAsJsonObject();
            int id = q.get("id").getAsInt();
            JsonObject a = sent.remove(id);
            if ("STAR".equals(q.get("type").getAsString())) {
                int point = a == null ? 0 : number(a, "Point");
                if (point < 1 || point > q.get("fullPoints").getAsInt()) {
                    return Reply.fail(Reply.REFUSED, "送出失敗", "請為「" + q.get("text").getAsString() + "」評分");
                }
                answers.put(id, point);
            } else {
                String text = a == null ? "" : text(a, "Text");
                if (text.isEmpty() && q.get("required").getAsInt() != 0) {
                    return Reply.fail(Reply.REFUSED, "送出失敗", "請填寫「" + q.get("text").getAsString() + "」");
                }
                if (!text.isEmpty()) {
                    answers.put(id, text);
                }
            }
        }
        if (!sent.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "送出失敗", "問卷沒有題目 " + sent.keySet());
        }
        m.satisfaction.put(target, answers);
        return Reply.ok("成功", null);
    }

    // ---- subsidy consultation ----

    /**
     * POST v2/reserved/api_reserved_store_list.php {City, Area} -> [ReservedStoreItem]: the stores
     * that handle assistive devices (stores.json Auxiliary), in the city and area when given.
     */
    Reply consultationStores(Request req) {
        JsonObject body = body(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : Content.data("stores", req).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("Auxiliary").getAsBoolean() || !inArea(s, text(body, "City"), text(body, "Area"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", s.get("StoreId").getAsInt());
            row.put("Code", s.get("StoreCode").getAsString());
            row.put("Name", s.get("Name").getAsString());
            row.put("Tel", s.get("Tel").getAsString());
            row.put("Address", s.get("Address").getAsString());
            row.put("Area", s.get("Area").getAsString());
            row.put("City", s.get("City").getAsString());
            rows.add(row);
        }
        return Reply.ok("成功", rows);
    }

    // ---- helpers ----

    private static JsonObject catalogue(Request req) {
        return Content.data("services", req).getAsJsonObject();
    }

    private static JsonObject body(Request req) {
        return req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int number(JsonObject o, String key) {
        return parse(text(o, key));
    }

    private static int parse(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A day as the app sends it ("yyyy/MM/dd" from its pickers, or "yyyy-MM-dd") in "yyyy-MM-dd" form, or "". */
    private static String day(String sent) {
        String d = sent.replace('/', '-');
        try {
            return LocalDate.parse(d.length() > 10 ? d.substring(0, 10) : d).toString();
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    private static List<LocalDate> offeredDays(JsonObject cat) {
        List<LocalDate> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < cat.get("days").getAsInt(); i++) {
            days.add(today.plusDays(i));
        }
        return days;
    }

    /** Refuses a day that is not offered or an unknown period; null when both are fine. */
    private static Reply checkSlot(JsonObject cat, String date, String period) {
        boolean offered = false;
        for (LocalDate d : offeredDays(cat)) {
            offered |= d.toString().equals(date);
        }
        if (!offered) {
            return Reply.fail(Reply.REFUSED, "提醒", (date.isEmpty() ? "此日期" : date) + " 目前沒有可預約的時段");
        }
        for (JsonElement p : cat.getAsJsonArray("periods")) {
            if (p.getAsJsonObject().get("period").getAsString().equals(period)) {
                return null;
            }
        }
        return Reply.fail(Reply.REFUSED, "提醒", "請選擇體驗時段");
    }

    /** No booking of any member holds the unit on that day and period. */
    private boolean isFree(int unitId, String date, String period) {
        for (State.Member m : state.members.values()) {
            for (Booking b : m.bookings) {
                if (b.cancelReason == null && b.unitId == unitId && b.date.equals(date) && b.period.equals(period)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static JsonObject tool(JsonObject cat, String toolId) {
        for (JsonElement g : cat.getAsJsonArray("tools")) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("children")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(toolId)) {
                    return t.getAsJsonObject();
                }
            }
        }
        throw new IllegalStateException("services.json: unit of unknown tool " + toolId);
    }

    private static JsonObject store(Request req, int storeId) {
        for (JsonElement e : Content.data("stores", req).getAsJsonArray()) {
            if (e.getAsJsonObject().get("StoreId").getAsInt() == storeId) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("services.json: unit of unknown store " + storeId);
    }

    private static boolean inArea(JsonObject store, String city, String area) {
        return (city.isEmpty() || store.get("City").getAsString().equals(city))
                && (area.isEmpty() || store.get("Area").getAsString().equals(area));
    }

    /** The manufacturers' cases filed under the member's cellphone. */
    private static List<JsonObject> cases(Request req, State.Member m) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalogue(req).getAsJsonArray("cases")) {
            if (e.getAsJsonObject().get("CellPhone").getAsString().equals(m.account)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject finishedCase(Request req, State.Member m, int id) {
        for (JsonObject c : cases(req, m)) {
            if (c.get("id").getAsInt() == id && finished(c)) {
                return c;
            }
        }
        return null;
    }

    private static boolean finished(JsonObject c) {
        for (JsonElement d : c.getAsJsonArray("details")) {
            if (!"FINISH".equals(d.getAsJsonObject().get("status").getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** The step in progress (or, before any starts, the first one waiting). */
    private static String current(JsonObject c) {
        String waiting = null;
        for (JsonElement d : c.getAsJsonArray("details")) {
            JsonObject step = d.getAsJsonObject();
            String status = step.get("status").getAsString();
            if ("ING".equals(status)) {
                return step.get("statusText").getAsString();
            }
            if (waiting == null && !"FINISH".equals(status)) {
                waiting = step.get("statusText").getAsString();
            }
        }
        return waiting;
    }

    private static String target(JsonObject c) {
        return c.get("satisfactionCode").getAsString() + "-" + c.get("id").getAsInt();
    }

    private static JsonArray questions(Request req, JsonObject c) {
        return catalogue(req).getAsJsonObject("surveys").getAsJsonArray(c.get("satisfactionCode").getAsString());
    }
}
