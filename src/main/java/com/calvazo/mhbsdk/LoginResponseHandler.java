/*
 * Interprets the server's login reply. The JSON is parsed into a map and its result code is
 * compared. On success, the first entry of the sub list decides the outcome by its oType. With
 * oType 1 the handler stores the token and ID in MHB, saves or clears the remembered card and ID
 * under an AES/GCM KeyStore key, and then opens PlanSelectActivity or first offers biometric
 * setup. With oType 2 it shows the biometric button and a dialog or error. Any other value shows
 * oMsg. A failing result code shows rMsg, any exception shows error 095, and onFinish shows error
 * 099.
 */
package com.calvazo.mhbsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velsalin.DialogHelper.ChoiceDialog;
import com.velsalin.ConfigStore;
import com.velsalin.JsonMapParser;
import com.velsalin.KeyStoreCrypto;
import com.velsalin.XorDecodeState;
import com.calvazo.mhbsdk.api.ApiRequest;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.HashMap;

import javax.crypto.Cipher;

/**
 * 處理登入請求的伺服器回應。
 */
final class LoginResponseHandler implements ApiRequest.RequestCallback {
    /**
     * Package-visible so BiometricSetupChoiceListener can reach the activity through
     * LoginActivity2.activityOf.
     */
    final LoginActivity2 screen;
    private String idNumber, cardNo, password;
    private boolean remember;

    LoginResponseHandler(LoginActivity2 conf, String id, String cardNo, String pwd, boolean isNeedSave) {
        this.screen = conf;
        this.idNumber = id;
        this.cardNo = cardNo;
        this.password = pwd;
        this.remember = isNeedSave;

    }

    @Override
    public void onResult(String pieceData) {
        int nulP;
        try {
            AbstractMap oMap = JsonMapParser.parseObject(pieceData);
            String rCode = (String) oMap.get(decode("", KeyEvent.keyCodeFromString("") + 1).intern());
            if (rCode.equals(decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern())) {
                String result = (String) oMap.get("sub");
                AbstractList resultList = JsonMapParser.parseList(result);
                String oType = (String) ((HashMap) resultList.get(0)).get("oType");
                // Only an oType of exactly 1 falls through to the success steps below. An empty
                // oType shows oMsg as an error.
                if (TextUtils.isEmpty(oType) || !oType.equals("1")) {
                    if (!TextUtils.isEmpty(oType) && oType.equals("2")) {
                        nulP = tickB + 69;
                        tickA = nulP % 128;
                        if (nulP % 2 != 0) {
                            String oMsg = (String) ((HashMap) resultList.get(0)).get("oMsg");
                            screen.bioButtonLayout.setVisibility(View.VISIBLE);
                            if (oMsg.contains("")) {
                                new ChoiceDialog(screen).values(screen.getString(R.string.hint)).valueOf(screen.getString(R.string.nhisdk_login_bio_fail_content)).valueOf().startProc(screen.getString(R.string.cancel)).fetchData(screen.getString(R.string.nhisdk_login_normal)).valueOf(new NoOpChoiceListener()).configure();
                                return;
                            } else {
                                screen.showError("");
                                return;
                            }
                        } else {
                            String oMsg = (String) ((HashMap) resultList.get(0)).get("oMsg");
                            screen.bioButtonLayout.setVisibility(View.VISIBLE);
                            if (oMsg.contains("")) {
                                new ChoiceDialog(screen).values(screen.getString(R.string.hint)).valueOf(screen.getString(R.string.nhisdk_login_bio_fail_content)).valueOf().startProc(screen.getString(R.string.cancel)).fetchData(screen.getString(R.string.nhisdk_login_normal)).valueOf(new NoOpChoiceListener()).configure();
                                return;
                            } else {
                                screen.showError("");
                                return;
                            }
                        }
                    } else {
                        screen.showError((String) ((HashMap) resultList.get(0)).get("oMsg"));
                        return;
                    }
                }
                // The token and ID stay in MHB until LoginActivity2.onActivityResult clears them.
                MHB.values = (String) ((HashMap) resultList.get(0)).get("oToken");
                MHB.configure = idNumber;
                // Builds the string that loadRememberedCard splits on an underscore. With only the
                // card ticked it is CARD, with only the ID ticked it is _ID, and with both it is
                // CARD_ID. With neither ticked it stays empty and the stored value is cleared.
                String input = "";
                if (screen.rememberCardCheck.isChecked()) {
                    input = screen.cardNoInput.getText().toString();
                }
                if (screen.rememberIdentityCheck.isChecked()) {
                    input = input + "_" + screen.idNumberInput.getText().toString();
                }
                nulP = input.length() > 0 ? 1 : 0;
                if (nulP != 0) {
                    // 以 KeyStore 金鑰加密後儲存記住的卡號與身分證字號
                    try {
                        // A fresh GCM cipher is initialised with the KeyStore AES key. The IV it
                        // generates is handed to ConfigStore before the ciphertext is stored under
                        // HEALTH_CARD_NUMBER.
                        Cipher vISM = Cipher.getInstance("AES/GCM/NoPadding");
                        vISM.init(Cipher.ENCRYPT_MODE, KeyStoreCrypto.getOrCreateAesKey());
                        ConfigStore.valueOf().startProc(vISM.getIV());
                        ConfigStore.valueOf().configure("HEALTH_CARD_NUMBER", ConfigStore.configure(vISM.doFinal(input.getBytes("UTF-8"))));
                        ConfigStore.verifyStoredValue(ConfigStore.valueOf().configure("HEALTH_CARD_NUMBER"));
                    } catch (Exception ex) {
                        // If encryption fails, the stored value is cleared, so an older remembered
                        // value is not kept.
                        ConfigStore.valueOf().configure("HEALTH_CARD_NUMBER", "");
                    }
                } else {
                    nulP = tickA + 5;
                    tickB = nulP % 128;
                    ConfigStore.valueOf().configure("HEALTH_CARD_NUMBER", "");
                }
                // isBioNotified decides whether the login bundle goes straight to
                // PlanSelectActivity or first through the biometric setup dialog, which opens the
                // same screen with request code 5006.
                boolean isBio = ConfigStore.valueOf().isBioNotified();
                Bundle bundle = new Bundle();
                bundle.putString("", idNumber);
                bundle.putString("bNUM", cardNo);
                bundle.putString("", password);
                if (isBio) {
                    Activity activity = LoginActivity2.activityOf(screen);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(activity, PlanSelectActivity.class);
                    activity.startActivityForResult(intent, 5006);
                } else {
                    new ChoiceDialog(screen).values(screen.getString(R.string.hint)).startProc(R.string.nhisdk_login_bio_first_notify).valueOf().startProc(screen.getString(R.string.later)).fetchData(screen.getString(R.string.nhisdk_login_bio_setting)).valueOf(new BiometricSetupChoiceListener(this, bundle)).configure();
                }
                return;
            }
            // Reached only when the result code does not match. The server's rMsg is shown as the
            // error.
            screen.showError((String) oMap.get("rMsg"));
        } catch (Exception e) {
            // Parse failures, missing keys and failed casts all end here. For example, a reply
            // without the code key gives a null rCode, and the resulting NullPointerException
            // shows error 095.
            screen.showError(screen.getString(R.string.nhisdk_error_code_095));
        }
    }

    @Override
    public void onFinish() {
        // Shows error code 099 every time it is called.
        int nulP = tickB + 37;
        tickA = nulP % 128;
        screen.showError(screen.getString(R.string.nhisdk_error_code_099));
        nulP = tickA + 101;
        tickB = nulP % 128;
    }

    /**
     * XorDecodeState.values builds a char array from decodeKey, the input and the seed. Each char
     * from index 4 onwards is XORed with the char at index mod 4 and with its offset from 4
     * multiplied by decodeKey. The result keeps everything except the first four chars.
     */
    private static String decode(String encoded, int seed) {
        char[] chars = encoded == null ? (char[]) null : encoded.toCharArray();

        // The loop index and offset live in static XorDecodeState fields, so this lock keeps
        // concurrent calls from interleaving.
        synchronized (XorDecodeState.valueOf) {
            char[] decoded = XorDecodeState.values(decodeKey, chars, seed);

            XorDecodeState.startProc = 4;

            while (XorDecodeState.startProc < decoded.length) {
                XorDecodeState.values = XorDecodeState.startProc - 4;

                // The XOR is computed as a long and cast back to char, so only the low 16 bits of
                // the decodeKey product count.
                decoded[XorDecodeState.startProc] = (char) (decoded[XorDecodeState.startProc]
                        ^ decoded[XorDecodeState.startProc % 4]
                        ^ (XorDecodeState.values * decodeKey));

                XorDecodeState.startProc += 1;
            }

            return new String(decoded, 4, decoded.length - 4);
        }
    }

    private static long decodeKey = 5309408675715136575L;
    private static int tickA = 1;
    private static int tickB = 0;
}
