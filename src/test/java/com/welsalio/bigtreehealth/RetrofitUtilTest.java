package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.await;
import static com.welsalio.bigtreehealth.JobSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import com.welsalio.bigtreehealth.application.MainApplication;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.ui.LoginActivity;
import com.welsalio.bigtreehealth.webservice.ApiCallback;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.RetrofitUtil;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** RetrofitUtil: only a StatusCode-200 body reaches onResponse; errors, session end and failures become dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {
    private Activity activity;
    private ApiInterface api;
    private Object received;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
    }

    private void enqueue(retrofit2.Call<ModelData.LoginRes> call) {
        new RetrofitUtil(activity, null).enqueue(call, new ApiCallback<ModelData.LoginRes>() {
            @Override public void onResponse(ModelData.LoginRes response) { received = response; }
        });
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndNotTheCallback() throws Exception {
        enqueue(api.login("0900000001", "abc12345", 2));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(received);
        assertNotNull(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void endedSessionLeadsToLogin() throws Exception {
        MainApplication.sIns.mAccessToken = null;
        new RetrofitUtil(activity, null).enqueue(api.getMemberInfo(), new ApiCallback<Object>() {
            @Override public void onResponse(Object response) { received = response; }
        });
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(received);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheNetworkMessage() throws Exception {
        ApiInterface closed = WebServiceUtil.retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build()
                .create(ApiInterface.class);
        enqueue(closed.login("0900000001", "abc12345", 2));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(received);
    }
}
