/*
 * Robolectric tests that drive the baby and pregnancy screens as a user would, starting from the
 * home screen, against the backend that setUp starts. Each run begins as a newly registered member
 * who logs in through LoginActivity. Robolectric does not open the screens the app starts. The
 * tests instead take the started intent from the parent, build the child with it, and use returnTo
 * to hand the child's result back, so multi-step flows return results innermost first. API replies
 * arrive asynchronously, so most checks poll with awaitLettingTimePass. The laidOut, shown and
 * timeline helpers measure lists at screen width, so assertions see row text as it would appear,
 * marked where it does not fit.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.awaitLettingTimePass;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.next;
import static com.welsalio.bigtreehealth.JobSteps.tapToOpen;
import static com.welsalio.bigtreehealth.JobSteps.registerNewMember;
import static com.welsalio.bigtreehealth.JobSteps.startHome;
import static com.welsalio.bigtreehealth.JobSteps.started;
import static com.welsalio.bigtreehealth.JobSteps.tapRow;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static com.welsalio.bigtreehealth.JobSteps.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PrefsManager;
import app.dialog.ReportSheetFragment;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.SubMainActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.AddBabyDiaperNewActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.AddBabyFeedActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.AddBabyGrowUpActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.AddBabyInfo1Activity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.AddBabyInfo2Activity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyChartActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyVaccineActivity;
import com.welsalio.bigtreehealth.ui.home.pregnant.model.PregnantRecordAdapter;
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddEggInfo1Activity;
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddEggInfo2Activity;
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddLivingRecordActivity;
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddPregnantDiaryActivity;
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddPregnantRecordActivity;
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity;
import com.welsalio.bigtreehealth.viewModel.BabyVM;
import com.welsalio.bigtreehealth.viewModel.PregnantVM;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Baby and pregnancy (issue 13): jobs I1-I7 from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BabyPregnancyJobsTest {

    /**
     * Created after login and used to seed data and read server state directly, bypassing the
     * screens.
     */
    private ApiInterface api;
    /**
     * Set by startAndLogIn; every openRecords path starts from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own backend before any screen is built.
        Backend.start();
        // Each test starts as a new user (the preferences object outlives a test).
        PrefsManager.instance.preferences.edit().clear().commit();
        // Clearing the token as well as the preferences means no session carries over from an
        // earlier test.
        MainApplication.sIns.mAccessToken = null;
    }

    /** The app started, then a new member registered through the API and logged in through LoginActivity. */
    private void startAndLogIn() throws Exception {
        // Home comes up first, then the member is registered and logged in, and only then is the
        // API client created.
        home = startHome();
        logInThroughLoginActivity(registerNewMember("陳小美", "2"));
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
    }

    /** Home's measure tile, its 健康量測 row, then the row named name (嬰兒 / 懷孕). */
    private <T extends Activity> T openRecords(String name, Class<T> screen) throws Exception {
        // The path goes from the measure tile to a SubMainActivity, then its 健康量測 row to a second
        // SubMainActivity, then the named row to the records screen.
        SubMainActivity section = tapToOpen(home, R.id.imgMeasure, SubMainActivity.class);
        tapRow(section, "健康量測");
        SubMainActivity measure = next(section, SubMainActivity.class);
        tapRow(measure, name);
        return next(measure, screen);
    }

    private static String daysAgo(int days, String pattern) {
        // Dates are relative to today, so tests keep working on any day. For example, daysAgo(2,
        // "yyyy/MM/dd") gives the date two days back in slash form.
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A baby added through the API (as AddBabyInfo2 sends it), born 60 days ago. */
    private void addBaby(String name) throws Exception {
        // Checking StatusCode 200 in the body makes a refused seed fail here rather than later on
        // a screen.
        assertEquals(200, api.addBaby(name, daysAgo(60, "yyyy-MM-dd") + " 08:00", 1, "台大醫院",
                "50", "3.2", "34", "33").execute().body().getStatusCode());
    }

    /** Whether the screen was started (the intents started so far are used up). */
    private static boolean wasStarted(Activity from, Class<? extends Activity> screen) {
        // All started intents are drained, not just the first one, so a match anywhere counts and
        // a later call starts from none.
        boolean found = false;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
        }
        return found;
    }

    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for child to finish and hands its result to parent, which had started it with launched. */
    private static void returnTo(Activity parent, Intent launched, Activity child) throws InterruptedException {
        // Waits until the child calls finish, then delivers the child's result code and intent as
        // if it had returned to the parent.
        awaitLettingTimePass(child::isFinishing);
        shadowOf(parent).receiveResult(launched, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs the main looper, so the parent's result handling and any reload it starts take
        // place.
        idle();
    }

    /** Lays a list out as wide as the screen so its rows exist as views. */
    private static RecyclerView laidOut(RecyclerView rv) {
        int width = rv.getResources().getDisplayMetrics().widthPixels;
        // Exact screen width and up to 6000 pixels of height make the RecyclerView create rows for
        // every item that fits in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, width, 6000);
        return rv;
    }

    /**
     * The text of a laid-out row's view if it is drawn with a width, on at most maxLines lines that its size holds,
     * else that text marked as cut.
     */
    private static String shown(View row, int id, int maxLines) {
        TextView v = row.findViewById(id);
        Layout l = v.getLayout();
        // A view counts as whole only if it has a layout and a width, no more than maxLines lines,
        // and a size covering the laid-out text plus padding. For example, a title wrapping to two
        // lines under maxLines 1 comes back as "(cut) " plus the title.
        boolean whole = l != null && v.getWidth() > 0 && l.getLineCount() <= maxLines
                && v.getHeight() >= l.getHeight() + v.getTotalPaddingTop() + v.getTotalPaddingBottom()
                && v.getWidth() >= l.getWidth() + v.getTotalPaddingLeft() + v.getTotalPaddingRight();
        return (whole ? "" : "(cut) ") + v.getText();
    }

    /** As shown(row, id, maxLines), on any number of lines. */
    private static String shown(View row, int id) {
        // Integer.MAX_VALUE removes the line limit, so only the size checks apply.
        return shown(row, id, Integer.MAX_VALUE);
    }

    /**
     * Title and value (as shown, and whether it runs over the row's image) of each timeline row of the baby hub,
     * the row marked where its title or time is not shown whole on one line.
     */
    private static List<String> timeline(BabyActivity hub) {
        RecyclerView rv = laidOut(hub.findViewById(R.id.rv_baby_record));
        List<String> rows = new ArrayList<>();
        // Only rows created by laidOut are read, so the list reflects what fits within its
        // 6000-pixel height.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The value runs over the image when its left edge lies left of the image's right
            // edge.
            boolean overImage = row.findViewById(R.id.tv_value).getLeft() < row.findViewById(R.id.iv_img).getRight();
            boolean timeCut = shown(row, R.id.tv_desc, 1).startsWith("(cut) ");
            // Each entry is the title, an optional "(over the image)" mark, and the value on up to
            // three lines. A time that is not whole on one line adds " (time cut)" at the end.
            rows.add(shown(row, R.id.tv_title, 1) + " " + (overImage ? "(over the image) " : "") + shown(row, R.id.tv_value, 3)
                    + (timeCut ? " (time cut)" : ""));
        }
        return rows;
    }

    /** Whether a tab of PregnantActivity shows as the selected one: charcoal text over its visible indicator. */
    private static boolean marked(Activity screen, int tab, int indicator) {
        // Both the charcoal text colour and a visible indicator are required, so a tab showing
        // only one of them is not counted as selected.
        return ((TextView) screen.findViewById(tab)).getCurrentTextColor() == screen.getColor(R.color.charcoal)
                && screen.findViewById(indicator).getVisibility() == View.VISIBLE;
    }

    /** The add-record chooser of the hub, then its button id; returns the started screen's intent. */
    private static Intent chooseRecord(BabyActivity hub, int button, Class<? extends Activity> screen)
            throws InterruptedException {
        hub.findViewById(R.id.bt_add_record).performClick();
        // The chooser is taken as the most recent dialog, so nothing else may open a dialog
        // between the click and this line.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(button).performClick();
        // Returns the intent the hub started, for the test to build the record screen from.
        return started(hub, screen);
    }

    /** The bottom sheet shown by a screen: ticks the rows named, then confirms. */
    private static void pickInSheet(FragmentActivity screen, String... names) {
        ReportSheetFragment sheet = null;
        // The last ReportSheetFragment in the manager's list is used if there are several.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportSheetFragment) sheet = (ReportSheetFragment) f;
        }
        assertNotNull("no sheet shown", sheet);
        View root = sheet.requireView();
        RecyclerView rv = root.findViewById(R.id.rv_report);
        for (String name : names) {
            // Each name is ticked through the first view with that text. The rows are laid out
            // again for each name, since ticking may rebind them.
            View box = withText(laidOut(rv), name).get(0);
            ((CheckBox) box).setChecked(true);
            idle();
        }
        // The sheet is confirmed once, after all names are ticked, so its result carries every
        // choice.
        root.findViewById(R.id.bt_confirm).performClick();
        idle();
    }

    private static String toast() {
        // Only the latest toast is read, so each check must follow the click that raised it.
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- I1 ----

    /** With real text widths (native graphics), so the timeline's long growth value is laid out as on a phone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void i1NewMemberAddsABabyInTwoStepsAndSeesItInTheHub() throws Exception {
        // The baby hub opens with no baby yet, so the whole two-step add flow runs from it.
        startAndLogIn();
        BabyActivity hub = openRecords("嬰兒", BabyActivity.class);
        // No baby yet: the hub opens the first step by itself.
        Intent step1 = started(hub, AddBabyInfo1Activity.class);
        // Step one is built from the intent the hub started, so its result can be routed back to
        // the hub.
        AddBabyInfo1Activity info1 = build(AddBabyInfo1Activity.class, step1);
        ((EditText) info1.findViewById(R.id.et_baby_name)).setText("小寶");
        ((Spinner) info1.findViewById(R.id.sp_gender)).setSelection(1);
        ((TextView) info1.findViewById(R.id.tv_birthday)).setText(daysAgo(30, "yyyy-MM-dd") + " 06:10");
        ((EditText) info1.findViewById(R.id.et_hospital)).setText("馬偕醫院");
        info1.findViewById(R.id.bt_next).performClick();

        Intent step2 = started(info1, AddBabyInfo2Activity.class);
        AddBabyInfo2Activity info2 = build(AddBabyInfo2Activity.class, step2);
        ((EditText) info2.findViewById(R.id.et_weight)).setText("3.1");
        ((EditText) info2.findViewById(R.id.et_height)).setText("49.5");
        ((EditText) info2.findViewById(R.id.et_head)).setText("33");
        ((EditText) info2.findViewById(R.id.et_bust)).setText("32");
        info2.findViewById(R.id.bt_save).performClick();
        // Results go back innermost first: step two to step one, then step one to the hub.
        returnTo(info1, step2, info2);
        returnTo(hub, step1, info1);

        // The hub reloads after the result, so the test waits until the new baby's name is the
        // title.
        awaitLettingTimePass(() -> "小寶".equals(text(hub.getWindow().getDecorView(), R.id.tv_title)));
        // Only one baby button exists, so the add created exactly one baby.
        assertEquals(1, ((ViewGroup) hub.findViewById(R.id.rg_baby_name)).getChildCount());
        // The hub stored the new baby's id as the chosen one.
        assertFalse(PrefsManager.instance.getString(hub.getString(R.string.baby_id)).isEmpty());
        // The birth measures are the first growth entry, on the timeline and on the height curve.
        awaitLettingTimePass(() -> timeline(hub).contains("成長紀錄 身高 49.5 cm / 體重 3.1 kg / 頭圍 33 cm"));
        LineChart chart = hub.findViewById(R.id.line_chart);
        // The third data set's first point must be the birth height of 49.5 entered in step two.
        awaitLettingTimePass(() -> chart.getLineData() != null && chart.getLineData().getDataSetByIndex(2).getEntryForIndex(0).getY() == 49.5f);
    }

    @Test
    public void i1AddBabyStepsCheckEachFieldInOrder() throws Exception {
        startAndLogIn();
        // Built without an intent, so only step one's own checks run.
        AddBabyInfo1Activity info1 = Robolectric.buildActivity(AddBabyInfo1Activity.class).setup().get();
        View next = info1.findViewById(R.id.bt_next);
        // Each click reports the first missing field, in order: name, gender, birthday, then
        // hospital.
        next.performClick();
        assertEquals(info1.getString(R.string.please_input_name), toast());
        ((EditText) info1.findViewById(R.id.et_baby_name)).setText("小寶");
        next.performClick();
        // The spinner still shows its hint.
        assertEquals(info1.getString(R.string.please_select_gender), toast());
        ((Spinner) info1.findViewById(R.id.sp_gender)).setSelection(0);
        next.performClick();
        assertEquals(info1.getString(R.string.please_select_birthday), toast());
        ((TextView) info1.findViewById(R.id.tv_birthday)).setText(daysAgo(3, "yyyy-MM-dd") + " 06:10");
        next.performClick();
        assertEquals(info1.getString(R.string.please_input_hospital), toast());
        // None of the failing clicks started step two.
        assertFalse(wasStarted(info1, AddBabyInfo2Activity.class));

        AddBabyInfo2Activity info2 = Robolectric.buildActivity(AddBabyInfo2Activity.class).setup().get();
        ((EditText) info2.findViewById(R.id.et_weight)).setText("3");
        // Weight alone is refused, and height is the next field asked for.
        info2.findViewById(R.id.bt_save).performClick();
        assertEquals(info2.getString(R.string.please_input_height), toast());
        // Values are limited to 0-999 as they are typed.
        EditText head = info2.findViewById(R.id.et_head);
        head.setText("1234");
        // The typed 1234 is cut back while typing, so the field never holds more than 999.
        assertTrue(Double.parseDouble(head.getText().toString()) <= 999);
    }

    // ---- I2 ----

    @Test
    public void i2RecordAFormulaFeedingFromTheHub() throws Exception {
        startAndLogIn();
        addBaby("小寶");
        BabyActivity hub = openRecords("嬰兒", BabyActivity.class);
        awaitLettingTimePass(() -> "小寶".equals(text(hub.getWindow().getDecorView(), R.id.tv_title)));

        // The feed button of the hub's chooser opens the feeding form.
        Intent launched = chooseRecord(hub, R.id.bt_feed, AddBabyFeedActivity.class);
        AddBabyFeedActivity feed = build(AddBabyFeedActivity.class, launched);
        ((RadioButton) feed.findViewById(R.id.rb_bottle)).setChecked(true);
        View save = feed.findViewById(R.id.bt_save);
        // Save stays disabled until an amount is chosen.
        assertFalse(save.isEnabled());
        feed.findViewById(R.id.bt_status).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(11);
        picker.findViewById(R.id.bt_confirm).performClick();
        idle();
        assertEquals("120 ml", text(feed.getWindow().getDecorView(), R.id.tv_desc));
        assertTrue(save.isEnabled());
        save.performClick();
        returnTo(hub, launched, feed);

        // The saved feeding appears as a timeline row with its category and amount.
        awaitLettingTimePass(() -> timeline(hub).contains("瓶餵配方 120 ml"));
    }

    @Test
    public void i2LiquidFeedingNeedsTheFoodNameToo() throws Exception {
        // This form is built on its own with no login, since only its local checks are tested.
        AddBabyFeedActivity feed = Robolectric.buildActivity(AddBabyFeedActivity.class).setup().get();
        ((RadioButton) feed.findViewById(R.id.rb_liquid)).setChecked(true);
        feed.findViewById(R.id.bt_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        idle();
        assertEquals("10 ml", text(feed.getWindow().getDecorView(), R.id.tv_desc));
        // Liquid food needs a food name as well as an amount before it can be saved.
        assertFalse(feed.findViewById(R.id.bt_save).isEnabled());
        ((EditText) feed.findViewById(R.id.edt_liquid)).setText("蘋果泥");
        assertTrue(feed.findViewById(R.id.bt_save).isEnabled());
        // Switching category drops the chosen amount.
        ((RadioButton) feed.findViewById(R.id.rb_mother)).setChecked(true);
        assertFalse(feed.findViewById(R.id.bt_save).isEnabled());
    }

    // ---- I3 ----

    @Test
    public void i3RecordAPooDiaperWithItsColourThenEditIt() throws Exception {
        startAndLogIn();
        addBaby("小寶");
        BabyActivity hub = openRecords("嬰兒", BabyActivity.class);
        awaitLettingTimePass(() -> "小寶".equals(text(hub.getWindow().getDecorView(), R.id.tv_title)));

        Intent launched = chooseRecord(hub, R.id.bt_diaper, AddBabyDiaperNewActivity.class);
        AddBabyDiaperNewActivity diaper = build(AddBabyDiaperNewActivity.class, launched);
        // The form's data loads asynchronously, so the test waits for the view model's symptom
        // list before using the form.
        BabyVM vm = new ViewModelProvider(diaper).get(BabyVM.class);
        awaitLettingTimePass(() -> !vm.getSymptomDataList().getValue().isEmpty());
        ((RadioButton) diaper.findViewById(R.id.rb_pupu)).setChecked(true);
        // A stool record needs its colour first.
        assertFalse(diaper.findViewById(R.id.bt_save).isEnabled());
        diaper.findViewById(R.id.bt_stool_color).performClick();
        idle();
        // The colour comes from the bottom sheet, and the chosen name is shown on the form.
        pickInSheet(diaper, "綠色");
        assertEquals("綠色", text(diaper.getWindow().getDecorView(), R.id.tv_color));
        diaper.findViewById(R.id.bt_save).performClick();
        returnTo(hub, launched, diaper);
        // The timeline row shows the chosen colour.
        awaitLettingTimePass(() -> timeline(hub).contains("尿布/便便 綠色"));

        // Edit: the row's edit opens the form filled in; it becomes a pee change with a note.
        RecyclerView rv = laidOut(hub.findViewById(R.id.rv_baby_record));
        rv.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Intent edit = started(hub, AddBabyDiaperNewActivity.class);
        AddBabyDiaperNewActivity form = build(AddBabyDiaperNewActivity.class, edit);
        BabyVM vm2 = new ViewModelProvider(form).get(BabyVM.class);
        awaitLettingTimePass(() -> !vm2.getSymptomDataList().getValue().isEmpty());
        // The edit form opens filled with the saved type and colour.
        assertTrue(((RadioButton) form.findViewById(R.id.rb_pupu)).isChecked());
        assertEquals("綠色", text(form.getWindow().getDecorView(), R.id.tv_color));
        ((RadioButton) form.findViewById(R.id.rb_pipi)).setChecked(true);
        ((EditText) form.findViewById(R.id.edt_remark)).setText("量多");
        form.findViewById(R.id.bt_save).performClick();
        returnTo(hub, edit, form);
        awaitLettingTimePass(() -> timeline(hub).contains("尿布/嘓嘓 嘘嘘"));
        // Exactly one diaper row remains, so editing replaced the record rather than adding one.
        assertEquals(1, timeline(hub).stream().filter(r -> r.startsWith("尿布")).count());
    }

    // ---- I4 ----

    @Test
    public void i4GrowthEntryStatisticsAndVaccineSchedule() throws Exception {
        startAndLogIn();
        addBaby("小寶");
        BabyActivity hub = openRecords("嬰兒", BabyActivity.class);
        awaitLettingTimePass(() -> "小寶".equals(text(hub.getWindow().getDecorView(), R.id.tv_title)));

        Intent launched = chooseRecord(hub, R.id.bt_grow_up, AddBabyGrowUpActivity.class);
        AddBabyGrowUpActivity grow = build(AddBabyGrowUpActivity.class, launched);
        // A save with no measure at all is refused with please_input_one, so any one measure is
        // enough.
        grow.findViewById(R.id.bt_save).performClick();
        assertEquals(grow.getString(R.string.please_input_one), toast());
        ((EditText) grow.findViewById(R.id.et_weight)).setText("5.6");
        grow.findViewById(R.id.bt_save).performClick();
        returnTo(hub, launched, grow);
        // A weight-only entry shows on the timeline with just its weight.
        awaitLettingTimePass(() -> timeline(hub).contains("成長紀錄 體重 5.6 kg"));
        // The weight curve: birth and today, inside the reference band.
        ((RadioButton) hub.findViewById(R.id.rb_weight)).setChecked(true);
        LineChart chart = hub.findViewById(R.id.line_chart);
        // The weight curve's third data set holds two points, birth and today, and the second is
        // the 5.6 just saved.
        awaitLettingTimePass(() -> chart.getLineData() != null && chart.getLineData().getDataSetByIndex(2).getEntryCount() == 2
                && chart.getLineData().getDataSetByIndex(2).getEntryForIndex(1).getY() == 5.6f);

        // Statistics of the last 7 days count what was recorded.
        int babyId = Integer.parseInt(PrefsManager.instance.getString(hub.getString(R.string.baby_id)));
        // One feed a day ago, and diaper changes 2 and 20 days ago. Only the first two fall within
        // the last 7 days.
        api.addBabyFeed(babyId, 1, daysAgo(1, "yyyy/MM/dd") + " 10:00", 2, "", "", "").execute();
        api.addBabyDiaper(2, babyId, daysAgo(2, "yyyy/MM/dd") + " 11:00", "", -1, "").execute();
        api.addBabyDiaper(2, babyId, daysAgo(20, "yyyy/MM/dd") + " 11:00", "", -1, "").execute();
        BabyChartActivity stats = tapToOpen(hub, R.id.tv_statistics, BabyChartActivity.class);
        // The 7-day statistics count one breast-milk feed and one diaper, which leaves out the
        // change 20 days ago, and no bottle feeds.
        awaitLettingTimePass(() -> "1".equals(text(stats.getWindow().getDecorView(), R.id.tv_breast_milk)));
        assertEquals("1", text(stats.getWindow().getDecorView(), R.id.tv_diaper));
        assertEquals("0", text(stats.getWindow().getDecorView(), R.id.tv_bottle_feed));

        // Vaccines: a pending one needs its date; once given it moves to the injected tab.
        BabyVaccineActivity vaccines = build(BabyVaccineActivity.class,
                chooseRecord(hub, R.id.bt_vaccine, BabyVaccineActivity.class));
        RecyclerView rv = vaccines.findViewById(R.id.rv_not_inject);
        // The pending tab starts with 17 vaccines.
        awaitLettingTimePass(() -> rv.getAdapter().getItemCount() == 17);
        View row = laidOut(rv).getChildAt(0);
        assertEquals("B型肝炎疫苗 第一劑", text(row, R.id.tv_title));
        // Opens the row's entry form. Confirming without a date is refused with please_input_date.
        row.findViewById(R.id.bt_confirm).performClick();
        row.findViewById(R.id.tv_confirm).performClick();
        assertEquals(vaccines.getString(R.string.please_input_date), toast());
        ((TextView) row.findViewById(R.id.tv_select_date)).setText(daysAgo(59, "yyyy/MM/dd"));
        ((EditText) row.findViewById(R.id.et_clinic)).setText("台大醫院");
        row.findViewById(R.id.tv_confirm).performClick();
        // Once given, the vaccine leaves the pending list, so 17 becomes 16.
        awaitLettingTimePass(() -> rv.getAdapter().getItemCount() == 16);
        vaccines.findViewById(R.id.tv_is_inject).performClick();
        // The injected tab reuses the same RecyclerView and now lists the one given vaccine, with
        // its clinic.
        awaitLettingTimePass(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(text(laidOut(rv).getChildAt(0), R.id.tv_date).contains("接種院所：台大醫院"));
    }

    // ---- I5 ----

    @Test
    public void i5RegisterABabyToBeAndSeeItsStatus() throws Exception {
        startAndLogIn();
        // No baby-to-be exists, so the pregnancy screen opens the first step by itself.
        PregnantActivity pregnant = openRecords("懷孕", PregnantActivity.class);
        // None yet: the first step opens by itself.
        Intent step1 = started(pregnant, AddEggInfo1Activity.class);
        AddEggInfo1Activity info1 = build(AddEggInfo1Activity.class, step1);
        ((EditText) info1.findViewById(R.id.et_name)).setText("小豆");
        // The due date comes from a date picker (today is preselected).
        info1.findViewById(R.id.tv_birthday).performClick();
        idle();
        // The date picker is found by its fragment tag, and its confirm button keeps the
        // preselected date.
        DialogFragment picker = (DialogFragment) info1.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
        String due = text(info1.getWindow().getDecorView(), R.id.tv_birthday);
        // The due date is written as yyyy/MM/dd.
        assertTrue(due, due.matches("\\d{4}/\\d{2}/\\d{2}"));
        info1.findViewById(R.id.bt_next).performClick();

        Intent step2 = started(info1, AddEggInfo2Activity.class);
        AddEggInfo2Activity info2 = build(AddEggInfo2Activity.class, step2);
        ((EditText) info2.findViewById(R.id.et_father)).setText("陳大明");
        ((EditText) info2.findViewById(R.id.et_mother)).setText("陳小美");
        ((EditText) info2.findViewById(R.id.et_hospital1)).setText("馬偕醫院");
        info2.findViewById(R.id.bt_save).performClick();
        // Results go back innermost first: step two to step one, then step one to the pregnancy
        // screen.
        returnTo(info1, step2, info2);
        returnTo(pregnant, step1, info1);

        View page = pregnant.findViewById(R.id.layout_container);
        awaitLettingTimePass(() -> "小豆".equals(text(page, R.id.tv_baby_name)));
        // Days left run from today to the due date, clamped at zero before the "天" unit is added.
        // With today preselected, this gives "0天".
        String expectedLeft = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(),
                LocalDate.parse(due, DateTimeFormatter.ofPattern("yyyy/MM/dd"))) + "天";
        assertEquals(Math.max(0, Integer.parseInt(expectedLeft.replace("天", ""))) + "天", text(page, R.id.tv_last_days));
        // A due date of today shows as 40 weeks past.
        assertEquals("40週", text(page, R.id.tv_past_weeks));
    }

    /** Adds the babies-to-be 小米 and 小豆 and opens the pregnancy records; the last one listed (小豆) is shown first. */
    private PregnantActivity openPregnancyWithTwoBabiesToBe() throws Exception {
        for (String name : new String[] {"小米", "小豆"}) {
            // Both babies-to-be are due in 100 days. Checking StatusCode 200 stops the test if
            // seeding is refused.
            assertEquals(200, api.addEgg(name, LocalDate.now().plusDays(100).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                    "", "", "", "").execute().body().getStatusCode());
        }
        PregnantActivity pregnant = openRecords("懷孕", PregnantActivity.class);
        // The screen shows the last one added, so the test waits for its name.
        awaitLettingTimePass(() -> "小豆".equals(text(pregnant.findViewById(R.id.layout_container), R.id.tv_baby_name)));
        return pregnant;
    }

    /** Long-pressing a baby-to-be other than the one shown and confirming deletes the one pressed, not the one shown. */
    @Test
    public void i5LongPressDeletesThePressedBabyToBe() throws Exception {
        startAndLogIn();
        PregnantActivity pregnant = openPregnancyWithTwoBabiesToBe();

        ViewGroup babies = pregnant.findViewById(R.id.rg_baby_name);
        // The long-pressed baby-to-be is not the one shown, so the test can tell which one the
        // delete acts on.
        withText(babies, "小米").get(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitLettingTimePass(() -> babies.getChildCount() == 1);
        // The server keeps the baby-to-be that was shown, so the pressed one was deleted.
        assertEquals("小豆", api.getBabyList(2).execute().body().getData().get(0).getEggName());
    }

    @Test
    public void i5EggStepOneChecksNameAndDueDate() throws Exception {
        startAndLogIn();
        AddEggInfo1Activity info1 = Robolectric.buildActivity(AddEggInfo1Activity.class).setup().get();
        // Each click reports the first missing field: the name, then the due date.
        info1.findViewById(R.id.bt_next).performClick();
        assertEquals(info1.getString(R.string.please_input_name), toast());
        ((EditText) info1.findViewById(R.id.et_name)).setText("小豆");
        info1.findViewById(R.id.bt_next).performClick();
        assertEquals(info1.getString(R.string.please_input_due_date), toast());
        // Neither failing click started step two.
        assertFalse(wasStarted(info1, AddEggInfo2Activity.class));
        // With no baby-to-be chosen the view model no longer throws; it holds -1.
        assertEquals(Integer.valueOf(-1), new ViewModelProvider(info1).get(PregnantVM.class).getEggId().getValue());
        assertEquals(Integer.valueOf(-1), new ViewModelProvider(info1).get(BabyVM.class).getBabyId().getValue());
    }

    // ---- I6 ----

    @Test
    public void i6WriteADiaryEntryThenEditIt() throws Exception {
        startAndLogIn();
        // A baby-to-be is seeded through the API, so the diary starts empty for it.
        assertEquals(200, api.addEgg("小豆", LocalDate.now().plusDays(100).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                "陳大明", "陳小美", "馬偕醫院", "").execute().body().getStatusCode());
        PregnantActivity pregnant = openRecords("懷孕", PregnantActivity.class);
        View page = pregnant.findViewById(R.id.layout_container);
        awaitLettingTimePass(() -> "小豆".equals(text(page, R.id.tv_baby_name)));
        // The diary tab's fragment creates its views only once shown, so the test waits for its
        // no-data text to appear and be visible.
        pregnant.findViewById(R.id.tv_pregnant_record).performClick();
        awaitLettingTimePass(() -> pregnant.findViewById(R.id.tv_no_data) != null
                && pregnant.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);

        pregnant.findViewById(R.id.bt_add_record).performClick();
        Intent add = started(pregnant, AddPregnantDiaryActivity.class);
        AddPregnantDiaryActivity diary = build(AddPregnantDiaryActivity.class, add);
        PregnantVM vm = new ViewModelProvider(diary).get(PregnantVM.class);
        awaitLettingTimePass(() -> !vm.getSymptomDataList().getValue().isEmpty());
        ((EditText) diary.findViewById(R.id.edt_weight)).setText("58.5");
        // Weight alone does not enable confirm.
        assertFalse(diary.findViewById(R.id.bt_confirm).isEnabled());
        diary.findViewById(R.id.ll_symptom).performClick();
        idle();
        pickInSheet(diary, "孕吐", "水腫");
        // The form lists the chosen symptoms, each followed by "; ".
        assertEquals("孕吐; 水腫; ", text(diary.getWindow().getDecorView(), R.id.tv_symptom));
        ((EditText) diary.findViewById(R.id.edt_diary)).setText("今天第一次感覺到胎動");
        // With symptoms and diary text filled in, confirm becomes enabled.
        assertTrue(diary.findViewById(R.id.bt_confirm).isEnabled());
        diary.findViewById(R.id.bt_confirm).performClick();
        returnTo(pregnant, add, diary);

        RecyclerView rv = pregnant.findViewById(R.id.rv_pregnant);
        awaitLettingTimePass(() -> rv.getAdapter().getItemCount() == 1);
        View row = laidOut(rv).getChildAt(0);
        // A new entry is dated today.
        assertEquals(daysAgo(0, "yyyy/MM/dd"), shown(row, R.id.tv_date));
        assertEquals("58.5 kg", shown(row, R.id.tv_weight));
        // The row joins the symptoms with "、" and puts the diary text on the next line, as the
        // fragment's symptom-and-remark text does.
        assertEquals("孕吐、水腫\n今天第一次感覺到胎動", shown(row, R.id.tv_symptom));
        assertEquals("編輯", shown(row, R.id.tv_edit));
        assertEquals("刪除", shown(row, R.id.tv_delete));

        // Edit opens the form filled with the saved weight.
        row.findViewById(R.id.tv_edit).performClick();
        Intent edit = started(pregnant, AddPregnantDiaryActivity.class);
        AddPregnantDiaryActivity form = build(AddPregnantDiaryActivity.class, edit);
        EditText weight = form.findViewById(R.id.edt_weight);
        assertEquals("58.5", weight.getText().toString());
        PregnantVM vm2 = new ViewModelProvider(form).get(PregnantVM.class);
        // The test waits for the form's symptom list before saving, as for a new entry.
        awaitLettingTimePass(() -> !vm2.getSymptomDataList().getValue().isEmpty());
        weight.setText("59");
        form.findViewById(R.id.bt_confirm).performClick();
        returnTo(pregnant, edit, form);
        // The typed 59 comes back as 59.0. The wait ends only when the reloaded row shows it.
        awaitLettingTimePass(() -> "59.0 kg".equals(text(laidOut(rv).getChildAt(0), R.id.tv_weight)));
        // The list still has one item, so editing replaced the entry.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    // ---- I7 ----

    /**
     * The weight tab: a weight record added from it is listed there; the photo tab: a picture picked from the album
     * is saved as a photo record, listed with the URL the server serves it at. Each tab shows as selected, and
     * lists the records of the baby-to-be chosen while it shows.
     */
    @Test
    public void i7WeightAndPhotoRecordsFromTheirTabs() throws Exception {
        startAndLogIn();
        // Two babies-to-be exist, so the end of the test can switch between them.
        PregnantActivity pregnant = openPregnancyWithTwoBabiesToBe();

        pregnant.findViewById(R.id.tv_living_record).performClick();
        idle();
        // Only the weight tab shows as selected.
        assertTrue(marked(pregnant, R.id.tv_living_record, R.id.living_indicator));
        assertFalse(marked(pregnant, R.id.tv_pregnant_photo, R.id.photo_indicator));
        pregnant.findViewById(R.id.bt_add_record).performClick();
        Intent addWeight = started(pregnant, AddLivingRecordActivity.class);
        AddLivingRecordActivity weight = build(AddLivingRecordActivity.class, addWeight);
        ((TextView) weight.findViewById(R.id.tv_living_date)).setText(daysAgo(1, "yyyy/MM/dd"));
        ((EditText) weight.findViewById(R.id.et_weight)).setText("61.2");
        ((EditText) weight.findViewById(R.id.et_memo)).setText("產檢正常");
        weight.findViewById(R.id.bt_save).performClick();
        returnTo(pregnant, addWeight, weight);
        RecyclerView weights = pregnant.findViewById(R.id.rv_living_record);
        awaitLettingTimePass(() -> weights.getAdapter().getItemCount() == 1);
        View row = laidOut(weights).getChildAt(0);
        // The new weight record is listed with its value and date.
        assertEquals("61.2 kg", text(row, R.id.tv_value));
        assertEquals(daysAgo(1, "yyyy/MM/dd"), text(row, R.id.tv_date));

        pregnant.findViewById(R.id.tv_pregnant_photo).performClick();
        idle();
        // Selection moves to the photo tab and off the weight tab.
        assertTrue(marked(pregnant, R.id.tv_pregnant_photo, R.id.photo_indicator));
        assertFalse(marked(pregnant, R.id.tv_living_record, R.id.living_indicator));
        pregnant.findViewById(R.id.bt_add_record).performClick();
        Intent addPhoto = started(pregnant, AddPregnantRecordActivity.class);
        AddPregnantRecordActivity photo = build(AddPregnantRecordActivity.class, addPhoto);
        ((TextView) photo.findViewById(R.id.tv_pregnant_time)).setText(daysAgo(2, "yyyy/MM/dd"));
        // The album: a picture in the media store (Robolectric's media provider); the app reads its path from _data.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "belly.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting into the media store gives a content URI and a file path in its DATA column.
        Uri picked = photo.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File picture;
        try (Cursor c = photo.getContentResolver().query(picked, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            picture = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
        }
        // The folder for that path may not exist yet, so it is created before the file is written.
        picture.getParentFile().mkdirs();
        // A small solid-colour bitmap, saved as JPEG, gives the picked file real image bytes to
        // upload and compare.
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(240, 160, 180));
        try (OutputStream o = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // With the storage permission granted, the photo choice goes straight to the album
        // chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo.findViewById(R.id.iv_add_photo).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's select-photo item is chosen through its click listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_select_photo));
        Intent album = null;
        // Every started-for-result intent is drained, and the GET_CONTENT one is kept as the album
        // request.
        for (ShadowActivity.IntentForResult i = shadowOf(photo).getNextStartedActivityForResult(); i != null;
                i = shadowOf(photo).getNextStartedActivityForResult()) {
            if (Intent.ACTION_GET_CONTENT.equals(i.intent.getAction())) album = i.intent;
        }
        assertNotNull("album", album);
        // The album returns the inserted image's URI, as a chooser would.
        shadowOf(photo).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        // The latest toast is the failure message. The form must hold the picked file's path.
        assertEquals(toast(), picture.getPath(), photo.getMImagePath());
        photo.findViewById(R.id.bt_save).performClick();
        returnTo(pregnant, addPhoto, photo);

        RecyclerView photos = pregnant.findViewById(R.id.rv_pregnant_record);
        awaitLettingTimePass(() -> photos.getAdapter().getItemCount() == 1);
        // Photo rows hide the edit and delete actions that diary rows show.
        assertFalse("a photo row shows 編輯 / 刪除", laidOut(photos).getChildAt(0).findViewById(R.id.tv_edit).isShown());
        ModelData.MotherRecord record = ((PregnantRecordAdapter) photos.getAdapter()).getPregnantRecordDataList().get(0);
        assertEquals(daysAgo(2, "yyyy/MM/dd"), record.getDate());
        try (InputStream served = new URL(record.getImgUrl()).openStream()) {
            // The image served at the record's URL must match the picked file byte for byte.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
        // deleting a record that is gone already: the server refuses, and the progress indicator goes away
        assertEquals(200, api.deleteMotherInfo(record.getID()).execute().body().getStatusCode());
        laidOut(photos).getChildAt(0).findViewById(R.id.ll_baby_record).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits for a new alert dialog, the error shown when the server refuses.
        awaitLettingTimePass(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every non-alert dialog of the pregnancy screen, such as the progress indicator, must
            // no longer be showing.
            if (!(d instanceof AlertDialog) && ((ContextWrapper) d.getContext()).getBaseContext() == pregnant) assertFalse(d.isShowing());
        }

        // Another baby-to-be chosen on the photo tab, then the first again on the weight tab.
        View babies = pregnant.findViewById(R.id.rg_baby_name);
        withText(babies, "小米").get(0).performClick();
        // The other baby-to-be has no photos, so the list empties and the empty view shows.
        awaitLettingTimePass(() -> photos.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, pregnant.findViewById(R.id.fl_empty).getVisibility());
        pregnant.findViewById(R.id.tv_living_record).performClick();
        idle();
        // The weight tab is also empty for that baby-to-be.
        awaitLettingTimePass(() -> pregnant.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        withText(babies, "小豆").get(0).performClick();
        // Choosing the first baby-to-be again on the weight tab brings back its one weight record.
        awaitLettingTimePass(() -> weights.getAdapter().getItemCount() == 1);
    }
}
