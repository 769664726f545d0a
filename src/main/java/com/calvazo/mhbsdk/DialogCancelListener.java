package com.calvazo.mhbsdk;

import com.velsalin.AlertDialogHelper;

final class DialogCancelListener implements AlertDialogHelper.Callback {
    @Override
    public void startProc() {
    }
}
