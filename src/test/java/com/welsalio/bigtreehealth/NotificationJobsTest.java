/*
 * Drives the app's notification features end to end under Robolectric. Tests feed push messages
 * into FCMService, or tap through the settings, reminder and inbox screens. They then check both
 * the views and the state the server returns through a synchronous Retrofit client. Robolectric
 * only records the activities an app starts, so `open` pulls the matching intent from the
 * application's queue and builds that screen itself, while `await` and `idle` let background work
 * settle between steps. `drainStarted` must clear old launches before a step whose own launches
 * `open` has to find.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.registerNewMember;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.firebase.messaging.RemoteMessage;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.service.FCMService;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.home.notification.view.NotificationActivity;
import com.welsalio.bigtreehealth.ui.home.notification.view.NotificationContentActivity;
import com.welsalio.bigtreehealth.ui.home.notification.view.NotificationMDMActivity;
import com.welsalio.bigtreehealth.ui.more.activity.MeasureRemindActivity;
import com.welsalio.bigtreehealth.ui.more.activity.MeasureRemindEditActivity;
import com.welsalio.bigtreehealth.ui.more.activity.MedRemindActivity;
import com.welsalio.bigtreehealth.ui.more.activity.MedRemindEditActivity;
import com.welsalio.bigtreehealth.ui.more.activity.NotificationSettingActivity;
import com.welsalio.bigtreehealth.ui.more.activity.PregRemindActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs C1-C6: push messages, notification settings, reminders and the notifications inbox, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    /**
     * Retrofit client used with execute() to read and change server state directly, next to the
     * UI, so the asserts check what was stored and not only what is drawn.
     */
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        // Runs before each test and before the client is created from WebServiceUtil.retrofit.
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
    }

    // ---- C1 ----

    @Test
    public void pushWhileTheAppIsOpenAsksAndThenShowsTheMessage() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Date takes the year minus 1900 and a zero-based month, so 124 and 4 give 6 May 2024
        // 08:30 local time, which the content screen shows as "2024/05/06 08:30".
        long sent = new Date(2024 - 1900, 4, 6, 8, 30).getTime();
        // The body ends in a "(bigTree:careMember)" marker, while the dialog below expects only
        // "您的血壓偏高", so the app cuts the marker before display.
        service().onMessageReceived(push("量測異常提醒", "您的血壓偏高(bigTree:careMember)", sent));
        idle();

        // With HomeActivity in the foreground, the push shows as an AlertDialog rather than a
        // system notification.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的血壓偏高", shadowOf(dialog).getMessage().toString());
        // Confirming starts the inbox, which passes on to the message screen and finishes itself,
        // as the next asserts check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        NotificationActivity inbox = open(NotificationActivity.class);
        assertTrue(inbox.isFinishing());
        NotificationContentActivity content = open(NotificationContentActivity.class);
        assertEquals("量測異常提醒", text(content, R.id.tv_title));
        assertEquals("2024/05/06 08:30", text(content, R.id.tv_date));
    }

    @Test
    public void pushWhileTheAppIsAwayPostsANotificationThatOpensTheMessage() throws Exception {
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class).setup();
        // Pausing and stopping takes the home screen out of the foreground, so the service posts a
        // system notification instead. drainStarted drops the launches from setup so that later
        // open calls see only new ones.
        running.pause().stop();
        drainStarted();
        service().onMessageReceived(push("活動消息", "週末健康講座", 1_700_000_000_000L));
        idle();

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification the shadow manager holds under id 0.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("活動消息", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("週末健康講座", posted.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent of the notification's PendingIntent is what a tap would send. It
        // targets HomeActivity, and building HomeActivity with it below replays the tap through
        // the inbox to the message.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());

        Robolectric.buildActivity(HomeActivity.class, tapped).setup();
        open(NotificationActivity.class);
        NotificationContentActivity content = open(NotificationContentActivity.class);
        assertEquals("活動消息", text(content, R.id.tv_title));
    }

    /** A push with no text opens its message from the dialog instead of crashing the app; notifications hide the internal marker. */
    @Test
    public void pushWithoutTextOpensItsMessageAndNotificationsHideTheMarker() throws Exception {
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class).setup();
        running.pause().stop();
        drainStarted();
        service().onMessageReceived(push("量測異常提醒", "您的血壓偏高(bigTree:careMember)", 1_700_000_000_000L));
        idle();
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The marker is also cut from the text of the posted notification.
        assertEquals("您的血壓偏高", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TEXT));

        // A new foreground HomeActivity, so the next push comes up as a dialog again.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The body key holds null, so this message carries only a title.
        service().onMessageReceived(push("活動消息", null, 1_700_000_000_000L));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        open(NotificationActivity.class);
        assertEquals("活動消息", text(open(NotificationContentActivity.class), R.id.tv_title));
    }

    // ---- C2 ----

    @Test
    public void categorySettingsComeFromTheServerAndATapIsStored() throws Exception {
        HomeActivity home = loggedInHome();
        home.findViewById(R.id.nav_more).performClick();
        idle();
        clickText(home, home.getString(R.string.push_setting));
        NotificationSettingActivity settings = open(NotificationSettingActivity.class);
        CheckBox abnormal = settings.findViewById(R.id.cb_abnormal);
        // The checkboxes fill in only after the server's settings arrive, so the test waits for
        // the abnormal box to turn checked.
        await(abnormal::isChecked);
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_vaccine_remind)).isChecked());

        // The tap is sent to the server. The wait checks that only the abnormal category went to
        // 0, while the other categories, such as otherRemind, stay at 1.
        abnormal.performClick();
        await(() -> status().getAbnormal() == 0);
        assertEquals(1, status().getOtherRemind());
        // The activity's own copy of the settings is refreshed after the write, and the checkbox
        // follows it.
        await(() -> settings.getCurrentPushStatusResData().getAbnormal() == 0);
        assertFalse(abnormal.isChecked());
    }

    // ---- C3 ----

    @Test
    public void medicationReminderIsSwitchedOnAndItsTimeChanged() throws Exception {
        NotificationSettingActivity settings = settings();
        settings.findViewById(R.id.ll_med_remind).performClick();
        MedRemindActivity list = open(MedRemindActivity.class);
        // The list loads from the server, and the first row's default is the morning reminder at
        // 08:00.
        await(() -> text(list, R.id.tv_remind_title_1).equals("早上 08:00"));

        list.findViewById(R.id.cb_enable_1).performClick();
        // Type 1 is the medication list; its first entry's enable flag is the string "1" once
        // switched on.
        await(() -> reminders(1).get(0).getEnable().equals("1"));

        list.findViewById(R.id.tv_edit).performClick();
        // Peeking leaves the intent queued so open can still take it, and keeps it so the result
        // can be sent back to the list later.
        Intent editIntent = shadowOf(list).peekNextStartedActivityForResult().intent;
        MedRemindEditActivity edit = open(MedRemindEditActivity.class);
        await(() -> text(edit, R.id.tv_morning_remind).equals("08:00"));
        // Hour 7 and minute 5 are shown zero-padded as "07:05".
        pickTime(edit, R.id.ll_morning_remind, 7, 5);
        assertEquals("07:05", text(edit, R.id.tv_morning_remind));
        edit.findViewById(R.id.tv_save).performClick();
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Robolectric does not pass results between activities built apart, so the test hands
        // RESULT_OK back to the list. The list then reloads and shows the new time with the switch
        // still on.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        await(() -> text(list, R.id.tv_remind_title_1).equals("早上 07:05"));
        assertTrue(((CheckBox) list.findViewById(R.id.cb_enable_1)).isChecked());
        assertEquals("07:05", reminders(1).get(0).getRemindTime());
    }

    // ---- C4 ----

    @Test
    public void measurementReminderIsSwitchedOnAndItsTimeChanged() throws Exception {
        NotificationSettingActivity settings = settings();
        settings.findViewById(R.id.ll_measure_remind).performClick();
        MeasureRemindActivity list = open(MeasureRemindActivity.class);
        // Type 2 is the measurement list. Row 8, before sleep at 22:00, matches index 7 of the
        // server list.
        await(() -> text(list, R.id.tv_remind_title8).equals("睡前 22:00"));
        assertEquals("起床 06:30", text(list, R.id.tv_remind_title1));

        list.findViewById(R.id.cb_enable8).performClick();
        await(() -> reminders(2).get(7).getEnable().equals("1"));

        list.findViewById(R.id.tv_edit).performClick();
        Intent editIntent = shadowOf(list).peekNextStartedActivityForResult().intent;
        MeasureRemindEditActivity edit = open(MeasureRemindEditActivity.class);
        await(() -> text(edit, R.id.tv_before_sleep_remind).equals("22:00"));
        pickTime(edit, R.id.ll_before_sleep_remind, 21, 30);
        edit.findViewById(R.id.tv_save).performClick();
        await(edit::isFinishing);

        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        await(() -> text(list, R.id.tv_remind_title8).equals("睡前 21:30"));
        assertTrue(((CheckBox) list.findViewById(R.id.cb_enable8)).isChecked());
        // Only the toggled entry changed; the first entry stays off.
        assertEquals("0", reminders(2).get(0).getEnable());
    }

    // ---- C5 ----

    @Test
    public void pregnancyCheckReminderIsSavedOnlyWhenItsDayIsNotAfterTheCheck() throws Exception {
        NotificationSettingActivity settings = settings();
        settings.findViewById(R.id.ll_preg_remind).performClick();
        PregRemindActivity preg = open(PregRemindActivity.class);
        await(() -> text(preg, R.id.tv_remind_time).equals("09:00"));

        // The check day is ten days from today, "after" is one day later and "before" is three
        // days earlier. For example, a check on the 11th gives the 12th and the 8th; Calendar.add
        // carries across month ends.
        Calendar check = Calendar.getInstance();
        check.add(Calendar.DAY_OF_MONTH, 10);
        Calendar after = (Calendar) check.clone();
        after.add(Calendar.DAY_OF_MONTH, 1);
        Calendar before = (Calendar) check.clone();
        before.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(preg, R.id.ll_preg_date, check);
        pickDate(preg, R.id.ll_remind_date, after);
        preg.findViewById(R.id.cb_egg_inspection).performClick();
        preg.findViewById(R.id.tv_save).performClick();
        // A reminder day after the check day is refused with a dialog. The screen stays open and
        // type 3 on the server stays disabled.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提醒日期不可晚於產檢日期", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse(preg.isFinishing());
        assertEquals(0, api.getPushListPreg(3).execute().body().getData().getEnable());
        ShadowDialog.getLatestDialog().dismiss();

        // A reminder three days before the check passes, so the save finishes with RESULT_OK.
        pickDate(preg, R.id.ll_remind_date, before);
        preg.findViewById(R.id.tv_save).performClick();
        await(preg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preg).getResultCode());
        ModelData.PushPreg saved = api.getPushListPreg(3).execute().body().getData();
        // day() uses the yyyy/MM/dd form that the server returns for both dates.
        assertEquals(day(check), saved.getCheckDate());
        assertEquals(day(before), saved.getRemindDate());
        assertEquals(1, saved.getEnable());
    }

    // ---- C6 ----

    @Test
    public void abnormalReadingReachesTheInboxAsAReportThatIsReadThenDeleted() throws Exception {
        HomeActivity home = loggedInHome();
        // The server takes this reading as abnormal and adds an inbox entry, which the report
        // screen later shows starting with 收縮壓 182.
        measure(new String[] {"182", "112", "88"});
        home.findViewById(R.id.menu_notification).performClick();
        NotificationActivity inbox = open(NotificationActivity.class);
        // Inbox rows load asynchronously, so the test waits for the bracketed title to be shown.
        await(() -> !findText(inbox.getWindow().getDecorView(), "【量測異常提醒】").isEmpty());
        View row = findText(inbox.getWindow().getDecorView(), "【量測異常提醒】").get(0);
        // The title's parent is the row that holds the iv_read icon, which is checked before the
        // row is opened.
        View item = (View) row.getParent();
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_read).getVisibility());

        // The title view itself may not take clicks, so clickable climbs to the nearest clickable
        // ancestor.
        clickable(row).performClick();
        NotificationMDMActivity report = open(NotificationMDMActivity.class);
        assertEquals("收縮壓", text(report, R.id.tv_mdm_item1));
        assertEquals("182", text(report, R.id.tv_mdm_value1));
        assertEquals("112", text(report, R.id.tv_mdm_value2));
        // Opening the report marks the entry read on the server.
        assertEquals(1, api.getAppPush().execute().body().getData().get(0).getRead());

        clickable(row).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem delete = menu.getMenu().findItem(R.id.item_delete);
        // The long press opens a PopupMenu. Its click listener is called directly with the delete
        // item, then the confirm dialog's positive button carries out the delete.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once the list is empty, the no_data view shows the no_notification string.
        await(() -> inbox.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(inbox.getString(R.string.no_notification), text(inbox, R.id.no_data));
        assertTrue(api.getAppPush().execute().body().getData().isEmpty());
    }

    @Test
    public void abnormalReadingSendsNoReportWhenItsCategoryIsOffAndNormalOnesNever() throws Exception {
        loggedInHome();
        measure(new String[] {"118", "76", "70"});
        // A normal reading adds no inbox entry.
        assertTrue(api.getAppPush().execute().body().getData().isEmpty());
        // The third argument is the only one that differs from the call at 283, and it decides
        // whether the abnormal reading after it produces an entry: none here, and exactly one
        // after it is set back to 1.
        assertEquals(200, api.modPushStatus(1, 1, 0, 1, 1).execute().body().getStatusCode());
        measure(new String[] {"182", "112", "88"});
        assertTrue(api.getAppPush().execute().body().getData().isEmpty());
        assertEquals(200, api.modPushStatus(1, 1, 1, 1, 1).execute().body().getStatusCode());
        measure(new String[] {"185", "115", "90"});
        assertEquals(1, api.getAppPush().execute().body().getData().size());
    }

    // ---- the member and the screens ----

    private HomeActivity loggedInHome() throws Exception {
        // Registers a new member and returns the phone number used to log in.
        String phone = registerNewMember("林小美", "2");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logInThroughLoginActivity(phone);
        // Clears the launches left by setup and login, so later open calls start from an empty
        // queue.
        drainStarted();
        return home;
    }

    private NotificationSettingActivity settings() throws Exception {
        HomeActivity home = loggedInHome();
        home.findViewById(R.id.nav_more).performClick();
        idle();
        clickText(home, home.getString(R.string.push_setting));
        NotificationSettingActivity settings = open(NotificationSettingActivity.class);
        // Waits until the server's settings have loaded, so the rows the tests click act on real
        // data.
        await(() -> settings.getCurrentPushStatusResData() != null);
        return settings;
    }

    private void measure(String[] bloodPressure) throws Exception {
        // Stamps the reading with the current time; Locale.US keeps the digits ASCII in the
        // yyyy/MM/dd HH:mm form.
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date());
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        list.add(new ModelData.V2Measure(now, 5, bloodPressure, 0, null));
        // A status code other than 200 fails the test at once instead of later in the inbox
        // checks.
        assertEquals(200, api.addMeasureList(new ModelData.V2AddMeasureReq(null, false, list)).execute().body().getStatusCode());
    }

    private ModelData.PushStatus status() {
        try {
            // A failed call ends as an AssertionError rather than a checked exception, so this
            // fits inside one-line await conditions.
            return api.getPushStatus().execute().body().getData();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<ModelData.Push> reminders(int type) {
        try {
            // Same wrapping as status(), for the reminder list of the given type.
            return api.getPushList(type).execute().body().getData();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static FCMService service() {
        // Each call builds and creates a new service instance.
        return Robolectric.buildService(FCMService.class).create().get();
    }

    private static RemoteMessage push(String title, String body, long sentTime) {
        Bundle b = new Bundle();
        b.putString("from", "sender");
        // These keys follow the FCM message layout: "google.sent_time" becomes getSentTime(), and
        // the "gcm.notification." keys become the title and body of getNotification().
        b.putLong("google.sent_time", sentTime);
        b.putString("gcm.notification.title", title);
        b.putString("gcm.notification.body", body);
        return new RemoteMessage(b);
    }

    private static void pickTime(Activity activity, int row, int hour, int minute) {
        // Clicking the row opens the picker, and idle lets the dialog show before it is read back
        // as the latest one.
        activity.findViewById(row).performClick();
        idle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // Confirming runs the screen's time listener, and the second idle lets it update the view.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickDate(Activity activity, int row, Calendar day) {
        activity.findViewById(row).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so it is passed
        // through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(c.getTime());
    }

    /** The next started activity of this class (others started on the way are passed over), created and resumed. */
    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        // The lambda cannot assign a local, so the match is held in a one-element array.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // Every non-matching intent taken from the queue is dropped for good. The loop stops
            // at the first match, so later launches stay queued for the next open.
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // setup runs create, start and resume, so the returned activity is showing.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    private static void drainStarted() {
        idle();
        // Each call removes one recorded launch, and the loop ends when the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    private static void clickText(Activity activity, String text) throws Exception {
        await(() -> !findText(activity.getWindow().getDecorView(), text).isEmpty());
        clickable(findText(activity.getWindow().getDecorView(), text).get(0)).performClick();
        idle();
    }

    private static View clickable(View v) {
        View at = v;
        // Returns the view itself if it is clickable, or the root if no ancestor is.
        while (!at.isClickable() && at.getParent() instanceof View) {
            at = (View) at.getParent();
        }
        return at;
    }

    private static List<View> findText(View v, String text) {
        List<View> out = new ArrayList<>();
        // Only exact text matches on views that are shown count, so hidden rows with the same text
        // are ignored.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so get(0) is the first match in layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(findText(((ViewGroup) v).getChildAt(i), text));
            }
        }
        return out;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
