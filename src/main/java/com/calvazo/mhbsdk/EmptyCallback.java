/*
 * Confirm callback whose onConfirm does nothing; showError passes it to DialogHelper dialogs.
 */
package com.calvazo.mhbsdk;

import com.velsalin.DialogHelper;

final class EmptyCallback implements DialogHelper.ConfirmCallback {
    @Override
    public void onConfirm() {
        // 不做任何事
    }
}
