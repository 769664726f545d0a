// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of
// stores, hospitals (lists, areas, favourites) and coupons.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. Stores, hospitals and the coupon
 * catalogue are the server's own lists (content/stores.json, hospitals.json, coupons.json); what a
 * member marks or uses is kept on the member.
 */
final class StoreApi {

    private final State state;

    StoreApi(State state) {
        this.state = state;
    }

    // ---- stores ----

    /** GET api_store_menu.php -> HospitalData.Request {Data: {store: [CityItem {city, area[]}]}}, from the store list. */
    Reply storeMenu(Request req) {
        Map<String, List<String>> cities = new LinkedHashMap<>();
        for (JsonElement e : Content.data("stores", req).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            List<String> areas = cities.computeIfAbsent(s.get("City").getAsString(), c -> new ArrayList<>());
            if (!areas.contains(s.get("Area").getAsString())) {
                areas.add(s.get("Area").getAsString());
            }
        }
        List<Map<String, Object>> store = new ArrayList<>();
        for (Map.Entry<String, List<String>> c : cities.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("city", c.getKey());
            item.put("area", c.getValue());
            store.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("store", store);
        return Reply.ok("成功", data);
    }

    /**
     * GET api_store_all.php?AccessToken=&city=&area=&auxiliary= -> HospitalData.Store {Data: {store,
     * favorite}}: the stores of the city (and area, when not empty), and the member's favourites
     * among them (member by the AccessToken header or query; none when logged out).
     */
    Reply storeAll(Request req) {
        State.Member m = optionalMember(req);
        String city = query(req, "city");
        String area = query(req, "area");
        boolean auxiliary = "true".equalsIgnoreCase(query(req, "auxiliary"));
        List<Map<String, Object>> stores = new ArrayList<>();
        List<Map<String, Object>> favorite = new ArrayList<>();
        for (JsonElement e : Content.data("stores", req).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (!inArea(s.get("City").getAsString(), s.get("Area").getAsString(), city, area)
                    || (auxiliary && !s.get("Auxiliary").getAsBoolean())) {
                continue;
            }
            boolean fav = m != null && m.favoriteStores.contains(s.get("StoreId").getAsInt());
            Map<String, Object> item = storeItem(s, fav);
            item.put("DrugTaking", s.get("DrugTaking").getAsString());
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

    /** POST api_store_favorite.php (ItemID = StoreId) -> FavoriteResponse: adds or removes the favourite. */
    Reply storeFavorite(Request req, State.Member m) {
        return toggle(req, m.favoriteStores, Content.data("stores", req), "StoreId", "門市");
    }

    // ---- hospitals ----

    /** GET api_hospital_list.php?County=&Area= -> HospitalData.Store {Data: {hospital, favorite}}. */
    Reply hospitalList(Request req) {
        State.Member m = optionalMember(req);
        String county = query(req, "county");
        String area = query(req, "area");
        List<Map<String, Object>> hospitals = new ArrayList<>();
        List<Map<String, Object>> favorite = new ArrayList<>();
        for (JsonElement e : Content.data("hospitals", req).getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            if (!inArea(h.get("County").getAsString(), h.get("Area").getAsString(), county, area)) {
                continue;
            }
            int id = h.get("ItemID").getAsInt();
            boolean fav = m != null && m.favoriteHospitals.contains(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ItemID", id);
            item.put("Name", h.get("Name").getAsString());
            item.put("Tel", h.get("Tel").getAsString());
            item.put("Address", h.get("Address").getAsString());
            item.put("IsFavorite", fav ? 1 : 0);
            hospitals.add(item);
            if (fav) {
                favorite.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hospital", hospitals);
        data.put("favorite", favorite);
        return Reply.ok("成功", data);
    }

    /** POST api_hospital_favorite.php (ItemID) -> FavoriteResponse. */
    Reply hospitalFavorite(Request req, State.Member m) {
        return toggle(req, m.favoriteHospitals, Content.data("hospitals", req), "ItemID", "醫療院所");
    }

    /**
     * GET api_hospital_area.php -> a bare JSON array of HospitalData.Area {name, districts: [{zip,
     * name}]} (the app reads ArrayList&lt;Area&gt;, no envelope), from the hospital list.
     */
    Reply hospitalArea(Request req) {
        Map<String, Map<String, String>> counties = new LinkedHashMap<>();
        for (JsonElement e : Content.data("hospitals", req).getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            counties.computeIfAbsent(h.get("County").getAsString(), c -> new LinkedHashMap<>())
                    .put(h.get("Area").getAsString(), h.get("Zip").getAsString());
        }
        List<Map<String, Object>> areas = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> c : counties.entrySet()) {
            List<Map<String, String>> districts = new ArrayList<>();
            for (Map.Entry<String, String> d : c.getValue().entrySet()) {
                Map<String, String> district = new LinkedHashMap<>();
                district.put("zip", d.getValue());
                district.put("name", d.getKey());
                districts.add(district);
            }
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("name", c.getKey());
            area.put("districts", districts);
            areas.add(area);
        }
        return Reply.raw(200, "application/json; charset=utf-8",
                new Gson().toJson(areas).getBytes(StandardCharsets.UTF_8));
    }

    // ---- coupons ----

    /**
     * GET coupon/action.php?action=getMyCoupon -> CouponRes {Data: [NewCouponData]}. state "0"
     * usable, "1" used or exchanged, "2" past its end date (CouponFragment's three tabs).
     */
    Reply myCoupons(Request req, State.Member m) {
        if (!"getMyCoupon".equals(req.query.get("action"))) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "不支援的操作");
        }
        return Reply.ok("成功", couponList(req, m));
    }

    /** POST coupon/action.php (action=useCoupon, code): uses a usable coupon (CouponDetailActivity). */
    Reply useCoupon(Request req, State.Member m) {
        if (!"useCoupon".equals(req.text("action"))) {
            return Reply.fail(Reply.REFUSED, "操作失敗", "不支援的操作");
        }
        return spend(req, m, req.text("code"), null);
    }

    /**
     * POST coupon/api_my_coupon_use.php (CouponCode, CouponNo, MarketNo): exchanges a coupon at a
     * store. MarketNo, typed by the store's staff, must be a StoreCode of the store list; CouponNo
     * (the coupon's ft_code, empty for the server's coupons) must match when sent. The app offers
     * the exchange on its 已使用/已失效 tabs for any coupon not yet used (CouponDetailActivity,
     * type != 0), so a coupon past its end date may still be exchanged; a used one may not.
     */
    Reply exchangeCoupon(Request req, State.Member m) {
        String market = req.text("MarketNo");
        boolean known = false;
        for (JsonElement e : Content.data("stores", req).getAsJsonArray()) {
            known |= e.getAsJsonObject().get("StoreCode").getAsString().equalsIgnoreCase(market);
        }
        if (!known) {
            return Reply.fail(Reply.REFUSED, "兌換失敗", "兌換密碼錯誤，請洽門市人員");
        }
        return spend(req, m, req.text("CouponCode"), req.text("CouponNo"));
    }

    // ---- rules shared by the endpoints ----

    private Reply spend(Request req, State.Member m, String code, String couponNo) {
        for (JsonElement e : Content.data("coupons", req).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            State.Coupon mine = m.coupons.get(c.get("id").getAsString());
            if (mine == null || !mine.code.equals(code)) {
                continue;
            }
            if (couponNo != null && !couponNo.isEmpty() && !couponNo.equals(ftCode(c))) {
                break;
            }
            String s = (String) coupon(c, mine, req).get("state");
            if (s.equals("1") || (couponNo == null && s.equals("2"))) {
                return Reply.fail(Reply.REFUSED, "使用失敗", s.equals("1") ? "此優惠券已使用" : "此優惠券已過期");
            }
            mine.used = LocalDateTime.now().format(MeasureApi.DATE_TIME);
            couponList(req, m);
            return Reply.ok(couponNo == null ? "優惠券已使用" : "優惠券已兌換", null);
        }
        return Reply.fail(Reply.REFUSED, "使用失敗", "查無此優惠券");
    }

    /**
     * A NewCouponData for the member's copy of a catalogue coupon: usable from its issue for "days"
     * days, or between the catalogue's fixed "begin" and "end"; its barcode (of the code) from barcode.php.
     */
    private static Map<String, Object> coupon(JsonObject c, State.Coupon mine, Request req) {
        int days = c.has("end") ? 0 : c.get("days").getAsInt();
        LocalDate begin = LocalDate.parse(c.has("begin") ? c.get("begin").getAsString() : mine.issued);
        LocalDate end = c.has("end") ? LocalDate.parse(c.get("end").getAsString())
                : days == 0 ? null : begin.plusDays(days - 1);
        String s = mine.used != null ? "1" : end != null && LocalDate.now().isAfter(end) ? "2" : "0";
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", c.get("id").getAsString());
        item.put("code", mine.code);
        item.put("state", s);
        item.put("created_at", mine.issued);
        item.put("name", c.get("name").getAsString());
        item.put("begin_at", end == null ? "" : begin.toString());
        item.put("end_at", end == null ? "" : end.toString());
        item.put("img", c.get("img").getAsString());
        item.put("content", c.get("content").getAsString());
        item.put("ft_code", ftCode(c));
        item.put("barcode", req.baseUrl() + "api/barcode.php?code=" + mine.code);
        item.put("discount", c.get("discount").getAsString());
        return item;
    }

    private static String ftCode(JsonObject c) {
        return c.has("ft_code") ? c.get("ft_code").getAsString() : "";
    }

    /**
     * The member's coupons, every catalogue coupon issued once (from today); also sets
     * MemberInfo1Data.Coupon, the member card's count of usable ones.
     */
    private List<Map<String, Object>> couponList(Request req, State.Member m) {
        List<Map<String, Object>> list = new ArrayList<>();
        int usable = 0;
        for (JsonElement e : Content.data("coupons", req).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            State.Coupon mine = m.coupons.get(c.get("id").getAsString());
            if (mine == null) {
                mine = state.issueCoupon(m, c.get("id").getAsString(), LocalDate.now().toString());
            }
            Map<String, Object> item = coupon(c, mine, req);
            usable += "0".equals(item.get("state")) ? 1 : 0;
            list.add(item);
        }
        m.profile.put("Coupon", String.valueOf(usable));
        return list;
    }

    private static Reply toggle(Request req, Set<Integer> favorites, JsonElement list, String idField, String what) {
        Integer id;
        try {
            id = Integer.valueOf(req.text("ItemID"));
        } catch (NumberFormatException e) {
            id = null;
        }
        boolean known = false;
        for (JsonElement e : list.getAsJsonArray()) {
            known |= id != null && e.getAsJsonObject().get(idField).getAsInt() == id;
        }
        if (!known) {
            return Reply.fail(Reply.REFUSED, "設定失敗", "查無此" + what);
        }
        if (favorites.remove(id)) {
            return Reply.ok("已取消常用" + what, null);
        }
        favorites.add(id);
        return Reply.ok("已加入常用" + what, null);
    }

    private State.Member optionalMember(Request req) {
        State.Member m = state.memberByToken(req.accessToken());
        return m != null ? m : state.memberByToken(query(req, "accesstoken"));
    }

    /** A query parameter by name in any letter case ("city"/"City"; the app's keys are string resources). */
    private static String query(Request req, String name) {
        for (Map.Entry<String, String> q : req.query.entrySet()) {
            if (q.getKey().toLowerCase(Locale.ROOT).equals(name)) {
                return q.getValue().trim();
            }
        }
        return "";
    }

    /** A store of stores.json as HospitalData.Store lists it; callers add their own fields after these. */
    static Map<String, Object> storeItem(JsonObject s, boolean favorite) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("StoreId", s.get("StoreId").getAsInt());
        item.put("StoreCode", s.get("StoreCode").getAsString());
        item.put("Name", s.get("Name").getAsString());
        item.put("Tel", s.get("Tel").getAsString());
        item.put("Address", s.get("Address").getAsString());
        item.put("IsFavorite", favorite ? 1 : 0);
        return item;
    }

    /** In the city (台/臺 alike) and area; an empty city or area matches all. */
    private static boolean inArea(String city, String area, String wantCity, String wantArea) {
        return (wantCity.isEmpty() || city.replace('台', '臺').equals(wantCity.replace('台', '臺')))
                && (wantArea.isEmpty() || area.equals(wantArea));
    }
}
