// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of the
// member's own data (profile edit, avatar, member card and coupon barcodes, health points, store
// (POS) membership, insurance sign-up, health-bank upload).
package com.welsalio.bigtreehealth.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import javax.imageio.ImageIO;

/** One method per endpoint; ApiServer.routes() maps the paths. */
final class MemberApi {

    /** The MemberInfo1Data fields api_member_mod may change (MemberEditActivity's editable rows). */
    private static final String[] EDITABLE = {
        "IDCType", "IDC", "Birthday", "County", "District", "Address", "Telephone", "Email", "StoreCode", "SalesID"
    };
    /** FuBonInfoData fields FuBonDetailActivity fills before "submit". */
    private static final String[] FUBON_FIELDS = {
        "ins_name", "ins_birth", "ins_idc", "ins_mobile", "ins_postcode", "ins_address", "ins_email"
    };
    private static final String POINT_RULES = "健康點數規則（測試伺服器）\n"
            + "1. 每天記錄一種量測項目（血糖、血壓、體溫等）可得 1 點，同一天同一項目只計一次。\n"
            + "2. 每天上傳健康存摺資料可得 5 點。";
    private static final Gson GSON = new Gson();

    private final State state;

    MemberApi(State state) {
        this.state = state;
    }

    /**
     * POST api_member_mod.php, JSON MemberInfo1Data. Only the editable fields change (a field left
     * out keeps its value); name, gender and the phone stay as registered.
     */
    Reply modify(Request req, State.Member m) {
        if (req.json == null || !req.json.isJsonObject()) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "會員資料格式錯誤");
        }
        JsonObject body = req.json.getAsJsonObject();
        Map<String, String> sent = new LinkedHashMap<>();
        for (String name : EDITABLE) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                sent.put(name, e.getAsString().trim());
            }
        }
        String email = sent.getOrDefault("Email", "");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "請輸入正確的電子郵件");
        }
        String birthday = sent.getOrDefault("Birthday", "");
        LocalDate day = birthday.isEmpty() ? null : MeasureApi.day(birthday);
        if (!birthday.isEmpty() && (day == null || day.isAfter(LocalDate.now()))) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "生日格式錯誤");
        }
        if (day != null) {
            sent.put("Birthday", day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        }
        String idc = sent.getOrDefault("IDC", "").toUpperCase(Locale.ROOT);
        if (!idc.isEmpty() && !idc.matches("[A-Z][A-Z0-9]\\d{8}")) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "身分證字號或居留證號格式錯誤");
        }
        if (sent.containsKey("IDC")) {
            sent.put("IDC", idc);
        }
        String store = sent.getOrDefault("StoreCode", "");
        if (!store.isEmpty() && !storeExists(req, store)) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "查無此門市");
        }
        m.profile.putAll(sent);
        return Reply.ok("會員資料已更新", null);
    }

    /**
     * POST api_member_mod_img.php, multipart part "Img" (a JPEG from MemberInfoNewActivity) ->
     * FavoriteResponse. MemberInfo1Data.Img becomes this server's link to the picture.
     */
    Reply modifyImage(Request req, State.Member m) {
        Request.Upload img = req.files.get("Img");
        String type = img == null ? null : imageType(img.bytes);
        if (type == null) {
            return Reply.fail(Reply.REFUSED, "上傳失敗", "請選擇 JPEG 或 PNG 圖片");
        }
        m.avatar = img.bytes;
        m.avatarType = type;
        m.avatarKey = UUID.randomUUID().toString().replace("-", "");
        m.profile.put("Img", req.baseUrl() + "api/member/avatar.php?key=" + m.avatarKey);
        return Reply.ok("大頭貼已更新", null);
    }

    /** GET member/avatar.php?key= : the picture behind MemberInfo1Data.Img (Glide loads it without a token). */
    Reply avatar(Request req) {
        String key = req.query.get("key");
        for (State.Member m : state.members.values()) {
            if (m.avatarKey != null && m.avatarKey.equals(key)) {
                return Reply.raw(200, m.avatarType, m.avatar);
            }
        }
        return Reply.raw(404, "text/plain; charset=utf-8", new byte[0]);
    }

    /**
     * GET barcode.php?code= : a Code 128 barcode of code as a PNG, drawn with zxing (the library the
     * app draws its own barcodes with). Behind MemberInfo1Data.BarCodeUrl (the member card) and
     * NewCouponData.barcode (a coupon, shown enlarged by BarcodeFragment); Glide loads it without a token.
     */
    Reply barcode(Request req) {
        String code = req.query.getOrDefault("code", "");
        BitMatrix bits;
        try {
            bits = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 120);
        } catch (IllegalArgumentException e) {
            return Reply.raw(404, "text/plain; charset=utf-8", new byte[0]);
        }
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.raw(200, "image/png", png.toByteArray());
    }

    /**
     * POST api_member_record_h_point_list.php -> BaseResponse&lt;HealthPoint {Total, List, Notice}&gt;.
     * Points follow POINT_RULES, worked out from the member's records; List rows as
     * HealthPointActivity reads them: Type 1 measurement with Style = the measure type, Type 2
     * health passbook.
     */
    Reply healthPoints(Request req, State.Member m) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int total = 0;
        for (Map.Entry<Integer, TreeSet<String>> e : measureDays(m).entrySet()) {
            total += e.getValue().size();
            rows.add(pointRow(MeasureApi.name(e.getKey(), new LinkedHashMap<>()), 1, e.getKey(), e.getValue(), 1));
        }
        TreeSet<String> uploads = new TreeSet<>();
        for (String[] u : m.insuranceUploads) {
            uploads.add(u[0].substring(0, 10));
        }
        if (!uploads.isEmpty()) {
            total += 5 * uploads.size();
            rows.add(pointRow("健康存摺", 2, 0, uploads, 5));
        }
        rows.sort((a, b) -> ((String) b.get("last")).compareTo((String) a.get("last")));
        rows.forEach(r -> r.remove("last"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Total", String.valueOf(total));
        data.put("List", rows);
        data.put("Notice", POINT_RULES);
        return Reply.ok("成功", data);
    }

    /**
     * POST member/api_check_pos.php, JSON CheckPos {Act, Idc?} -> BaseResponse&lt;PosRes {member, idc,
     * check, msg}&gt;. "get": whether the member holds a store (POS) membership and it has an ID
     * number. "add": claims one (none yet), or links the existing one, which needs the ID number it
     * was claimed with.
     */
    Reply checkPos(Request req, State.Member m) {
        JsonObject body = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
        String act = body.has("Act") ? body.get("Act").getAsString() : "";
        String idc = body.has("Idc") && !body.get("Idc").isJsonNull() ? body.get("Idc").getAsString().trim() : "";
        boolean check;
        String msg;
        if (act.equals("get")) {
            check = true;
            msg = m.posMember ? "已是門市會員" : "尚未領取門市會員";
        } else if (!act.equals("add")) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "不支援的操作");
        } else if (!m.posMember) {
            m.posMember = true;
            m.posIdc = m.profile.getOrDefault("IDC", "");
            check = true;
            msg = "已完成門市會員領取";
        } else if (!idc.isEmpty() || !m.posIdc.isEmpty()) {
            check = idc.equalsIgnoreCase(m.posIdc);
            msg = check ? "門市會員資料已合併" : "身分證字號與門市會員資料不符";
        } else {
            check = true;
            msg = "門市會員資料已合併";
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("member", m.posMember);
        data.put("idc", m.posMember && !m.posIdc.isEmpty());
        data.put("check", check);
        data.put("msg", msg);
        return Reply.ok(msg, data);
    }

    /**
     * POST insurance/fubon.php, JSON FuBonReq {Method, Code?, Data?, StoreId?} -> EncryptDataRes {Data: text}.
     * "submit": Data = FuBonInfoData JSON, kept as the member's sign-up with the store last sent
     * (ins_store) -> Data = FuBonSubmit JSON. Any other Method (Code = the 5-character referral code
     * FuBonActivity asks for, StoreId = the store picked there, kept) -> Data = FuBonContent JSON
     * {Count of sign-ups, IsExist, Info}. The text is plain JSON: nothing in the
     * tree says how the app would decrypt it (FuBonActivity asks with Method "get", then
     * FuBonDetailActivity sends "submit").
     */
    Reply fubon(Request req, State.Member m) {
        JsonObject body = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : null;
        String method = body != null && body.has("Method") ? body.get("Method").getAsString() : "";
        String code = body != null && body.has("Code") && !body.get("Code").isJsonNull() ? body.get("Code").getAsString() : "";
        if (method.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "不支援的操作");
        }
        if (!code.isEmpty() && code.length() != 5) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "推薦碼需為5碼");
        }
        if (body.has("StoreId") && !body.get("StoreId").isJsonNull()) {
            m.fubonStore = body.get("StoreId").getAsString();
        }
        if (method.equals("submit")) {
            JsonObject info = null;
            try {
                String data = body.has("Data") && !body.get("Data").isJsonNull() ? body.get("Data").getAsString() : "";
                JsonElement e = JsonParser.parseString(data);
                info = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (JsonSyntaxException e) {
                info = null;
            }
            if (info == null) {
                return Reply.fail(Reply.REFUSED, "送出失敗", "投保資料格式錯誤");
            }
            Map<String, String> signUp = new LinkedHashMap<>();
            for (String name : FUBON_FIELDS) {
                JsonElement v = info.get(name);
                signUp.put(name, v == null || v.isJsonNull() ? "" : v.getAsString().trim());
                if (signUp.get(name).isEmpty() && !name.equals("ins_postcode")) {
                    return Reply.fail(Reply.REFUSED, "送出失敗", "請填寫完整的投保資料");
                }
            }
            signUp.put("ins_m_id", m.id);
            signUp.put("ins_code", code);
            signUp.put("ins_store", m.fubonStore);
            signUp.put("ins_create_date", LocalDateTime.now().format(MeasureApi.DATE_TIME));
            m.fubon = signUp;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Success", true);
            result.put("ResCode", "0000");
            result.put("InsCnt", String.valueOf(signUps()));
            result.put("ErrCode", "");
            result.put("ErrRmk", "");
            return Reply.envelope(200, Reply.SUCCESS_TITLE, "資料已送出", GSON.toJson(result));
        }
        Map<String, String> info = m.fubon;
        if (info == null) {
            info = new LinkedHashMap<>();
            info.put("ins_name", m.profile.getOrDefault("Name", ""));
            info.put("ins_birth", m.profile.getOrDefault("Birthday", ""));
            info.put("ins_idc", m.profile.getOrDefault("IDC", ""));
            info.put("ins_mobile", m.account);
            info.put("ins_address", m.profile.getOrDefault("County", "") + m.profile.getOrDefault("District", "")
                    + m.profile.getOrDefault("Address", ""));
            info.put("ins_email", m.profile.getOrDefault("Email", ""));
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("Count", signUps());
        content.put("IsExist", m.fubon != null);
        content.put("Info", info);
        return Reply.envelope(200, Reply.SUCCESS_TITLE, "成功", GSON.toJson(content));
    }

    /** POST api_health_insurance_add.php (jsonData: the health-bank file MHBActivity read), kept with its date. */
    Reply addHealthInsurance(Request req, State.Member m) {
        String text = req.field("jsonData");
        try {
            if (text == null || !JsonParser.parseString(text).isJsonObject()) {
                return Reply.fail(Reply.REFUSED, "上傳失敗", "健康存摺資料格式錯誤");
            }
        } catch (JsonSyntaxException e) {
            return Reply.fail(Reply.REFUSED, "上傳失敗", "健康存摺資料格式錯誤");
        }
        m.insuranceUploads.add(new String[] {LocalDateTime.now().format(MeasureApi.DATE_TIME), text});
        updateRewards(m);
        return Reply.ok("健康存摺資料已上傳", null);
    }

    /** MemberInfo1Data.Rewards (the member card's points): the health-point total, after records change. */
    static void updateRewards(State.Member m) {
        int total = 0;
        for (TreeSet<String> days : measureDays(m).values()) {
            total += days.size();
        }
        TreeSet<String> uploads = new TreeSet<>();
        for (String[] u : m.insuranceUploads) {
            uploads.add(u[0].substring(0, 10));
        }
        m.profile.put("Rewards", String.valueOf(total + 5 * uploads.size()));
    }

    /** Days ("yyyy/MM/dd") with a record, by measure type 1-11 (check-ups and SpO2 earn none). */
    private static Map<Integer, TreeSet<String>> measureDays(State.Member m) {
        Map<Integer, TreeSet<String>> days = new TreeMap<>();
        for (State.Measure r : m.measures) {
            if (r.type >= 1 && r.type <= 11) {
                days.computeIfAbsent(r.type, t -> new TreeSet<>()).add(r.date.substring(0, 10));
            }
        }
        return days;
    }

    private static Map<String, Object> pointRow(String title, int type, int style, TreeSet<String> days, int each) {
        String first = shortDay(days.first());
        String last = shortDay(days.last());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Point", "+" + each * days.size());
        row.put("Count", "已完成" + days.size() + "次");
        row.put("Date", first.equals(last) ? first : first + " - " + last);
        row.put("Title", title);
        row.put("Type", type);
        row.put("Style", style);
        row.put("last", days.last());
        return row;
    }

    /** "yyyy/MM/dd" -> "M/d". */
    private static String shortDay(String day) {
        return Integer.parseInt(day.substring(5, 7)) + "/" + Integer.parseInt(day.substring(8, 10));
    }

    private int signUps() {
        int n = 0;
        for (State.Member other : state.members.values()) {
            n += other.fubon != null ? 1 : 0;
        }
        return n;
    }

    private static boolean storeExists(Request req, String code) {
        for (JsonElement e : Content.data("stores", req).getAsJsonArray()) {
            if (e.getAsJsonObject().get("StoreCode").getAsString().equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        return null;
    }
}
