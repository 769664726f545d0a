package com.calvazo.mhbsdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by MHB once startProc's checks and requests passed: what the service does, a link to the
 * notes (DataNoteActivity), and the way on to the log-in (LoginActivity2). Cancel or back closes it.
 */
public class ServiceDescriptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_description);

        findViewById(R.id.nhisdk_service_description_note_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ServiceDescriptionActivity.this, DataNoteActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        findViewById(R.id.nhisdk_service_description_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.nhisdk_service_description_agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ServiceDescriptionActivity.this, LoginActivity2.class));
                finish();
            }
        });
    }
}
