// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of
// medication (drug history, prescription patients and recipients, pickup reservations).
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. What a member keeps here (patients
 * Type 1, recipients Type 2, reservations with their images) lives in this object for the run.
 * Stores come from content/stores.json; only stores with DrugTaking "0" take pickups. Drug
 * history is the 用藥資料 (CTG03) records of the health-passbook file the member last uploaded
 * (api_health_insurance_add.php, MemberApi).
 */
final class MedicationApi {

    /** Uploads above this in total answer HTTP 413, as a web server's request-body limit does. */
    static final int MAX_UPLOAD_BYTES = 2 * 1024 * 1024;

    /** R.array.status: the names of the reservation statuses. */
    private static final Map<Integer, String> STATUS_NAMES = Map.of(
            0, "已預約", 1, "備藥中", 2, "可取藥", 4, "已取藥", 99, "已退單");

    private static final List<String> REFUND_REASONS = List.of(
            "不需要了", "改至其他門市領藥", "預約資料填寫錯誤", "其他");

    private final Map<String, List<Map<String, Object>>> users = new HashMap<>();
    private final Map<String, List<Reservation>> reservations = new HashMap<>();
    private int nextUserId = 1;
    private int nextItemId = 1;

    private static final class Reservation {
        int itemId;
        String number;
        int status;
        String refundTxt = "";
        String created;
        final Map<String, String> fields = new LinkedHashMap<>();
        JsonObject store;
        final List<Request.Upload> images = new ArrayList<>();
    }

    // ---- drug history ----

    /** POST api_check_personal.php (Input, Type "IDC") -> CheckInputRes: is this the member's own ID? */
    Reply checkPersonal(Request req, State.Member m) {
        String input = req.text("Input");
        boolean check = !input.isEmpty() && (input.equals(m.profile.get("IDC")) || input.equals(passbookId(m)));
        return Reply.ok("成功", Map.of("Check", check));
    }

    /** POST v2/health-insurance/api_health_insurance_list.php -> V2HealthInsuranceRes: the passbook's drug records. */
    Reply healthInsuranceList(Request req, State.Member m) {
        List<JsonElement> list = new ArrayList<>();
        JsonObject bank = passbook(m);
        if (bank != null && bank.has("bdata") && bank.getAsJsonObject("bdata").has("CTG03")) {
            bank.getAsJsonObject("bdata").getAsJsonObject("CTG03").getAsJsonArray("records").forEach(list::add);
        }
        return Reply.ok("成功", list);
    }

    /** {"myhealthbank": {...}} of the member's latest health-passbook upload, or null. */
    private static JsonObject passbook(State.Member m) {
        if (m.insuranceUploads.isEmpty()) {
            return null;
        }
        try {
            JsonObject root = JsonParser.parseString(m.insuranceUploads.get(m.insuranceUploads.size() - 1)[1])
                    .getAsJsonObject();
            return root.has("myhealthbank") ? root.getAsJsonObject("myhealthbank") : null;
        } catch (JsonSyntaxException | IllegalStateException e) {
            return null;
        }
    }

    private static String passbookId(State.Member m) {
        JsonObject bank = passbook(m);
        return bank != null && bank.has("idNumber") ? bank.get("idNumber").getAsString() : null;
    }

    // ---- patients (Type 1) and recipients (Type 2) ----

    /** POST api_drug_taking_user_list.php (Type) -> [MedUserData]. */
    Reply userList(Request req, State.Member m) {
        int type = intField(req, "Type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : users.getOrDefault(m.id, List.of())) {
            if (u.get("Type").equals(type)) {
                list.add(u);
            }
        }
        return Reply.ok("成功", list);
    }

    /** POST api_drug_taking_user_add_mod.php (Type, UserId "" to add, Name, Birthday, IDC, Mobile). */
    Reply userAddModify(Request req, State.Member m) {
        int type = intField(req, "Type");
        String name = req.text("Name");
        String idc = req.text("IDC").toUpperCase(Locale.ROOT);
        String birthday = req.text("Birthday");
        String mobile = req.text("Mobile");
        if (type != 1 && type != 2) {
            return Reply.fail(Reply.REFUSED, "儲存失敗", "類型錯誤");
        }
        if (name.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "儲存失敗", "請輸入姓名");
        }
        if (type == 1 && (!idc.matches("[A-Z][1-2A-D89][0-9]{8}") || birthday.isEmpty())) {
            return Reply.fail(Reply.REFUSED, "儲存失敗", "請輸入正確的證號及生日");
        }
        if (type == 2 && !mobile.matches("09[0-9]{8}")) {
            return Reply.fail(Reply.REFUSED, "儲存失敗", "手機號碼格式錯誤");
        }
        List<Map<String, Object>> list = users.computeIfAbsent(m.id, k -> new ArrayList<>());
        Map<String, Object> user;
        String userId = req.text("UserId");
        if (userId.isEmpty()) {
            user = new LinkedHashMap<>();
            userId = String.valueOf(nextUserId++);
            user.put("Type", type);
            user.put("UserId", userId);
            user.put("UserID", userId);
            list.add(user);
        } else {
            user = findUser(list, type, userId);
            if (user == null) {
                return Reply.fail(Reply.REFUSED, "儲存失敗", "查無此資料");
            }
        }
        user.put("Name", name);
        if (type == 1) {
            user.put("IDC", idc);
            user.put("Birthday", birthday);
        } else {
            user.put("Mobile", mobile);
        }
        return Reply.ok("儲存成功", null);
    }

    /** POST api_drug_taking_user_del.php (Type, UserID). */
    Reply userDelete(Request req, State.Member m) {
        List<Map<String, Object>> list = users.getOrDefault(m.id, new ArrayList<>());
        Map<String, Object> user = findUser(list, intField(req, "Type"), req.text("UserID"));
        if (user == null) {
            return Reply.fail(Reply.REFUSED, "刪除失敗", "查無此資料");
        }
        list.remove(user);
        return Reply.ok("刪除成功", null);
    }

    private static Map<String, Object> findUser(List<Map<String, Object>> list, int type, String userId) {
        for (Map<String, Object> u : list) {
            if (u.get("Type").equals(type) && u.get("UserID").equals(userId)) {
                return u;
            }
        }
        return null;
    }

    // ---- reservations ----

    /**
     * POST api_drug_taking_add.php, multipart (FileUploader): Img1-Img5, NeedUserName, NeedUserIDC,
     * NeedUserBir, GetUserName, GetUserMobile, StoreCode. Files over MAX_UPLOAD_BYTES get HTTP 413.
     */
    Reply add(Request req, State.Member m) {
        long size = 0;
        for (Request.Upload f : req.files.values()) {
            size += f.bytes.length;
        }
        if (size > MAX_UPLOAD_BYTES) {
            return Reply.raw(413, "text/html; charset=utf-8",
                    "<html><body><h1>413 Request Entity Too Large</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        Reservation r = new Reservation();
        for (String key : List.of("NeedUserName", "NeedUserIDC", "NeedUserBir", "GetUserName", "GetUserMobile")) {
            if (req.text(key).isEmpty()) {
                return Reply.fail(Reply.REFUSED, "預約失敗", "預約資料不完整");
            }
            r.fields.put(key, req.text(key));
        }
        for (int i = 1; i <= 5; i++) {
            Request.Upload img = req.files.get("Img" + i);
            if (img != null && img.bytes.length > 0) {
                r.images.add(img);
            }
        }
        if (r.images.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "預約失敗", "請上傳處方箋照片");
        }
        for (JsonElement e : Content.data("stores", req).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("StoreCode").getAsString().equals(req.text("StoreCode")) && "0".equals(s.get("DrugTaking").getAsString())) {
                r.store = s;
            }
        }
        if (r.store == null) {
            return Reply.fail(Reply.REFUSED, "預約失敗", "此門市不提供處方箋領藥");
        }
        LocalDateTime now = LocalDateTime.now();
        r.itemId = nextItemId++;
        r.number = String.format("R%s%04d", now.format(DateTimeFormatter.BASIC_ISO_DATE), r.itemId);
        r.created = now.format(MeasureApi.DATE_TIME);
        reservations.computeIfAbsent(m.id, k -> new ArrayList<>()).add(0, r);
        return Reply.envelope(200, "預約成功", "您的預約編號為 " + r.number + "，門市備藥完成後將通知您取藥。", null);
    }

    /** POST api_drug_taking_list.php (Status: "" for all) -> MedListRes, newest first. */
    Reply list(Request req, State.Member m) {
        String status = req.text("Status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Reservation r : reservations.getOrDefault(m.id, List.of())) {
            if (status.isEmpty() || status.equals(String.valueOf(r.status))) {
                list.add(row(r));
            }
        }
        return Reply.ok("成功", list);
    }

    /** POST api_drug_taking_detail.php (ItemID) -> MedDetailRes, the images as links to image(). */
    Reply detail(Request req, State.Member m) {
        Reservation r = find(m, intField(req, "ItemID"));
        if (r == null) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "查無此預約");
        }
        Map<String, Object> item = row(r);
        item.put("ItemID", String.valueOf(r.itemId));
        item.put("NeedUserIDC", r.fields.get("NeedUserIDC"));
        item.put("StorePhone", r.store.get("Tel").getAsString());
        item.put("StoreAddress", r.store.get("Address").getAsString());
        item.put("Reason", r.refundTxt);
        List<String> img = new ArrayList<>();
        for (int i = 1; i <= r.images.size(); i++) {
            img.add(req.baseUrl() + "api/drug_taking/img.php?ItemID=" + r.itemId + "&N=" + i);
        }
        item.put("Img", img);
        return Reply.ok("成功", item);
    }

    /** POST api_drug_taking_del.php (ItemID, Reason): cancels a reservation still in status 0. */
    Reply cancel(Request req, State.Member m) {
        Reservation r = find(m, intField(req, "ItemID"));
        if (r == null) {
            return Reply.fail(Reply.REFUSED, "取消失敗", "查無此預約");
        }
        if (r.status != 0) {
            return Reply.fail(Reply.REFUSED, "取消失敗", "門市已開始備藥，無法取消");
        }
        if (req.text("Reason").isEmpty()) {
            return Reply.fail(Reply.REFUSED, "取消失敗", "請選擇取消原因");
        }
        r.status = 99;
        r.refundTxt = req.text("Reason");
        return Reply.ok("已取消預約", null);
    }

    /** GET api_drug_taking_refund.php -> RefundRes: the cancel reasons. */
    Reply refund(Request req) {
        return Reply.ok("成功", REFUND_REASONS);
    }

    /** GET drug_taking/img.php?ItemID=&N= -> an image uploaded with a reservation (no token: Glide sends none). */
    Reply image(Request req) {
        int itemId = parse(req.query.get("ItemID"));
        int n = parse(req.query.get("N"));
        for (List<Reservation> list : reservations.values()) {
            for (Reservation r : list) {
                if (r.itemId == itemId && n >= 1 && n <= r.images.size()) {
                    Request.Upload img = r.images.get(n - 1);
                    return Reply.raw(200, img.contentType == null ? "image/jpeg" : img.contentType, img.bytes);
                }
            }
        }
        return Reply.raw(404, "text/plain; charset=utf-8", "no image".getBytes(StandardCharsets.UTF_8));
    }

    /** ModelData.Med. StoreCode is left out: the app reads it as a number and store codes are text ("A001"). */
    private static Map<String, Object> row(Reservation r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ItemID", r.itemId);
        row.put("Number", r.number);
        row.put("StoreName", r.store.get("Name").getAsString());
        row.put("NeedUserName", r.fields.get("NeedUserName"));
        row.put("NeedUserBir", r.fields.get("NeedUserBir"));
        row.put("GetUserName", r.fields.get("GetUserName"));
        row.put("GetUserMobile", r.fields.get("GetUserMobile"));
        row.put("Status", r.status);
        row.put("StatusName", STATUS_NAMES.get(r.status));
        row.put("CreatDate", r.created);
        row.put("RefundTxt", r.refundTxt);
        row.put("GetDate", "");
        return row;
    }

    private Reservation find(State.Member m, int itemId) {
        for (Reservation r : reservations.getOrDefault(m.id, List.of())) {
            if (r.itemId == itemId) {
                return r;
            }
        }
        return null;
    }

    private static int intField(Request req, String name) {
        return parse(req.text(name));
    }

    private static int parse(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
