/*
 * Provides a base screen that subclasses extend: on creation it sets up the two REST clients, the
 * shared view model and analytics, and it offers helpers that report back through empty
 * overridable hooks such as updateTime, updateCity, getMaterSerialNumber, synchronizeData,
 * finishMeasure and updateMeasure. Each date picker and the city picker also push the picked value
 * into the shared HomeVM. Bluetooth meter reading runs as a chain: initialBle sets the adapter,
 * connectBluetooth checks runtime permissions, the scan listener routes each named device to a
 * connect hook, and the meter listener collects readings in mMeasureArrayList until
 * onSynchronizeData wraps them into a request. The spinner lives in mKProgressHUD, which
 * showProgress replaces on each call and dismissProgress closes. Range helpers turn day-count
 * labels into date strings or an in-range check.
 */
package com.welsalio.bigtreehealth.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.application.SysApplication;
import com.welsalio.bigtreehealth.base.room.BluPair;
import com.welsalio.bigtreehealth.custom.BleSearchDialog;
import com.welsalio.bigtreehealth.custom.DiaperView;
import com.welsalio.bigtreehealth.data.BaseResponse;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.viewModel.HomeVM;
import com.welsalio.bigtreehealth.viewModel.HomeViewModelFactory;
import com.welsalio.bigtreehealth.webservice.ApiCallback;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.RetrofitUtil;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.velveria.pclinklibrary.android.bluetooth.util.BluetoothUtil;
import com.velveria.pclinklibrary.interfaces.BleUtilsListener;
import com.velveria.pclinklibrary.util.BleUtils;

import app.common.CityPickerDialog;
import app.common.PrefsManager;

import app.meter.listener.MeterConnectHelper;
import app.meter.listener.MeterListener;

import app.districts.DistrictData;
import app.districts.TaiwanAreaData;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import app.dialog.AlertDialogHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * Base for the app's activities; almost all state is public so that subclasses and the overridden
 * hooks can read and change it directly.
 */
@SuppressLint("SimpleDateFormat")
public class BaseActivity extends AppCompatActivity {

    public static final String MIX_PANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    /**
     * Set in onCreate to whichever instance was created most recently, and returned by
     * getInstance.
     */
    public static BaseActivity baseActivity;
    /**
     * Shared by every instance and also kept on the application object, so later activities reuse
     * the first view model instead of making a new one.
     */
    public static HomeVM homeVm;
    public static final int MEASURE_DELETE = 34;
    /**
     * Full timestamp pattern with seconds, created once per instance.
     */
    public SimpleDateFormat mFormatSecond = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Holds the same value as ADD_REQUEST.
     */
    public Integer RESULT_PAY = 200;
    public static final int RESULT_ADD_MEET = 201;
    public static final int RESULT_CHECK_CLAUSE = 209;
    public static final int RESULT_PUSH_EDIT = 205;
    public static final int RESULT_LOGIN = 600;
    public static final int RESULT_COMBINATION = 207;
    public static final int RESULT_EVALUATION = 206;
    public static final int RESULT_EDU = 208;
    /**
     * Null until initialProgress or showProgress runs; showProgress replaces it on every call, so
     * only the latest spinner stays reachable through this field.
     */
    public KProgressHUD mKProgressHUD = null;
    public final int ADD_REQUEST = 200;
    public ApiInterface mApi;
    public ApiInterface mDoctorApi;
    /**
     * Created empty in onCreate.
     */
    public HashMap<String, String> mHashmap;
    public ModelData.Measure mMeasureData;
    /**
     * Filled from the launching intent only when that extra is present; otherwise it stays null.
     */
    public String mMemberID;
    /**
     * Null until onConnectMeterSuccess assigns a fresh list; every reading callback appends to it.
     */
    public ArrayList<ModelData.V2Measure> mMeasureArrayList;
    public MemberInfo1Data mMemberInfo;
    public ModelData.MeasureRecord mMeasureRecord;
    public Bundle mBundle = new Bundle();
    /**
     * Set by onBGandHCT to the derived value as a string.
     */
    public String mHemoglobin = null;
    public TimePickerDialog mTimePickerDialog;
    public CustomCityPicker mCityPicker = null;
    public TaiwanAreaData mCityTable = new TaiwanAreaData();
    public DistrictData mCityData = new DistrictData();
    /**
     * The three request codes below are matched in onRequestPermissionsResult.
     */
    public static final int PERMISSION_ACCESS_COARSE_LOCATION = 666;
    public static final int PERMISSION_EXTERNAL_STORAGE = 667;
    public static final int PERMISSION_BLUE_SCAN = 668;
    private FirebaseAnalytics firebaseAnalytics;
    public BluetoothAdapter mBleAdapter;
    public BleSearchDialog mBleSearchDialog;
    public BleUtils mBleUtils;
    public MeterConnectHelper mBleConnectHelper;
    /**
     * Set to 1 by initialBle.
     */
    public int mIsBluetooth = 0;
    /**
     * Serial number from the last successful meter connection; it is sent with each synchronized
     * batch.
     */
    public String mSerialNumber = "";
    /**
     * Stored pairing record; when non-null, a scanned device with a name outside the two listed
     * substrings causes a connection to this record's address, and canGetRecord returns true while
     * it is null.
     */
    public BluPair mBluPairData = null;
    /**
     * Cleared in onSynchronizeData when a batch is complete.
     */
    public boolean mGatBluDataLoading = false;
    /**
     * Total and last date from the last successful connection, passed back into later connects and
     * into onFailed.
     */
    public int mOldTotal = 0;
    public String mLastDate = "";
    /**
     * Grows by one request for each synchronization; this class never clears it.
     */
    public ArrayList<ModelData.V2AddMeasureReq> mAllDeviceMeasureList = new ArrayList<>();

    /**
     * Only valid after onCreate has built the client.
     */
    public ApiInterface getApiInterface() {
        return mApi;
    }

    /**
     * Returns the most recent activity set by onCreate. If no activity has run onCreate yet, a new
     * instance is built directly and the view model is read from the application object.
     */
    public static synchronized BaseActivity getInstance() {
        if (baseActivity == null) {
            baseActivity = new BaseActivity();
            homeVm = SysApplication.getInstance().getHomeVm();
        }
        return baseActivity;
    }

    /**
     * Static so that it can be called without an instance; flag 0 asks for the keyboard to be
     * hidden unconditionally.
     */
    public static void hideKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public HomeVM getHomeVm() {
        return homeVm;
    }

    /**
     * Logged in means the stored "account" preference is not the empty string.
     */
    public boolean isLogin() {
        return !PrefsManager.instance.getString("account").equals("");
    }

    /**
     * Runs after super.onCreate so that the view model provider and the intent are available;
     * subclasses must call it before they use mApi, homeVm or analytics.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the one getInstance hands out.
        baseActivity = this;
        // The view model is built only once for the whole application, through a factory that
        // takes the Application, then stored there for every later activity.
        if (SysApplication.getInstance().getHomeVm() == null) {
            homeVm = new ViewModelProvider(this, new HomeViewModelFactory(getApplication())).get(HomeVM.class);
            SysApplication.getInstance().setHomeVm(homeVm);
        }
        mHashmap = new HashMap<>();
        // Two clients from two Retrofit setups share one interface: mApi serves the measurement
        // calls here, and mDoctorApi is kept for subclasses.
        mApi = WebServiceUtil.retrofit.create(ApiInterface.class);
        mDoctorApi = WebServiceUtil.doctorRetrofit.create(ApiInterface.class);
        if (getIntent().hasExtra(getString(R.string.MemberID)))
            mMemberID = getIntent().getStringExtra(getString(R.string.MemberID));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Depends on onCreate having set firebaseAnalytics.
     */
    public void fireBaseTrack(String event, Bundle params) {
        firebaseAnalytics.logEvent(event, params);
    }

    /**
     * Back arrow finishes the activity passed in, which need not be this one; toolbarModel below
     * finishes this activity.
     */
    public void statusBarModel(final Activity activity, Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(view -> activity.finish());
    }

    public void toolbarModel(Toolbar toolbar){
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    /**
     * Builds a dialog from the helper, then swaps its content for a DiaperView that loads the URL
     * and closes the dialog when its delete action fires.
     */
    public void showPicture(Activity activity, String url) {
        AlertDialog alertDialog = new AlertDialogHelper(activity).showDialog();
        DiaperView diaperView = new DiaperView(activity);
        diaperView.setOnDeleteClickListener(() -> alertDialog.dismiss());
        diaperView.setImage(url);
        alertDialog.setContentView(diaperView);
    }

    /**
     * MaterialDatePicker hands back the picked day as UTC-midnight milliseconds. This is local
     * midnight of the same date, so the default time zone formats it as the day picked.
     */
    public static long pickedDayAtLocalMidnight(long utcMidnight) {
        // In a zone at UTC+8 the offset is 28,800,000 ms, so UTC midnight of the picked day
        // becomes 16:00 UTC of the day before, which is 00:00 local on the picked day; at UTC-5
        // the offset is negative and midnight moves forward five hours instead.
        return utcMidnight - TimeZone.getDefault().getOffset(utcMidnight);
    }

    /**
     * Offers only dates from about a century ago up to now; after confirmation it writes the
     * formatted date to the text view, then to updateTime, then to the view model.
     */
    @SuppressLint("SimpleDateFormat")
    public void initialDatePicker_new(final Context context, String title, final String timeFormat, TextView textView) {
        // 100L keeps the product in long, since 100 * 365 days is 3,153,600,000,000 ms and would
        // overflow an int. Leap days are ignored, so the limit falls a few weeks short of a full
        // century.
        long time = System.currentTimeMillis() - 100L * 365 * 24 * 60 * 60 * 1000;
        long endTime = System.currentTimeMillis();

        MaterialDatePicker.Builder<Long> materialBuilder = MaterialDatePicker.Builder.datePicker();
        materialBuilder.setTitleText(title);
        // The picker works in UTC-midnight milliseconds; the selection is moved to local midnight
        // of the same date before formatting.
        materialBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        CalendarConstraints.Builder dateValidation = new CalendarConstraints.Builder().setStart(time).setEnd(endTime);
        materialBuilder.setCalendarConstraints(dateValidation.build());
        materialBuilder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);

        final MaterialDatePicker<Long> materialDatePicker = materialBuilder.build();
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            // The calendar holds local midnight of the picked day, so any hour fields in
            // timeFormat come out as 00:00.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(pickedDayAtLocalMidnight(selection));

            Date date = calendar.getTime();

            // A new formatter is built for each confirmation, using the caller's pattern and the
            // default locale.
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
            String formatDate = sdf.format(date);
            textView.setText(formatDate);
            updateTime(formatDate);
            homeVm.setSelectTime(formatDate);
        });

        // getSupportFragmentManager() to
        // interact with the fragments
        // associated with the material design
        // date picker
        materialDatePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "DATE_PICKER");
    }

    /**
     * Shows a date picker with no range limit and no text view to fill; a confirmed date goes only
     * to updateTime and the view model.
     */
    @SuppressLint("SimpleDateFormat")
    public void initialTimePicker(final Context context, String title, final String timeFormat) {
        Calendar calendar = Calendar.getInstance();
        final MaterialDatePicker.Builder<Long> materialBuilder = MaterialDatePicker.Builder.datePicker();
        materialBuilder.setTitleText(title);
        materialBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        materialBuilder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        final MaterialDatePicker<Long> materialDatePicker = materialBuilder.build();

        materialDatePicker.addOnPositiveButtonClickListener(aLong -> {
            // Converted to local midnight, so the formatted day matches the one tapped in any time
            // zone.
            Date date = new Date(pickedDayAtLocalMidnight(aLong));
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
            String formatDate = sdf.format(date);
            updateTime(formatDate);
            homeVm.setSelectTime(formatDate);
        });
        // getSupportFragmentManager() to
        // interact with the fragments
        // associated with the material design
        // date picker
        materialDatePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "DATE_PICKER");
    }

    /**
     * Two steps: a date picker limited to roughly the last century, then a clock picker; nothing
     * is reported unless both are confirmed.
     */
    @SuppressLint("SimpleDateFormat")
    public void initialTimePicker_new(final Context context, String title, final String timeFormat, TextView textView) {
        long time = System.currentTimeMillis() - 100L * 365 * 24 * 60 * 60 * 1000;
        long endTime = System.currentTimeMillis();

        MaterialDatePicker.Builder<Long> materialBuilder = MaterialDatePicker.Builder.datePicker();
        materialBuilder.setTitleText(title);
        materialBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        CalendarConstraints.Builder dateValidation = new CalendarConstraints.Builder().setStart(time).setEnd(endTime);
        materialBuilder.setCalendarConstraints(dateValidation.build());
        materialBuilder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);

        final MaterialDatePicker<Long> materialDatePicker = materialBuilder.build();
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            // Captured by the time picker's listener below, so the chosen hour and minute are
            // written onto local midnight of the picked day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(pickedDayAtLocalMidnight(selection));
            // Opens at the current hour and minute, read when the date is confirmed.
            MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                    .setTitleText("選擇時間")
                    .setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                    .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                    .build();
            materialTimePicker.addOnPositiveButtonClickListener(v -> {
                calendar.set(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                calendar.set(Calendar.MINUTE, materialTimePicker.getMinute());
                // Seconds are set to zero so a pattern with seconds shows 00; picking 14:05 yields
                // the picked day at 14:05:00 local time.
                calendar.set(Calendar.SECOND, 0);
                Date date = calendar.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
                String displayDate = sdf.format(date);
                textView.setText(displayDate);
                updateTime(displayDate);
                homeVm.setSelectTime(displayDate);
            });
            // Shown from inside the date callback, so the clock appears only after a date has been
            // confirmed.
            materialTimePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "TIME_PICKER");
        });
        materialDatePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "DATE_PICKER");
    }


    /**
     * Empty hook that subclasses override to receive the formatted pick from any of the three
     * pickers.
     */
    public void updateTime(String formatDate) {

    }

    /**
     * True when there is no stored pairing, when no earlier total exists (0), or when the earlier
     * total is larger than the new one. With a pairing, total 12 and oldTotal 10 return false,
     * while oldTotal 15 returns true.
     */
    public boolean canGetRecord(int total, int oldTotal) {
        Log.d("TAG", "canGetRecord: " + total + ", " + oldTotal);
        return mBluPairData == null || oldTotal == 0 || oldTotal > total;
    }

    /**
     * Must run before connectBluetooth; until it does, the adapter stays null and
     * canConnectBluetooth does nothing.
     */
    public void initialBle() {
        mBleAdapter = BluetoothUtil.getBluetoothAdapter();
        mIsBluetooth = 1;
    }

    public void connectBluetooth() {
        // On Android 12 and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted at
        // runtime. The request uses PERMISSION_BLUE_SCAN, whose case in onRequestPermissionsResult
        // starts the scan after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { //Android 12權限提示
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                canConnectBluetooth();
            } else {
                EasyPermissions.requestPermissions(this, "藍芽搜尋", PERMISSION_BLUE_SCAN, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            }
        } else {
            canConnectBluetooth();
        }
    }

    /**
     * Scans only when an adapter exists and is switched on; a switched-off adapter gets a toast
     * and no scan.
     */
    private void canConnectBluetooth() {
        if (mBleAdapter != null) {
            // Built once and reused, always bound to mBleUtilsListener.
            if (mBleUtils == null)
                mBleUtils = new BleUtils(mBleAdapter, mBleUtilsListener);

            if (!mBleAdapter.isEnabled()) {
                Toast.makeText(this, getString(R.string.please_open_ble), Toast.LENGTH_LONG).show();
                return;
            }

            // The scanner is initialised again on every call before scanning starts.
            mBleUtils.initScanner();
            mBleUtils.scanLeDevice(true);

        }

    }

    /**
     * Devices with no name are skipped. Names containing either listed substring go to
     * connectRocheDevice; all others go to getBluDevice, and both receive the last stored total.
     */
    public BleUtilsListener mBleUtilsListener = new BleUtilsListener() {

        @Override
        public void onScanned(BluetoothDevice bluetoothDevice, int i) {
            if (bluetoothDevice.getName() != null) {
                Log.d("TAG", "onScanned: bluetoothDevice.getName() = " + bluetoothDevice.getName());
                if (bluetoothDevice.getName().contains("meter") || bluetoothDevice.getName().contains("BeneCheck")) {
                    connectRocheDevice(bluetoothDevice, mOldTotal);
                } else {
                    getBluDevice(bluetoothDevice, mOldTotal);
                }
            }
        }

        @Override
        public void onLost(BluetoothDevice bluetoothDevice) {
        }
    };

    /**
     * Ignores the scanned device itself; with a stored pairing it connects to that saved address,
     * and it does so on every such scan callback.
     */
    public void getBluDevice(BluetoothDevice bluetoothDevice, int oldTotal) {
        if (mBluPairData != null) {
            connectDeviceByAddress(mBluPairData);
        }
    }

    /**
     * Only logs here; subclasses override it to connect meters matched by name.
     */
    public void connectRocheDevice(BluetoothDevice bluetoothDevice, int oldTotal) {
        Log.d("TAG", "connectRocheDevice: ");
    }

    /**
     * The helper is created lazily and reused, but a new listener is attached on every call.
     * Totals come from the argument, and the last date comes from the last successful connection.
     */
    public void connectDevice(BluetoothDevice bluetoothDevice, int oldTotal) {
        if (mBleConnectHelper == null)
            mBleConnectHelper = new MeterConnectHelper(this);
        mBleConnectHelper.setListener(new OnDetectConnectedMeter());
        mBleConnectHelper.startConnect(bluetoothDevice.getAddress(), "TypeTwo", 10000, oldTotal, mLastDate);
    }

    /**
     * Same as connectDevice, except that the address, total and last date all come from the stored
     * pairing record.
     */
    public void connectDeviceByAddress(BluPair bluPair) {
        if (mBleConnectHelper == null)
            mBleConnectHelper = new MeterConnectHelper(this);
        mBleConnectHelper.setListener(new OnDetectConnectedMeter());
        mBleConnectHelper.startConnect(bluPair.getAddress(), "TypeTwo", 10000,
                bluPair.getSum(), bluPair.getLastDate());
    }

    /**
     * Empty hook, called after a successful connection and also after a failure once a last date
     * is known.
     */
    public void getMaterSerialNumber(String serialNumber, int total, String lastDate) {
    }

    /**
     * Expected order: onConnectMeterSuccess starts a new reading list, the per-reading callbacks
     * append to it, and onSynchronizeData packs it into a request. Readings rely on the success
     * callback having created the list.
     */
    public class OnDetectConnectedMeter implements MeterListener {
        @Override
        public void onConnectTimeout() {
        }

        @Override
        public void onFailed(@NotNull String message) {
            Log.d("TAG", "onFailed: "+message);
            // A failure before any success leaves mLastDate empty and is only logged; later
            // failures report the previous serial, total and date through the hook again.
            if (!mLastDate.equals(""))
                getMaterSerialNumber(mSerialNumber, mOldTotal, mLastDate);
        }

        @Override
        public void onConnectDisconnect() {
        }

        /**
         * Starts a new list instead of clearing the old one, then stores the serial, total and
         * last date for later batches and reconnects.
         */
        @Override
        public void onConnectMeterSuccess(@NotNull String serialNumber, int total, @NotNull String lastDate) {
            Log.d("TAG", "onConnectMeterSuccess: " + serialNumber + "," + total);
            mMeasureArrayList = new ArrayList<>();
            mSerialNumber = serialNumber;
            mOldTotal = total;
            mLastDate = lastDate;
            getMaterSerialNumber(serialNumber, total, lastDate);

        }

        @Override
        public void onMeterDisconnect() {
        }

        @Override
        public void onConnectFinish() {

        }

        @Override
        public void onBGandHCT(String serialNumber, String result, int glu, int hct, int mealInfor) {
            // Meal values 0, 1 and 3 all become 1, while any other value, such as 2, passes
            // through unchanged.
            if (mealInfor == 0 || mealInfor == 1 || mealInfor == 3)
                mealInfor = 1;
            // The float is widened to double before the multiply, so hct 50 gives "17.0".
            mHemoglobin = String.valueOf((float)hct * 0.34);
            // All three entries take the list size from before any of them is added, so the first
            // reading shares index "0", the next shares "3", and so on. Type codes 1, 4 and 7 tell
            // them apart.
            ModelData.V2Measure measureSugar = new ModelData.V2Measure(serialNumber, 1, new String[]{String.valueOf(mealInfor), String.valueOf(glu)}, 1, String.valueOf(mMeasureArrayList.size()));
            ModelData.V2Measure measureHct = new ModelData.V2Measure(serialNumber, 4, new String[]{String.valueOf(hct)}, 1, String.valueOf(mMeasureArrayList.size()));
            ModelData.V2Measure measureHe = new ModelData.V2Measure(serialNumber, 7, new String[]{String.valueOf(mHemoglobin)}, 1, String.valueOf(mMeasureArrayList.size()));
            Log.d("TAG", "onBGandHCT: codeNo = " + mMeasureArrayList.size() + ", measureSugar = " + measureSugar + ", measureHct = " + measureHct+
                   ", measureHe = " + measureHe);
            mMeasureArrayList.add(measureSugar);
            mMeasureArrayList.add(measureHct);
            mMeasureArrayList.add(measureHe);
            Log.d("TAG", "onBGandHCT: " + new Gson().toJson(mMeasureArrayList));
        }

        @Override
        public void onSpo2(String s, String s1, int i, int i1) {

        }

        // 血糖
        @Override
        public void onBloodGlucose(@NotNull String serialNumber, @NotNull String result, int glu, int mealInfor) {
            if (mealInfor == 0 || mealInfor == 1 || mealInfor == 3)
                mealInfor = 1;
            ModelData.V2Measure measureSugar = new ModelData.V2Measure(serialNumber, 1, new String[]{String.valueOf(mealInfor), String.valueOf(glu)}, 1, null);
            mMeasureArrayList.add(measureSugar);

        }

        @Override
        public void onTemperature(@NotNull String s, @NotNull String s1, double v, int i) {

        }


        @Override
        public void onBloodPressure(String serialNumber, String result, int sys, int dia, int HR, int Ihb) {
            // Type code 5 carries systolic, diastolic and heart rate; the Ihb argument is not
            // stored.
            ModelData.V2Measure measureBp = new ModelData.V2Measure(serialNumber, 5, new String[]{String.valueOf(sys), String.valueOf(dia), String.valueOf(HR)}, 1, null);
            mMeasureArrayList.add(measureBp);
        }

        @Override
        public void onUA(String serialNumber, String result, double ua) {
            // Type code 3 with the raw double as text.
            ModelData.V2Measure measureBp = new ModelData.V2Measure(serialNumber, 3, new String[]{String.valueOf(ua)}, 1, null);
            mMeasureArrayList.add(measureBp);
        }

        @Override
        public void onKetone(String serialNumber, String result, double ke) {
            // Keeps at most one decimal and drops a trailing zero; half-even rounding turns 1.25
            // into "1.2" and 1.0 into "1".
            DecimalFormat decimalFormat = new DecimalFormat("####.#");
            ModelData.V2Measure measureBp = new ModelData.V2Measure(serialNumber, 2, new String[]{decimalFormat.format(ke)}, 1, null);
            mMeasureArrayList.add(measureBp);
        }

        /**
         * Weight, SpO2 and temperature readings add nothing to the list.
         */
        @Override
        public void onWeight(String serialNumber, String result, int weight, int bmi, double bone, double bodyFat, int bodyAge, double muscle) {
        }

        @Override
        public void onChol(String serialNumber, String result, int chol) {
            // Type code 6 with the integer value.
            ModelData.V2Measure measureBp = new ModelData.V2Measure(serialNumber, 6, new String[]{String.valueOf(chol)}, 1, null);
            mMeasureArrayList.add(measureBp);
        }

        /**
         * Fires once a meter batch is complete: it marks loading as done, queues the current
         * readings with the last serial number, and then passes the total and string on to the
         * hook.
         */
        @Override
        public void onSynchronizeData(int i, @NotNull String s) {
            mGatBluDataLoading = false;
            ModelData.V2AddMeasureReq v2AddMeasureReq = new ModelData.V2AddMeasureReq(mSerialNumber, true, mMeasureArrayList);
            Log.d("TAG", "onSynchronizeData: " + mMeasureArrayList.size());
            Log.d("TAG", "onSynchronizeData total: " + i);
            mAllDeviceMeasureList.add(v2AddMeasureReq);
            synchronizeData(i, s);

        }
    }

    /**
     * Empty hook that subclasses override to act on a finished batch.
     */
    public void synchronizeData(int i, @NotNull String s){}

    /**
     * Builds the spinner without showing it, and only when none exists yet and the activity is
     * still alive. The context must be an Activity, since it is cast.
     */
    public void initialProgress(Context context) {
        Activity activity = (Activity) context;
        if (!new CityPickerDialog().isActivityDestroyed(activity)) {
            if (mKProgressHUD == null) {
                mKProgressHUD = KProgressHUD.create(context)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setSize(70, 70);
            }
        }
    }

    public KProgressHUD getKProgressHUD() {
        return mKProgressHUD;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds and shows a fresh spinner on each call, overwriting the field, so calling it twice
     * leaves the first spinner unreachable through mKProgressHUD.
     */
    public void showProgress(Context context) {
        Activity activity = (Activity) context;
        if (!new CityPickerDialog().isActivityDestroyed(activity)) {
            if (context != null) {
                mKProgressHUD = KProgressHUD.create(context)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setSize(70, 70)
                        .show();
            }
        }
    }

    /**
     * Closes only the spinner currently in the field, and does nothing once this activity is
     * destroyed.
     */
    public void dismissProgress() {
        if (!new CityPickerDialog().isActivityDestroyed(BaseActivity.this))
            if (mKProgressHUD != null)
                mKProgressHUD.dismiss();

    }

    /**
     * Closes the spinner passed in with no null or lifecycle check, so the caller must pass a live
     * one.
     */
    public void dismissProgressHUD(KProgressHUD mKProgressHUD) {
        mKProgressHUD.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * A null token is ignored; HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly
     * in place.
     */
    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Builds a new province-and-city wheel picker from the area table each time; the caller must
     * still show it. Six rows are visible and no wheel wraps around.
     */
    public void initialCityPicker(Activity activity) {
        mCityPicker = new CustomCityPicker(activity);
        CustomConfig customConfig = new CustomConfig.Builder()
                .title("請選擇縣市區域")//標題
                .setCityData(mCityTable.cityList)
                .titleTextColor("#FFFFFF")//標題文字顏色
                .titleBackgroundColor("#43C737")//標題背景顏色
                .confirTextColor("#FFFFFF")//確定按鈕文字顏色
                .confirmText(getString(R.string.define))//確定按鈕文字
                .cancelTextColor("#FFFFFF")//取消按鈕文字顏色
                .cancelText(getString(R.string.recall))//取消按鈕文字
                .showBackground(true)//是否顯示背景色
                .visibleItemsCount(6)//顯示的條目數目
                .provinceCyclic(false)//省份滾輪是否迴圈
                .cityCyclic(false)//城市滾輪是否迴圈
                .districtCyclic(false)//區县滾輪是否迴圈
                .drawShadows(false)//滾輪不顯示模糊陰影背景
                .setLineColor("#43C737")//中間線顏色
                .setLineHeigh(2)//中間線粗細
                .setCityWheelType(CustomConfig.WheelType.PRO_CITY)//顯示類別
                .build();
        mCityPicker.setCustomConfig(customConfig);
        mCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData customCityData, CustomCityData customCityData1, CustomCityData customCityData2) {
                // The library's own handling runs first; the subclass hook is called next, and the
                // view model is updated last.
                super.onSelected(customCityData, customCityData1, customCityData2);
                updateCity(customCityData, customCityData1, customCityData2);
                homeVm.setCityData(new ModelData.CityData(customCityData, customCityData1, customCityData2));
            }
        });
    }

    /**
     * Empty hook that receives the three wheel levels chosen in the city picker.
     */
    public void updateCity(CustomCityData customCityData, CustomCityData customCityData1, CustomCityData customCityData2) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Checked only on touch-down, so a drag that ends outside the text field does not hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        // An IllegalArgumentException from normal dispatch is printed, and the event is reported
        // as not consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * False for a null or non-EditText view. Bounds are window coordinates with strict
     * comparisons, so for a field at left 100 with width 200, a touch at x 300 counts as outside.
     */
    public boolean isShouldHideInput(View view, MotionEvent ev) {

        if ((view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing else is read.
        if (grantResults.length == 0)
            return;
        switch (requestCode) {
            case PERMISSION_ACCESS_COARSE_LOCATION:
                // Only the first result is read. On a grant, connectBluetooth checks both scan
                // permissions again on Android 12 and later before scanning, and a stored pairing
                // is then connected directly.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    connectBluetooth();
                    if (mBluPairData != null) {
                        connectDeviceByAddress(mBluPairData);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_ACCESS_COARSE_LOCATION);
                }
                break;
            case PERMISSION_BLUE_SCAN:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    connectBluetooth();
                    if (mBluPairData != null) {
                        connectDeviceByAddress(mBluPairData);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_BLUE_SCAN);
                }
                break;
            // If the first storage permission is not granted, the request is repeated at once
            // while the platform would still show the prompt.
            case PERMISSION_EXTERNAL_STORAGE: {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_EXTERNAL_STORAGE);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * A null edit request means add, and anything else means edit. Only the success path is
     * handled here: it closes the spinner and calls finishMeasure with -1.
     */
    public void modelMeasure(Activity activity, ModelData.V2AddMeasureReq v2AddMeasureReq, ModelData.V2EditMeasureReq v2EditMeasureReq) {
        Call<ModelData.Response> call;
        if (v2EditMeasureReq == null) {
            call = mApi.addMeasureList(v2AddMeasureReq);
        } else
            call = mApi.editMeasureList(v2EditMeasureReq);
        // The spinner must exist before RetrofitUtil is built, since the helper receives the
        // current mKProgressHUD.
        showProgress(activity);
        new RetrofitUtil(activity, mKProgressHUD)
                .enqueue(call, new ApiCallback<ModelData.Response>() {
                    @Override
                    public void onResponse(ModelData.Response response) {
                        dismissProgress();
                        finishMeasure(-1);
                    }
                });
    }

    /**
     * Empty hook: it receives -1 after an add or edit and MEASURE_DELETE after a delete.
     */
    public void finishMeasure(Integer actionVal) {

    }

    public void deleteMeasure(Activity activity, Integer measureID) {

        Call<ModelData.Response> call;
        call = mApi.delMeasure(measureID);
        // The spinner is attached to this activity even when a different activity is passed in.
        showProgress(this);
        new RetrofitUtil(activity, mKProgressHUD)
                .enqueue(call, new ApiCallback<ModelData.Response>() {
                    @Override
                    public void onResponse(ModelData.Response response) {
                        dismissProgress();
                        finishMeasure(MEASURE_DELETE);
                    }
                });
    }

    /**
     * Keeps only the first measurement returned; an empty list leaves the previous mMeasureData in
     * place, but updateMeasure still runs.
     */
    public void getMeasure(Activity activity, ModelData.V2MeasureReq v2MeasureReq) {
        showProgress(activity);
        new RetrofitUtil(activity, mKProgressHUD)
                .enqueue(mApi.getMeasureList(v2MeasureReq), new ApiCallback<BaseResponse<ArrayList<ModelData.Measure>>>() {
                    @Override
                    public void onResponse(BaseResponse<ArrayList<ModelData.Measure>> response) {
                        dismissProgress();
                        if (response.getData().size() > 0) {
                            mMeasureData = response.getData().get(0);

                        }
                        // Called whether or not data arrived, so subclasses must handle an
                        // unchanged or null mMeasureData.
                        updateMeasure();
                    }
                });
    }

    /**
     * Empty hook that runs after each getMeasure response.
     */
    public void updateMeasure() {
    }

    /**
     * Shows no spinner of its own and passes whatever mKProgressHUD currently holds. A response
     * fills both the field and the view model.
     */
    public void getMemberInfo(Activity activity) {
        new RetrofitUtil(activity, mKProgressHUD).enqueue(mApi.getMemberInfo(), new ApiCallback<BaseResponse<MemberInfo1Data>>() {
            @Override
            public void onResponse(BaseResponse<MemberInfo1Data> response) {
                mMemberInfo = response.getData();
                homeVm.setMemberInfo(response.getData());
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    public ArrayList<String> startEdnDate(String dur) {
        SimpleDateFormat d = new SimpleDateFormat("yyyy/MM/dd");
        ArrayList<String> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 1);

        switch (dur) {
            case "7天":
                c.add(Calendar.DATE, -8);
                break;
            case "14天":
                c.add(Calendar.DATE, -15);
                break;
            case "30天":
                c.add(Calendar.DATE, -31);
                break;
            case "60天":
                c.add(Calendar.DATE, -61);
                break;
            case "90天":
                c.add(Calendar.DATE, -91);
                break;
            case "三年內":
                // One day and three years back, keeping the extra margin day used by the other
                // labels.
                c.add(Calendar.DATE, -1);
                c.add(Calendar.YEAR, -3);
                break;
        }
        dateList.add(d.format(c.getTime()));
        dateList.add(d.format(c1.getTime()));
        return dateList;
    }



    /**
     * Same labels as startEdnDate but with no margin days: the 7-day label gives exactly seven
     * days ago through today. Unknown labels return today twice.
     */
    public String[] getStartOrEndDate(String date) {
        SimpleDateFormat d = new SimpleDateFormat("yyyy/MM/dd");
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();

        switch (date) {
            case "7天":
                c.add(Calendar.DATE, -7);
                break;
            case "14天":
                c.add(Calendar.DATE, -14);
                break;
            case "30天":
                c.add(Calendar.DATE, -30);
                break;
            case "60天":
                c.add(Calendar.DATE, -60);
                break;
            case "90天":
                c.add(Calendar.DATE, -90);
                break;
            case "三年內":
                c.add(Calendar.YEAR, -3);
                break;
        }
        return new String[]{d.format(c.getTime()), d.format(c1.getTime())};
    }


    /**
     * Uses the same bounds as startEdnDate but compares full timestamps, exclusively and at the
     * current time of day. At 10:00 with the 7-day label, a record seven days ago at 09:00 is
     * inside, while one eight days ago at 09:00 is outside.
     */
    @SuppressLint("SimpleDateFormat")
    public boolean isEffectiveDate(String type, Date cTime) {
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 1);
        switch (type) {
            case "7天":
                c.add(Calendar.DATE, -8);
                break;
            case "14天":
                c.add(Calendar.DATE, -15);
                break;
            case "30天":
                c.add(Calendar.DATE, -31);
                break;
            case "60天":
                c.add(Calendar.DATE, -61);
                break;
            case "90天":
                c.add(Calendar.DATE, -91);
                break;
            case "三年內":
                c.add(Calendar.DATE, -1);
                c.add(Calendar.YEAR, -3);
                break;
        }
        //目前資料date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(cTime);
        Calendar start = Calendar.getInstance();
        start.setTime(c.getTime());
        Calendar end = Calendar.getInstance();
        end.setTime(c1.getTime());

        // Both ends are exclusive, so a time exactly on either bound is rejected.
        return calendar.after(start) && calendar.before(end);
    }

}
