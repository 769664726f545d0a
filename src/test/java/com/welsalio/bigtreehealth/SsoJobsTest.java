/*
 * Robolectric tests of the employee (SSO) flows: binding a phone after the partner page's login,
 * registering a new employee, accepting an employee's referral from an app link, the employee's
 * care circle with a linked member's records, and the employee-only entries in the measurement
 * section. Members and data are set up directly through ApiInterface, and session swaps the shared
 * MainApplication.sIns.mAccessToken to act as each member. Behaviour under test is driven through
 * the activities; the partner page is simulated by calling the WebView's WebClose JavaScript
 * interface with the JSON its script would post. setUp resets preferences, the token and the
 * app-wide employee and invitee flags, so every test starts logged out as an ordinary member.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.PASSWORD;
import static com.welsalio.bigtreehealth.JobSteps.awaitLettingTimePass;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.next;
import static com.welsalio.bigtreehealth.JobSteps.tapToOpen;
import static com.welsalio.bigtreehealth.JobSteps.registerNewMember;
import static com.welsalio.bigtreehealth.JobSteps.startHome;
import static com.welsalio.bigtreehealth.JobSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PrefsManager;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.handler.WebJsHandler;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.WebViewActivity;
import com.welsalio.bigtreehealth.ui.home.SubMainActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.AddMeetingMeActivity;
import com.welsalio.bigtreehealth.ui.home.member.ClauseActivity;
import com.welsalio.bigtreehealth.ui.register.RegisterCodeActivity;
import com.welsalio.bigtreehealth.ui.register.RegisterInfoActivity;
import com.welsalio.bigtreehealth.ui.register.RegisterPhoneActivity;
import com.welsalio.bigtreehealth.ui.sso.SsoClauseActivity;
import com.welsalio.bigtreehealth.ui.sso.SsoLoginActivity;
import com.welsalio.bigtreehealth.ui.sso.SsoMeasureRecordActivity;
import com.welsalio.bigtreehealth.ui.sso.SsoMeetingActivity;
import com.welsalio.bigtreehealth.ui.sso.SsoOtherRecordActivity;
import com.welsalio.bigtreehealth.ui.sso.SsoRegisterPhoneActivity;
import com.welsalio.bigtreehealth.ui.sso.SsoSomeonesHealthActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Employee (SSO) jobs B1-B4 (issue 6) from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SsoJobsTest {
    /**
     * Created fresh in setUp, after the backend is up. It shares the app's token, so whichever
     * session was set last is who it acts as.
     */
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        PrefsManager.instance.preferences.edit().clear().commit();
        MainApplication.sIns.mAccessToken = null;
        // These flags live on the application object and outlive a test. If left set, the
        // isFtMember and isInvitee checks could pass on a previous test's state.
        MainApplication.sIns.isFtMember = false;
        MainApplication.sIns.isInvitee = false;
    }

    // ---- members through the API ----

    /** A member bound to an employee account (the SMS check of the SSO phone, then ft_sso/bindMember). */
    private String employee(String name, String account) throws Exception {
        // Verification type 3 is used both to send and to check the code, and bindMember must
        // return 200 for the phone to count as this employee.
        String phone = registerNewMember(name, "1");
        api.getVerification(phone, 3, 0).execute();
        api.checkVerification(phone, ApiServer.lastVerificationCode(phone), 3).execute();
        assertEquals(200, api.bindMember(account, phone).execute().body().getStatusCode());
        return phone;
    }

    /** Sets the API session to this member (for set-up calls). */
    private ModelData.Login session(String phone) throws Exception {
        // Login type 2 here. Storing the token makes every later api call run as this member until
        // session or logIn changes it.
        ModelData.Login login = api.login(phone, PASSWORD, 2).execute().body().getData();
        MainApplication.sIns.mAccessToken = login.getAccessToken();
        return login;
    }

    /** The employee refers the phone and the member with it accepts: returns the referral code. */
    private String referAndAccept(String employeePhone, String inviteePhone) throws Exception {
        // The referral code must be created in the employee's session and accepted in the
        // invitee's. The invitee's token is still set when this returns.
        session(employeePhone);
        String code = api.empAddReferral("add", inviteePhone).execute().body().getData().getReferral_code();
        session(inviteePhone);
        assertEquals(200, api.empReferralAgree("inviteeAgreed", code).execute().body().getStatusCode());
        return code;
    }

    private void addRecord(String phone, int type, String... values) throws Exception {
        session(phone);
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        // Dated one day back in the yyyy/MM/dd HH:mm form that V2Measure takes.
        String date = LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
        list.add(new ModelData.V2Measure(date, type, values, 0, null));
        assertEquals(200, api.addMeasureList(new ModelData.V2AddMeasureReq("手動新增", true, list)).execute().body().getStatusCode());
    }

    /** Logs in through LoginActivity, as a user would. */
    private static void logIn(String phone) throws Exception {
        // Clears the token first so LoginActivity starts from a logged-out app, even after session
        // set one.
        MainApplication.sIns.mAccessToken = null;
        logInThroughLoginActivity(phone);
    }

    // ---- screens ----

    private static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        // Unlike exact matching, this matches substrings and ignores visibility. That is why
        // callers lay the list out first and can look for a name or a suffix such as a pending
        // mark.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    private static void layOut(View v) {
        // A fixed 1080 px width and at most 6000 px height make the RecyclerView lay out and
        // attach its rows; rows it has not laid out do not exist as child views for withText to
        // find.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Waits for a row showing text in the list, then taps it (or its clickable parent with the given id). */
    private static void tap(RecyclerView list, String text, int clickableId) throws InterruptedException {
        // Lays out again on each poll, because rows appear only after the reply arrives and the
        // adapter changes.
        awaitLettingTimePass(() -> {
            layOut(list);
            return !withText(list, text).isEmpty();
        });
        View v = withText(list, text).get(0);
        // An id of 0 means tap the matched text view itself; otherwise climb to the first ancestor
        // with that id.
        while (clickableId != 0 && v.getId() != clickableId) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static AlertDialog dialog() {
        idle();
        // Idles first so a dialog shown by work posted to the main looper is already the latest
        // one.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for a shown dialog whose message contains text. */
    private static AlertDialog awaitDialog(String text) throws InterruptedException {
        awaitLettingTimePass(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // Dialogs with a custom view and no message, like the code input, report a null
            // message, so those are skipped instead of failing.
            return d != null && d.isShowing() && shadowOf(d).getMessage() != null && message(d).contains(text);
        });
        return dialog();
    }

    private static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    private static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle();
    }

    private static HomeActivity homeWithLink(String link) {
        // An ACTION_VIEW intent carrying the link as its data, the way an app link opens
        // HomeActivity.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        idle();
        return home;
    }

    /** The partner page's login, as its script reports it to the app (window.WebClose.postMessage). */
    private static SsoRegisterPhoneActivity ssoPageLogsIn(HomeActivity home, String json) throws Exception {
        SsoLoginActivity sso = next(home, SsoLoginActivity.class);
        WebViewActivity web = tapToOpen(sso, R.id.bt_sso_login, WebViewActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The web view must have loaded the partner member page before its script can report a
        // login.
        assertTrue(page, page.endsWith("/api/ft_sso/member.php"));
        ((WebJsHandler) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("WebClose")).postMessage(json);
        return next(web, SsoRegisterPhoneActivity.class);
    }

    private static void agreeToClauses(Activity clause) {
        ((CheckBox) clause.findViewById(R.id.radioPrivacyInfo)).setChecked(true);
        ((CheckBox) clause.findViewById(R.id.radioSelfInfo)).setChecked(true);
        // Agree proceeds only with both boxes ticked; with one, errorText shows instead, as the
        // new-employee test checks.
        clause.findViewById(R.id.bt_agree).performClick();
        idle();
    }

    // ---- B1 ----

    @Test
    public void b1RegisteredPhoneIsBoundAfterAnSmsCheck() throws Exception {
        String phone = registerNewMember("林志明", "1");
        HomeActivity home = homeWithLink("https://bigtree.page.link/kfxD");
        SsoRegisterPhoneActivity phoneScreen = ssoPageLogsIn(home,
                "{\"StatusCode\":200,\"Data\":{\"account\":\"E10023\",\"name\":\"林志明\"},\"Message\":\"\",\"Title\":\"\"}");
        assertEquals("林志明 您好，歡迎使用", ((TextView) phoneScreen.findViewById(R.id.toolbar_title)).getText().toString());

        // the phone has an account already: bind it after an SMS check
        ((EditText) phoneScreen.findViewById(R.id.et_phone_number)).setText(phone);
        assertTrue(phoneScreen.findViewById(R.id.bt_confirm).isEnabled());
        phoneScreen.findViewById(R.id.bt_confirm).performClick();
        // A phone that already has an account gets the cannot-register dialog, and its positive
        // button leads to the clause screen in checkPhone mode.
        press(awaitDialog(phoneScreen.getString(R.string.sso_check_phone_cant_register)), AlertDialog.BUTTON_POSITIVE);

        Intent toClause = started(phoneScreen, SsoClauseActivity.class);
        assertEquals("checkPhone", toClause.getStringExtra("type"));
        SsoClauseActivity clause = Robolectric.buildActivity(SsoClauseActivity.class, toClause).setup().get();
        agreeToClauses(clause);
        RegisterCodeActivity code = next(clause, RegisterCodeActivity.class);
        // The code screen sends the SMS on its own, so the code can be read from ApiServer right
        // after this dialog.
        press(awaitDialog("驗證碼已發送"), AlertDialog.BUTTON_POSITIVE);

        ((EditText) code.findViewById(R.id.et_recognize_code)).setText(ApiServer.lastVerificationCode(phone));
        code.findViewById(R.id.bt_confirm).performClick();
        press(awaitDialog(code.getString(R.string.sso_bind_success)), AlertDialog.BUTTON_POSITIVE); // 回首頁
        assertTrue(code.isFinishing());

        // the next login knows the member as this employee
        logIn(phone);
        assertTrue(MainApplication.sIns.isFtMember);
        assertEquals("E10023", MainApplication.sIns.ftData.getAccount());
    }

    @Test
    public void b1NewEmployeeRegistersFromThePartnerPageAndIsBound() throws Exception {
        HomeActivity home = homeWithLink("https://bigtree.page.link/kfxD");
        SsoRegisterPhoneActivity phoneScreen = ssoPageLogsIn(home,
                "{\"StatusCode\":200,\"Data\":{\"account\":\"E20077\",\"name\":\"張雅婷\"},\"Message\":\"\",\"Title\":\"\"}");
        // 09 plus eight random digits makes a 10-digit phone; for example nextInt giving 1234
        // yields 0900001234.
        String phone = String.format("09%08d", new Random().nextInt(100_000_000));
        ((EditText) phoneScreen.findViewById(R.id.et_phone_number)).setText(phone);
        phoneScreen.findViewById(R.id.bt_confirm).performClick();
        press(awaitDialog(phoneScreen.getString(R.string.sso_check_phone_can_register)), AlertDialog.BUTTON_POSITIVE);

        Intent toClause = started(phoneScreen, SsoClauseActivity.class);
        assertEquals("register", toClause.getStringExtra("type"));
        SsoClauseActivity clause = Robolectric.buildActivity(SsoClauseActivity.class, toClause).setup().get();
        // both boxes are needed
        ((CheckBox) clause.findViewById(R.id.radioPrivacyInfo)).setChecked(true);
        // With only the privacy box ticked, agree shows errorText and does not move on.
        clause.findViewById(R.id.bt_agree).performClick();
        assertEquals(View.VISIBLE, clause.findViewById(R.id.errorText).getVisibility());
        agreeToClauses(clause);

        // the app's registration, carrying the employee id, the phone and the name the page gave
        ClauseActivity terms = next(clause, ClauseActivity.class);
        RegisterPhoneActivity phoneStep = tapToOpen(terms, R.id.bt_confirm, RegisterPhoneActivity.class);
        // The phone typed on the SSO screen is carried into the registration phone step.
        assertEquals(phone, ((EditText) phoneStep.findViewById(R.id.et_phone_number)).getText().toString());
        ((EditText) phoneStep.findViewById(R.id.et_password)).setText(PASSWORD);
        ((EditText) phoneStep.findViewById(R.id.et_password_again)).setText(PASSWORD);
        RegisterInfoActivity info = tapToOpen(phoneStep, R.id.bt_confirm, RegisterInfoActivity.class);
        assertEquals("E20077", ((TextView) info.findViewById(R.id.txtEmpId)).getText().toString());
        assertEquals("張雅婷", ((EditText) info.findViewById(R.id.edt_name)).getText().toString());
        info.findViewById(R.id.rb_woman).performClick();
        RegisterCodeActivity code = tapToOpen(info, R.id.bt_confirm, RegisterCodeActivity.class);
        press(awaitDialog("驗證碼已發送"), AlertDialog.BUTTON_POSITIVE);
        ((EditText) code.findViewById(R.id.et_recognize_code)).setText(ApiServer.lastVerificationCode(phone));
        code.findViewById(R.id.bt_confirm).performClick();

        // bind now, then go home: the new member is logged in as this employee
        press(awaitDialog(code.getString(R.string.sso_register_finished)), AlertDialog.BUTTON_POSITIVE);
        press(awaitDialog(code.getString(R.string.sso_bind_success)), AlertDialog.BUTTON_POSITIVE);
        // The bind-success dialog's button logs the new member in and closes the code screen, and
        // both must have happened before the flags are read.
        awaitLettingTimePass(() -> MainApplication.sIns.mAccessToken != null && code.isFinishing());
        assertTrue(MainApplication.sIns.isFtMember);
        assertEquals("E20077", MainApplication.sIns.ftData.getAccount());
        assertEquals("張雅婷", MainApplication.sIns.ftData.getName());
    }

    @Test
    public void b1PageLoginWithoutAnEmployeeGoesBackToSsoLogin() throws Exception {
        HomeActivity home = homeWithLink("https://bigtree.page.link/kfxD");
        SsoLoginActivity sso = next(home, SsoLoginActivity.class);
        WebViewActivity web = tapToOpen(sso, R.id.bt_sso_login, WebViewActivity.class);
        // the page's script reaches the app on the WebView's bridge thread, not the main one
        WebJsHandler bridge = (WebJsHandler) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("WebClose");
        // join makes sure postMessage has returned before the wait; the dialog it causes is then
        // awaited on the main looper.
        Thread page = new Thread(() -> bridge.postMessage("{\"StatusCode\":401,\"Message\":\"登入失敗\",\"Title\":\"錯誤\"}"));
        page.start();
        page.join();
        press(awaitDialog(web.getString(R.string.sso_login_failed)), AlertDialog.BUTTON_POSITIVE);
        started(web, SsoLoginActivity.class);
        assertTrue(web.isFinishing());

        // an empty employee id from the page: the phone screen sends the user back too
        Intent noId = new Intent(web, SsoRegisterPhoneActivity.class).putExtra(web.getString(R.string.sso_employeeId), "");
        SsoRegisterPhoneActivity phoneScreen = Robolectric.buildActivity(SsoRegisterPhoneActivity.class, noId).setup().get();
        press(awaitDialog(phoneScreen.getString(R.string.sso_cant_find_data)), AlertDialog.BUTTON_POSITIVE);
        assertTrue(phoneScreen.isFinishing());
    }

    // ---- B2 ----

    @Test
    public void b2MemberAcceptsAnEmployeeReferralFromALink() throws Exception {
        String employee = employee("陳建宏", "E30001");
        String invitee = registerNewMember("王美玲", "1");
        session(employee);
        // The referral code is made in the employee's session; logIn then switches the app to the
        // invitee before the link opens.
        String code = api.empAddReferral("add", invitee).execute().body().getData().getReferral_code();
        logIn(invitee);

        HomeActivity home = homeWithLink("https://bigtree.page.link/employeeReferral?code=" + code);
        ShadowActivity.IntentForResult toClause = null;
        // Scans every intent the home screen started for a result until the one for
        // SsoClauseActivity, since others may come first.
        for (ShadowActivity.IntentForResult i = shadowOf(home).getNextStartedActivityForResult(); i != null && toClause == null;
                i = shadowOf(home).getNextStartedActivityForResult()) {
            if (i.intent.getComponent().getClassName().equals(SsoClauseActivity.class.getName())) toClause = i;
        }
        assertNotNull(toClause);
        // The clause screen must be started with request code 209, the code under which the result
        // is handed back to home below.
        assertEquals(209, toClause.requestCode);
        SsoClauseActivity clause = Robolectric.buildActivity(SsoClauseActivity.class, toClause.intent).setup().get();
        assertEquals("員工活動參加", ((TextView) clause.findViewById(R.id.toolbar_title)).getText().toString());
        agreeToClauses(clause);

        // a wrong code is refused and the screen stays
        AlertDialog input = dialog();
        ((EditText) input.findViewById(R.id.ed_description)).setText("WRONG123");
        // The code button drops taps that come too quickly one after another, so 3 s of looper
        // time pass before each press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the code button ignores taps in quick succession
        press(input, AlertDialog.BUTTON_POSITIVE);
        press(awaitDialog("查無此邀請碼或已使用"), AlertDialog.BUTTON_POSITIVE);
        // A wrong code shows the not-found dialog and leaves the clause screen open for another
        // try.
        assertFalse(clause.isFinishing());

        clause.findViewById(R.id.bt_agree).performClick();
        AlertDialog input2 = dialog();
        ((EditText) input2.findViewById(R.id.ed_description)).setText(code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        press(input2, AlertDialog.BUTTON_POSITIVE);
        awaitLettingTimePass(clause::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(clause).getResultCode());

        // Passing RESULT_OK back to home makes it open the invitee's circle with isInvitee set.
        shadowOf(home).receiveResult(toClause.intent, Activity.RESULT_OK, null);
        Intent toMeeting = started(home, SsoMeetingActivity.class);
        assertTrue(toMeeting.getBooleanExtra("isInvitee", false));
        SsoMeetingActivity meeting = Robolectric.buildActivity(SsoMeetingActivity.class, toMeeting).setup().get();
        RecyclerView rows = meeting.findViewById(R.id.rv_my_meeting);
        awaitLettingTimePass(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        assertFalse(withText(rows, "陳建宏").isEmpty());
        // An invitee's circle lists the referring employee but has no button to add members.
        assertEquals(View.GONE, meeting.findViewById(R.id.bt_add_meeting_me).getVisibility());
    }

    @Test
    public void b2ReferralLinkAsksGuestsToLogInAndOpensAnEmployeesOwnCircle() throws Exception {
        HomeActivity guest = homeWithLink("https://bigtree.page.link/employeeReferral?code=ABCD2345");
        // A guest opening the referral link is asked to log in, and the dialog's positive button
        // starts LoginActivity.
        press(awaitDialog(guest.getString(R.string.no_login_message)), AlertDialog.BUTTON_POSITIVE);
        started(guest, LoginActivity.class);

        logIn(employee("陳建宏", "E30005"));
        HomeActivity home = homeWithLink("https://bigtree.page.link/employeeReferral?code=ABCD2345");
        Intent circle = started(home, SsoMeetingActivity.class);
        // For an employee the same link opens their own circle, with no isInvitee extra at all.
        assertFalse(circle.hasExtra("isInvitee"));
    }

    // ---- B3 ----

    @Test
    public void b3EmployeeInvitesAndSeesALinkedMembersMeasurementsAndChecks() throws Exception {
        String employee = employee("陳建宏", "E30002");
        String linked = registerNewMember("王美玲", "1");
        referAndAccept(employee, linked);
        addRecord(linked, 5, "135", "85", "72");
        addRecord(linked, 1, "1", "98");
        // A random phone with no account, used to check that inviting an unregistered number still
        // gets a referral code.
        String other = String.format("09%08d", new Random().nextInt(100_000_000));
        logIn(employee);
        assertTrue(MainApplication.sIns.isFtMember);

        // SubMainActivity's 員工 row opens the circle (isInvitee false for an employee)
        Intent open = new Intent(MainApplication.sIns, SsoMeetingActivity.class).putExtra("isInvitee", false);
        ActivityController<SsoMeetingActivity> screen = Robolectric.buildActivity(SsoMeetingActivity.class, open).setup();
        SsoMeetingActivity meeting = screen.get();
        RecyclerView rows = meeting.findViewById(R.id.rv_my_meeting);
        awaitLettingTimePass(() -> rows.getAdapter().getItemCount() == 1);

        // invite: a phone already in the circle is refused, a new one gets a referral code
        meeting.findViewById(R.id.bt_add_meeting_me).performClick();
        Intent toAdd = started(meeting, AddMeetingMeActivity.class);
        // The phone already in the circle is passed to the add screen as phoneOne, which is what
        // makes a repeat invite refused.
        assertEquals(linked, toAdd.getStringExtra("phoneOne"));
        AddMeetingMeActivity add = Robolectric.buildActivity(AddMeetingMeActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.et_phone)).setText(linked);
        add.findViewById(R.id.bt_confirm).performClick();
        assertEquals("此手機號碼已在關懷名單中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText(other);
        add.findViewById(R.id.bt_confirm).performClick();
        // A new phone gets a dialog showing its referral code, and the add screen then closes.
        press(awaitDialog("邀請碼："), AlertDialog.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());
        // The circle reloads on resume, listing the invited phone with a pending mark next to the
        // accepted member.
        screen.pause().resume();
        awaitLettingTimePass(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        assertFalse(withText(rows, other + "（確認中）").isEmpty());

        // the accepted member's records
        tap(rows, "王美玲", 0);
        SsoSomeonesHealthActivity health = next(meeting, SsoSomeonesHealthActivity.class);
        tap(health.findViewById(R.id.rv_func), health.getString(R.string.measure_pressure), R.id.ll_sub_main);
        Intent toRecords = started(health, SsoMeasureRecordActivity.class);
        // The blood-pressure entry opens the record screen titled by type_title, and it must list
        // the one record added for the member.
        assertEquals(health.getString(R.string.pressure_record), toRecords.getStringExtra("type_title"));
        SsoMeasureRecordActivity records = Robolectric.buildActivity(SsoMeasureRecordActivity.class, toRecords).setup().get();
        awaitLettingTimePass(() -> {
            layOut(records.getWindow().getDecorView());
            RecyclerView list = records.findViewById(R.id.rv_sugar);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });

        // and the health-check items
        tap(health.findViewById(R.id.rv_func), "檢查記錄區", R.id.ll_sub_main);
        SsoOtherRecordActivity checks = next(health, SsoOtherRecordActivity.class);
        RecyclerView checkRows = checks.findViewById(R.id.rv_other);
        awaitLettingTimePass(() -> {
            layOut(checks.getWindow().getDecorView());
            // The check screen first shows its default category, with the one record added for the
            // member.
            return checkRows.getAdapter().getItemCount() == 1; // 血糖, the first item
        });
        // a category with no records (白血球) must not keep showing the previous category's rows
        ((Spinner) checks.findViewById(R.id.sp_category)).setSelection(6);
        awaitLettingTimePass(() -> {
            layOut(checks.getWindow().getDecorView());
            return checkRows.getAdapter().getItemCount() == 0;
        });
    }

    // ---- B4 ----

    @Test
    public void b4EmployeeSeesHealthCheckReportAndCareEntries() throws Exception {
        String employee = employee("陳建宏", "E30003");
        addRecord(employee, 5, "128", "82", "70");
        addRecord(employee, 8, "170", "65");
        HomeActivity home = startHome();
        logIn(employee);
        SubMainActivity section = tapToOpen(home, R.id.imgMeasure, SubMainActivity.class);
        tap(section.findViewById(R.id.rv_sub_main), "健康量測", R.id.ll_sub_main);
        SubMainActivity measure = next(section, SubMainActivity.class);

        tap(measure.findViewById(R.id.rv_sub_main), "員工健檢報告", R.id.ll_sub_main);
        Intent report = started(measure, WebViewActivity.class);
        String url = report.getStringExtra(measure.getString(R.string.sso_employee_health));
        // The report URL carries the current access token, so it belongs to the logged-in
        // employee.
        assertTrue(url, url.endsWith("api/html/emp_health_check/?token=" + MainApplication.sIns.mAccessToken));
        // the page the web view shows: the member's latest readings
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            String html = new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("陳建宏") && html.contains("128/82 mmHg") && html.contains("170/65 cm/kg"));
        }

        tap(measure.findViewById(R.id.rv_sub_main), "親友關懷設定", R.id.ll_sub_main);
        Intent circle = started(measure, SsoMeetingActivity.class);
        // From an employee's own measurement section the circle opens with isInvitee false.
        assertFalse(circle.getBooleanExtra("isInvitee", true));
    }

    @Test
    public void b4InviteesGetTheEntriesThroughTheAgreedListOthersDoNot() throws Exception {
        String employee = employee("陳建宏", "E30004");
        String invitee = registerNewMember("王美玲", "1");
        referAndAccept(employee, invitee);
        HomeActivity home = startHome();
        logIn(invitee);
        SubMainActivity section = tapToOpen(home, R.id.imgMeasure, SubMainActivity.class);
        // The invitee flag is set only after the section's request returns, and the measurement
        // list depends on it, so the wait comes before the tap.
        awaitLettingTimePass(() -> MainApplication.sIns.isInvitee);
        tap(section.findViewById(R.id.rv_sub_main), "健康量測", R.id.ll_sub_main);
        SubMainActivity measure = next(section, SubMainActivity.class);
        tap(measure.findViewById(R.id.rv_sub_main), "親友關懷設定", R.id.ll_sub_main);
        assertTrue(started(measure, SsoMeetingActivity.class).getBooleanExtra("isInvitee", false));

        // a member with no accepted referral gets the plain list
        logIn(registerNewMember("李小華", "1"));
        SubMainActivity plain = tapToOpen(home, R.id.imgMeasure, SubMainActivity.class);
        // Waits until the flag from the previous member is cleared, so the list is built for the
        // plain member.
        awaitLettingTimePass(() -> !MainApplication.sIns.isInvitee);
        tap(plain.findViewById(R.id.rv_sub_main), "健康量測", R.id.ll_sub_main);
        SubMainActivity list = next(plain, SubMainActivity.class);
        layOut(list.findViewById(R.id.rv_sub_main));
        // Without an employee account or an accepted referral, the employee report entry is not
        // listed.
        assertTrue(withText(list.findViewById(R.id.rv_sub_main), "員工健檢報告").isEmpty());
    }
}
