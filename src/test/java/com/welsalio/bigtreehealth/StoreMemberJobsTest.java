package com.welsalio.bigtreehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.HomeActivity;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: stores, coupons and member (JOBS E1-E8), from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreMemberJobsTest {
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void explore() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Thread.sleep(500);
        idle();
        System.out.println("TEXTS0 " + Screenshots.visibleTexts(home.getWindow().getDecorView()));
        System.out.println("DIALOG0 " + ShadowAlertDialog.getLatestAlertDialog());
        home.findViewById(R.id.nav_store).performClick();
        idle();
        Thread.sleep(1000);
        idle();
        System.out.println("TEXTS1 " + Screenshots.visibleTexts(home.getWindow().getDecorView()));
    }
}
