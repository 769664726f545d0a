// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of
// notifications and reminders (push categories, medication / measurement / pregnancy-check
// reminders, the notification inbox), and what puts notices into the inbox.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. Reminders are kept as the app edits
 * them; no push is sent at their times (the app's push service, FCM, can't be reached here).
 */
final class NotifyApi {

    /** ModelData.PushStatus fields, in api_app_member_push_status_mod's order; all on for a new member. */
    private static final String[] STATUS = {"VaccineRemind", "OtherRemind", "Abnormal", "Measure", "EggInspection"};
    /** Type 1 slots (MedRemindActivity keys 1-4): title, time. */
    private static final String[][] MEDICINE = {{"早上", "08:00"}, {"中午", "12:00"}, {"晚上", "18:00"}, {"睡前", "22:00"}};
    /** Type 2 slots (MeasureRemindActivity keys 1-8). */
    private static final String[][] MEASURE = {
        {"起床", "06:30"}, {"早餐前", "07:00"}, {"早餐後", "09:00"}, {"午餐前", "11:30"},
        {"午餐後", "13:30"}, {"晚餐前", "17:30"}, {"晚餐後", "19:30"}, {"睡前", "22:00"}
    };
    private static final Gson GSON = new Gson();

    private final State state;

    NotifyApi(State state) {
        this.state = state;
    }

    // ---- push categories ----

    /** POST api_app_member_push_status.php -> PushStatusRes {Data: PushStatus}. */
    Reply pushStatus(Request req, State.Member m) {
        return Reply.ok("成功", status(m));
    }

    /** POST api_app_member_push_status_mod.php (VaccineRemind, OtherRemind, Abnormal, Measure, EggInspection: 1/0). */
    Reply pushStatusModify(Request req, State.Member m) {
        Map<String, Integer> sent = new LinkedHashMap<>();
        for (String name : STATUS) {
            String v = req.text(name);
            if (!v.equals("0") && !v.equals("1")) {
                return Reply.fail(Reply.REFUSED, "設定失敗", "通知設定內容錯誤");
            }
            sent.put(name, Integer.valueOf(v));
        }
        status(m).putAll(sent);
        return Reply.ok("通知設定已更新", null);
    }

    // ---- reminders ----

    /**
     * POST api_app_member_push_list.php (Type): 1 medication, 2 measurement -> PushRes {Data: [Push
     * {Title, RemindTime, Enable "1"/"0", Key}]}; 3 -> PushPregRes {Data: PushPreg {CheckDate,
     * RemindDate, RemindTime, Enable 1/0}}.
     */
    Reply reminderList(Request req, State.Member m) {
        String type = req.text("Type");
        if (type.equals("3")) {
            return Reply.ok("成功", pregnancy(m));
        }
        List<Map<String, Object>> slots = slots(m, type);
        return slots == null ? Reply.fail(Reply.REFUSED, "查詢失敗", "提醒類型錯誤") : Reply.ok("成功", slots);
    }

    /**
     * POST api_app_member_push_list_mod.php (Type, MedicineRemind, MeasureRemind, EggRemind): the
     * list of the Type as JSON (Push objects by Key: RemindTime and Enable change, titles are the
     * server's), or the PushPreg object for Type 3. -> PushRes, Data the Type's slots ([] for 3).
     */
    Reply reminderModify(Request req, State.Member m) {
        String type = req.text("Type");
        if (type.equals("3")) {
            JsonObject sent = parseObject(req.field("EggRemind"));
            if (sent == null) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "提醒資料格式錯誤");
            }
            String check = text(sent, "CheckDate");
            String remind = text(sent, "RemindDate");
            String time = text(sent, "RemindTime");
            String enable = text(sent, "Enable");
            LocalDate checkDay = check.isEmpty() ? null : MeasureApi.day(check);
            LocalDate remindDay = remind.isEmpty() ? null : MeasureApi.day(remind);
            if ((!check.isEmpty() && checkDay == null) || (!remind.isEmpty() && remindDay == null)) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "日期格式錯誤");
            }
            if (!validTime(time) || (!enable.equals("0") && !enable.equals("1"))) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "提醒時間格式錯誤");
            }
            if (checkDay != null && remindDay != null && remindDay.isAfter(checkDay)) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "提醒日期不可晚於產檢日期");
            }
            if (enable.equals("1") && remindDay == null) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "請選擇提醒日期");
            }
            Map<String, Object> preg = pregnancy(m);
            preg.put("CheckDate", check);
            preg.put("RemindDate", remind);
            preg.put("RemindTime", time);
            preg.put("Enable", Integer.valueOf(enable));
            return Reply.ok("提醒已儲存", new ArrayList<>());
        }
        List<Map<String, Object>> slots = slots(m, type);
        if (slots == null) {
            return Reply.fail(Reply.REFUSED, "儲存失敗", "提醒類型錯誤");
        }
        JsonArray sent = parseArray(req.field(type.equals("1") ? "MedicineRemind" : "MeasureRemind"));
        if (sent == null) {
            return Reply.fail(Reply.REFUSED, "儲存失敗", "提醒資料格式錯誤");
        }
        Map<Integer, String[]> changes = new LinkedHashMap<>();
        for (JsonElement e : sent) {
            JsonObject push = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Integer key = push.has("Key") ? push.get("Key").getAsInt() : null;
            String time = text(push, "RemindTime");
            String enable = text(push, "Enable");
            if (key == null || key < 1 || key > slots.size()) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "提醒項目錯誤");
            }
            if (!validTime(time) || (!enable.equals("0") && !enable.equals("1"))) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "提醒時間格式錯誤");
            }
            changes.put(key, new String[] {time, enable});
        }
        for (Map.Entry<Integer, String[]> c : changes.entrySet()) {
            Map<String, Object> slot = slots.get(c.getKey() - 1);
            slot.put("RemindTime", c.getValue()[0]);
            slot.put("Enable", c.getValue()[1]);
        }
        return Reply.ok("提醒已儲存", slots);
    }

    // ---- inbox ----

    /** POST api_app_push_list_mod.php (ID, Type, Act): Act 2 marks the notice read, 1 deletes it. */
    Reply inboxModify(Request req, State.Member m) {
        String id = req.text("ID");
        String type = req.text("Type");
        String act = req.text("Act");
        for (Iterator<Map<String, Object>> it = m.inbox.iterator(); it.hasNext(); ) {
            Map<String, Object> item = it.next();
            if (String.valueOf(item.get("ID")).equals(id) && String.valueOf(item.get("Type")).equals(type)) {
                if (act.equals("1")) {
                    it.remove();
                    return Reply.ok("通知已刪除", null);
                }
                if (act.equals("2")) {
                    item.put("Read", 1);
                    return Reply.ok("已讀", null);
                }
                return Reply.fail(Reply.REFUSED, "操作失敗", "操作類型錯誤");
            }
        }
        return Reply.fail(Reply.REFUSED, "操作失敗", "查無此通知");
    }

    // ---- notices other areas put into the inbox ----

    /**
     * A reading out of the normal range: the member gets a measurement report (PushApp Type 3, read
     * by NotificationMDMActivity: HealthType = the type, Content = MdmMeasureData JSON) if their
     * "Abnormal" switch is on; each member caring for them (accepted) gets a notice linking to the
     * reading (NotificationContentActivity's bigtree://careMember?MemberId=&ItemType=) if theirs is.
     */
    static void measureAlert(State state, State.Member owner, State.Measure r, String name, Map<String, String> content) {
        String when = r.date;
        if (content != null && on(owner, "Abnormal")) {
            String text = "您於 " + when + " 量測的" + name + "超出正常範圍，請留意身體狀況。";
            deliver(state, owner, 3, "量測異常提醒", text, text, String.valueOf(r.type), GSON.toJson(content));
        }
        String who = owner.profile.getOrDefault("Name", "");
        who = who.isEmpty() ? owner.account : who;
        for (State.Care c : state.cares) {
            State.Member carer = state.memberById(c.carerId);
            if (c.caredId.equals(owner.id) && c.status == 1 && carer != null && on(carer, "Abnormal")) {
                String text = who + " 於 " + when + " 量測的" + name + "超出正常範圍。";
                String link = "<a href=\"bigtree://careMember?MemberId=" + owner.id + "&ItemType=" + r.type + "\">查看紀錄</a>";
                deliver(state, carer, 1, "親友量測異常", text + link, text, String.valueOf(r.type), "");
            }
        }
    }

    /** A family-care invitation: a notice linking to the care lists (bigtree://careMember), if "OtherRemind" is on. */
    static void careInvitation(State state, State.Member to, String fromName) {
        if (on(to, "OtherRemind")) {
            String text = fromName + " 邀請您加入親友關懷。";
            deliver(state, to, 1, "親友關懷邀請", text + "<a href=\"bigtree://careMember\">前往回覆</a>", text, "", "");
        }
    }

    /** Puts a ModelData.PushApp at the top of the member's inbox (api_app_push_list.php). */
    static void deliver(State state, State.Member to, int type, String title, String description, String preview,
                        String healthType, String content) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Title", title);
        item.put("Description", description);
        item.put("ThumbnailUrl", "");
        item.put("Date", LocalDateTime.now().format(MeasureApi.DATE_TIME));
        item.put("Content", content);
        item.put("ImageUrl", "");
        item.put("HealthType", healthType);
        item.put("Type", type);
        item.put("Read", 0);
        item.put("ID", state.serial());
        item.put("Preview", preview);
        to.inbox.add(0, item);
    }

    // ---- rules shared by the endpoints ----

    private static Map<String, Integer> status(State.Member m) {
        if (m.pushStatus.isEmpty()) {
            for (String name : STATUS) {
                m.pushStatus.put(name, 1);
            }
        }
        return m.pushStatus;
    }

    private static boolean on(State.Member m, String name) {
        return status(m).get(name) == 1;
    }

    /** The Type 1 or 2 slots, made on first use; null for another Type. */
    private static List<Map<String, Object>> slots(State.Member m, String type) {
        String[][] defaults = type.equals("1") ? MEDICINE : type.equals("2") ? MEASURE : null;
        if (defaults == null) {
            return null;
        }
        return m.reminders.computeIfAbsent(Integer.valueOf(type), t -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < defaults.length; i++) {
                Map<String, Object> push = new LinkedHashMap<>();
                push.put("Title", defaults[i][0]);
                push.put("RemindTime", defaults[i][1]);
                push.put("Enable", "0");
                push.put("Key", i + 1);
                list.add(push);
            }
            return list;
        });
    }

    private static Map<String, Object> pregnancy(State.Member m) {
        if (m.pregReminder == null) {
            m.pregReminder = new LinkedHashMap<>();
            m.pregReminder.put("CheckDate", "");
            m.pregReminder.put("RemindDate", "");
            m.pregReminder.put("RemindTime", "09:00");
            m.pregReminder.put("Enable", 0);
        }
        return m.pregReminder;
    }

    private static boolean validTime(String time) {
        return time.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static JsonArray parseArray(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
