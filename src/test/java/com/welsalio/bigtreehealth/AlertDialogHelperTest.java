package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import app.dialog.AlertDialogHelper;
import app.dialog.ConfirmCancelListener;
import app.dialog.TwoChoiceListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The dialog kinds the jobs' confirmations go through hand the pressed button and typed text to their listeners. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogHelperTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void twoChoiceDialogCallsOnlyTheChoiceOfThePressedButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AlertDialogHelper(activity).showChoiceDialog("t", "m", "一", "二", new TwoChoiceListener() {
            @Override public void choiceOne(DialogInterface dialog) { calls.add("one"); }
            @Override public void choiceTwo(DialogInterface dialog) { calls.add("two"); }
        }, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("two"), calls);
    }

    @Test
    public void inviteCodeDialogRefusesABlankCodeAndHandsOnATypedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialogHelper(activity).setConfirmCancelListener(new ConfirmCancelListener() {
            @Override public void confirm(DialogInterface d, String data) { calls.add("confirm " + data); }
            @Override public void cancel(DialogInterface d) { calls.add("cancel"); }
        });
        dialog.show();
        idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(calls.isEmpty());
        assertEquals("請輸入邀請碼", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.ed_description)).setText("AB12");
        Thread.sleep(1100); // the button takes one click a second (DebouncedClickListener, wall clock)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("confirm AB12"), calls);
    }
}
