// Stand-in for betterpickers (served only before AndroidX): only the members the app calls.
package com.codetroopers.betterpickers.radialtimepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Shows the platform TimePickerDialog at the current time, in 24-hour form when forced (else as
 * the device is set); the done button reports hour (0-23) and minute.
 */
public class RadialTimePickerDialogFragment extends DialogFragment {

    /** Told the picked time; hourOfDay is 0-23. */
    public interface OnTimeSetListener {
        void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;
    private boolean forced24h = false;
    private String doneText;
    private String cancelText;

    public RadialTimePickerDialogFragment() {
    }

    public RadialTimePickerDialogFragment setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
        return this;
    }

    public RadialTimePickerDialogFragment setForced24hFormat() {
        this.forced24h = true;
        return this;
    }

    public RadialTimePickerDialogFragment setDoneText(String text) {
        this.doneText = text;
        return this;
    }

    public RadialTimePickerDialogFragment setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        // Unlike betterpickers, whose fragment draws its own radial clock face, this stub shows
        // the platform TimePickerDialog, always opened at the current time.
        TimePickerDialog dialog = new TimePickerDialog(requireContext(),
                (TimePicker view, int hourOfDay, int minute) -> {
                    if (listener != null) {
                        listener.onTimeSet(RadialTimePickerDialogFragment.this, hourOfDay, minute);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                forced24h || DateFormat.is24HourFormat(requireContext()));
        if (doneText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, doneText, dialog);
        }
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        return dialog;
    }
}
