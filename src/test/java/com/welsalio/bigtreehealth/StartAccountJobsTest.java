/*
 * Drives the app's start and account screens under Robolectric, from a launcher start against a
 * backend that `Backend.start` brings up before each test. Each test plays one user job or one set
 * of input rules. It builds every next screen itself from the intent the previous screen recorded,
 * and uses JobSteps' `await` and `idle` to let background calls and the main looper settle. A
 * direct `ApiInterface` client checks the server's side, such as which password logs in or whether
 * a session still stands, apart from what the screens show. The tests share state through
 * `MainApplication.sIns.mAccessToken`, `PrefsManager` and Robolectric's app-wide records of
 * started activities and latest dialogs. That is why the helpers compare each dialog with the one
 * seen before an action and drain old intents before asserting that nothing started.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.PASSWORD;
import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.freshInstall;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.newPhone;
import static com.welsalio.bigtreehealth.JobSteps.registerNewMember;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AesCipher;
import app.common.PrefsManager;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.NewHomeFragment;
import com.welsalio.bigtreehealth.ui.home.member.ClauseActivity;
import com.welsalio.bigtreehealth.ui.home.member.MemberComFinishActivity;
import com.welsalio.bigtreehealth.ui.more.activity.GuideActivity;
import com.welsalio.bigtreehealth.ui.more.fragment.MoreFragment;
import com.welsalio.bigtreehealth.ui.register.ReceiveSMSActivity;
import com.welsalio.bigtreehealth.ui.register.RegisterCodeActivity;
import com.welsalio.bigtreehealth.ui.register.RegisterInfoActivity;
import com.welsalio.bigtreehealth.ui.register.RegisterPhoneActivity;
import com.welsalio.bigtreehealth.ui.register.ResetPasswordActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1-A7 (start and account) from the launcher, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountJobsTest {
    /**
     * Client made from `WebServiceUtil.retrofit` in `setUp`, after the backend is up; tests use it
     * to prepare members and to check results without going through the screens.
     */
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        // Order matters: the backend starts first so the client made next has a server to talk to,
        // and `freshInstall` runs last, once per test.
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        freshInstall();
    }

    // ---- helpers ----

    /** What LoginActivity leaves after a login: the token and the encrypted account and password. */
    private void loggedIn(Activity activity, String phone) throws Exception {
        // Logs in over the API with the same arguments `loginWorks` uses. If the login fails,
        // `getData()` is called on a failed body, so callers must pass a registered phone. The
        // token and the two encrypted prefs under the `act` and `psd` keys let screens see a
        // member without the login UI being driven.
        ModelData.LoginRes res = api.login(phone, PASSWORD, 2).execute().body();
        MainApplication.sIns.mAccessToken = res.getData().getAccessToken();
        PrefsManager.instance.putString(activity.getString(R.string.act), new AesCipher(activity).encrypt(phone));
        PrefsManager.instance.putString(activity.getString(R.string.psd), new AesCipher(activity).encrypt(PASSWORD));
    }

    private static boolean loginWorks(ApiInterface api, String phone, String password) throws Exception {
        // True only for status code 200; a refused login, such as an old password after a reset or
        // a deleted member, returns another code and gives false.
        return api.login(phone, password, 2).execute().body().getStatusCode() == 200;
    }

    /** The launcher's start: HomeActivity as the system opens it (MAIN/LAUNCHER). */
    private static HomeActivity launch() throws InterruptedException {
        // The explicit class name makes the intent resolve to HomeActivity while still carrying
        // the launcher's action and category, as a real start would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("com.welsalio.bigtreehealth", HomeActivity.class.getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Returns only after the home view model has its function data, so callers see the home
        // screen after its first load rather than mid-request.
        await(() -> home.getHomeVm().getFunctionData().getValue() != null);
        return home;
    }

    /** Builds the activity that `from` started last, with the intent it started it with. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks first so that a failed check leaves Robolectric's list untouched. The intent is
        // consumed only after both assertions pass, so the following `next` or `peek` sees the
        // activity started after this one.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        // `setup()` takes the activity through create, start and resume with the very intent the
        // previous screen sent, so its extras arrive as in the app; `idle` then runs work posted
        // during those steps.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Polls without consuming the intent, for screens that start the next one only after a server
     * reply; `next` afterwards takes and builds it.
     */
    private static void awaitStarted(Activity from, Class<?> type) throws InterruptedException {
        await(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
    }

    /** Takes the activities started so far off Robolectric's list (it is one list for the whole app). */
    private static void forgetStarted(Activity activity) {
        // Calls `getNextStartedActivity` until it returns null. Without this, intents started
        // earlier anywhere in the app would satisfy the `peek` checks that expect nothing to have
        // started, or would stand in for the one being checked.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
    }

    private static Fragment tab(HomeActivity home) {
        // The nav host's primary navigation fragment is the destination currently shown, so this
        // reports which tab's screen is visible.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment openTab(HomeActivity home, int id) {
        // Clicks the bottom navigation item with the given id, then idles so the navigation
        // transaction has committed before `tab` reads it.
        home.findViewById(R.id.nav_view).findViewById(id).performClick();
        idle();
        return tab(home);
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idles after setting the text so text watchers that check input and enable buttons or
        // show errors have run before the caller asserts.
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static AlertDialog awaitDialog(AlertDialog before) throws InterruptedException {
        // Waits for a showing alert dialog that is not `before`. Passing the dialog that was
        // latest before an action stops a stale one from being returned; with null, any showing
        // dialog counts.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void positive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String message(AlertDialog dialog) {
        // The shadow's message may be any CharSequence, and `String.valueOf` turns it into a
        // String so `assertEquals` against a String can match.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Opens LoginActivity as a guest would: the More tab's login button (request 600). */
    private static LoginActivity openLogin(HomeActivity home) {
        // For a guest, the More tab's `ll_logout` row leads to login, so clicking it makes the
        // home activity start LoginActivity, which `next` checks and builds.
        Fragment more = openTab(home, R.id.nav_more);
        more.getView().findViewById(R.id.ll_logout).performClick();
        idle();
        return next(home, LoginActivity.class);
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Only rows the RecyclerView has attached are checked, so callers must scroll the wanted
        // row into view first. `contentEquals` compares the text as a CharSequence, and the method
        // returns null when no attached row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_more_name);
            if (name != null && text.contentEquals(name.getText())) {
                return row;
            }
        }
        return null;
    }

    // ---- jobs ----

    /** A1: the launcher opens home (guest: measure tabs ask to log in); a remembered account logs in by itself. */
    @Test
    public void a1_launcherShowsHomeAndRememberedAccountLogsInAlone() throws Exception {
        // The guest part: opening the pressure tab leaves the home fragment in place and shows the
        // no-login dialog, while the store and More tabs open normally.
        HomeActivity home = launch();
        assertTrue(tab(home) instanceof NewHomeFragment);
        assertFalse(home.isLogin());
        openTab(home, R.id.nav_pressure);
        assertTrue(tab(home) instanceof NewHomeFragment);
        assertEquals(home.getString(R.string.no_login_message), message(ShadowAlertDialog.getLatestAlertDialog()));
        // The store fragment is matched by its simple class name because the class is not
        // referenced here.
        assertTrue(openTab(home, R.id.nav_store).getClass().getSimpleName().equals("StoreFragment"));
        assertTrue(openTab(home, R.id.nav_more) instanceof MoreFragment);

        // The remembered-account part: it writes the encrypted phone and password and the remember
        // flag "1", clears the token, then launches again and waits for the login live data to
        // turn true.
        String phone = registerNewMember("王小明", "1");
        PrefsManager.instance.putString(home.getString(R.string.act), new AesCipher(home).encrypt(phone));
        PrefsManager.instance.putString(home.getString(R.string.psd), new AesCipher(home).encrypt(PASSWORD));
        PrefsManager.instance.putString(home.getString(R.string.remember), "1");
        MainApplication.sIns.mAccessToken = null;
        HomeActivity again = launch();
        await(() -> Boolean.TRUE.equals(again.isLoginLiveData().getValue()));
        assertTrue(again.isLogin());
        assertNotNull(MainApplication.sIns.mAccessToken);
        openTab(again, R.id.nav_pressure);
        // Once logged in, the pressure tab opens MeasureFragment instead of staying on home,
        // unlike the guest case above.
        assertEquals("MeasureFragment", tab(again).getClass().getSimpleName());
    }

    /** A2: the first start opens the guide, which loads the carousel, fades its placeholder and skips to home. */
    @Test
    public void a2_firstStartOpensGuideCarouselThenSkipsHome() throws Exception {
        HomeActivity home = launch();
        // The first launch after `freshInstall` starts GuideActivity straight away.
        GuideActivity guide = next(home, GuideActivity.class);
        com.youth.banner.Banner<?, ?> banner = guide.findViewById(R.id.guide_banner);
        // Waits until the carousel has an adapter with at least one real item, then lets two
        // seconds of main-looper time pass so the placeholder fade finishes and `shimmer_layout`
        // is gone.
        await(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, guide.findViewById(R.id.shimmer_layout).getVisibility());
        // Defaults to true, so the check passes only if the guide has actually written false under
        // `isFirst`.
        assertFalse(PrefsManager.instance.preferences.getBoolean(home.getString(R.string.isFirst), true));

        click(guide, R.id.bt_skip);
        HomeActivity back = next(guide, HomeActivity.class);
        // The home opened by skipping starts nothing, which shows the first-start flag keeps the
        // guide from opening again.
        assertNull("the guide opens only once", shadowOf(back).peekNextStartedActivity());
    }

    /** A3: log in from the More tab: a wrong password is refused, the right one returns RESULT_OK and the tab shows log out. */
    @Test
    public void a3_loginFromMoreTabRefusesWrongPasswordThenReturnsOk() throws Exception {
        String phone = registerNewMember("王小明", "1");
        HomeActivity home = launch();
        LoginActivity login = openLogin(home);
        setText(login, R.id.et_phone_number, phone);
        setText(login, R.id.et_password, "abc99999");
        // Records the latest dialog before pressing login, so `awaitDialog` waits for the refusal
        // rather than returning an older dialog.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        click(login, R.id.bt_login);
        AlertDialog refused = awaitDialog(shown);
        assertEquals("帳號或密碼錯誤", message(refused));
        positive(refused);
        // After the refusal dialog is confirmed, the login screen stays open for another try.
        assertFalse(login.isFinishing());

        setText(login, R.id.et_password, PASSWORD);
        click(login, R.id.bt_login);
        // With the right password, the login screen finishes by itself once the server replies.
        await(login::isFinishing);
        ShadowActivity shadow = shadowOf(login);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(home.isLogin());
        assertNotNull(MainApplication.sIns.mAccessToken);

        // Robolectric does not hand a finished activity's result back to its caller, so the home's
        // for-result intent is taken and the login's result code and intent are fed back by hand;
        // only then does the tab show log out.
        Intent sent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(sent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
        TextView button = tab(home).getView().findViewById(R.id.tv_login);
        assertEquals(home.getString(R.string.logout), button.getText().toString());
    }

    /** A4: register from the login screen: terms, phone + password, profile, SMS code, then logged in. */
    @Test
    public void a4_registerThroughTermsPhoneProfileAndCode() throws Exception {
        HomeActivity home = launch();
        LoginActivity login = openLogin(home);
        click(login, R.id.tv_register);
        ClauseActivity clause = next(login, ClauseActivity.class);
        RecyclerView terms = clause.findViewById(R.id.rv_clause);
        // Waits for all four terms items to load, then scrolls far past the end in one step;
        // reaching the end is what enables confirm.
        await(() -> terms.getAdapter().getItemCount() == 4);
        terms.scrollBy(0, 100_000);
        idle();
        assertTrue("confirm after reading to the end", clause.findViewById(R.id.bt_confirm).isEnabled());
        click(clause, R.id.bt_confirm);

        String phone = newPhone();
        RegisterPhoneActivity phoneStep = next(clause, RegisterPhoneActivity.class);
        setText(phoneStep, R.id.et_phone_number, phone);
        setText(phoneStep, R.id.et_password, PASSWORD);
        setText(phoneStep, R.id.et_password_again, PASSWORD);
        assertTrue(phoneStep.findViewById(R.id.bt_confirm).isEnabled());
        click(phoneStep, R.id.bt_confirm);
        // The info screen starts only after the server has checked the phone, hence the wait
        // before `next` builds it.
        awaitStarted(phoneStep, RegisterInfoActivity.class);

        RegisterInfoActivity info = next(phoneStep, RegisterInfoActivity.class);
        TextView phoneRow = info.findViewById(R.id.tv_phone);
        // Waits, letting time pass, until the profile screen shows the phone typed on the previous
        // step.
        JobSteps.awaitLettingTimePass(() -> phone.equals(phoneRow.getText().toString()));
        setText(info, R.id.edt_name, "陳小華");
        info.findViewById(R.id.rb_woman).performClick();
        click(info, R.id.bt_confirm);
        awaitStarted(info, RegisterCodeActivity.class);

        // Taken before the code screen is built, because that screen shows its code-sent dialog
        // while opening.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        RegisterCodeActivity code = next(info, RegisterCodeActivity.class);
        AlertDialog sent = awaitDialog(shown);
        positive(sent);
        // Reads the code `ApiServer` recorded for this phone, so the test types what the server
        // expects.
        setText(code, R.id.et_recognize_code, ApiServer.lastVerificationCode(phone));
        click(code, R.id.bt_confirm);
        AlertDialog done = awaitDialog(sent);
        assertEquals(code.getString(R.string.register_message), message(done));
        positive(done);
        // Completing registration logs the new member in: home reports login, a token is set, and
        // the stored account decrypts back to the phone.
        await(() -> home.isLogin() && MainApplication.sIns.mAccessToken != null);
        assertEquals(phone, new AesCipher(home).decrypt(PrefsManager.instance.getString(home.getString(R.string.act))));
        // the kept default ID type (身分證) was sent
        assertEquals("0", api.getMemberInfo().execute().body().getData().getIDCType());
        // then the store (POS) membership query: a new member claims one and the screens close
        MemberComFinishActivity claimed = Robolectric.buildActivity(MemberComFinishActivity.class,
                JobSteps.started(code, MemberComFinishActivity.class)).setup().get();
        await(() -> claimed.findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        click(claimed, R.id.bt_continue);
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());
    }

    /** A5: forgot password: phone, SMS code, new password twice; the new password logs in, the old one no more. */
    @Test
    public void a5_forgotPasswordSetsANewOne() throws Exception {
        String phone = registerNewMember("王小明", "1");
        HomeActivity home = launch();
        LoginActivity login = openLogin(home);
        click(login, R.id.tv_forget_password);
        // The forgotten-password path starts at the SMS screen, which asks for the phone before
        // sending a code.
        ReceiveSMSActivity sms = next(login, ReceiveSMSActivity.class);
        setText(sms, R.id.et_phone_number, phone);
        click(sms, R.id.bt_confirm);
        awaitStarted(sms, RegisterCodeActivity.class);

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        RegisterCodeActivity code = next(sms, RegisterCodeActivity.class);
        // Confirms the code-sent dialog that the code screen shows on opening, then enters the
        // recorded code.
        positive(awaitDialog(shown));
        setText(code, R.id.et_recognize_code, ApiServer.lastVerificationCode(phone));
        click(code, R.id.bt_confirm);
        awaitStarted(code, ResetPasswordActivity.class);

        ResetPasswordActivity reset = next(code, ResetPasswordActivity.class);
        setText(reset, R.id.et_new_pw1, "xyz67890");
        setText(reset, R.id.et_new_pw2, "xyz67890");
        // Both new-password fields hold the same value that passes the rules, so confirm becomes
        // enabled.
        assertTrue(reset.findViewById(R.id.bt_confirm).isEnabled());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(reset, R.id.bt_confirm);
        positive(awaitDialog(before));
        // After the success dialog, the reset screen sends the user to LoginActivity, and the
        // server now accepts only the new password.
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loginWorks(api, phone, "xyz67890"));
        assertFalse(loginWorks(api, phone, PASSWORD));
    }

    /** A6: a logged-in member logs out from the More tab: server session ends, account forgotten, button flips. */
    @Test
    public void a6_logoutFromMoreTab() throws Exception {
        String phone = registerNewMember("王小明", "1");
        HomeActivity home = launch();
        // Puts the member into the logged-in state directly, so the More tab offers log out.
        loggedIn(home, phone);
        Fragment more = openTab(home, R.id.nav_more);
        TextView button = more.getView().findViewById(R.id.tv_login);
        assertEquals(home.getString(R.string.logout), button.getText().toString());

        more.getView().findViewById(R.id.ll_logout).performClick();
        idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.logout_msg), message(ask));
        // Kept before confirming, because logging out sets the token to an empty string.
        String token = MainApplication.sIns.mAccessToken;
        positive(ask);
        await(() -> home.getString(R.string.login_registered).contentEquals(button.getText()));
        assertFalse(home.isLogin());
        assertEquals("", MainApplication.sIns.mAccessToken);
        // The old token is put back and member info is asked for; the 499 reply shows the server
        // no longer accepts that session.
        MainApplication.sIns.mAccessToken = token;
        assertEquals(499, (int) api.getMemberInfo().execute().body().getStatusCode());

        // A session that ended elsewhere: the server's 499 leads to the login screen.
        loggedIn(home, phone);
        // Ends the session on the server while the app still holds the token, so the app's own
        // logout request is answered with 499 and a second dialog.
        api.logout().execute();
        more.getView().findViewById(R.id.ll_logout).performClick();
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        positive(again);
        AlertDialog ended = awaitDialog(again);
        // Drained just before confirming that dialog, so the only intent left afterwards is the
        // one this confirmation starts.
        forgetStarted(home);
        positive(ended);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A7: delete the account from the More tab with a reason, after two confirmations; the member is gone. */
    @Test
    public void a7_deleteAccountWithReason() throws Exception {
        String phone = registerNewMember("王小明", "1");
        HomeActivity home = launch();
        loggedIn(home, phone);
        MoreFragment more = (MoreFragment) openTab(home, R.id.nav_more);
        RecyclerView list = more.getView().findViewById(R.id.rv_more);
        String delete = home.getString(R.string.delete_account);
        // Scrolls to the last item on each poll and idles, because the row must be attached for
        // `rowWithText` to find it and the list may still be loading.
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            return rowWithText(list, delete) != null;
        });
        rowWithText(list, delete).findViewById(R.id.ll_more).performClick();
        idle();

        // The first confirmation is an alert, and the reason picker that follows is a plain
        // Dialog, so it is read through `ShadowDialog`; its confirm leads to the titled final
        // alert.
        positive(ShadowAlertDialog.getLatestAlertDialog());
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.bt_confirm).performClick();
        idle();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("最後確認", String.valueOf(shadowOf(last).getTitle()));
        positive(last);
        TextView button = more.getView().findViewById(R.id.tv_login);
        // Once deletion finishes, the button returns to login/register and the member's password
        // no longer logs in.
        await(() -> home.getString(R.string.login_registered).contentEquals(button.getText()));
        assertFalse(home.isLogin());
        assertFalse(loginWorks(api, phone, PASSWORD));
    }

    // ---- the rules these jobs rest on ----

    /** Login and forgot password refuse empty fields, badly formed phones and unknown accounts before any next step. */
    @Test
    public void loginAndForgotPasswordRefuseBadInput() throws Exception {
        HomeActivity home = launch();
        LoginActivity login = openLogin(home);
        // With both fields empty, login shows the please-input-account toast and the screen stays.
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.please_input_account), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        click(login, R.id.tv_forget_password);
        ReceiveSMSActivity sms = next(login, ReceiveSMSActivity.class);
        TextView error = sms.findViewById(R.id.tv_error);
        // Both badly formed samples keep confirm disabled, the first also showing the error; a
        // fresh phone from `newPhone` enables it.
        setText(sms, R.id.et_phone_number, "0812345678");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(sms.findViewById(R.id.bt_confirm).isEnabled());
        setText(sms, R.id.et_phone_number, "091234567");
        assertFalse(sms.findViewById(R.id.bt_confirm).isEnabled());
        setText(sms, R.id.et_phone_number, newPhone());
        assertTrue(sms.findViewById(R.id.bt_confirm).isEnabled());
        // Drained so the final null check sees only what this confirm might start; an unknown
        // account gets a dialog and nothing starts.
        forgetStarted(sms);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        click(sms, R.id.bt_confirm);
        AlertDialog unknown = awaitDialog(shown);
        assertEquals(sms.getString(R.string.no_query_account), message(unknown));
        assertNull(shadowOf(sms).peekNextStartedActivity());
    }

    /** Register screens: the password rule and the repeat must pass; the profile needs a name and a gender; a wrong code is refused. */
    @Test
    public void registerStepsRefuseBadInput() throws Exception {
        HomeActivity home = launch();
        // The phone step is built directly with a plain intent, skipping the terms screen.
        Intent toPhone = new Intent(home, RegisterPhoneActivity.class);
        RegisterPhoneActivity phoneStep = Robolectric.buildActivity(RegisterPhoneActivity.class, toPhone).setup().get();
        TextView error = phoneStep.findViewById(R.id.tv_error);
        View confirm = phoneStep.findViewById(R.id.bt_confirm);
        setText(phoneStep, R.id.et_phone_number, newPhone());
        // With both passwords set to eight letters, the error is the length rule and confirm stays
        // off. Changing only the first password then gives the mismatch error, and matching both
        // hides the error.
        setText(phoneStep, R.id.et_password, "abcdefgh");
        setText(phoneStep, R.id.et_password_again, "abcdefgh");
        assertEquals(phoneStep.getString(R.string.please_input_password_length), error.getText().toString());
        assertFalse(confirm.isEnabled());
        setText(phoneStep, R.id.et_password, PASSWORD);
        assertEquals(phoneStep.getString(R.string.error_password), error.getText().toString());
        assertFalse(confirm.isEnabled());
        setText(phoneStep, R.id.et_password_again, PASSWORD);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(confirm.isEnabled());
        // A badly formed phone is refused even when both passwords already pass.
        setText(phoneStep, R.id.et_phone_number, "0912345");
        assertEquals(phoneStep.getString(R.string.error_phone), error.getText().toString());
        assertFalse(confirm.isEnabled());

        // An already registered phone passes the form checks, but the server refuses it with a
        // dialog and no next screen starts.
        String taken = registerNewMember("王小明", "1");
        setText(phoneStep, R.id.et_phone_number, taken);
        forgetStarted(phoneStep);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        click(phoneStep, R.id.bt_confirm);
        assertEquals("此手機號碼已註冊，請直接登入", message(awaitDialog(shown)));
        assertNull(shadowOf(phoneStep).peekNextStartedActivity());

        String phone = newPhone();
        // The profile step is given the phone and password under the `act` and `psd` keys as
        // intent extras.
        Intent toInfo = new Intent(home, RegisterInfoActivity.class)
                .putExtra(home.getString(R.string.act), phone).putExtra(home.getString(R.string.psd), PASSWORD);
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, toInfo).setup().get();
        click(info, R.id.bt_confirm);
        // An empty name is refused with a toast whose text equals the name field's hint, and a
        // missing gender is refused with its own toast.
        assertEquals(((EditText) info.findViewById(R.id.edt_name)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        setText(info, R.id.edt_name, "林小美");
        click(info, R.id.bt_confirm);
        assertEquals(info.getString(R.string.please_select_gender), ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.rb_man).performClick();
        click(info, R.id.bt_confirm);
        awaitStarted(info, RegisterCodeActivity.class);

        shown = ShadowAlertDialog.getLatestAlertDialog();
        RegisterCodeActivity code = next(info, RegisterCodeActivity.class);
        AlertDialog sent = awaitDialog(shown);
        positive(sent);
        String right = ApiServer.lastVerificationCode(phone);
        // A five-character code keeps confirm disabled.
        setText(code, R.id.et_recognize_code, "12345");
        assertFalse(code.findViewById(R.id.bt_confirm).isEnabled());
        // Always types a wrong six-digit code: if the server's code is "000000" it types "111111",
        // otherwise it types "000000". The refusal leaves no account, so the login check fails.
        setText(code, R.id.et_recognize_code, right.equals("000000") ? "111111" : "000000");
        click(code, R.id.bt_confirm);
        assertEquals("驗證碼錯誤，請重新輸入", message(awaitDialog(sent)));
        assertFalse(loginWorks(api, phone, PASSWORD));
    }
}
