/*
 * Base fragment that screen fragments extend for shared helpers: Firebase event logging, a login
 * prompt, Material date and time pickers, a city/district wheel picker fed by TaiwanAreaData, a
 * progress HUD taken from the host BaseActivity, and EasyPermissions callbacks. Pickers report
 * results in one of two ways. They either write formatted text straight into a TextView or call
 * the updateTime and updateCity hooks, which do nothing here and take effect only when a subclass
 * overrides them. Context and activity are cached in onAttach. Several helpers cast the given
 * context to AppCompatActivity or BaseActivity, so they must be called with such a host.
 */
package com.welsalio.bigtreehealth.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;

import app.common.CityPickerDialog;
import app.common.PrefsManager;

import app.dialog.AlertDialogHelper;

import app.districts.TaiwanAreaData;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("SimpleDateFormat")
public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    public Context mContext;
    public Activity mActivity;
    public ApiInterface mApi;
    public SimpleDateFormat mSdf = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * 3,153,600,000,000 ms is 36,500 days of 24 hours. The _new pickers subtract the same literal
     * from now to get their earliest selectable date.
     */
    public long tenYears = 3153600000000L;
    /**
     * 7,776,000,000 ms is 90 days of 24 hours.
     */
    public long threeMother = 7776000000L;
    /**
     * These request-code constants are exposed to subclasses; nothing in this class reads them.
     */
    public static final int RESULT_BLU = 99;
    public static final int RESULT_STORE = 122;
    public static final int RESULT_ADD_MEASURE = 500;
    public static final int RESULT_LOGIN = 600;
    public TimePickerDialog mTimePickerDialog;
    /**
     * Null until initialProgress or showProgress copies the HUD from the host BaseActivity, which
     * is why dismissProgress checks it.
     */
    public KProgressHUD mKProgressHUD = null;
    public TaiwanAreaData mCityTable;
    public CustomCityPicker mCityPicker;
    public HashMap<String, String> mHashmap = new HashMap<>();
    public Bundle mBundle = new Bundle();

    /**
     * The area table is created with every instance, while the wheel picker stays null until
     * initialCityPicker builds it.
     */
    public BaseFragment() {
        super();
        mCityPicker = null;
        mCityTable = new TaiwanAreaData();
    }

    public void fireBaseTrack(String name, Bundle params) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // events fired while detached are dropped instead.
        if (isAdded()) {
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(name, params);
        }
    }

    public void goLogin(Context context) {
        AlertDialogHelper alert = new AlertDialogHelper(context);
        // The LoginActivity intent is started from the passed context only inside the confirm
        // callback.
        alert.showConfirm(getString(R.string.reminder), getString(R.string.no_login_message), true, (dialogInterface) -> {
            Intent it = new Intent(context, LoginActivity.class);
            context.startActivity(it);
        });
    }

    public Context getMyContext() {
        return mContext;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    /**
     * A select of zero or less falls back to now as the highlighted day, and start and end bound
     * the selectable range in epoch ms. The picked day goes through
     * BaseActivity.pickedDayAtLocalMidnight, is formatted with result_format in the default locale
     * and is passed to updateTime. context must be an AppCompatActivity, or the cast before show
     * throws.
     */
    public void initialTimePicker(Context context, String dialog_title, String result_format, long start, long end, long select) {
        long date;
        if (select > 0L) {
            date = select;
        } else {
            date = System.currentTimeMillis();
        }

        MaterialDatePicker<Long> build = MaterialDatePicker.Builder.datePicker().setTitleText(dialog_title).setSelection(date).setCalendarConstraints((new CalendarConstraints.Builder()).setStart(start).setEnd(end).build()).setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build();
        build.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener) (selection) -> {
            updateTime((new SimpleDateFormat(result_format, Locale.getDefault())).format(new Date(BaseActivity.pickedDayAtLocalMidnight((Long) selection))));
        });
        build.show(((AppCompatActivity) context).getSupportFragmentManager(), "DATE_PICKER");
    }

    public void initialDatePicker_new(Context context, String dialog_title, String result_format, TextView view_target) {
        // The range runs from 36,500 days before now up to now, so future days cannot be picked,
        // and today in UTC is preselected.
        long min = System.currentTimeMillis() - 3153600000000L;
        long max = System.currentTimeMillis();
        MaterialDatePicker build = MaterialDatePicker.Builder.datePicker().setTitleText(dialog_title).setSelection(MaterialDatePicker.todayInUtcMilliseconds()).setCalendarConstraints((new CalendarConstraints.Builder()).setStart(min).setEnd(max).build()).setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build();
        build.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener) (selection) -> {
            // The Calendar only turns the adjusted millis into a Date. The result goes straight
            // into view_target, not through updateTime.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(BaseActivity.pickedDayAtLocalMidnight((Long) selection));
            Date date = calendar.getTime();
            view_target.setText(new SimpleDateFormat(result_format, Locale.getDefault()).format(date));
        });
        build.show(((AppCompatActivity) context).getSupportFragmentManager(), "DATE_PICKER");
    }

    /**
     * Uses the same date range as initialDatePicker_new, but confirming a day opens a clock-mode
     * time picker preset to the current hour and minute. Only confirming that second picker writes
     * to view_target.
     */
    public void initialTimePicker_new(Context context, String dialog_title, String result_format, TextView view_target) {
        long min = System.currentTimeMillis() - 3153600000000L;
        long max = System.currentTimeMillis();
        MaterialDatePicker build = MaterialDatePicker.Builder.datePicker().setTitleText(dialog_title).setSelection(MaterialDatePicker.todayInUtcMilliseconds()).setCalendarConstraints((new CalendarConstraints.Builder()).setStart(min).setEnd(max).build()).setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build();
        build.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener) (selection) -> {
            // This calendar belongs to a single date selection, and the time picker's listener
            // below captures it and adds the chosen time to it.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(BaseActivity.pickedDayAtLocalMidnight((Long) selection));

            MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                    .setTitleText("選擇時間")
                    .setHour(Calendar.getInstance()
                            .get(Calendar.HOUR_OF_DAY))
                    .setMinute(Calendar.getInstance()
                            .get(Calendar.MINUTE))
                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                    .build();

            materialTimePicker.addOnPositiveButtonClickListener(view -> {
                calendar.set(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                calendar.set(Calendar.MINUTE, materialTimePicker.getMinute());
                // Seconds are zeroed, so picking hour 14 and minute 5 gives 14:05:00 on the chosen
                // day for any format that shows seconds.
                calendar.set(Calendar.SECOND, 0);
                Date date = calendar.getTime();
                view_target.setText(new SimpleDateFormat(result_format, Locale.getDefault()).format(date));
            });
            materialTimePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "TIME_PICKER");
        });
        build.show(((AppCompatActivity) context).getSupportFragmentManager(), "DATE_PICKER");
    }

    /**
     * Hook that receives the wheel's three selections in province, city, district order from
     * initialCityPicker's listener; it is empty here.
     */
    public void updateCity(CustomCityData city, CustomCityData district, CustomCityData zipcode) {
    }

    /**
     * Hook that receives the formatted date from initialTimePicker; it is empty here.
     */
    public void updateTime(String time) {
    }

    /**
     * Must run before mCityPicker is used, because the constructor leaves it null, and getContext
     * returns null when the fragment is not attached. The config shows mCityTable.cityList in a
     * province-city wheel with six visible rows and no wrap-around on any column.
     */
    public void initialCityPicker() {
        this.mCityPicker = new CustomCityPicker(getContext());
        CustomConfig customConfig = (new CustomConfig.Builder()).title("請選擇縣市區域").setCityData(this.mCityTable.cityList).titleTextColor("#FFFFFF").titleBackgroundColor("#43C737").confirTextColor("#FFFFFF").confirmText(getString(R.string.define)).cancelTextColor("#FFFFFF").cancelText(getString(R.string.recall)).showBackground(true).visibleItemsCount(6).provinceCyclic(false).cityCyclic(false).districtCyclic(false).drawShadows(false).setLineColor("#43C737").setLineHeigh(2).setCityWheelType(CustomConfig.WheelType.PRO_CITY).build();
        this.mCityPicker.setCustomConfig(customConfig);
        mCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                super.onSelected(province, city, district);
                BaseFragment.this.updateCity(province, city, district);
            }
        });
    }

    /**
     * context must be an Activity, and a BaseActivity when isActivityDestroyed returns false, or the
     * casts throw. mKProgressHUD is set only in that branch.
     */
    public void initialProgress(Context context) {
        Activity activity = (Activity) context;
        CityPickerDialog tool = new CityPickerDialog();
        if (!tool.isActivityDestroyed(activity)) {
            ((BaseActivity) activity).initialProgress(context);
            this.mKProgressHUD = ((BaseActivity) activity).getKProgressHUD();
        }
    }

    public void showProgress(Context context) {
        // A null context skips everything, including show. Every call repeats
        // BaseActivity.initialProgress before showing the HUD.
        if (context != null) {
            Activity activity = (Activity) context;
            CityPickerDialog tool = new CityPickerDialog();
            if (!tool.isActivityDestroyed(activity)) {
                ((BaseActivity) activity).initialProgress(context);
                this.mKProgressHUD = ((BaseActivity) activity).getKProgressHUD();
            }
            // Shows only when mKProgressHUD is set, by the branch above or an earlier call.
            if (this.mKProgressHUD != null) {
                this.mKProgressHUD.show();
            }
        }
    }

    /**
     * Does nothing when no HUD was ever obtained.
     */
    public void dismissProgress() {
        if (this.mKProgressHUD != null) {
            this.mKProgressHUD.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached for getMyContext and getMyActivity. Both stay null until the first attach, and
        // nothing in this class clears them afterwards.
        this.mContext = getContext();
        this.mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public boolean isLogin() {
        String account = PrefsManager.instance.getString("account");
        // Logged in means the stored account string is non-empty.
        return !account.equals("");
    }

    @Override
    public void onResume() {
        // Re-applying the current hint before super.onResume calls setUserVisibleHint again on
        // every resume, so a subclass that overrides it gets a callback each time.
        setUserVisibleHint(getUserVisibleHint());
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result back to onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Empty here; it acts only when a subclass overrides it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Only permanently denied permissions, for which the system will no longer show its
        // prompt, open the settings dialog. An ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.title_permission)
                    .setRationale(R.string.msg_permission)
                    .build()
                    .show();
        }
    }
}
