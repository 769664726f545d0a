/*
 * Confirm callback with an empty body, so confirming the dialog runs nothing more.
 */
package com.calvazo.mhbsdk;

import com.velsalin.DialogHelper;

final class DialogCancelListener implements DialogHelper.ConfirmCallback {
    @Override
    public void onConfirm() {
    }
}
