/*
 * Shows a two-tab page, with a note tab and an about tab, plus a close button. onCreate must run
 * first: it inflates the layout, looks up the views and attaches three listeners. Those listeners
 * later flip the package-visible showNote flag and call updateTabs to repaint. The about text may
 * be replaced from MHB.valueOf, and both texts are handed to AppDownloadPrompt.show. Back and
 * close both suppress the exit animation.
 */
package com.calvazo.mhbsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velsalin.AppDownloadPrompt;

import java.util.HashMap;
import java.util.Iterator;

public class DataNoteActivity extends AppCompatActivity {

    // Layouts
    private LinearLayout noteView;
    private LinearLayout aboutView;

    // Buttons
    private TextView noteTabButton;
    private TextView aboutTabButton;
    private TextView closeButton;

    // Content
    private TextView noteContent;
    private TextView aboutContent;

    private Activity activity;

    /**
     * Shared with the tab listeners: true selects the note tab and false selects the about tab.
     * onCreate starts it at true.
     */
    boolean showNote;

    /**
     * Repaints both tabs from showNote. The selected tab gets green text on the green background,
     * and the other gets white text on the right-hand background. Only the selected tab's content
     * view stays visible. This needs the views that onCreate looks up.
     */
    final void updateTabs(){
        if(showNote) {
            noteTabButton.setTextColor(getResources().getColor(R.color.color_bottom_green));
            aboutTabButton.setTextColor(getResources().getColor(R.color.colorWhite));
            noteTabButton.setBackgroundResource(R.drawable.bg_bottom_btn_green);
            aboutTabButton.setBackgroundResource(R.drawable.bg_bottom_btn_right);
            noteView.setVisibility(View.VISIBLE);
            aboutView.setVisibility(View.GONE);
        }else{
            noteTabButton.setTextColor(getResources().getColor(R.color.colorWhite));
            aboutTabButton.setTextColor(getResources().getColor(R.color.color_bottom_green));
            noteTabButton.setBackgroundResource(R.drawable.bg_bottom_btn_right);
            aboutTabButton.setBackgroundResource(R.drawable.bg_bottom_btn_green);
            noteView.setVisibility(View.GONE);
            aboutView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes the page, overridePendingTransition(0, 0)
        // removes the exit animation, as CloseClickListener also does.
        super.onBackPressed();

        // NOTE:
        // 點「返回鍵」用另外的方式直接叫 Activity 消失，免去「退場」的動畫
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化狀態，預設顯示說明頁
        activity = this;
        showNote = true;

        // 指定內容的Layout
        setContentView(R.layout.activity_data_note);

        // 取得按钮
        noteTabButton = (TextView) findViewById(R.id.nhisdk_data_note_tab_note_btn);
        aboutTabButton = (TextView) findViewById(R.id.nhisdk_data_note_tab_about_btn);
        closeButton = (TextView) findViewById(R.id.nhisdk_data_note_close_btn);

        // 取得內容
        noteContent = (TextView) findViewById(R.id.nhisdk_data_note_txt_content01);
        aboutContent = (TextView) findViewById(R.id.nhisdk_data_note_about_txt_content);

        // 取得 Layout View
        noteView = (LinearLayout) findViewById(R.id.nhisdk_data_note_note_view);
        aboutView = (LinearLayout) findViewById(R.id.nhisdk_data_note_about_view);

        // 設定事件
        closeButton.setOnClickListener(new CloseClickListener(this));
        noteTabButton.setOnClickListener(new NoteTabClickListener(this));
        aboutTabButton.setOnClickListener(new AboutTabClickListener(this));

        // 處理文字連結
        AppDownloadPrompt.show(activity, noteContent, noteContent.getText().toString(), "App下載健康存摺", getString(R.string.open_app_package_name));

        // 處理新內容
        if(MHB.valueOf != null)
        {
            Iterator<HashMap<String, String>> mentIt = MHB.valueOf.iterator();
            while (mentIt.hasNext()){
                HashMap<String, String> data = mentIt.next();

                // Every matching entry overwrites the about text, so the last B010 entry wins.
                // Escaped \n sequences become real line breaks.
                if(data.get("oType").equals("B010"))
                {
                    String msg = data.get("oMsg");
                    msg = msg.replace("\\n", "\n");

                    aboutContent.setText(msg);
                }
            }

            // Any exception from linking the about text is swallowed so the page still opens.
            try {
                // 處理文字連結
                AppDownloadPrompt.show(activity, aboutContent, aboutContent.getText().toString(), "全民健保行動快易通｜健康存摺APP", getString(R.string.open_app_package_name));
            }catch (Exception e){
                // 連結處理失敗時忽略
            }
        }

        // Update
        updateTabs();

    }
}
