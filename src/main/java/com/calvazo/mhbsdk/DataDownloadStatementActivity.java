/*
 * Shows a data download statement for one category, received as JSON in the launching intent, and
 * asks the user to confirm a download request. A 5500 ms CountDownTimer keeps the confirm button
 * disabled and redraws a highlighted countdown on each tick, then enables the button when it
 * finishes. Confirming checks the network, then posts shared MHB data plus the category to the
 * DATA_DOWNLOAD endpoint. A ticket number in the reply is stored in ConfigStore and the screen
 * finishes with RESULT_OK, while declining or pressing back finishes with RESULT_CANCELED. Two
 * static decoders, each holding its helper class's lock, build several map and extra keys at run
 * time.
 */
package com.calvazo.mhbsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velsalin.AppDownloadPrompt;
import com.velsalin.BlockDecoder;
import com.velsalin.ConfigStore;
import com.velsalin.DialogHelper;
import com.velsalin.JsonMapParser;
import com.velsalin.PermissionChecker;
import com.velsalin.TableDecoder;
import com.calvazo.mhbsdk.api.ApiEndpoint;
import com.calvazo.mhbsdk.api.ApiRequest;
import com.calvazo.mhbsdk.domain.SubmitCategoryData;
import com.calvazo.mhbsdk.domain.raw_category_data;

import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataDownloadStatementActivity extends AppCompatActivity {
    // Key schedule for the block-cipher string decoder
    private static int[] decodeKey = {};

    // Lookup table and settings for the char-table string decoder
    private static char[] charTable = {};
    private static int charOffset = 98;
    /**
     * With both flags true as set here, decodeCharTable returns from its byte branch; the char and
     * code branches run only if these flags change.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;

    private TextView contentText;
    private TextView countdownText;
    private RelativeLayout iKnowButton;
    private RelativeLayout noProduceButton;
    private TextView iKnowText;
    private Gson gson;
    /**
     * Built in setUpCountDown, which onCreate must call before start().
     */
    private CountDownTimer countDownTimer;
    /**
     * Parsed from categoryJson in onCreate and later wrapped as the single item of the submitted
     * sub list.
     */
    private raw_category_data categoryData;
    private String categoryJson;
    /**
     * Holds this activity for helpers and anonymous callbacks, where this would mean the inner
     * object.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        setContentView(R.layout.activity_data_download_statement);
        gson = new Gson();
        // Fading edge lengths below 65536 shift to 0, so 26 decoded chars form the extra key
        // holding the category JSON.
        categoryJson = getIntent().getExtras().getString(decodeString(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 26)
                .intern());
        // Gson reads the generic target type from the TypeToken subclass at run time.
        categoryData = gson.fromJson(categoryJson, new RawCategoryTypeToken().getType());
        bindViews();
        // Each valueOf entry whose oType matches the literal overwrites the content text, so the
        // last match is shown; with no match the layout's text stays.
        if (MHB.valueOf != null) {
            for (HashMap<String, String> val : MHB.valueOf) {
                if (val.get("oType").equals("")) {
                    final String text = val.get("oMsg").replace("", "\n");
                    contentText.setText(text);
                }
            }
        }
        // Runs after bindViews because both the listeners and the timer use the bound views.
        setClickListeners();
        setUpCountDown();
        countDownTimer.start();
    }

    private void setUpCountDown() {
        // Holds milliseconds despite its name: 5500 ms in total with 1000 ms ticks.
        int downloadCountDownSecond = 5500;
        countDownTimer = new CountDownTimer(downloadCountDownSecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so 5500 ms shows 5 and 4999 ms shows 4; the same
                // count string is the part passed in to highlight.
                String count = String.valueOf(millisUntilFinished / 1000);
                String format = getString(R.string.nhisdk_data_download_statement_countdown);
                String countdown = format;
                String countdownFormat = String.format(countdown, count);
                // Highlighting errors are only printed, so one failing tick leaves the timer
                // running.
                try {
                    AppDownloadPrompt.setHighlightedText(activity, countdownText, countdownFormat, count, null, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

                // Only here is the confirm button enabled, after bindViews disabled it.
                countdownText.setVisibility(View.GONE);
                iKnowButton.setEnabled(true);
                iKnowText.setBackgroundResource(R.drawable.bg_bottom_btn_right);
            }
        };
    }

    private void bindViews() {
        int countdownTxtId = R.id.nhisdk_data_download_statement_countdown_txt;
        countdownText = (TextView) findViewById(countdownTxtId);

        int noProduceBtnId = R.id.nhisdk_download_statement_no_produce_btn;
        noProduceButton = (RelativeLayout) findViewById(noProduceBtnId);

        int iKnowBtnId = R.id.nhisdk_download_statement_i_know_btn;
        iKnowButton = (RelativeLayout) findViewById(iKnowBtnId);

        int iKnowTxtId = R.id.nhisdk_download_statement_i_know_txt;
        iKnowText = (TextView) findViewById(iKnowTxtId);

        int contentTxtId = R.id.nhisdk_download_statement_content_txt;
        contentText = (TextView) findViewById(contentTxtId);

        // Starts disabled so the statement cannot be confirmed before the countdown ends.
        iKnowButton.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Also reached from the decline button, so both paths return the same canceled result with
        // isContinueChoiceData set to true.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isContinueChoiceData", true);
        intent.putExtras(bundle);
        setResult(RESULT_CANCELED, intent);
        finish();
        // Called after finish to suppress the exit animation; every close path in this activity
        // does the same.
        overridePendingTransition(0, 0);
    }

    /**
     * 設定畫面事件監聽
     */
    private void setClickListeners() {
        noProduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        iKnowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 檢查網路狀態
                boolean checkNet = PermissionChecker.isNetworkAvailable(activity);

                // 沒有網路
                if (!checkNet) {

                    showError(getString(R.string.msg_no_network));
                    return;
                }

                submitRequest();
            }
        });
    }

    private void showError(String msg) {
        // Passes no title, labels the button with the login-failed-check string and gives
        // EmptyCallback, so confirming runs no code.
        DialogHelper.showDialog(activity, null, msg, getString(R.string.nhisdk_login_failed_check), new EmptyCallback()
        );
    }

    private void submitRequest() {
        // Starts from every MHB.localUseData entry; the two decoded keys and sub are put
        // afterwards, so a local entry with the same key is replaced.
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (String key : MHB.localUseData.keySet()) {
            map.put(key, MHB.localUseData.get(key));
        }
        // A timeout below 65536 shifts to 0, so 6 decoded chars form the key for MHB.values.
        map.put(decodeString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6)
                .intern(), MHB.values);
        // resolveOpacity returns 0 when both arguments are 0, so again 6 chars, here keyed to
        // MHB.configure.
        map.put(decodeString(new int[]{}, 6 - Drawable.resolveOpacity(0, 0))
                .intern(), MHB.configure);
        // The request always carries a one-element list wrapping this screen's category.
        List<SubmitCategoryData> submitData = new ArrayList<SubmitCategoryData>();
        submitData.add(new SubmitCategoryData(categoryData));
        map.put("sub", submitData);
        ApiRequest.executeObject(activity, ApiEndpoint.DATA_DOWNLOAD, map, new ApiRequest.RequestCallback() {

            @Override
            public void onResult(String response) {

                AbstractMap result = null;
                try {
                    result = JsonMapParser.parseObject(response);
                    // getSize(0) is 0, so the shift is 127, and lastIndexOf on a missing char
                    // gives -1, so 128 - 1 is also 127. A status field that differs from the
                    // expected value sends the reply down the failure branch, which returns before
                    // the ticket is read.
                    if (!((String) result.get(decodeCharTable("", null, null, 127 - View.MeasureSpec.getSize(0))
                            .intern()))
                            .equals(decodeCharTable("", null, null, TextUtils.lastIndexOf("", '0') + 128)
                                    .intern())) {
                        // Color.green(0) is 0, giving shift 127 again. A match closes the screen
                        // as canceled with rMsg under timeoutRtnMsg; otherwise rMsg, or error 095
                        // when it is empty, is shown and the screen stays open.
                        if (((String) result.get(decodeCharTable("", null, null, Color.green(0) + 127)
                                .intern())).equals("")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            result.get("rMsg");
                            bundle.putString("timeoutRtnMsg", (String) result.get("rMsg"));
                            intent.putExtras(bundle);
                            setResult(RESULT_CANCELED, intent);
                            finish();
                            overridePendingTransition(0, 0);
                        } else if (!TextUtils.isEmpty((String) result.get("rMsg"))) {
                            showError((String) result.get("rMsg"));
                        } else {
                            showError(getString(R.string.nhisdk_error_code_095));
                        }
                        return;
                    }
                    // Even on the success path, a missing or empty oTicketNum counts as failure.
                    String sno = (String) result.get("oTicketNum");
                    if (TextUtils.isEmpty(sno)) {
                        showError(getString(R.string.nhisdk_error_code_095));
                        return;
                    }
                    // The key is unique per millisecond, so each download keeps its own ticket
                    // entry.
                    final String key = "File_Ticket_" + String.valueOf(System.currentTimeMillis());

                    ConfigStore.getInstance().put(key, sno);

                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(0, 0);
                } catch (Exception e) {
                    showError(getString(R.string.nhisdk_error_code_095));
                }
            }

            @Override
            public void onFinish() {

                showError(getString(R.string.nhisdk_error_code_099));
            }
        }, ApiRequest.HttpConnectType.HTTP_POST, new HashMap<String, String>());
    }

    /**
     * Reads the chosen source backwards and maps each value through charTable at an index moved by
     * shift, then subtracts charOffset. For a three-byte source, out[0] comes from bytes[2] and
     * out[2] from bytes[0]. TableDecoder's shared length and index fields serve as loop state, so
     * the whole pass holds TableDecoder.lock.
     */
    private static String decodeCharTable(String byteSource, String charSource, int[] codes, int shift)
            throws UnsupportedEncodingException {
        char[] chars = charSource != null ? charSource.toCharArray() : null;
        // ISO-8859-1 gives one byte per char for chars up to 255, so byte count matches string
        // length.
        byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
        String result;
        synchronized (TableDecoder.lock) {
            char[] table = charTable;
            int offset = charOffset;
            if (decodeFromBytes) {
                char[] out = new char[TableDecoder.length = bytes.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    int index = TableDecoder.index;
                    // The byte branch adds shift to the table index, while the char and code
                    // branches subtract it.
                    out[index] = (char) (table[bytes[TableDecoder.length - 1 - index] + shift] - offset);
                    TableDecoder.index = index + 1;
                }
                return new String(out);
            }
            if (decodeFromChars) {
                char[] out = new char[TableDecoder.length = chars.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    int index = TableDecoder.index;
                    out[index] = (char) (table[chars[TableDecoder.length - 1 - index] - shift] - offset);
                    TableDecoder.index = index + 1;
                }
                return new String(out);
            }
            char[] out = new char[TableDecoder.length = codes.length];
            TableDecoder.index = 0;
            while (TableDecoder.index < TableDecoder.length) {
                int index = TableDecoder.index;
                out[index] = (char) (table[codes[TableDecoder.length - 1 - index] - shift] - offset);
                TableDecoder.index = index + 1;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Treats each pair of ints as two 32-bit halves and runs 16 Feistel rounds with a copy of
     * decodeKey, writing four chars per pair. It returns the first length chars, so encode of four
     * ints fills output[0..7]. BlockDecoder's shared left, right and index fields carry state, so
     * the work holds BlockDecoder.lock.
     */
    private static String decodeString(int[] encode, int length) {
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            char[] output = new char[encode.length << 1];
            // reverseKeys runs on this copy before the rounds and again after each block, so
            // decodeKey itself is never passed to it.
            int[] keys = decodeKey.clone();
            BlockDecoder.index = 0;
            while (true) {
                int index = BlockDecoder.index;
                if (index >= encode.length) {
                    // The loop ends once index passes the last pair; length may drop trailing
                    // chars of the final block.
                    return new String(output, 0, length);
                }
                int first = encode[index];
                // Each int splits into high and low 16-bit chars, which rejoin as the left and
                // right halves.
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                char c2 = block[2] = (char) (encode[index + 1] >> 16);
                // After this increment encode[index] is the pair's second int, so c3 is its low
                // half; BlockDecoder.index advances by 2 separately below.
                index++;
                char c3 = block[3] = (char) encode[index];
                BlockDecoder.left = (c0 << 16) + c1;
                BlockDecoder.right = (c2 << 16) + c3;
                BlockDecoder.reverseKeys(keys);
                // Each round XORs a key into left, mixes the result into right through
                // roundFunction, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockDecoder.right = BlockDecoder.roundFunction(BlockDecoder.left ^= keys[round])
                            ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }
                // Undoes the last swap and XORs keys 16 and 17 into the halves, so the schedule
                // needs at least 18 entries.
                int lastLeft = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = lastLeft;
                BlockDecoder.right = lastLeft ^ keys[16];
                BlockDecoder.left ^= keys[17];
                int outLeft = BlockDecoder.left;
                block[0] = (char) (outLeft >>> 16);
                block[1] = (char) outLeft;
                int outRight = BlockDecoder.right;
                block[2] = (char) (outRight >>> 16);
                block[3] = (char) outRight;
                BlockDecoder.reverseKeys(keys);
                int outIndex = BlockDecoder.index;
                // outIndex counts ints while output counts chars, so the pair at index 2 writes
                // output[4..7].
                output[outIndex << 1] = block[0];
                output[(outIndex << 1) + 1] = block[1];
                output[(outIndex << 1) + 2] = block[2];
                output[(outIndex << 1) + 3] = block[3];
                BlockDecoder.index = outIndex + 2;
            }
        }
    }
}
