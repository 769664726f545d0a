/*
 * Drives the health-bank import screen under Robolectric against the in-process API server. The
 * first step's click must end in an alert dialog showing mhb_error_msg. Then an AuthKey_1
 * preference is written, a second screen is built, and its second step must report
 * error_no_date_1.
 */
package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.book.MHBActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** L1: the health-bank import runs until the SDK's hidden environment check, which stops it (README). */
@RunWith(RobolectricTestRunner.class)
public class HealthBankJobTest {
    @Test
    public void firstStepReachesTheSdkAndReportsWhereItStops() throws Exception {
        // Called before any activity is built, so apiUrl already names the server's port when the
        // screen makes its first request.
        Backend.start();
        MHBActivity activity = Robolectric.buildActivity(MHBActivity.class).setup().get();
        activity.findViewById(R.id.bt_step1).performClick();
        // The dialog can appear after the click returns, so the test waits for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.mhb_error_msg), shadowOf(dialog).getMessage().toString());

        // authorisation keys kept from an earlier session, but no ticket made in this one: nothing to download yet
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putString("AuthKey_1", "key").commit();
        // A new activity is built after the key is written, so whatever it reads from preferences
        // during setup already sees AuthKey_1.
        MHBActivity again = Robolectric.buildActivity(MHBActivity.class).setup().get();
        again.findViewById(R.id.bt_step2).performClick();
        // No wait here: the test expects this dialog to be showing as soon as the click returns.
        assertEquals(again.getString(R.string.error_no_date_1), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
