/*
 * Handles the two buttons of the dialog that offers biometric setup after a successful login. Both
 * buttons write a gotoSetting flag into the login bundle and start PlanSelectActivity for result
 * with request code 5006. They then call ConfigStore's onFetchDataSuccess and close the dialog,
 * and they differ only in the flag's value.
 */
package com.calvazo.mhbsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velsalin.DialogHelper.ChoiceDialog;
import com.velsalin.ConfigStore;

final class BiometricSetupChoiceListener implements ChoiceDialog.OnChoiceListener {
    private LoginResponseHandler handler;
    private Bundle extras;

    BiometricSetupChoiceListener(LoginResponseHandler handler, Bundle bundle) {
        this.handler = handler;
        this.extras = bundle;
    }

    @Override
    public void fetchData(ChoiceDialog dialog) {
        // The bundle is the same object the response handler built, so the flag is written into it
        // directly. The value is false here and true in values().
        extras.putBoolean("gotoSetting", false);
        Activity addOn = LoginActivity2.activityOf(handler.screen);
        Bundle bundle = extras;
        Intent entryButton = new Intent();
        entryButton.putExtras(bundle);
        entryButton.setClass(addOn, PlanSelectActivity.class);
        // The activity is LoginActivity2, and its onActivityResult ignores the request code, so
        // any return from PlanSelectActivity resets the login form.
        addOn.startActivityForResult(entryButton, 5006);
        ConfigStore.valueOf().onFetchDataSuccess();
        dialog.values();
    }

    @Override
    public void values(ChoiceDialog dialog) {
        extras.putBoolean("gotoSetting", true);
        Activity addOn = LoginActivity2.activityOf(handler.screen);
        Bundle bundle = extras;
        Intent entryButton = new Intent();
        entryButton.putExtras(bundle);
        entryButton.setClass(addOn, PlanSelectActivity.class);
        addOn.startActivityForResult(entryButton, 5006);
        ConfigStore.valueOf().onFetchDataSuccess();
        dialog.values();
    }
}
