// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of home
// content (shop links, health articles, weather, health analysis, web pages).
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. The content is the server's own
 * (content/buy_url.json, health_cases.json, health_analysis.json, weather.json); an article's read
 * count is kept for the run. The web pages are plain: the shop and the function list's pages name the
 * page and the member of the token.
 */
final class ContentApi {

    private final State state;
    /** Reads of each article (ArticleDetail.Click), by ArticleID. */
    private final Map<String, Integer> clicks = new HashMap<>();

    ContentApi(State state) {
        this.state = state;
    }

    /** POST api_buy_url.php -> BaseResponse&lt;BuyUrl&gt; (BuyActivity, HealthAnalysisActivity, home shop tile). */
    Reply buyUrl(Request req) {
        return Reply.ok("成功", Content.data("buy_url", req));
    }

    /** GET api_health_case_type_list.php -> EduRes {Data: [Edu {MajorCategoryID, MajorCategoryName, Categorys}]}. */
    Reply caseTypes(Request req) {
        return Reply.ok("成功", Content.data("health_cases", req).getAsJsonObject().get("categories"));
    }

    /** GET api_health_case_list.php?CategoryID= -> EduArticleRes {Data: {Article: [ArticleItem], Banner: []}}. */
    Reply caseList(Request req) {
        String category = req.query.getOrDefault("CategoryID", "");
        List<Map<String, Object>> articles = new ArrayList<>();
        boolean known = false;
        JsonObject cases = Content.data("health_cases", req).getAsJsonObject();
        for (JsonElement c : cases.getAsJsonArray("categories")) {
            known |= c.getAsJsonObject().get("MajorCategoryID").getAsString().equals(category);
        }
        if (!known) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "查無此分類");
        }
        for (JsonElement e : cases.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("CategoryID").getAsString().equals(category)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ArticleID", a.get("ArticleID").getAsString());
                item.put("Title", a.get("Title").getAsString());
                item.put("Description", a.get("Description").getAsString());
                item.put("ImageUrl", req.baseUrl() + "static/item.png");
                item.put("Author", a.get("Author").getAsString());
                item.put("Photo", req.baseUrl() + "static/item.png");
                articles.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Article", articles);
        data.put("Banner", new ArrayList<>());
        return Reply.ok("成功", data);
    }

    /** GET api_health_case_detail.php?ArticleID= -> ArticleDetailRes {Data: ArticleDetail} (with VideoUrl / YTUrl where the article has them); each read counts in Click. */
    Reply caseDetail(Request req) {
        String id = req.query.getOrDefault("ArticleID", "");
        for (JsonElement e : Content.data("health_cases", req).getAsJsonObject().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("ArticleID").getAsString().equals(id)) {
                int click = clicks.merge(id, 1, Integer::sum);
                Map<String, Object> data = new LinkedHashMap<>();
                for (String name : new String[] {"Title", "Resource", "UpdateDate", "Keyword", "Description", "Content"}) {
                    data.put(name, a.get(name).getAsString());
                }
                data.put("ImageUrl", req.baseUrl() + "static/item.png");
                data.put("Author", a.get("Author").getAsString());
                data.put("Photo", req.baseUrl() + "static/item.png");
                data.put("Click", click);
                for (String name : new String[] {"VideoUrl", "YTUrl"}) {
                    if (a.has(name)) {
                        data.put(name, a.get(name).getAsString());
                    }
                }
                return Reply.ok("成功", data);
            }
        }
        return Reply.fail(Reply.REFUSED, "查詢失敗", "查無此文章");
    }

    /**
     * GET api_get_weather.php[?county=&city=] -> WeatherRes {Data: Weather}, from the server's own
     * table: the county's row (the city's when listed); no query gives the first row. week: six days
     * from tomorrow, time "yyyy-MM-dd HH:mm:ss" (as CityPickerDialog.getWeekdayName parses it).
     */
    Reply weather(Request req) {
        String county = "";
        String city = "";
        for (Map.Entry<String, String> q : req.query.entrySet()) {
            String key = q.getKey().toLowerCase(Locale.ROOT);
            county = key.equals("county") ? q.getValue().trim().replace('台', '臺') : county;
            city = key.equals("city") ? q.getValue().trim() : city;
        }
        JsonObject row = null;
        for (JsonElement e : Content.data("weather", req).getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            if (!county.isEmpty() && !w.get("county").getAsString().equals(county)) {
                continue;
            }
            if (row == null || w.get("city").getAsString().equals(city)) {
                row = w;
            }
            if (county.isEmpty()) {
                break;
            }
        }
        if (row == null) {
            return Reply.fail(Reply.REFUSED, "查詢失敗", "查無此地區的天氣資料");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String name : new String[] {"wind", "humidity", "dewPt", "UVIndex", "visibility", "pressure", "temperature",
            "description", "description2", "icon"}) {
            data.put(name, row.get(name).getAsString());
        }
        List<Map<String, String>> week = new ArrayList<>();
        LocalDate day = LocalDate.now();
        for (JsonElement d : row.getAsJsonArray("week")) {
            day = day.plusDays(1);
            Map<String, String> w = new LinkedHashMap<>();
            w.put("ave", d.getAsJsonArray().get(0).getAsString());
            w.put("time", day.atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            w.put("description", d.getAsJsonArray().get(1).getAsString());
            week.add(w);
        }
        data.put("week", week);
        data.put("lat", row.get("lat").getAsString());
        data.put("lon", row.get("lon").getAsString());
        data.put("PM", row.get("PM").getAsString());
        return Reply.ok("成功", data);
    }

    /** GET html/weather/?county=&city=&uv=&pm= -> the weather reminder page (WeatherRemindActivity). */
    Reply weatherPage(Request req) {
        String html = "<html><body><h1>" + Content.html(req.query.getOrDefault("county", "")) + " "
                + Content.html(req.query.getOrDefault("city", "")) + " 天氣提醒</h1><p>紫外線指數 "
                + Content.html(req.query.getOrDefault("uv", "")) + "</p><p>PM2.5 "
                + Content.html(req.query.getOrDefault("pm", "")) + "</p></body></html>";
        return Reply.raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * GET html/NAME/?token= (the shop, BuyActivity; the function list's web pages, WebViewActivity):
     * shop_login/?token=&url= sends a member on to url with the token; any other page names itself
     * and the member of the token, or asks to log in.
     */
    Reply page(Request req) {
        String name = req.path.substring("html/".length(), req.path.length() - 1);
        State.Member m = state.memberByToken(req.query.get("token"));
        String url = req.query.getOrDefault("url", "");
        if (name.equals("shop_login") && m != null && !url.isEmpty()) {
            return Reply.redirect(url + (url.contains("?") ? "&" : "?") + "token=" + req.query.get("token"));
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + Content.html(name) + "</title></head><body><h1>"
                + Content.html(name) + "</h1><p>" + (m == null ? "登入狀態已失效，請重新登入" : Content.html(SsoApi.name(m)))
                + "</p></body></html>";
        return Reply.raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** POST v2/health-analysis/api_health_analysis.php -> BaseResponse&lt;[HealthAnalysis {id, name, img, children}]&gt;. */
    Reply healthAnalysis(Request req) {
        return Reply.ok("成功", Content.data("health_analysis", req));
    }
}
