/*
 * Confirm callback that takes no action when an error dialog is confirmed.
 */
package com.calvazo.mhbsdk;

import com.velsalin.DialogHelper;

final class DialogDismissListener implements DialogHelper.ConfirmCallback {
    @Override
    public void onConfirm() {
        // do nothing
    }
}
