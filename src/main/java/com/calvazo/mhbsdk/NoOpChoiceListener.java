package com.calvazo.mhbsdk;

import com.velsalin.DialogHelper.ChoiceDialog;

/**
 * Choice listener whose two buttons both only call dialog.values(), with no other action.
 */
final class NoOpChoiceListener implements ChoiceDialog.OnChoiceListener {
    @Override
    public void fetchData(ChoiceDialog dialog) {
        dialog.values();
    }

    @Override
    public void values(ChoiceDialog dialog) {
        dialog.values();
    }
}
