/*
 * Feeds an ExpandableListView of medical data categories with checkable year-month items. Each
 * group is one MedicalInfoData with exactly one child view, which stacks a row per history that
 * has a year; each row holds a GridView driven by DataItemAdapter. Selection lives in the model
 * objects (isAllSelect per category, getCheck per item). The adapter keeps only allChecked, true
 * when no unselected category still has an unchecked item, and reports it through notifyActivity
 * to an activity implementing AllCheckStateListener. Clicking a category's all-check button,
 * toggling one grid item or calling toggleAllCheck edits the models, recounts, notifies and
 * redraws.
 */
package com.velsalin;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvazo.mhbsdk.AllCheckStateListener;
import com.calvazo.mhbsdk.R;
import com.calvazo.mhbsdk.domain.DataYearMonth;
import com.calvazo.mhbsdk.domain.MedicalDataHistory;
import com.calvazo.mhbsdk.domain.MedicalInfoData;

import java.util.List;

public final class MedicalDataAdapter extends BaseExpandableListAdapter {

    // 這個主要是設定的資料
    List<MedicalInfoData> medicalInfoList;

    /**
     * Used for inflating rows, reading resources and strings, and as the listener target in
     * notifyActivity.
     */
    private Activity activity;

    private LayoutInflater inflater;

    /**
     * Maps each group position to the arrow view last bound for it in getGroupView.
     */
    private SparseArray<ImageView> arrowImages;

    // 是否全選
    boolean allChecked;

    /**
     * Keeps the caller's list itself, so selection changes made here to its model objects are
     * visible to the caller. allChecked starts false whatever the list holds.
     */
    public MedicalDataAdapter(Activity context, List<MedicalInfoData> medicalInfoList) {
        this.inflater = LayoutInflater.from(context);
        this.medicalInfoList = medicalInfoList;
        activity = context;
        this.arrowImages = new SparseArray<>();
        allChecked = false;
    }

    /**
     * 有選則控制項
     */
    static final class ChildViewHolder {

        private TextView allCheckButton;

        /**
         * Holds the per-year rows; it is cleared and refilled on every bind.
         */
        private LinearLayout dynamicLayout;
        /**
         * Shown only when at least one history has a year.
         */
        private TextView hintText;
    }

    /**
     * 標題
     */
    static final class GroupViewHolder {

        private TextView categoryName;
        private TextView allChoiceButton;
        private TextView itemByItemButton;
        /**
         * Switched between up and down arrows by the group's expanded state.
         */
        private ImageView arrowImage;
    }


    /**
     * 全選或逐項選擇是否顯示
     */
    private static void updateVisibility(TextView dialog, List<MedicalDataHistory> lsRecords) {

        // A button already GONE stays GONE. getGroupView hides the by-item button this way for one
        // category, and this early return keeps it hidden. Other categories reset the button to
        // VISIBLE before the call, so a recycled hidden button does not stay hidden.
        if (dialog.getVisibility() == View.GONE) {
            return;
        }
        // With a null or empty list the button becomes INVISIBLE, which unlike GONE keeps its
        // space in the layout.
        if (lsRecords == null || lsRecords.size() <= 0) {
            dialog.setVisibility(View.INVISIBLE);
            return;
        }
        // Counts histories whose year is null or empty. Example: one history with a year and one
        // with an empty year give a count of 1 of 2, so the button shows; if both years are null
        // or empty, the count is 2 of 2 and the button turns INVISIBLE.
        int count = 0;
        for (MedicalDataHistory obj : lsRecords) {
            if (obj.getoYear() == null || obj.getoYear().equals("")) {
                count++;
            }
        }
        if (count == lsRecords.size()) {
            dialog.setVisibility(View.INVISIBLE);
            return;
        }
        dialog.setVisibility(View.VISIBLE);
    }

    public final List<MedicalInfoData> getMedicalInfoList() {
        return medicalInfoList;
    }

    /**
     * Every child position maps to the whole group's model, since each group has a single child.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return this.medicalInfoList.get(groupPosition);
    }

    /**
     * Child ids equal group positions and are not stable across data changes, consistent with
     * hasStableIds returning false.
     */
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    /**
     * Binds the single child of a group. It styles the all-check button from isAllSelect, replaces
     * its click handler, then rebuilds the year rows from scratch.
     */
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        ChildViewHolder holder;
        // Holder pattern: views are looked up once on inflation, then read back from the tag on
        // recycled views.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.medical_data_list_child, parent, false);
            holder = new ChildViewHolder();
            holder.hintText = convertView.findViewById(R.id.nhisdk_data_list_child_hint_txt);
            holder.dynamicLayout = convertView.findViewById(R.id.nhisdk_data_list_child_dynamic_layout);
            holder.allCheckButton = convertView.findViewById(R.id.nhisdk_data_list_child_all_check_btn);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The button is filled green with white text when the category is fully selected, and
        // outlined green otherwise.
        if (medicalInfoList.get(groupPosition).isAllSelect()) {
            holder.allCheckButton.setBackgroundResource(R.drawable.bg_bottom_btn_green_bgg);
            holder.allCheckButton.setTextColor(activity.getResources().getColor(android.R.color.white));
        } else {
            holder.allCheckButton.setBackgroundResource(R.drawable.bg_bottom_btn_green_bgw);
            holder.allCheckButton.setTextColor(activity.getResources().getColor(R.color.color_bottom_green));
        }

        // 全部的選擇事件
        holder.allCheckButton.setOnClickListener(new View.OnClickListener() {
            // Flips the category's allSelect and pushes the new value to every item. The recount,
            // notify and redraw run only when the category has at least one history; with none,
            // only the flag changes.
            @Override
            public void onClick(View v) {
                // Read before flipping, so !isSelect is the new state for both the flag and the
                // items.
                boolean isSelect = medicalInfoList.get(groupPosition).isAllSelect();

                medicalInfoList.get(groupPosition).setAllSelect(!isSelect);
                List<MedicalDataHistory> lsRecords = medicalInfoList.get(groupPosition).getoDataHistory();
                if (lsRecords != null && lsRecords.size() > 0) {
                    for (MedicalDataHistory obj : lsRecords) {
                        if (obj != null) {
                            if (obj.getDataYearMonthList() != null && obj.getDataYearMonthList().size() > 0) {
                                for (DataYearMonth item : obj.getDataYearMonthList()) {
                                    item.setCheck(!isSelect);
                                }
                            }
                        }
                    }
                    // 判斷是否全部都是全選的狀態
                    int count = 0;
                    // Global recount. Categories with allSelect set are skipped, as are categories
                    // without histories. Each unchecked item counts once, and each history with a
                    // null or empty month list also counts once. Example: one unselected category
                    // whose only history has three months, one of them unchecked, gives a count of
                    // 1, so allChecked becomes false.
                    if (medicalInfoList != null && medicalInfoList.size() > 0) {
                        for (MedicalInfoData parentView : medicalInfoList) {
                            if (parentView.isAllSelect()) {
                                continue;
                            }
                            List<MedicalDataHistory> dynamicLayoutData = parentView.getoDataHistory();
                            if (dynamicLayoutData == null || dynamicLayoutData.size() <= 0) {
                                continue;
                            }
                            for (MedicalDataHistory childView : dynamicLayoutData) {
                                List<DataYearMonth> subItemList = childView.getDataYearMonthList();
                                if (subItemList == null || subItemList.size() <= 0) {
                                    count++;
                                    continue;
                                }
                                for (DataYearMonth dataModel : subItemList) {
                                    if (!dataModel.getCheck()) {
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                    if (count == 0) {
                        allChecked = true;
                    } else {
                        allChecked = false;
                    }
                    // notifyActivity(false) means everything is selected. Negating allChecked
                    // makes the listener call match it, and notifyActivity writes the same value
                    // back.
                    notifyActivity(!allChecked);

                    // Redraws groups and children so button colors and grid checks follow the new
                    // model.
                    notifyDataSetChanged();
                }

            }
        });

        // A recycled child view still holds the previous group's rows; without clearing them, rows
        // from both groups would pile up.
        holder.dynamicLayout.removeAllViews();
        List<MedicalDataHistory> lsRecords = this.medicalInfoList.get(groupPosition).getoDataHistory();
        // Counts the rows actually added, for the hint visibility below.
        int count = 0;

        if (lsRecords != null && lsRecords.size() > 0) {

            for (MedicalDataHistory obj : lsRecords) {
                // 略過沒有年份的資料
                if (obj.getoYear() == null || obj.getoYear().equals("")) {
                    // Histories without a year get no row, though their items are still counted
                    // and toggled by the handlers.
                    continue;
                }
                count++;
                LinearLayout dynamicLayout = holder.dynamicLayout;
                String year = obj.getoYear();
                List<DataYearMonth> dataYears = obj.getDataYearMonthList();
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Inflated with no parent, so the layout attributes of the row's XML root are not
                // applied.
                View clildView = activity.getLayoutInflater().inflate(R.layout.medical_data_dynamin_item, null);
                LinearLayout itemLayout = clildView.findViewById(R.id.nhisdk_data_list_child_dynamic_item_layout);
                TextView yearText = clildView.findViewById(R.id.nhisdk_data_list_child_dynamic_item_year);
                GridView gridView = clildView.findViewById(R.id.nhisdk_data_list_child_dynamic_item_grid_view);

                // Appends the localized suffix string to the year.
                yearText.setText(
                        year + activity.getString(R.string.nhisdk_data_production_year_txt));
                // The adapter works on this history's own month list, so its toggles change the
                // model directly.
                DataItemAdapter itemAdapter = new DataItemAdapter(activity, dataYears);

                itemAdapter.setOnItemCheckListener(new DataItemAdapter.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int position) {
                        // Finds the index equal to position, toggles that item, recomputes this
                        // category's flag and then the global flag, and redraws; break ends the
                        // walk after the match. A position outside the list changes nothing.
                        for (int i = 0; i < dataYears.size(); i++) {
                            if (i == position) {
                                dataYears.get(i).setCheck(!dataYears.get(i).getCheck());
                                // 判斷是否是全選的狀態
                                if (medicalInfoList != null && medicalInfoList.size() > 0) {
                                    // Per-category count of unchecked items. Null or empty month
                                    // lists add nothing here, unlike in the global recount, so a
                                    // category whose histories all lack items becomes fully
                                    // selected. Example: checked, checked, unchecked gives 1, so
                                    // allSelect is false; toggling the last item gives 0, so it
                                    // becomes true.
                                    int count = 0;

                                    MedicalInfoData parentView = medicalInfoList.get(groupPosition);
                                    List<MedicalDataHistory> dynamicLayoutData = parentView.getoDataHistory();
                                    if (dynamicLayoutData != null && parentView.getoDataHistory().size() > 0) {
                                        for (MedicalDataHistory childView : parentView.getoDataHistory()) {
                                            List<DataYearMonth> subItemList = childView.getDataYearMonthList();
                                            if (subItemList != null && subItemList.size() > 0) {
                                                for (DataYearMonth dataModel : subItemList) {
                                                    if (!dataModel.getCheck()) {
                                                        count++;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (count > 0) {
                                        medicalInfoList.get(groupPosition).setAllSelect(Boolean.FALSE);
                                    } else {
                                        medicalInfoList.get(groupPosition).setAllSelect(Boolean.TRUE);
                                    }
                                }

                                // 判斷是否全部都是全選的狀態
                                int count = 0;
                                // Same global recount as in the all-check handler. It runs after
                                // the category flag was updated, so a category just completed is
                                // already skipped.
                                if (medicalInfoList != null && medicalInfoList.size() > 0) {
                                    for (MedicalInfoData parentView : medicalInfoList) {
                                        if (parentView.isAllSelect()) {
                                            continue;
                                        }
                                        List<MedicalDataHistory> dynamicLayoutData = parentView.getoDataHistory();
                                        if (dynamicLayoutData == null || dynamicLayoutData.size() <= 0) {
                                            continue;
                                        }
                                        for (MedicalDataHistory childView : parentView.getoDataHistory()) {
                                            List<DataYearMonth> subItemList = childView.getDataYearMonthList();
                                            if (subItemList == null || subItemList.size() <= 0) {
                                                count++;
                                                continue;
                                            }
                                            for (DataYearMonth dataModel : subItemList) {
                                                if (!dataModel.getCheck()) {
                                                    count++;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (count == 0) {
                                    allChecked = true;
                                } else {
                                    allChecked = false;
                                }
                                notifyActivity(!allChecked);

                                // The rebind recreates the rows and their grid adapters from the
                                // updated model.
                                notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                });

                gridView.setAdapter(itemAdapter);

                itemLayout.setLayoutParams(para);

                dynamicLayout.addView(clildView);
            }
        }
        // The hint shows only when at least one year row was added.
        if (count == 0) {
            holder.hintText.setVisibility(View.GONE);
        } else {
            holder.hintText.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * One child per group; it contains all of that group's rows.
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return medicalInfoList.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return medicalInfoList.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Binds the category header: name, button captions, button colors by selection state, by-item
     * button visibility and arrow direction.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.medical_data_list_group, parent, false);
            holder = new GroupViewHolder();
            holder.categoryName = (TextView) convertView.findViewById(R.id.nhisdk_data_production_category_name);
            holder.allChoiceButton = (TextView) convertView.findViewById(R.id.nhisdk_data_production_all_choice_btn);
            holder.itemByItemButton = (TextView) convertView.findViewById(R.id.nhisdk_data_production_item_by_item_btn);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.nhisdk_data_production_arrow_image);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // One fixed category label changes the all-choice caption and hides the by-item button.
        // Every other category gets the default caption and a visible by-item button, which also
        // resets recycled views.
        holder.categoryName.setText(medicalInfoList.get(groupPosition).getoCtgyName());
        // 如果是癌症篩檢結果的話 , btn選取的byItem就要消失
        if (medicalInfoList.get(groupPosition).getoCtgyName().equals("癌症篩檢結果資料")) {
            holder.allChoiceButton.setText("近3次資料");
            holder.itemByItemButton.setVisibility(View.GONE);
        } else {
            holder.allChoiceButton.setText("全部");
            holder.itemByItemButton.setVisibility(View.VISIBLE);
        }

        // 判斷是否是全部都被選取 ?
        if (medicalInfoList.get(groupPosition).isAllSelect()) {
            // When fully selected, the all-choice button is green and the by-item button is gray.
            holder.allChoiceButton.setTextColor(activity.getResources().getColor(R.color.color_bottom_green));
            holder.itemByItemButton.setTextColor(activity.getResources().getColor(R.color.color_c4c4c4));

            List<MedicalDataHistory> lsRecords = medicalInfoList.get(groupPosition).getoDataHistory();
            updateVisibility(holder.itemByItemButton, lsRecords);
        } else {
            List<MedicalDataHistory> lsRecords = medicalInfoList.get(groupPosition).getoDataHistory();
            updateVisibility(holder.itemByItemButton, lsRecords);
            // 判斷是否有選擇過資料
            boolean isSelect = false;
            // Scans for any checked item; isSelect stays true once set.
            if (lsRecords != null && lsRecords.size() > 0) {
                for (MedicalDataHistory obj : lsRecords) {
                    if (obj != null) {
                        if (obj.getDataYearMonthList() != null && obj.getDataYearMonthList().size() > 0) {
                            for (DataYearMonth item : obj.getDataYearMonthList()) {
                                if (item.getCheck()) {
                                    if (!isSelect) {
                                        isSelect = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A partial selection turns the by-item button green; with no selection both buttons
            // stay gray.
            if (isSelect) {
                holder.allChoiceButton.setTextColor(activity.getResources().getColor(R.color.color_c4c4c4));
                holder.itemByItemButton.setTextColor(activity.getResources().getColor(R.color.color_bottom_green));
            } else {
                holder.allChoiceButton.setTextColor(activity.getResources().getColor(R.color.color_c4c4c4));
                holder.itemByItemButton.setTextColor(activity.getResources().getColor(R.color.color_c4c4c4));
            }

        }
        this.arrowImages.put(groupPosition, holder.arrowImage);
        // ExpandableListView passes the group's expanded state in this boolean, so an expanded
        // group shows the up arrow and a collapsed one the down arrow.
        if (isLastChild) {
            this.arrowImages.get(groupPosition).setImageResource(R.drawable.number_arrow_up_icon_size);
        } else {
            this.arrowImages.get(groupPosition).setImageResource(R.drawable.number_arrow_down_icon_size);
        }
        return convertView;
    }

    /**
     * Ids are positions, which shift when the list changes.
     */
    @Override
    public final boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows themselves are not clickable; interaction goes through the all-check button and
     * the grid items.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    // 通知 activity 更改顯示文字
    final void notifyActivity(boolean isSelect) {

        // isSelect false means everything is selected and triggers onAllChecked; true triggers
        // onAllCheckCleared. An activity without AllCheckStateListener gets no call, but
        // allChecked is still updated.
        if (!isSelect) {
            if (activity instanceof AllCheckStateListener) {
                ((AllCheckStateListener) activity).onAllChecked();
            }
        } else {
            if (activity instanceof AllCheckStateListener) {
                ((AllCheckStateListener) activity).onAllCheckCleared();
            }
        }
        allChecked = !isSelect;
    }

    public final boolean isAllChecked() {
        return allChecked;
    }

    /**
     * Sets only the flag, with no model change, listener call or redraw, so the next
     * toggleAllCheck goes by this value.
     */
    public final void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    // 互動觸發全選或清除
    public final void toggleAllCheck() {
        Log.i("myTag", "setAllCheck()");
        // allChecked does not change inside the loop, so every category and item moves the same
        // way: true clears everything and false selects everything. The following
        // notifyActivity(allChecked) then flips the flag. Example: starting from false, every item
        // becomes checked, onAllChecked fires and allChecked becomes true. With a null or empty
        // list nothing flips, but the redraw still runs.
        if (medicalInfoList != null && medicalInfoList.size() > 0) {
            for (MedicalInfoData medicalInfoData : medicalInfoList) {
                // Part1. 更改型態全選
                if (allChecked) {
                    medicalInfoData.setAllSelect(Boolean.FALSE);
                } else {
                    medicalInfoData.setAllSelect(Boolean.TRUE);
                }
                // Part2. 更改子項目全選
                if (medicalInfoData.getoDataHistory() == null || medicalInfoData.getoDataHistory().size() <= 0) {
                    continue;
                }
                for (MedicalDataHistory medicalDataHistory : medicalInfoData.getoDataHistory()) {
                    if (medicalDataHistory.getDataYearMonthList() == null
                            || medicalDataHistory.getDataYearMonthList().size() <= 0) {
                        continue;
                    }
                    for (DataYearMonth item : medicalDataHistory.getDataYearMonthList()) {
                        if (allChecked) {
                            item.setCheck(Boolean.FALSE);
                        } else {
                            item.setCheck(Boolean.TRUE);
                        }
                    }
                }
            }
            // Part3. 通知畫面
            notifyActivity(allChecked);
        }
        notifyDataSetChanged();
    }
}
