/*
 * Lets the user add a new measurement under a chosen category and item, or edit an existing one
 * passed in as JSON. On create it binds the layout, sets the title and save state by whether a
 * record was passed, wires listeners, then fetches the category list. When the list arrives,
 * refreshItems fills the category spinner; a category choice fills the item spinner through
 * changeItemList, and an item choice sets the unit through changeUnit. saveEnableModel runs after
 * each spinner or value change to gate the save button. Saving builds an add or edit request from
 * the selected positions, and a RESULT_OK in finishMeasure closes the screen with that result.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.DeviceImageUtil;
import app.decimal.DecimalInputWatcher;

import banner.HintArrayAdapter;

import com.google.gson.Gson;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.base.BaseActivity;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.databinding.ActivityAddOtherRecordBinding;
import com.welsalio.bigtreehealth.webservice.ApiCallback;
import com.welsalio.bigtreehealth.webservice.RetrofitUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 新增/編輯其他量測紀錄
 */
public class AddOtherRecordActivity extends BaseActivity {
    /**
     * Set in onCreate before any other method runs; every helper reads its views through it.
     */
    private ActivityAddOtherRecordBinding binding;
    /**
     * Category groups from the server, each with its own items; null until getItemList's response
     * arrives, which is why changeItemList and refreshItems return early while it is null or
     * empty.
     */
    private List<ModelData.CheckItem> mCheckItem;

    /**
     * Rebuilds the item spinner for the group at list index position, with a hint string in slot 0
     * and each item's name one slot later; a group of 3 items gives a 4-entry array, with its
     * second item at index 2.
     */
    private void changeItemList(int position) {
        if (mCheckItem == null || mCheckItem.size() == 0)
            return;

        String[] items = new String[mCheckItem.get(position).getItem().size() + 1];
        items[0] = getString(R.string.item);
        for (ModelData.CheckItemBean bean : mCheckItem.get(position).getItem()) {
            items[mCheckItem.get(position).getItem().indexOf(bean) + 1] = bean.getName();
        }

        HintArrayAdapter adapter = new HintArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        binding.spItem.setAdapter(adapter);

        // In edit mode the record's item name is looked up in the array so the spinner shows the
        // stored item.
        if (mMeasureRecord != null)
            binding.spItem.setSelection(Arrays.asList(items).indexOf(mMeasureRecord.getItem()));


        // A new listener is attached each time the list is rebuilt, replacing the previous one.
        binding.spItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = 23)
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the hint, so it is drawn grey and no unit is chosen; a real item
                // is drawn grey while the spinner is locked in edit mode and black otherwise.
                if (i == 0) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(AddOtherRecordActivity.this,
                            R.color.greenishGrey));
                } else {
                    if (!binding.spItem.isEnabled()) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(
                                ContextCompat.getColor(
                                        AddOtherRecordActivity.this, R.color.greenishGrey));
                    } else {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(
                                ContextCompat.getColor(AddOtherRecordActivity.this, R.color.black));
                    }
                    changeUnit(binding.spItem.getSelectedItem().toString());
                }
                saveEnableModel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Scans every group in order and shows the unit of the first item whose name matches; if none
     * matches, the unit label keeps its previous text.
     */
    private void changeUnit(String itemName) {

        for (ModelData.CheckItem checkItem : mCheckItem) {
            for (ModelData.CheckItemBean bean : checkItem.getItem()) {
                if (bean.getName().equals(itemName)) {
                    binding.tvUnit.setText(bean.getUnit());
                    return;
                }
            }
        }
    }

    /**
     * The request is asynchronous, so the spinners are only filled once the response arrives.
     */
    private void getItemList() {
        RetrofitUtil retrofitUtil = new RetrofitUtil(this, null);
        retrofitUtil.enqueue(mApi.getCheckItem(), new ApiCallback<ModelData.CheckItemRes>() {
            @Override
            public void onResponse(ModelData.CheckItemRes response) {

                mCheckItem = response.getData();
                refreshItems();
            }
        });
    }

    private void initListener() {
        binding.ivCancel.setOnClickListener((v) -> finish());
        binding.btSave.setOnClickListener((v) -> sendRecord());

        binding.tvMeasureTime.setOnClickListener((v) -> initialTimePicker_new(this, getString(R.string.please_measuring_time),
                "yyyy-MM-dd HH:mm", binding.tvMeasureTime));

        // Every edit of the value re-evaluates whether save is allowed.
        binding.etValue.addTextChangedListener(new DecimalInputWatcher(binding.etValue, 3, -1f, -1f, v -> saveEnableModel()));
    }

    /**
     * With no record the screen is in add mode: the time defaults to the current date-time and
     * save starts disabled until choices are made; with a record both spinners are locked and save
     * starts enabled.
     */
    private void initial() {
        if (mMeasureRecord == null) {
            binding.tvTitle.setText(getString(R.string.add_other_record));
            binding.tvMeasureTime.setText(DeviceImageUtil.getDateTime());

            binding.btSave.setEnabled(false);
        } else {
            binding.tvTitle.setText(getString(R.string.edit_other_record));
            spinnerModel(binding.spCategory);
            spinnerModel(binding.spItem);
            binding.btSave.setEnabled(true);
        }
    }

    /**
     * Fills the category spinner with a hint in slot 0 followed by each group name, so spinner
     * position p maps to mCheckItem index p - 1.
     */
    private void refreshItems() {
        if (mCheckItem == null || mCheckItem.size() == 0)
            return;

        String[] items = new String[mCheckItem.size() + 1];
        items[0] = getString(R.string.category);
        for (ModelData.CheckItem checkItem : mCheckItem) {
            items[mCheckItem.indexOf(checkItem) + 1] = checkItem.getGroupName();
        }

        HintArrayAdapter adapter = new HintArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        binding.spCategory.setAdapter(adapter);

        if (mMeasureRecord != null)
            binding.spCategory.setSelection(
                    Arrays.asList(items).indexOf(mMeasureRecord.getGroup()));

        binding.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = 23)
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the hint still loads the items of list index 0 into the item spinner.
                if (i == 0) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(AddOtherRecordActivity.this,
                            R.color.greenishGrey));
                    changeItemList(i);
                } else {
                    if (!binding.spCategory.isEnabled()) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(
                                ContextCompat.getColor(
                                        AddOtherRecordActivity.this, R.color.greenishGrey));
                    } else {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(
                                ContextCompat.getColor(AddOtherRecordActivity.this, R.color.black));
                    }
                    // A real category resets the item spinner to its hint before that group's
                    // items replace the list; position 2 loads mCheckItem index 1.
                    binding.spItem.setSelection(0);
                    changeItemList(i - 1);
                }
                saveEnableModel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // In edit mode the stored value and date are filled in only here, after the category
        // adapter exists.
        if (mMeasureRecord != null)
            setData();
    }

    /**
     * Save is allowed only when both spinners are past their hint at position 0 and the value
     * field is non-empty.
     */
    private void saveEnableModel() {
        binding.btSave.setEnabled(
                binding.spCategory.getSelectedItemPosition() != 0 &&
                        binding.spItem.getSelectedItemPosition() != 0 &&
                        !TextUtils.isEmpty(binding.etValue.getText()));
    }

    /**
     * Spinner positions are shifted down by one to skip the hint: category position 2 and item
     * position 1 select item 0 of group 1. The add request carries one measure holding that item's
     * ID plus a string array of the ID and the entered value.
     */
    private void sendRecord() {
        if (mMeasureRecord == null) {
            List<ModelData.V2Measure> measures = Collections.singletonList(
                    new ModelData.V2Measure(
                            binding.tvMeasureTime.getText().toString(),
                            mCheckItem.get(binding.spCategory.getSelectedItemPosition() - 1).getItem().get(
                                    binding.spItem.getSelectedItemPosition() - 1).getItemID(),
                            new String[]{
                                    String.valueOf(
                                            mCheckItem.get(binding.spCategory.getSelectedItemPosition() - 1).getItem()
                                                    .get(binding.spItem.getSelectedItemPosition() - 1).getItemID()),
                                    binding.etValue.getText().toString()
                            },
                            0, null));

            modelMeasure(this, new ModelData.V2AddMeasureReq(
                    getString(R.string.add_manually),
                    false,
                    new ArrayList<>(measures)),
                    null);

        } else {
            // The list may not have loaded yet in edit mode, and then saving does nothing.
            if (mCheckItem == null)
                return;
            // The edit request keeps the record's own ID and sends the chosen item ID and value as
            // strings.
            modelMeasure(this, null, new ModelData.V2EditMeasureReq(
                    mMeasureRecord.getItemID(),
                    binding.tvMeasureTime.getText().toString(),
                    new String[]{
                            String.valueOf(
                                    mCheckItem.get(binding.spCategory.getSelectedItemPosition() - 1).getItem()
                                            .get(binding.spItem.getSelectedItemPosition() - 1).getItemID()),
                            String.valueOf(binding.etValue.getText().toString())
                    }, 0));
        }
    }

    private void setData() {
        binding.etValue.setText(mMeasureRecord.getValue());
        binding.tvMeasureTime.setText(mMeasureRecord.getDate());
    }

    /**
     * Locks a spinner so the category and item of an existing record cannot be changed.
     */
    private void spinnerModel(Spinner spinner) {
        spinner.setEnabled(false);
        spinner.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_corner10_white));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_other_record);

        // A MeasureData extra is parsed from JSON into the record whose presence switches later
        // steps into edit mode.
        if (getIntent().hasExtra(getString(R.string.MeasureData)))
            mMeasureRecord = new Gson().fromJson(getIntent().getStringExtra(getString(R.string.MeasureData)), ModelData.MeasureRecord.class);

        // initial runs before getItemList, so the spinners are already locked when the list
        // arrives and their listeners colour them grey.
        initial();
        initListener();
        getItemList();
    }

    @Override
    public void updateTime(String selectTime) {
        super.updateTime(selectTime);

        binding.tvMeasureTime.setText(selectTime);
    }

    @Override
    public void finishMeasure(Integer actionVal) {
        super.finishMeasure(actionVal);

        // Only a successful result is tracked through fireBaseTrack and passed back to the caller
        // before closing; other values leave the screen open.
        if (actionVal == RESULT_OK) {
            mHashmap.put(getString(R.string.type_title), getString(R.string.pressure));
            mBundle.putString(getString(R.string.type_title), getString(R.string.pressure));
            fireBaseTrack(getString(R.string.enter_measure), mBundle);

            setResult(actionVal);
            finish();
        }
    }
}
