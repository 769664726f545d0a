package com.welsalio.bigtreehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PrefsManager;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The steps the job tests share: a fresh install, waiting on the main looper (where Retrofit's answers arrive), a new
 * member made through the API and logged in through LoginActivity, the home screen, finding and tapping what a
 * screen shows, and fetching what a link points at.
 */
final class JobSteps {
    static final String PASSWORD = "abc12345";

    private JobSteps() {}

    /** A new install in a new process: the app's process-wide holders start empty (no earlier test's login is kept). */
    static void freshInstall() {
        PrefsManager.instance = null;
        PrefsManager.init(RuntimeEnvironment.getApplication());
        SysApplication.Companion.setHomeVm(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's due tasks until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        idleUntil(done);
        assertTrue("timed out", done.getAsBoolean());
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        idleUntil(done);
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** Waits until the app's HTTP client has no request running or queued, then runs what their replies posted. */
    static void awaitRepliesLanded(String what) throws InterruptedException {
        okhttp3.Dispatcher calls = ((OkHttpClient) WebServiceUtil.retrofit.callFactory()).dispatcher();
        await(what, () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /** Like await, but the main looper's clock runs 50 ms a round (delayed posts and frames run, lists lay out). */
    static void awaitLettingTimePass(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String newPhone() {
        return String.format("09%08d", new Random().nextInt(100_000_000));
    }

    /** A new member's form: a new phone and the password all jobs use. */
    static MemberInfo1Data newMember(String name, String gender) {
        MemberInfo1Data member = new MemberInfo1Data();
        member.setCellPhone(newPhone());
        member.setPassword(PASSWORD);
        member.setName(name);
        member.setGender(gender);
        return member;
    }

    /** Registers the member through the API and checks its phone with the SMS code, as the register job leaves one; returns the phone. */
    static String register(MemberInfo1Data member) throws Exception {
        ApiInterface api = WebServiceUtil.retrofit.create(ApiInterface.class);
        String phone = member.getCellPhone();
        assertEquals(200, api.register(member).execute().body().getStatusCode());
        assertEquals(200, api.getVerification(phone, 0, 0).execute().body().getStatusCode());
        assertEquals(200, api.checkVerification(phone, ApiServer.lastVerificationCode(phone), 0).execute().body()
                .getStatusCode());
        return phone;
    }

    static String registerNewMember(String name, String gender) throws Exception {
        return register(newMember(name, gender));
    }

    /** Logs in through LoginActivity, as a user does, and waits for it to close with the session's token. */
    static void logInThroughLoginActivity(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        await("login", login::isFinishing);
        assertNotNull(MainApplication.sIns.mAccessToken);
    }

    /** The app's start: the home screen with its function list loaded. */
    static HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitLettingTimePass(() -> SysApplication.Companion.getInstance().getHomeVm().getFunctionList().getValue() != null);
        return home;
    }

    /** The next started intent for the expected screen (others started meanwhile, e.g. the first-run guide, are passed over). */
    static Intent started(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        Intent[] found = new Intent[1];
        awaitLettingTimePass(() -> {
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
    static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** Taps a view of from (a home tile, a button); returns the screen that opens. */
    static <T extends Activity> T tapToOpen(Activity from, int viewId, Class<T> expected) throws InterruptedException {
        from.findViewById(viewId).performClick();
        return next(from, expected);
    }

    /** The latest started intent for cls, or null (the start queue is app-wide: HomeActivity's guide is in it too). */
    static Intent lastStarted(Activity from, Class<?> cls) {
        Intent found = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        }
        return found;
    }

    static <T extends Activity> T open(Intent next, Class<T> cls) {
        assertNotNull("no " + cls.getSimpleName() + " started", next);
        T a = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return a;
    }

    static List<View> withText(View root, String text) {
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

    /** The view showing text under root, once it is there (lists are scrolled row by row: only rows on screen are laid out). */
    static View shown(View root, String text) throws InterruptedException {
        int[] step = {0};
        awaitLettingTimePass(() -> {
            if (withText(root, text).isEmpty()) {
                scrollTo(root, step[0]++);
            }
            return !withText(root, text).isEmpty();
        });
        return withText(root, text).get(0);
    }

    private static void scrollTo(View v, int step) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            ((RecyclerView) v).scrollToPosition(step % Math.max(1, ((RecyclerView) v).getAdapter().getItemCount()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollTo(((ViewGroup) v).getChildAt(i), step);
            }
        }
    }

    /** Taps the row (the enclosing view with id rowId) that shows text under root. */
    static void tap(View root, String text, int rowId) throws InterruptedException {
        View row = shown(root, text);
        while (row.getId() != rowId) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /** Taps the sub-main row whose name is text. */
    static void tapRow(Activity a, String name) throws InterruptedException {
        tap(a.findViewById(R.id.rv_sub_main), name, R.id.ll_sub_main);
    }

    /** The bytes behind a link the server handed out, fetched as Glide or a WebView does (no token header, redirects followed). */
    static byte[] fetch(String url) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().bytes();
        }
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
