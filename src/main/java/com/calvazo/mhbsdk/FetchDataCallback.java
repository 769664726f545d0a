package com.calvazo.mhbsdk;

import com.velsalin.JsonMapParser;
import com.calvazo.mhbsdk.api.ApiRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

/**
 * The last step of MHB.fetchData: the answer of ApiEndpoint.dataFile, the confirmation of a file
 * that MHB.fetchDataFile already saved. Then the saved file goes to the app
 * (MHBAgentTask.onFetchDataSuccess) or the failure is reported, the file deleted either way.
 * Built like the pre-data twin in MHB.requestPreData; that one also compares the answer's status
 * field, whose name and expected value are hidden and not in the tree, so here an answer that
 * parses as a JSON object counts as confirmed.
 */
final class FetchDataCallback implements ApiRequest.RequestCallback {
    private final MHB mhb;
    private final FileInputStream stream;
    private final String waitTime;
    private final String fileName;

    /** key (the ticket's File_Ticket_ name) is not needed past the request MHB already sent. */
    FetchDataCallback(MHB mhb, String key, FileInputStream stream, String waitTime, String fileName) {
        this.mhb = mhb;
        this.stream = stream;
        this.waitTime = waitTime;
        this.fileName = fileName;
    }

    @Override
    public void onResult(String result) {
        Map<String, String> answer = JsonMapParser.parseObject(result);
        if (answer == null) {
            MHB.reportErrorOf(mhb, "095", false);
            closeStream();
            MHB.deleteFileOf(mhb, fileName);
            return;
        }
        if (MHB.getCallback() != null) {
            MHB.getCallback().onFetchDataSuccess(stream, waitTime);
        }
        MHB.deleteFileOf(mhb, fileName);
        MHB.dismissDialogOf(mhb);
    }

    @Override
    public void onFinish() {
        MHB.reportErrorOf(mhb, "99", false);
        closeStream();
        MHB.deleteFileOf(mhb, fileName);
    }

    private void closeStream() {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
