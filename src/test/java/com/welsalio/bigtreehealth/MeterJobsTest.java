package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static com.welsalio.bigtreehealth.JobSteps.logInThroughLoginActivity;
import static com.welsalio.bigtreehealth.JobSteps.registerNewMember;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.velveria.pclinklibrary.SimulatedMeter;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.BloodGlucoseType;
import com.welsalio.bigtreehealth.service.BluetoothLeService;
import com.welsalio.bigtreehealth.base.room.AppDatabase;
import com.welsalio.bigtreehealth.base.room.BluPair;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluDeviceActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluDeviceDetailActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluDeviceSelectActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluSettingActivity;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordFragment;
import com.welsalio.bigtreehealth.ui.measure.MeasureFragment;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Meters (issue 12): jobs H1-H2 from the app's start, with a simulated meter and the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeterJobsTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    private ApiInterface api;
    private ActivityController<HomeActivity> homeRun;
    private HomeActivity home;
    private MeasureRecordFragment sugarPage;
    private BluetoothDevice meterDevice;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
        SimulatedMeter.clear();
        Application app = RuntimeEnvironment.getApplication();
        // the Room database object outlives one test in the sandbox: start from no stored pairs
        Thread clear = new Thread(() -> AppDatabase.Companion.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        meterDevice = adapter.getRemoteDevice(ADDRESS);
        shadowOf(meterDevice).setName("FORA 6 CONNECT");
        // the meter library reaches a meter through the phone's bonded devices
        shadowOf(adapter).setBondedDevices(Collections.singleton(meterDevice));
    }

    /**
     * The app is closed at the end, so that the stored pair the page's sync writes last, which Room hands back
     * later, finds no page still observing it (it landed in the next test's start and crashed it).
     */
    @After
    public void closeTheApp() {
        if (homeRun != null) homeRun.pause().stop().destroy();
    }

    /** A time some days back, in the afternoon (where a 12-hour clock would go wrong). */
    private static Date daysAgoAt(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** A new member logs in through LoginActivity and opens the sugar tab of the home screen. */
    private void openSugarTabAsNewMember() throws Exception {
        String phone = registerNewMember("王小明", "1");

        homeRun = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeRun.get();
        idle();
        logInThroughLoginActivity(phone);

        home.findViewById(R.id.nav_sugar).performClick();
        idle();
        MeasureFragment tab = (MeasureFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        sugarPage = (MeasureRecordFragment) tab.getMFragmentList().get(0).getFragment();
        await(() -> sugarPage.getMView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        // by adapter position: a row that an update is still animating out may stand first among the children
        return ((TextView) laidOut(rv).findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    /** The phone's Bluetooth scan sees the device: every scan running now gets it. */
    private static void advertise(BluetoothDevice device) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (ScanCallback cb : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
    }

    /** The sugar page's Bluetooth button opens the pairing screen (for result 99, type "1"). */
    private BluDeviceDetailActivity openPairingScreen() throws Exception {
        View blu = sugarPage.getMView().findViewById(R.id.bt_blu);
        assertEquals(View.VISIBLE, blu.getVisibility());
        blu.performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(BluDeviceDetailActivity.class.getName(), intent.getComponent().getClassName());
        BluDeviceDetailActivity detail = Robolectric.buildActivity(BluDeviceDetailActivity.class, intent).setup().get();
        await(() -> ((RecyclerView) detail.findViewById(R.id.rv_blu_connect)).getAdapter() != null);
        return detail;
    }

    /** On the pairing screen: choose the meter model from the server's catalogue, then detect the meter. */
    private void chooseModelAndDetect(BluDeviceDetailActivity detail) throws Exception {
        detail.findViewById(R.id.tv_select_device).performClick();
        Intent select = shadowOf(detail).getNextStartedActivityForResult().intent;
        BluDeviceSelectActivity models = Robolectric.buildActivity(BluDeviceSelectActivity.class, select).setup().get();
        RecyclerView list = models.findViewById(R.id.rv_device);
        await(() -> list.getAdapter().getItemCount() == 3); // the glucose meters of the catalogue
        assertEquals("FORA 6 CONNECT", rowText(list, 0, R.id.tv_device_name));
        laidOut(list).getChildAt(0).findViewById(R.id.ll_device).performClick();
        models.findViewById(R.id.bt_select_confirm).performClick();
        assertTrue(models.isFinishing());
        shadowOf(detail).receiveResult(select, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        idle();
        assertEquals("FORA 6 CONNECT", ((TextView) detail.findViewById(R.id.tv_select_device)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_blu_desc).getVisibility());

        RecyclerView rows = detail.findViewById(R.id.rv_blu_connect);
        await(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).findViewById(R.id.tv_blu_connect).performClick();
        advertise(meterDevice);
        // the meter's thread adds its row to the list the adapter holds; the screen shows it once the main thread refreshes
        await(() -> detail.findViewById(R.id.bt_confirm).isEnabled() && "FR6C0001".equals(rowText(rows, 0, R.id.tv_blu_connect)));
    }

    /** The pairs stored in Room (pair=1), once there are as many as expected. */
    private List<BluPair> storedPairs(int expected) throws InterruptedException {
        LiveData<List<BluPair>> live =
                AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).bluPairDao().getBluPair(1);
        live.observeForever(p -> {});
        await(() -> live.getValue() != null && live.getValue().size() == expected);
        return live.getValue();
    }

    private static String stamp(Date time) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(time);
    }

    private SimulatedMeter meterWithTwoReadings() {
        // a multi-function glucose meter (project 4183) holding an older reading and a newer one with its HCT
        return SimulatedMeter.register(ADDRESS, SimulatedMeter.Kind.BLOOD_GLUCOSE, "4183", "FR6C0001")
                .addGlucose(daysAgoAt(3, 9, 10), 98, BloodGlucoseType.BeforeMeal)
                .addGlucose(daysAgoAt(1, 15, 20), 142, BloodGlucoseType.AfterMeal)
                .addHct(daysAgoAt(1, 15, 20), 42);
    }

    /** Pairs the meter as a user does; auto sync on or off as chosen on the pairing screen. */
    private void pair(boolean autoSync) throws Exception {
        BluDeviceDetailActivity detail = openPairingScreen();
        chooseModelAndDetect(detail);
        CheckBox auto = detail.findViewById(R.id.cb_auto_blu);
        if (auto.isChecked() != autoSync) auto.performClick();
        RecyclerView rows = detail.findViewById(R.id.rv_blu_connect);
        assertEquals("FR6C0001", rowText(rows, 0, R.id.tv_blu_connect));
        detail.findViewById(R.id.bt_confirm).performClick();
        assertTrue(detail.isFinishing());
        assertEquals("配對成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h1PairAGlucoseMeter() throws Exception {
        meterWithTwoReadings();
        openSugarTabAsNewMember();
        pair(true);

        BluPair p = storedPairs(1).get(0);
        assertEquals("1", p.getType());
        assertEquals("FORA 6 CONNECT", p.getName());
        assertEquals(ADDRESS, p.getAddress());
        assertEquals("FR6C0001", p.getSerialNumber());
        assertEquals(3, p.getSum());
        // the newest reading's time, on the 24-hour clock
        assertEquals(stamp(daysAgoAt(1, 15, 20)), p.getLastDate());
    }

    @Test
    public void h1TheBluetoothSettingsListThePairedMeterByType() throws Exception {
        meterWithTwoReadings();
        openSugarTabAsNewMember();
        pair(true);
        storedPairs(1);

        // the health hub's settings menu opens BluSettingActivity (no extras): 藍牙設定 lists the device types
        BluSettingActivity settings = Robolectric.buildActivity(BluSettingActivity.class).setup().get();
        RecyclerView items = settings.findViewById(R.id.rv_blu_setting);
        assertEquals("藍牙設定", rowText(items, 0, R.id.tv_more_name));
        items.getChildAt(0).findViewById(R.id.ll_more).performClick();
        BluDeviceActivity devices = Robolectric.buildActivity(BluDeviceActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView types = devices.findViewById(R.id.rv_blu_device);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertEquals("血糖藍牙設備", rowText(types, 0, R.id.tv_device));
        assertEquals("FORA 6 CONNECT", rowText(types, 0, R.id.tv_device_name));
        assertEquals("請選擇血壓設備", rowText(types, 1, R.id.tv_device_name));

        // the sugar row opens the pairing screen on the stored pair
        types.getChildAt(0).findViewById(R.id.ll_device).performClick();
        Intent intent = shadowOf(devices).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra(devices.getString(R.string.type)));
        BluDeviceDetailActivity detail = Robolectric.buildActivity(BluDeviceDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_blu_connect);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("FORA 6 CONNECT", ((TextView) detail.findViewById(R.id.tv_select_device)).getText().toString());
        assertEquals("FR6C0001（目前配對）", rowText(rows, 0, R.id.tv_blu_connect));
    }

    @Test
    public void h1ConfirmBeforeAMeterIsFoundSaysNoneFound() throws Exception {
        openSugarTabAsNewMember();
        BluDeviceDetailActivity detail = openPairingScreen();
        detail.findViewById(R.id.bt_confirm).performClick();
        assertFalse(detail.isFinishing());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(detail.getString(R.string.blu_not_find), String.valueOf(dialog.getMessage()));
        assertTrue(storedPairs(0).isEmpty());
    }

    @Test
    public void h1ARecommendCodeMustBeAnEmployeesAndThenStaysReadOnly() throws Exception {
        // an employee: a member whose phone is bound to the employee account EMP001
        String phone = registerNewMember("李員工", "0");
        assertEquals(200, api.bindMember("EMP001", phone).execute().body().getStatusCode());

        meterWithTwoReadings();
        openSugarTabAsNewMember();
        BluDeviceDetailActivity detail = openPairingScreen();
        chooseModelAndDetect(detail);
        EditText code = detail.findViewById(R.id.edt_device_recommend_code);
        assertTrue(code.isEnabled());
        code.setText("NOBODY");
        detail.findViewById(R.id.bt_confirm).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "查無此員工，請重新輸入推薦碼".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(detail.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        code.setText("EMP001");
        detail.findViewById(R.id.bt_confirm).performClick();
        await(detail::isFinishing);
        assertEquals("配對成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("FR6C0001", storedPairs(1).get(0).getSerialNumber());

        // the pairing screen now shows the given code, read-only
        BluDeviceDetailActivity again = openPairingScreen();
        EditText given = again.findViewById(R.id.edt_device_recommend_code);
        await(() -> !given.isEnabled());
        assertEquals("EMP001", given.getText().toString());
    }

    @Test
    public void h2SyncReadingsFromThePairedMeterUploadsAndListsThem() throws Exception {
        SimulatedMeter meter = meterWithTwoReadings();
        openSugarTabAsNewMember();
        pair(true);
        // a reading taken after pairing
        meter.addGlucose(daysAgoAt(1, 20, 45), 120, BloodGlucoseType.BeforeMeal);

        // back on the sugar page, which watches the stored pairs: it scans for the paired meter and syncs
        RecyclerView rv = syncOnTheSugarPage(3);
        assertTrue(rowText(rv, 0, R.id.tv_value), rowText(rv, 0, R.id.tv_value).startsWith("120"));
        assertTrue(rowText(rv, 1, R.id.tv_value), rowText(rv, 1, R.id.tv_value).startsWith("142"));
        assertTrue(rowText(rv, 2, R.id.tv_value), rowText(rv, 2, R.id.tv_value).startsWith("98"));

        // the stored pair now counts the meter's four records, up to the newest one
        LiveData<List<BluPair>> live =
                AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).bluPairDao().getBluPair(1);
        live.observeForever(p -> {});
        await(() -> live.getValue() != null && live.getValue().size() == 1 && live.getValue().get(0).getSum() == 4);
        assertEquals(stamp(daysAgoAt(1, 20, 45)), live.getValue().get(0).getLastDate());
    }

    @Test
    public void h2WithoutAutoSyncOnlyTheNewestReadingGoesUp() throws Exception {
        meterWithTwoReadings();
        openSugarTabAsNewMember();
        pair(false);

        RecyclerView rv = syncOnTheSugarPage(1);
        assertTrue(rowText(rv, 0, R.id.tv_value), rowText(rv, 0, R.id.tv_value).startsWith("142"));
        // its HCT reading went up with it
        ArrayList<ModelData.Measure> hct = api.getMeasureList(new ModelData.V2MeasureReq("", new Integer[] {4}, true,
                "2000/01/01", "2100/01/01", "Array", false)).execute().body().getData();
        assertEquals(1, hct.get(0).getRecord().size());
    }

    /** The sugar page scans for the paired meter, the meter is seen, and the page syncs until it lists that many rows; returns the list. */
    private RecyclerView syncOnTheSugarPage(int rows) throws InterruptedException {
        RecyclerView rv = sugarPage.getMView().findViewById(R.id.rv_sugar);
        await(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        advertise(meterDevice);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** The paired meter comes in range again: the page's scan reports it (at most once a second) until the page connects to it. */
    private void meterInRangeAgain() throws InterruptedException {
        int connections = shadowOf(meterDevice).getBluetoothGatts().size();
        await(() -> {
            advertise(meterDevice);
            return shadowOf(meterDevice).getBluetoothGatts().size() > connections;
        });
    }

    /** After a glucose reading with its HCT, a reading already listed made the sync skip the next new one. */
    @Test
    public void h2AReadingAlreadyListedDoesNotMakeTheSyncSkipTheNextOne() throws Exception {
        SimulatedMeter meter = SimulatedMeter.register(ADDRESS, SimulatedMeter.Kind.BLOOD_GLUCOSE, "4183", "FR6C0001")
                .addGlucose(daysAgoAt(2, 9, 10), 120, BloodGlucoseType.BeforeMeal);
        openSugarTabAsNewMember();
        pair(true);
        RecyclerView rv = syncOnTheSugarPage(1);

        // newest first the meter now holds 142 with its HCT, the listed 120, and an older 98
        meter.addGlucose(daysAgoAt(1, 15, 20), 142, BloodGlucoseType.AfterMeal).addHct(daysAgoAt(1, 15, 20), 42)
                .addGlucose(daysAgoAt(3, 9, 10), 98, BloodGlucoseType.BeforeMeal);
        meterInRangeAgain();
        await(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(rowText(rv, 2, R.id.tv_value), rowText(rv, 2, R.id.tv_value).startsWith("98"));
    }

    /** Without auto sync, a reading taken after the first sync never went up. */
    @Test
    public void h2WithoutAutoSyncALaterReadingGoesUpOnTheNextSync() throws Exception {
        SimulatedMeter meter = meterWithTwoReadings();
        openSugarTabAsNewMember();
        pair(false);
        RecyclerView rv = syncOnTheSugarPage(1);

        meter.addGlucose(daysAgoAt(1, 20, 45), 120, BloodGlucoseType.BeforeMeal);
        meterInRangeAgain();
        await("the new reading to be listed", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(rowText(rv, 0, R.id.tv_value), rowText(rv, 0, R.id.tv_value).startsWith("120"));
    }

    /** A GATT characteristic of the standard glucose / device-information services, holding a value. */
    private static BluetoothGattCharacteristic characteristic(String service, String uuid, byte[] value) {
        BluetoothGattService s = new BluetoothGattService(
                UUID.fromString("0000" + service + "-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(
                UUID.fromString("0000" + uuid + "-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        s.addCharacteristic(c);
        c.setValue(value);
        return c;
    }

    /** A Glucose Measurement (0x2A18) as the app reads it: sequence, base time, mg/dL in the last byte. */
    private static byte[] glucose(int seq, Date time, int mgdl) {
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        int year = c.get(Calendar.YEAR);
        return new byte[] {0x02, (byte) seq, 0, (byte) (year & 0xff), (byte) (year >> 8), (byte) (c.get(Calendar.MONTH) + 1),
            (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE), 0, 0, 0,
            (byte) mgdl};
    }

    @Test
    public void h2AGattGlucoseMeterSyncsOnThePairingScreen() throws Exception {
        syncAGattMeterOnThePairingScreen(glucose(1, daysAgoAt(2, 7, 30), 104), glucose(2, daysAgoAt(1, 13, 5), 161));
    }

    /** Pairs an ACCU-CHEK meter that sends these two readings (sequence 1 and 2) and syncs them; returns the sugar records on the server. */
    private ArrayList<ModelData.MeasureRecord> syncAGattMeterOnThePairingScreen(byte[] first, byte[] second) throws Exception {
        // an ACCU-CHEK meter: the app talks to it through BluetoothLeService (Glucose service 0x1808)
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice accuChek = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(accuChek).setName("meter+ 06543210");
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLeService.class),
                service.onBind(new Intent()));

        openSugarTabAsNewMember();
        BluDeviceDetailActivity detail = openPairingScreen();
        detail.findViewById(R.id.tv_select_device).performClick();
        Intent select = shadowOf(detail).getNextStartedActivityForResult().intent;
        BluDeviceSelectActivity models = Robolectric.buildActivity(BluDeviceSelectActivity.class, select).setup().get();
        RecyclerView list = models.findViewById(R.id.rv_device);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("ACCU-CHEK Guide", rowText(list, 1, R.id.tv_device_name));
        laidOut(list).getChildAt(1).findViewById(R.id.ll_device).performClick();
        models.findViewById(R.id.bt_select_confirm).performClick();
        shadowOf(detail).receiveResult(select, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        RecyclerView rows = detail.findViewById(R.id.rv_blu_connect);
        await(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).findViewById(R.id.tv_blu_connect).performClick();
        advertise(accuChek);
        // the sync dialog comes up while the service connects to the meter
        await(() -> !shadowOf(accuChek).getBluetoothGatts().isEmpty());
        android.app.AlertDialog sync = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(sync.isShowing());
        assertEquals("開始同步資料", ((TextView) sync.findViewById(R.id.tv_connect_msg)).getText().toString());

        // the meter: services found, its serial number, two readings with their meal context
        BluetoothGatt gatt = shadowOf(accuChek).getBluetoothGatts().get(0);
        BluetoothGattCallback meter = shadowOf(gatt).getGattCallback();
        meter.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        idle();
        meter.onCharacteristicChanged(gatt, characteristic("180a", "2a25", "ACG00001".getBytes()));
        idle();
        meter.onCharacteristicChanged(gatt, characteristic("1808", "2a18", first));
        meter.onCharacteristicChanged(gatt, characteristic("1808", "2a34", new byte[] {0, 1, 0, 1}));
        meter.onCharacteristicChanged(gatt, characteristic("1808", "2a18", second));
        meter.onCharacteristicChanged(gatt, characteristic("1808", "2a34", new byte[] {0, 2, 0, 2}));
        idle();

        // start: the countdown waits for the readings, uploads them and stores the pair
        sync.findViewById(R.id.bt_connect_confirm).performClick();
        TextView msg = sync.findViewById(R.id.tv_connect_msg);
        for (int i = 0; i < 400 && !"資料同步完成".equals(msg.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals("資料同步完成", msg.getText().toString());

        ArrayList<ModelData.Measure> sugar = api.getMeasureList(new ModelData.V2MeasureReq("", new Integer[] {1}, true,
                "2000/01/01", "2100/01/01", "Array", false)).execute().body().getData();
        assertEquals(2, sugar.get(0).getRecord().size());
        BluPair p = storedPairs(1).get(0);
        assertEquals("ACCU-CHEK Guide", p.getName());
        assertEquals("ACG00001", p.getSerialNumber());
        assertEquals(2, p.getSum());
        // the sugar page behind watches the stored pairs and binds the service for this one: let that
        // happen in this test, where the service is set up, not in the next one
        await(() -> sugarPage.getMBluPairData() != null);

        sync.findViewById(R.id.bt_connect_confirm).performClick();
        assertTrue(detail.isFinishing());
        return sugar.get(0).getRecord();
    }

    /** A reading above 255 mg/dL, or one stamped with a time offset, went up with a wrong value or time. */
    @Test
    public void h2AGattGlucoseMeterReadingAbove255AndItsTimeOffsetGoUpAsMeasured() throws Exception {
        byte[] high = Arrays.copyOf(glucose(1, daysAgoAt(2, 7, 30), 300), 14);
        high[13] = (byte) 0xB1; // SFLOAT 0xB12C: the mantissa 300 runs into the low nibble of byte 13
        Date base = daysAgoAt(1, 9, 0);
        byte[] offset = glucose(2, base, 161);
        offset[10] = 0x05; // time offset 0x0105 = +261 minutes
        offset[11] = 0x01;

        List<String> uploaded = new ArrayList<>();
        for (ModelData.MeasureRecord r : syncAGattMeterOnThePairingScreen(high, offset)) {
            uploaded.add(r.getValue() + " at " + r.getDate());
        }
        SimpleDateFormat minute = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ROOT);
        assertEquals(Arrays.asList("161 at " + minute.format(new Date(base.getTime() + 261 * 60_000L)),
                "300 at " + minute.format(daysAgoAt(2, 7, 30))), uploaded);
    }
}
