/*
 * Drives the measurement jobs through real screens under Robolectric. Each job registers a fresh
 * member through the API, builds HomeActivity while logged out, logs in through LoginActivity,
 * then taps tabs, sub-main rows and forms. Intents the screens start are built into activities,
 * and form results are played back with receiveResult. The fields api, phone and home are shared
 * state: logInAsNewMember must run before measureSection, shownMeasureFragment or a tap on home.
 * List data is seeded through api under the current session token, and actAs switches that token
 * to another member for the care-link job.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.next;
import static com.welsalio.bigtreehealth.JobSteps.tapToOpen;
import static com.welsalio.bigtreehealth.JobSteps.registerNewMember;
import static com.welsalio.bigtreehealth.JobSteps.started;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static com.welsalio.bigtreehealth.JobSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.SubMainActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluSettingActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.AddMeetingMeActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.AddOtherRecordActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.AddPressureRecordActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.AddUricAcidRecordActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.HealthActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.HealthReportActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordFragment;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeetingActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.OtherRecordActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.SomeonesHealthActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.AddNoteActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.NoteDetailActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.NoteMainActivity;
import com.welsalio.bigtreehealth.ui.measure.MeasureFragment;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Measurements (issue 11): jobs G1-G8 from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeasureJobsTest {
    /**
     * Built once per test from the app's own Retrofit instance. The jobs count on its calls
     * sending whatever MainApplication.sIns.mAccessToken holds when they execute; that is how
     * actAs and restoring a saved token change who a call is made as.
     */
    private ApiInterface api;
    /**
     * Set by logInAsNewMember to the logged-in member's phone; g5 passes it to addCare as the
     * member the others link to.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        // Runs before any API call or login in the job, so the API client and LoginActivity both
        // have a server to reach.
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        // A spinner reports a choice as on a device: once, after its layout pass. Without this, Robolectric's
        // ShadowAbsSpinner.setSelection also calls the listener at once (a second report, with a null view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the spinner switch is cleared here and does not carry
        // into other test classes run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Built in logInAsNewMember and null until then; every helper that reads it expects a login to
     * have happened first.
     */
    private HomeActivity home;

    /**
     * A new member registered through the API opens the app, logs in through LoginActivity (which the home
     * screen opens for a measure tab while logged out) and taps a bottom-nav measure tab. Returns the
     * MeasureFragment shown.
     */
    private MeasureFragment openTabAsNewMember(int navId) throws Exception {
        // The login happens before the tab tap, so the measure tab opens for a member who is
        // already logged in.
        logInAsNewMember();
        home.findViewById(navId).performClick();
        // Lets the navigation the tap posted run, so the nav host's primary fragment has changed
        // before it is read.
        idle();
        return shownMeasureFragment();
    }

    /** A new member opens the app and logs in through LoginActivity. */
    private void logInAsNewMember() throws Exception {
        // registerNewMember also verifies the phone with the SMS code, so the member can log in
        // straight away.
        phone = registerNewMember("王小明", "1");
        // Home is built before the login, so it starts logged out, as on a first launch.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what the home screen posted while starting, before a separate LoginActivity is
        // built and driven.
        idle();
        logInThroughLoginActivity(phone);
    }

    /** The home screen's measure tile: the "血壓.血糖量測" section (SubMainActivity). */
    private SubMainActivity measureSection() throws Exception {
        // Same wait as JobSteps.startHome, but without moving the looper clock: the tile is tapped
        // only after the home view model's function list has a value.
        await(() -> SysApplication.Companion.getInstance().getHomeVm().getFunctionList().getValue() != null);
        // tapToOpen takes the next started intent for SubMainActivity and passes over any other
        // screens started on the way.
        return tapToOpen(home, R.id.imgMeasure, SubMainActivity.class);
    }

    /**
     * Gives the view a 1080 px exact width and lets it grow to at most 4000 px; for a RecyclerView
     * this binds as many rows as fit, so getChildAt can reach them without scrolling.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Lays out at the measured height, so the view is exactly as tall as its content, up to
        // the 4000 px cap.
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Taps the sub-main row (item_sub_main) named name in the list listId. */
    private static void tapRow(Activity a, int listId, String name) throws InterruptedException {
        // Unlike JobSteps.tapRow, this never scrolls: it relies on the named row falling within
        // the 4000 px layOut gives.
        RecyclerView list = a.findViewById(listId);
        // Layout is repeated on every round, because rows appear only once the adapter's data
        // arrives and the list is laid out again.
        await(() -> {
            layOut(list);
            return !withText(list, name).isEmpty();
        });
        View row = withText(list, name).get(0);
        // Climbs from the matching TextView to its enclosing ll_sub_main row, which holds the
        // click listener; the text has to sit inside such a row.
        while (row.getId() != R.id.ll_sub_main) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Runs what the click posted, such as the start of the next screen.
        idle();
    }

    /** Logs in through the API as another member (the other side of a care link). */
    private void actAs(String cell) throws Exception {
        // Logs in through the API with the password every member is registered with and puts the
        // new token in the app's session; the caller has to save and restore its own token.
        MainApplication.sIns.mAccessToken = api.login(cell, "abc12345", 2).execute().body().getData().getAccessToken();
    }

    private MeasureFragment shownMeasureFragment() {
        // The measure tabs live inside the nav host fragment, so the shown tab is that host's
        // primary navigation fragment, not a fragment of the activity itself.
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The message shows what was found instead, in case another tab is shown.
        assertTrue(String.valueOf(shown), shown instanceof MeasureFragment);
        return (MeasureFragment) shown;
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        // String.valueOf turns a tab without text into "null" instead of throwing, so the list
        // comparison fails with a readable message.
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    private static RecyclerView rows(MeasureRecordFragment page) {
        // The record page uses rv_sugar as its list id, and the pressure jobs read their rows from
        // it as well.
        return page.getMView().findViewById(R.id.rv_sugar);
    }

    private static String rowValue(RecyclerView rv, int i) {
        // Lays out at a fixed 4000 px before reading, so child i is bound; child i is the row at
        // adapter position i only while the list is not scrolled.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void g1PressureAndSugarTabsShowTheirMeasureTypes() throws Exception {
        // The pressure tab is opened first; its TabLayout lists one tab per measure type, in
        // order.
        openTabAsNewMember(R.id.nav_pressure);
        TabLayout tl = home.findViewById(R.id.tab_measure_record);
        assertEquals(List.of("血壓", "總膽固醇"), tabs(tl));
        home.findViewById(R.id.nav_sugar).performClick();
        idle();
        // Looked up again after the switch, so the assertion reads the tab labels the sugar tab
        // now shows.
        tl = home.findViewById(R.id.tab_measure_record);
        assertEquals(List.of("血糖", "血酮", "尿酸", "血容積", "血紅素"), tabs(tl));
    }

    @Test
    public void g3AddAndEditAPressureRecordByHand() throws Exception {
        MeasureFragment tab = openTabAsNewMember(R.id.nav_pressure);
        // Index 0 is the first tab's page; the job works on that page's record list.
        MeasureRecordFragment page = (MeasureRecordFragment) tab.getMFragmentList().get(0).getFragment();
        // For a new member the empty hint shows once the first load has come back, so the add
        // below starts from an empty list.
        await(() -> page.getMView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        page.getMView().findViewById(R.id.bt_add).performClick();
        // The page starts the form for a result through its host activity, so the intent is taken
        // from home's shadow rather than the fragment's.
        Intent add = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddPressureRecordActivity.class.getName(), add.getComponent().getClassName());
        AddPressureRecordActivity form = Robolectric.buildActivity(AddPressureRecordActivity.class, add).setup().get();
        View save = form.findViewById(R.id.bt_save);
        ((EditText) form.findViewById(R.id.et_systolic)).setText("135");
        ((EditText) form.findViewById(R.id.et_diastolic)).setText("85");
        // With only two of the three values filled in, Save stays off; the third value turns it
        // on.
        assertFalse(save.isEnabled());
        ((EditText) form.findViewById(R.id.et_pulse)).setText("72");
        assertTrue(save.isEnabled());
        save.performClick();
        await(form::isFinishing);
        // Plays back the form's RESULT_OK to home, which passes it on to the page; the page then
        // reloads and shows the new row.
        shadowOf(home).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> rows(page).getAdapter().getItemCount() == 1);
        // The message shows the row's actual text if it does not start with the values typed.
        assertTrue(rowValue(rows(page), 0), rowValue(rows(page), 0).startsWith("135/85"));
        // the short list keeps its container wrapped to the rows through repeated layouts, instead of jumping to full height and back
        View scroll = page.getMView().findViewById(R.id.scrollView);
        View container = page.getMView().findViewById(R.id.fl_container);
        // Twelve measure passes of the scroll view at a fixed 1080 by 1800: the first six let the
        // layout settle, and the last six check that the container's height stays WRAP_CONTENT on
        // every pass.
        for (int pass = 0; pass < 12; pass++) {
            scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
            if (pass >= 6) assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, container.getLayoutParams().height);
        }

        // edit: long-press the row, choose edit, the form comes filled in
        menuOnRow(rows(page), 0, R.id.item_edit);
        // The edit form is also started for a result through home, like the add form.
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        AddPressureRecordActivity editForm = Robolectric.buildActivity(AddPressureRecordActivity.class, edit).setup().get();
        EditText systolic = editForm.findViewById(R.id.et_systolic);
        // The form is filled in from the row being edited.
        assertEquals("135", systolic.getText().toString());
        systolic.setText("128");
        editForm.findViewById(R.id.bt_save).performClick();
        await(editForm::isFinishing);
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
        // Waits for the reload after the result; the row keeps its diastolic value and shows the
        // new systolic.
        await(() -> rowValue(rows(page), 0).startsWith("128/85"));
        // Still one row: the edit replaced the record instead of adding a second one.
        assertEquals(1, rows(page).getAdapter().getItemCount());
    }

    private static void menuOnRow(RecyclerView rv, int i, int itemId) {
        // Called only for its layout pass, so that row i exists as a child before it is
        // long-pressed.
        rowValue(rv, i);
        // A long press on the record card opens the row's PopupMenu.
        rv.getChildAt(i).findViewById(R.id.cv_measure_record).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the menu's click listener with the chosen item, as tapping that entry would,
        // without drawing the popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    private static String daysAgo(int days) {
        // Formats local time now minus the given number of days as "yyyy/MM/dd HH:mm";
        // daysAgo(30).substring(0, 10) keeps just the date, in the same form the report's date
        // fields take.
        return java.time.LocalDateTime.now().minusDays(days).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void g2RecordsListByRangeWithChartAndDelete() throws Exception {
        // With graphics mode NATIVE, drawing the status card into a bitmap gives real pixels for
        // the colour check further down.
        MeasureFragment tab = openTabAsNewMember(R.id.nav_pressure);
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        // Two readings are seeded: one a day old and one twenty days old, so a 7-day range keeps
        // one of them and a 30-day range keeps both.
        list.add(new ModelData.V2Measure(daysAgo(1), 5, new String[] {"118", "76", "70"}, 0, null));
        list.add(new ModelData.V2Measure(daysAgo(20), 5, new String[] {"142", "92", "80"}, 0, null));
        assertEquals(200, api.addMeasureList(new ModelData.V2AddMeasureReq("手動新增", true, list)).execute().body().getStatusCode());

        // the range control: 7 days shows the recent reading only, 30 days both, newest first
        home.findViewById(R.id.select_day_range).performClick();
        // Item 0 of the range dialog; the label check below shows it is the 7-day range.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Taken after the dialog choice; the page is the first tab's page, as in g3.
        MeasureRecordFragment page = (MeasureRecordFragment) tab.getMFragmentList().get(0).getFragment();
        await(() -> rows(page).getAdapter().getItemCount() == 1);
        assertEquals("7天", ((TextView) home.findViewById(R.id.select_day)).getText().toString());
        assertTrue(rowValue(rows(page), 0).startsWith("118/76"));

        home.findViewById(R.id.select_day_range).performClick();
        // Item 2 of the same dialog, the 30-day range, which also brings in the older reading;
        // newest first puts the old one at row 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> rows(page).getAdapter().getItemCount() == 2);
        assertTrue(rowValue(rows(page), 1).startsWith("142/92"));
        // the high one shows 異常 in the status card's colour
        View status = rows(page).getChildAt(1).findViewById(R.id.cv_status);
        assertEquals("異常", ((TextView) status.findViewById(R.id.tv_status)).getText().toString());
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(status.getWidth(), status.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        status.draw(new android.graphics.Canvas(shown));
        // Samples one pixel, halfway across and 2 px down from the card's top edge, and compares
        // it with the coral colour resource.
        assertEquals(home.getColor(R.color.coral), shown.getPixel(status.getWidth() / 2, 2));
        com.github.mikephil.charting.charts.LineChart chart = page.getMView().findViewById(R.id.line_chart);
        // The chart holds 3 data sets; the first has one entry for each of the two readings shown.
        assertEquals(3, chart.getLineData().getDataSetCount());
        assertEquals(2, chart.getLineData().getDataSetByIndex(0).getEntryCount());

        // delete both, confirming each time; the empty hint replaces the rows
        for (int left = 2; left > 0; left--) {
            menuOnRow(rows(page), 0, R.id.item_delete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Copied into a local variable because the lambda below can only capture an
            // effectively final value, which left is not.
            int expected = left - 1;
            await(() -> rows(page).getAdapter().getItemCount() == expected);
        }
        // Once the last row is gone, the page shows its empty hint again.
        await(() -> page.getMView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    /** The pressure form's range checks (DecimalInputWatcher): 3 integer digits, 2 decimals, 40-520. */
    @Test
    public void pressureFormKeepsSaveOffUntilAllThreeValuesAreInRange() {
        // Built with no intent and no login: the range checks work without any server call.
        AddPressureRecordActivity form = Robolectric.buildActivity(AddPressureRecordActivity.class).setup().get();
        EditText systolic = form.findViewById(R.id.et_systolic);
        View save = form.findViewById(R.id.bt_save);
        // A fourth integer digit is cut off, so "1234" is left as "123".
        systolic.setText("1234");
        assertEquals("123", systolic.getText().toString());
        systolic.setText("120."); // typed: the point widens the length limit to 3 + 1 + 2
        // After the point, only two decimals are kept: "120.567" becomes "120.56".
        systolic.setText("120.567");
        assertEquals("120.56", systolic.getText().toString());
        ((EditText) form.findViewById(R.id.et_diastolic)).setText("80");
        ((EditText) form.findViewById(R.id.et_pulse)).setText("70");
        // All three values are in range, so Save comes on.
        assertTrue(save.isEnabled());
        // 39 is just below the lower bound of 40: the field's error line shows and Save goes off.
        systolic.setText("39");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_error_systolic).getVisibility());
        assertFalse(save.isEnabled());
        // An empty field also keeps Save off, even though it shows no value out of range.
        systolic.setText("");
        assertFalse(save.isEnabled());
        // 40 itself is in range, so the bound is inclusive: the error line hides and Save comes
        // back on.
        systolic.setText("40");
        assertEquals(View.GONE, form.findViewById(R.id.tv_error_systolic).getVisibility());
        assertTrue(save.isEnabled());
    }

    /** Typing "05" in the uric-acid form shows "0", yet Save came on as if the in-range 5 had been typed. */
    @Test
    public void uricAcidFormChecksTheCollapsedZeroItShows() {
        // Built with no intent, like the pressure form.
        AddUricAcidRecordActivity form = Robolectric.buildActivity(AddUricAcidRecordActivity.class).setup().get();
        EditText uricAcid = form.findViewById(R.id.et_uric_acid);
        // The field collapses the leading zero, so what is left and shown is "0".
        uricAcid.setText("05");
        assertEquals("0", uricAcid.getText().toString());
        // The check applies to the value shown: 0 is out of range, so Save stays off and the error
        // message shows.
        assertFalse("Save is on for the 0 shown", form.findViewById(R.id.bt_save).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_error_msg).getVisibility());
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        // Lays out first, so child i is bound before its field is read.
        layOut(rv);
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }

    /** Lets the window draw its next frames, as on a device (spinners report their selection when laid out). */
    private static boolean frames() {
        // Moves the main looper's clock on by 50 ms, so due frames and delayed posts run; it
        // returns true so it can lead an && chain inside an await condition.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return true;
    }

    /** Lets frames run; true once the window has laid out all that changed (and what that layout posted has run). */
    private static boolean drawn(Activity a) {
        // Runs frames first, then checks that the decor view has no layout request left; await
        // keeps calling it until one round finds none.
        return frames() && !a.getWindow().getDecorView().isLayoutRequested();
    }

    private static void menuOnOtherRow(RecyclerView rv, int i, int itemId) {
        layOut(rv);
        // Other-record rows are long-pressed on ll_content, where measure rows use
        // cv_measure_record.
        rv.getChildAt(i).findViewById(R.id.ll_content).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    @Test
    public void g4CheckUpRecordsListEditDeleteAndKeepTheirRange() throws Exception {
        // Reaches the records screen through the section: the first sub-main list opens a second
        // SubMainActivity, and the row chosen there opens OtherRecordActivity.
        logInAsNewMember();
        SubMainActivity section = measureSection();
        tapRow(section, R.id.rv_sub_main, "健康量測");
        SubMainActivity health = next(section, SubMainActivity.class);
        tapRow(health, R.id.rv_sub_main, "醫院");
        // The intent is kept: it is reused at the end to open the same screen again.
        Intent open = started(health, OtherRecordActivity.class);
        OtherRecordActivity records = Robolectric.buildActivity(OtherRecordActivity.class, open).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv_other);
        // The empty hint shows once a new member's first load is back.
        await(() -> records.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        records.findViewById(R.id.selectDayRange).performClick();
        // Picks the first range, "7天"; the revisit below checks that this choice is kept.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // add: category, then an item of that category, each chosen as the drop-down does (Spinner.setSelection) once
        // the form is drawn, as a user sees it (a spinner reports its choice after its layout pass)
        records.findViewById(R.id.bt_add).performClick();
        // Started for a result from the records screen itself, so the intent comes from its
        // shadow.
        Intent add = shadowOf(records).getNextStartedActivityForResult().intent;
        AddOtherRecordActivity form = Robolectric.buildActivity(AddOtherRecordActivity.class, add).setup().get();
        Spinner category = form.findViewById(R.id.sp_category);
        Spinner item = form.findViewById(R.id.sp_item);
        View save = form.findViewById(R.id.bt_save);
        // Waits until the form is drawn and both spinners have adapters; with real spinner
        // selection, a choice is reported only after layout.
        await(() -> drawn(form) && category.getAdapter() != null && item.getAdapter() != null);
        // Choosing a category fills the item spinner with that category's items.
        category.setSelection(2);
        // Waits for the item list of the chosen category, with "GOT" at position 1, before
        // selecting that item.
        await(() -> drawn(form) && "GOT".equals(item.getAdapter().getItem(1)));
        item.setSelection(1);
        // The unit label follows the chosen item once the selection has been reported.
        await(() -> frames() && "U/L".equals(text(form, R.id.tv_unit)));
        // A category and an item alone are not enough: Save stays off until a value is typed.
        assertFalse(save.isEnabled());
        ((EditText) form.findViewById(R.id.et_value)).setText("55");
        assertTrue(save.isEnabled());
        save.performClick();
        await(form::isFinishing);
        shadowOf(records).receiveResult(add, Activity.RESULT_OK, null);
        // The result played back makes the screen reload; the new record is its only row.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("GOT", rowText(rv, 0, R.id.tv_title));
        // The row shows the value and the item's unit together.
        assertEquals("55 U/L", rowText(rv, 0, R.id.tv_content));

        // edit: the form comes filled in, item locked
        menuOnOtherRow(rv, 0, R.id.item_edit);
        Intent edit = shadowOf(records).getNextStartedActivityForResult().intent;
        AddOtherRecordActivity editForm = Robolectric.buildActivity(AddOtherRecordActivity.class, edit).setup().get();
        EditText value = editForm.findViewById(R.id.et_value);
        Spinner lockedItem = editForm.findViewById(R.id.sp_item);
        // Waits until the edit form has loaded the record, with its item selected and its value
        // filled in.
        await(() -> frames() && lockedItem.getAdapter() != null
                && "GOT".equals(lockedItem.getSelectedItem()) && "55".equals(value.getText().toString()));
        // The item spinner is disabled for an edit, so only the value can change.
        assertFalse(lockedItem.isEnabled());
        value.setText("38");
        editForm.findViewById(R.id.bt_save).performClick();
        await(editForm::isFinishing);
        shadowOf(records).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> "38 U/L".equals(rowText(rv, 0, R.id.tv_content)));

        // the chosen range is kept for the next visit
        OtherRecordActivity again = Robolectric.buildActivity(OtherRecordActivity.class, open).setup().get();
        assertEquals("7天", ((TextView) again.findViewById(R.id.selectDay)).getText().toString());

        // delete, confirmed
        menuOnOtherRow(rv, 0, R.id.item_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void g5FamilyCareAnswerInvitationsSeeTheirRecordsInviteAndDelete() throws Exception {
        // The first member, whose records the logged-in member will see once her link is accepted.
        String mother = registerNewMember("林美玉", "1");
        actAs(mother);
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        list.add(new ModelData.V2Measure(daysAgo(1), 211, new String[] {"211", "52"}, 0, null));
        // Seeds one reading for her while her token is the session token; its second value, 52, is
        // what the shared record later shows.
        api.addMeasureList(new ModelData.V2AddMeasureReq("手動新增", false, list)).execute();
        String invitee = registerNewMember("陳大文", "1");
        // Cleared so that the next home screen starts logged out and the login goes through
        // LoginActivity.
        MainApplication.sIns.mAccessToken = null;

        logInAsNewMember();
        // Saved so it can be put back after the two links are made as the other members.
        String mine = MainApplication.sIns.mAccessToken;
        actAs(mother); // she lets me see her records
        // As the first member, links the new member's phone; the new member sees this as a new
        // invitation.
        assertEquals(200, api.addCare("兒子", phone, 2).execute().body().getStatusCode());
        actAs(invitee);
        // The second member sends a link to the same phone, so there are two invitations to
        // answer.
        assertEquals(200, api.addCare("同事", phone, 2).execute().body().getStatusCode());
        // Puts the new member's own token back before the screens load.
        MainApplication.sIns.mAccessToken = mine;

        SubMainActivity section = measureSection();
        tapRow(section, R.id.rv_sub_main, "健康量測");
        SubMainActivity health = next(section, SubMainActivity.class);
        tapRow(health, R.id.rv_sub_main, "親友");
        MeetingActivity meeting = next(health, MeetingActivity.class);
        RecyclerView iCare = meeting.findViewById(R.id.rv_my_meeting);
        // Both invitations are listed; row 1 is the second member's.
        await(() -> iCare.getAdapter().getItemCount() == 2);
        assertEquals("新邀請-陳大文", rowText(iCare, 1, R.id.tv_title));
        // Rejecting removes the row, which leaves the first member's invitation at row 0.
        iCare.getChildAt(1).findViewById(R.id.bt_reject).performClick();
        await(() -> iCare.getAdapter().getItemCount() == 1);
        assertEquals("新邀請-林美玉", rowText(iCare, 0, R.id.tv_title));
        iCare.getChildAt(0).findViewById(R.id.bt_accept).performClick();
        // Once accepted, the row's title is just her name, with no invitation prefix.
        await(() -> "林美玉".equals(rowText(iCare, 0, R.id.tv_title)));

        // her records, read-only
        iCare.getChildAt(0).findViewById(R.id.tv_title).performClick();
        SomeonesHealthActivity hers = next(meeting, SomeonesHealthActivity.class);
        tapRow(hers, R.id.rv_func, "醫院");
        OtherRecordActivity herRecords = next(hers, OtherRecordActivity.class);
        RecyclerView rv = herRecords.findViewById(R.id.rv_other);
        await(() -> rv.getAdapter().getItemCount() == 1);
        // Shows her seeded reading, read-only: there is no add button on someone else's records.
        assertEquals("52 U/L", rowText(rv, 0, R.id.tv_content));
        assertEquals(View.GONE, herRecords.findViewById(R.id.bt_add).getVisibility());

        // invite someone to see mine: pending until they answer; then withdraw it
        meeting.findViewById(R.id.bt_add_meeting_me).performClick();
        Intent add = shadowOf(meeting).getNextStartedActivityForResult().intent;
        AddMeetingMeActivity form = Robolectric.buildActivity(AddMeetingMeActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("大文");
        ((EditText) form.findViewById(R.id.et_phone)).setText(invitee);
        // Kept so the wait below can tell when a new dialog has opened after confirming.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.bt_confirm).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // Confirms the dialog, which sends the invitation and closes the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(form::isFinishing);
        shadowOf(meeting).receiveResult(add, Activity.RESULT_OK, null);
        RecyclerView careMe = meeting.findViewById(R.id.rv_meeting_me);
        await(() -> careMe.getAdapter().getItemCount() == 1);
        // The link stays pending, marked as such in its title, until the invitee answers.
        assertEquals("大文（確認中）", rowText(careMe, 0, R.id.tv_title));
        // The delete icon asks for confirmation before the link is withdrawn.
        careMe.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> careMe.getAdapter().getItemCount() == 0);
    }

    @Test
    public void g6HealthRecordsHubOpensEachRecordScreenAndMeterSettings() throws Exception {
        logInAsNewMember();
        SubMainActivity section = measureSection();
        tapRow(section, R.id.rv_sub_main, "健康紀錄");
        HealthActivity hub = next(section, HealthActivity.class);
        // Runs any data bindings still pending, so the hub's views and click handlers are bound
        // before they are tapped.
        hub.getBinding().executePendingBindings();
        hub.findViewById(R.id.ll_heart).performClick();
        // The pressure record screen is given its title through the type_title extra.
        assertEquals(hub.getString(R.string.pressure_record), started(hub, MeasureRecordActivity.class).getStringExtra("type_title"));
        hub.findViewById(R.id.ll_other).performClick();
        // started skips any other screens started meanwhile and fails if no OtherRecordActivity is
        // started.
        started(hub, OtherRecordActivity.class);
        hub.findViewById(R.id.ll_meeting).performClick();
        started(hub, MeetingActivity.class);
        // the meter settings menu is there while the server's Bluetooth function is open
        Toolbar toolbar = hub.findViewById(R.id.toolbar);
        // The settings entry is in the toolbar menu; performIdentifierAction runs its handler, as
        // tapping it would.
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_setting));
        toolbar.getMenu().performIdentifierAction(R.id.menu_setting, 0);
        started(hub, BluSettingActivity.class);
    }

    @Test
    public void g7HealthNotesAddACareNoteAndOpenMyNotes() throws Exception {
        logInAsNewMember();
        SubMainActivity section = measureSection();
        tapRow(section, R.id.rv_sub_main, "健康筆記");
        NoteMainActivity notes = next(section, NoteMainActivity.class);
        RecyclerView rv = notes.findViewById(R.id.rv_note);
        // Child 1 of the notes list holds the care-notes list and child 0 holds my notes; layout
        // binds both.
        layOut(rv);
        RecyclerView careNotes = rv.getChildAt(1).findViewById(R.id.rv_take_care);
        layOut(careNotes);
        // Two care-note tiles to begin with; the tile at 1 is the add tile.
        assertEquals(2, careNotes.getAdapter().getItemCount());
        careNotes.getChildAt(1).findViewById(R.id.ll_add_note).performClick();
        AddNoteActivity add = next(notes, AddNoteActivity.class);
        ((EditText) add.findViewById(R.id.edt_take_name)).setText("阿嬤筆記");
        add.findViewById(R.id.bt_confirm).performClick();
        // The note is added and the screen closes right away on confirm, with no server call to
        // wait for.
        assertTrue(add.isFinishing());
        idle();
        // The lists are laid out and looked up again, because the added note changes the
        // care-notes list.
        layOut(rv);
        RecyclerView updated = rv.getChildAt(1).findViewById(R.id.rv_take_care);
        layOut(updated);
        assertEquals(3, updated.getAdapter().getItemCount());
        // The new note comes first, in front of the add tile, and its name is shown over two
        // lines.
        assertEquals("阿嬤\n筆記", rowText(updated, 1, R.id.tv_note));

        RecyclerView myNotes = rv.getChildAt(0).findViewById(R.id.rv_note_my);
        // My notes has a first tile, shown over two lines as well, which opens the note detail
        // screen.
        assertEquals("健康\n筆記", rowText(myNotes, 0, R.id.tv_note));
        myNotes.getChildAt(0).findViewById(R.id.ll_note).performClick();
        next(notes, NoteDetailActivity.class);
    }

    @Test
    public void g8EmailAHealthReportForADateRange() throws Exception {
        logInAsNewMember();
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        // Seeds a reading from today and one from 40 days ago; a 30-day report covers only the
        // first.
        list.add(new ModelData.V2Measure(daysAgo(0), 5, new String[] {"118", "76", "70"}, 0, null));
        list.add(new ModelData.V2Measure(daysAgo(40), 5, new String[] {"142", "92", "80"}, 0, null));
        api.addMeasureList(new ModelData.V2AddMeasureReq("手動新增", true, list)).execute();
        SubMainActivity section = measureSection();
        tapRow(section, R.id.rv_sub_main, "健康報表");
        HealthReportActivity report = next(section, HealthReportActivity.class);
        TextView start = report.findViewById(R.id.tv_start_date);
        EditText email = report.findViewById(R.id.et_email);
        View send = report.findViewById(R.id.bt_confirm);

        // checked in order: a valid address, then start not after end
        email.setText("wang@example");
        send.performClick();
        assertEquals(report.getString(R.string.please_input_correct_email), ShadowToast.getTextOfLatestToast());
        email.setText("wang@example.com");
        // A start date after the end date gets the date-order toast.
        start.setText("2999/01/01");
        send.performClick();
        assertEquals(report.getString(R.string.end_date_less_start_date), ShadowToast.getTextOfLatestToast());

        // the last 30 days hold one of the two readings
        start.setText(daysAgo(30).substring(0, 10));
        send.performClick();
        // On success the screen closes, and the toast reports how many readings went into the
        // report and the address it was sent to.
        await(report::isFinishing);
        assertEquals("已寄出 1 筆量測紀錄的健康報表至 wang@example.com", ShadowToast.getTextOfLatestToast());
    }
}
