/*
 * Drives a step-by-step screen that uses the MHB SDK to get a downloaded record archive, derive
 * its unzip password, extract it into a local json folder and parse it into an MHBData.BData held
 * by MhbVM. Step 1 calls startProc. Step 2 either calls fetchData with the last stored
 * File_Ticket_ preference key, or calls fetchPreData with the ticket that step 2-1's makeFile
 * produced from the first AuthKey_ key. Both fetch paths derive finalKey, write saveArray.zip,
 * unzip it with zipMHBDate and start background parsing through lookMHBDate. The parse thread
 * uploads the raw JSON, fills mhbData through repeated dataModel calls and publishes it to the
 * view model, whose observer toggles the step-3 buttons that open MHBDetailActivity.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.book;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.base.BaseActivity;
import com.welsalio.bigtreehealth.data.ModelData;
import com.welsalio.bigtreehealth.databinding.ActivityMhbBinding;
import com.welsalio.bigtreehealth.viewModel.MhbVM;
import com.welsalio.bigtreehealth.viewModel.MhbViewModelFactory;
import com.welsalio.bigtreehealth.webservice.ApiCallback;
import com.welsalio.bigtreehealth.webservice.RetrofitUtil;
import com.calvazo.mhbsdk.MHB;

import app.common.CityPickerDialog;

import ir.mahdi.mzip.zip.ZipArchive;

import app.dialog.AlertDialogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * readFilJson uses java.nio.file.Files and Paths, which exist on Android only from API 26, the
 * level this annotation demands.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class MHBActivity extends BaseActivity {

    private ActivityMhbBinding binding;
    /**
     * Static handle set in onCreate and cleared in onDestroy; getInstance and getVM read through
     * it, so they see whichever instance registered itself last.
     */
    private static MHBActivity mhbActivity;

    /**
     * Stays null until MHB.configure succeeds in onCreate; every step handler calls into it.
     */
    private MHB mhb = null;

    private final String apiKey = "";
    public String path;
    /**
     * Unzip password that getFinalKey derives from the key a fetch callback returns; zipMHBDate
     * skips extraction while it is null or empty, and a failed derivation leaves the previous
     * value in place.
     */
    private String finalKey;
    /**
     * The json subfolder of the external files directory, set in initial(); archives are extracted
     * here, and hasMHBDateFile, lookMHBDate and the parse thread all read it.
     */
    public static String folderPath;
    /**
     * Name of the first entry listed in folderPath, set by hasMHBDateFile or lookMHBDate and
     * joined to folderPath by the parse thread to build the path it opens.
     */
    public static String fileName;
    /**
     * Set only by the makeFile success callback of step 2-1; step 2 falls back to fetchPreData
     * with it when no File_Ticket_ keys qualify.
     */
    private String ticketNum;
    /**
     * Replaced on every checkMHBDate call with the File_Ticket_ preference keys; step 2 fetches
     * with its last element.
     */
    private ArrayList<String> keyArrayList;
    /**
     * Replaced on every checkMHBAuthDate call with the AuthKey_ preference keys; step 2-1 uses
     * element 0.
     */
    private ArrayList<String> authKeyArrayList;
    private MhbVM vm;
    /**
     * Result object that dataModel fills on the parse thread and that is handed to the view model
     * once parsing ends.
     */
    private MHBData.BData mhbData;

    public MHBActivity() {
    }

    /**
     * Returns the instance registered by onCreate; when none is registered it builds one with the
     * plain constructor, and that object has not run onCreate.
     */
    public static synchronized MHBActivity getInstance() {
        if (mhbActivity == null) {
            mhbActivity = new MHBActivity();
        }
        return mhbActivity;
    }

    /**
     * Reads vm through the static reference rather than this, so it returns the view model of the
     * activity registered by the latest onCreate.
     */
    public MhbVM getVM() {
        return mhbActivity.vm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mhb);
        mhbActivity = this;

        // The factory receives the Application, and the provider scopes MhbVM to this activity, so
        // it is created before any SDK call.
        vm = new ViewModelProvider(this, new MhbViewModelFactory(this.getApplication())).get(MhbVM.class);
        // If configure, initial or initListener throws, the exception is only printed and the
        // remaining setup in this block is skipped, which can leave the buttons without listeners;
        // the observer below is attached either way.
        try {
            mhb = MHB.configure(this, apiKey);
            initial();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initialObserver();

    }

    /**
     * Sets up the toolbar and folderPath, then reveals steps from local state: any qualifying
     * ticket or auth key shows step 2 and 2-1; otherwise an already extracted file shows step 2
     * and step 3.
     */
    private void initial() {
        toolbarModel(binding.toolbar);
        File dir = this.getExternalFilesDir(null);
        // requireNonNull throws when no external files directory is available, and onCreate's
        // catch swallows it.
        folderPath = Objects.requireNonNull(dir).getPath() + "/json";
        //檢查本機快取日期
        if (checkMHBDate() || (checkMHBAuthDate())) {
            // Because of the short-circuit ||, checkMHBAuthDate runs only when checkMHBDate is
            // false, so authKeyArrayList is refreshed here only in that case.
            binding.btStep2.setVisibility(View.VISIBLE);
            binding.btStep21.setVisibility(View.VISIBLE);
        } else if (lookMHBDate()) {
            binding.btStep2.setVisibility(View.VISIBLE);
            binding.llStep3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Step 3 stays visible only while the view model holds a non-null result; the parse thread
     * publishes null first, which hides it during a reparse.
     */
    private void initialObserver() {
        vm.getMhbData().observe(this, mhbData -> {
            if (mhbData != null) {
                binding.llStep3.setVisibility(View.VISIBLE);
            } else {
                binding.llStep3.setVisibility(View.GONE);
            }
        });
    }

    private void initListener() {

        binding.btStep1.setOnClickListener(view -> {
            try {
                // Only the startProc callbacks act in this listener: success reveals both step-2
                // buttons and reports the enter_mhb event through fireBaseTrack, and failure shows
                // the mapped error dialog.
                mhb.startProc(new MHB.MHBAgentTask() {

                    @Override
                    public void onStarProcSuccess() {
                        binding.btStep2.setVisibility(View.VISIBLE);
                        binding.btStep21.setVisibility(View.VISIBLE);
                        fireBaseTrack(getString(R.string.enter_mhb), null);
                    }

                    @Override
                    public void onStartProcFailure(String errorCode) {
                        errorCodeCheck(errorCode);
                    }

                    @Override
                    public void onFetchPreDataSuccess(FileInputStream inputStream, String key) {

                    }

                    @Override
                    public void onFetchPreDataFailure(String errorCode) {

                    }

                    @Override
                    public void onFetchDataSuccess(FileInputStream inputStream, String key) {

                    }

                    @Override
                    public void onFetchDataFailure(String errorCode) {

                    }

                    @Override
                    public void onMakeFileSuccess(String ticketNum) {

                    }

                    @Override
                    public void onMakeFileFailure(String errorCode) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // 接收資料檔案
        binding.btStep2.setOnClickListener(view -> {
            //先檢查快取日期
            if (checkMHBDate() && keyArrayList != null) {
                // checkMHBDate has just rebuilt keyArrayList, and the key taken is whichever the
                // preference map's iteration order puts last; with two File_Ticket_ keys, index
                // size() - 1 = 1 is used.
                mhb.fetchData(keyArrayList.get(keyArrayList.size() - 1), new MHB.MHBAgentTask() {

                    @Override
                    public void onFetchDataSuccess(FileInputStream inputStream, String key) {
                        Log.e("忘了還有這邊 ", "Failed" + 11111 + " ");

                        // The password has to exist before extraction, because zipMHBDate reads
                        // finalKey.
                        getFinalKey(key);
                        try {
                            new CityPickerDialog().clearJsonCache(MHBActivity.this);
                            // The payload is read with a single read call into a buffer sized by
                            // available().
                            int bytesAvailable = inputStream.available();
                            byte[] inputBuffer = new byte[bytesAvailable];
                            inputStream.read(inputBuffer, 0, bytesAvailable);

                            /* Create the file */
                            String fileName = "saveArray.zip";
                            // Written at the external files root as saveArray.zip, the fixed path
                            // zipMHBDate reads, so each fetch overwrites the previous archive.
                            File file = new File(MHBActivity.this.getExternalFilesDir(null), fileName);

                            /* Create a FileOutputStream */
                            FileOutputStream fos = new FileOutputStream(file);
                            /* Now write in a single byte array */
                            fos.write(inputBuffer);

                            // Extracts into folderPath, then starts the background parse of the
                            // first file found there.
                            zipMHBDate();
                            lookMHBDate();

                            /* CLose the stream */
                            fos.close();

                            Log.e("", "Failed" + 11111 + " ");

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so step 3 is revealed even when writing or extraction
                        // threw.
                        binding.llStep3.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFetchDataFailure(String errorCode) {
                        errorCodeCheck(errorCode);
                    }

                    @Override
                    public void onStarProcSuccess() {

                    }

                    @Override
                    public void onStartProcFailure(String errorCode) {

                    }

                    @Override
                    public void onFetchPreDataSuccess(FileInputStream inputStream, String key) {

                    }

                    @Override
                    public void onFetchPreDataFailure(String errorCode) {

                    }

                    @Override
                    public void onMakeFileSuccess(String ticketNum) {

                    }

                    @Override
                    public void onMakeFileFailure(String errorCode) {

                    }
                });
            } else if (checkMHBAuthDate() && authKeyArrayList != null && ticketNum != null) {
                // 執行fetch data
                fetchPreData(ticketNum);
            } else {
                // Reached when no File_Ticket_ key count falls in 1 to 5 and there is no
                // qualifying auth key with a ticket from step 2-1; storing more than five keys of
                // a kind also lands here.
                showDialog(getString(R.string.error_no_date_1));
            }


        });

        binding.btStep21.setOnClickListener(view -> {
            if (checkMHBAuthDate() && authKeyArrayList != null) {
                // Builds the pre-authorization file from the first auth key; the ticket returned
                // on success is kept for step 2's fetchPreData branch.
                mhb.makeFile(authKeyArrayList.get(0), new MHB.MHBAgentTask() {
                    @Override
                    public void onMakeFileSuccess(String ticketNum) {
                        //存取授權碼
                        MHBActivity.this.ticketNum = ticketNum;
                        showDialog("預先授權檔案製作完成");
                    }

                    @Override
                    public void onMakeFileFailure(String errorCode) {
                        Log.e("MakeFile", "Failed" + " " + errorCode);
                        errorCodeCheck(errorCode);
                    }

                    @Override
                    public void onStarProcSuccess() {

                    }

                    @Override
                    public void onStartProcFailure(String errorCode) {

                    }

                    @Override
                    public void onFetchPreDataSuccess(FileInputStream arg0, String arg1) {

                    }

                    @Override
                    public void onFetchPreDataFailure(String errorCode) {

                    }

                    @Override
                    public void onFetchDataSuccess(FileInputStream arg0, String arg1) {

                    }

                    @Override
                    public void onFetchDataFailure(String errorCode) {

                    }
                });

            } else {
                // Shown when checkMHBAuthDate finds no AuthKey_ keys or more than five of them.
                showDialog(getString(R.string.error_no_date_1));
            }
        });

        binding.btOutpatient.setOnClickListener(view -> {
            // Both step-3 buttons first require at least one extracted file; when none exists they
            // show the message mapped to code 208.
            if (hasMHBDateFile()) {
                // Passes the button's own label as the type, so the detail screen receives exactly
                // the text the button shows.
                getFile(binding.btOutpatient.getText().toString());
            } else {
                errorCodeCheck("208");
            }

        });
        binding.btHealth.setOnClickListener(view -> {
            if (hasMHBDateFile()) {
                MHBData.BData mhbData1 = vm.getMhbData().getValue();
                // The health button also needs parsed data with a non-null getR101 list, which
                // only the multi-list branch of dataModel sets.
                if (mhbData1 != null && mhbData1.getR101() != null) {
                    getFile(binding.btHealth.getText().toString());
                } else {
                    new AlertDialogHelper(this).show(getString(R.string.reminder), getString(R.string.no_data_health), true, dialogInterface -> dialogInterface.dismiss());
                }


            } else {
                errorCodeCheck("208");
            }

        });
    }

    /**
     * 取得檔案
     */
    private void getFile(String type) {
        // The extra is keyed by the text of R.string.type_title, not by a constant.
        Intent intent = new Intent(this, MHBDetailActivity.class);
        intent.putExtra(getString(R.string.type_title), type);
        startActivity(intent);
    }

    /**
     * Returns true when folderPath lists at least one entry and records the first one in fileName;
     * returns false when the folder is missing (list returns null) or empty. File.list gives no
     * ordering guarantee, so with several files the chosen one may vary.
     */
    private boolean hasMHBDateFile() {
        File dir = new File(folderPath);
        String[] fileArray = dir.list();
        if (dir.list() != null && fileArray != null && fileArray.length > 0) {
            fileName = fileArray[0];
            return true;
        }
        return false;
    }

    /**
     * Same flow as step 2's fetchData success path, but driven by the makeFile ticket: derive the
     * key, save and extract the archive, start parsing, reveal step 3. A pre-data failure is only
     * logged, while a fetch-data failure also shows the error dialog.
     */
    private void fetchPreData(String ticketNum) {
        //執行fetchPreData
        mhb.fetchPreData(ticketNum, new MHB.MHBAgentTask() {

            //拿回來的值放入變數
            @Override
            public void onFetchPreDataSuccess(FileInputStream inputStream, String key) {


                getFinalKey(key);
                try {
                    new CityPickerDialog().clearJsonCache(MHBActivity.this);
                    int bytesAvailable = inputStream.available();
                    byte[] inputBuffer = new byte[bytesAvailable];
                    inputStream.read(inputBuffer, 0, bytesAvailable);

                    /* Create the file */
                    String fileName = "saveArray.zip";
                    // Overwrites the same saveArray.zip that the fetchData path uses.
                    File file = new File(MHBActivity.this.getExternalFilesDir(null), fileName);

                    /* Create a FileOutputStream */
                    FileOutputStream fos = new FileOutputStream(file);
                    /* Now write in a single byte array */
                    fos.write(inputBuffer);

                    zipMHBDate();
                    lookMHBDate();

                    /* CLose the stream */
                    fos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Like the fetchData path, this reveals step 3 whether or not the try block
                // succeeded.
                binding.llStep3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFetchPreDataFailure(String errorCode) {
                Log.e("onFetchDataFailure ", "Failed" + " " + errorCode);
            }

            @Override
            public void onFetchDataSuccess(FileInputStream inputStream, String key) {

            }

            @Override
            public void onFetchDataFailure(String errorCode) {
                Log.e("onFetchDataFailure ", "Failed" + " " + errorCode);
                errorCodeCheck(errorCode);
            }

            @Override
            public void onStarProcSuccess() {

            }


            @Override
            public void onStartProcFailure(String errorCode) {

            }

            @Override
            public void onMakeFileSuccess(String ticketNum) {

            }

            @Override
            public void onMakeFileFailure(String errorCode) {

            }
        });
    }


    /**
     * 取得最後的key
     */
    private void getFinalKey(String key) {
        // A null key throws NullPointerException here, outside both try blocks.
        byte[] salt = key.getBytes(StandardCharsets.US_ASCII);
        Key secret = null;
        SecretKeyFactory factory = null;
        String password = "";
        try {
            // If the lookup fails, factory stays null, no key is generated and finalKey keeps
            // whatever value it had.
            factory = SecretKeyFactory.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
        try {
            if (factory != null) {
                secret = factory.generateSecret(spec);

            }

        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        if (secret != null) {
            finalKey = Base64.encodeToString(secret.getEncoded(), Base64.DEFAULT).trim();
        }
    }


    /**
     * errorCode 的物件
     */
    private void errorCodeCheck(String errorCode) {
        String msg;

        switch (errorCode) {
            case "092":
                msg = getString(R.string.error_code_092);
                break;
            case "093":
                msg = getString(R.string.error_code_093);
                break;
            case "094":
                msg = getString(R.string.error_code_094);
                break;
            case "095":
                msg = getString(R.string.error_code_095);
                break;
            case "096":
                msg = getString(R.string.error_code_096);
                break;
            case "097":
                msg = getString(R.string.error_code_097);
                break;
            case "098":
                msg = getString(R.string.error_code_098);
                break;
            case "099":
                msg = getString(R.string.error_code_099);
                break;
            case "101":
                msg = getString(R.string.error_code_101);
                break;
            case "102":
                msg = getString(R.string.error_code_102);
                break;
            case "103":
                msg = getString(R.string.error_code_103);
                break;
            case "201":
                msg = getString(R.string.error_code_201);
                break;
            case "203":
                msg = getString(R.string.error_code_203);
                break;
            case "202":
            case "204":
                msg = getString(R.string.error_code_204);
                break;
            case "205":
                msg = getString(R.string.error_code_205);
                break;
            case "206":
                msg = getString(R.string.error_code_206);
                break;
            case "208":
                msg = getString(R.string.error_code_208);
                break;
            default:
                msg = getString(R.string.mhb_error_msg);
                break;
        }

        new AlertDialogHelper(this).show(getString(R.string.reminder), msg, true, dialogInterface -> dialogInterface.dismiss());
    }


    /**
     * 檢查本機端是否有完整預約健保卡存證的資料
     */
    private boolean checkMHBDate() {
        // Collects every key that starts with File_Ticket_ from the preference file named after
        // the package, and returns true only for 1 to 5 matches. For example, 3 keys gives true,
        // while 0 or 6 give false even though keyArrayList still holds all 6.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sharedPreferences.getAll();
        keyArrayList = new ArrayList<>();
        int count = 0;
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (entry.getKey().startsWith("File_Ticket_")) {
                keyArrayList.add(entry.getKey());
                count++;
            }
        }
        if (count > 0 && count <= 5) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 檢查本機端是否有完整預先授權的資料
     */
    private boolean checkMHBAuthDate() {
        // Applies the same 1-to-5 rule to AuthKey_ keys and refills authKeyArrayList on each call.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sharedPreferences.getAll();
        authKeyArrayList = new ArrayList<>();
        int count = 0;
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (entry.getKey().startsWith("AuthKey_")) {
                authKeyArrayList.add(entry.getKey());
                count++;
            }
        }
        if (count > 0 && count <= 5) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 解壓縮
     */
    private void zipMHBDate() {
        // Extracts saveArray.zip from the external files root into folderPath, using finalKey as
        // the archive password.
        File dir = this.getExternalFilesDir(null);
        String path = Objects.requireNonNull(dir).getPath() + "/saveArray.zip";
        // With no derived key nothing is extracted, and folderPath keeps whatever files earlier
        // runs left.
        if (!TextUtils.isEmpty(finalKey)) {
            ZipArchive.unzip(path, folderPath, finalKey);
        }
    }


    /**
     * 讀取本機資料
     * return boolean 是否有資料
     */
    private boolean lookMHBDate() {
        // Runs the same folder check as hasMHBDateFile; when a file exists it shows the progress
        // HUD and starts parsing, returning true at once rather than after parsing finishes.
        File dir = new File(folderPath);
        String[] fileArray = dir.list();
        if (dir.list() != null && fileArray != null && fileArray.length > 0) {
            fileName = fileArray[0];
        } else {
            return false;
        }
        showProgress(this);
        // The jsonThread field serves only as the Runnable here, so each call runs its body on a
        // newly created thread.
        Thread jsonThread = new Thread(this.jsonThread);
        jsonThread.start();
        return true;
    }

    /**
     * 顯示錯誤訊息
     */
    private void showDialog(String message) {
        new AlertDialogHelper(this).show(getString(R.string.reminder), message, true, dialogInterface -> dialogInterface.dismiss());
    }

    /**
     * Parse pipeline: clear the published result, read the file named by fileName, upload the raw
     * JSON, fill a fresh mhbData through nine dataModel calls, then publish it. Any exception
     * skips the remaining steps, including dismissing the progress HUD.
     */
    private final Thread jsonThread = new Thread(() -> {
        try {
            String jSONStr;
            // Publishing null first makes the observer hide step 3 until the new result arrives.
            vm.setMHB(null);
            mhbData = new MHBData.BData();

            // Relies on fileName having been set by the folder check in lookMHBDate just before
            // this thread started.
            jSONStr = readFilJson(folderPath + "/" + fileName);

            // The upload is enqueued before parsing starts, and its response is ignored.
            addHealthInsurance(jSONStr);

            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            dataModel(jSONStr, "");
            // Only this final call makes the filled object visible to the observer and to
            // btHealth's getR101 check.
            vm.setMHB(mhbData);
            // mKProgressHUD comes from BaseActivity, and dismissal runs only when it exists.
            if (mKProgressHUD != null) {
                dismissProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    });


    /**
     * json 格式設定
     *
     * @param jSON 拖進來的json
     * @param mode 要去取得哪一個欄位的格式
     */
    private void dataModel(String jSON, String mode) {
        try {
            JSONObject jsonObject = new JSONObject(jSON);
            String myhealthbank = jsonObject.getString("myhealthbank");

            String bdata = new JSONObject(myhealthbank).getString("bdata");

            String rdata = new JSONObject(bdata).getString(mode);

            JSONArray array = new JSONArray(rdata);

            int jsonIndex;

            // rData1ArrayList to rData8ArrayList are filled only by the multi-list branch, which
            // spreads one element over eight lists; every other branch uses rDataArrayList alone.
            ArrayList<MHBData.RData> rDataArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData1ArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData2ArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData3ArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData4ArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData5ArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData6ArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData7ArrayList = new ArrayList<>();
            ArrayList<MHBData.RData> rData8ArrayList = new ArrayList<>();

            for (jsonIndex = 0; jsonIndex < array.length(); jsonIndex++) {
                JSONObject group = array.getJSONObject(jsonIndex);
                MHBData.RData bData = new MHBData.RData();
                // Each single-list branch makes one record per element, with setR5 taken from one
                // suffix and two to five Content rows; some rows join two suffixes as value + " /
                // " + value, such as .3 and .4.
                if (mode.equals("")) {
                    bData.setR5(group.getString(mode + ".5"));
                    ArrayList<MHBData.Content> contentArrayList = new ArrayList<>();
                    String content = group.getString(mode + ".3") + " / " + group.getString(mode + ".4");
                    contentArrayList.add(new MHBData.Content("醫事機構代碼 / 醫事機構代碼名稱", content));

                    String content1 = group.getString(mode + ".9");
                    contentArrayList.add(new MHBData.Content("", content1));

                    bData.setContent(contentArrayList);

                    rDataArrayList.add(bData);
                } else if (mode.equals("")) {
                    bData.setR5(group.getString(mode + ".5"));
                    ArrayList<MHBData.Content> contentArrayList1 = new ArrayList<>();
                    String content2 = group.getString(mode + ".3") + " / " + group.getString(mode + ".4");
                    contentArrayList1.add(new MHBData.Content("醫事機構代碼 / 醫事機構代碼名稱", content2));

                    String content3 = group.getString(mode + ".6");
                    contentArrayList1.add(new MHBData.Content("", content3));

                    String content4 = group.getString(mode + ".11");
                    contentArrayList1.add(new MHBData.Content("", content4));
                    bData.setContent(contentArrayList1);
                    rDataArrayList.add(bData);
                } else if (mode.equals("")) {
                    bData.setR5(group.getString(mode + ".1"));
                    ArrayList<MHBData.Content> contentArrayList2 = new ArrayList<>();
                    String content5 = group.getString(mode + ".4") + " / " + group.getString(mode + ".5");
                    contentArrayList2.add(new MHBData.Content("醫事機構代號 / 上傳醫事機構", content5));

                    String content6 = group.getString(mode + ".3");
                    contentArrayList2.add(new MHBData.Content("", content6));

                    String content7 = group.getString(mode + ".2");
                    contentArrayList2.add(new MHBData.Content("過敏藥物內容", content7));
                    bData.setContent(contentArrayList2);
                    rDataArrayList.add(bData);
                } else if (mode.equals("")) {
                    bData.setR5(group.getString(mode + ".1"));
                    ArrayList<MHBData.Content> contentArrayList3 = new ArrayList<>();
                    String content8 = group.getString(mode + ".5");
                    contentArrayList3.add(new MHBData.Content("醫事機構名稱", content8));

                    String content9 = group.getString(mode + ".3");
                    contentArrayList3.add(new MHBData.Content("疫苗中文名稱", content9));
                    bData.setContent(contentArrayList3);
                    rDataArrayList.add(bData);
                } else if (mode.equals("")) {
                    bData.setR5(group.getString(mode + ".5"));
                    ArrayList<MHBData.Content> contentArrayList4 = new ArrayList<>();
                    String content10 = group.getString(mode + ".3") + " / " + group.getString(mode + ".4");
                    contentArrayList4.add(new MHBData.Content("醫事機構代碼 / 醫事機構代碼名稱", content10));

                    String content11 = group.getString(mode + ".6");
                    contentArrayList4.add(new MHBData.Content("", content11));

                    String content12 = group.getString(mode + ".8") + " / " + group.getString(mode + ".9");
                    contentArrayList4.add(new MHBData.Content("", content12));

                    String content13 = group.getString(mode + ".10");
                    contentArrayList4.add(new MHBData.Content("", content13));

                    String content14 = group.getString(mode + ".11") + " / " + group.getString(mode + ".12");
                    contentArrayList4.add(new MHBData.Content("", content14));

                    bData.setContent(contentArrayList4);
                    rDataArrayList.add(bData);
                } else if (mode.equals("")) {
                    bData.setR5(group.getString(mode + ".5"));
                    ArrayList<MHBData.Content> contentArrayList5 = new ArrayList<>();
                    String content15 = group.getString(mode + ".3") + " / " + group.getString(mode + ".4");
                    contentArrayList5.add(new MHBData.Content("醫事機構代碼 / 醫事機構代碼名稱", content15));

                    String content16 = group.getString(mode + ".6");
                    contentArrayList5.add(new MHBData.Content("檢驗(查)日期：", content16));

                    String content17 = group.getString(mode + ".8") + " / " + group.getString(mode + ".9");
                    contentArrayList5.add(new MHBData.Content("", content17));

                    String content18 = group.getString(mode + ".10");
                    contentArrayList5.add(new MHBData.Content("", content18));

                    bData.setContent(contentArrayList5);
                    rDataArrayList.add(bData);
                } else if (mode.equals("")) {
                    bData.setR5(group.getString(mode + ".5"));
                    ArrayList<MHBData.Content> contentArrayList6 = new ArrayList<>();
                    String content19 = group.getString(mode + ".3") + " / " + group.getString(mode + ".4");
                    contentArrayList6.add(new MHBData.Content("醫事機構代碼 / 醫事機構代碼名稱", content19));

                    String content20 = group.getString(mode + ".7") + " / " + group.getString(mode + ".8");
                    contentArrayList6.add(new MHBData.Content("", content20));

                    bData.setContent(contentArrayList6);
                    rDataArrayList.add(bData);
                } else if (mode.equals("")) {
                    // Nested-array branch: a field of the element holds a JSON array as text, and
                    // each inner object becomes its own record that combines the outer .1 and .2
                    // values with three inner fields. One element can therefore yield several
                    // records or none.
                    String code = group.getString("");
                    JSONArray jsonArray = new JSONArray(code);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        MHBData.RData bData1 = new MHBData.RData();
                        JSONObject zip = jsonArray.getJSONObject(j);

                        bData1.setR5(zip.getString(""));

                        ArrayList<MHBData.Content> contentArrayList9 = new ArrayList<>();

                        String content26 = group.getString(mode + ".1");
                        contentArrayList9.add(new MHBData.Content("", content26));

                        String content27 = group.getString(mode + ".2");
                        contentArrayList9.add(new MHBData.Content("", content27));
                        String content28 = zip.getString("");
                        contentArrayList9.add(new MHBData.Content("醫事機構名稱", content28));
                        String content29 = zip.getString("");
                        contentArrayList9.add(new MHBData.Content("", content29));
                        String content30 = zip.getString("");
                        contentArrayList9.add(new MHBData.Content("", content30));
                        bData1.setContent(contentArrayList9);

                        rDataArrayList.add(bData1);
                    }
                } else if (mode.equals("")) {

                    // Multi-list branch: every element yields eight records, one per list, each
                    // keyed by suffix .5 and each starting with the same content31 instance, which
                    // joins .1 and .2.
                    String context31 = group.getString(mode + ".1") + " / " + group.getString(mode + ".2");
                    MHBData.Content content31 = new MHBData.Content("醫事機構代碼 / 醫事機構代碼名稱", context31);

                    ArrayList<MHBData.Content> contentArrayList10 = new ArrayList<>();
                    ArrayList<MHBData.Content> contentArrayList11 = new ArrayList<>();
                    ArrayList<MHBData.Content> contentArrayList12 = new ArrayList<>();
                    ArrayList<MHBData.Content> contentArrayList13 = new ArrayList<>();
                    ArrayList<MHBData.Content> contentArrayList14 = new ArrayList<>();
                    ArrayList<MHBData.Content> contentArrayList15 = new ArrayList<>();
                    ArrayList<MHBData.Content> contentArrayList16 = new ArrayList<>();
                    ArrayList<MHBData.Content> contentArrayList17 = new ArrayList<>();


                    MHBData.RData rData5Age = new MHBData.RData();

                    rData5Age.setR5(group.getString(mode + ".5"));
                    contentArrayList10.add(content31);

                    String content32 = group.getString(mode + ".6") + "";
                    contentArrayList10.add(new MHBData.Content("", content32));

                    String content33 = group.getString(mode + ".7") + "";
                    contentArrayList10.add(new MHBData.Content("", content33));

                    String content34 = group.getString(mode + ".8");
                    contentArrayList10.add(new MHBData.Content("", content34));

                    String content35 = group.getString(mode + ".9");
                    contentArrayList10.add(new MHBData.Content("", content35));
                    rData5Age.setContent(contentArrayList10);

                    rData1ArrayList.add(rData5Age);


                    MHBData.RData rData6Age = new MHBData.RData();

                    rData6Age.setR5(group.getString(mode + ".5"));
                    contentArrayList11.add(content31);

                    String content36 = group.getString(mode + ".10") + " / " + group.getString(mode + ".11");
                    contentArrayList11.add(new MHBData.Content("", content36));

                    // Values passed through resultMsg appear as the raw code, " / ", then the
                    // looked-up text. Table 3 serves .12 here and .18, .21, .26, .29 and .33
                    // below; .35 and .39 use table 1, and .37 and .41 use table 2.
                    String content37 = group.getString(mode + ".12") + " / " + resultMsg(3, group.getString(mode + ".12"));
                    contentArrayList11.add(new MHBData.Content("", content37));
                    rData6Age.setContent(contentArrayList11);

                    rData2ArrayList.add(rData6Age);


                    MHBData.RData rData7Age = new MHBData.RData();
                    rData7Age.setR5(group.getString(mode + ".5"));
                    contentArrayList12.add(content31);

                    String content38 = group.getString(mode + ".14");
                    contentArrayList12.add(new MHBData.Content("", content38));

                    String content39 = group.getString(mode + ".15");
                    contentArrayList12.add(new MHBData.Content("", content39));

                    String content40 = group.getString(mode + ".16");
                    contentArrayList12.add(new MHBData.Content("", content40));

                    String content41 = group.getString(mode + ".17");
                    contentArrayList12.add(new MHBData.Content("", content41));

                    String content42 = group.getString(mode + ".18") + " / " + resultMsg(3, group.getString(mode + ".18"));
                    contentArrayList12.add(new MHBData.Content("", content42));
                    rData7Age.setContent(contentArrayList12);

                    rData3ArrayList.add(rData7Age);


                    MHBData.RData rData8Age = new MHBData.RData();
                    rData8Age.setR5(group.getString(mode + ".5"));
                    contentArrayList13.add(content31);

                    String content43 = group.getString(mode + ".20");
                    contentArrayList13.add(new MHBData.Content("", content43));

                    String content44 = group.getString(mode + ".21") + " / " + resultMsg(3, group.getString(mode + ".21"));
                    contentArrayList13.add(new MHBData.Content("", content44));

                    rData8Age.setContent(contentArrayList13);

                    rData4ArrayList.add(rData8Age);


                    MHBData.RData rData9Age = new MHBData.RData();
                    rData9Age.setR5(group.getString(mode + ".5"));
                    contentArrayList14.add(content31);

                    String content45 = group.getString(mode + ".23");
                    contentArrayList14.add(new MHBData.Content("", content45));

                    String content46 = group.getString(mode + ".24");
                    contentArrayList14.add(new MHBData.Content("", content46));

                    String content47 = group.getString(mode + ".25");
                    contentArrayList14.add(new MHBData.Content("腎絲球過濾率", content47));

                    String content48 = group.getString(mode + ".26") + " / " + resultMsg(3, group.getString(mode + ".26"));
                    contentArrayList14.add(new MHBData.Content("", content48));

                    String content49 = group.getString(mode + ".28");
                    contentArrayList14.add(new MHBData.Content("", content49));

                    String content50 = group.getString(mode + ".29") + " / " + resultMsg(3, group.getString(mode + ".29"));
                    contentArrayList14.add(new MHBData.Content("", content50));
                    rData9Age.setContent(contentArrayList14);

                    rData5ArrayList.add(rData9Age);


                    MHBData.RData rData10Age = new MHBData.RData();
                    rData10Age.setR5(group.getString(mode + ".5"));
                    contentArrayList15.add(content31);

                    String content51 = group.getString(mode + ".31");
                    contentArrayList15.add(new MHBData.Content("肝功能檢查_SGOT(AST或GOT)", content51));

                    String content52 = group.getString(mode + ".32");
                    contentArrayList15.add(new MHBData.Content("", content52));

                    String content53 = group.getString(mode + ".33") + " / " + resultMsg(3, group.getString(mode + ".33"));
                    contentArrayList15.add(new MHBData.Content("", content53));
                    rData10Age.setContent(contentArrayList15);

                    rData6ArrayList.add(rData10Age);


                    MHBData.RData rData11Age = new MHBData.RData();
                    rData11Age.setR5(group.getString(mode + ".5"));
                    contentArrayList16.add(content31);

                    String content54 = group.getString(mode + ".35") + " / " + resultMsg(1, group.getString(mode + ".35"));
                    contentArrayList16.add(new MHBData.Content("", content54));

                    String content55 = group.getString(mode + ".37") + " / " + resultMsg(2, group.getString(mode + ".37"));
                    contentArrayList16.add(new MHBData.Content("", content55));

                    rData11Age.setContent(contentArrayList16);

                    rData7ArrayList.add(rData11Age);


                    MHBData.RData rData12Age = new MHBData.RData();
                    rData12Age.setR5(group.getString(mode + ".5"));
                    contentArrayList17.add(content31);

                    String content56 = group.getString(mode + ".39") + " / " + resultMsg(1, group.getString(mode + ".39"));
                    contentArrayList17.add(new MHBData.Content("", content56));

                    String content57 = group.getString(mode + ".41") + " / " + resultMsg(2, group.getString(mode + ".41"));
                    contentArrayList17.add(new MHBData.Content("", content57));

                    rData12Age.setContent(contentArrayList17);

                    rData8ArrayList.add(rData12Age);

                }

                Gson gson = new Gson();
                gson.toJson(array);
            }

            // The second chain maps the same mode to a setter: each single-list mode stores
            // rDataArrayList, and the multi-list mode stores the eight lists through setR101 to
            // setR108.
            if (mode.equals("")) {
                mhbData.setR1(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR2(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR4(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR6(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR7(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR8(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR9(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR11(rDataArrayList);
            } else if (mode.equals("")) {
                mhbData.setR101(rData1ArrayList);
                mhbData.setR102(rData2ArrayList);
                mhbData.setR103(rData3ArrayList);
                mhbData.setR104(rData4ArrayList);
                mhbData.setR105(rData5ArrayList);
                mhbData.setR106(rData6ArrayList);
                mhbData.setR107(rData7ArrayList);
                mhbData.setR108(rData8ArrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the text once to confirm it is a JSON object, serializes it again and enqueues it on
     * mApi through RetrofitUtil; the callback ignores the response. Text that fails to parse is
     * never sent, and the exception is only printed.
     */
    public void addHealthInsurance(String JSONStr) {
        try {
            JSONObject bodyJsonObject = new JSONObject(JSONStr);
            RetrofitUtil retrofitUtil = new RetrofitUtil(MHBActivity.this, null);
            retrofitUtil.enqueue(mApi.addHealthInsurance(bodyJsonObject.toString()), new ApiCallback<ModelData.Response>() {
                @Override
                public void onResponse(ModelData.Response obj) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three lookup tables by index, then a case inside that table by key. Tables 1
     * and 2 match "1" and "2", table 3 also matches "3" and "4", and unmatched keys go to each
     * table's default. An index outside 1 to 3 returns msg's initial value; resultMsg(3, "4")
     * selects the fourth case of table 3, and a null key throws NullPointerException.
     */
    private String resultMsg(int index, String key) {
        String msg = "";
        switch (index) {
            case 1:
                switch (key) {
                    case "1":
                        msg = "";
                        break;
                    case "2":
                        msg = "";
                        break;
                    default:
                        msg = "";
                        break;
                }
                break;
            case 2:
                switch (key) {
                    case "1":
                        msg = "";
                        break;
                    case "2":
                        msg = "";
                        break;
                    default:
                        msg = "";
                        break;
                }
                break;
            case 3:
                switch (key) {
                    case "1":
                        msg = "";
                        break;
                    case "2":
                        msg = "";
                        break;
                    case "3":
                        msg = "";
                        break;
                    case "4":
                        msg = "";
                        break;
                    default:
                        msg = "";
                        break;
                }
                break;
        }

        return msg;
    }

    /**
     * 將JSON檔案讀進來
     */
    private String readFilJson(String fileName) {
        // Reads the whole file with Files.readAllBytes. On IOException or NoClassDefFoundError it
        // retries with FileInputStream and IOUtils as UTF-8, and passes the text through
        // JSONObject, so this path returns only a parsable top-level object.
        String jsonString;
        try {
            byte[] encoded = Files.readAllBytes(Paths.get(fileName));
            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            jsonString = new String(encoded);
        } catch (NoClassDefFoundError | IOException e) {
            FileInputStream inputStream = null;

            try {
                // A missing file leaves inputStream null, so result stays null and the method
                // returns an empty string.
                inputStream = new FileInputStream(fileName);
            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
            }
            try {
                String result = null;
                if (inputStream != null) {
                    result = IOUtils.toString(inputStream, "UTF-8");
                }
                JSONObject jsonObject = null;
                try {
                    if (result != null) {
                        // An unparsable file yields an empty string instead of an exception, and
                        // the callers' own JSONException handlers absorb the failure.
                        jsonObject = new JSONObject(result);
                    }
                    jsonString = "";
                    if (jsonObject != null) {
                        jsonString = jsonObject.toString();
                    }
                } catch (JSONException jsonException) {
                    jsonString = "";
                    jsonException.printStackTrace();
                }
            } catch (IOException ioException) {
                jsonString = "";
                ioException.printStackTrace();
            }
        }
        return jsonString;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points to this activity, so a newer
        // instance that registered itself in its own onCreate is not wiped.
        if (mhbActivity == this) {
            mhbActivity = null;
        }
        if (jsonThread != null) {
            jsonThread.interrupt();
        }
    }
}
