package com.calvazo.mhbsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalin.BiometricAuthenticator;
import com.velsalin.DialogHelper;
import com.velsalin.JsonMapParser;
import com.velsalin.MedicalDataAdapter;
import com.calvazo.mhbsdk.api.ApiEndpoint;
import com.calvazo.mhbsdk.api.ApiRequest;
import com.calvazo.mhbsdk.domain.DataYearMonth;
import com.calvazo.mhbsdk.domain.MedicalDataHistory;
import com.calvazo.mhbsdk.domain.MedicalInfoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * After the log-in (LoginResponseHandler / BiometricSetupChoiceListener start it for request 5006
 * with the card number "bNUM", "gotoSetting", and the ID number and card password under hidden
 * keys): the member's data categories by year and month (ApiEndpoint.DATA_CATEGORY with the
 * log-in token), chosen through MedicalDataAdapter, then ProductionDetailActivity. With
 * gotoSetting the system's biometric settings open first. Log-out / back returns RESULT_CANCELED,
 * on which LoginActivity2 clears the log-in and starts again.
 */
public class PlanSelectActivity extends AppCompatActivity implements AllCheckStateListener {

    private Activity activity;
    private TextView allButton;
    private ExpandableListView listView;
    private MedicalDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_plan_select);

        allButton = findViewById(R.id.nhisdk_plan_select_all_btn);
        listView = findViewById(R.id.nhisdk_plan_select_list);

        findViewById(R.id.nhisdk_plan_select_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.toggleAllCheck();
                }
            }
        });
        findViewById(R.id.nhisdk_plan_select_next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (savedInstanceState == null && extras != null && extras.getBoolean("gotoSetting", false)) {
            new BiometricAuthenticator(this).openBiometricSettings();
        }
        requestCategories();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onAllChecked() {
        allButton.setText(R.string.nhisdk_plan_select_cancel_all);
    }

    @Override
    public void onAllCheckCleared() {
        allButton.setText(R.string.nhisdk_plan_select_all);
    }

    /** Asks for the member's categories with the token of the log-in (MHB.values). */
    private void requestCategories() {
        HashMap<String, String> map = new HashMap<>(MHB.localUseData);
        map.put("oToken", MHB.values);
        ApiRequest.executeMap(activity, ApiEndpoint.DATA_CATEGORY, map, new ApiRequest.RequestCallback() {
            @Override
            public void onResult(String result) {
                HashMap<String, String> answer = JsonMapParser.parseObject(result);
                String sub = answer == null ? null : answer.get("sub");
                List<MedicalInfoData> list = null;
                try {
                    list = new Gson().fromJson(sub, new TypeToken<List<MedicalInfoData>>() {
                    }.getType());
                } catch (Exception ignore) {
                }
                if (list == null) {
                    String msg = answer == null ? null : answer.get("rMsg");
                    showError(TextUtils.isEmpty(msg) ? getString(R.string.nhisdk_error_code_095) : msg);
                    return;
                }
                adapter = new MedicalDataAdapter(activity, list);
                listView.setAdapter(adapter);
            }

            @Override
            public void onFinish() {
                showError(getString(R.string.nhisdk_error_code_099));
            }
        }, ApiRequest.HttpConnectType.HTTP_POST, new HashMap<String, String>());
    }

    /**
     * Goes on to ProductionDetailActivity when something is chosen. That screen reads the chosen
     * list and the all-selected flag from extras whose keys are hidden and not in the tree, so
     * they cannot be handed over: it opens without them (empty, its download button inactive).
     */
    private void onNextClick() {
        if (!hasChoice()) {
            DialogHelper.showDialog(activity, null, getString(R.string.nhisdk_plan_select_none),
                    getString(R.string.nhisdk_login_failed_check), null);
            return;
        }
        startActivity(new Intent(activity, ProductionDetailActivity.class));
    }

    private boolean hasChoice() {
        if (adapter == null) {
            return false;
        }
        for (MedicalInfoData data : adapter.getMedicalInfoList()) {
            if (data.isAllSelect()) {
                return true;
            }
            if (data.getoDataHistory() == null) {
                continue;
            }
            for (MedicalDataHistory history : data.getoDataHistory()) {
                if (history.getDataYearMonthList() == null) {
                    continue;
                }
                for (DataYearMonth month : history.getDataYearMonthList()) {
                    if (month.getCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showError(String msg) {
        DialogHelper.showDialog(activity, null, msg, getString(R.string.nhisdk_login_failed_check), null);
    }
}
