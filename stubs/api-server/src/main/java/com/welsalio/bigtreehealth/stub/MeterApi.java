// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of the
// meter area (the recommend code a member gives when pairing a Bluetooth meter).
package com.welsalio.bigtreehealth.stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. A recommend code is the account of an
 * employee (a member bound with ft_sso/bindMember, SsoApi); each member may give one code, once
 * (BluDeviceDetailActivity shows a given code read-only).
 */
final class MeterApi {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final State state;
    /** The code each member gave (ModelData.RecommendListData fields), by member id. */
    private final Map<String, Map<String, Object>> given = new LinkedHashMap<>();

    MeterApi(State state) {
        this.state = state;
    }

    /** GET recommendList/action.php?action=query -> RecommendListRes {Data: [the member's code] or []}. */
    Reply recommendQuery(Request req, State.Member m) {
        if (!"query".equals(req.query.get("action"))) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "action 錯誤");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (given.containsKey(m.id)) {
            list.add(given.get(m.id));
        }
        return Reply.ok("成功", list);
    }

    /**
     * POST recommendList/action.php (action=add, ft_code, device = the meter's Bluetooth name) ->
     * RecommendListAddRes {Data}. An unknown code gets the message "查無此員工" (the app asks again).
     */
    Reply recommendAdd(Request req, State.Member m) {
        String code = req.text("ft_code");
        if (!"add".equals(req.text("action")) || code.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "請輸入推薦碼");
        }
        if (given.containsKey(m.id)) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "已輸入過推薦碼");
        }
        boolean employee = false;
        for (State.Member other : state.members.values()) {
            employee |= other != m && code.equals(other.ftAccount);
        }
        if (!employee) {
            return Reply.fail(Reply.REFUSED, "新增失敗", "查無此員工");
        }
        String now = LocalDateTime.now().format(STAMP);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", given.size() + 1);
        r.put("campaign", "meter");
        r.put("ft_code", code);
        r.put("device", req.text("device"));
        r.put("m_id", m.id);
        r.put("updated_at", now);
        r.put("created_at", now);
        given.put(m.id, r);
        return Reply.ok("成功", r);
    }
}
