/*
 * Gives dialogs a confirm callback that takes no action when pressed.
 */
package com.calvazo.mhbsdk;

import com.velsalin.DialogHelper;

final class EmptyDialogListener implements DialogHelper.OnConfirmListener {

    @Override
    public void onConfirm() {
    }
}
