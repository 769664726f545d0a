// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of app
// start and the account (start-up content, register, SMS code, log in/out, password, delete).
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. Request and answer shapes follow
 * webservice/ApiInterface.kt and the models in data/ (JSON names = the models' property names).
 */
final class AccountApi {

    /** The MemberInfo1Data fields a registration carries and api_get_member_info gives back. */
    private static final String[] PROFILE_FIELDS = {
        "Gender", "Email", "CellPhone", "Birthday", "Name", "Telephone", "County", "District",
        "Address", "IDC", "IDCType", "StoreCode", "SalesID"
    };

    private final State state;

    AccountApi(State state) {
        this.state = state;
    }

    // ---- start-up content (the server's own catalogue files) ----

    /** POST api_system_config.php -> SystemImageRes {Data: SystemImageItem}. */
    Reply systemConfig(Request req) {
        return Reply.ok("成功", Content.data("system_config", req));
    }

    /** GET api_novice.php -> NoviceRes {Data: [CarouseContentData]} (GuideActivity). */
    Reply novice(Request req) {
        return Reply.ok("成功", Content.data("novice", req));
    }

    /** GET api_carousel_list_new.php -> CarouselRes {Data: {AreaTop, AreaDown, Area3}} (home ads). */
    Reply carousel(Request req) {
        return Reply.ok("成功", Content.data("carousel", req));
    }

    /** GET api_button.php -> BaseResponse&lt;Function&gt; (CityPickerDialog.loadFunctionList). */
    Reply functionList(Request req) {
        return Reply.ok("成功", Content.data("function_list", req));
    }

    /** GET api_get_copywriting.php?String=KEY -> AddCareRes {Data: text} (MoreFragment share). */
    Reply copywriting(Request req) {
        String key = req.query.get("String");
        JsonElement texts = Content.data("copywriting", req);
        JsonElement text = key == null ? null : texts.getAsJsonObject().get(key);
        if (text == null) {
            return Reply.fail(Reply.REFUSED, "查無資料", "查無此文案");
        }
        return Reply.ok("成功", text);
    }

    /** GET api_all_terms.php -> BaseResponse&lt;Clause&gt; {agree, privacy, pos, sync} (ClauseActivity). */
    Reply terms(Request req) {
        return Reply.ok("成功", Content.data("terms", req));
    }

    // ---- registration ----

    /**
     * POST api_acc_check.php (CellPhone). Read as Response by RegisterPhoneActivity (goes on only on
     * StatusCode 200) and as CheckPhoneRes by SsoRegisterPhoneActivity (200 with CellPhone_ok, or
     * Title "重複註冊" for a phone that already has an account).
     */
    Reply accountCheck(Request req) {
        String phone = req.text("CellPhone");
        if (!validPhone(phone)) {
            return Reply.fail(Reply.REFUSED, "手機號碼錯誤", "請輸入正確的手機號碼", cellPhoneOk(false));
        }
        if (state.members.containsKey(phone)) {
            return Reply.fail(Reply.REFUSED, "重複註冊", "此手機號碼已註冊，請直接登入", cellPhoneOk(false));
        }
        return Reply.ok("此手機號碼可以註冊", cellPhoneOk(true));
    }

    /**
     * POST api_register.php, JSON MemberInfo1Data. Kept until the Type 0 code for the phone is
     * checked (RegisterCodeActivity asks for it right after), then it becomes a member.
     */
    Reply register(Request req) {
        if (req.json == null || !req.json.isJsonObject()) {
            return Reply.fail(Reply.REFUSED, "註冊失敗", "註冊資料格式錯誤");
        }
        JsonObject body = req.json.getAsJsonObject();
        String phone = string(body, "CellPhone");
        String password = string(body, "Password");
        if (!validPhone(phone)) {
            return Reply.fail(Reply.REFUSED, "註冊失敗", "請輸入正確的手機號碼");
        }
        if (state.members.containsKey(phone)) {
            return Reply.fail(Reply.REFUSED, "重複註冊", "此手機號碼已註冊，請直接登入");
        }
        String passwordError = passwordError(password);
        if (passwordError != null) {
            return Reply.fail(Reply.REFUSED, "註冊失敗", passwordError);
        }
        if (string(body, "Name").trim().isEmpty()) {
            return Reply.fail(Reply.REFUSED, "註冊失敗", "請輸入姓名");
        }
        Map<String, String> profile = new LinkedHashMap<>();
        for (String name : PROFILE_FIELDS) {
            profile.put(name, string(body, name));
        }
        state.registrations.put(phone, new State.Registration(password, profile));
        return Reply.ok("請輸入簡訊驗證碼以完成註冊", null);
    }

    /**
     * POST api_get_verification.php (Account, Act, GetCodeWay). Act: 0 register, 1 forgotten
     * password, 2 payment setting, 3 SSO phone check. The code is printed to the server log.
     */
    Reply getVerification(Request req) {
        String account = req.text("Account");
        Integer act = integer(req.text("Act"));
        if (act == null || act < 0 || act > 3) {
            return Reply.fail(Reply.REFUSED, "發送失敗", "驗證類型錯誤");
        }
        if (!validPhone(account)) {
            return Reply.fail(Reply.REFUSED, "發送失敗", "請輸入正確的手機號碼");
        }
        if (act == 0) {
            if (state.members.containsKey(account)) {
                return Reply.fail(Reply.REFUSED, "重複註冊", "此手機號碼已註冊，請直接登入");
            }
            if (!state.registrations.containsKey(account)) {
                return Reply.fail(Reply.REFUSED, "發送失敗", "請先填寫註冊資料");
            }
        } else if (act == 1 || act == 2) {
            if (!state.members.containsKey(account)) {
                return Reply.fail(Reply.REFUSED, "發送失敗", "查無此手機號碼的帳號");
            }
        }
        String code = state.newCode(account, act);
        ApiServer.codeSent(account, act, code);
        return Reply.ok("驗證碼已發送至 " + account + "，請輸入簡訊中的6位數驗證碼", null);
    }

    /**
     * POST api_check_verification.php (Acc, PinCode, Type): the code must be the last one sent
     * for this account and type. A match is used up; Type 0 turns the registration into a member;
     * each type lets the next step for that account run once (Type 1: api_pwd_mod; 0 and 3:
     * ft_sso/bindMember).
     */
    Reply checkVerification(Request req) {
        String account = req.text("Acc");
        Integer type = integer(req.text("Type"));
        String key = account + "/" + type;
        String expected = state.codes.get(key);
        if (type == null || expected == null || !expected.equals(req.text("PinCode"))) {
            return Reply.fail(Reply.REFUSED, "驗證失敗", "驗證碼錯誤，請重新輸入");
        }
        if (type == 0) {
            State.Registration reg = state.registrations.get(account);
            if (reg == null || state.members.containsKey(account)) {
                return Reply.fail(Reply.REFUSED, "驗證失敗", "查無此註冊資料，請重新註冊");
            }
            state.codes.remove(key);
            state.registrations.remove(account);
            Map<String, String> profile = new LinkedHashMap<>(reg.profile);
            profile.put("isVIP", "0");
            profile.put("Fubon", "1");
            State.Member m = state.addMember(account, reg.password, profile);
            ApiServer.log("member " + m.id + " registered: " + account);
            state.verified.add(key);
            return Reply.ok("註冊完成", null);
        }
        state.codes.remove(key);
        state.verified.add(key);
        return Reply.ok("驗證成功", null);
    }

    /** POST api_check_input.php (Input, Type) -> CheckInputRes {Data: {Check}}; Type "Mobile": has an account. */
    Reply checkInput(Request req) {
        String input = req.text("Input");
        if (!"Mobile".equals(req.text("Type"))) {
            return Reply.fail(Reply.REFUSED, "檢查失敗", "不支援的檢查項目");
        }
        boolean found = state.members.containsKey(input);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Check", found);
        return Reply.ok(found ? "已找到此帳號" : "查無此帳號", data);
    }

    /**
     * POST api_pwd_mod.php (Account, Password), sent by ResetPasswordActivity without a session:
     * allowed once after the account's Type 1 code was checked.
     */
    Reply passwordModify(Request req) {
        String account = req.text("Account");
        String password = req.field("Password");
        State.Member m = state.members.get(account);
        if (m == null) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "查無此手機號碼的帳號");
        }
        if (!state.verified.contains(account + "/1")) {
            return Reply.fail(Reply.REFUSED, "修改失敗", "請先完成簡訊驗證");
        }
        String passwordError = passwordError(password);
        if (passwordError != null) {
            return Reply.fail(Reply.REFUSED, "修改失敗", passwordError);
        }
        state.verified.remove(account + "/1");
        m.password = password;
        return Reply.ok("密碼已修改，請使用新密碼登入", null);
    }

    // ---- session ----

    /** POST api_login.php (Account, Password, MobileType) -> LoginRes {Data: {AccessToken, MemberID, isVIP, ft_member?}} (ft_member: SsoApi). */
    Reply login(Request req) {
        State.Member m = state.members.get(req.text("Account"));
        if (m == null || !m.password.equals(req.field("Password"))) {
            return Reply.fail(Reply.REFUSED, "登入失敗", "帳號或密碼錯誤");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("AccessToken", state.issueToken(m));
        data.put("MemberID", m.id);
        data.put("isVIP", "1".equals(m.profile.get("isVIP")) ? 1 : 0);
        data.put("ft_member", SsoApi.ftMember(m));
        return Reply.ok("登入成功", data);
    }

    /** POST api_logout.php: the token sent ends. */
    Reply logout(Request req, State.Member m) {
        state.tokens.remove(req.accessToken());
        return Reply.ok("已登出", null);
    }

    /** POST api_member_mobile_info.php (PushToken, MobileInfo "brand/model/os"). */
    Reply mobileInfo(Request req, State.Member m) {
        m.pushToken = req.text("PushToken");
        m.mobileInfo = req.text("MobileInfo");
        return Reply.ok("已更新裝置資訊", null);
    }

    /**
     * POST api_get_member_info.php -> BaseResponse&lt;MemberInfo1Data&gt; (no password); BarCodeUrl is
     * the member card's barcode (of the account number), drawn by barcode.php (MemberApi).
     */
    Reply memberInfo(Request req, State.Member m) {
        Map<String, String> data = new LinkedHashMap<>(m.profile);
        data.put("CellPhone", m.account);
        data.put("BarCodeUrl", req.baseUrl() + "api/barcode.php?code=" + m.account);
        return Reply.ok("成功", data);
    }

    /** POST api_app_push_list.php -> PushAppRes {Data: [PushApp]}: the member's inbox (home badge). */
    Reply pushList(Request req, State.Member m) {
        return Reply.ok("成功", m.inbox);
    }

    /** POST v2/member/api_del.php (Reason): removes the member; MoreFragment wants 200 + Title "成功". */
    Reply deleteMember(Request req, State.Member m) {
        String reason = req.text("Reason");
        if (reason.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "刪除失敗", "請選擇刪除原因");
        }
        state.removeMember(m);
        ApiServer.log("member " + m.id + " (" + m.account + ") deleted, reason: " + reason);
        return Reply.ok("帳號已刪除", null);
    }

    // ---- rules shared by the endpoints ----

    /** The app's own phone rule (CityPickerDialog.validatePhone): 10 digits starting with 09. */
    static boolean validPhone(String phone) {
        return phone != null && phone.matches("09\\d{8}");
    }

    /** The app's password rule (CityPickerDialog.validatePassword): 6+ chars, a digit and a letter. */
    static String passwordError(String password) {
        if (password == null || password.isEmpty()) {
            return "請輸入密碼";
        }
        if (password.length() < 6 || !password.matches(".*[0-9].*") || !password.matches(".*[A-Za-z].*")) {
            return "密碼需至少6碼，並包含英文字母及數字";
        }
        return null;
    }

    private static Map<String, Object> cellPhoneOk(boolean ok) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CellPhone_ok", ok);
        return data;
    }

    private static String string(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Integer integer(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
