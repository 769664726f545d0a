// Stand-in for betterpickers (served only before AndroidX): only the members the app calls.
package com.codetroopers.betterpickers.calendardatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Shows the platform DatePickerDialog with the given first day of week, preselected date (default
 * today), allowed range and button texts; the done button reports the date (month 0-based).
 */
public class CalendarDatePickerDialogFragment extends DialogFragment {

    /** Told the picked date; monthOfYear is 0-based. */
    public interface OnDateSetListener {
        void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private boolean preselected = false;
    private int year;
    private int month;
    private int day;
    private MonthAdapter.CalendarDay minDate;
    private MonthAdapter.CalendarDay maxDate;
    private String doneText;
    private String cancelText;

    public CalendarDatePickerDialogFragment() {
    }

    /** A Calendar day constant such as Calendar.SUNDAY. */
    public CalendarDatePickerDialogFragment setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        return this;
    }

    /** monthOfYear is 0-based. */
    public CalendarDatePickerDialogFragment setPreselectedDate(int year, int monthOfYear, int dayOfMonth) {
        this.preselected = true;
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
        return this;
    }

    /** Earliest and latest day that can be picked; null leaves that end open. */
    public CalendarDatePickerDialogFragment setDateRange(@Nullable MonthAdapter.CalendarDay startDate,
                                                         @Nullable MonthAdapter.CalendarDay endDate) {
        this.minDate = startDate;
        this.maxDate = endDate;
        return this;
    }

    public CalendarDatePickerDialogFragment setDoneText(String text) {
        this.doneText = text;
        return this;
    }

    public CalendarDatePickerDialogFragment setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public CalendarDatePickerDialogFragment setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (!preselected) {
            Calendar today = Calendar.getInstance();
            year = today.get(Calendar.YEAR);
            month = today.get(Calendar.MONTH);
            day = today.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                (DatePicker view, int y, int m, int d) -> {
                    if (listener != null) {
                        listener.onDateSet(CalendarDatePickerDialogFragment.this, y, m, d);
                    }
                }, year, month, day);
        DatePicker picker = dialog.getDatePicker();
        picker.setFirstDayOfWeek(firstDayOfWeek);
        if (minDate != null) {
            picker.setMinDate(minDate.millis(false));
        }
        if (maxDate != null) {
            picker.setMaxDate(maxDate.millis(true));
        }
        if (doneText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, doneText, dialog);
        }
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        return dialog;
    }
}
