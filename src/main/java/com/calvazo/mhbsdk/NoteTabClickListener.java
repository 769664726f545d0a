/*
 * Click handler for the note tab that sets DataNoteActivity's shared showNote flag to true and
 * repaints the tabs, but only if the about tab was showing.
 */
package com.calvazo.mhbsdk;

import android.view.View;

final class NoteTabClickListener implements View.OnClickListener {

    private DataNoteActivity activity;

    NoteTabClickListener(DataNoteActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // 更新狀態
        if(!activity.showNote){
            activity.showNote = true;
            activity.updateTabs();
        }

    }

}
