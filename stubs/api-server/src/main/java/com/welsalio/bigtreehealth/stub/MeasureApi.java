// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of
// measurements (body-data records, check-up records, meter list, health report by mail) and
// family care.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. Records are the member's own
 * (State.Member.measures); a request naming another MemberID reads that member's records only when
 * the asker cares for them and the link was accepted (api_member_care_*).
 *
 * Values per type, as the Add*Record forms and the meter sync send them (V2Measure.Value):
 * 1 sugar [timePoint 1/2/3, value]; 5 pressure [systolic, diastolic, pulse]; 8 body [height, weight,
 * BMI]; 2, 3, 4, 6, 7, 9, 11, 148 [value]; a check-up item (api_body_check_item ItemID) [ItemID, value].
 * Type 12 (BMI) is not stored: it lists the type 8 records by their BMI.
 */
final class MeasureApi {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    private static final Pattern DATE = Pattern.compile(
            "\\s*(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T]+(\\d{1,2}):(\\d{2})(?::\\d{2}(?:\\.\\d+)?)?)?\\s*");

    /** Body-data types: name, unit (MeasureRecordVM tabs, NotificationMDMActivity). */
    private static final Map<Integer, String[]> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(1, new String[] {"血糖", "mg/dL"});
        TYPES.put(2, new String[] {"血酮", "mmol/L"});
        TYPES.put(3, new String[] {"尿酸", "mg/dL"});
        TYPES.put(4, new String[] {"血容積比", "%"});
        TYPES.put(5, new String[] {"血壓", "mmHg"});
        TYPES.put(6, new String[] {"總膽固醇", "mg/dL"});
        TYPES.put(7, new String[] {"血紅素", "g/dL"});
        TYPES.put(8, new String[] {"身高體重", "cm/kg"});
        TYPES.put(9, new String[] {"體溫", "°C"});
        TYPES.put(11, new String[] {"體脂", "%"});
        TYPES.put(12, new String[] {"BMI", "kg/m²"});
        TYPES.put(148, new String[] {"血氧", "%"});
    }

    private final State state;

    MeasureApi(State state) {
        this.state = state;
    }

    // ---- records ----

    /**
     * POST v2/body-data/api_body_data_list.php, JSON V2MeasureReq {MemberID?, ItemTypes, TransType,
     * StartDate, EndDate ("yyyy/MM/dd"), ResultType, OtherAll}. OtherAll false -> BaseResponse of
     * [Measure {Max, Min, YStyle, Record}], one per ItemTypes entry (MeasureRecordFragment reads
     * Data[0] even when empty); OtherAll true -> BaseResponse of [MeasureRecord], the check-up records
     * (OtherRecordActivity). Records newest first, dates within StartDate..EndDate.
     */
    Reply list(Request req, State.Member m) {
        JsonObject body = jsonBody(req);
        if (body == null) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "查詢資料格式錯誤");
        }
        State.Member owner = readable(m, string(body, "MemberID"));
        if (owner == null) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "您沒有查看此會員量測紀錄的權限");
        }
        LocalDate start = day(string(body, "StartDate"));
        LocalDate end = day(string(body, "EndDate"));
        if (start == null || end == null) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "日期格式錯誤");
        }
        List<State.Measure> inRange = new ArrayList<>();
        for (State.Measure r : owner.measures) {
            LocalDate d = LocalDate.parse(r.date.substring(0, 10), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            if (!d.isBefore(start) && !d.isAfter(end)) {
                inRange.add(r);
            }
        }
        inRange.sort(Comparator.comparing((State.Measure r) -> r.date).thenComparing(r -> r.id).reversed());
        Map<Integer, JsonObject> items = checkItems(req);
        String gender = owner.profile.get("Gender");

        JsonElement all = body.get("OtherAll");
        if (all != null && !all.isJsonNull() && all.getAsBoolean()) {
            List<Map<String, Object>> records = new ArrayList<>();
            for (State.Measure r : inRange) {
                if (items.containsKey(r.type)) {
                    records.add(record(owner, r, r.type, items, gender));
                }
            }
            return Reply.ok("成功", records);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        JsonElement types = body.get("ItemTypes");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) {
                groups.add(group(owner, t.getAsInt(), inRange, items, gender));
            }
        }
        return Reply.ok("成功", groups);
    }

    /**
     * POST v2/body-data/api_body_data_add.php, JSON V2AddMeasureReq {Name, TransType, DataList:
     * [V2Measure {Date, ItemType, Value[], Bluetooth, seq?}]}. All or nothing; a reading already
     * stored (same type, time and values, as a meter sends again) is not stored twice.
     */
    Reply add(Request req, State.Member m) {
        JsonObject body = jsonBody(req);
        JsonElement list = body == null ? null : body.get("DataList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "沒有要新增的量測資料");
        }
        Map<Integer, JsonObject> items = checkItems(req);
        List<Object[]> valid = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject one = e.getAsJsonObject();
            Integer type = one.has("ItemType") ? one.get("ItemType").getAsInt() : null;
            String date = dateTime(string(one, "Date"));
            String[] values = strings(one.get("Value"));
            String error = type == null ? "量測項目錯誤" : date == null ? "量測時間格式錯誤" : valuesError(type, values, items);
            if (error != null) {
                return Reply.fail(Reply.REFUSED, "新增失敗", error);
            }
            valid.add(new Object[] {type, date, normalize(type, values), integer(string(one, "Bluetooth"))});
        }
        String source = string(body, "Name");
        String created = LocalDateTime.now().format(DATE_TIME);
        int added = 0;
        for (Object[] v : valid) {
            int type = (Integer) v[0];
            String[] values = (String[]) v[2];
            if (stored(m, type, (String) v[1], values)) {
                continue;
            }
            State.Measure r = state.addMeasure(m, type, values, (String) v[1], v[3] == null ? 0 : (Integer) v[3],
                    source, created);
            added++;
            if (abnormal(r, r.type, items, m.profile.get("Gender"))) {
                NotifyApi.measureAlert(state, m, r, name(r.type, items), content(r));
            }
        }
        MemberApi.updateRewards(m);
        return Reply.ok(added == 0 ? "資料已為最新" : "已新增 " + added + " 筆量測紀錄", null);
    }

    /** POST v2/body-data/api_body_data_mod.php, JSON V2EditMeasureReq {Id (= MeasureRecord.ItemID), Date, Value[], Bluetooth}. */
    Reply modify(Request req, State.Member m) {
        JsonObject body = jsonBody(req);
        State.Measure r = body == null || !body.has("Id") ? null : own(m, body.get("Id").getAsInt());
        if (r == null) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "查無此筆量測紀錄");
        }
        String date = dateTime(string(body, "Date"));
        String[] values = strings(body.get("Value"));
        Map<Integer, JsonObject> items = checkItems(req);
        String error = date == null ? "量測時間格式錯誤" : valuesError(r.type, values, items);
        if (error != null) {
            return Reply.fail(Reply.REFUSED, "修改失敗", error);
        }
        if (items.containsKey(r.type) && values.length > 1 && !values[0].trim().equals(String.valueOf(r.type))) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "檢查項目不可變更");
        }
        r.date = date;
        r.values = normalize(r.type, values);
        Integer bluetooth = integer(string(body, "Bluetooth"));
        r.bluetooth = bluetooth == null ? r.bluetooth : bluetooth;
        MemberApi.updateRewards(m);
        return Reply.ok("量測紀錄已修改", null);
    }

    /** POST api_body_data_del.php (ID): the app's delMeasure path has no v2/body-data/ prefix. */
    Reply delete(Request req, State.Member m) {
        Integer id = integer(req.text("ID"));
        State.Measure r = id == null ? null : own(m, id);
        if (r == null) {
            return Reply.fail(Reply.REFUSED, "刪除失敗", "查無此筆量測紀錄");
        }
        m.measures.remove(r);
        MemberApi.updateRewards(m);
        return Reply.ok("量測紀錄已刪除", null);
    }

    /** GET api_body_check_item.php -> CheckItemRes {Data: [CheckItem {GroupName, Item: [{ItemID, Name, Unit}]}]}. */
    Reply checkItemList(Request req) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement g : Content.data("check_items", req).getAsJsonArray()) {
            List<Map<String, Object>> beans = new ArrayList<>();
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("Item")) {
                JsonObject item = i.getAsJsonObject();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("ItemID", item.get("ItemID").getAsInt());
                bean.put("Name", item.get("Name").getAsString());
                bean.put("Unit", item.get("Unit").getAsString());
                beans.add(bean);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("GroupName", g.getAsJsonObject().get("GroupName").getAsString());
            group.put("Item", beans);
            groups.add(group);
        }
        return Reply.ok("成功", groups);
    }

    /** GET api_bluetooth_machine.php -> BluDeviceRes {Data: [BluDevice]} (BluDeviceDetail/SelectActivity). */
    Reply bluetoothMachines(Request req) {
        return Reply.ok("成功", Content.data("bluetooth_machines", req));
    }

    /**
     * POST api_health_report.php (StartDate, EndDate "yyyy/MM/dd", Email): the member's records of
     * those days, oldest first, one line each, mailed as a report. No mail leaves this stand-in: the
     * mail goes to its log, as SMS codes do.
     */
    Reply report(Request req, State.Member m) {
        LocalDate start = day(req.text("StartDate"));
        LocalDate end = day(req.text("EndDate"));
        String email = req.text("Email").trim();
        if (start == null || end == null || end.isBefore(start)) {
            return Reply.fail(Reply.REFUSED, "寄送失敗", "日期區間錯誤");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail(Reply.REFUSED, "寄送失敗", "電子信箱格式錯誤");
        }
        Map<Integer, JsonObject> items = checkItems(req);
        List<State.Measure> records = new ArrayList<>(m.measures);
        records.sort(Comparator.comparing((State.Measure r) -> r.date).thenComparing(r -> r.id));
        StringBuilder mail = new StringBuilder("健康報表 " + start + " ~ " + end + "\n");
        int count = 0;
        for (State.Measure r : records) {
            LocalDate d = day(r.date);
            if (d.isBefore(start) || d.isAfter(end)) {
                continue;
            }
            int type = r.type;
            JsonObject item = items.get(type);
            mail.append(r.date).append(' ').append(name(type, items)).append(' ').append(value(r, type)).append(' ')
                    .append(item != null ? item.get("Unit").getAsString() : TYPES.get(type)[1])
                    .append(abnormal(r, type, items, m.profile.get("Gender")) ? " 異常" : "").append('\n');
            count++;
        }
        ApiServer.log("mail to " + email + ":\n" + mail);
        return Reply.ok("已寄出 " + count + " 筆量測紀錄的健康報表至 " + email, null);
    }

    // ---- family care ----

    /**
     * POST api_member_care_list.php -> CareRes {Data: {YouCare, CareYou}} of CareItem {Title, MemberID,
     * Status}. YouCare: members whose records I may see; CareYou: members who may see mine. Status
     * (MeetingDataAdapter): 1 linked, 2 an invitation waiting for my answer, 3 my invitation waiting,
     * 4 my invitation refused.
     */
    Reply careList(Request req, State.Member m) {
        List<Map<String, Object>> youCare = new ArrayList<>();
        List<Map<String, Object>> careYou = new ArrayList<>();
        for (State.Care c : state.cares) {
            boolean carer = c.carerId.equals(m.id);
            if (!carer && !c.caredId.equals(m.id)) {
                continue;
            }
            State.Member other = state.memberById(carer ? c.caredId : c.carerId);
            boolean inviter = c.inviterId.equals(m.id);
            int status = c.status == 1 ? 1 : c.status == 0 ? (inviter ? 3 : 2) : 4;
            if (other == null || (c.status == 2 && !inviter)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Title", inviter ? c.inviterTitle : displayName(other));
            item.put("MemberID", Integer.parseInt(other.id));
            item.put("Status", status);
            (carer ? youCare : careYou).add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("YouCare", youCare);
        data.put("CareYou", careYou);
        return Reply.ok("成功", data);
    }

    /**
     * POST api_member_care_add.php (Title, CellPhone, Type) -> AddCareRes {Data: text}. Type names the
     * list the other member goes into on my side, as api_member_care_del does: 1 YouCare (I ask to
     * see their records), 2 CareYou (I let them see mine). The other member answers with
     * api_member_care_agree and gets a notice in the inbox.
     */
    Reply careAdd(Request req, State.Member m) {
        String title = req.text("Title");
        String phone = req.text("CellPhone");
        Integer type = integer(req.text("Type"));
        if (title.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "邀請失敗", "請輸入稱呼");
        }
        if (type == null || (type != 1 && type != 2)) {
            return Reply.fail(Reply.REFUSED, "邀請失敗", "關懷類型錯誤");
        }
        State.Member other = state.members.get(phone);
        if (other == null) {
            return Reply.fail(Reply.REFUSED, "邀請失敗", "查無此手機號碼的會員");
        }
        if (other == m) {
            return Reply.fail(Reply.REFUSED, "邀請失敗", "不可邀請自己");
        }
        String carerId = type == 1 ? m.id : other.id;
        String caredId = type == 1 ? other.id : m.id;
        State.Care existing = care(carerId, caredId);
        if (existing != null && existing.status != 2) {
            return Reply.fail(Reply.REFUSED, "邀請失敗", existing.status == 1 ? "已是親友關懷對象" : "邀請已送出，等待對方回覆");
        }
        state.cares.remove(existing);
        state.addCare(carerId, caredId, m.id, title);
        NotifyApi.careInvitation(state, other, displayName(m));
        String message = "已送出邀請給 " + title;
        return Reply.envelope(200, Reply.SUCCESS_TITLE, message, message);
    }

    /** POST api_member_care_agree.php (Acceptance 1/0, MemberID, Type): answers an invitation in my YouCare (1) or CareYou (2) list. */
    Reply careAgree(Request req, State.Member m) {
        Integer accept = integer(req.text("Acceptance"));
        State.Care c = listed(m, req);
        if (c == null || c.status != 0 || c.inviterId.equals(m.id)) {
            return Reply.fail(Reply.REFUSED, "回覆失敗", "查無此邀請");
        }
        if (accept == null || (accept != 0 && accept != 1)) {
            return Reply.fail(Reply.REFUSED, "回覆失敗", "回覆內容錯誤");
        }
        c.status = accept == 1 ? 1 : 2;
        return Reply.ok(accept == 1 ? "已接受邀請" : "已拒絕邀請", null);
    }

    /** POST api_member_care_del.php (MemberID, Type 1 from YouCare / 2 from CareYou): ends the link or withdraws the invitation. */
    Reply careDelete(Request req, State.Member m) {
        State.Care c = listed(m, req);
        if (c == null) {
            return Reply.fail(Reply.REFUSED, "刪除失敗", "查無此關懷對象");
        }
        state.cares.remove(c);
        return Reply.ok("已刪除", null);
    }

    // ---- rules shared by the endpoints ----

    /** The member whose records a request may read: the asker, or one the asker cares for (accepted). */
    private State.Member readable(State.Member asker, String memberId) {
        if (memberId.isEmpty() || memberId.equals(asker.id)) {
            return asker;
        }
        State.Care c = care(asker.id, memberId);
        return c != null && c.status == 1 ? state.memberById(memberId) : null;
    }

    private State.Care care(String carerId, String caredId) {
        for (State.Care c : state.cares) {
            if (c.carerId.equals(carerId) && c.caredId.equals(caredId)) {
                return c;
            }
        }
        return null;
    }

    /** The link behind a row of my lists: Type 1 YouCare (I am the carer), 2 CareYou. */
    private State.Care listed(State.Member m, Request req) {
        String other = req.text("MemberID");
        Integer type = integer(req.text("Type"));
        if (type == null || (type != 1 && type != 2)) {
            return null;
        }
        return type == 1 ? care(m.id, other) : care(other, m.id);
    }

    private static String displayName(State.Member m) {
        String name = m.profile.get("Name");
        return name == null || name.isEmpty() ? m.account : name;
    }

    private static State.Measure own(State.Member m, int id) {
        for (State.Measure r : m.measures) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    private static boolean stored(State.Member m, int type, String date, String[] values) {
        for (State.Measure r : m.measures) {
            if (r.type == type && r.date.equals(date) && Arrays.equals(r.values, values)) {
                return true;
            }
        }
        return false;
    }

    /** The check-up items of the server's list by ItemID (with Name, Unit, Low, High, GroupName). */
    private static Map<Integer, JsonObject> checkItems(Request req) {
        Map<Integer, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement g : Content.data("check_items", req).getAsJsonArray()) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("Item")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                item.addProperty("GroupName", g.getAsJsonObject().get("GroupName").getAsString());
                items.put(item.get("ItemID").getAsInt(), item);
            }
        }
        return items;
    }

    /** Why these values don't fit the type, or null. */
    private static String valuesError(int type, String[] values, Map<Integer, JsonObject> items) {
        int needed;
        if (items.containsKey(type)) {
            needed = 1;
        } else if (type == 12 || !TYPES.containsKey(type)) {
            return "量測項目錯誤";
        } else {
            needed = type == 1 ? 2 : type == 5 ? 3 : type == 8 ? 2 : 1;
        }
        if (values == null || values.length < needed) {
            return "請輸入量測數值";
        }
        for (String v : values) {
            if (v == null || number(v) == null) {
                return "量測數值格式錯誤";
            }
        }
        if (type == 1 && !values[0].trim().matches("[123]")) {
            return "血糖量測時段錯誤";
        }
        return null;
    }

    /** Values as stored: trimmed; body data gets its BMI worked out from height and weight. */
    private static String[] normalize(int type, String[] values) {
        String[] v = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            v[i] = values[i].trim();
        }
        if (type == 8) {
            double h = number(v[0]) / 100;
            double bmi = h <= 0 ? 0 : Math.floor(10 * number(v[1]) / h / h) / 10;
            return new String[] {v[0], v[1], String.valueOf(bmi)};
        }
        return v;
    }

    /** One Measure group {Max, Min, YStyle, Record} for a type (12 lists the type 8 records). */
    private Map<String, Object> group(State.Member owner, int type, List<State.Measure> inRange,
                                      Map<Integer, JsonObject> items, String gender) {
        List<Map<String, Object>> records = new ArrayList<>();
        Double min = null;
        Double max = null;
        for (State.Measure r : inRange) {
            if (r.type != (type == 12 ? 8 : type)) {
                continue;
            }
            records.add(record(owner, r, type, items, gender));
            for (double v : series(r, type)) {
                min = min == null ? v : Math.min(min, v);
                max = max == null ? v : Math.max(max, v);
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("Max", max == null ? 0 : Math.ceil(max * 1.1));
        group.put("Min", min == null ? null : Math.floor(min * 0.9));
        // reference lines: the normal range's bounds (pressure: diastolic and systolic limits)
        List<Double> lines = new ArrayList<>();
        double[] range = type == 5 ? new double[] {80, 120} : range(type, 1, gender);
        if (range != null) {
            for (double bound : range) {
                if (bound > 0 && !Double.isInfinite(bound)) {
                    lines.add(Math.round(bound * 10) / 10.0);
                }
            }
        }
        group.put("YStyle", lines);
        group.put("Record", records);
        return group;
    }

    /** The values a chart draws for a record: pressure all three, body height and weight, others one. */
    private static double[] series(State.Measure r, int type) {
        if (type == 5) {
            return new double[] {number(r.values[0]), number(r.values[1]), number(r.values[2])};
        }
        if (type == 8) {
            return new double[] {number(r.values[0]), number(r.values[1])};
        }
        return new double[] {number(value(r, type))};
    }

    /** A ModelData.MeasureRecord, every field filled (the app's model has no defaults). */
    private static Map<String, Object> record(State.Member owner, State.Measure r, int type,
                                              Map<Integer, JsonObject> items, String gender) {
        JsonObject item = items.get(r.type);
        String[] v = r.values;
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("ItemID", r.id);
        rec.put("ID", r.id);
        rec.put("MemberID", owner.id);
        rec.put("TimePoint", type == 1 ? number(v[0]).intValue() : 0);
        rec.put("Value", value(r, type));
        rec.put("Type", type);
        rec.put("Abnormal", abnormal(r, type, items, gender));
        rec.put("CreatedDate", r.created);
        rec.put("Date", r.date);
        rec.put("isAfternoon", Integer.parseInt(r.date.substring(11, 13)) >= 12);
        boolean pressure = type == 5;
        rec.put("Systolic", pressure ? (int) Math.round(number(v[0])) : 0);
        rec.put("Diastolic", pressure ? (int) Math.round(number(v[1])) : 0);
        rec.put("Pulse", pressure ? (int) Math.round(number(v[2])) : 0);
        rec.put("AbnormalSys", pressure && outside(number(v[0]), range(5, 0, gender)));
        rec.put("AbnormalDia", pressure && outside(number(v[1]), range(5, 1, gender)));
        rec.put("AbnormalPulse", pressure && outside(number(v[2]), range(5, 2, gender)));
        boolean body = r.type == 8;
        rec.put("Height", body ? v[0] : "");
        rec.put("Weight", body ? v[1] : "");
        rec.put("BMI", body ? v[2] : "");
        rec.put("Group", item != null ? item.get("GroupName").getAsString() : "身體量測");
        rec.put("Item", name(type, items));
        rec.put("Unit", item != null ? item.get("Unit").getAsString() : TYPES.get(type)[1]);
        rec.put("ItemType", type);
        return rec;
    }

    /** The Value field: sugar its reading, pressure "sys/dia", body the weight, BMI the BMI, others the last value. */
    private static String value(State.Measure r, int type) {
        switch (type) {
            case 1:
                return r.values[1];
            case 5:
                return r.values[0] + "/" + r.values[1];
            case 8:
                return r.values[1];
            case 12:
                return r.values[2];
            default:
                return r.values[r.values.length - 1];
        }
    }

    static String name(int type, Map<Integer, JsonObject> items) {
        JsonObject item = items.get(type);
        return item != null ? item.get("Name").getAsString() : TYPES.get(type)[0];
    }

    /**
     * Outside the normal range. Ranges are the ones NotificationMDMActivity shows (sugar by time
     * point, uric acid / HCT / Hb by gender "1" man, "2" woman), SpO2 95+ as the oxygen chart, and
     * the check-up list's Low/High.
     */
    static boolean abnormal(State.Measure r, int type, Map<Integer, JsonObject> items, String gender) {
        JsonObject item = items.get(r.type);
        if (item != null) {
            double low = item.has("Low") ? item.get("Low").getAsDouble() : Double.NEGATIVE_INFINITY;
            double high = item.has("High") ? item.get("High").getAsDouble() : Double.POSITIVE_INFINITY;
            return outside(number(r.values[r.values.length - 1]), new double[] {low, high});
        }
        switch (type) {
            case 1:
                return outside(number(r.values[1]), range(1, number(r.values[0]).intValue(), gender));
            case 5:
                return outside(number(r.values[0]), range(5, 0, gender)) || outside(number(r.values[1]), range(5, 1, gender))
                        || outside(number(r.values[2]), range(5, 2, gender));
            case 8:
            case 12:
                return outside(number(r.values[2]), range(12, 0, gender));
            default:
                return outside(number(r.values[0]), range(type, 0, gender));
        }
    }

    /** [low, high] (low inclusive, high inclusive unless the shown range reads "小於"), or null for none. */
    private static double[] range(int type, int part, String gender) {
        boolean woman = "2".equals(gender);
        double below = Math.nextDown(1.0);
        switch (type) {
            case 1:
                return part == 2 ? new double[] {0, 140 * below} : part == 3 ? new double[] {0, 120 * below} : new double[] {70, 100};
            case 2:
                return new double[] {0, 0.6 * below};
            case 3:
                return woman ? new double[] {2.4, 6.1} : new double[] {3.4, 7.2};
            case 4:
                return woman ? new double[] {34, 50} : new double[] {36, 54};
            case 5:
                return part == 0 ? new double[] {0, 120 * below} : part == 1 ? new double[] {0, 80 * below} : new double[] {60, 100};
            case 6:
                return new double[] {110, 200};
            case 7:
                return woman ? new double[] {11, 16} : new double[] {13, 18};
            case 8:
            case 12:
                return new double[] {18.5, 24};
            case 9:
                return new double[] {36, 37.6};
            case 148:
                return new double[] {95, Double.POSITIVE_INFINITY};
            default:
                return null;
        }
    }

    private static boolean outside(double v, double[] range) {
        return range != null && (v < range[0] || v > range[1]);
    }

    /** The reading as ModelData MdmMeasureData (NotificationMDMActivity's field for each type). */
    private static Map<String, String> content(State.Measure r) {
        Map<String, String> c = new LinkedHashMap<>();
        String[] v = r.values;
        switch (r.type) {
            case 1:
                c.put("sugar_type", v[0]);
                c.put("sugar_value", v[1]);
                break;
            case 2:
                c.put("bk_value", v[0]);
                break;
            case 3:
                c.put("ua_value", v[0]);
                break;
            case 4:
                c.put("hb_value", v[0]);
                break;
            case 5:
                c.put("systolic_value", v[0]);
                c.put("diastolic_value", v[1]);
                c.put("pulse_value", v[2]);
                break;
            case 6:
            case 9:
                c.put("tc_value", v[0]);
                break;
            case 7:
                c.put("bool_value", v[0]);
                break;
            case 8:
                c.put("height_value", v[0]);
                c.put("weight_value", v[1]);
                c.put("bmi_value", v[2]);
                break;
            case 11:
                c.put("fat_value", v[0]);
                break;
            default:
                return null;
        }
        return c;
    }

    /** "yyyy/MM/dd HH:mm" from the forms' "yyyy/MM/dd HH:mm" or "yyyy-MM-dd HH:mm" (or a meter's with seconds), or null. */
    static String dateTime(String text) {
        Matcher mt = DATE.matcher(text);
        if (!mt.matches()) {
            return null;
        }
        try {
            LocalDateTime t = LocalDateTime.of(Integer.parseInt(mt.group(1)), Integer.parseInt(mt.group(2)),
                    Integer.parseInt(mt.group(3)), mt.group(4) == null ? 0 : Integer.parseInt(mt.group(4)),
                    mt.group(5) == null ? 0 : Integer.parseInt(mt.group(5)));
            return t.format(DATE_TIME);
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    static LocalDate day(String text) {
        String t = dateTime(text);
        return t == null ? null : LocalDate.parse(t.substring(0, 10), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    private static JsonObject jsonBody(Request req) {
        return req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : null;
    }

    private static String[] strings(JsonElement e) {
        if (e == null || !e.isJsonArray()) {
            return null;
        }
        JsonArray a = e.getAsJsonArray();
        String[] out = new String[a.size()];
        for (int i = 0; i < a.size(); i++) {
            out[i] = a.get(i).isJsonNull() ? null : a.get(i).getAsString();
        }
        return out;
    }

    private static Double number(String text) {
        try {
            double d = Double.parseDouble(text.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String string(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static Integer integer(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
