/*
 * Drives the login screen. onCreate binds the views, restores a remembered card number and ID from
 * encrypted storage, wires the listeners, and shows either the maintenance layout or the input
 * form depending on MHB.fetchData. A manual login checks the network, ID, 12-character card
 * number, password and captcha before requestLogin posts the credentials. The biometric button
 * instead authenticates and then logs in with values read from ConfigStore. Both paths pass the
 * server reply to LoginResponseHandler, which reaches the activity through activityOf and reads
 * the package-visible views. When a launched screen returns, onActivityResult clears the MHB login
 * state and then resets the form, finishes, or relaunches this activity.
 */
package com.calvazo.mhbsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.velsalin.BiometricAuthenticator;
import com.velsalin.ConfigStore;
import com.velsalin.DialogHelper;
import com.velsalin.DecodeState;
import com.velsalin.IdNumberValidator;
import com.velsalin.KeyStoreCrypto;
import com.velsalin.MaskTransformationMethod;
import com.velsalin.NetworkChecker;
import com.velsalin.ValidationCodeView;
import com.calvazo.mhbsdk.api.ApiEndpoint;
import com.calvazo.mhbsdk.api.ApiRequest;

import java.util.HashMap;

/**
 * 登入頁面：以身分證、健保卡號、密碼及驗證碼登入，或以生物辨識登入。
 */
public class LoginActivity2 extends AppCompatActivity {
    /**
     * Key words for decode's rounds: keyC and keyD feed the update of the second char of each
     * pair, and keyA and keyB feed the first.
     */
    private static char keyA = 45168;
    private static char keyB = 59541;
    private static char keyC = 21938;
    private static char keyD = 29698;
    static int tickA = 0;
    static int tickB = 1;


    /**
     * Set to this in onCreate. Dialogs, requestLogin and, through activityOf, the listener classes
     * use it as their Activity.
     */
    private Activity activity;

    //view
    private RelativeLayout closeButton, helpButton, cardNoToggleButton;
    private RelativeLayout clearButton, loginButton;
    /**
     * Package-visible so LoginResponseHandler can read what the user typed when it saves the
     * remembered values.
     */
    EditText idNumberInput;
    EditText cardNoInput;
    private EditText passwordInput;
    private EditText validationCodeInput;
    private ValidationCodeView validationCodeView;
    /**
     * Package-visible so LoginResponseHandler can show the biometric button after an oType 2
     * reply.
     */
    LinearLayout bioButtonLayout;
    private ImageView cardNoToggleImage, reflashImage;
    /**
     * LoginResponseHandler reads these to choose which values to encrypt and keep after a
     * successful login. loadRememberedCard ticks them again from what was stored.
     */
    CheckBox rememberCardCheck, rememberIdentityCheck;

    /**
     * Tracks whether the card number field shows plain text. cardNoToggleButton flips it, and
     * applyPasswordVisibility applies it to cardNoInput.
     */
    private boolean passwordVisible = false;
    private BiometricAuthenticator biometricAuthenticator;

    private NestedScrollView loginLayout;
    private LinearLayout maintenancePeriodLayout;
    private TextView maintenanceMsg;


    /**
     * Static accessor that lets the handler and listener classes in this package reach the private
     * activity field.
     */
    static Activity activityOf(LoginActivity2 screen) {
        int tick = tickA;
        int first = tick + 47;
        tickB = first % 128;
        Activity result = screen.activity;
        int second = tick + 5;
        tickB = second % 128;
        return result;
    }

    /**
     * 由其他頁面返回時重置輸入框；取消返回時重新啟動本頁，要求關閉時則只關閉本頁
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the token and ID that LoginResponseHandler stored after a successful login, so a
        // return to this screen starts logged out.
        MHB.values = "";
        MHB.configure = "";
        // Any exception from clearing these two fields is ignored so that the result handling
        // below still runs.
        try {
            passwordInput.setText("");
            validationCodeInput.setText("");
        } catch (Exception e) {
        }
        // A cancelled child screen either asks for this screen to close as well, through the
        // isCloseAppOrToLogin extra, or causes the form to be reset and the activity relaunched.
        if (resultCode == RESULT_CANCELED) {
            if (data != null && data.getExtras() != null
                    && data.getExtras().getBoolean("isCloseAppOrToLogin", false)) {
                int closeTick = tickA + 67;
                tickB = closeTick % 128;
                finish();
                return;
            } else {
                resetFields();
                loadRememberedCard();
                int resetTick = tickA + 71;
                tickB = resetTick % 128;
            }
            // Finishing and then starting getIntent() recreates the screen, so onCreate runs again
            // with the same extras.
            finish();
            startActivity(getIntent());
            return;
        }
        // Any other result code, such as RESULT_OK, only clears the form and reloads the
        // remembered card number and ID.
        resetFields();
        loadRememberedCard();
        int resultTick = tickB + 97;
        tickA = resultTick % 128;
    }

    /**
     * 頁面建立
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int w;
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        boolean isCombin = extras == null;
        // The isCloseApp extra calls finish(), but onCreate keeps going and the layout below is
        // still set up.
        if (!isCombin && getIntent().getExtras().getBoolean("isCloseApp", false)) {
            w = tickB + 73;
            tickA = w % 128;
            boolean z = !(w % 2 == 0);
            finish();
            w = tickA + 85;
            tickB = w % 128;
        }

        // Must be assigned before the listeners, dialogs or LoginResponseHandler use the activity
        // through activityOf.
        activity = this;

        new Gson();

        // bindViews must run before setupBiometric and setupListeners, because both use the view
        // fields it fills.
        setContentView(R.layout.activity_login_sdk);
        bindViews();

        setupBiometric();
        setupListeners();
        // An empty MHB.fetchData shows the maintenance layout in place of the login form.
        if (MHB.fetchData.equals("")) {
            maintenancePeriodLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        } else {
            maintenancePeriodLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
        // Each MHB.valueOf entry whose oType matches sets its oMsg as the maintenance text, so
        // when several entries match, the last one wins.
        if (MHB.valueOf != null)
        {
            int loopTick = tickA + 37;
            tickB = loopTick % 128;
            for (HashMap<String, String> item : MHB.valueOf) {
                if (item.get("oType").equals("")) {
                    String oMsg = item.get("oMsg");
                    maintenanceMsg.setText(oMsg);
                }
                loopTick = tickB + 87;
                tickA = loopTick % 128;
            }
        }

        // When ConfigStore's fetchData value is empty, it is rewritten, DataReadyActivity is
        // opened, and onCreate returns. The second comparison opens the same screen without
        // returning. Exceptions are only printed.
        try {
            if (TextUtils.isEmpty(ConfigStore.valueOf().fetchData())) {
                ConfigStore.valueOf().fetchData("");
                openDataReadyScreen();
                return;
            }
            int checkTick = tickB + 65;
            tickA = checkTick % 128;
            if (ConfigStore.valueOf().fetchData().equals("")) {
                ConfigStore.valueOf().fetchData("");
                openDataReadyScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        int updateTick = tickA + 29;
        tickB = updateTick % 128;
        boolean isUpdateTick = !(updateTick % 2 == 0);
        super.onResume();
        updateTick = tickA + 109;
        tickB = updateTick % 128;
    }

    /**
     * 前往健康存摺準備中頁面
     */
    private void openDataReadyScreen() {
        // Started from the stored activity field. The help button also calls this method.
        Activity w = this.activity;
        Intent paramIntent = new Intent();
        paramIntent.setClass(w, DataReadyActivity.class);
        w.startActivity(paramIntent);
        int tick = tickA + 37;
        tickB = tick % 128;
        boolean isUpTick = !(tick % 2 == 0);
    }

    /**
     * 身分證、健保卡、驗證碼輸入框重置。
     *
     * @param v 互動元件：重置按鈕
     */
    private void onClearClick(View v) {
        int updateTick = tickA + 59;
        tickB = updateTick % 128;
        boolean isUpdateTick = !(updateTick % 2 == 0);
        resetFields();
        int reTick = tickB + 59;
        tickA = reTick % 128;
        boolean isReTick = !(reTick % 2 == 0);
    }

    /**
     * 登入驗證。
     * 報錯訊息的呼叫
     *
     * @param v 互動元件：登入按鈕
     */
    private void onLoginClick(View v) {
        int oLTick = tickA + 117;
        tickB = oLTick % 128;
        boolean isTLick = !(oLTick % 2 == 0);

        // Each check throws an Exception whose message showError displays, so only the first
        // failing input is reported.
        try {
            if (!NetworkChecker.values(activity)) {
                throw new Exception(getString(R.string.msg_no_network));
            }

            String userId = idNumberInput.getText().toString();
            if (TextUtils.isEmpty(userId)) {
                throw new Exception(getString(R.string.nhisdk_error_id_number));
            }

            // The ID is upper-cased before validation and before it is sent, which matches the
            // AllCaps filter set on the field in bindViews.
            String upperId = userId.toUpperCase();
            if (!upperId.matches("")) {
                // Any exception from IdNumberValidator is replaced by a new one, so the
                // validator's own message is never shown.
                try {
                    upperId = upperId.toUpperCase();

                    // 檢查身分證字號格式
                    new IdNumberValidator().configure(upperId);
                } catch (Exception ex) {
                    throw new Exception("");
                }
            }

            String cardNo = cardNoInput.getText().toString();
            if (TextUtils.isEmpty(cardNo)) {
                throw new Exception(getString(R.string.nhisdk_error_card));
            }
            // Only a length of exactly 12 passes. For example, an 11-character entry stops here
            // with the card error.
            if (cardNo.length() != 12) {
                throw new Exception(getString(R.string.nhisdk_error_card));
            }

            String password = passwordInput.getText().toString();
            if (TextUtils.isEmpty(password)) {
                throw new Exception(getString(R.string.nhisdk_error_card_password));
            }

            // When the captcha matches, the request is sent with isNeedSave true and the method
            // returns. On a mismatch, the captcha is regenerated, its field is cleared and a
            // failure dialog is shown.
            if (validationCodeView.isCodeEqual(validationCodeInput.getText().toString())) {
                requestLogin(upperId, cardNo, password, true);
                return;
            }

            validationCodeView.refresh();
            validationCodeInput.setText("");
            DialogHelper.showDialog(activity, null, getString(R.string.nhisdk_login_validation_code_error), getString(R.string.nhisdk_login_failed_check), new DialogCancelListener());
            int doneTick = tickA + 11;
            tickB = doneTick % 128;
        } catch (Exception ex) {
            showError(ex.getMessage());
        }
    }


    /**
     * 重置輸入框
     */
    private void resetFields() {
        int wa = tickA + 5;
        tickB = wa % 128;
        boolean w = !(wa % 2 == 0);

        // The biometric button is shown only when ConfigStore.makeFile returns a non-empty value,
        // which is the ID the biometric login sends. A failed read counts as empty.
        String configure = "";
        try {
            configure = ConfigStore.valueOf().makeFile();
            wa = tickB + 5;
            tickA = wa % 128;
        } catch (Exception e) {
        }

        //判斷是否為生物辨識模式
        bioButtonLayout.setVisibility(TextUtils.isEmpty(configure) ? View.GONE : View.VISIBLE);


        // Clears every input and both remember boxes, so loadRememberedCard has to run afterwards
        // to restore the saved values.
        idNumberInput.setText("");
        passwordInput.setText("");
        cardNoInput.setText("");
        validationCodeInput.setText("");
        rememberCardCheck.setChecked(false);
        rememberIdentityCheck.setChecked(false);
        // The captcha is regenerated whenever the view exists, so the old code cannot be reused
        // after a reset.
        if (validationCodeView != null) {
            validationCodeView.refresh();
        }
    }

    /**
     * 取得keyStore資料
     */
    private void loadRememberedCard() {
        // Decrypts the value that LoginResponseHandler saved under HEALTH_CARD_NUMBER. An empty
        // result unticks both remember boxes.
        String mhbData = KeyStoreCrypto.decryptAes(ConfigStore.valueOf().configure("HEALTH_CARD_NUMBER"));
        if (mhbData.equals("")) {
            rememberCardCheck.setChecked(false);
            rememberIdentityCheck.setChecked(false);
        } else {
            int keyU = tickA + 101;
            tickB = keyU % 128;
            boolean remebU = !(keyU % 2 == 0);
            // 儲存格式為「健保卡號_身分證字號」
            String[] splitData = mhbData.split("_");
            try {
                if (TextUtils.isEmpty(splitData[0])) {
                    throw new Exception("");
                } else {
                    rememberCardCheck.setChecked(true);
                    // A hyphenated number with at least three groups is rebuilt from its first
                    // three groups. For example, 1234-5678-9012 becomes 123456789012.
                    String[] keyW = splitData[0].split("-");
                    if (keyW.length > 2) {
                        String cardData = keyW[0] + keyW[1] + keyW[2];
                        cardNoInput.setText(cardData);
                    } else {
                        cardNoInput.setText(splitData[0]);
                    }
                }
            } catch (Exception e) {
                rememberCardCheck.setChecked(false);
            }
            try {
                if (TextUtils.isEmpty(splitData[1])) {
                    throw new Exception("");
                } else {
                    rememberIdentityCheck.setChecked(true);
                    idNumberInput.setText(splitData[1]);
                    // The restored ID is masked until the field gains focus; see the focus
                    // listener in setupListeners.
                    idNumberInput.setTransformationMethod(new MaskTransformationMethod());
                }
            } catch (Exception e) {
                rememberIdentityCheck.setChecked(false);
                return;
            }
            int ph = tickB + 111;
            tickA = ph % 128;
            boolean isOdd = !(ph % 2 == 0);
        }
    }

    /**
     * 互動元件監聽
     */
    private void setupListeners() {
        // The ID is shown in plain text only while the field has focus and is masked again when
        // focus leaves.
        idNumberInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                idNumberInput.setTransformationMethod(new HideReturnsTransformationMethod());
            } else {
                idNumberInput.setTransformationMethod(new MaskTransformationMethod());
            }
        });
        // Closing returns RESULT_OK to the caller before this screen finishes.
        closeButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();});
        helpButton.setOnClickListener(v -> {
            int w4 = tickB + 49;
            tickA = w4 % 128;
            boolean h1 = !(w4 % 2 == 0);
            openDataReadyScreen();});

        // Flips the card visibility flag, swaps the eye icon to match, and then applies the new
        // state to the card field.
        cardNoToggleButton.setOnClickListener(v -> {

            if (passwordVisible) {
                passwordVisible = false;
                cardNoToggleImage.setImageResource(R.drawable.nhisdk_icon_no_see);
            } else {
                passwordVisible = true;
                cardNoToggleImage.setImageResource(R.drawable.nhisdk_icon_see);
            }

            applyPasswordVisibility(passwordVisible);
        });
        reflashImage.setOnClickListener(v -> {
            int t = tickB + 117;
            tickA = t % 128;
            boolean tR = !(t % 2 == 0);
            validationCodeView.refresh();
        });

        loginButton.setOnClickListener(v -> onLoginClick(v));
        clearButton.setOnClickListener(v -> onClearClick(v));
        // Uses the same rule as resetFields: the biometric button is visible only when makeFile
        // returns a non-empty value.
        String mhbData = "";
        try {
            mhbData = ConfigStore.valueOf().makeFile();
        } catch (Exception w) {
        }
        //判斷是否為生物辨識模式
        int visT = tickA + 117;
        tickB = visT % 128;
        bioButtonLayout.setVisibility(TextUtils.isEmpty(mhbData) ? View.GONE : View.VISIBLE);
        bioButtonLayout.setOnClickListener(v -> onBiometricClick(v));
    }


    /**
     * 建立生物辨識驗證物件，驗證成功後以儲存的資料登入
     */
    private void setupBiometric() {
        // onSuccess logs in with the ID, card number and password read from ConfigStore, passing
        // isNeedSave false. Failures and errors only show a toast, and an already confirmed
        // credential is only logged.
        biometricAuthenticator = new BiometricAuthenticator(this) {
            @Override
            public void onSuccess() {
                int wstart = tickB + 13;
                tickA = wstart % 128;
                boolean parity = !(wstart % 2 == 0);

                    String mhbId = ConfigStore.valueOf().makeFile();
                    String mhbCardNo = ConfigStore.valueOf().fetchPreData();
                    String mhbCardPwd = ConfigStore.valueOf().onFetchDataFailure();
                    requestLogin(mhbId, mhbCardNo, mhbCardPwd, false);

                wstart = tickA + 57;
                tickB = wstart % 128;
            }

            @Override
            public void onFailure() {
                Log.e("authFail","fail");
                Toast.makeText(LoginActivity2.this, LoginActivity2.this.getString(R.string.nhisdk_login_biometrics_fail), Toast.LENGTH_LONG).show();
            }

            //選擇錯誤（如取消登入）造成的錯誤
            @Override
            public void onError(int errorCode, @NonNull CharSequence errString) {
                Log.e("authError","error");
                Toast.makeText(LoginActivity2.this, LoginActivity2.this.getString(R.string.nhisdk_login_cancel_biometrics), Toast.LENGTH_LONG).show();
            }

            //驗證已完成
            @Override
            public void onCredentialAlreadyConfirmed() {
                Log.e("authAlready","already");
            }
        };
        int isbio = tickA + 5;
        tickB = isbio % 128;
        boolean isLID = !(isbio % 2 == 0);
    }

    /**
     * layout與程式化控制
     */
    private void bindViews() {
        cardNoToggleImage = findViewById(R.id.nhisdk_card_no_show_hide_img);
        maintenanceMsg = findViewById(R.id.maintenance_msg);

        loginLayout = findViewById(R.id.nhisdk_login_input_layout);
        maintenancePeriodLayout = findViewById(R.id.maintenance_period_layout);

        findViewById(R.id.nhisdk_bottom_btn_bar);

        closeButton = findViewById(R.id.nhisdk_close_btn);
        helpButton = findViewById(R.id.nhisdk_help_btn);
        cardNoToggleButton = findViewById(R.id.nhisdk_card_no_show_hide_btn);
        clearButton = findViewById(R.id.nhisdk_clear_btn);
        loginButton = findViewById(R.id.nhisdk_login_btn);

        idNumberInput = findViewById(R.id.nhisdk_identity_card_no);
        // Forces upper case and allows at most 10 characters in the ID field.
        idNumberInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        cardNoInput = findViewById(R.id.nhisdk_card_no_edit1);
        passwordInput = findViewById(R.id.nhisdk_card_password);
        validationCodeInput = findViewById(R.id.nhisdk_validation_code_input);
        // NoOpActionModeCallback refuses to create the selection action mode, so no copy or paste
        // menu opens on the captcha input.
        validationCodeInput.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        validationCodeView = findViewById(R.id.nhisdk_validation_code);
        rememberCardCheck = findViewById(R.id.nhisdk_remember_card_no);
        reflashImage = findViewById(R.id.nhisdk_validation_code_reflash);
        rememberIdentityCheck = findViewById(R.id.nhisdk_remember_identity_card_no);
        bioButtonLayout = findViewById(R.id.bioBtn);


        // Runs only after every view is found, because it writes to the inputs and checkboxes.
        loadRememberedCard();
        // Masks the card number at start, since passwordVisible begins as false.
        applyPasswordVisibility(passwordVisible);
        int bindT = tickB + 27;
        tickA = bindT % 128;
        boolean activeB = !(bindT % 2 == 0);
    }

    /**
     * 實體生物辨識元件呼叫
     *
     * @param v 互動元件：生物辨識按鈕
     */
    private void onBiometricClick(View v) {
        int biot = tickB + 67;
        tickA = biot % 128;
        boolean bioNoT = biot % 2 == 0;

        // The prompt text must be set before authenticate() opens the biometric dialog. The result
        // comes back through the callbacks built in setupBiometric.
        biometricAuthenticator.setPromptText(getString(R.string.nhisdk_login_biometrics_title), getString(R.string.nhisdk_login_by_biometrics));  //設定進入生物辨識頁面時顯示的文字
        biometricAuthenticator.authenticate(); //啟動生物辨識元件

        biot = tickB + 119;
        tickA = biot % 128;
        boolean bio = !(biot % 2 == 0);
    }

    /**
     * 錯誤訊息顯示
     */
    void showError(String msg) {
        // Every error path here and in LoginResponseHandler uses this one dialog, which has a
        // single confirm button that takes no action.
        DialogHelper.showDialog(activity, null, msg, getString(R.string.nhisdk_login_failed_check), new DialogDismissListener());
        int errT = tickB + 49;
        tickA = errT % 128;
        boolean errD = errT % 2 == 0;
    }


    //送出登入請求
    private void requestLogin(String id, String cardNum, String pwd, boolean isNeedSave) {
        // Starts from a copy of MHB.localUseData, so adding the login fields does not change the
        // shared map.
        HashMap<String, String> mapData = new HashMap<>(MHB.localUseData);
        // Hyphens are removed before the card number is sent and stored. For example,
        // 1234-5678-9012 becomes 123456789012.
        String cardNo = cardNum.replaceAll("-", "");
        // If building the map throws, the exception is ignored and the request below is still
        // posted.
        try {
            mapData.put(decode("", ExpandableListView.getPackedPositionChild(0L) + 7).intern(), id);
            mapData.put("", cardNo);
            mapData.put("", pwd);
            int isN = tickB + 119;
            tickA = isN % 128;
        } catch (Exception ignore) {
        }
        // The handler gets the same ID, cleaned card number and password, which it places in the
        // bundle for PlanSelectActivity.
        ApiRequest.executeMap(activity, ApiEndpoint.valueOf, mapData,
                new LoginResponseHandler(LoginActivity2.this, id, cardNo, pwd, isNeedSave),
                ApiRequest.HttpConnectType.HTTP_POST, new HashMap<>());

    }

    /**
     * 切換健保卡號的顯示或遮蔽
     */
    private void applyPasswordVisibility(boolean b) {
        if (b) {
            int isN = tickB + 43;
            tickA = isN % 128;
            isN = tickB + 33;
            tickA = isN % 128;
        }
        // A null transformation shows plain text and PasswordTransformationMethod masks it. This
        // method acts on cardNoInput.
        cardNoInput.setTransformationMethod(b ? null : PasswordTransformationMethod.getInstance());
    }


    /**
     * Works on the input two chars at a time, runs 16 reverse rounds of a TEA-style Feistel step
     * on each pair, and then keeps the first length chars.
     */
    private static String decode(String encoded, int length) {
        char[] chars = encoded == null ? (char[]) null : encoded.toCharArray();
        // DecodeState.values is a static loop index shared by all callers, so this lock keeps
        // concurrent calls from corrupting each other's position.
        synchronized (DecodeState.startProc) {
            // Each step reads two chars, so the input must have an even length or the second read
            // goes past the end.
            char[] result = new char[chars.length];
            char[] pair = new char[2];

            // 每次解兩個字元，共 16 輪
            for (DecodeState.values = 0; DecodeState.values < chars.length; DecodeState.values += 2) {

                pair[0] = chars[DecodeState.values];
                pair[1] = chars[DecodeState.values + 1];

                // 0xe370 is 16 × 0x9e37 kept to 16 bits, so subtracting 0x9e37 once per round
                // brings sum back to zero after the 16th round.
                int sum = 0xe370;
                for (int round = 0; round < 0x10; round++) {
                    pair[1] -= sum + pair[0] ^ (((pair[0] << 4) + keyC) ^ ((pair[0] >>> 5) + keyD));
                    pair[0] -= sum + pair[1] ^ (((pair[1] << 4) + keyA) ^ ((pair[1] >>> 5) + keyB));
                    sum -= 0x9e37;
                }
                result[DecodeState.values] = pair[0];
                result[DecodeState.values + 1] = pair[1];
            }
            return new String(result, 0, length);
        }
    }
}
