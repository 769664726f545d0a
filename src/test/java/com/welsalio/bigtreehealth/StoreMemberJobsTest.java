package com.welsalio.bigtreehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import app.common.PrefsManager;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.coupon.CouponDetailActivity;
import com.welsalio.bigtreehealth.ui.home.data.HospitalData;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity;
import com.welsalio.bigtreehealth.ui.home.member.FuBonActivity;
import com.welsalio.bigtreehealth.ui.home.member.FuBonDetailActivity;
import com.welsalio.bigtreehealth.ui.home.member.HealthPointActivity;
import com.welsalio.bigtreehealth.ui.home.member.MemberComFinishActivity;
import com.welsalio.bigtreehealth.ui.home.member.MemberCombinationActivity;
import com.welsalio.bigtreehealth.ui.home.member.MemberEditActivity;
import com.welsalio.bigtreehealth.ui.home.member.MemberInfoNewActivity;
import com.welsalio.bigtreehealth.ui.home.member.MemberServiceActivity;
import com.welsalio.bigtreehealth.ui.store.MapsActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 9, JOBS E1-E8 (stores, coupons, member), each tried as a new user from the app's start (HomeActivity, then
 * LoginActivity) against the API stand-in, through the screens the app opens with the extras it passes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreMemberJobsTest {
    private static final String PASSWORD = "abc12345";
    private ApiInterface api;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        // a fresh install: the app's process-wide singletons would otherwise keep the previous test's login
        PrefsManager.instance = null;
        PrefsManager.init(RuntimeEnvironment.getApplication());
        SysApplication.Companion.setHomeVm(null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    // ---- helpers ----

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    private static MemberInfo1Data newMember() {
        MemberInfo1Data m = new MemberInfo1Data();
        m.setCellPhone(String.format("09%08d", new Random().nextInt(100_000_000)));
        m.setPassword(PASSWORD);
        m.setName("王小明");
        m.setGender("1");
        return m;
    }

    /** Registers (API + SMS code) and logs in through LoginActivity, as a new user does. */
    private String logIn(MemberInfo1Data m) throws Exception {
        String phone = m.getCellPhone();
        assertEquals(200, api.register(m).execute().body().getStatusCode());
        assertEquals(200, api.getVerification(phone, 0, 0).execute().body().getStatusCode());
        assertEquals(200, api.checkVerification(phone, ApiServer.lastVerificationCode(phone), 0).execute().body()
                .getStatusCode());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        await("login", login::isFinishing);
        await("member info", () -> SysApplication.getInstance().getHomeVm().getMemberInfo().getValue() != null);
        return phone;
    }

    private String logIn() throws Exception {
        return logIn(newMember());
    }

    /** The latest started intent for cls (the start queue is app-wide: HomeActivity's guide is in it too). */
    private static Intent started(Activity from, Class<?> cls) {
        Intent found = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        }
        return found;
    }

    private static <T extends Activity> T open(Intent next, Class<T> cls) {
        assertNotNull("no " + cls.getSimpleName() + " started", next);
        T a = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return a;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The rows of the shown page's list (pages of one screen share one adapter). */
    private static RecyclerView list(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            if (v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        }
        return found.isEmpty() ? null : (RecyclerView) found.get(0);
    }

    private static int rows(View root, int id) {
        RecyclerView rv = list(root, id);
        return rv == null ? 0 : rv.getChildCount();
    }

    private static View row(View root, int id, int i) {
        return list(root, id).getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String texts(View root) {
        return Screenshots.visibleTexts(root).toString();
    }

    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // ---- E1: store tab ----

    @Test
    public void e1_storeTabFavouritesFiltersByCityAndOpensTheMap() throws Exception {
        logIn();
        home.findViewById(R.id.nav_store).performClick();
        idle();
        View root = home.getWindow().getDecorView();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // no favourites yet: the store tab opens with every store
        await("store list", () -> tabs.getSelectedTabPosition() == 1 && rows(root, R.id.rv_hospital) >= 5);
        View first = row(root, R.id.rv_hospital, 0);
        String name = text(first, R.id.hospital_name);
        first.findViewById(R.id.ll_favorite).performClick();
        await("favourite toast", () -> home.getString(R.string.add_favorite).equals(ShadowToast.getTextOfLatestToast()));

        tabs.getTabAt(0).select();
        await("favourites", () -> rows(root, R.id.rv_hospital) == 1);
        assertEquals(name, text(row(root, R.id.rv_hospital, 0), R.id.hospital_name));

        // filter the store tab by a city
        tabs.getTabAt(1).select();
        await("store list again", () -> rows(root, R.id.rv_hospital) >= 5);
        home.findViewById(R.id.search).performClick();
        idle();
        AlertDialog filter = latestDialog();
        Spinner city = filter.findViewById(R.id.sp_area);
        int taichung = -1;
        for (int i = 0; i < city.getCount(); i++) {
            if (((HospitalData.CityItem) city.getItemAtPosition(i)).getCity().contains("中市")) taichung = i;
        }
        assertTrue(taichung > 0);
        city.setSelection(taichung, false);
        idle();
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("Taichung stores", () -> rows(root, R.id.rv_hospital) == 1);
        View store = row(root, R.id.rv_hospital, 0);
        assertTrue(text(store, R.id.hospital_address).contains("中市"));

        // a store without a URL opens on the in-app map
        String storeName = text(store, R.id.hospital_name);
        store.findViewById(R.id.cardView).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapsActivity map = open(started(home, MapsActivity.class), MapsActivity.class);
        assertEquals(storeName, text(map.getWindow().getDecorView(), R.id.tv_store_name));
        System.out.println("MAP " + texts(map.getWindow().getDecorView()) + " TOAST " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void e1_aGuestTappingTheStarIsAskedToLogIn() throws Exception {
        home.findViewById(R.id.nav_store).performClick();
        View root = home.getWindow().getDecorView();
        await("store list", () -> rows(root, R.id.rv_hospital) >= 5);
        row(root, R.id.rv_hospital, 0).findViewById(R.id.ll_favorite).performClick();
        idle();
        AlertDialog ask = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && home.getString(R.string.no_login_message).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                ask = (AlertDialog) d;
            }
        }
        assertNotNull("login prompt", ask);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(started(home, LoginActivity.class));
    }

    // ---- E2: hospitals / stores list ----

    @Test
    public void e2_hospitalListFavouritesAndMap() throws Exception {
        logIn();
        Intent intent = new Intent(home, StoreListActivity.class)
                .putExtra(home.getString(R.string.type_title), home.getString(R.string.e_hospital));
        StoreListActivity list = open(intent, StoreListActivity.class);
        View root = list.getWindow().getDecorView();
        TabLayout tabs = list.findViewById(R.id.tabs);
        assertEquals(home.getString(R.string.e_hospital), text(root, R.id.tv_title));
        await("hospital list", () -> tabs.getSelectedTabPosition() == 1 && rows(root, R.id.rv_hospital) > 0);
        View first = row(root, R.id.rv_hospital, 0);
        String name = text(first, R.id.hospital_name);
        first.findViewById(R.id.ll_favorite).performClick();
        await("favourite toast", () -> list.getString(R.string.add_favorite).equals(ShadowToast.getTextOfLatestToast()));
        tabs.getTabAt(0).select();
        await("favourites", () -> rows(root, R.id.rv_hospital) == 1);
        View fav = row(root, R.id.rv_hospital, 0);
        assertEquals(name, text(fav, R.id.hospital_name));

        fav.findViewById(R.id.ll_favorite).performClick();
        await("removed", () -> list.getString(R.string.cancel_favorite).equals(ShadowToast.getTextOfLatestToast())
                && rows(root, R.id.rv_hospital) == 0);

        tabs.getTabAt(1).select();
        await("hospital list again", () -> rows(root, R.id.rv_hospital) > 0);
        row(root, R.id.rv_hospital, 0).findViewById(R.id.cardView).performClick();
        MapsActivity map = open(started(list, MapsActivity.class), MapsActivity.class);
        assertEquals(name, text(map.getWindow().getDecorView(), R.id.tv_store_name));
    }

    // ---- E3: coupons ----

    @Test
    public void e3_useACouponFromTheMemberCard() throws Exception {
        logIn();
        MemberServiceActivity card = Robolectric.buildActivity(MemberServiceActivity.class).setup().get();
        View root = card.getWindow().getDecorView();
        TextView count = card.findViewById(R.id.tvCoupon);
        await("usable coupons", () -> !count.getText().toString().isEmpty() && !"0".equals(count.getText().toString()));
        int usable = Integer.parseInt(count.getText().toString());
        count.performClick();
        await("coupon list", () -> rows(root, R.id.rv_hospital) == usable);
        View first = row(root, R.id.rv_hospital, 0);
        String name = text(first, R.id.tvName);
        first.findViewById(R.id.ll_coupon_default).performClick();
        idle();
        Intent next = started(card, CouponDetailActivity.class);
        CouponDetailActivity detail = open(next, CouponDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_use).getVisibility());
        System.out.println("COUPON " + texts(d));
        detail.findViewById(R.id.ll_receive).performClick();
        idle();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("used", () -> detail.findViewById(R.id.cl_use).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_barcode_used).getVisibility());

        // back on the list: the coupon is under 已使用
        shadowOf(card).receiveResult(next, Activity.RESULT_OK, null);
        await("usable tab reloaded", () -> rows(root, R.id.rv_hospital) == usable - 1);
        TabLayout tabs = card.findViewById(R.id.tb_coupon);
        tabs.getTabAt(1).select();
        await("used tab", () -> rows(root, R.id.rv_hospital) == 1);
        assertEquals(name, text(row(root, R.id.rv_hospital, 0), R.id.tvName));
        assertEquals(View.VISIBLE, row(root, R.id.rv_hospital, 0).findViewById(R.id.ivUsed).getVisibility());
    }

    // ---- E4: member card ----

    @Test
    public void e4_memberCardShowsTheMemberAndLeadsOn() throws Exception {
        logIn();
        MemberServiceActivity card = Robolectric.buildActivity(MemberServiceActivity.class).setup().get();
        TextView count = card.findViewById(R.id.tvCoupon);
        await("card", () -> "王小明".equals(((TextView) card.findViewById(R.id.tvUserName)).getText().toString())
                && !count.getText().toString().isEmpty());
        System.out.println("CARD " + texts(card.getWindow().getDecorView()));
        card.findViewById(R.id.tvMemberPoint).performClick();
        assertNotNull(started(card, HealthPointActivity.class));
        card.findViewById(R.id.ll_edit).performClick();
        assertNotNull(started(card, MemberInfoNewActivity.class));
    }

    // ---- E5: profile and avatar ----

    @Test
    public void e5_editTheProfileWithIdCheckAndStorePick() throws Exception {
        logIn();
        MemberInfoNewActivity info = Robolectric.buildActivity(MemberInfoNewActivity.class).setup().get();
        idle();
        Toolbar bar = info.findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_user_edit, 0);
        MemberEditActivity edit = open(started(info, MemberEditActivity.class), MemberEditActivity.class);
        View root = edit.getWindow().getDecorView();
        RecyclerView modify = edit.findViewById(R.id.rv_member_modify);
        await("edit rows", () -> modify.getChildCount() >= 5);
        EditText idc = modify.getChildAt(0).findViewById(R.id.edt_idc);
        TextView idcError = modify.getChildAt(0).findViewById(R.id.tv_idc_error);
        View save = edit.findViewById(R.id.bt_edit);
        idc.setText("A123456788");
        assertEquals(View.VISIBLE, idcError.getVisibility());
        assertEquals(edit.getString(R.string.error_idc), idcError.getText().toString());
        assertFalse(save.isEnabled());
        idc.setText("A123456789");
        assertEquals(View.GONE, idcError.getVisibility());
        assertTrue(save.isEnabled());

        // the store pick goes through the all-store list
        edit.findViewById(R.id.ll_select_store).performClick();
        Intent pick = started(edit, StoreListActivity.class);
        StoreListActivity stores = open(pick, StoreListActivity.class);
        View sroot = stores.getWindow().getDecorView();
        await("all stores", () -> rows(sroot, R.id.rv_hospital) >= 5);
        String storeName = text(row(sroot, R.id.rv_hospital, 0), R.id.hospital_name);
        row(sroot, R.id.rv_hospital, 0).findViewById(R.id.cardView).performClick();
        assertTrue(stores.isFinishing());
        shadowOf(edit).receiveResult(pick, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertTrue(text(root, R.id.tv_select_store).startsWith(storeName));

        save.performClick();
        await("saved", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return edit.isFinishing();
        });
        MemberInfo1Data saved = api.getMemberInfo().execute().body().getData();
        assertEquals("A123456789", saved.getIDC());
        assertFalse(saved.getStoreCode().isEmpty());
    }

    @Test
    public void e5_avatarCameraPhotoGoesThroughTheFileProvider() throws Exception {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MemberInfoNewActivity info = Robolectric.buildActivity(MemberInfoNewActivity.class).setup().get();
        info.findViewById(R.id.iv_upload).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_camera));
        Intent camera = null;
        for (Intent i = shadowOf(info).getNextStartedActivity(); i != null; i = shadowOf(info).getNextStartedActivity()) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) camera = i;
        }
        assertNotNull("camera", camera);
        // The photo goes to a FileProvider content URI of the app's own pictures folder. (Reading it back needs
        // BitmapFactory.decodeFile, which under this JVM needs --add-opens java.base/java.io in surefire's argLine.)
        android.net.Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        assertEquals(info.getPackageName() + ".provider", out.getAuthority());
        assertTrue(out.getPath(), out.getPath().endsWith("/image.jpg"));
    }

    // ---- E6: health points ----

    @Test
    public void e6_healthPointHistory() throws Exception {
        logIn();
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        list.add(new ModelData.V2Measure("2024/05/01 08:00", 1, new String[] {"1", "100"}, 0, null));
        assertEquals(200, api.addMeasureList(new ModelData.V2AddMeasureReq(null, false, list)).execute().body()
                .getStatusCode());
        HealthPointActivity points = Robolectric.buildActivity(HealthPointActivity.class).setup().get();
        View root = points.getWindow().getDecorView();
        await("points", () -> rows(root, R.id.rv_health_point) == 1);
        assertEquals("1", ((TextView) points.findViewById(R.id.tv_health_point)).getText().toString());
        System.out.println("POINTS " + texts(root));
        assertTrue(text(row(root, R.id.rv_health_point, 0), R.id.tv_health_name)
                .startsWith(points.getString(R.string.health_content)));
    }

    // ---- E7: store (POS) membership merge ----

    @Test
    public void e7_mergeTheStoreMembershipWithTheIdNumber() throws Exception {
        MemberInfo1Data m = newMember();
        m.setIDC("A123456789");
        m.setIDCType("0");
        logIn(m);
        // an earlier store membership held under this ID (what RegisterCodeActivity's check finds: type 2)
        assertEquals(Integer.valueOf(200), api.checkPos(new ModelData.CheckPos("add", null)).execute().body().getStatusCode());
        SysApplication.getInstance().getHomeVm().getCombinationType().setValue(2);
        SysApplication.getInstance().getHomeVm().getMemberPosTitle().setValue("示範商店門市會員");
        MemberCombinationActivity merge = Robolectric.buildActivity(MemberCombinationActivity.class).setup().get();
        idle();
        View confirm = merge.findViewById(R.id.bt_confirm);
        confirm.performClick();
        assertEquals(View.VISIBLE, merge.findViewById(R.id.ll_binding).getVisibility());
        EditText idc = merge.findViewById(R.id.edt_idc);
        idc.setText("A123456788");
        assertEquals(View.VISIBLE, merge.findViewById(R.id.tv_error_msg).getVisibility());
        assertFalse(confirm.isEnabled());
        idc.setText("A123456789");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Intent[] next = new Intent[1];
        await("finish screen", () -> next[0] != null || (next[0] = started(merge, MemberComFinishActivity.class)) != null);
        MemberComFinishActivity done = open(next[0], MemberComFinishActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_check_finish).getVisibility());
    }

    // ---- E8: insurance promotion sign-up ----

    @Test
    public void e8_signUpForThePromotion() throws Exception {
        MemberInfo1Data m = newMember();
        m.setBirthday("1990/01/01");
        m.setEmail("wang@example.com");
        logIn(m);
        FuBonActivity fubon = Robolectric.buildActivity(FuBonActivity.class).setup().get();
        Spinner store = fubon.findViewById(R.id.sp_store);
        await("stores", () -> store.getCount() > 1);
        EditText code = fubon.findViewById(R.id.edt_recommen_code);
        View apply = fubon.findViewById(R.id.bt_confirm_apple);
        apply.performClick();
        assertEquals(fubon.getString(R.string.please_input_store_id), ShadowToast.getTextOfLatestToast());
        store.setSelection(1, false);
        idle();
        code.setText("AB12");
        apply.performClick();
        assertEquals(fubon.getString(R.string.input_error_recommen_code), ShadowToast.getTextOfLatestToast());
        code.setText("AB123");
        apply.performClick();
        Intent[] next = new Intent[1];
        await("detail form", () -> next[0] != null || (next[0] = started(fubon, FuBonDetailActivity.class)) != null);
        FuBonDetailActivity detail = open(next[0], FuBonDetailActivity.class);
        assertEquals("王小明", ((EditText) detail.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) detail.findViewById(R.id.edt_id)).setText("A123456789");
        ((EditText) detail.findViewById(R.id.edt_postal)).setText("100");
        ((EditText) detail.findViewById(R.id.edt_address)).setText("臺北市中正區測試路1號");
        View submit = detail.findViewById(R.id.bt_confirm);
        assertFalse(submit.isEnabled());
        detail.findViewById(R.id.cb_confirm).performClick();
        assertTrue(submit.isEnabled());
        ((EditText) detail.findViewById(R.id.edt_phone)).setText("0212345678");
        submit.performClick();
        assertEquals(detail.getString(R.string.error_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edt_phone)).setText(m.getCellPhone());
        submit.performClick();
        idle();
        latestDialog().findViewById(R.id.bt_confirm).performClick();
        await("submitted", detail::isFinishing);
        assertEquals("資料已送出", ShadowToast.getTextOfLatestToast());
        ModelData.EncryptDataRes again = api.fuBonModel(new ModelData.FuBonReq("get", "AB123", null)).execute().body();
        assertTrue(new Gson().fromJson(again.getData(), ModelData.FuBonContent.class).isExist());
    }
}
