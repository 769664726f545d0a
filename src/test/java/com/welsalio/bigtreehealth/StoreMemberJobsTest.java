/*
 * Runs eight store, coupon and member flows end to end in Robolectric. Most tests first register
 * and log in a new member; one tries the store tab as a guest. setUp starts Backend, builds an
 * ApiInterface client and launches HomeActivity, so each test taps through the app's activities
 * and also checks server state through the same api object. Screens are built from the intents the
 * app itself starts (lastStarted, then open), and results go back through receiveResult, so
 * clicks, waits and result delivery follow the app's own navigation. The list helpers search the
 * view tree by RecyclerView id, because tabbed pages of one screen reuse one id, and ZXing decodes
 * barcode images the way a till scanner would.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.fetch;
import static com.welsalio.bigtreehealth.JobSteps.freshInstall;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.lastStarted;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.newMember;
import static com.welsalio.bigtreehealth.JobSteps.next;
import static com.welsalio.bigtreehealth.JobSteps.open;
import static com.welsalio.bigtreehealth.JobSteps.register;
import static com.welsalio.bigtreehealth.JobSteps.tapToOpen;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.coupon.CouponDetailActivity;
import com.welsalio.bigtreehealth.ui.home.HealthInfoActivity;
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
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
    /**
     * Retrofit client used to seed or read server state directly: store list, member info,
     * measures, store membership and sign-ups. It is used next to the UI flows, not through them.
     */
    private ApiInterface api;
    /**
     * The HomeActivity built in setUp. Tests start from it or use it as the context that starts
     * other screens.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Runs before the client is created and before HomeActivity is built, so the activity's
        // startup work comes after it.
        Backend.start();
        // Created from the app's own WebServiceUtil.retrofit instance, so test calls share the
        // app's base URL and converters.
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        // Runs before HomeActivity is built, so the activity starts from the state it leaves.
        freshInstall();
        // Robolectric's setup() takes the activity through create, start, post-create and resume
        // and makes it visible, so its views can be clicked at once.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    // ---- helpers ----

    /** Registers (API + SMS code) and logs in through LoginActivity, as a new user does. */
    private String logIn(MemberInfo1Data m) throws Exception {
        // The returned phone number is the login id. e4 later expects the card's barcode to scan
        // to exactly this number.
        String phone = register(m);
        logInThroughLoginActivity(phone);
        // Login counts as done only once the shared HomeVm holds member info. e4 reads
        // getBarCodeUrl() from that value right after this returns.
        await("member info", () -> SysApplication.getInstance().getHomeVm().getMemberInfo().getValue() != null);
        return phone;
    }

    /**
     * The default member. The "1" passed here is the value e5 later expects the profile to show as
     * 男.
     */
    private String logIn() throws Exception {
        return logIn(newMember("王小明", "1"));
    }

    /**
     * Depth-first, pre-order walk that appends v and every descendant whose id matches. Hidden
     * views are included, so every page that shares the id is collected.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            // Children are visited in index order, so found.get(0) in list() is the first match in
            // tree order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The rows of the shown page's list (pages of one screen share one adapter). */
    private static RecyclerView list(View root, int id) {
        // All views carrying the id are gathered first, because pages of one screen reuse the same
        // RecyclerView id.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            // The first match that is shown and already has laid-out rows is taken, which picks
            // the page the user is looking at.
            if (v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        }
        // Falls back to the first match even if it is hidden or empty, so rows() can report 0 for
        // an empty page. The result is null only when no view has the id at all.
        return found.isEmpty() ? null : (RecyclerView) found.get(0);
    }

    /**
     * getChildCount() counts only rows that are laid out, not adapter items, so on a long list it
     * can be lower than the item count.
     */
    private static int rows(View root, int id) {
        RecyclerView rv = list(root, id);
        // A missing list counts as zero rows, so waits such as rows(...) > 0 keep waiting instead
        // of throwing.
        return rv == null ? 0 : rv.getChildCount();
    }

    /**
     * i must be a row that is currently laid out. If no view has the id, list() returns null and
     * this throws NullPointerException.
     */
    private static View row(View root, int id, int i) {
        return list(root, id).getChildAt(i);
    }

    /**
     * The joined visible texts feed the printed MAP, COUPON, CARD and POINTS lines. Nothing is
     * asserted on them.
     */
    private static String texts(View root) {
        return Screenshots.visibleTexts(root).toString();
    }

    /**
     * Returns the most recent AlertDialog. Callers click it right after the action that shows it,
     * so an older dialog comes back if that action showed none.
     */
    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** What a scanner at the till reads from a barcode image. */
    private static String scan(byte[] image) throws Exception {
        // Decodes image bytes, such as those fetched from the barcode URL, into a Bitmap for the
        // ZXing path below.
        return scan(BitmapFactory.decodeByteArray(image, 0, image.length));
    }

    private static String scan(Bitmap b) throws Exception {
        // One ARGB int per pixel, row by row, with the stride equal to the width. For example, a
        // 300x100 bitmap fills 30000 entries.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // RGBLuminanceSource turns the ARGB pixels into greyscale luminance. HybridBinarizer then
        // reduces that to black and white for the reader.
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        // MultiFormatReader tries each supported format. If no barcode is found, decode throws
        // NotFoundException, which fails the test rather than returning null.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The coupon list the member card opens (its 可使用 tab), once it shows rows. */
    private static View couponList(MemberServiceActivity card) throws InterruptedException {
        // The decor view is the root, so the id search reaches every page of the card's screen.
        View root = card.getWindow().getDecorView();
        TextView count = card.findViewById(R.id.tvCoupon);
        // The count text starts empty and is then filled in. Requiring it to be neither empty nor
        // "0" ensures there is at least one usable coupon before tapping.
        await("usable coupons", () -> !count.getText().toString().isEmpty() && !"0".equals(count.getText().toString()));
        // Tapping the count opens the coupon list. Waiting for rows makes sure it has rendered
        // before callers switch tabs.
        count.performClick();
        await("coupon list", () -> rows(root, R.id.rv_hospital) > 0);
        return root;
    }

    // ---- E1: store tab ----

    @Test
    public void e1_storeTabFavouritesFiltersByCityAndOpensTheMap() throws Exception {
        // Logs in first, because as a guest the star asks for a login instead of saving (see the
        // next test).
        logIn();
        // nav_store switches HomeActivity to its store tab.
        home.findViewById(R.id.nav_store).performClick();
        idle();
        View root = home.getWindow().getDecorView();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // no favourites yet: the store tab opens with every store
        await("store list", () -> tabs.getSelectedTabPosition() == 1 && rows(root, R.id.rv_hospital) >= 5);
        // Five or more rows were awaited on tab 1, the all-stores page. Its first row is starred,
        // and its name is kept for the check on tab 0, the favourites page.
        View first = row(root, R.id.rv_hospital, 0);
        String name = text(first, R.id.hospital_name);
        first.findViewById(R.id.ll_favorite).performClick();
        // The add_favorite toast is the sign that the save went through.
        await("favourite toast", () -> home.getString(R.string.add_favorite).equals(ShadowToast.getTextOfLatestToast()));

        tabs.getTabAt(0).select();
        await("favourites", () -> rows(root, R.id.rv_hospital) == 1);
        // Comparing names shows the favourites page holds the very store that was starred.
        assertEquals(name, text(row(root, R.id.rv_hospital, 0), R.id.hospital_name));

        // filter the store tab by a city
        tabs.getTabAt(1).select();
        await("store list again", () -> rows(root, R.id.rv_hospital) >= 5);
        // search opens the filter dialog, which latestDialog() then returns.
        home.findViewById(R.id.search).performClick();
        idle();
        AlertDialog filter = latestDialog();
        Spinner city = filter.findViewById(R.id.sp_area);
        // -1 means no match was found. The loop keeps the last position whose city contains the
        // text, and the assert fails both when nothing matched and when the only match is position
        // 0.
        int taichung = -1;
        for (int i = 0; i < city.getCount(); i++) {
            if (((HospitalData.CityItem) city.getItemAtPosition(i)).getCity().contains("中市")) taichung = i;
        }
        assertTrue(taichung > 0);
        // Selects without animation. idle() then lets the spinner's selection handling run before
        // the dialog is confirmed.
        city.setSelection(taichung, false);
        idle();
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Exactly one store is expected after filtering, and its address must contain the same
        // city text.
        await("Taichung stores", () -> rows(root, R.id.rv_hospital) == 1);
        View store = row(root, R.id.rv_hospital, 0);
        assertTrue(text(store, R.id.hospital_address).contains("中市"));

        // a store without a URL opens on the in-app map
        String storeName = text(store, R.id.hospital_name);
        // The location permissions are granted after the tap but before open() builds
        // MapsActivity, so the map screen is created with them already held.
        store.findViewById(R.id.cardView).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // lastStarted picks the intent the tap started. open() builds MapsActivity from it, so the
        // screen sees the extras the app passed.
        MapsActivity map = open(lastStarted(home, MapsActivity.class), MapsActivity.class);
        // The map's store name must match the tapped row, which shows it came through those
        // extras.
        assertEquals(storeName, text(map.getWindow().getDecorView(), R.id.tv_store_name));
        // Diagnostic output only: the map's texts and the latest toast are printed, not asserted.
        System.out.println("MAP " + texts(map.getWindow().getDecorView()) + " TOAST " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * There is no logIn here: the test runs as a guest, in the state freshInstall left.
     */
    @Test
    public void e1_aGuestTappingTheStarIsAskedToLogIn() throws Exception {
        home.findViewById(R.id.nav_store).performClick();
        View root = home.getWindow().getDecorView();
        await("store list", () -> rows(root, R.id.rv_hospital) >= 5);
        row(root, R.id.rv_hospital, 0).findViewById(R.id.ll_favorite).performClick();
        idle();
        AlertDialog ask = null;
        // Scans every shown dialog and keeps the last one still showing with the no_login_message
        // text, so no other dialog can pass for the login prompt.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && home.getString(R.string.no_login_message).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                ask = (AlertDialog) d;
            }
        }
        assertNotNull("login prompt", ask);
        // Confirming the prompt must start LoginActivity from home.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(lastStarted(home, LoginActivity.class));
    }

    // ---- E2: hospitals / stores list ----

    @Test
    public void e2_hospitalListFavouritesAndMap() throws Exception {
        logIn();
        // StoreListActivity takes its list type as an extra whose key is the type_title string.
        // Passing e_hospital must make the title show the same string.
        Intent intent = new Intent(home, StoreListActivity.class)
                .putExtra(home.getString(R.string.type_title), home.getString(R.string.e_hospital));
        StoreListActivity list = open(intent, StoreListActivity.class);
        View root = list.getWindow().getDecorView();
        TabLayout tabs = list.findViewById(R.id.tabs);
        assertEquals(home.getString(R.string.e_hospital), text(root, R.id.tv_title));
        // Same tab layout as the store tab: tab 1 lists all entries and is selected first, while
        // tab 0 holds favourites.
        await("hospital list", () -> tabs.getSelectedTabPosition() == 1 && rows(root, R.id.rv_hospital) > 0);
        View first = row(root, R.id.rv_hospital, 0);
        String name = text(first, R.id.hospital_name);
        first.findViewById(R.id.ll_favorite).performClick();
        await("favourite toast", () -> list.getString(R.string.add_favorite).equals(ShadowToast.getTextOfLatestToast()));
        tabs.getTabAt(0).select();
        await("favourites", () -> rows(root, R.id.rv_hospital) == 1);
        View fav = row(root, R.id.rv_hospital, 0);
        assertEquals(name, text(fav, R.id.hospital_name));

        // Tapping the star again on the favourites page removes the entry. The cancel_favorite
        // toast and an empty page are awaited together.
        fav.findViewById(R.id.ll_favorite).performClick();
        await("removed", () -> list.getString(R.string.cancel_favorite).equals(ShadowToast.getTextOfLatestToast())
                && rows(root, R.id.rv_hospital) == 0);

        tabs.getTabAt(1).select();
        await("hospital list again", () -> rows(root, R.id.rv_hospital) > 0);
        // Row 0 of the full list is expected to be the same hospital that was starred, since name
        // is reused for the map title check.
        row(root, R.id.rv_hospital, 0).findViewById(R.id.cardView).performClick();
        MapsActivity map = open(lastStarted(list, MapsActivity.class), MapsActivity.class);
        assertEquals(name, text(map.getWindow().getDecorView(), R.id.tv_store_name));
    }

    // ---- E3: coupons ----

    @Test
    public void e3_useACouponFromTheMemberCard() throws Exception {
        logIn();
        // Built directly rather than through the UI. logIn has already put member info into
        // HomeVm.
        MemberServiceActivity card = Robolectric.buildActivity(MemberServiceActivity.class).setup().get();
        View root = card.getWindow().getDecorView();
        TextView count = card.findViewById(R.id.tvCoupon);
        await("usable coupons", () -> !count.getText().toString().isEmpty() && !"0".equals(count.getText().toString()));
        // The card's count must equal the rows on the usable tab; for example, a count of "3"
        // means three rows.
        int usable = Integer.parseInt(count.getText().toString());
        count.performClick();
        await("coupon list", () -> rows(root, R.id.rv_hospital) == usable);
        View first = row(root, R.id.rv_hospital, 0);
        String name = text(first, R.id.tvName);
        // Opens CouponDetailActivity. next is kept so that the result can later be delivered for
        // this same request.
        first.findViewById(R.id.ll_coupon_default).performClick();
        idle();
        Intent next = lastStarted(card, CouponDetailActivity.class);
        CouponDetailActivity detail = open(next, CouponDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        // cl_use is shown for an unused coupon and is expected to go after use.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_use).getVisibility());
        System.out.println("COUPON " + texts(d));
        // tapping the coupon's barcode shows it enlarged, turned a quarter turn to fill the screen's height
        detail.findViewById(R.id.cl_barcode).performClick();
        idle();
        // The enlarged barcode is a fragment added under the tag "Barcode".
        androidx.fragment.app.Fragment big = detail.getSupportFragmentManager().findFragmentByTag("Barcode");
        ImageView bigBarcode = big.requireView().findViewById(R.id.ivBarcode);
        await("enlarged barcode", () -> bigBarcode.getDrawable() != null);
        // Height greater than width shows that the drawable was turned a quarter turn.
        assertTrue(bigBarcode.getDrawable().getIntrinsicHeight() > bigBarcode.getDrawable().getIntrinsicWidth());
        big.requireView().findViewById(R.id.ivClose).performClick();
        idle();
        // ivClose hides the fragment rather than removing it, so big is still held and isHidden()
        // is true.
        assertTrue(big.isHidden());
        detail.findViewById(R.id.ll_receive).performClick();
        idle();
        // ll_receive asks for confirmation, and the positive button confirms use. The wait then
        // expects cl_use to be gone.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("used", () -> detail.findViewById(R.id.cl_use).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_barcode_used).getVisibility());

        // back on the list: the coupon is under 已使用
        shadowOf(card).receiveResult(next, Activity.RESULT_OK, null);
        // Robolectric does not hand results between activities by itself, so RESULT_OK was passed
        // for next by hand. The usable tab is then expected to reload one row shorter.
        await("usable tab reloaded", () -> rows(root, R.id.rv_hospital) == usable - 1);
        // The tabs as these tests use them: 0 usable, 1 used, 2 expired.
        TabLayout tabs = card.findViewById(R.id.tb_coupon);
        tabs.getTabAt(1).select();
        await("used tab", () -> rows(root, R.id.rv_hospital) == 1);
        assertEquals(name, text(row(root, R.id.rv_hospital, 0), R.id.tvName));
        // ivUsed must be visible on the used row.
        assertEquals(View.VISIBLE, row(root, R.id.rv_hospital, 0).findViewById(R.id.ivUsed).getVisibility());
    }

    @Test
    public void e3_exchangeAPastCampaignCouponAtAStoreWithItsPassword() throws Exception {
        logIn();
        MemberServiceActivity card = Robolectric.buildActivity(MemberServiceActivity.class).setup().get();
        // couponList leaves the usable tab open. The expired tab is selected right after.
        View root = couponList(card);
        TabLayout tabs = card.findViewById(R.id.tb_coupon);
        tabs.getTabAt(2).select();
        // Exactly one past coupon is expected on the expired tab.
        await("expired tab", () -> rows(root, R.id.rv_hospital) == 1);
        View row = row(root, R.id.rv_hospital, 0);
        String name = text(row, R.id.tvName);
        row.findViewById(R.id.ll_coupon_default).performClick();
        idle();
        Intent next = lastStarted(card, CouponDetailActivity.class);
        CouponDetailActivity detail = open(next, CouponDetailActivity.class);
        TextView exchange = detail.findViewById(R.id.bt_receive);
        // For a past coupon cl_use stays hidden. bt_receive instead offers an exchange and is
        // labelled with use_period and the coupon's end date.
        assertEquals(View.GONE, detail.findViewById(R.id.cl_use).getVisibility());
        assertTrue(exchange.isEnabled());
        assertEquals(detail.getString(R.string.use_period, "2025-12-31"), exchange.getText().toString());

        exchange.performClick();
        idle();
        AlertDialog ask = latestDialog();
        EditText password = ask.findViewById(R.id.edt_ex_code);
        ask.findViewById(R.id.bt_confirm).performClick();
        // Confirming with an empty password gives the please_input_exchange_password toast, and
        // the dialog stays open.
        assertEquals(detail.getString(R.string.please_input_exchange_password), ShadowToast.getTextOfLatestToast());
        // the password is the store's code, typed by the staff: a wrong one is refused and the dialog stays
        password.setText("Z999");
        ask.findViewById(R.id.bt_confirm).performClick();
        // A wrong code opens a second AlertDialog with the error. Waiting until latestDialog()
        // differs from ask is what detects it.
        await("refused", () -> latestDialog() != ask);
        assertEquals("兌換密碼錯誤，請洽門市人員", String.valueOf(shadowOf(latestDialog()).getMessage()));
        latestDialog().dismiss();
        // Dismissing the error leaves the password dialog open for another try.
        assertTrue(ask.isShowing());
        // The right password is the first store's code, read from the store list API rather than
        // written into the test.
        String store = api.storeAllByPath(new HashMap<>()).execute().body().getData().getStore().get(0).getStoreCode();
        password.setText(store);
        ask.findViewById(R.id.bt_confirm).performClick();
        // Success closes the dialog, disables the button and relabels it exchange_finish.
        await("exchanged", () -> !ask.isShowing());
        assertFalse(exchange.isEnabled());
        assertEquals(detail.getString(R.string.exchange_finish), exchange.getText().toString());

        // back on the list: the coupon has moved to 已使用, where it can't be exchanged again
        shadowOf(card).receiveResult(next, Activity.RESULT_OK, null);
        // After RESULT_OK, the expired tab is empty and the used tab holds the same coupon.
        await("expired tab reloaded", () -> rows(root, R.id.rv_hospital) == 0);
        tabs.getTabAt(1).select();
        await("used tab", () -> rows(root, R.id.rv_hospital) == 1);
        row = row(root, R.id.rv_hospital, 0);
        assertEquals(name, text(row, R.id.tvName));
        row.findViewById(R.id.ll_coupon_default).performClick();
        idle();
        CouponDetailActivity again = open(lastStarted(card, CouponDetailActivity.class), CouponDetailActivity.class);
        // Reopened from the used tab, the exchange button stays disabled.
        assertFalse(again.findViewById(R.id.bt_receive).isEnabled());
    }

    // ---- E4: member card ----

    @Test
    public void e4_memberCardShowsTheMemberAndLeadsOn() throws Exception {
        // phone is what the card's barcode must encode.
        String phone = logIn();
        MemberServiceActivity card = Robolectric.buildActivity(MemberServiceActivity.class).setup().get();
        TextView count = card.findViewById(R.id.tvCoupon);
        // Waits until both the name and the coupon count are shown, meaning the card has drawn the
        // member's data.
        await("card", () -> "王小明".equals(((TextView) card.findViewById(R.id.tvUserName)).getText().toString())
                && !count.getText().toString().isEmpty());
        System.out.println("CARD " + texts(card.getWindow().getDecorView()));
        // the card's barcode carries the member's number for the till's scanner
        ImageView barcode = card.findViewById(R.id.iv_my_bar_code);
        await("card barcode", () -> barcode.getDrawable() != null);
        // The image behind the member's barcode URL is fetched and scanned. It must yield the
        // phone number exactly.
        String url = SysApplication.getInstance().getHomeVm().getMemberInfo().getValue().getBarCodeUrl();
        assertEquals(phone, scan(fetch(url)));
        // and the card shows it large enough for the scanner
        Bitmap shown = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight(), Bitmap.Config.ARGB_8888);
        shown.eraseColor(Color.WHITE);
        barcode.draw(new android.graphics.Canvas(shown));
        assertEquals(phone, scan(shown));
        card.findViewById(R.id.tvMemberPoint).performClick();
        // The points count must start HealthPointActivity and ll_edit must start
        // MemberInfoNewActivity; only the started intents are checked.
        assertNotNull(lastStarted(card, HealthPointActivity.class));
        card.findViewById(R.id.ll_edit).performClick();
        assertNotNull(lastStarted(card, MemberInfoNewActivity.class));
    }

    // ---- E5: profile and avatar ----

    @Test
    public void e5_editTheProfileWithIdCheckAndStorePick() throws Exception {
        logIn();
        MemberInfoNewActivity info = Robolectric.buildActivity(MemberInfoNewActivity.class).setup().get();
        idle();
        Toolbar bar = info.findViewById(R.id.toolbar);
        // The edit action sits in the toolbar's menu. performIdentifierAction runs it as a tap
        // would.
        bar.getMenu().performIdentifierAction(R.id.menu_user_edit, 0);
        Intent editing = lastStarted(info, MemberEditActivity.class);
        MemberEditActivity edit = open(editing, MemberEditActivity.class);
        View root = edit.getWindow().getDecorView();
        RecyclerView modify = edit.findViewById(R.id.rv_member_modify);
        // At least five rows of the edit form must be laid out. Row 0 holds the ID field and its
        // error text.
        await("edit rows", () -> modify.getChildCount() >= 5);
        EditText idc = modify.getChildAt(0).findViewById(R.id.edt_idc);
        TextView idcError = modify.getChildAt(0).findViewById(R.id.tv_idc_error);
        View save = edit.findViewById(R.id.bt_edit);
        // The two IDs differ only in the last character. The first must show error_idc and disable
        // save; the second must hide the error and enable save.
        idc.setText("A123456788");
        assertEquals(View.VISIBLE, idcError.getVisibility());
        assertEquals(edit.getString(R.string.error_idc), idcError.getText().toString());
        assertFalse(save.isEnabled());
        idc.setText("A123456789");
        assertEquals(View.GONE, idcError.getVisibility());
        assertTrue(save.isEnabled());

        // the store pick goes through the all-store list
        edit.findViewById(R.id.ll_select_store).performClick();
        // The store is picked through StoreListActivity started for a result. pick is kept so the
        // result can be delivered to that request.
        Intent pick = lastStarted(edit, StoreListActivity.class);
        StoreListActivity stores = open(pick, StoreListActivity.class);
        View sroot = stores.getWindow().getDecorView();
        await("all stores", () -> rows(sroot, R.id.rv_hospital) >= 5);
        String storeName = text(row(sroot, R.id.rv_hospital, 0), R.id.hospital_name);
        row(sroot, R.id.rv_hospital, 0).findViewById(R.id.cardView).performClick();
        // Tapping a row finishes the list at once. Its result code and intent are then passed back
        // to the edit screen by hand.
        assertTrue(stores.isFinishing());
        shadowOf(edit).receiveResult(pick, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        // Only the start of tv_select_store is compared with the tapped row's name.
        assertTrue(text(root, R.id.tv_select_store).startsWith(storeName));

        save.performClick();
        await("saved", () -> {
            // Each check moves the main looper on by 500 ms, so work posted with a delay after
            // saving gets to run. The wait ends once edit is finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return edit.isFinishing();
        });
        // The saved profile is read back through the API. It must have the new ID and a non-empty
        // store code.
        MemberInfo1Data saved = api.getMemberInfo().execute().body().getData();
        assertEquals("A123456789", saved.getIDC());
        assertFalse(saved.getStoreCode().isEmpty());
        // back on the profile, the member still reads as male
        shadowOf(info).receiveResult(editing, Activity.RESULT_OK, null);
        // After RESULT_OK, 100 ms of looper time lets the profile screen refresh before textView65
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("男", text(info.getWindow().getDecorView(), R.id.textView65));
    }

    @Test
    public void e5_avatarPhotoFromTheCameraIsUploadedThroughTheFileProviderPath() throws Exception {
        logIn();
        // CAMERA is granted before the activity is built, so choosing the camera item needs no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MemberInfoNewActivity info = Robolectric.buildActivity(MemberInfoNewActivity.class).setup().get();
        info.findViewById(R.id.iv_upload).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener with item_camera, as a user's pick would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_camera));
        Intent camera = null;
        // Drains every started intent and keeps the last image-capture one, because other intents
        // may have been started too.
        for (Intent i = shadowOf(info).getNextStartedActivity(); i != null; i = shadowOf(info).getNextStartedActivity()) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) camera = i;
        }
        assertNotNull("camera", camera);
        // The photo goes to a FileProvider content URI of the app's own pictures folder (provider_paths:
        // external_files), where the camera writes it and the app reads it back.
        android.net.Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output must be a content URI under the package name plus ".provider", pointing at
        // external_files, then the Pictures folder, then image.jpg.
        assertEquals("content", out.getScheme());
        assertEquals(info.getPackageName() + ".provider", out.getAuthority());
        assertEquals("/external_files/" + Environment.DIRECTORY_PICTURES + "/image.jpg", out.getPath());
        // Plays the camera's part: a 64x48 JPEG is written to the very file that URI maps to. The
        // same size is checked on the uploaded avatar.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 140, 60));
        File file = new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image.jpg");
        try (OutputStream o = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The result carries no data, so the app must read the photo from the output URI it chose.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        await("uploaded", () -> "大頭貼已更新".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar URL is fetched and decoded. 64x48 shows that the photo written above
        // is the one uploaded.
        byte[] jpeg = fetch(api.getMemberInfo().execute().body().getData().getImg());
        Bitmap avatar = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(64, avatar.getWidth());
        assertEquals(48, avatar.getHeight());
        ImageView shown = info.findViewById(R.id.iv_img);
        await("new avatar shown", () -> shown.getDrawable() != null);

        // a picture picked through a provider that gives no file path (here the app's own) is left alone, without a crash
        info.findViewById(R.id.iv_upload).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_select_photo));
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        // Returns the app's own content URI as the picked image. With no file path behind it, the
        // activity must keep running rather than finish.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(out));
        idle();
        assertFalse(info.isFinishing());
    }

    // ---- E6: health points ----

    @Test
    public void e6_healthPointHistory() throws Exception {
        logIn();
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        // Three measures on three days, of types 1, 5 and 9, each with its own values. Three rows
        // and a total of "3" are expected, one per record.
        list.add(new ModelData.V2Measure("2024/05/01 08:00", 1, new String[] {"1", "100"}, 0, null));
        list.add(new ModelData.V2Measure("2024/05/02 08:00", 5, new String[] {"120", "80", "70"}, 0, null));
        list.add(new ModelData.V2Measure("2024/05/03 08:00", 9, new String[] {"36.5"}, 0, null));
        // The measures are added straight through the API, and status 200 must come back before
        // the screen opens.
        assertEquals(200, api.addMeasureList(new ModelData.V2AddMeasureReq(null, false, list)).execute().body()
                .getStatusCode());
        HealthPointActivity points = Robolectric.buildActivity(HealthPointActivity.class).setup().get();
        View root = points.getWindow().getDecorView();
        await("points", () -> rows(root, R.id.rv_health_point) == 3);
        assertEquals("3", ((TextView) points.findViewById(R.id.tv_health_point)).getText().toString());
        System.out.println("POINTS " + texts(root));
        // newest first, each labelled with its own measure type
        String label = points.getString(R.string.health_content) + "-";
        assertEquals(label + "體溫", text(row(root, R.id.rv_health_point, 0), R.id.tv_health_name));
        assertEquals(label + "血壓", text(row(root, R.id.rv_health_point, 1), R.id.tv_health_name));
        assertEquals(label + "血糖", text(row(root, R.id.rv_health_point, 2), R.id.tv_health_name));
    }

    // ---- E7: store (POS) membership merge ----

    @Test
    public void e7_mergeTheStoreMembershipWithTheIdNumber() throws Exception {
        MemberInfo1Data m = newMember("王小明", "1");
        // The ID and ID type are set before registering, so the member is created with them.
        m.setIDC("A123456789");
        m.setIDCType("0");
        logIn(m);
        // an earlier store membership held under this ID: the member card's query finds it (type 2)
        assertEquals(Integer.valueOf(200), api.checkPos(new ModelData.CheckPos("add", null)).execute().body().getStatusCode());
        MemberServiceActivity card = Robolectric.buildActivity(MemberServiceActivity.class).setup().get();
        Intent[] toMerge = new Intent[1];
        // The one-slot array lets the lambda keep the intent once found. After that, the check
        // returns true without calling lastStarted again.
        await("merge screen", () -> toMerge[0] != null || (toMerge[0] = lastStarted(card, MemberCombinationActivity.class)) != null);
        MemberCombinationActivity merge = open(toMerge[0], MemberCombinationActivity.class);
        View confirm = merge.findViewById(R.id.bt_confirm);
        confirm.performClick();
        // The first confirm shows ll_binding with the ID field.
        assertEquals(View.VISIBLE, merge.findViewById(R.id.ll_binding).getVisibility());
        EditText idc = merge.findViewById(R.id.edt_idc);
        idc.setText("A123456788");
        // A wrong ID shows tv_error_msg and disables confirm. The registered ID enables it again.
        assertEquals(View.VISIBLE, merge.findViewById(R.id.tv_error_msg).getVisibility());
        assertFalse(confirm.isEnabled());
        idc.setText("A123456789");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Intent[] next = new Intent[1];
        await("finish screen", () -> next[0] != null || (next[0] = lastStarted(merge, MemberComFinishActivity.class)) != null);
        MemberComFinishActivity done = open(next[0], MemberComFinishActivity.class);
        // The finish screen must show ll_check_finish.
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_check_finish).getVisibility());
    }

    // ---- E8: insurance promotion sign-up ----

    @Test
    public void e8_signUpForThePromotion() throws Exception {
        MemberInfo1Data m = newMember("王小明", "1");
        // Birthday and email are set at registration. The detail form later must prefill the
        // registered name.
        m.setBirthday("1990/01/01");
        m.setEmail("wang@example.com");
        logIn(m);
        // The campaign's ad among the health-information screen's ads (the home screen's 健康資訊 tile) opens the sign-up.
        HealthInfoActivity info = tapToOpen(home, R.id.imgHealthyInfo, HealthInfoActivity.class);
        com.youth.banner.Banner<?, ?> ads = info.findViewById(R.id.b_health_info);
        await("ads", () -> ads.getAdapter() != null);
        int ad = 0;
        while (!"bigTree://fubon".equals(((ModelData.CarouseContentData) ads.getAdapter().getData(ad)).getLinkUrl())) ad++;
        // The ad's page is found at getStartPosition() plus its index. false moves there without
        // smooth scrolling.
        ads.setCurrentItem(ads.getStartPosition() + ad, false);
        // ViewPager2's first child is its internal RecyclerView, which is used to reach the shown
        // page's view holder.
        RecyclerView pages = (RecyclerView) ads.getViewPager2().getChildAt(0);
        await("the campaign's ad", () -> pages.findViewHolderForAdapterPosition(ads.getCurrentItem()) != null);
        // Once the page at the current item is laid out, its view is tapped as a user would.
        pages.findViewHolderForAdapterPosition(ads.getCurrentItem()).itemView.performClick();
        FuBonActivity fubon = next(info, FuBonActivity.class);
        Spinner store = fubon.findViewById(R.id.sp_store);
        await("stores", () -> store.getCount() > 1);
        EditText code = fubon.findViewById(R.id.edt_recommen_code);
        View apply = fubon.findViewById(R.id.bt_confirm_apple);
        apply.performClick();
        // Applying with no store picked gives the please_input_store_id toast.
        assertEquals(fubon.getString(R.string.please_input_store_id), ShadowToast.getTextOfLatestToast());
        store.setSelection(1, false);
        idle();
        // Position 1 exists because the wait required more than one entry. Its store id is kept to
        // compare with the stored sign-up.
        int picked = ((HospitalData.StoreItem) store.getSelectedItem()).getStoreId();
        code.setText("AB12");
        apply.performClick();
        // "AB12" is refused with input_error_recommen_code. "AB123", one character longer, is
        // accepted and opens the detail form.
        assertEquals(fubon.getString(R.string.input_error_recommen_code), ShadowToast.getTextOfLatestToast());
        code.setText("AB123");
        apply.performClick();
        Intent[] next = new Intent[1];
        await("detail form", () -> next[0] != null || (next[0] = lastStarted(fubon, FuBonDetailActivity.class)) != null);
        FuBonDetailActivity detail = open(next[0], FuBonDetailActivity.class);
        // The name field must be prefilled from the registered member.
        assertEquals("王小明", ((EditText) detail.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) detail.findViewById(R.id.edt_id)).setText("A123456789");
        ((EditText) detail.findViewById(R.id.edt_postal)).setText("100");
        ((EditText) detail.findViewById(R.id.edt_address)).setText("臺北市中正區測試路1號");
        View submit = detail.findViewById(R.id.bt_confirm);
        // Submit stays disabled until cb_confirm is ticked.
        assertFalse(submit.isEnabled());
        detail.findViewById(R.id.cb_confirm).performClick();
        assertTrue(submit.isEnabled());
        ((EditText) detail.findViewById(R.id.edt_phone)).setText("0212345678");
        submit.performClick();
        // "0212345678" is refused with error_phone. The member's registered cell phone is
        // accepted.
        assertEquals(detail.getString(R.string.error_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edt_phone)).setText(m.getCellPhone());
        submit.performClick();
        idle();
        // Submitting shows a dialog with its own bt_confirm. Confirming it must finish the screen
        // with the 資料已送出 toast.
        latestDialog().findViewById(R.id.bt_confirm).performClick();
        await("submitted", detail::isFinishing);
        assertEquals("資料已送出", ShadowToast.getTextOfLatestToast());
        // The sign-up is read back with "get" and the code "AB123". Its data is a JSON string
        // whose isExist must be true and whose Info.ins_store must equal the picked store id.
        ModelData.EncryptDataRes again = api.fuBonModel(new ModelData.FuBonReq("get", "AB123", null, null)).execute().body();
        assertTrue(new Gson().fromJson(again.getData(), ModelData.FuBonContent.class).isExist());
        // The store picked on the first screen is in the stored sign-up.
        assertEquals(String.valueOf(picked),
                JsonParser.parseString(again.getData()).getAsJsonObject().getAsJsonObject("Info").get("ins_store").getAsString());
    }
}
