/*
 * Drives the medication journeys end to end under Robolectric, each test as a new user from the
 * home screen. For every test, setUp starts the Backend, builds an ApiInterface from the app's own
 * WebServiceUtil.retrofit, wipes the install and opens HomeActivity logged out. Each test then
 * logs in and walks the screens the app opens. Navigation is followed by draining the app-wide
 * started-activity queue (started, open) or one activity's for-result queue (forResult). Screens
 * started for a result are built by hand from the captured intent, and their result is handed back
 * with receiveResult. Server state is seeded and checked through direct ApiInterface calls, so
 * assertions cover both what the screens show and what the server stored.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.freshInstall;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.newMember;
import static com.welsalio.bigtreehealth.JobSteps.register;
import static com.welsalio.bigtreehealth.JobSteps.startHome;
import static com.welsalio.bigtreehealth.JobSteps.tapRow;
import static com.welsalio.bigtreehealth.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.home.SubMainActivity;
import com.welsalio.bigtreehealth.ui.home.data.AddResData;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.book.MHBActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.AddDrugTakingActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.AddImageActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.AddMedActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.DrugDetailActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.DrugHistoryActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.DrugTakingActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.MedActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.ResDetailActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.ResRecordActivity;
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import com.yanzhenjie.album.api.AlbumPickActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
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
 * Issue 14, JOBS J1-J5 (medication), each tried as a new user from the app's start (HomeActivity, the
 * medication tile, then the screens the app opens with the extras it passes) against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicationJobsTest {
    /**
     * The member's ID, set at registration; bindPassbook writes it into the passbook JSON, and the
     * reservation screens show it masked as A123XXXX89.
     */
    private static final String MY_ID = "A123456789";
    /**
     * Created from the same Retrofit instance the app uses, so its calls seed and read the server
     * state that the screens display.
     */
    private ApiInterface api;
    /**
     * A fresh HomeActivity for each test; tests also use it as the Context for strings, files and
     * intents.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The Backend has to be running before any request is made, both from the api field and
        // from the screens.
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        freshInstall();
        // Clearing the token on the application singleton makes each test start logged out,
        // whatever an earlier test in the same process left behind.
        MainApplication.sIns.mAccessToken = null;
        home = startHome();
    }

    // ---- helpers ----

    /** Registers (API + SMS code, with the member's ID) and logs in through LoginActivity. */
    private void logIn() throws Exception {
        // setIDC replaces the new member's ID with MY_ID, which the drug-history check and the
        // masked-ID assertions depend on.
        MemberInfo1Data m = newMember("王小明", "1");
        m.setIDC(MY_ID);
        logInThroughLoginActivity(register(m));
    }

    /** The latest started intent for cls (the start queue is app-wide). */
    private static Intent started(Class<?> cls) throws InterruptedException {
        // A one-element array lets the lambda record the match, because a local captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        await(cls.getSimpleName() + " started", () -> {
            // Each poll drains the whole queue and keeps the last intent for cls. Older matches
            // and intents for other classes are consumed, and no later call can see them. Calls to
            // started or open must therefore come in the order in which the app starts screens.
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                    i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Waits until the app has started cls, then passes that intent and cls to JobSteps.open to
     * bring the activity up.
     */
    private static <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        return JobSteps.open(started(cls), cls);
    }

    /** The intent an activity started for a result, matching what, once it is started. */
    private static Intent forResult(Activity from, Predicate<Intent> what) throws InterruptedException {
        // Unlike started, this stops at the first match. Entries after the match stay queued for a
        // later forResult call, while non-matching entries before it are dropped.
        Intent[] found = new Intent[1];
        await("started for a result", () -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
                    r != null && found[0] == null; r = shadowOf(from).getNextStartedActivityForResult()) {
                if (what.test(r.intent)) found[0] = r.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Returns false for an implicit intent with no component, such as the chooser that pick waits
     * for.
     */
    private static boolean is(Intent i, Class<?> cls) {
        return i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
    }

    /** Taps the home screen's medication tile, then the row called name of its section (SubMainActivity). */
    private SubMainActivity section(String name) throws Exception {
        // Opens the medication section first, so it must be called while the home screen's tile
        // can be tapped. The section itself is returned, not the screen that its row opens.
        SubMainActivity section = medicationSection();
        tapRow(section, name);
        return section;
    }

    /**
     * A depth-first walk that collects every view with this id, the root included, because
     * findViewById would return only the first one even when several pages reuse the id.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The shown list with this id (the store list's pages share one id). */
    private static RecyclerView list(Activity a, int listId) {
        // Prefers a shown list that already has rows, so the visible page wins. Otherwise it
        // returns the first list found, which may be hidden or empty. It throws
        // IndexOutOfBoundsException when no view has the id.
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), listId, found);
        for (View v : found) {
            if (v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        }
        return (RecyclerView) found.get(0);
    }

    /**
     * Counts the RecyclerView's child views, that is, the rows currently laid out, not the
     * adapter's item count.
     */
    private static int rows(Activity a, int listId) {
        return list(a, listId).getChildCount();
    }

    /**
     * Row i is the i-th laid-out child of the list that list picks.
     */
    private static View row(Activity a, int listId, int i) {
        return list(a, listId).getChildAt(i);
    }

    /**
     * Sets the text directly, so any TextWatcher fires but no key events or IME input are
     * simulated.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast shown anywhere in the test. A check right after a click therefore
     * reads whatever toast was shown last, not necessarily one that the click caused.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the latest AlertDialog shown, or null before any has been shown; each new dialog
     * replaces it, which is why callers read it again instead of holding on to it.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks the positive button, then idles so the click's effects land before the next check.
     */
    private static void positive(AlertDialog d) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Long-presses a row and picks a popup-menu item (edit / delete). */
    private static void menu(View row, int item) {
        // The long press opens the row's PopupMenu; the listener is then called with the item
        // found by id, as a tap on that entry would do.
        row.performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /**
     * Seeds a patient (type 1: name, birthday and ID) so later screens list it without the add
     * form; a status other than 200 fails the test at once.
     */
    private void addPatient(String name, String idc) throws Exception {
        assertEquals(200, api.modMedUserList(1, "", name, "1980/05/20", idc, "").execute().body().getStatusCode());
    }

    /**
     * Seeds a type 2 record, for which only the name and mobile are sent.
     */
    private void addRecipient(String name, String mobile) throws Exception {
        assertEquals(200, api.modMedUserList(2, "", name, "", "", mobile).execute().body().getStatusCode());
    }

    /** A JPEG the run provides as a picked photo: a plain colour, or noise (large once compressed). */
    private static Uri photo(String name, int size, boolean noise) throws Exception {
        // A square ARGB bitmap, size by size pixels.
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (noise) {
            int[] px = new int[size * size];
            // The fixed seed keeps the noise, and so the compressed JPEG size, the same on every
            // run.
            Random r = new Random(7);
            // Opaque alpha ORed with a random 24-bit RGB value. Random pixels compress poorly,
            // which is what makes the 1000-pixel image large.
            for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | r.nextInt(0x1000000);
            b.setPixels(px, 0, size, 0, 0, size, size);
        } else {
            b.eraseColor(Color.rgb(200, 220, 240));
        }
        // Written to the app's cache directory and returned as a file Uri, the form that the
        // chooser result below carries.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        return Uri.fromFile(f);
    }

    /** Answers the Album picker (AlbumPickActivity's system chooser) with these images. */
    private static void pick(Uri... uris) throws Exception {
        // Waits for the app to start the Album picker, then for the picker to launch its system
        // chooser; the result is addressed to that chooser request.
        AlbumPickActivity p = open(AlbumPickActivity.class);
        Intent chooser = forResult(p, i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        assertNotNull(chooser);
        // The first Uri seeds the ClipData and the rest are appended, so at least one Uri must be
        // passed or uris[0] throws.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK with the clip to the picker as if the chooser had returned; idle lets
        // the picker act on it before the caller checks the image count.
        shadowOf(p).receiveResult(chooser, Activity.RESULT_OK, data);
        idle();
    }

    /** The reservation screen of a new booking, as AddImageActivity opens it. */
    private ResDetailActivity reservation(Uri... images) {
        // Fills the booking data with a patient carrying MY_ID, a recipient, and a store code with
        // its name, the fields the reservation screen shows.
        AddResData data = new AddResData();
        data.setNeedUserName("王小明");
        data.setNeedUserIDC(MY_ID);
        data.setNeedUserBir("1980/05/20");
        data.setGetUserName("王大明");
        data.setGetUserMobile("0912345678");
        data.setStoreCode("A001");
        data.setStoreName("測試藥局 台北中山店");
        ArrayList<com.yanzhenjie.album.AlbumFile> files = new ArrayList<>();
        // Each Uri becomes one AlbumFile whose path is the Uri string, so passing the same Uri
        // five times yields five entries.
        for (Uri u : images) {
            com.yanzhenjie.album.AlbumFile f = new com.yanzhenjie.album.AlbumFile();
            f.setPath(u.toString());
            files.add(f);
        }
        // The extra keys are string resources, the same keys the app's screens read.
        Intent i = new Intent(home, ResDetailActivity.class)
                .putExtra(home.getString(R.string.addResData), data)
                .putParcelableArrayListExtra(home.getString(R.string.reservation_add_image), files);
        // Built directly rather than reached through navigation, so the screen starts without the
        // earlier steps having run.
        return Robolectric.buildActivity(ResDetailActivity.class, i).setup().get();
    }

    private static void submit(ResDetailActivity detail) {
        // Pressing add asks for confirmation first. The dialog message must be finish_res_msg, and
        // confirming it sends the booking.
        detail.findViewById(R.id.add).performClick();
        idle();
        assertEquals(detail.getString(R.string.finish_res_msg), String.valueOf(shadowOf(dialog()).getMessage()));
        positive(dialog());
    }

    private static AlertDialog dialogTitled(String title) throws InterruptedException {
        // Waits until the latest dialog has this title, since that dialog appears some time after
        // the click that leads to it.
        await("dialog " + title, () -> dialog() != null && title.equals(String.valueOf(shadowOf(dialog()).getTitle())));
        return dialog();
    }

    // ---- J1: drug history ----

    /** What the health-bank import leaves: the passbook file in files/json, sent on to the server (MHBActivity). */
    private void bindPassbook() throws Exception {
        // One passbook holding a single visit with a single drug whose Count is 3. The first J1
        // test expects that visit's hospital and disease in the history list, and the count in the
        // drug row.
        String json = "{\"myhealthbank\":{\"idNumber\":\"" + MY_ID + "\",\"bdata\":{\"CTG03\":{\"name\":\"用藥資料\","
                + "\"yearMonths\":[\"11511\"],\"records\":[{\"Date\":\"2026/11/02\",\"HospitalName\":\"測試診所\","
                + "\"DiseaseName\":\"急性上呼吸道感染\",\"DrugDate\":\"2026/11/03\",\"DrugList\":[{\"Code\":\"AC12345100\","
                + "\"Name\":\"普拿疼錠\",\"Amount\":\"1\",\"Count\":\"3\"}]}]}}}}";
        // mkdirs returns false when the directory already exists, so bindPassbook can run only
        // once per test.
        File dir = new File(home.getExternalFilesDir(null), "json");
        assertTrue(dir.mkdirs());
        // Writes the file where the import would leave it, then posts the same JSON to the server,
        // as the import does.
        Files.write(new File(dir, "myhealthbank_1.json").toPath(), json.getBytes("UTF-8"));
        assertEquals(200, api.addHealthInsurance(json).execute().body().getStatusCode());
    }

    /**
     * Taps the drug-history row and returns the dialog it shows. Only the dialog's presence is
     * asserted here, so callers check which dialog it is.
     */
    private AlertDialog drugHistoryDialog(SubMainActivity section) throws Exception {
        tapRow(section, "藥歷查詢");
        AlertDialog d = dialog();
        assertNotNull(d);
        return d;
    }

    private SubMainActivity medicationSection() throws Exception {
        // Tapping the medication tile on the home screen starts SubMainActivity, which open then
        // waits for.
        home.findViewById(R.id.imgDrugTaking).performClick();
        return open(SubMainActivity.class);
    }

    /**
     * Types the ID and confirms. The caller keeps the same dialog, so several attempts can be made
     * with it, as the second J1 test does.
     */
    private static void confirmId(AlertDialog d, String id) {
        ((EditText) d.findViewById(R.id.et_check_id)).setText(id);
        d.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    @Test
    public void j1_drugHistoryOfMyOwnIdOpensItsDrugs() throws Exception {
        logIn();
        bindPassbook();
        // typed in lower case: shown, checked and sent in upper case
        confirmId(drugHistoryDialog(medicationSection()), MY_ID.toLowerCase());
        // Confirming a matching ID opens the history screen, whose single row is the passbook's
        // one visit.
        DrugHistoryActivity history = open(DrugHistoryActivity.class);
        await("history rows", () -> rows(history, R.id.rv_drug_history) == 1);
        View visit = row(history, R.id.rv_drug_history, 0);
        assertEquals("測試診所", text(visit, R.id.tv_drug_hospital));
        assertEquals("急性上呼吸道感染", text(visit, R.id.tv_disease));
        // Tapping the visit opens its drug list.
        visit.findViewById(R.id.ll_drug_history).performClick();
        DrugDetailActivity detail = open(DrugDetailActivity.class);
        await("drug rows", () -> rows(detail, R.id.rv_drug_detail) == 1);
        assertTrue(text(row(detail, R.id.rv_drug_detail, 0), R.id.tv_drug_name).contains("普拿疼錠"));
        // The drug's Count from the JSON is what appears in tv_med_date.
        assertEquals("3", text(row(detail, R.id.rv_drug_detail, 0), R.id.tv_med_date));
    }

    @Test
    public void j1_idIsCheckedForAPassbookThenForFormatThenAgainstTheMember() throws Exception {
        logIn();
        // no health passbook yet: the dialog offers to bind one
        SubMainActivity section = medicationSection();
        AlertDialog d = drugHistoryDialog(section);
        // Without a passbook, the dialog title is not_link_mhb and its confirm button starts
        // MHBActivity instead of checking an ID.
        assertEquals(home.getString(R.string.not_link_mhb), ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        d.findViewById(R.id.btn_confirm).performClick();
        assertNotNull(started(MHBActivity.class));

        // After binding, the same row yields the ID-entry dialog. The checks run in order: empty
        // input, then format, then the server's match against the member.
        bindPassbook();
        d = drugHistoryDialog(section);
        confirmId(d, "");
        assertEquals(home.getString(R.string.please_input_medication_id), toast());
        // A well-shaped ID that fails the format check gives check_id rather than the mismatch
        // message.
        confirmId(d, "A123456788");
        assertEquals(home.getString(R.string.check_id), toast());
        // a well-formed ID (here a resident number) that is not the member's own: the server says no
        confirmId(d, "AC01234567");
        // The mismatch answer comes from the server, so the toast is awaited rather than read at
        // once.
        await("mismatch toast", () -> home.getString(R.string.check_id_message).equals(toast()));
    }

    // ---- J2: patients ----

    @Test
    public void j2_addEditAndDeleteAPatient() throws Exception {
        logIn();
        // Reaches the patient list through the app's own rows: the medication section, its
        // reservation row, then the prescription-booking row.
        section("預約領藥");
        SubMainActivity reserve = open(SubMainActivity.class);
        tapRow(reserve, "處方箋領藥預約");
        MedActivity med = open(MedActivity.class);
        // no patients yet: the add screen opens by itself
        Intent addIntent = forResult(med, i -> is(i, AddMedActivity.class));
        assertNotNull(addIntent);
        AddMedActivity add = Robolectric.buildActivity(AddMedActivity.class, addIntent).setup().get();
        type(add, R.id.medName, "王小明");
        // The lower-case ID is accepted; the list shows it upper-cased and masked.
        type(add, R.id.idc, "a123456789");
        type(add, R.id.birthday, "1980/05/20");
        add.findViewById(R.id.confirm).performClick();
        // Finishing marks the save as done. Its result code is then passed to MedActivity, after
        // which the new row appears.
        await("saved", add::isFinishing);
        shadowOf(med).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        await("patient row", () -> rows(med, R.id.recyclerMed) == 1);
        assertEquals("A123XXXX89", text(row(med, R.id.recyclerMed, 0), R.id.phone));

        // Edit goes through the long-press menu and reopens AddMedActivity for a result, with the
        // saved name filled in and the ID-type radio button chosen.
        menu(row(med, R.id.recyclerMed, 0).findViewById(R.id.cv_drug_taking), R.id.item_edit);
        Intent editIntent = forResult(med, i -> is(i, AddMedActivity.class));
        AddMedActivity edit = Robolectric.buildActivity(AddMedActivity.class, editIntent).setup().get();
        assertEquals("王小明", text(edit, R.id.medName));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_idc)).isChecked());
        type(edit, R.id.medName, "王曉明");
        edit.findViewById(R.id.confirm).performClick();
        await("edited", edit::isFinishing);
        shadowOf(med).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        await("renamed", () -> "王曉明".equals(text(row(med, R.id.recyclerMed, 0), R.id.drugTakingName)));

        // Deleting the only row empties the list and shows the noData view.
        menu(row(med, R.id.recyclerMed, 0).findViewById(R.id.cv_drug_taking), R.id.item_delete);
        await("deleted", () -> rows(med, R.id.recyclerMed) == 0
                && med.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j2j3_formsCheckNameIdBirthdayAndPhoneInOrder() throws Exception {
        logIn();
        // Built with no intent, which gives the blank add form. Each confirm stops at the first
        // failing check, in the order name, ID, ID format, birthday, phone.
        AddMedActivity add = Robolectric.buildActivity(AddMedActivity.class).setup().get();
        add.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.please_input_name), toast());
        type(add, R.id.medName, "王小明");
        add.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.please_input_medication_id), toast());
        type(add, R.id.idc, "A123456788");
        add.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.error_idc), toast());
        ((RadioButton) add.findViewById(R.id.rb_resident)).setChecked(true);
        // With the resident type chosen, MY_ID, which the other type accepted, now fails with
        // error_resident; AC01234567 then passes.
        type(add, R.id.idc, MY_ID);
        add.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.error_resident), toast());
        type(add, R.id.idc, "AC01234567");
        add.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.please_select_birthday), toast());
        type(add, R.id.birthday, "1985/01/02");
        ((CheckBox) add.findViewById(R.id.checkBoxDrugTaking)).setChecked(true);
        // Ticking the checkbox brings the phone into the checks, and 0812345678 fails with
        // error_phone.
        type(add, R.id.phone, "0812345678");
        add.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.error_phone), toast());
        // the patient also picks up: saved as a recipient (Type 2) first, then as a patient (Type 1)
        type(add, R.id.phone, "0912345678");
        add.findViewById(R.id.confirm).performClick();
        await("saved", add::isFinishing);
        // Both lists start empty in this test, so index 0 is the record just saved.
        assertEquals("AC01234567", api.getMedUserList(1).execute().body().getData().get(0).getIdc());
        assertEquals("0912345678", api.getMedUserList(2).execute().body().getData().get(0).getMobile());

        // Recipient form with an empty AddResData. The name is checked first, then whether a phone
        // is given, then its format; the nine-digit 091234567 fails.
        AddDrugTakingActivity recipient = Robolectric.buildActivity(AddDrugTakingActivity.class,
                new Intent(add, AddDrugTakingActivity.class).putExtra(add.getString(R.string.addResData), new AddResData()))
                .setup().get();
        recipient.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.please_input_name), toast());
        type(recipient, R.id.drugTakingName, "王大明");
        recipient.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.please_input_phone), toast());
        type(recipient, R.id.phone, "091234567");
        recipient.findViewById(R.id.confirm).performClick();
        assertEquals(add.getString(R.string.error_phone), toast());
    }

    // ---- J3: recipients ----

    @Test
    public void j3_addARecipientThenPickThemForTheStoreStep() throws Exception {
        logIn();
        // The patient is seeded through the API, so the list has one row and the recipient step is
        // reached without the patient form.
        addPatient("王小明", MY_ID);
        section("預約領藥");
        tapRow(open(SubMainActivity.class), "處方箋領藥預約");
        MedActivity med = open(MedActivity.class);
        await("patient row", () -> rows(med, R.id.recyclerMed) == 1);
        row(med, R.id.recyclerMed, 0).findViewById(R.id.cv_drug_taking).performClick();
        DrugTakingActivity taking = open(DrugTakingActivity.class);
        // no recipients yet: the add screen opens by itself
        Intent addIntent = forResult(taking, i -> is(i, AddDrugTakingActivity.class));
        assertNotNull(addIntent);
        AddDrugTakingActivity add = Robolectric.buildActivity(AddDrugTakingActivity.class, addIntent).setup().get();
        type(add, R.id.drugTakingName, "王大明");
        type(add, R.id.phone, "0912345678");
        add.findViewById(R.id.confirm).performClick();
        await("saved", add::isFinishing);
        shadowOf(taking).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        await("recipient row", () -> rows(taking, R.id.recycleDrugTaking) == 1);
        assertEquals("王大明", text(row(taking, R.id.recycleDrugTaking, 0), R.id.drugTakingName));

        row(taking, R.id.recycleDrugTaking, 0).findViewById(R.id.cv_drug_taking).performClick();
        // Picking the recipient starts the store list with the reservation title and an
        // AddResData. That data now holds the patient's ID and the recipient's name and mobile.
        Intent store = started(StoreListActivity.class);
        assertEquals(home.getString(R.string.reservation_title), store.getStringExtra(home.getString(R.string.type_title)));
        AddResData data = (AddResData) store.getSerializableExtra(home.getString(R.string.addResData));
        assertEquals(MY_ID, data.getNeedUserIDC());
        assertEquals("王大明", data.getGetUserName());
        assertEquals("0912345678", data.getGetUserMobile());
    }

    // ---- J4: book a pickup ----

    @Test
    public void j4_bookAPickupWithAPrescriptionPhoto() throws Exception {
        // A patient and a recipient are both seeded, so each list has exactly one row to tap.
        logIn();
        addPatient("王小明", MY_ID);
        addRecipient("王大明", "0912345678");
        section("預約領藥");
        tapRow(open(SubMainActivity.class), "處方箋領藥預約");
        MedActivity med = open(MedActivity.class);
        await("patient row", () -> rows(med, R.id.recyclerMed) == 1);
        row(med, R.id.recyclerMed, 0).findViewById(R.id.cv_drug_taking).performClick();
        DrugTakingActivity taking = open(DrugTakingActivity.class);
        await("recipient row", () -> rows(taking, R.id.recycleDrugTaking) == 1);
        row(taking, R.id.recycleDrugTaking, 0).findViewById(R.id.cv_drug_taking).performClick();

        // only stores that take prescription pickups are offered
        StoreListActivity stores = open(StoreListActivity.class);
        await("stores", () -> rows(stores, R.id.rv_hospital) == 3);
        View store = row(stores, R.id.rv_hospital, 0);
        String storeName = text(store, R.id.hospital_name);
        store.findViewById(R.id.cardView).performClick();

        AddImageActivity images = open(AddImageActivity.class);
        // The first grid cell opens the Album picker. One picked photo sets the count text to
        // image_total with 1.
        row(images, R.id.recycleImage, 0).performClick();
        pick(photo("prescription.jpg", 600, false));
        assertEquals(images.getString(R.string.image_total, 1), text(images, R.id.imgTotal));
        images.findViewById(R.id.confirm).performClick();

        ResDetailActivity detail = open(ResDetailActivity.class);
        // The detail screen shows the ID masked and the mobile grouped four, three, three.
        assertEquals("A123XXXX89", text(detail, R.id.idc));
        assertEquals("0912-345-678", text(detail, R.id.drugTakingPhone));
        assertEquals(storeName, text(detail, R.id.storeName));
        submit(detail);
        // After the booking is sent, a second dialog with the success title confirms it.
        // Confirming that dialog leads to the records screen, where the booking shows the booked
        // status.
        positive(dialogTitled("預約成功"));
        ResRecordActivity records = open(ResRecordActivity.class);
        await("reservation row", () -> rows(records, R.id.recycleRecord) == 1);
        assertEquals("已預約", text(row(records, R.id.recycleRecord, 0), R.id.statusTag));
    }

    @Test
    public void j4_aBookingNeedsAPhotoAndTooLargePhotosAreRefusedWith413() throws Exception {
        logIn();
        AddResData data = new AddResData();
        // Confirming with no photo is refused with please_select_photo.
        Activity images = Robolectric.buildActivity(AddImageActivity.class,
                new Intent(home, AddImageActivity.class).putExtra(home.getString(R.string.addResData), data)).setup().get();
        images.findViewById(R.id.confirm).performClick();
        assertEquals(home.getString(R.string.please_select_photo), toast());

        // five noisy photos: over the server's upload limit even after compression
        Uri big = photo("big.jpg", 1000, true);
        // The same Uri five times gives five AlbumFiles of the noisy 1000-pixel JPEG.
        ResDetailActivity detail = reservation(big, big, big, big, big);
        submit(detail);
        String tooLarge = "照片檔案過大，請減少照片張數後再送出";
        // The message is awaited since it follows the server's reply. The empty booking list
        // afterwards shows that nothing was stored.
        await("413 message", () -> tooLarge.equals(String.valueOf(shadowOf(dialog()).getMessage())));
        assertEquals(0, api.getMedList("").execute().body().getData().size());
    }

    /** An intent as the system hands it to another activity: written to a Parcel and read back. */
    private static Intent delivered(Intent i) {
        // Round-trips the intent through a Parcel so its Serializable and Parcelable extras are
        // unmarshalled into new objects, as when the system delivers an intent, rather than
        // staying the sender's own instances.
        Parcel p = Parcel.obtain();
        try {
            i.writeToParcel(p, 0);
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            // Extras are unmarshalled with this class loader, which can load the app's own extra
            // types such as AddResData.
            copy.setExtrasClassLoader(ResDetailActivity.class.getClassLoader());
            return copy;
        } finally {
            // Recycling in finally returns the Parcel to the pool even when unmarshalling throws.
            p.recycle();
        }
    }

    /** Taps an edit link of the reservation screen, picks row i of the screen it opens, hands the choice back. */
    private static void reChoose(ResDetailActivity detail, int link, Class<? extends Activity> cls, int listId,
            int cardId, int i) throws InterruptedException {
        // The edit link starts a picking screen for a result. The test builds that screen from the
        // delivered copy, taps row i, and returns the screen's own result intent, also delivered,
        // to the reservation screen.
        detail.findViewById(link).performClick();
        Intent request = forResult(detail, r -> is(r, cls));
        Activity edit = Robolectric.buildActivity(cls, delivered(request)).setup().get();
        // Waits for more than i rows so that row i exists.
        await(cls.getSimpleName() + " rows", () -> rows(edit, listId) > i);
        row(edit, listId, i).findViewById(cardId).performClick();
        await("chosen", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, delivered(shadowOf(edit).getResultIntent()));
        idle();
    }

    @Test
    public void j4_editLinksReChoosePatientRecipientAndStoreKeepingThePhoto() throws Exception {
        logIn();
        addPatient("王小明", MY_ID);
        addPatient("李小華", "B223456789");
        addRecipient("王大明", "0912345678");
        addRecipient("李大華", "0987654321");
        ResDetailActivity detail = reservation(photo("prescription.jpg", 600, false));
        // Row 1 picks the second patient and the second recipient, and row 2 picks the third
        // store. Each re-choice must leave the other choices and the photo in place.
        reChoose(detail, R.id.editMed, MedActivity.class, R.id.recyclerMed, R.id.cv_drug_taking, 1);
        reChoose(detail, R.id.editDrugTaking, DrugTakingActivity.class, R.id.recycleDrugTaking, R.id.cv_drug_taking, 1);
        reChoose(detail, R.id.editStore, StoreListActivity.class, R.id.rv_hospital, R.id.cardView, 2);
        assertEquals("B223XXXX89", text(detail, R.id.idc));
        assertEquals("0987-654-321", text(detail, R.id.drugTakingPhone));
        assertEquals("測試藥局 台中西屯店", text(detail, R.id.storeName));
        // The photo count is still 1 after three round trips through other screens.
        assertEquals(detail.getString(R.string.image_total, 1), text(detail, R.id.imgTotal));
        submit(detail);
        positive(dialogTitled("預約成功"));
        // The only booking on the server in this test is at index 0. Its fields are compared as
        // one string so a mismatch shows them all at once.
        int itemId = api.getMedList("").execute().body().getData().get(0).getItemID();
        com.welsalio.bigtreehealth.data.ModelData.MedItem booked = api.getMedDetail(itemId).execute().body().getData();
        assertEquals("李小華 B223456789 李大華 0987654321 測試藥局 台中西屯店 1", booked.getNeedUserName() + " "
                + booked.getNeedUserIDC() + " " + booked.getGetUserName() + " " + booked.getGetUserMobile() + " "
                + booked.getStoreName() + " " + booked.getImg().length);
    }

    // ---- J5: reservation records ----

    /** A booking as FileUploader sends it (multipart api_drug_taking_add.php). */
    private void book() throws Exception {
        // Posts the booking straight over OkHttp with the app's form fields, so J5 starts with one
        // booking without using the booking screens. It needs the token that logIn set.
        File f = new File(photo("p.jpg", 200, false).getPath());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Img1", "upload_img_0.jpg", RequestBody.create(MediaType.parse("image/*"), f))
                .addFormDataPart("NeedUserName", "王小明").addFormDataPart("NeedUserIDC", MY_ID)
                .addFormDataPart("NeedUserBir", "1980/05/20").addFormDataPart("GetUserName", "王大明")
                .addFormDataPart("GetUserMobile", "0912345678").addFormDataPart("StoreCode", "C001").build();
        // The access token goes in the AccessToken header with a Basic prefix, next to the
        // multipart body.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(MainApplication.sIns.apiUrl + "api/api_drug_taking_add.php")
                .header("AccessToken", "Basic " + MainApplication.sIns.mAccessToken).post(body).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, r.code());
            // HTTP 200 alone is not checked as enough; the JSON body must also carry StatusCode
            // 200.
            assertTrue(r.body().string().contains("\"StatusCode\":200"));
        }
    }

    @Test
    public void j5_viewThenCancelAReservation() throws Exception {
        logIn();
        book();
        section("預約領藥");
        tapRow(open(SubMainActivity.class), "預約記錄查詢");
        ResRecordActivity records = open(ResRecordActivity.class);
        await("reservation row", () -> rows(records, R.id.recycleRecord) == 1);
        View booking = row(records, R.id.recycleRecord, 0);
        String number = text(booking, R.id.number);
        assertEquals("已預約", text(booking, R.id.statusTag));

        // Tapping the store card opens the read-only detail: the same number, the store for code
        // C001, the masked ID, and no add button.
        booking.findViewById(R.id.cv_store).performClick();
        ResDetailActivity detail = open(ResDetailActivity.class);
        await("detail", () -> number.equals(text(detail, R.id.number)));
        assertEquals("測試藥局 台中西屯店", text(detail, R.id.storeName));
        assertEquals("A123XXXX89", text(detail, R.id.idc));
        assertEquals(View.GONE, detail.findViewById(R.id.add).getVisibility());

        // The cancel dialog may open before its reasons are loaded. It is tried up to 20 times, 25
        // ms apart, and each empty dialog is dismissed; if none fills, reasons stays null and the
        // assertion fails.
        AlertDialog reasons = null;
        for (int i = 0; i < 20 && reasons == null; i++) {
            row(records, R.id.recycleRecord, 0).findViewById(R.id.cancel).performClick();
            idle();
            if (dialog().getListView().getCount() > 0) {
                reasons = dialog();
            } else {
                dialog().dismiss();
                Thread.sleep(25);
            }
        }
        assertNotNull("cancel reasons", reasons);
        // Picks the first reason and keeps its text. Once the booking is cancelled, the row must
        // show that text as descMsg and hide its cancel button.
        shadowOf(reasons).clickOnItem(0);
        String reason = String.valueOf(reasons.getListView().getItemAtPosition(0));
        positive(reasons);
        await("cancelled", () -> "已退單".equals(text(row(records, R.id.recycleRecord, 0), R.id.statusTag)));
        assertEquals(reason, text(row(records, R.id.recycleRecord, 0), R.id.descMsg));
        assertEquals(View.GONE, row(records, R.id.recycleRecord, 0).findViewById(R.id.cancel).getVisibility());

        // the 已預約 filter now lists nothing
        ((Spinner) records.findViewById(R.id.spinnerType)).setSelection(2);
        // Spinner position 2 filters the list to booked reservations, so after the cancel it shows
        // no rows and the noData view.
        await("filtered", () -> rows(records, R.id.recycleRecord) == 0
                && records.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }
}
