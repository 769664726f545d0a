/*
 * Robolectric tests that walk the home screen's content features against the in-process API
 * server. Each test opens the home activity or another screen, most log in a newly registered
 * member, and then taps tiles and rows found by their visible text. The tests check the next
 * started activity, its extras and toolbar title, URLs loaded into WebViews, and dialogs and
 * toasts. setUp runs before every test and clears the preferences and the access token, so no test
 * inherits a member. Pages opened with the member's token are also fetched straight from the
 * server to confirm it names the member.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.awaitLettingTimePass;
import static com.welsalio.bigtreehealth.JobSteps.fetch;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.next;
import static com.welsalio.bigtreehealth.JobSteps.tapToOpen;
import static com.welsalio.bigtreehealth.JobSteps.registerNewMember;
import static com.welsalio.bigtreehealth.JobSteps.startHome;
import static com.welsalio.bigtreehealth.JobSteps.started;
import static com.welsalio.bigtreehealth.JobSteps.tap;
import static com.welsalio.bigtreehealth.JobSteps.tapRow;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static com.welsalio.bigtreehealth.JobSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PrefsManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.WebViewActivity;
import com.welsalio.bigtreehealth.ui.WebViewDoctorActivity;
import com.welsalio.bigtreehealth.ui.home.BuyActivity;
import com.welsalio.bigtreehealth.ui.home.HealthInfoActivity;
import com.welsalio.bigtreehealth.ui.home.SubMainActivity;
import com.welsalio.bigtreehealth.ui.home.edu.ComContentActivity;
import com.welsalio.bigtreehealth.ui.home.edu.PDFViewerActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.analysis.HealthAnalysisActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.analysis.HealthDetailActivity;
import com.welsalio.bigtreehealth.ui.home.member.ClauseActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordActivity;
import com.welsalio.bigtreehealth.ui.weather.WeatherFragment;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home content (JOBS D1-D9): function sections, app links, articles (PDF, video), shop, web pages, doctor chain, weather, share and terms, health analysis. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentJobsTest {

    @Before
    public void setUp() throws Exception {
        // Keeps apiUrl and doctorApiUrl pointing at the server's port before any screen or
        // request; later calls in the same sandbox reuse one server.
        Backend.start();
        // Each test starts as a new user (the preferences object outlives a test).
        PrefsManager.instance.preferences.edit().clear().commit();
        // Clearing the token as well as the preferences stops a token from an earlier test's login
        // from carrying into this one.
        MainApplication.sIns.mAccessToken = null;
    }

    /** A new member registered through the API, then logged in through LoginActivity (the app already started). */
    private static void logIn() throws Exception {
        logInThroughLoginActivity(registerNewMember("王小明", "1"));
    }

    /** The next started intent with this action (others started meanwhile are passed over). */
    private static Intent startedAction(Activity from, String action) throws InterruptedException {
        // A one-element array lets the lambda record the match, since a local captured by a lambda
        // must be effectively final.
        Intent[] found = new Intent[1];
        awaitLettingTimePass(() -> {
            // Takes started intents off the queue in order, and intents that don't match are
            // dropped, so later next or started calls never see them. The update step runs before
            // the condition, so after a match one further intent, if there is one, is also taken
            // and dropped.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null;
                    i = shadowOf(from).getNextStartedActivity()) {
                // Writing null on a mismatch is harmless, because the loop only goes on while
                // found[0] is still null.
                found[0] = action.equals(i.getAction()) ? i : null;
            }
            // An empty queue with no match returns false, so the wait tries again and drains
            // intents started since.
            return found[0] != null;
        });
        return found[0];
    }

    private static String loadedUrl(Activity a, int webViewId) throws InterruptedException {
        WebView web = a.findViewById(webViewId);
        // The load may happen after setup returns, so this waits. If several loads happen before
        // the check, only the last URL is seen.
        awaitLettingTimePass(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void d1FunctionTileOpensItsSectionAndRowsOpenByName() throws Exception {
        HomeActivity home = startHome();
        logIn();
        SubMainActivity section = tapToOpen(home, R.id.imgMeasure, SubMainActivity.class);
        // The section's toolbar title sits inside the included layout, so it is looked up under
        // R.id.include.
        assertEquals("血壓.血糖量測", text(section.findViewById(R.id.include), R.id.toolbar_title));

        tapRow(section, "健康分析");
        // Only the intent is checked; no analysis screen is built, unlike the next row, which uses
        // next to get a live activity.
        Intent analysis = started(section, HealthAnalysisActivity.class);
        assertEquals("健康分析", analysis.getStringExtra("type_title"));

        tapRow(section, "健康量測");
        // A row can open another SubMainActivity, which gives a nested list whose rows are tapped
        // in turn.
        SubMainActivity measure = next(section, SubMainActivity.class);
        tapRow(measure, "量血壓");
        Intent record = started(measure, MeasureRecordActivity.class);
        // Compared with a string resource, so the expected title follows the app's translations.
        assertEquals(measure.getString(R.string.pressure_record), record.getStringExtra("type_title"));
    }

    @Test
    public void d2AppLinksRouteByTargetAndAskGuestsToLogIn() throws Exception {
        // Built on its own and with no one logged in, so the first links are followed as a guest.
        HealthInfoActivity info = Robolectric.buildActivity(HealthInfoActivity.class).setup().get();
        // A guest following a member-only link is asked to log in; nothing opens.
        info.adLinkUrlModel("bigTree://bodyRecord");
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Drains every started intent to prove none targets SubMainActivity. This also empties the
        // queue before the next link is followed.
        for (Intent i = shadowOf(info).getNextStartedActivity(); i != null; i = shadowOf(info).getNextStartedActivity()) {
            assertNotEquals(SubMainActivity.class.getName(), i.getComponent().getClassName());
        }
        // The store link goes to the home screen's store tab.
        info.adLinkUrlModel("bigTree://store");
        // The store link must start HomeActivity; idling afterwards lets its navigation settle
        // before the selected tab is read.
        HomeActivity home = next(info, HomeActivity.class);
        idle();
        assertEquals(R.id.nav_store, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                home.findViewById(R.id.nav_view)).getSelectedItemId());
        // Any other link is handed to the system.
        info.adLinkUrlModel("https://example.org/news");
        // Intents for the app's own screens carry a component. The loop skips them until it
        // reaches the implicit intent, which is the one handed to the system.
        Intent view = shadowOf(info).getNextStartedActivity();
        while (view.getComponent() != null) {
            view = shadowOf(info).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());

        // The login comes after the screen exists, so the same HealthInfoActivity follows the
        // member-only link, now as a member.
        logIn();
        info.adLinkUrlModel("bigTree://appointment");
        SubMainActivity section = next(info, SubMainActivity.class);
        assertEquals("預約領藥", text(section.findViewById(R.id.include), R.id.toolbar_title));
        // The rows load after the screen opens, so the test waits for the row text in the list.
        awaitLettingTimePass(() -> !withText(section.findViewById(R.id.rv_sub_main), "處方箋領藥預約").isEmpty());
    }

    @Test
    public void d3HealthInfoTileListsArticlesAndOpensOne() throws Exception {
        HomeActivity home = startHome();
        logIn();
        HealthInfoActivity info = tapToOpen(home, R.id.imgHealthyInfo, HealthInfoActivity.class);
        TabLayout tabs = info.findViewById(R.id.tab_edu);
        // The tabs come from the server, so the test waits until both exist before selecting the
        // second.
        awaitLettingTimePass(() -> tabs.getTabCount() == 2);
        awaitLettingTimePass(() -> !withText(info.findViewById(R.id.vp_com), "在家量血壓的三個要點").isEmpty());
        tabs.getTabAt(1).select();
        awaitLettingTimePass(() -> !withText(info.findViewById(R.id.vp_com), "規律睡眠的好處").isEmpty());

        // The match is the title's text view; clicks are sent to its card instead.
        View title = withText(info.findViewById(R.id.vp_com), "規律睡眠的好處").get(0);
        // Climbs parents until the view with id cv_com. If no ancestor has that id, the loop would
        // fail once it reaches a parent that is not a View.
        while (title.getId() != R.id.cv_com) {
            title = (View) title.getParent();
        }
        title.performClick();
        ComContentActivity article = next(info, ComContentActivity.class);
        assertEquals("日常保健", text(article, R.id.toolbar_title));
        awaitLettingTimePass(() -> "規律睡眠的好處".equals(text(article, R.id.tv_article_title)));
        assertEquals("測試伺服器編輯部", text(article, R.id.tv_article_name));
        // The member is logged in, so the view with id ll_login_view must be gone.
        assertEquals(View.GONE, article.findViewById(R.id.ll_login_view).getVisibility());
    }

    @Test
    public void d3ArticleMediaForMembersPdfYouTubeAndServedFile() throws Exception {
        HomeActivity home = startHome();
        logIn();
        HealthInfoActivity info = tapToOpen(home, R.id.imgHealthyInfo, HealthInfoActivity.class);
        tap(info.findViewById(R.id.vp_com), "居家血壓量測指南", R.id.cv_com);
        ComContentActivity article = next(info, ComContentActivity.class);
        // For this article the web video view shows and the app's own player stays hidden.
        awaitLettingTimePass(() -> article.findViewById(R.id.wv_video).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, article.findViewById(R.id.video_view).getVisibility());

        article.findViewById(R.id.bt_pdf).performClick();
        Intent open = started(article, PDFViewerActivity.class);
        // The extra's key is itself a string resource. The expected URL is built from apiUrl, so
        // it follows whatever port the server got.
        assertEquals(MainApplication.sIns.apiUrl + "static/blood_pressure_guide.pdf",
                open.getStringExtra(article.getString(R.string.pdf_url)));
        // A started intent only records the launch, so the viewer is built from it here to check
        // what it shows.
        PDFViewerActivity pdf = Robolectric.buildActivity(PDFViewerActivity.class, open).setup().get();
        awaitLettingTimePass(() -> "PDF 文件，共 2 頁".equals(text(pdf, R.id.pdfViewer)));

        // A media link other than YouTube plays in the app's own player, from the server.
        ((TabLayout) info.findViewById(R.id.tab_edu)).getTabAt(1).select();
        tap(info.findViewById(R.id.vp_com), "每天多走幾步", R.id.cv_com);
        ComContentActivity walking = next(info, ComContentActivity.class);
        PlayerView video = walking.findViewById(R.id.video_view);
        // The player is attached asynchronously, so the test waits for it to be visible and
        // non-null before reading its media item.
        awaitLettingTimePass(() -> video.getVisibility() == View.VISIBLE && video.getPlayer() != null);
        assertEquals(Uri.parse(MainApplication.sIns.apiUrl + "static/walking_demo.wav"),
                video.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        // Either state is accepted, because a short clip may already have finished by the time it
        // is checked.
        awaitLettingTimePass(() -> video.getPlayer().getPlaybackState() == Player.STATE_READY
                || video.getPlayer().getPlaybackState() == Player.STATE_ENDED);
    }

    @Test
    public void d4ShopTileOpensTheShopWithTheTokenAndLinePayLeavesForLine() throws Exception {
        HomeActivity home = startHome();
        logIn();
        BuyActivity shop = tapToOpen(home, R.id.imgShopping, BuyActivity.class);
        assertEquals(home.getString(R.string.shopping), text(shop, R.id.toolbar_title));
        String pages = MainApplication.sIns.apiUrl + "api/html/";
        String url = loadedUrl(shop, R.id.web_view);
        // The shop first loads a login page that carries the token. The real shop URL is
        // percent-encoded into url, so it stays a single query value.
        assertEquals(pages + "shop_login/?token=" + MainApplication.sIns.mAccessToken + "&url=" + Uri.encode(pages + "shop/"), url);
        // The stand-in logs the member in and sends the WebView on to the shop.
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("<h1>shop</h1><p>王小明</p>"));

        // LINE Pay leaves for LINE (not installed here: its store page) and the shop goes on at its return page.
        WebView web = shop.findViewById(R.id.web_view);
        // Calls the WebView client's override with a custom-scheme URL; true means the client
        // handled it instead of the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "line://pay/request?id=1"));
        assertEquals(shop.getString(R.string.please_install_LINE), ShadowToast.getTextOfLatestToast());
        // Found by action, since other intents may have started in the meantime; with the payment
        // app absent the store page is opened.
        assertEquals("market://details?id=jp.naver.line.android", startedAction(shop, Intent.ACTION_VIEW).getDataString());
        // After leaving for the payment app, the client has loaded the shop's return page in the
        // same WebView.
        assertEquals(pages + "shop_return/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void d5WebRowOfASectionOpensItsPageWithTheToken() throws Exception {
        HomeActivity home = startHome();
        logIn();
        SubMainActivity section = tapToOpen(home, R.id.imgAssert, SubMainActivity.class);
        tapRow(section, "輔具導購");
        WebViewActivity web = next(section, WebViewActivity.class);
        // Read with no wait, so the page must be loaded during the activity's setup.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(MainApplication.sIns.apiUrl + "api/html/smartBuy/?token=" + MainApplication.sIns.mAccessToken, url);
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("<h1>smartBuy</h1><p>王小明</p>"));

        // Each row carries its own function item: the drug-interaction row opens its page.
        SubMainActivity medication = tapToOpen(home, R.id.imgDrugTaking, SubMainActivity.class);
        tapRow(medication, "交互作用");
        WebViewActivity interaction = next(medication, WebViewActivity.class);
        url = shadowOf((android.webkit.WebView) interaction.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(MainApplication.sIns.apiUrl + "api/html/mutualDrug/?token=" + MainApplication.sIns.mAccessToken, url);
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("<h1>mutualDrug</h1><p>王小明</p>"));
    }

    @Test
    public void d6DoctorRowRegistersWithThePartnerAndOpensItsPage() throws Exception {
        HomeActivity home = startHome();
        logIn();
        SubMainActivity section = tapToOpen(home, R.id.imgMoreAction, SubMainActivity.class);
        tapRow(section, "問醫師(視訊)");
        SubMainActivity doctor = next(section, SubMainActivity.class);
        tapRow(doctor, "我的預約");
        WebViewDoctorActivity page = next(doctor, WebViewDoctorActivity.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // apiUrl plus api/doctor/ is the doctorApiUrl that Backend sets. Only the prefix is
        // checked, so the rest of the path may vary.
        assertTrue(url, url.startsWith(MainApplication.sIns.apiUrl + "api/doctor/page/?path=/myqueue/"));
    }

    /** The numbers the weather screen shows (temperature, humidity, UV, PM2.5). */
    private static String numbers(View screen) {
        // Joined in the same order and with the same single spaces as numbersOf, so the two
        // strings can be compared whole.
        return text(screen, R.id.tv_w_temp) + " " + text(screen, R.id.tv_humidity) + " " + text(screen, R.id.tv_uv) + " " + text(screen, R.id.tv_pm);
    }

    /** The same numbers as the server gives them for an area. */
    private static String numbersOf(String county, String city) throws Exception {
        // A blocking call made on the test thread to the same weather endpoint, so the expected
        // values follow whatever the server returns for the area.
        ModelData.Weather w = WebServiceUtil.retrofit.create(ApiInterface.class).getWeather(Map.of("county", county, "city", city))
                .execute().body().getData();
        return w.getTemperature() + " " + w.getHumidity() + " " + w.getUVIndex() + " " + w.getPM();
    }

    @Test
    public void d7WeatherBannerOpensWeatherAndThePickedAreasReminder() throws Exception {
        HomeActivity home = startHome();
        // The banner binds from the view model's weather data, so the test waits for that data and
        // then runs the main looper for 100 ms to let it bind.
        awaitLettingTimePass(() -> SysApplication.Companion.getInstance().getHomeVm().getWeatherData().getValue() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The banner is found by its text from the server, then climbed to cl_banner, the view
        // that takes the click.
        View banner = withText(home.findViewById(R.id.bWeatherTop), "25° 多雲時陰").get(0);
        while (banner.getId() != R.id.cl_banner) {
            banner = (View) banner.getParent();
        }
        banner.performClick();
        idle();
        // After the click, the weather screen is the nav host's primary navigation fragment,
        // reached through its child fragment manager.
        WeatherFragment weather = (WeatherFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        View screen = weather.requireView();
        // The default area's numbers under its title, and six days, each its own weekday.
        String[] title = text(screen, R.id.toolbar_title).split(" ");
        String defaults = numbersOf(title[0], title[1]);
        awaitLettingTimePass(() -> defaults.equals(numbers(screen)));
        RecyclerView week = screen.findViewById(R.id.rv_week);
        awaitLettingTimePass(() -> week.getChildCount() == 6);
        Set<String> days = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            days.add(text(week.getChildAt(i), R.id.tv_week));
        }
        // Six distinct entries mean no weekday repeats across the six rows; the next check
        // requires each to be a weekday label.
        assertEquals(days.toString(), 6, days.size());
        assertTrue(days.toString(), List.of("週一", "週二", "週三", "週四", "週五", "週六", "週日").containsAll(days));

        // Two other counties picked in turn (each with its first district): each one's numbers replace the shown ones, and the reminder opens for it.
        for (String county : new String[] {"宜蘭縣", "連江縣"}) {
            // A county's position in the table's name list is also the value its picker takes.
            int index = weather.mCityTable.getCityNames().indexOf(county);
            String district = weather.mCityTable.getDistrictLists().get(index).get(0);
            String expected = numbersOf(county, district);
            // Confirms the shown numbers differ before the switch, so the later wait cannot pass
            // without a change.
            assertNotEquals(expected, numbers(screen));
            // Opens the area picker through the toolbar menu action, the same path as tapping the
            // filter item.
            weather.getMBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_filter, 0);
            // Found by the confirm button's text. The picker is then reached by position: the
            // first child of the second child of the button's grandparent, so a change to the
            // dialog layout breaks this lookup.
            View define = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), weather.getString(R.string.define)).get(0);
            ((NumberPicker) ((ViewGroup) ((ViewGroup) define.getParent().getParent()).getChildAt(1)).getChildAt(0)).setValue(index);
            define.performClick();
            awaitLettingTimePass(() -> expected.equals(numbers(screen)));
            assertEquals(county + " " + district, text(screen, R.id.toolbar_title));

            screen.findViewById(R.id.ll_remind).performClick();
            // The reminder opens a view intent from the fragment's host activity, so it is looked
            // for on home.
            String url = startedAction(home, Intent.ACTION_VIEW).getDataString();
            // The county and district appear raw in the query. Only the prefix up to uv= is
            // checked, so the UV value is free.
            assertTrue(url, url.startsWith(MainApplication.sIns.apiUrl + "api/html/weather/?county=" + county + "&city=" + district + "&uv="));
        }
    }

    @Test
    public void d8MoreTabSharesTheServersTextAndShowsTheTerms() throws Exception {
        HomeActivity home = startHome();
        // The item is looked up inside nav_view and clicked; idling lets the More tab's list
        // appear.
        home.findViewById(R.id.nav_view).findViewById(R.id.nav_more).performClick();
        idle();
        tap(home.findViewById(R.id.rv_more), home.getString(R.string.share_app), R.id.ll_more);
        // Sharing goes through a chooser, so the send intent is taken from the chooser's
        // EXTRA_INTENT.
        Intent send = startedAction(home, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("推薦你使用樂活App"));

        tap(home.findViewById(R.id.rv_more), home.getString(R.string.privacy_policy), R.id.ll_more);
        ClauseActivity terms = next(home, ClauseActivity.class);
        RecyclerView clauses = terms.findViewById(R.id.rv_clause);
        // The terms come from the server, so the test waits for the single clause to load.
        awaitLettingTimePass(() -> clauses.getAdapter().getItemCount() == 1);
        assertEquals(home.getString(R.string.privacy_policy), text(terms, R.id.toolbar_title));
        assertTrue(text(terms, R.id.tv_clause_msg).startsWith("隱私權政策（測試伺服器版本）"));
        // Opened from the More tab, the terms screen shows no confirm button.
        assertEquals(View.GONE, terms.findViewById(R.id.bt_confirm).getVisibility());
    }

    @Test
    public void d9HealthAnalysisOpensArticlesAndThePurchasePage() throws Exception {
        HomeActivity home = startHome();
        logIn();
        SubMainActivity section = tapToOpen(home, R.id.imgMeasure, SubMainActivity.class);
        tapRow(section, "健康分析");
        HealthAnalysisActivity analysis = next(section, HealthAnalysisActivity.class);
        // Rows are found by their text and climbed to ll_health_analysis; the detail list below
        // uses the same item id.
        tap(analysis.findViewById(R.id.rv_health_analysis), "生活作息", R.id.ll_health_analysis);
        HealthDetailActivity detail = next(analysis, HealthDetailActivity.class);
        assertEquals("生活作息 相關衛教文章", text(detail, R.id.tv_detail_name));
        tap(detail.findViewById(R.id.rv_health_detail), "規律睡眠", R.id.ll_health_analysis);
        ComContentActivity article = next(detail, ComContentActivity.class);
        awaitLettingTimePass(() -> "規律睡眠的好處".equals(text(article, R.id.tv_article_title)));

        // The analysis screen's ll_analysis opens the same BuyActivity as the home tile, but with
        // the member_shopping title.
        BuyActivity shop = tapToOpen(analysis, R.id.ll_analysis, BuyActivity.class);
        assertEquals(home.getString(R.string.member_shopping), text(shop, R.id.toolbar_title));
        String pages = MainApplication.sIns.apiUrl + "api/html/";
        String url = loadedUrl(shop, R.id.web_view);
        // Same login page as the shop tile, but url now points at shop_health, so the server sends
        // the member to that page.
        assertEquals(pages + "shop_login/?token=" + MainApplication.sIns.mAccessToken + "&url=" + Uri.encode(pages + "shop_health/"), url);
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("<h1>shop_health</h1><p>王小明</p>"));
    }
}
