package com.welsalio.bigtreehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PrefsManager;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.WebViewActivity;
import com.welsalio.bigtreehealth.ui.WebViewDoctorActivity;
import com.welsalio.bigtreehealth.ui.home.HealthInfoActivity;
import com.welsalio.bigtreehealth.ui.home.SubMainActivity;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.ui.home.edu.ComContentActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.analysis.HealthAnalysisActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordActivity;
import com.welsalio.bigtreehealth.ui.weather.WeatherActivity;
import com.welsalio.bigtreehealth.ui.weather.WeatherRemindActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Home content (JOBS D1-D9): function sections, app links, articles, web pages, doctor chain, weather. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentJobsTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Each test starts as a new user (the preferences object outlives a test).
        PrefsManager.instance.preferences.edit().clear().commit();
        MainApplication.sIns.mAccessToken = null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A new member registered through the API, then logged in through LoginActivity (the app already started). */
    private static void logIn() throws Exception {
        ApiInterface api = WebServiceUtil.retrofit.create(ApiInterface.class);
        String phone = String.format("09%08d", new Random().nextInt(100_000_000));
        MemberInfo1Data member = new MemberInfo1Data();
        member.setCellPhone(phone);
        member.setPassword("abc12345");
        member.setName("王小明");
        member.setGender("1");
        api.register(member).execute();
        api.getVerification(phone, 0, 0).execute();
        api.checkVerification(phone, ApiServer.lastVerificationCode(phone), 0).execute();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.bt_login).performClick();
        await(login::isFinishing);
        assertNotNull(MainApplication.sIns.mAccessToken);
    }

    /** The home screen with its function list loaded. */
    private static HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> SysApplication.Companion.getInstance().getHomeVm().getFunctionList().getValue() != null);
        return home;
    }

    /** The next started intent for the expected screen (others started meanwhile, e.g. the first-run guide, are passed over). */
    private static Intent started(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null;
                    i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Builds the screen the app started next, with the intent it passed. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    private static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    /** Taps the sub-main row whose name is text. */
    private static void tapRow(Activity a, String name) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.rv_sub_main);
        await(() -> {
            // Rows below the screen are laid out once scrolled to.
            if (withText(list, name).isEmpty()) {
                list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
            }
            return !withText(list, name).isEmpty();
        });
        View row = withText(a.findViewById(R.id.rv_sub_main), name).get(0);
        while (row.getId() != R.id.ll_sub_main) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void d1FunctionTileOpensItsSectionAndRowsOpenByName() throws Exception {
        HomeActivity home = home();
        logIn();
        home.findViewById(R.id.imgMeasure).performClick();
        SubMainActivity section = next(home, SubMainActivity.class);
        assertEquals("血壓.血糖量測", text(section.findViewById(R.id.include), R.id.toolbar_title));

        tapRow(section, "健康分析");
        Intent analysis = started(section, HealthAnalysisActivity.class);
        assertEquals("健康分析", analysis.getStringExtra("type_title"));

        tapRow(section, "健康量測");
        SubMainActivity measure = next(section, SubMainActivity.class);
        tapRow(measure, "量血壓");
        Intent record = started(measure, MeasureRecordActivity.class);
        assertEquals(measure.getString(R.string.pressure_record), record.getStringExtra("type_title"));
    }

    @Test
    public void d2AppLinksRouteByTargetAndAskGuestsToLogIn() throws Exception {
        HealthInfoActivity info = Robolectric.buildActivity(HealthInfoActivity.class).setup().get();
        // A guest following a member-only link is asked to log in; nothing opens.
        info.adLinkUrlModel("bigTree://bodyRecord");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        for (Intent i = shadowOf(info).getNextStartedActivity(); i != null; i = shadowOf(info).getNextStartedActivity()) {
            assertNotEquals(SubMainActivity.class.getName(), i.getComponent().getClassName());
        }
        // The store link goes to the home screen's store tab.
        info.adLinkUrlModel("bigTree://store");
        HomeActivity home = next(info, HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_store, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                home.findViewById(R.id.nav_view)).getSelectedItemId());
        // Any other link is handed to the system.
        info.adLinkUrlModel("https://example.org/news");
        Intent view = shadowOf(info).getNextStartedActivity();
        while (view.getComponent() != null) {
            view = shadowOf(info).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());

        logIn();
        info.adLinkUrlModel("bigTree://appointment");
        SubMainActivity section = next(info, SubMainActivity.class);
        assertEquals("預約領藥", text(section.findViewById(R.id.include), R.id.toolbar_title));
        await(() -> !withText(section.findViewById(R.id.rv_sub_main), "處方箋領藥預約").isEmpty());
    }

    @Test
    public void d3HealthInfoTileListsArticlesAndOpensOne() throws Exception {
        HomeActivity home = home();
        logIn();
        home.findViewById(R.id.imgHealthyInfo).performClick();
        HealthInfoActivity info = next(home, HealthInfoActivity.class);
        TabLayout tabs = info.findViewById(R.id.tab_edu);
        await(() -> tabs.getTabCount() == 2);
        await(() -> !withText(info.findViewById(R.id.vp_com), "在家量血壓的三個要點").isEmpty());
        tabs.getTabAt(1).select();
        await(() -> !withText(info.findViewById(R.id.vp_com), "規律睡眠的好處").isEmpty());

        View title = withText(info.findViewById(R.id.vp_com), "規律睡眠的好處").get(0);
        while (title.getId() != R.id.cv_com) {
            title = (View) title.getParent();
        }
        title.performClick();
        ComContentActivity article = next(info, ComContentActivity.class);
        assertEquals("日常保健", text(article, R.id.toolbar_title));
        await(() -> "規律睡眠的好處".equals(text(article, R.id.tv_article_title)));
        assertEquals("測試伺服器編輯部", text(article, R.id.tv_article_name));
        assertEquals(View.GONE, article.findViewById(R.id.ll_login_view).getVisibility());
    }

    @Test
    public void d5WebRowOfASectionOpensItsPageWithTheToken() throws Exception {
        HomeActivity home = home();
        logIn();
        home.findViewById(R.id.imgAssert).performClick();
        SubMainActivity section = next(home, SubMainActivity.class);
        tapRow(section, "輔具導購");
        WebViewActivity web = next(section, WebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(MainApplication.sIns.apiUrl + "api/html/smartBuy/?token=" + MainApplication.sIns.mAccessToken, url);
    }

    @Test
    public void d6DoctorRowRegistersWithThePartnerAndOpensItsPage() throws Exception {
        HomeActivity home = home();
        logIn();
        home.findViewById(R.id.imgMoreAction).performClick();
        SubMainActivity section = next(home, SubMainActivity.class);
        tapRow(section, "問醫師(視訊)");
        SubMainActivity doctor = next(section, SubMainActivity.class);
        tapRow(doctor, "我的預約");
        WebViewDoctorActivity page = next(doctor, WebViewDoctorActivity.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(MainApplication.sIns.apiUrl + "api/doctor/page/?path=/myqueue/"));
    }

    @Test
    public void d7WeatherBannerOpensWeatherAndThePickedAreasReminder() throws Exception {
        HomeActivity home = home();
        await(() -> SysApplication.Companion.getInstance().getHomeVm().getWeatherData().getValue() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View banner = withText(home.findViewById(R.id.bWeatherTop), "27° 多雲時晴").get(0);
        while (banner.getId() != R.id.cl_banner) {
            banner = (View) banner.getParent();
        }
        banner.performClick();
        WeatherActivity weather = next(home, WeatherActivity.class);
        await(() -> "27".equals(text(weather, R.id.tv_w_temp)));
        RecyclerView week = weather.findViewById(R.id.rv_week);
        await(() -> week.getAdapter().getItemCount() == 6);

        // Pick the first county and district of the picker.
        weather.getMBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_filter, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        String county = weather.mCityTable.getCityNames().get(0);
        String district = weather.mCityTable.getDistrictLists().get(0).get(0);
        withText(picker.getWindow().getDecorView(), weather.getString(R.string.define)).get(0).performClick();
        await(() -> (county + " " + district).equals(text(weather, R.id.toolbar_title)));
        await(() -> !"27".equals(text(weather, R.id.tv_w_temp)) || county.equals("臺北市"));

        weather.findViewById(R.id.ll_remind).performClick();
        WeatherRemindActivity remind = next(weather, WeatherRemindActivity.class);
        String url = shadowOf((android.webkit.WebView) remind.findViewById(R.id.wv_remind)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(MainApplication.sIns.apiUrl + "api/html/weather/?county=" + county + "&city=" + district + "&uv="));
    }
}
