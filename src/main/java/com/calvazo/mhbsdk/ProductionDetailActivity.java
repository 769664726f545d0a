/*
 * Shows, per medical data category passed in the launching intent, a row listing the year-months
 * checked for download, and sends the chosen selection on to a production screen. onCreate reads
 * the list and a select-all flag from the extras, binds the views and their listeners, then fills
 * the layout with one row per category. The download button turns the selection into a
 * CategoryGroup, serializes it to JSON with Gson and starts DataProduceActivity for a result.
 * onActivityResult answers that result with dialogs that either return to LoginActivity2 or hand a
 * continue flag back to this screen's caller.
 */
package com.calvazo.mhbsdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velsalin.CipherHelper;
import com.velsalin.DialogHelper;
import com.velsalin.InviteConfirmListener;
import com.calvazo.mhbsdk.domain.CategoryGroup;
import com.calvazo.mhbsdk.domain.CategoryItem;
import com.calvazo.mhbsdk.domain.DataYearMonth;
import com.calvazo.mhbsdk.domain.MedicalDataHistory;
import com.calvazo.mhbsdk.domain.MedicalInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Views must be bound by initViews before setupListeners runs, because the listeners are attached
 * to the fields it fills.
 */
public class ProductionDetailActivity extends AppCompatActivity {
    /**
     * Holds this instance so the anonymous listeners can use it as a Context and as the Activity
     * that starts the next screen.
     */
    private Activity activity;

    /**
     * Serializes the CategoryGroup built on download into the string extra sent to
     * DataProduceActivity.
     */
    private Gson gson;
    /**
     * Category entries from the intent extras; stays null when the intent has no extras, and then
     * no rows are built and download does nothing past the process check.
     */
    private List<MedicalInfoData> dataList;
    /**
     * When true, the download request carries a group with no items instead of a per-category
     * list.
     */
    private boolean allSelect;

    private TextView logoutView;
    /**
     * Becomes true once addDetailItem has added at least one row to detailLayout.
     */
    private boolean hasItems = false;
    private LinearLayout detailLayout;
    private RelativeLayout downloadButton;
    private static int counter = 1;
    private static int lastCounter;
    static {
        // Runs before any instance exists, so decode already has its XOR masks and the request
        // code is set when onCreate first runs.
        initKeys();
        requestCode = 5005;
        int i = counter + 11;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
    /**
     * These fields have no initializers, so the values written by the static block above are kept
     * rather than reset.
     */
    private static long cipherKey;
    private static int keyOffset;
    private static char keyChar;
    /**
     * Request code passed to startActivityForResult for DataProduceActivity; onActivityResult
     * ignores results carrying any other code.
     */
    private static int requestCode;

    static void initKeys() {
        cipherKey = 5466923519715636147L;
        keyOffset = 0;
        keyChar = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        gson = new Gson();

        // Extras are read only when present, since getExtras returns null for an intent without
        // them.
        if ((getIntent().getExtras() != null ? '*' : 'B') != 'B') {
            int i = lastCounter + 63;
            counter = i % 128;
            int i2 = i % 2;
            // The list arrives as a Serializable extra and is cast back to the element type the
            // rows and download request expect.
            dataList = (List<MedicalInfoData>) getIntent().getExtras().getSerializable(decode("",(char) (0),(char) (0),"","").intern());
            allSelect = getIntent().getExtras().getBoolean(decode("",(char) (Color.blue(0) + 7323),ViewConfiguration.getTapTimeout() >> 16,"","").intern());
        }
        setContentView(R.layout.activity_data_production_detail);

        initViews();
        setupListeners();

        // Rows are built only for a non-empty list, so an empty or missing selection leaves the
        // detail layout as inflated.
        if (dataList != null && dataList.size() > 0) {
            populateList();
        }
        findViewById(R.id.back_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the
                // caller can tell a back press apart from a finished or cancelled download.
                setResult(1);
                finish();
            }
        });
        int i = counter + 59;
        lastCounter = i % 128;
        int i2 = i % 2;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = lastCounter + 71;
        counter = i % 128;
        boolean continueChoice = false;
        if ((i % 2 == 0 ? 'S' : '\r') != '\r') {
            super.onActivityResult(requestCode, resultCode, data);
            int i2 = 97 / 0;
            // The parameter shadows the static field, so this.requestCode is what makes the
            // comparison against the code used when DataProduceActivity was started.
            if (requestCode != this.requestCode) return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != this.requestCode) return;
        }
        int i3 = lastCounter + 9;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 65 / 0;
        }
        // A successful production offers two paths: leave the app through the login screen, or
        // return to the caller to choose more data.
        if (resultCode == RESULT_OK) {
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dlgInterface, int st) {
                    dlgInterface.dismiss();
                    Context ctx = activity;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // isCloseApp tells LoginActivity2 to close the app; CLEAR_TOP removes the
                    // screens above it from the back stack.
                    bundle.putBoolean("isCloseApp", true);
                    intent.putExtras(bundle);
                    intent.setClass(ctx, LoginActivity2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ctx.startActivity(intent);
                }
            };
            DialogInterface.OnClickListener continueListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dlgInterface, int st) {
                    dlgInterface.dismiss();

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller gets RESULT_OK with isContinueChoiceData true and this screen
                    // closes, returning control for another selection.
                    bundle.putBoolean("isContinueChoiceData", true);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            };
            DialogHelper.showTwoButtonDialog(activity, null,
                    getString(R.string.nhisdk_data_download_dialog_msg),
                    getString(R.string.nhisdk_data_download_dialog_logout_app),
                    getString(R.string.nhisdk_data_download_dialog_continue), cancelListener, continueListener);
            return;
        }
        // A cancel whose result carries isContinueChoiceData true leaves the user here without a
        // dialog; any other cancel shows the returned timeout message and then goes to login.
        if (resultCode == RESULT_CANCELED) {
            if (data != null && data.getExtras() != null) {
                continueChoice = data.getExtras().getBoolean("isContinueChoiceData", false);
            }
            if (!continueChoice) {
                String msg;
                if (data != null && data.getExtras() != null) {
                    int i5 = lastCounter + 93;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    // getString returns null when the key is absent, so the dialog may be shown
                    // without a message.
                    msg = data.getExtras().getString("timeoutRtnMsg");
                } else {
                    msg = "";
                }
                DialogHelper.showMessageDialog(activity, null, msg, getString(R.string.nhisdk_data_production_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int st) {
                        dlg.dismiss();
                        Context ctx = activity;
                        Intent intent = new Intent();
                        intent.setClass(ctx, LoginActivity2.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ctx.startActivity(intent);
                    }
                });
                int i7 = counter + 9;
                lastCounter = i7 % 128;
                int i8 = i7 % 2;
            }
            return;
        }
        // Any result code other than OK or CANCELED simply closes this screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        int i = lastCounter + 39;
        counter = i % 128;
        int i2 = i % 2;
        // Matches the back button in onCreate, so both ways out report result code 1.
        setResult(1);
        finish();
        int i3 = lastCounter + 31;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? 'G' : '6') == 'G') {
            int i4 = 44 / 0;
        }
    }

    private void initViews() {
        int i = counter + 111;
        lastCounter = i % 128;
        if (i % 2 == 0) {
            logoutView = (TextView) findViewById(R.id.nhisdk_data_logout);
            detailLayout = (LinearLayout) findViewById(R.id.nhisdk_data_production_detail_layout);
            downloadButton = (RelativeLayout) findViewById(R.id.nhisdk_data_production_detail_download_btn);
            int i2 = counter + 63;
            lastCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            logoutView = (TextView) findViewById(R.id.nhisdk_data_logout);
            detailLayout = (LinearLayout) findViewById(R.id.nhisdk_data_production_detail_layout);
            downloadButton = (RelativeLayout) findViewById(R.id.nhisdk_data_production_detail_download_btn);
            throw null;
        }
    }

    /**
     * Wires the logout link and the download button; both listeners read fields set in initViews
     * and onCreate, so this must run after them.
     */
    private void setupListeners() {
        final ProductionDetailActivity screen = this;
        logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the dialog path after a successful production, this return to login sends
                // no isCloseApp extra.
                Context ctx = screen.activity;
                Intent intent = new Intent();
                intent.setClass(ctx, LoginActivity2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ctx.startActivity(intent);
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            // These static fields belong to the anonymous class and shadow the activity's fields
            // of the same names, so the counter, lastCounter and cipherKey used inside onClick are
            // these, not the outer ones.
            private static int counter = 1;
            private static long cipherKey = 6461146090493198740L;
            private static int lastCounter;

            // Decodes an encoded string literal with the given key shift
            private static final String decode(final String cipherText, final int keyShift) {
                char[] data = cipherText != null ? cipherText.toCharArray() : null;
                // Index and key live in shared static fields of InviteConfirmListener, so the lock
                // keeps two decodes from overwriting each other's position.
                synchronized (InviteConfirmListener.lock) {
                    InviteConfirmListener.key = keyShift;
                    char[] decoded = new char[data.length];
                    InviteConfirmListener.index = 0;

                    while (InviteConfirmListener.index < data.length) {
                        int index = InviteConfirmListener.index;
                        // Each character is XORed with the shift times its position and with the
                        // low 16 bits of this class's cipherKey; at position 0 the shift term is
                        // 0.
                        decoded[index] = (char) (data[index] ^ InviteConfirmListener.key * index ^ cipherKey);
                        InviteConfirmListener.index++;
                    }
                    return new String(decoded);
                }
            }

            @Override
            public void onClick(View v) {
                // When the process cannot be started, a failure dialog with the over-produce
                // message is shown and no request is built.
                if (!MHB.startProc()) {
                    int i = lastCounter + 11;
                    counter = i % 128;
                    int i2 = i % 2;
                    showLoginFailed(getString(R.string.nhisdk_over_produce_number));
                    return;
                }

                if ((dataList != null ? '\\' : 'L') == '\\') {
                    int i = lastCounter + 47;
                    counter = i % 128;
                    if (i % 2 == 0) {
                        dataList.size();
                        throw null;
                    }
                    if ((dataList.size() > 0 ? 'B' : '\'') == 'B') {
                        final CategoryGroup cateGroup = new CategoryGroup();

                        // Select-all sends a group with a null item list; otherwise one
                        // CategoryItem is built for each entry in dataList.
                        if (allSelect) {
                            cateGroup.setCode("");
                            cateGroup.setItems(null);
                        } else {
                            cateGroup.setCode("");
                            for (MedicalInfoData data : dataList) {
                                CategoryItem cateItem = new CategoryItem();
                                cateItem.setCategory(data.getoCtgy());
                                // A category selected as a whole sends null year-months, leaving
                                // the range to the receiving screen.
                                if (data.isAllSelect()) {
                                    cateItem.setCode("");
                                    cateItem.setYearMonths((List<String>) null);
                                } else {
                                    cateItem.setCode("");
                                    // Checked year-months from every history of the category go
                                    // into one flat list; for example, two histories with two and
                                    // one checked months give a list of three, while a category
                                    // with no histories keeps its year-months unset.
                                    if (data.getoDataHistory() != null && data.getoDataHistory().size() > 0) {
                                        List<String> monthList = new ArrayList<String>();
                                        for (MedicalDataHistory dataHis : data.getoDataHistory()) {
                                            int i11 = counter + 9;
                                            lastCounter = i11 % 128;
                                            if (i11 % 2 != 0) {
                                                dataHis.getDataYearMonthList().iterator();
                                                throw null;
                                            }
                                            for (DataYearMonth year : dataHis.getDataYearMonthList()) {
                                                if (year.getCheck()) {
                                                    monthList.add(year.getYearMonth());
                                                }
                                            }
                                        }
                                        cateItem.setYearMonths(monthList);
                                    }
                                }

                                List<CategoryItem> itemList = cateGroup.getItems();
                                // The first item starts a new list; later items append to that
                                // same list, so the group ends with one item per entry in order.
                                if (itemList != null && itemList.size() != 0) {
                                    itemList.add(cateItem);
                                    cateGroup.setItems(itemList);
                                } else {
                                    itemList = new ArrayList<>();
                                    itemList.add(cateItem);
                                    cateGroup.setItems(itemList);
                                }
                            }
                        }
                        Bundle data = new Bundle();
                        data.putString(decode("", Color.blue(0) + 33311).intern(), gson.toJson(cateGroup));
                        Activity context = screen.activity;
                        // requestCode here is the activity's static field, which onActivityResult
                        // checks before acting on the result.
                        int code = requestCode;
                        Intent intent = new Intent();
                        intent.putExtras(data);
                        intent.setClass(context, DataProduceActivity.class);
                        context.startActivityForResult(intent, code);
                    }
                }
            }
        });
        int i = counter + 81;
        lastCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Adds one row per entry, passing its category name, histories and select flag; onCreate calls
     * it only for a non-empty list.
     */
    private void populateList() {
        int i = lastCounter + 101;
        counter = i % 128;
        int i2 = i % 2;
        for (MedicalInfoData data : dataList) {
            int i3 = counter + 13;
            lastCounter = i3 % 128;
            int i4 = i3 % 2;
            addDetailItem(detailLayout, data.getoCtgyName(), data.getoDataHistory(), data.isAllSelect());
        }
    }

    /**
     * Shows the message with a single confirm button whose callback does nothing, so the user
     * stays on this screen.
     */
    private void showLoginFailed(final String msg) {
        DialogHelper.showConfirmDialog(activity, null, msg,
                getString(R.string.nhisdk_login_failed_check), new EmptyDialogListener());

        int i = lastCounter + 67;
        counter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Builds one category row and adds it to parentLayout only if it has something to show: either
     * the checked months or, for a fully selected category, the all-data text.
     */
    private void addDetailItem(LinearLayout parentLayout, String text, List<MedicalDataHistory> dataList, Boolean isAllSelect) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // The row is inflated without a parent, so the layout parameters are set by hand before it
        // is added.
        View itemView = activity.getLayoutInflater().inflate(R.layout.medical_data_detail_item, null);
        LinearLayout detailItemLayout = (LinearLayout) itemView.findViewById(R.id.nhisdk_data_detail_item_layout);
        TextView title = (TextView) itemView.findViewById(R.id.nhisdk_data_detail_item_title);
        TextView content = (TextView) itemView.findViewById(R.id.nhisdk_data_detail_item_content);

        title.setText(text);
        // Set when the "all data" text replaces the month list
        boolean showAll = false;
        String dataTv = "";
        if (dataList != null) {
            int i = lastCounter + 69;
            counter = i % 128;
            int i2 = i % 2;
            if ((dataList.size() > 0 ? 31 : 16) != 31) {
                dataTv = "";
            } else {
                dataTv = "";
                int i3 = counter + 95;
                lastCounter = i3 % 128;
                // Number of histories without a year
                int dataCnt = i3 % 2 != 0 ? 1 : 0;
                for (MedicalDataHistory mdh : dataList) {
                    String year = mdh.getoYear();
                    boolean isYearEmpty = true;

                    // A history counts as having no year when its year is null or the empty
                    // string.
                    if ((year != null ? 'P' : '@') == 'P') {
                        int i4 = counter + 75;
                        lastCounter = i4 % 128;
                        int i5 = i4 % 2;
                        if (!year.equals("")) {
                            int i6 = lastCounter + 67;
                            counter = i6 % 128;
                            int i7 = i6 % 2;
                            isYearEmpty = false;
                        }
                    }

                    if (isYearEmpty) {
                        int i8 = counter + 67;
                        lastCounter = i8 % 128;
                        int i9 = i8 % 2;
                        dataCnt++;
                    }

                    // Histories with a null or empty month list are skipped after the year check,
                    // so they still count toward dataCnt.
                    if ((mdh.getDataYearMonthList() != null ? '2' : 'Z') != '2' || mdh.getDataYearMonthList().size() <= 0) continue;
                    for (DataYearMonth dataYearMonth : mdh.getDataYearMonthList()) {
                        if (dataYearMonth.getCheck()) {
                            // Checked months are concatenated in list order across all histories
                            // of the category.
                            dataTv += dataYearMonth.getYearMonth() + "";
                        }
                    }
                }
                // When the category is all-select and every history lacks a year, the month text
                // is replaced by the all-data label and the row is always shown.
                if ((isAllSelect) && dataCnt == dataList.size()) {
                    int i10 = counter + 13;
                    lastCounter = i10 % 128;
                    int i11 = i10 % 2;
                    dataTv = getString(R.string.nhisdk_data_production_detail_all_data);
                    showAll = true;
                }
            }
        } else {
            dataTv = "";
        }

        dataTv += "";
        dataTv = dataTv.replace("", "");
        dataTv = dataTv.replace("", "");
        content.setText(dataTv);

        detailItemLayout.setLayoutParams(params);
        // A row without the all-data label and with no checked months is dropped, so categories
        // with nothing selected do not appear.
        if (!showAll) {
            int i = lastCounter + 27;
            counter = i % 128;
            int i2 = i % 2;
            if (TextUtils.isEmpty(dataTv)) {
                return;
            }
        }
        if (!hasItems) {
            hasItems = true;
        }
        parentLayout.addView(itemView);
    }

    // Decodes an encoded string literal from its key, seed and cipher text
    private static final String decode(final String keyStr, final char charOffset, final int keyShift, final String cipherText, final String seedStr) {
        char[] seedChars = seedStr != null ? seedStr.toCharArray() : null;
        char[] textChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] keyChars = keyStr != null ? keyStr.toCharArray() : null;
        // The generator position and state live in shared static fields of CipherHelper, so the
        // lock keeps concurrent decodes from mixing them.
        synchronized (CipherHelper.lock) {
            // Working copies of seed and key are changed on every step, so decoding never alters
            // the arrays built from the arguments.
            char[] seed = seedChars.clone();
            char[] key = keyChars.clone();
            seed[0] = (char) (charOffset ^ seed[0]);
            key[2] += (char) keyShift;
            int len = textChars.length;
            char[] out = new char[len];
            CipherHelper.index = 0;

            while (CipherHelper.index < len) {
                int pos = CipherHelper.index;
                // Four-slot rotating state: at position 0 it reads key[2] and rewrites key[3] and
                // seed[3]; at position 1 it reads key[3] and rewrites key[0] and seed[0].
                int one = (pos + 2) % 4;
                int two = (pos + 3) % 4;
                int mixed = seed[pos % 4] * 32718;
                char keyPart = key[one];
                // The next value is seed times 32718 plus the key char, reduced modulo 65535 to
                // fit a char; the quotient of the same sum becomes the new key char.
                char value = (char) ((mixed + keyPart) % 65535);
                CipherHelper.state = value;
                key[two] = (char) ((seed[two] * 32718 + keyPart) / 65535);
                seed[two] = value;
                // The generated value is XORed with the cipher char and the low 16 bits of
                // cipherKey, keyOffset and keyChar, which initKeys sets.
                out[pos] = (char) (value ^ textChars[pos] ^ cipherKey ^ keyOffset ^ keyChar);
                CipherHelper.index = pos + 1;
            }

            return new String(out);
        }
    }
}
