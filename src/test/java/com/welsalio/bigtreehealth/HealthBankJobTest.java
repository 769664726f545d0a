package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.velsalin.IdNumberValidator;
import com.velsalin.TicketChecker;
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
        Backend.start();
        MHBActivity activity = Robolectric.buildActivity(MHBActivity.class).setup().get();
        activity.findViewById(R.id.bt_step1).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.mhb_error_msg), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void idNumberNeedsItsFormatAndCheckSum() throws Exception {
        IdNumberValidator validator = new IdNumberValidator();
        validator.configure("A123456789");
        for (String bad : new String[] {"A123456788", "A323456789", "a123456789", "A12345678"}) {
            try {
                validator.configure(bad);
                fail(bad);
            } catch (Exception expected) {
                // refused
            }
        }
    }

    @Test
    public void ticketsNeedAPauseBetweenDownloadsAndExpire() {
        long now = 1_000_000_000L;
        assertFalse(TicketChecker.isIntervalAllowed(now - 1_000, now));
        assertTrue(TicketChecker.isIntervalAllowed(now - 60_000, now));
        assertFalse(TicketChecker.isExpired(now - 60_000, now));
        assertTrue(TicketChecker.isExpired(now - 8L * 24 * 60 * 60 * 1000, now));
    }
}
