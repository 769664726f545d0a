package com.calvazo.mhbsdk;

import com.velsalin.AlertDialogHelper;

final class DialogDismissListener implements AlertDialogHelper.Callback {
    @Override
    public void startProc() {
        // do nothing
    }
}
