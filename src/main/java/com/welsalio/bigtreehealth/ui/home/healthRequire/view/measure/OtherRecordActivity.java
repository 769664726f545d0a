/*
 * Shows the member's other measurement records for a date range chosen from a fixed list, and
 * opens the add/edit screen or deletes a record from each row's popup menu. onCreate sets the
 * title and the add button's visibility from the intent, then setListener builds the adapter and
 * restores the saved range before getOtherData loads the first list. The range dialog, a
 * successful add/edit result and a delete result each call getOtherData again, which replaces the
 * adapter rows with the server response.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.PrefsManager;
import app.dialog.AlertDialogHelper;

import com.google.gson.Gson;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.base.BaseActivity;
import com.welsalio.bigtreehealth.data.BaseResponse;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.databinding.ActivityOtherRecordBinding;
import com.welsalio.bigtreehealth.ui.home.healthRequire.model.OtherRecordAdapter;
import com.welsalio.bigtreehealth.webservice.ApiCallback;
import com.welsalio.bigtreehealth.webservice.RetrofitUtil;

import java.util.ArrayList;

/**
 * 其他量測紀錄
 */
@SuppressLint("NonConstantResourceId")
public class OtherRecordActivity extends BaseActivity {
    ActivityOtherRecordBinding binding;
    OtherRecordAdapter mRecordAdapter;
    ArrayList<ModelData.MeasureRecord> mRecordArrayList;

    /**
     * Request code for the add/edit screen; onActivityResult reloads only when it returns with
     * RESULT_OK.
     */
    private static final int RESULT_OTHER = 110;


    private void getOtherData() {
        // The selected range label is turned into a start and end date, used as the first and
        // second element.
        ArrayList<String> timeStr = startEdnDate(binding.selectDay.getText().toString());


        // The progress indicator shown here is dismissed in the response callback.
        showProgress(this);
        RetrofitUtil retrofitUtil = new RetrofitUtil(this, mKProgressHUD);
        retrofitUtil.enqueue(mApi.getMeasureListOther(new ModelData.V2MeasureReq(mMemberID,
                new Integer[]{}, false, timeStr.get(0), timeStr.get(1),
                "Array", true)), new ApiCallback<BaseResponse<ArrayList<ModelData.MeasureRecord>>>() {
            @Override
            public void onResponse(BaseResponse<ArrayList<ModelData.MeasureRecord>> response) {
                dismissProgress();

                // The result replaces the adapter's rows; an empty one shows the empty label.
                mRecordArrayList = response.getData();
                mRecordAdapter.updateDatas(mRecordArrayList);
                binding.tvEmpty.setVisibility(response.getData().size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Passes the record as JSON under the MeasureData key, which the add/edit screen parses to
     * pick edit mode; the add button passes null.
     */
    private void goAddEdit(ModelData.MeasureRecord measureRecord) {
        Intent intent = new Intent(this, AddOtherRecordActivity.class);
        intent.putExtra(getString(R.string.MeasureData), new Gson().toJson(measureRecord));
        startActivityForResult(intent, RESULT_OTHER);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener((v) -> finish());

        // The adapter must exist before getOtherData runs, since the response callback updates it.
        mRecordArrayList = new ArrayList<>();
        mRecordAdapter = new OtherRecordAdapter(mRecordArrayList);
        binding.rvOther.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOther.setAdapter(mRecordAdapter);

        mRecordAdapter.setListener((measureRecord, v) -> {
            PopupMenu menu = new PopupMenu(this, v);
            menu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.item_edit:
                        goAddEdit(measureRecord);
                        break;
                    case R.id.item_delete:
                        deleteMeasure(this, measureRecord.getItemID());
                        break;
                }
                return false;
            });
            menu.inflate(R.menu.popup_menu_health_data);
            menu.show();
        });

        binding.btAdd.setOnClickListener((v) -> goAddEdit(null));

        String[] ranges = getResources().getStringArray(R.array.range_date);

        // A previously chosen range is restored so that the first load already uses it.
        String rangeDate_health = PrefsManager.instance.getString(getString(R.string.range_date_health));
        if (!TextUtils.isEmpty(rangeDate_health))
            binding.selectDay.setText(rangeDate_health);

        binding.selectDayRange.setOnClickListener(view -> {
            // Stays -1 when the shown text matches no range; with duplicate labels the last match
            // wins.
            int item = -1;
            // 目前選取的是哪個區間
            for (int j = 0; j < ranges.length; j++) {
                if (ranges[j].equals(binding.selectDay.getText().toString())) {
                    item = j;
                }

            }
            // handle single choice items
            new AlertDialogHelper(this).showSingleChoice(ranges, item, (dialog, which) -> {
                binding.selectDay.setText(ranges[which]);
                // The choice is stored before reloading so that it persists to the next visit.
                PrefsManager.instance.putString(getString(R.string.range_date_health), ranges[which]);
                getOtherData();
                dialog.dismiss();
            });
        });
    }

    @Override
    public void finishMeasure(Integer actionVal) {
        super.finishMeasure(actionVal);

        // The list is reloaded only for actionVal MEASURE_DELETE.
        if (actionVal == MEASURE_DELETE)
            getOtherData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_OTHER && resultCode == RESULT_OK)
            getOtherData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_record);

        binding.toolbarTitle.setText(getIntent().getStringExtra(getString(R.string.type_title)));
        // The add button is shown unless the caller passes isSelf as false.
        binding.btAdd.setVisibility(getIntent().getBooleanExtra("isSelf", true) ? View.VISIBLE : View.GONE);
        setListener();
        // setListener must run first so the adapter and the restored range are in place.
        getOtherData();
    }
}
