// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of the
// employee (SSO) area (binding an employee account, employee referrals, the care circle's records).
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. An employee is a member whose phone
 * was bound to the account the partner's SSO page gave (ft_sso/bindMember); api_login then carries
 * ft_member. An employee refers up to two phones; the member with such a phone accepts with the
 * referral code, and from then on each of the two sees the other's records (emp-member-care).
 */
final class SsoApi {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /** Accepted referrals an employee may have (SsoMeetingActivity hides "add" at two). */
    private static final int MAX_ACCEPTED = 2;
    /**
     * The health-check items of SsoMeasureVM whose readings members record as body data: ItemID to
     * body-data type (MeasureApi); the other items have no records here.
     */
    private static final Map<Integer, Integer> CHECK_ITEM_TYPES = Map.of(
            80, 1, 83, 3, 82, 4, 86, 7, 84, 5, 87, 8, 41, 6);
    /** The same items by name, in SsoMeasureVM's order (the report page). */
    private static final String[][] REPORT_ITEMS = {
        {"血糖", "80"}, {"尿酸", "83"}, {"血容積", "82"}, {"血紅素", "86"}, {"血壓", "84"}, {"身高體重", "87"},
        {"膽固醇", "41"}
    };

    private final State state;
    private final MeasureApi measure;
    private final SecureRandom random = new SecureRandom();

    SsoApi(State state, MeasureApi measure) {
        this.state = state;
        this.measure = measure;
    }

    /**
     * POST ft_sso/bindMember.php (account = employee account, phone) -> BindMemberRes {Data: true}.
     * Sent right after the phone's SMS check (RegisterCodeActivity, Type 3 or the Type 0 of a new
     * registration), or by the phone's own logged-in member.
     */
    Reply bindMember(Request req) {
        String account = req.text("account");
        String phone = req.text("phone");
        State.Member m = state.members.get(phone);
        if (account.isEmpty() || m == null) {
            return Reply.fail(Reply.REFUSED, "綁定失敗", "查無此手機號碼的會員");
        }
        State.Member asker = state.memberByToken(req.accessToken());
        boolean checked = state.verified.remove(phone + "/3") | state.verified.remove(phone + "/0");
        if (!checked && asker != m) {
            return Reply.fail(Reply.REFUSED, "綁定失敗", "請先完成手機簡訊驗證");
        }
        for (State.Member other : state.members.values()) {
            if (other != m && account.equals(other.ftAccount)) {
                return Reply.fail(Reply.REFUSED, "綁定失敗", "此員工帳號已綁定其他會員");
            }
        }
        m.ftAccount = account;
        ApiServer.log("member " + m.id + " bound to employee account " + account);
        return Reply.ok("綁定成功", true);
    }

    /** The ft_member of api_login (ModelData.FtMember), or null for a member who is no employee. */
    static Map<String, Object> ftMember(State.Member m) {
        if (m.ftAccount == null) {
            return null;
        }
        Map<String, Object> ft = new LinkedHashMap<>();
        ft.put("account", m.ftAccount);
        ft.put("name", name(m));
        ft.put("state", "1");
        ft.put("phone", m.account);
        return ft;
    }

    /**
     * POST emp-member-care/action.php: action "add" (phone) -> EmpReferralAddRes {Data: EmpAddData},
     * an employee refers a phone; action "inviteeAgreed" (referral_code) -> EmpReferralRes {Data},
     * the member with the referred phone accepts.
     */
    Reply action(Request req, State.Member m) {
        String action = req.text("action");
        if (action.equals("add")) {
            return add(req.text("phone"), m, req);
        }
        if (action.equals("inviteeAgreed")) {
            return agree(req.text("referral_code"), m);
        }
        return Reply.fail(Reply.REFUSED, "操作失敗", "不支援的操作");
    }

    /** GET emp-member-care/action.php?action=agreedList|mySendDiscountList -> EmpReferralDiscountListRes. */
    Reply list(Request req, State.Member m) {
        String action = req.query.get("action");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("agreedList".equals(action)) {
            // the referrals I accepted: who invited me
            for (State.Referral r : state.referrals) {
                if (m.id.equals(r.inviteeId) && r.state == 1) {
                    rows.add(row(r));
                }
            }
        } else if ("mySendDiscountList".equals(action)) {
            for (State.Referral r : state.referrals) {
                if (r.inviterId.equals(m.id)) {
                    rows.add(row(r));
                }
            }
        } else {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "不支援的操作");
        }
        return Reply.ok("成功", rows);
    }

    /**
     * POST emp-member-care/api_body_data_list.php (MemberID, Type) of the other side of an accepted
     * referral. With StartDate and EndDate ("yyyy/MM/dd"): MeasureRes {Data: Measure} of a body-data
     * type (SsoMeasureRecordFragment); without: SsoMeasureRes {Data: {EmpBodyData}} of a health-check
     * item (SsoOtherRecordActivity), newest first.
     */
    Reply bodyData(Request req, State.Member m) {
        State.Member owner = state.memberById(req.text("MemberID"));
        if (owner == null || !linked(m, owner)) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "您沒有查看此會員量測紀錄的權限");
        }
        Integer type;
        try {
            type = Integer.valueOf(req.text("Type"));
        } catch (NumberFormatException e) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "量測項目錯誤");
        }
        boolean checkItem = req.field("StartDate") == null;
        if (checkItem) {
            type = CHECK_ITEM_TYPES.get(type);
            Map<String, Object> data = new LinkedHashMap<>();
            JsonArray records = new JsonArray();
            if (type != null) {
                JsonObject group = ownRecords(req, owner, type, "1911/01/01", LocalDate.now().plusDays(1)
                        .format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
                if (group == null) {
                    return Reply.fail(Reply.REFUSED, "查詢失敗", "查詢資料格式錯誤");
                }
                records = group.getAsJsonArray("Record");
            }
            data.put("EmpBodyData", records);
            return Reply.ok("成功", data);
        }
        JsonObject group = ownRecords(req, owner, type, req.text("StartDate"), req.text("EndDate"));
        if (group == null) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "日期格式錯誤");
        }
        return Reply.ok("成功", group);
    }

    /**
     * GET html/emp_health_check/?token= (the function list's emp_health_check page, opened in
     * WebViewActivity): the member's latest reading of each health-check item.
     */
    Reply reportPage(Request req) {
        State.Member m = state.memberByToken(req.query.get("token"));
        StringBuilder html = new StringBuilder("<html><body><h1>員工健檢報告</h1>");
        if (m == null) {
            html.append("<p>登入狀態已失效，請重新登入</p>");
        } else {
            html.append("<p>").append(Content.html(name(m))).append("</p><table>");
            String today = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            for (String[] item : REPORT_ITEMS) {
                JsonObject group = ownRecords(req, m, CHECK_ITEM_TYPES.get(Integer.valueOf(item[1])), "1911/01/01", today);
                JsonArray records = group == null ? new JsonArray() : group.getAsJsonArray("Record");
                html.append("<tr><td>").append(item[0]).append("</td><td>");
                if (records.isEmpty()) {
                    html.append("尚無資料");
                } else {
                    JsonObject latest = records.get(0).getAsJsonObject();
                    String height = latest.get("Height").getAsString();
                    String value = height.isEmpty() ? latest.get("Value").getAsString() : height + "/" + latest.get("Weight").getAsString();
                    html.append(Content.html(value)).append(' ')
                            .append(Content.html(latest.get("Unit").getAsString())).append(" (")
                            .append(Content.html(latest.get("Date").getAsString())).append(')');
                }
                html.append("</td></tr>");
            }
            html.append("</table>");
        }
        html.append("</body></html>");
        return Reply.raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- rules shared by the endpoints ----

    private Reply add(String phone, State.Member m, Request req) {
        if (m.ftAccount == null) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "僅限企業員工會員使用");
        }
        if (!AccountApi.validPhone(phone)) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "請輸入正確的手機號碼");
        }
        if (phone.equals(m.account)) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "無法邀請自己");
        }
        int accepted = 0;
        for (State.Referral r : state.referrals) {
            if (r.inviterId.equals(m.id)) {
                if (r.phone.equals(phone)) {
                    return Reply.fail(Reply.REFUSED, "新增失敗", "此手機號碼已在關懷名單中");
                }
                accepted += r.state == 1 ? 1 : 0;
            }
        }
        if (accepted >= MAX_ACCEPTED) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "關懷對象已達上限");
        }
        State.Referral r = new State.Referral(state.serial(), newCode(), m.id, phone, now());
        state.referrals.add(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(r.id));
        data.put("referral_code", r.code);
        data.put("member_id", m.id);
        data.put("state", String.valueOf(r.state));
        data.put("updated_at", r.updated);
        data.put("created_at", r.created);
        // the link the invitee opens (HomeActivity routes links with "employeeReferral")
        String link = req.baseUrl() + "employeeReferral?code=" + r.code;
        data.put("IOSUrl", link);
        data.put("ANDUrl", link);
        return Reply.ok("已送出邀請，請對方於APP輸入邀請碼", data);
    }

    private Reply agree(String code, State.Member m) {
        State.Referral found = null;
        for (State.Referral r : state.referrals) {
            if (r.code.equalsIgnoreCase(code.trim())) {
                found = r;
            }
        }
        if (found == null || found.state != 0) {
            return Reply.fail(Reply.REFUSED, "邀請碼錯誤", "查無此邀請碼或已使用");
        }
        if (m.ftAccount != null) {
            return Reply.fail(Reply.REFUSED, "無法參加", "員工無法輸入邀請碼");
        }
        if (!found.phone.equals(m.account)) {
            return Reply.fail(Reply.REFUSED, "邀請碼錯誤", "此邀請碼不是邀請您的手機號碼");
        }
        found.state = 1;
        found.inviteeId = m.id;
        found.updated = now();
        return Reply.ok("已加入關懷", String.valueOf(found.id));
    }

    /** Whether an accepted referral joins the two members (either one invited the other). */
    private boolean linked(State.Member a, State.Member b) {
        for (State.Referral r : state.referrals) {
            if (r.state == 1 && ((r.inviterId.equals(a.id) && b.id.equals(r.inviteeId))
                    || (r.inviterId.equals(b.id) && a.id.equals(r.inviteeId)))) {
                return true;
            }
        }
        return false;
    }

    /** The owner's Measure group {Max, Min, YStyle, Record} of one type, as the owner's own v2 list gives it; null on bad dates. */
    private JsonObject ownRecords(Request req, State.Member owner, int type, String start, String end) {
        JsonObject body = new JsonObject();
        JsonArray types = new JsonArray();
        types.add(type);
        body.add("ItemTypes", types);
        body.addProperty("StartDate", start);
        body.addProperty("EndDate", end);
        Headers headers = new Headers();
        headers.set("Content-Type", "application/json");
        String host = req.header("Host");
        if (host != null) {
            headers.set("Host", host);
        }
        Request own = new Request("POST", "v2/body-data/api_body_data_list.php", null, headers,
                body.toString().getBytes(StandardCharsets.UTF_8));
        Reply reply = measure.list(own, owner);
        if (reply.statusCode != 200) {
            return null;
        }
        JsonElement data = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8))
                .getAsJsonObject().get("Data");
        return data.getAsJsonArray().get(0).getAsJsonObject();
    }

    /** A ModelData.EmpDiscountListData. */
    private Map<String, Object> row(State.Referral r) {
        State.Member inviter = state.memberById(r.inviterId);
        State.Member invitee = r.inviteeId == null ? null : state.memberById(r.inviteeId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(r.id));
        row.put("referral_code", r.code);
        row.put("member_id", Integer.parseInt(r.inviterId));
        row.put("member_name", inviter == null ? "" : name(inviter));
        row.put("phone", r.phone);
        row.put("invitees_member_name", invitee == null ? "" : name(invitee));
        row.put("invitees_member_id", invitee == null ? null : Integer.parseInt(invitee.id));
        row.put("state", r.state);
        return row;
    }

    static String name(State.Member m) {
        String name = m.profile.get("Name");
        return name == null || name.isEmpty() ? m.account : name;
    }

    private String newCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            String code = sb.toString();
            if (state.referrals.stream().noneMatch(r -> r.code.equals(code))) {
                return code;
            }
        }
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
