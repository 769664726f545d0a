package com.welsalio.bigtreehealth;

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
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.AddPressureRecordActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordFragment;
import com.welsalio.bigtreehealth.ui.measure.MeasureFragment;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Measurements (issue 11): jobs G1-G8 from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeasureJobsTest {
    private ApiInterface api;
    private String phone;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private HomeActivity home;

    /**
     * A new member registered through the API opens the app, logs in through LoginActivity (which the home
     * screen opens for a measure tab while logged out) and taps a bottom-nav measure tab. Returns the
     * MeasureFragment shown.
     */
    private MeasureFragment openTabAsNewMember(int navId) throws Exception {
        phone = String.format("09%08d", new Random().nextInt(100_000_000));
        MemberInfo1Data member = new MemberInfo1Data();
        member.setCellPhone(phone);
        member.setPassword("abc12345");
        member.setName("王小明");
        member.setGender("1");
        assertEquals(200, api.register(member).execute().body().getStatusCode());
        api.getVerification(phone, 0, 0).execute();
        api.checkVerification(phone, ApiServer.lastVerificationCode(phone), 0).execute();

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.bt_login).performClick();
        await(login::isFinishing);
        assertNotNull(MainApplication.sIns.mAccessToken);

        home.findViewById(navId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shownMeasureFragment();
    }

    private MeasureFragment shownMeasureFragment() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof MeasureFragment);
        return (MeasureFragment) shown;
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    private static RecyclerView rows(MeasureRecordFragment page) {
        return page.getMView().findViewById(R.id.rv_sugar);
    }

    private static String rowValue(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void g1PressureAndSugarTabsShowTheirMeasureTypes() throws Exception {
        openTabAsNewMember(R.id.nav_pressure);
        TabLayout tl = home.findViewById(R.id.tab_measure_record);
        assertEquals(List.of("血壓", "總膽固醇"), tabs(tl));
        home.findViewById(R.id.nav_sugar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tl = home.findViewById(R.id.tab_measure_record);
        assertEquals(List.of("血糖", "血酮", "尿酸", "血容積", "血紅素"), tabs(tl));
    }

    @Test
    public void g3AddAndEditAPressureRecordByHand() throws Exception {
        MeasureFragment tab = openTabAsNewMember(R.id.nav_pressure);
        MeasureRecordFragment page = (MeasureRecordFragment) tab.getMFragmentList().get(0).getFragment();
        await(() -> page.getMView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        page.getMView().findViewById(R.id.bt_add).performClick();
        Intent add = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddPressureRecordActivity.class.getName(), add.getComponent().getClassName());
        AddPressureRecordActivity form = Robolectric.buildActivity(AddPressureRecordActivity.class, add).setup().get();
        View save = form.findViewById(R.id.bt_save);
        ((EditText) form.findViewById(R.id.et_systolic)).setText("135");
        ((EditText) form.findViewById(R.id.et_diastolic)).setText("85");
        assertFalse(save.isEnabled());
        ((EditText) form.findViewById(R.id.et_pulse)).setText("72");
        assertTrue(save.isEnabled());
        save.performClick();
        await(form::isFinishing);
        shadowOf(home).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> rows(page).getAdapter().getItemCount() == 1);
        assertTrue(rowValue(rows(page), 0), rowValue(rows(page), 0).startsWith("135/85"));

        // edit: long-press the row, choose edit, the form comes filled in
        menuOnRow(rows(page), 0, R.id.item_edit);
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        AddPressureRecordActivity editForm = Robolectric.buildActivity(AddPressureRecordActivity.class, edit).setup().get();
        EditText systolic = editForm.findViewById(R.id.et_systolic);
        assertEquals("135", systolic.getText().toString());
        systolic.setText("128");
        editForm.findViewById(R.id.bt_save).performClick();
        await(editForm::isFinishing);
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> rowValue(rows(page), 0).startsWith("128/85"));
        assertEquals(1, rows(page).getAdapter().getItemCount());
    }

    private static void menuOnRow(RecyclerView rv, int i, int itemId) {
        rowValue(rv, i);
        rv.getChildAt(i).findViewById(R.id.cv_measure_record).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String daysAgo(int days) {
        return java.time.LocalDateTime.now().minusDays(days).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
    }

    @Test
    public void g2RecordsListByRangeWithChartAndDelete() throws Exception {
        MeasureFragment tab = openTabAsNewMember(R.id.nav_pressure);
        ArrayList<ModelData.V2Measure> list = new ArrayList<>();
        list.add(new ModelData.V2Measure(daysAgo(1), 5, new String[] {"118", "76", "70"}, 0, null));
        list.add(new ModelData.V2Measure(daysAgo(20), 5, new String[] {"142", "92", "80"}, 0, null));
        assertEquals(200, api.addMeasureList(new ModelData.V2AddMeasureReq("手動新增", true, list)).execute().body().getStatusCode());

        // the range control: 7 days shows the recent reading only, 30 days both, newest first
        home.findViewById(R.id.select_day_range).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        MeasureRecordFragment page = (MeasureRecordFragment) tab.getMFragmentList().get(0).getFragment();
        await(() -> rows(page).getAdapter().getItemCount() == 1);
        assertEquals("7天", ((TextView) home.findViewById(R.id.select_day)).getText().toString());
        assertTrue(rowValue(rows(page), 0).startsWith("118/76"));

        home.findViewById(R.id.select_day_range).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> rows(page).getAdapter().getItemCount() == 2);
        assertTrue(rowValue(rows(page), 1).startsWith("142/92"));
        com.github.mikephil.charting.charts.LineChart chart = page.getMView().findViewById(R.id.line_chart);
        assertEquals(3, chart.getLineData().getDataSetCount());
        assertEquals(2, chart.getLineData().getDataSetByIndex(0).getEntryCount());

        // delete both, confirming each time; the empty hint replaces the rows
        for (int left = 2; left > 0; left--) {
            menuOnRow(rows(page), 0, R.id.item_delete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            int expected = left - 1;
            await(() -> rows(page).getAdapter().getItemCount() == expected);
        }
        await(() -> page.getMView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    /** The pressure form's range checks (DecimalInputWatcher): 3 integer digits, 2 decimals, 40-520. */
    @Test
    public void pressureFormKeepsSaveOffUntilAllThreeValuesAreInRange() {
        AddPressureRecordActivity form = Robolectric.buildActivity(AddPressureRecordActivity.class).setup().get();
        EditText systolic = form.findViewById(R.id.et_systolic);
        View save = form.findViewById(R.id.bt_save);
        systolic.setText("1234");
        assertEquals("123", systolic.getText().toString());
        systolic.setText("120."); // typed: the point widens the length limit to 3 + 1 + 2
        systolic.setText("120.567");
        assertEquals("120.56", systolic.getText().toString());
        ((EditText) form.findViewById(R.id.et_diastolic)).setText("80");
        ((EditText) form.findViewById(R.id.et_pulse)).setText("70");
        assertTrue(save.isEnabled());
        systolic.setText("39");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_error_systolic).getVisibility());
        assertFalse(save.isEnabled());
        systolic.setText("");
        assertFalse(save.isEnabled());
        systolic.setText("40");
        assertEquals(View.GONE, form.findViewById(R.id.tv_error_systolic).getVisibility());
        assertTrue(save.isEnabled());
    }
}
