package com.calvazo.mhbsdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Between ProductionDetailActivity (which starts it for request 5005 with the chosen categories as
 * JSON) and DataDownloadStatementActivity, which asks for the data to be produced. The extras go
 * on unchanged, so their (hidden) key need not be known here; the statement's result comes back
 * unchanged: RESULT_OK when a ticket was saved, RESULT_CANCELED with isContinueChoiceData (not
 * produced, choose again) or timeoutRtnMsg (the server's message).
 */
public class DataProduceActivity extends AppCompatActivity {
    private static final int REQUEST_STATEMENT = 5007;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, DataDownloadStatementActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivityForResult(intent, REQUEST_STATEMENT);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_STATEMENT) {
            return;
        }
        setResult(resultCode, data);
        finish();
        overridePendingTransition(0, 0);
    }
}
