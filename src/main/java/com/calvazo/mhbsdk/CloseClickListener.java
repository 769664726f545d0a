/*
 * On click, finishes the DataNoteActivity it was built with and passes zero animations, so the
 * page closes with no exit transition.
 */
package com.calvazo.mhbsdk;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    private DataNoteActivity activity;

    CloseClickListener(DataNoteActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // NOTE:
        // 關閉頁面且不顯示退場動畫
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
