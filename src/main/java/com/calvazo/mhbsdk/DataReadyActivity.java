package com.calvazo.mhbsdk;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What to have ready before logging in (ID number, card number, card password). LoginActivity2
 * opens it from its help button and on its first run.
 */
public class DataReadyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_ready);
        findViewById(R.id.nhisdk_data_ready_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
