/*
 * Adapts a list of DataYearMonth that it holds by reference, so flag changes the listener makes
 * show on the next redraw. Each cell is a TextView built in code, and a cell the grid hands back
 * is reused.
 */
package com.velsalin;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvazo.mhbsdk.R;
import com.calvazo.mhbsdk.domain.DataYearMonth;

import java.util.List;

/**
 * The months of one year in MedicalDataAdapter's grid: one cell per DataYearMonth, green when
 * checked. A tap only reports its position; the listener changes the data and redraws.
 */
public final class DataItemAdapter extends BaseAdapter {

    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }

    private final Activity activity;
    private final List<DataYearMonth> months;
    private OnItemCheckListener listener;

    public DataItemAdapter(Activity activity, List<DataYearMonth> months) {
        this.activity = activity;
        this.months = months;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells instead of failing here.
        return months == null ? 0 : months.size();
    }

    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast holds because every cell this adapter hands out is a TextView. Size and text
        // style are set only on a new cell, since reused cells keep them.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(activity);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                    activity.getResources().getDisplayMetrics());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        DataYearMonth month = months.get(position);
        cell.setText(monthLabel(month.getYearMonth()));
        // Both branches set the background and text colour, so a recycled cell never keeps the
        // look of the month it showed before.
        if (month.getCheck()) {
            cell.setBackgroundResource(R.drawable.bg_bottom_btn_green_bgg);
            cell.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        } else {
            cell.setBackgroundResource(R.drawable.bg_bottom_btn_green_bgw);
            cell.setTextColor(ContextCompat.getColor(activity, R.color.color_bottom_green));
        }
        // A new listener is set on each bind so its captured position matches the row the cell now
        // shows. The listener field is read at tap time, so one set after drawing still gets taps.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemCheck(position);
                }
            }
        });
        return cell;
    }

    /** "11301" (year and month) shows as "1月"; text that does not end in a month shows as is. */
    private static String monthLabel(String yearMonth) {
        // More than two characters are needed, so a bare two-digit value shows unchanged. For
        // "11301" the last two characters "01" parse to 1, giving "1月". An end like "AB" falls
        // back to the raw text.
        if (yearMonth != null && yearMonth.length() > 2) {
            try {
                return Integer.parseInt(yearMonth.substring(yearMonth.length() - 2)) + "月";
            } catch (NumberFormatException ignore) {
            }
        }
        return yearMonth == null ? "" : yearMonth;
    }
}
