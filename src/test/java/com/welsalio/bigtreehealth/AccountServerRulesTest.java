package com.welsalio.bigtreehealth;

import static com.welsalio.bigtreehealth.JobSteps.newMember;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.stub.ApiServer;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.webservice.ApiInterface;
import com.welsalio.bigtreehealth.webservice.WebServiceUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account rules the register and login jobs rest on, through the app's own Retrofit API and its API_URL setting. */
@RunWith(RobolectricTestRunner.class)
public class AccountServerRulesTest {
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = WebServiceUtil.retrofit.create(ApiInterface.class);
    }

    @Test
    public void memberExistsOnlyAfterTheRightCodeAndLogsInOnlyWithItsPassword() throws Exception {
        MemberInfo1Data member = newMember("王小明", "1");
        String phone = member.getCellPhone();
        assertEquals(200, api.register(member).execute().body().getStatusCode());
        assertEquals(200, api.getVerification(phone, 0, 0).execute().body().getStatusCode());
        assertNotEquals(200, api.login(phone, "abc12345", 2).execute().body().getStatusCode());

        String code = ApiServer.lastVerificationCode(phone);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(200, api.checkVerification(phone, wrong, 0).execute().body().getStatusCode());
        assertEquals(200, api.checkVerification(phone, code, 0).execute().body().getStatusCode());

        assertNotEquals(200, api.login(phone, "abc99999", 2).execute().body().getStatusCode());
        ModelData.LoginRes login = api.login(phone, "abc12345", 2).execute().body();
        assertEquals(200, login.getStatusCode());
        assertNotNull(login.getData().getAccessToken());
    }
}
