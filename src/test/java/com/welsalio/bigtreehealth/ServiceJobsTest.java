/*
 * Robolectric tests that drive the Q&A, device-trial booking, service-tracking,
 * satisfaction-survey and subsidy-consultation screens from HomeActivity, logging in through
 * LoginActivity against the backend that Backend.start() brings up. Screens are reached the way
 * the app reaches them: the test reads the intent the app started and builds that activity from
 * it, and it hands results back with receiveResult, so the extras the app passes are exercised end
 * to end. Server replies arrive asynchronously, so await polls a condition while advancing the
 * main looper in small steps. setUp clears preferences and the access token before every test, so
 * each test starts logged out. Helpers locate rows by their shown text and climb to the clickable
 * ancestor by id.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.newMember;
import static com.welsalio.bigtreehealth.JobSteps.newPhone;
import static com.welsalio.bigtreehealth.JobSteps.next;
import static com.welsalio.bigtreehealth.JobSteps.shown;
import static com.welsalio.bigtreehealth.JobSteps.startHome;
import static com.welsalio.bigtreehealth.JobSteps.started;
import static com.welsalio.bigtreehealth.JobSteps.tapRow;
import static com.welsalio.bigtreehealth.JobSteps.tapToOpen;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import app.common.PrefsManager;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.home.SubMainActivity;
import com.welsalio.bigtreehealth.ui.home.auxiliaryService.SatisfactionActivity;
import com.welsalio.bigtreehealth.ui.home.auxiliaryService.SatisfactionEvaluationActivity;
import com.welsalio.bigtreehealth.ui.home.auxiliaryService.ServiceTrackActivity;
import com.welsalio.bigtreehealth.ui.home.auxiliaryService.SupportAdvisoryActivity;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.ui.home.experience.activity.ExperienceActivity;
import com.welsalio.bigtreehealth.ui.home.experience.activity.ExperienceConfirmActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity;
import com.welsalio.bigtreehealth.ui.home.qa.view.QaAddActivity;
import com.welsalio.bigtreehealth.ui.home.qa.view.QaChildActivity;
import com.welsalio.bigtreehealth.ui.home.qa.view.QaGroupActivity;
import com.welsalio.bigtreehealth.ui.store.MapsActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 15, JOBS K1-K5 (Q&A, assistive-device trials, service tracking, satisfaction survey, subsidy-consultation
 * stores), each tried from the app's start (HomeActivity, LoginActivity) against the API stand-in, through the screens
 * the app opens with the extras it passes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceJobsTest {
    /** The stand-in's manufacturers file their service cases under this cellphone (content/services.json). */
    private static final String CASE_CLIENT = "0955015001";
    /**
     * The tests type dates into tv_exp_date as text in this slashed pattern; the refusal message
     * and booking rows show the ISO form of LocalDate instead.
     */
    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    @Before
    public void setUp() throws Exception {
        // Runs before anything touches WebServiceUtil.retrofit, so every API call in the test
        // reaches a running backend.
        Backend.start();
        // each test starts as a new install
        PrefsManager.instance.preferences.edit().clear().commit();
        // The token lives on the application object, not in the preferences, so clearing only the
        // preferences would leave the previous test's member logged in.
        MainApplication.sIns.mAccessToken = null;
    }

    // ---- helpers ----

    private static void idle() {
        // Advances the main looper's clock by 50 ms and runs whatever is due in that window,
        // including delayed callbacks and replies already posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Up to 300 rounds of 25 ms real sleep plus 50 ms of looper time, which is at least 7.5 s of
     * real waiting and 15 s of simulated time. The check runs before each round, so a condition
     * that is already true costs nothing, and the final assert re-reads it once more.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Registers through the API (the SMS code from the stand-in's log) and logs in through LoginActivity. */
    private static void logIn(String phone) throws Exception {
        // Calls go through execute(), so they run synchronously on the test thread, unlike the
        // screens' own calls.
        ApiInterface api = WebServiceUtil.retrofit.create(ApiInterface.class);
        MemberInfo1Data member = newMember("王小明", "1");
        member.setCellPhone(phone);
        // the case client may have registered in an earlier test of this run
        if (api.register(member).execute().body().getStatusCode() == 200) {
            api.getVerification(phone, 0, 0).execute();
            api.checkVerification(phone, ApiServer.lastVerificationCode(phone), 0).execute();
        }
        logInThroughLoginActivity(phone);
    }

    private static void logIn() throws Exception {
        logIn(newPhone());
    }

    /** The row tapped in a section of the home screen (SubMainActivity), by its name. */
    private static <T extends Activity> T fromSection(HomeActivity home, int tile, String row, Class<T> screen)
            throws InterruptedException {
        // Opening the tile, tapping the row and resolving the started activity must happen in this
        // order, because next looks at what the section itself started.
        SubMainActivity section = tapToOpen(home, tile, SubMainActivity.class);
        tapRow(section, row);
        return next(section, screen);
    }

    /**
     * Depth-first, exact-match search. isShown also checks every ancestor, so texts in hidden
     * containers are skipped. contentEquals compares the CharSequence as it is, so styled text
     * still matches.
     */
    private static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    /** Taps the row (the enclosing view with id rowId) that shows text under root. */
    private static void tap(View root, String text, int rowId) throws InterruptedException {
        View row = shown(root, text);
        // rowId must belong to the matched view or one of its ancestors. The climb stops at the
        // first match, so a nested view sharing the id wins over an outer one.
        while (row.getId() != rowId) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    private static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A list whose adapter is not set yet counts as 0 rows, so an await on a row count keeps
        // polling instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of the pager page at index (ViewPager2 tags its fragments "f" + position), once shown. */
    private static View page(FragmentActivity a, int tabs, int index) throws InterruptedException {
        ((TabLayout) a.findViewById(tabs)).getTabAt(index).select();
        // A one-element array lets the lambda hand the found fragment out, because locals captured
        // by a lambda must be effectively final.
        Fragment[] f = new Fragment[1];
        // Both the fragment and its view must exist. ViewPager2 can add the fragment before its
        // view is created, and returning early would yield null.
        await("page " + index, () -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("f" + index)) != null
                && f[0].getView() != null);
        return f[0].getView();
    }

    /** Picks an entry as a user does (the two-argument form runs the spinner's own path; it reports the entry's view). */
    private static void select(View page, int spinner, int position) {
        ((Spinner) page.findViewById(spinner)).setSelection(position, false);
        // Lets the selection listener's posted work, and any request it starts, begin before the
        // caller goes on.
        idle();
    }

    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A tap on the draggable ll_cs button (it reacts to touches: a press without a drag is a tap). */
    private static void touch(View v) {
        // Down and up at the same point (5,5), 50 ms apart, with no move event between them, so
        // the drag logic sees no movement and treats the press as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    // ---- K1: Q&A ----

    @Test
    public void k1_readTheFaqThenAskAndDeleteAQuestion() throws Exception {
        HomeActivity home = startHome();
        logIn();
        // On the home screen ll_cs is an ordinary click target, unlike the draggable one on the
        // Q&A screen.
        home.findViewById(R.id.ll_cs).performClick();
        // The activity is built from the intent home started, and its controller is kept so the
        // test can later pause and resume it to make it reload its lists.
        ActivityController<QaGroupActivity> controller =
                Robolectric.buildActivity(QaGroupActivity.class, started(home, QaGroupActivity.class)).setup();
        QaGroupActivity qa = controller.get();
        View root = qa.getWindow().getDecorView();
        // A new member sees the three FAQ groups and, having asked nothing yet, the
        // empty-questions warning.
        await("FAQ groups", () -> rows(root, R.id.rv_group_qa) == 3);
        await("no questions yet", () -> qa.findViewById(R.id.tv_empty_warning).getVisibility() == View.VISIBLE);

        tap(qa.findViewById(R.id.rv_group_qa), "輔具服務", R.id.ll_group);
        QaChildActivity group = next(qa, QaChildActivity.class);
        assertEquals("輔具服務", text(group, R.id.tv_qa_title));
        tap(group.findViewById(R.id.rv_qa_child), "問：輔具體驗需要費用嗎？", R.id.ll_qa_child);
        // The answer is not a new screen: tapping a question row shows it in a dialog, read here
        // through its decor view.
        assertEquals("門市輔具體驗免費，每次以一個時段為限。", text(latestDialog().getWindow().getDecorView(), R.id.tv_dialog_ans));

        // On this screen ll_cs reacts to touch events, so performClick would not open the ask
        // screen.
        touch(qa.findViewById(R.id.ll_cs));
        QaAddActivity ask = next(qa, QaAddActivity.class);
        ((EditText) ask.findViewById(R.id.et_content)).setText("輪椅可以借回家試用嗎？");
        // The counter shows length/max: the question is 11 characters long, so it reads 11/500.
        assertEquals("11/500", text(ask, R.id.tv_count));
        ((CheckBox) ask.findViewById(R.id.cb_device_info)).setChecked(true);
        // With the device-info box checked, the sent question gets a device-info block appended,
        // which the assertion on the posted row checks below.
        ask.findViewById(R.id.tv_send).performClick();
        await("question sent", ask::isFinishing);

        // The group screen reloads the member's questions when it resumes, which is how the new
        // question shows up.
        controller.pause().resume();
        await("my question", () -> rows(root, R.id.rv_member_qa) == 1);
        View mine = ((RecyclerView) qa.findViewById(R.id.rv_member_qa)).getChildAt(0);
        // The row shows the question, a blank line, then the device information added because
        // cb_device_info was checked.
        assertTrue(text(mine, R.id.tv_qa), text(mine, R.id.tv_qa).startsWith("問：輪椅可以借回家試用嗎？\n\n裝置資訊："));
        assertEquals(View.GONE, qa.findViewById(R.id.tv_empty_warning).getVisibility());

        mine.findViewById(R.id.iv_delete_qa).performClick();
        idle();
        // Deletion happens only after the confirmation dialog's positive button. The list must
        // then go back to zero rows and show the empty warning again.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("question deleted", () -> rows(root, R.id.rv_member_qa) == 0
                && qa.findViewById(R.id.tv_empty_warning).getVisibility() == View.VISIBLE);
    }

    @Test
    public void k1_guestIsAskedToLogInAndAnEmptyQuestionIsNotSent() throws Exception {
        HomeActivity home = startHome();
        // As a guest, the home button still opens the Q&A screen; only asking a question is gated
        // behind login.
        home.findViewById(R.id.ll_cs).performClick();
        QaGroupActivity qa = next(home, QaGroupActivity.class);
        await("FAQ groups", () -> rows(qa.getWindow().getDecorView(), R.id.rv_group_qa) == 3);
        touch(qa.findViewById(R.id.ll_cs));
        // A guest's tap on ask shows the login prompt instead of opening the ask screen.
        assertEquals(qa.getString(R.string.no_login_message), shadowOf(latestDialog()).getMessage().toString());
        // Drains every intent the Q&A screen started and fails if any of them targets
        // QaAddActivity.
        for (Intent i = shadowOf(qa).getNextStartedActivity(); i != null; i = shadowOf(qa).getNextStartedActivity()) {
            assertFalse(QaAddActivity.class.getName().equals(i.getComponent().getClassName()));
        }

        logIn();
        // Built without an intent, because the ask screen needs only the logged-in member.
        QaAddActivity ask = Robolectric.buildActivity(QaAddActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.et_content)).setText("   ");
        ask.findViewById(R.id.tv_send).performClick();
        idle();
        assertEquals("請輸入您的問題", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
    }

    // ---- K2: assistive-device trial ----

    @Test
    public void k2_bookATrialAtAStoreThenListAndCancelIt() throws Exception {
        HomeActivity home = startHome();
        logIn();
        ExperienceActivity exp = fromSection(home, R.id.imgMoreAction, "預約體驗", ExperienceActivity.class);
        // Tab 1 is the book-by-store page; page also waits until its fragment view exists.
        View byStore = page(exp, R.id.tab_exp, 1);

        // the store, from the stores that lend devices
        byStore.findViewById(R.id.tv_store).performClick();
        // The store picker is started for a result. Its title extra asks for the full store list,
        // and the test builds StoreListActivity from that same intent.
        Intent pick = shadowOf(exp).getNextStartedActivityForResult().intent;
        assertEquals(exp.getString(R.string.all_store), pick.getStringExtra(exp.getString(R.string.type_title)));
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class, pick).setup().get();
        tap(stores.getWindow().getDecorView(), "測試藥局 台北中山店", R.id.cardView);
        assertTrue(stores.isFinishing());
        // The picker's result intent is replayed into the trial screen, which fills tv_store and
        // loads that store's three periods.
        shadowOf(exp).receiveResult(pick, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        Spinner period = byStore.findViewById(R.id.sp_exp_time);
        await("periods", () -> period.getAdapter().getCount() == 3);
        assertEquals("測試藥局 台北中山店", text(byStore, R.id.tv_store));

        // a day that is not offered (yesterday) is refused by the server and lists no devices
        ((TextView) byStore.findViewById(R.id.tv_exp_date)).setText(LocalDate.now().minusDays(1).format(SLASHED));
        select(byStore, R.id.sp_exp_time, 1);
        await("refusal", () -> latestDialog() != null && latestDialog().isShowing());
        // The refusal message uses LocalDate's ISO form, not the slashed form typed into the
        // field.
        assertEquals(LocalDate.now().minusDays(1) + " 目前沒有可預約的時段", shadowOf(latestDialog()).getMessage().toString());
        latestDialog().dismiss();
        assertEquals(0, rows(byStore, R.id.rv_store_assistive));

        // today, in the afternoon: the store's devices
        ((TextView) byStore.findViewById(R.id.tv_exp_date)).setText(LocalDate.now().format(SLASHED));
        // Today with period 2 lists the store's two devices.
        select(byStore, R.id.sp_exp_time, 2);
        await("devices", () -> rows(byStore, R.id.rv_store_assistive) == 2);
        tap(byStore.findViewById(R.id.rv_store_assistive), "四腳拐杖", R.id.ll_assistive);
        // Choosing a device alone is not enough: Next stays off until an arrival time is also
        // chosen.
        assertFalse(byStore.findViewById(R.id.bt_next).isEnabled());
        select(byStore, R.id.sp_arrival_time, 2);
        await("next enabled", () -> byStore.findViewById(R.id.bt_next).isEnabled());
        byStore.findViewById(R.id.bt_next).performClick();

        ExperienceConfirmActivity confirm = next(exp, ExperienceConfirmActivity.class);
        assertEquals("四腳拐杖", text(confirm, R.id.tv_exp_item));
        // Booking stays disabled until the agreement checkbox is ticked.
        assertFalse(confirm.findViewById(R.id.bt_exp).isEnabled());
        ((CheckBox) confirm.findViewById(R.id.cb_exp)).setChecked(true);
        confirm.findViewById(R.id.bt_exp).performClick();
        idle();
        // The final confirm button is inside the dialog the booking button opens, not on the
        // confirm screen itself.
        latestDialog().findViewById(R.id.bt_confirm).performClick();

        // booked: the trial screen opens again on its bookings tab
        ExperienceActivity booked = next(confirm, ExperienceActivity.class);
        // A successful booking reopens the trial screen, and its third tab lists the member's
        // bookings.
        View list = page(booked, R.id.tab_exp, 2);
        await("booking", () -> rows(list, R.id.rv_assistive) == 1);
        View row = ((RecyclerView) list.findViewById(R.id.rv_assistive)).getChildAt(0);
        assertEquals(LocalDate.now().toString(), text(row, R.id.tv_reserved_date));
        // Period 2 with arrival position 2 is stored and shown as this afternoon label with 15:00.
        assertEquals("下午 15:00", text(row, R.id.tv_reserved_time));
        assertEquals("測試藥局 台北中山店", text(row, R.id.tv_store_name));
        assertEquals("四腳拐杖", text(row, R.id.tv_auxiliary));

        row.findViewById(R.id.bt_cancel).performClick();
        idle();
        AlertDialog reasons = latestDialog();
        // Picks the second cancellation reason; the view can be null because only the position and
        // id are used.
        reasons.getListView().performItemClick(null, 1, 1);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the cancelled booking is removed and the bookings tab shows
        // its no-data text.
        await("cancelled", () -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    /** After a device was chosen at one store, picking another store left Next on, ready to book the first store's device there. */
    @Test
    public void k2_pickingAnotherStoreTurnsNextOffAgain() throws Exception {
        HomeActivity home = startHome();
        logIn();
        ExperienceActivity exp = fromSection(home, R.id.imgMoreAction, "預約體驗", ExperienceActivity.class);
        View byStore = page(exp, R.id.tab_exp, 1);
        pickStore(exp, byStore, "測試藥局 台北中山店");
        await("periods", () -> ((Spinner) byStore.findViewById(R.id.sp_exp_time)).getAdapter().getCount() == 3);
        ((TextView) byStore.findViewById(R.id.tv_exp_date)).setText(LocalDate.now().format(SLASHED));
        select(byStore, R.id.sp_exp_time, 2);
        // the wheelchair may be booked by another test's member; the cane is always free
        await("devices", () -> rows(byStore, R.id.rv_store_assistive) > 0);
        tap(byStore.findViewById(R.id.rv_store_assistive), "四腳拐杖", R.id.ll_assistive);
        select(byStore, R.id.sp_arrival_time, 2);
        await("next enabled", () -> byStore.findViewById(R.id.bt_next).isEnabled());

        // Picking a second store must clear the device and period chosen for the first store, so
        // Next has to be off again.
        pickStore(exp, byStore, "測試藥局 台中西屯店");
        assertEquals("測試藥局 台中西屯店", text(byStore, R.id.tv_store));
        assertFalse("Next still on after another store was picked", byStore.findViewById(R.id.bt_next).isEnabled());
        // the new store's periods are on their way: they land here, not in the next test
        JobSteps.awaitRepliesLanded("the new store's periods");
    }

    /** Taps the store field, picks the named store from the list it opens and hands the choice back. */
    private static void pickStore(ExperienceActivity exp, View page, String name) throws InterruptedException {
        page.findViewById(R.id.tv_store).performClick();
        // Each call reads the next started-for-result intent, so every pickStore must follow its
        // own tap on tv_store.
        Intent pick = shadowOf(exp).getNextStartedActivityForResult().intent;
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class, pick).setup().get();
        tap(stores.getWindow().getDecorView(), name, R.id.cardView);
        shadowOf(exp).receiveResult(pick, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
    }

    @Test
    public void k2_bookATrialByPickingTheDeviceFirst() throws Exception {
        // another member already holds store 1's wheelchair this afternoon
        logIn();
        String today = LocalDate.now().format(SLASHED);
        ApiInterface api = WebServiceUtil.retrofit.create(ApiInterface.class);
        // Books the wheelchair at the first store for today afternoon, so that store drops out of
        // the device-first store list later.
        assertEquals(200, api.addAssistive(new ModelData.V2AddAssistiveReq(501, today, "下午", "14:00", 1, "T101",
                "", "測試藥局 台北中山店", "輕量型輪椅", "")).execute().body().getStatusCode());

        HomeActivity home = startHome();
        // A second, different member drives the screens, so the booking above belongs to someone
        // else.
        logIn();
        ExperienceActivity exp = fromSection(home, R.id.imgMoreAction, "預約體驗", ExperienceActivity.class);
        View byDevice = page(exp, R.id.tab_exp, 0);
        // Tab 0 is the device-first page. Its type spinner has three entries once the device types
        // load.
        await("device types", () -> ((Spinner) byDevice.findViewById(R.id.sp_assis_type)).getAdapter().getCount() == 3);
        select(byDevice, R.id.sp_assis_type, 1);
        select(byDevice, R.id.sp_assis_item, 1);

        // the date picker opens by itself on the device's days, today preselected
        DialogFragment[] picker = new DialogFragment[1];
        // Choosing a device opens the MaterialDatePicker on its own, registered under the tag
        // DATE_PICKER.
        await("date picker", () ->
                (picker[0] = (DialogFragment) exp.getSupportFragmentManager().findFragmentByTag("DATE_PICKER")) != null);
        // Confirms the preselected day, which must come back into tv_exp_date in the slashed form.
        picker[0].requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
        assertEquals(today, text(byDevice, R.id.tv_exp_date));
        select(byDevice, R.id.sp_exp_time, 2);
        select(byDevice, R.id.sp_arrival_time, 2);

        // only the store whose wheelchair is still free this afternoon; its id comes back as an Int
        byDevice.findViewById(R.id.tv_store).performClick();
        Intent pick = shadowOf(exp).getNextStartedActivityForResult().intent;
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class, pick).setup().get();
        View root = stores.getWindow().getDecorView();
        shown(root, "測試藥局 台中西屯店");
        // The first store is left out because its wheelchair is held for this afternoon by the
        // other member.
        assertTrue(withText(root, "測試藥局 台北中山店").isEmpty());
        tap(root, "測試藥局 台中西屯店", R.id.cardView);
        // getIntExtra returns its default of 0 when the extra is missing or is not an int, so
        // reading 4 shows the id was put as an Int.
        assertEquals(4, shadowOf(stores).getResultIntent().getIntExtra(exp.getString(R.string.StoreId), 0));
        shadowOf(exp).receiveResult(pick, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        await("next enabled", () -> byDevice.findViewById(R.id.bt_next).isEnabled());
        byDevice.findViewById(R.id.bt_next).performClick();

        ExperienceConfirmActivity confirm = next(exp, ExperienceConfirmActivity.class);
        ((CheckBox) confirm.findViewById(R.id.cb_exp)).setChecked(true);
        confirm.findViewById(R.id.bt_exp).performClick();
        idle();
        latestDialog().findViewById(R.id.bt_confirm).performClick();

        ExperienceActivity booked = next(confirm, ExperienceActivity.class);
        View list = page(booked, R.id.tab_exp, 2);
        await("booking", () -> rows(list, R.id.rv_assistive) == 1);
        View row = ((RecyclerView) list.findViewById(R.id.rv_assistive)).getChildAt(0);
        assertEquals(LocalDate.now().toString(), text(row, R.id.tv_reserved_date));
        assertEquals("下午 15:00", text(row, R.id.tv_reserved_time));
        assertEquals("測試藥局 台中西屯店", text(row, R.id.tv_store_name));
        // The booked row names the second store and the device chosen first, with the same
        // afternoon label as store-first booking.
        assertEquals("輕量型輪椅", text(row, R.id.tv_auxiliary));
    }

    // ---- K3: service tracking ----

    @Test
    public void k3_trackTheServiceCasesOfBothKinds() throws Exception {
        HomeActivity home = startHome();
        // Logs in as the phone under which the cases are filed; on a later test in the same run
        // register is refused and the existing member just logs in.
        logIn(CASE_CLIENT);
        ServiceTrackActivity track = fromSection(home, R.id.imgAssert, "服務進度追蹤", ServiceTrackActivity.class);

        // Tab 0 lists the first kind of case and tab 1 the second, each with its own rv_assistive
        // list.
        View homeCases = page(track, R.id.tab_service_track, 0);
        await("居家無礙 cases", () -> rows(homeCases, R.id.rv_assistive) == 2);
        View newest = ((RecyclerView) homeCases.findViewById(R.id.rv_assistive)).getChildAt(0);
        assertEquals("HS-2026-0047", text(newest, R.id.tv_code));
        assertEquals("到府評估", text(newest, R.id.tv_status));
        // A case's tracking card stays hidden until its query button is pressed, and then shows
        // three tracking steps.
        assertEquals(View.GONE, newest.findViewById(R.id.cv_track).getVisibility());
        newest.findViewById(R.id.bt_query_track).performClick();
        idle();
        assertEquals(View.VISIBLE, newest.findViewById(R.id.cv_track).getVisibility());
        assertEquals(3, rows(newest, R.id.rv_track));
        // the finished case, further down
        shown(homeCases.findViewById(R.id.rv_assistive), "HS-2026-0031");
        // The finished case sits lower in the same list, and its completed status must actually be
        // on screen.
        assertTrue(shown(homeCases.findViewById(R.id.rv_assistive), "已完成").isShown());

        View teamCases = page(track, R.id.tab_service_track, 1);
        await("安心團隊 cases", () -> rows(teamCases, R.id.rv_assistive) == 1);
        assertEquals("服務中", text(((RecyclerView) teamCases.findViewById(R.id.rv_assistive)).getChildAt(0), R.id.tv_status));

        // The track screen's ll_cs opens the Q&A groups as a plain click, unlike the draggable one
        // on the Q&A screen.
        track.findViewById(R.id.ll_cs).performClick();
        assertNotNull(started(track, QaGroupActivity.class));
    }

    // ---- K4: satisfaction survey ----

    @Test
    public void k4_rateAFinishedServiceConfirmOnlyOnceEveryStarIsGiven() throws Exception {
        HomeActivity home = startHome();
        logIn(CASE_CLIENT);
        SatisfactionActivity surveys = fromSection(home, R.id.imgAssert, "滿意度調查", SatisfactionActivity.class);
        View root = surveys.getWindow().getDecorView();
        // only the finished case asks for a survey
        await("surveys", () -> rows(root, R.id.rv_satisfaction) == 1);
        View survey = ((RecyclerView) surveys.findViewById(R.id.rv_satisfaction)).getChildAt(0);
        assertEquals("預約日期：2026-11-02", text(survey, R.id.tv_satisfaction_date));
        assertEquals(surveys.getString(R.string.satisfaction_evaluation), text(survey, R.id.bt_evaluation));
        survey.findViewById(R.id.bt_evaluation).performClick();
        // The rating screen is started for a result, and the test builds it from that intent so it
        // gets the case's extras.
        Intent open = shadowOf(surveys).getNextStartedActivityForResult().intent;

        SatisfactionEvaluationActivity rate = Robolectric.buildActivity(SatisfactionEvaluationActivity.class, open).setup().get();
        RecyclerView questions = rate.findViewById(R.id.rv_evaluation);
        // Three question rows: two star questions and one comment row, used at index 2 below.
        await("questions", () -> questions.getChildCount() == 3);
        View confirm = rate.findViewById(R.id.bt_confirm);
        assertFalse(confirm.isEnabled());
        // Star index 4 is the fifth star. Confirm stays off until both star questions have a
        // rating, and the comment is optional.
        star(questions, 0, 4);
        assertFalse("one star question still unanswered", confirm.isEnabled());
        star(questions, 1, 3);
        assertTrue(confirm.isEnabled());
        ((EditText) questions.getChildAt(2).findViewById(R.id.ed_comment)).setText("師傅很細心");
        confirm.performClick();
        await("sent", rate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());

        // Only the result code is passed back, with no data. The list then reloads, shows the
        // completed label and disables the button.
        shadowOf(surveys).receiveResult(open, Activity.RESULT_OK, null);
        await("completed", () -> surveys.getString(R.string.completed).equals(
                text(((RecyclerView) surveys.findViewById(R.id.rv_satisfaction)).getChildAt(0), R.id.bt_evaluation)));
        assertFalse(((RecyclerView) surveys.findViewById(R.id.rv_satisfaction)).getChildAt(0)
                .findViewById(R.id.bt_evaluation).isEnabled());
    }

    /** Taps star number index (from 0) of the question at row. */
    private static void star(RecyclerView questions, int row, int index) throws InterruptedException {
        RecyclerView stars = questions.getChildAt(row).findViewById(R.id.rv_start);
        // Each question's star row is its own RecyclerView and needs all five stars bound before
        // one can be tapped.
        await("stars", () -> stars.getChildCount() == 5);
        stars.getChildAt(index).findViewById(R.id.iv_start).performClick();
        idle();
    }

    // ---- K5: subsidy-consultation stores ----

    @Test
    public void k5_findASubsidyConsultationStoreByCityAndOpenItsMap() throws Exception {
        HomeActivity home = startHome();
        logIn();
        SupportAdvisoryActivity advisory = fromSection(home, R.id.imgAssert, "補助諮詢", SupportAdvisoryActivity.class);
        Spinner city = advisory.findViewById(R.id.sp_area);
        // Five entries in the city spinner once the areas load.
        await("cities", () -> city.getAdapter() != null && city.getAdapter().getCount() == 5);

        // 新北市 has no store that handles assistive devices
        select(advisory.getWindow().getDecorView(), R.id.sp_area, 2);
        await("no store", () -> advisory.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);

        // Position 1 lists exactly one store, and the list must be visible, not just filled.
        select(advisory.getWindow().getDecorView(), R.id.sp_area, 1);
        await("臺北市 stores", () -> advisory.findViewById(R.id.rv_support_advisory).getVisibility() == View.VISIBLE
                && rows(advisory.getWindow().getDecorView(), R.id.rv_support_advisory) == 1);
        tap(advisory.findViewById(R.id.rv_support_advisory), "測試藥局 台北中山店", R.id.cardView);
        Intent map = started(advisory, MapsActivity.class);
        // The store is passed to the map screen as JSON text in the ReservedStoreData extra, so
        // the check looks for the Address field in it.
        assertTrue(map.getStringExtra(advisory.getString(R.string.ReservedStoreData)).contains("\"Address\":\"臺北市中山區測試路1號\""));
    }
}
