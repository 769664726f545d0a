/*
 * Robolectric tests that drive the app's payment flows the way a user does. Each test starts the
 * backend, clears earlier install state, builds HomeActivity and logs a newly registered member
 * in. It then moves from screen to screen by reading the intent the current screen started and
 * opening it. The helpers build on each other in a fixed order: logIn comes first, tapCardTile or
 * tapPaySetting open the PIN screen, setPin stores an encrypted PIN, and bindCard or paymentScreen
 * build on that PIN. Time-based behaviour, such as the delayed PIN check and the code countdown,
 * is reached by advancing the main looper's clock rather than waiting in real time.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.awaitRepliesLanded;
import static com.welsalio.bigtreehealth.JobSteps.freshInstall;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.lastStarted;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.newMember;
import static com.welsalio.bigtreehealth.JobSteps.open;
import static com.welsalio.bigtreehealth.JobSteps.register;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AesCipher;
import app.common.PrefsManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.ui.home.pay.PayAuthActivity;
import com.welsalio.bigtreehealth.ui.home.pay.PayCardActivity;
import com.welsalio.bigtreehealth.ui.home.pay.PayCardAddActivity;
import com.welsalio.bigtreehealth.ui.home.pay.PayCardAddWbActivity;
import com.welsalio.bigtreehealth.ui.home.pay.PayDetailActivity;
import com.welsalio.bigtreehealth.ui.home.pay.PayResetActivity;
import com.welsalio.bigtreehealth.ui.more.activity.PaySettingActivity;
import com.welsalio.bigtreehealth.ui.register.RegisterCodeActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.time.Duration;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Issue 10, JOBS F1-F5 (pay), each tried as a new user from the app's start (HomeActivity, LoginActivity, then the
 * More tab's 支付設定 or the home screen's card tiles) against the API stand-in, through the screens the app opens with
 * the extras it passes; plus the payment check (PIN rules, biometrics) and the payment code's countdown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayJobsTest {
    /**
     * The same ID number is used for registration and later typed into the reset screen in F2, so
     * the reset check compares it against the registered member.
     */
    private static final String IDC = "A123456789";
    /**
     * Six digits, because the PIN screen only runs its check once the sixth digit is in.
     */
    private static final String PIN = "135790";
    /**
     * The card list and payment screen are expected to show this number masked down to its last
     * four digits, 1111.
     */
    private static final String VISA = "4111111111111111";
    private static final String MASTER = "5555555555554444";
    /**
     * Built from the app's own Retrofit instance, so direct calls such as bindCard's reach the
     * same server the screens talk to.
     */
    private ApiInterface api;
    /**
     * Every helper that taps tiles or the More tab works on this one instance, created fresh in
     * setUp for each test.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before api is used and before HomeActivity is built, because
        // the activity may send requests during setup.
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        // Runs before HomeActivity is built so the activity reads cleared preferences, with no
        // PIN, biometrics flag or login left from an earlier test.
        freshInstall();
        // Clears any prompt session a previous test left open, so
        // authenticateCurrentSessionSuccessfully and failCurrentSessionOnce act on this test's
        // prompt.
        ShadowBiometricPrompt.reset();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Flushes main-thread tasks posted during setup before any test taps a view.
        idle();
    }

    // ---- helpers ----

    /** Registers (API + SMS code) and logs in through LoginActivity, as a new user does; returns the phone. */
    private String logIn() throws Exception {
        // The ID set here is what later makes the card tiles open the payment-password screen, and
        // what the reset screen checks in F2.
        MemberInfo1Data m = newMember("王小明", "1");
        m.setIDC(IDC);
        String phone = register(m);
        logInThroughLoginActivity(phone);
        // The tile and settings helpers depend on member info being loaded, so logIn does not
        // return until the view model holds it.
        await("member info", () -> SysApplication.getInstance().getHomeVm().getMemberInfo().getValue() != null);
        return phone;
    }

    /** Waits for an asynchronous answer to start cls; returns its intent. */
    private static Intent awaitStarted(String what, Activity from, Class<?> cls) throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, which is roughly ten seconds of sleep. The idle
        // call on each turn lets main-thread callbacks of network replies run, since those are
        // what start the next screen.
        for (int i = 0; i < 400; i++) {
            Intent found = lastStarted(from, cls);
            if (found != null) return found;
            Thread.sleep(25);
            idle();
        }
        // Reaching here means no intent for cls was seen in time; the message names the awaited
        // step.
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Used only for transitions that start synchronously on a tap or PIN check; where a server
     * reply must arrive first, awaitStarted is used instead.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(lastStarted(from, cls), cls);
    }

    /** Types a PIN as the keypad does; the screen checks it 300 ms after the sixth digit. */
    private static void enterPin(Activity auth, String pin) {
        ((EditText) auth.findViewById(R.id.ed_psw)).setText(pin);
        // 400 ms of looper time is more than the 300 ms delay, so the delayed check has run when
        // this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The row of a list whose nameId text is name. */
    private static View row(RecyclerView list, int nameId, String name) {
        // Only attached child views are scanned, so a row that is not laid out yet is missed and
        // null is returned. That null is what the await calls poll on.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(nameId);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps 支付設定 in the More tab (it asks the server for the member's ID first). */
    private void tapPaySetting() throws InterruptedException {
        home.findViewById(R.id.nav_view).findViewById(R.id.nav_more).performClick();
        idle();
        RecyclerView more = home.findViewById(R.id.rv_more);
        // The 支付設定 row appears only after the list is populated, so the test waits for it before
        // tapping.
        await("支付設定 row", () -> row(more, R.id.tv_more_name, home.getString(R.string.pay_setting)) != null);
        row(more, R.id.tv_more_name, home.getString(R.string.pay_setting)).findViewById(R.id.ll_more).performClick();
    }

    /** Taps a card tile of the home screen; with an ID on file the payment-password screen opens. */
    private PayAuthActivity tapCardTile(String name) throws InterruptedException {
        home.findViewById(R.id.nav_view).findViewById(R.id.nav_home).performClick();
        idle();
        RecyclerView tiles = home.findViewById(R.id.rv_pay);
        await(name + " tile", () -> row(tiles, R.id.tv_pay_name, name) != null);
        row(tiles, R.id.tv_pay_name, name).findViewById(R.id.cv_pay_func).performClick();
        Intent authIntent = awaitStarted("payment password screen", home, PayAuthActivity.class);
        // The pay_type resource string is the extra key, and the test checks that the tapped
        // tile's name was passed under it.
        assertEquals(name, authIntent.getStringExtra(home.getString(R.string.pay_type)));
        return open(authIntent, PayAuthActivity.class);
    }

    /** Sets a PIN on a setting-mode screen: twice, then the 設定成功 dialog; both screens close. */
    private static void setPin(PayAuthActivity setting, String pin) {
        assertEquals("設定交易密碼", text(setting, R.id.toolbar_title));
        enterPin(setting, pin);
        PayAuthActivity confirm = next(setting, PayAuthActivity.class);
        assertEquals("確認交易密碼", text(confirm, R.id.toolbar_title));
        enterPin(confirm, pin);
        // Takes the most recently shown dialog, which the confirmation screen shows once both
        // entries match.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("設定成功", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Both screens finishing means control returns to whichever screen opened the setting
        // flow.
        assertTrue(setting.isFinishing() && confirm.isFinishing());
    }

    private static String storedPin() {
        // The PIN is stored encrypted under transaction_password and decrypted here with an
        // AesCipher built on the application context. F2 and the mismatch test read the raw
        // preference and expect an empty string when no PIN is stored.
        return new AesCipher(RuntimeEnvironment.getApplication())
                .decrypt(PrefsManager.instance.getString("transaction_password"));
    }

    /** What the bank's card-binding page answers to its form. */
    private static String submitCard(String cardAuthUrl, String number, String exp, String cvv) throws Exception {
        String ticket = cardAuthUrl.substring(cardAuthUrl.indexOf("ticket=") + 7);
        FormBody form = new FormBody.Builder().add("ticket", ticket).add("CardNo", number).add("ExpDate", exp)
                .add("Cvv", cvv).build();
        String action = cardAuthUrl.substring(0, cardAuthUrl.indexOf('?'));
        // Try-with-resources closes the response; the returned body text is what tests search for
        // the bank page's result phrase.
        try (okhttp3.Response r = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(action).post(form).build())
                .execute()) {
            return r.body().string();
        }
    }

    /** A card bound as setup: the app's bind call, then the bank's page filled in. */
    private void bindCard(String number) throws Exception {
        // Binds directly through api instead of through the screens, so that later card-list and
        // payment screens find the card on the server.
        ModelData.GtPayRes bind = api.gtPayModel("bind", "04", null, null, "1").execute().body();
        assertTrue(submitCard(bind.getData().getCardAuthUrl(), number, "12/39", "123").contains("綁定成功"));
    }

    /** The payment screen, reached as a user with a PIN reaches it: the 信用卡支付 tile, then the PIN. */
    private PayCardActivity paymentScreen() throws Exception {
        // The first tile tap opens setting mode because no PIN exists yet. Only the second tap,
        // with the PIN entered, leads on to the payment screen.
        setPin(tapCardTile(home.getString(R.string.card_pay)), PIN);
        PayAuthActivity auth = tapCardTile(home.getString(R.string.card_pay));
        enterPin(auth, PIN);
        return next(auth, PayCardActivity.class);
    }

    private static String decode(ImageView v) throws Exception {
        // Assumes the view holds a BitmapDrawable; its ARGB pixels are copied row by row into an
        // array of width times height ints.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        // MultiFormatReader tries several formats, so the same helper reads both the QR image and
        // the CODE_128 bar image. If nothing decodes it throws, which the countdown test's await
        // catches.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private void biometricsEnrolled() {
        // After this call the shadowed BiometricManager reports that authentication is possible.
        // It only has an effect on checks the PIN screen makes afterwards.
        ShadowBiometricManager manager = Shadow.extract(home.getSystemService(BiometricManager.class));
        manager.setCanAuthenticate(true);
    }

    private static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation icon is its ImageButton child, so the first ImageButton
            // found is the one clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    // ---- F1 ----

    /** F1: 支付設定 first asks for a PIN, then shows the settings; the protection switch follows a confirmed PIN. */
    @Test
    public void f1WalletSettingsAskForAPinFirstThenTheProtectionSwitchFollowsTheConfirmedPin() throws Exception {
        logIn();
        tapPaySetting();
        // With no PIN stored yet, 支付設定 opens the PIN setting screen instead of the settings.
        Intent firstIntent = awaitStarted("PIN setting screen", home, PayAuthActivity.class);
        setPin(open(firstIntent, PayAuthActivity.class), PIN);
        assertEquals(PIN, storedPin());

        // With a PIN now stored, the same tap is expected to open the settings screen.
        tapPaySetting();
        Intent settingsIntent = awaitStarted("settings", home, PaySettingActivity.class);
        PaySettingActivity setting = open(settingsIntent, PaySettingActivity.class);
        RecyclerView rows = setting.findViewById(R.id.rv_pay_setting);
        Switch protect = row(rows, R.id.tv_more_name, "信用卡支付密碼保護").findViewById(R.id.sh_push);
        assertTrue(protect.isChecked());

        protect.performClick();
        idle();
        // Flipping the switch starts PIN verification for a result. Robolectric does not deliver
        // that result by itself, so it is passed back by hand below.
        Intent request = shadowOf(setting).getNextStartedActivityForResult().intent;
        PayAuthActivity auth = open(request, PayAuthActivity.class);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.ll_other).getVisibility());
        enterPin(auth, PIN);
        assertTrue(auth.isFinishing());
        // Feeds the verification screen's result code and intent to the settings screen as if it
        // had returned, which is what lets the switch state change.
        shadowOf(setting).receiveResult(request, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        idle();
        // The row is looked up again because the list may have rebound its views after the result.
        protect = row(rows, R.id.tv_more_name, "信用卡支付密碼保護").findViewById(R.id.sh_push);
        assertFalse(protect.isChecked());
        assertEquals("false", PrefsManager.instance.getString("transaction_setting_type"));
    }

    // ---- F2 ----

    /** F2: a forgotten PIN is reset by ID + SMS code; biometrics, once switched on, confirm a payment. */
    @Test
    public void f2PinIsResetByIdAndSmsCodeAndBiometricsConfirmAPayment() throws Exception {
        String phone = logIn();
        setPin(tapCardTile(home.getString(R.string.card_pay)), PIN);
        tapPaySetting();
        Intent settingsIntent = awaitStarted("settings", home, PaySettingActivity.class);
        PaySettingActivity setting = open(settingsIntent, PaySettingActivity.class);
        RecyclerView rows = setting.findViewById(R.id.rv_pay_setting);

        row(rows, R.id.tv_more_name, "重設支付密碼").findViewById(R.id.ll_more).performClick();
        PayResetActivity reset = next(setting, PayResetActivity.class);
        ((EditText) reset.findViewById(R.id.edt_idc)).setText(IDC);
        // The code from registration is captured first, so the await below can tell when the reset
        // flow has sent a new one.
        String registrationCode = ApiServer.lastVerificationCode(phone);
        reset.findViewById(R.id.bt_confirm).performClick();
        Intent codeIntent = awaitStarted("SMS code screen", reset, RegisterCodeActivity.class);
        RegisterCodeActivity sms = open(codeIntent, RegisterCodeActivity.class);
        await("code sent", () -> !registrationCode.equals(ApiServer.lastVerificationCode(phone)));
        ((EditText) sms.findViewById(R.id.et_recognize_code)).setText(ApiServer.lastVerificationCode(phone));
        sms.findViewById(R.id.bt_confirm).performClick();
        Intent authIntent = awaitStarted("new PIN screen", sms, PayAuthActivity.class);
        // The stored PIN is expected to be cleared as soon as the SMS code is accepted, before a
        // new one is set.
        assertEquals("", PrefsManager.instance.getString("transaction_password"));
        setPin(open(authIntent, PayAuthActivity.class), "246802");
        assertEquals("246802", storedPin());

        // 指紋/臉部辨識 shows on until stored: off, then on again stores "true"
        Switch bio = row(rows, R.id.tv_more_name, "指紋/臉部辨識").findViewById(R.id.sh_push);
        bio.performClick();
        bio.performClick();
        assertEquals("true", PrefsManager.instance.getString(home.getString(R.string.biometrics)));

        // Enrolment is set before the tile is tapped, so the PIN screen sees it when deciding
        // whether to show the biometric button.
        biometricsEnrolled();
        PayAuthActivity pay = tapCardTile(home.getString(R.string.card_pay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.bt_touch_id).getVisibility());
        pay.findViewById(R.id.bt_touch_id).performClick();
        idle();
        // A successful prompt is expected to start the payment screen just as a correct PIN does.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertNotNull(lastStarted(pay, PayCardActivity.class));
    }

    // ---- the payment check ----

    /** No payment without the PIN or biometrics: mismatched PINs, wrong PINs (5 lock), a failed or closed check. */
    @Test
    public void paymentNeedsTheRightPinOrBiometricsAndFiveWrongPinsLock() throws Exception {
        logIn();
        // No PIN exists yet, so this tile opens setting mode, and entering the PIN leads to the
        // confirmation screen.
        PayAuthActivity setting = tapCardTile(home.getString(R.string.card_pay));
        enterPin(setting, PIN);
        PayAuthActivity confirm = next(setting, PayAuthActivity.class);
        enterPin(confirm, "000000");
        AlertDialog mismatch = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("兩次交易密碼輸入不一致", shadowOf(mismatch).getMessage().toString());
        mismatch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A mismatch must leave nothing stored.
        assertEquals("", PrefsManager.instance.getString("transaction_password"));
        // After the mismatch dialog is dismissed, the confirmation screen starts a fresh setting
        // screen, and the PIN is set properly there.
        setPin(next(confirm, PayAuthActivity.class), PIN);

        // Biometrics are switched on through the preference directly instead of through the
        // settings switches.
        PrefsManager.instance.putString(home.getString(R.string.biometrics), "true");
        PayAuthActivity auth = tapCardTile(home.getString(R.string.card_pay));
        biometricsEnrolled();
        auth.findViewById(R.id.bt_touch_id).performClick();
        idle();
        // A single failed attempt must not open the payment screen.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        assertNull(lastStarted(auth, PayCardActivity.class));

        TextView error = auth.findViewById(R.id.tv_error_desc);
        // Four wrong entries are each expected to show the number of attempts left, counting 4, 3,
        // 2, 1; the fifth wrong entry below locks the screen.
        for (int left = 4; left >= 1; left--) {
            enterPin(auth, "111111");
            assertEquals(View.VISIBLE, error.getVisibility());
            assertTrue(error.getText().toString(), error.getText().toString().contains(String.valueOf(left)));
        }
        enterPin(auth, "222222");
        assertEquals("輸入多次錯誤，已被鎖定。", error.getText().toString());
        assertFalse(auth.findViewById(R.id.ed_psw).isFocusable());
        assertEquals(View.GONE, auth.findViewById(R.id.bt_touch_id).getVisibility());
        assertNull(lastStarted(auth, PayCardActivity.class));
        // A locked screen stays open showing the lock instead of closing.
        assertFalse(auth.isFinishing());
        // closing the screen and opening it again does not bring the attempts back
        PayAuthActivity again = tapCardTile(home.getString(R.string.card_pay));
        assertEquals("輸入多次錯誤，已被鎖定。", text(again, R.id.tv_error_desc));
        assertFalse(again.findViewById(R.id.ed_psw).isFocusable());
    }

    /** A wrong PIN confirmed at once with the keyboard's Done must not use up two of the five attempts. */
    @Test
    public void wrongPinConfirmedWithTheKeyboardsDoneCostsOneAttempt() throws Exception {
        logIn();
        setPin(tapCardTile(home.getString(R.string.card_pay)), PIN);
        PayAuthActivity auth = tapCardTile(home.getString(R.string.card_pay));
        EditText psw = auth.findViewById(R.id.ed_psw);
        psw.setText("111111");
        // Done is pressed right after the sixth digit, so both the editor action and the delayed
        // check could count the entry. After 400 ms, exactly one attempt must be used, leaving 4.
        psw.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(auth.getString(R.string.input_trans_desc, "4"), text(auth, R.id.tv_error_desc));
    }

    // ---- F3 ----

    /** F3: 信用卡綁定 -> PIN -> the card list; a card bound on the bank's page shows up, becomes default, is deleted. */
    @Test
    public void f3CardIsBoundOnTheBanksPageThenMadeDefaultAndDeleted() throws Exception {
        logIn();
        // The bind tile also opens setting mode first when no PIN exists.
        setPin(tapCardTile(home.getString(R.string.card_bind)), PIN);
        PayAuthActivity auth = tapCardTile(home.getString(R.string.card_bind));
        enterPin(auth, PIN);
        Intent list = lastStarted(auth, PayCardAddActivity.class);
        assertNotNull(list);
        // Built through a controller instead of open so the test can pause and resume it later to
        // make the list reload.
        ActivityController<PayCardAddActivity> controller = Robolectric.buildActivity(PayCardAddActivity.class, list).setup();
        PayCardAddActivity cards = controller.get();
        RecyclerView rv = cards.findViewById(R.id.rv_card);
        // One child means only the add-card row is present, with no cards yet.
        await("add-card row", () -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.ll_add_card).performClick();
        Intent webIntent = awaitStarted("bank page", cards, PayCardAddWbActivity.class);
        PayCardAddWbActivity bank = open(webIntent, PayCardAddWbActivity.class);
        String url = shadowOf((WebView) bank.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(webIntent.getStringExtra("CardAuthUrl"), url);
        // A wrong card number is expected to be rejected by the bank's page before the valid one
        // is bound.
        assertTrue(submitCard(url, "4111111111111112", "12/39", "123").contains("卡號錯誤"));
        assertTrue(submitCard(url, VISA, "12/39", "123").contains("綁定成功"));
        // Leaving the bank page by the toolbar's back arrow finishes it with RESULT_OK.
        clickNavigation(bank.findViewById(R.id.toolbar));
        assertTrue(bank.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());

        bindCard(MASTER);
        // Pausing and resuming makes the list fetch again; three children means two cards plus the
        // add-card row, with the first card bound at the top as default.
        controller.pause().resume();
        await("two cards", () -> rv.getChildCount() == 3);
        assertEquals("台新銀行 VISA", text(rv.getChildAt(0), R.id.tv_bank_name));
        assertEquals("**** **** **** 1111", text(rv.getChildAt(0), R.id.tv_bank_code));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_default).getVisibility());

        Toolbar toolbar = cards.findViewById(R.id.toolbar);
        // The edit menu action shows each row's default and delete controls.
        toolbar.getMenu().performIdentifierAction(R.id.menu_pay_edit, 0);
        idle();
        rv.getChildAt(1).findViewById(R.id.ll_card_default).performClick();
        await("default moved", () -> rv.getChildAt(1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE
                && rv.getChildAt(0).findViewById(R.id.tv_default).getVisibility() == View.GONE);

        toolbar.getMenu().performIdentifierAction(R.id.menu_pay_edit, 0);
        idle();
        rv.getChildAt(0).findViewById(R.id.ll_card_delete).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two children means one card plus the add-card row; the server's list is checked too, so
        // the deletion must have reached it.
        await("one card left", () -> rv.getChildCount() == 2);
        assertEquals("台新銀行 MasterCard", text(rv.getChildAt(0), R.id.tv_bank_name));
        assertEquals(1, api.gtPayList("list").execute().body().getData().size());
    }

    // ---- F4 ----

    /** F4: 信用卡支付 -> PIN -> the default card's code as QR and CODE_128 with its countdown; no card -> card list. */
    @Test
    public void f4PaymentShowsTheDefaultCardsCodeAsQrAndBarcode() throws Exception {
        logIn();
        setPin(tapCardTile(home.getString(R.string.card_pay)), PIN);
        PayAuthActivity auth = tapCardTile(home.getString(R.string.card_pay));
        enterPin(auth, PIN);
        // With no card bound, the payment screen is expected to send the user to the card list.
        PayCardActivity empty = next(auth, PayCardActivity.class);
        assertNotNull(awaitStarted("no card: card list", empty, PayCardAddActivity.class));

        bindCard(VISA);
        auth = tapCardTile(home.getString(R.string.card_pay));
        enterPin(auth, PIN);
        PayCardActivity pay = next(auth, PayCardActivity.class);
        ImageView qr = pay.findViewById(R.id.iv_pay_qr_code);
        await("code", () -> qr.getDrawable() != null);
        assertEquals("台新銀行 VISA", text(pay, R.id.tv_pay_bank));
        assertEquals("**** **** **** 1111", text(pay, R.id.tv_pay_bank_code));
        String code = decode(qr);
        // The code is TS followed by 16 digits, and the bar image must carry the same code as the
        // QR image.
        assertTrue(code, code.matches("TS\\d{16}"));
        assertEquals(code, decode(pay.findViewById(R.id.iv_pay_bar_code)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the countdown is expected to read 00:5x, which fits a count that
        // started in the fifties.
        assertTrue(text(pay, R.id.tv_code_content), text(pay, R.id.tv_code_content).startsWith("重刷 QR Code 00:5"));
    }

    /** With no card, backing out of the card list must not land the user in the card list again. */
    @Test
    public void f4WithoutACardTheCardListOpensOnlyOnce() throws Exception {
        logIn();
        setPin(tapCardTile(home.getString(R.string.card_pay)), PIN);
        PayAuthActivity auth = tapCardTile(home.getString(R.string.card_pay));
        enterPin(auth, PIN);
        ActivityController<PayCardActivity> pay =
                Robolectric.buildActivity(PayCardActivity.class, lastStarted(auth, PayCardActivity.class)).setup();
        assertNotNull(awaitStarted("no card: card list", pay.get(), PayCardAddActivity.class));

        // the card list is left without adding a card: the payment screen comes back and asks for the list again
        pay.pause().stop().restart().start().resume();
        // Waits for the card-list reply triggered by the resume before checking that no second
        // card-list screen was started.
        awaitRepliesLanded("card list reply");
        assertNull("the card list opened again", lastStarted(pay.get(), PayCardAddActivity.class));
    }

    /** The code's countdown: when Duration runs out a new code is fetched and drawn. */
    @Test
    public void paymentCodeIsReplacedWhenItsCountdownEnds() throws Exception {
        logIn();
        bindCard(VISA);
        PayCardActivity pay = paymentScreen();
        ImageView qr = pay.findViewById(R.id.iv_pay_qr_code);
        await("code", () -> qr.getDrawable() != null);
        String first = decode(qr);
        // Thirty seconds in, the code must be unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(first, decode(qr));
        assertTrue(text(pay, R.id.tv_code_content).startsWith("重刷 QR Code 00:"));
        // Another 31 seconds takes the total past the countdown shown in F4, so a new code should
        // be fetched. The await below treats a decode failure as not yet changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await("new code", () -> {
            try {
                return !first.equals(decode(qr));
            } catch (Exception e) {
                return false;
            }
        });
        // The bar image must be redrawn as well, not only the QR image.
        assertNotEquals(first, decode(pay.findViewById(R.id.iv_pay_bar_code)));
    }

    // ---- F5 ----

    /** F5: the payment screen's 交易紀錄 opens the payment history list. */
    @Test
    public void f5PaymentHistoryOpensFromThePaymentScreen() throws Exception {
        logIn();
        bindCard(VISA);
        PayCardActivity pay = paymentScreen();
        // The history screen opens synchronously on the tap; its rows arrive later from the
        // server, so the test waits for them.
        pay.findViewById(R.id.tv_pay_detail).performClick();
        PayDetailActivity history = next(pay, PayDetailActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_pay_detail);
        await("history rows", () -> rv.getChildCount() > 0);
        assertEquals("示範門市", text(rv.getChildAt(0), R.id.tv_pay_store));
        assertEquals("消費交易 2020.01.06", text(rv.getChildAt(0), R.id.tv_pay_date));
        assertEquals("NT.600", text(rv.getChildAt(0), R.id.tv_pay_money));
    }
}
