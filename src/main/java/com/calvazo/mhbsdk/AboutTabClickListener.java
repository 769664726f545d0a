/*
 * Click handler for the about tab that sets DataNoteActivity's shared showNote flag to false and
 * repaints the tabs, but only if the note tab was showing.
 */
package com.calvazo.mhbsdk;

import android.view.View;

final class AboutTabClickListener implements View.OnClickListener {

    private DataNoteActivity activity;

    AboutTabClickListener(DataNoteActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        if(activity.showNote){
            activity.showNote = false;
            activity.updateTabs();
        }

    }

}
