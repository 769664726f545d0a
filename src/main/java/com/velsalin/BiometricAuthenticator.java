/*
 * Guards an action behind the device's lock-screen credential or biometrics. authenticate first
 * requires a secure keyguard. It then tries a silent encryption with a Keystore key that needs
 * recent user authentication: if that works, the user counts as already confirmed; otherwise it
 * shows a BiometricPrompt that also allows the device credential, or the system confirm-credential
 * screen. Results arrive through onSuccess, onFailure, onError and onCredentialAlreadyConfirmed,
 * which only show toasts and, being public and non-final, can be overridden in a subclass.
 * validitySeconds is static, so every instance shares the value written by the latest constructor.
 */
package com.velsalin;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import javax.crypto.Cipher;

public class BiometricAuthenticator {
    private static final String TAG = "bi";

    private final FragmentActivity activity;

    /**
     * Static and shared. The private constructor stores its duration argument here, and the public
     * constructor passes the current value along, which starts at zero.
     */
    private static int validitySeconds;
    /**
     * Derived from the package name, so every instance in the same app uses the same Keystore key.
     */
    private final String keyAlias;
    private final KeyguardManager keyguardManager;

    /**
     * Default prompt texts come from the constructor; setPromptText replaces them only with
     * non-empty values.
     */
    private String title;
    private String description;

    /**
     * Created lazily on the first prompt and reused afterwards, so its callback stays bound to
     * this instance.
     */
    private BiometricPrompt biometricPrompt;

    /**
     * Delegates with the shared static validitySeconds as the key's validity duration.
     */
    public BiometricAuthenticator(FragmentActivity fact) {
        this(fact, validitySeconds);
    }

    /**
     * True only when canAuthenticate reports BIOMETRIC_SUCCESS. Missing hardware, unavailable
     * hardware, no enrolment and any other code all give false.
     */
    public static boolean isBiometricReady(Context contx) {
        final BiometricManager biometricMgr = BiometricManager.from(contx);
        switch (biometricMgr.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
            default:
                return false;
        }
    }

    /**
     * Looser than isBiometricReady: it is true whenever hardware exists, even with nothing
     * enrolled or the hardware temporarily unavailable.
     */
    public static boolean isBiometricHardwareAvailable(Context contx) {
        final BiometricManager biometricMgr = BiometricManager.from(contx);
        return (biometricMgr.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE);
    }

    public void onSuccess() {
        Toast.makeText(activity, "Authentication complete", Toast.LENGTH_SHORT).show();
    }

    public void onFailure() {
        Toast.makeText(activity, "[Default] Authentication fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rejects a null activity, then makes sure the Keystore key exists. createKey does nothing
     * when the alias is already present, so a later instance keeps the existing key and the
     * validity duration it was created with.
     */
    private BiometricAuthenticator(FragmentActivity fact, int valiDuration) {
        if (fact == null) {
            throw new IllegalArgumentException("Null fact");
        }

        this.keyAlias = "KEY_SYSLOCK_" + fact.getPackageName();
        activity = fact;
        validitySeconds = valiDuration;
        keyguardManager = (KeyguardManager) fact.getSystemService(Context.KEYGUARD_SERVICE);
        title = "Biometric login";
        description = "Log in using your biometric credential";

        KeyStoreHelper.createKey(keyAlias, valiDuration);
    }

    /**
     * Null or empty arguments leave the current text, so either value can be changed on its own.
     */
    public final void setPromptText(String header, String detail) {
        if (!TextUtils.isEmpty(header)) title = header;
        if (!TextUtils.isEmpty(detail)) description = detail;
    }

    /**
     * Nothing beyond the setup dialog happens when the lock screen is not secure, and nothing at
     * all happens when no biometric hardware exists. Otherwise the cipher test decides between the
     * shortcut and a real prompt.
     */
    public final void authenticate() {
        boolean isProtectedbyPassword = false;
        if (!keyguardManager.isKeyguardSecure()) {
            // 未啟用螢幕保護鎖，禁止使用指紋
            String errorMessage = null;
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "Secure lock screen hasn't set up.\nGo to 'Settings -> Security -> Screenlock' to set up a lock screen.";
            }

            // The dialog is not cancelable, so the user must pick OK, which opens the system
            // screen for setting a new password, or Cancel, which only closes the dialog.
            new AlertDialog.Builder(activity)
                    .setMessage(errorMessage).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            isProtectedbyPassword = true;
        }

        if (isProtectedbyPassword && isBiometricHardwareAvailable(activity)) {
            // Encryption with the authentication-bound key succeeds only if the credential was
            // confirmed recently enough, so no prompt is needed. Any exception, including a null
            // key from getKey making init throw, falls through to prompting.
            try {
                // Required
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

                // Required
                cipher.init(Cipher.ENCRYPT_MODE, KeyStoreHelper.getKey(this.keyAlias));

                // Fails when the user has not authenticated within the key's validity duration
                cipher.doFinal(this.keyAlias.getBytes());

                onCredentialAlreadyConfirmed();
                return;
            } catch (Exception e) {
                if (AppLogger.isLoggable(Log.DEBUG)) {
                    AppLogger.error(TAG, "[tryAuthenticate]", e);
                }

                // An invalidated key cannot be used again, so it is deleted and regenerated under
                // the same alias for the next attempt. This attempt still goes on to prompt.
                if (e instanceof KeyPermanentlyInvalidatedException) {
                    try {
                        AppLogger.print(TAG, "[tryAuthenticate] delete key KEY_SYSLOCK");
                        // Delete the invalidated key
                        KeyStoreHelper.deleteKey(this.keyAlias);
                        // Create keyAlias
                        KeyStoreHelper.createKey(this.keyAlias, validitySeconds);
                    } catch (Exception exc) {
                        AppLogger.error(TAG, "[tryAuthenticate]", exc);
                    }
                }

                // The biometric prompt is used only when biometrics are enrolled and usable;
                // otherwise the code falls back to the keyguard's confirm-credential screen.
                boolean hwReady = BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;

                if (hwReady) {
                    final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                            .setTitle(title)
                            .setDescription(description)
                            .setDeviceCredentialAllowed(true)
                            .build();

                    // Built once. Later calls reuse it with freshly built PromptInfo, so texts
                    // changed through setPromptText still appear.
                    if (biometricPrompt == null) {
                        biometricPrompt = new BiometricPrompt(activity,
                                ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errCode, @NonNull CharSequence errString) {
                                BiometricAuthenticator.this.onError(errCode, errString);
                            }

                            @Override
                            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                                BiometricAuthenticator.this.onSuccess();
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                BiometricAuthenticator.this.onFailure();
                            }
                        });
                    }

                    biometricPrompt.authenticate(promptInfo);
                } else {
                    // Nothing is launched when the intent is null. The result goes to the activity
                    // under request code 10002, not to this class.
                    Intent intent = this.keyguardManager.createConfirmDeviceCredentialIntent(null, null);
                    if (intent != null) {
                        activity.startActivityForResult(intent, 10002);
                    }
                }
            }
        }
    }

    /**
     * From SDK 28, on devices reporting fingerprint hardware, this opens the biometric enrolment
     * screen. If starting it throws, or on other devices, it opens the general security settings
     * instead. Both paths use request code 10001.
     */
    public final void openBiometricSettings() {
        if (Build.VERSION.SDK_INT >= 28
                && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            try {
                Intent i = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                activity.startActivityForResult(i, 10001);
                return;
            } catch (Exception e) {
                AppLogger.print(TAG, "[gotoBiometricSetting]" + e);
            }
        }

        activity.startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 10001);
    }

    public void onError(int errCode, CharSequence errString) {
        Toast.makeText(activity, "[Default] Authentication error c=" + errCode + ", s=" + errString,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Called instead of any prompt when the cipher test succeeds. The toast quotes the shared
     * static validitySeconds.
     */
    public void onCredentialAlreadyConfirmed() {
        Toast.makeText(activity, "The device credential has been already confirmed within the last" + validitySeconds
                + " seconds.", Toast.LENGTH_LONG).show();
    }
}
