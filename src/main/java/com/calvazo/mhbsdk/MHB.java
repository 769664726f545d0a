package com.calvazo.mhbsdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.velsalin.CipherHelper;
import com.velsalin.ConfigStore;
import com.velsalin.JsonMapParser;
import com.velsalin.KeyCipher;
import com.velsalin.KeyStoreCrypto;
import com.velsalin.PermissionChecker;
import com.velsalin.ReflectionLoader;
import com.velsalin.ShiftCodec;
import com.velsalin.ShuffleCodec;
import com.velsalin.StringDecoder;
import com.velsalin.TicketChecker;
import com.calvazo.mhbsdk.api.ApiEndpoint;
import com.calvazo.mhbsdk.api.ApiRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class MHB {
    static int stateB = 1;
    public static String configure;
    static MHBAgentTask agentTask;
    public static HashMap<String, String> localUseData;
    private static MHB instance;
    private static char[] decodeTable;
    private static boolean decodeFromChars;
    private static int decodeOffset;
    private static boolean decodeFromBytes;
    public static ArrayList<HashMap<String, String>> valueOf;
    public static String values;
    // Number of requests that still have to answer before the next step runs.
    private static int pendingCount;
    private static Long lastRequestTime;
    public static String fetchData;
    static int stateA;
    private String currentCode;
    private Context context;
    private ProgressDialog progressDialog;

    static {
        initDecodeTable();
        ViewConfiguration.getMinimumFlingVelocity();
        pendingCount = 2;
        lastRequestTime = null;
        fetchData = "";
        int i = stateB + 73;
        stateA = i % 128;
        int i1 = i % 2;
    }

    private MHB(@NonNull Context context) {

        this.currentCode = "";

        this.context = context;
        ConfigStore.init(context);
        context.getSharedPreferences("", Context.MODE_PRIVATE);
        new Gson();

        try {
            new KeyStoreCrypto();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MHB.localUseData = new HashMap<>();

        try {
            this.progressDialog = ProgressDialog.show(context, "", "", true);
            this.progressDialog.dismiss();
        } catch (Exception ignore) {
        }
    }

    final void deleteFile(String fileName) {
        try {
            File file = resolveInFilesDir(fileName);
            if (file != null) {
                file.delete();
            }
        } catch (IOException ignore) {
        }

        int i = stateB + 1;
        stateA = i % 128;
        int i1 = i % 2;
    }

    // Returns the file for the given name inside the app's files directory, or null if it would lie outside it.
    private File resolveInFilesDir(String fileName) throws IOException {
        File base = this.context.getFilesDir().getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            return null;
        }
        return target;
    }

    static MHBAgentTask getCallback() {
        int i = stateB + 15;
        stateA = i % 128;
        MHBAgentTask task = agentTask;
        if (i % 2 != 0) {
            int i1 = 48 / 0;
        }
        return task;
    }

    static ProgressDialog getProgressDialog(MHB mhb) {
        int counter = stateA;
        int i = counter + 123;
        stateB = i % 128;
        int i1 = i % 2;
        ProgressDialog dialog = mhb.progressDialog;
        int i2 = counter + 23;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return dialog;
    }

    static void dismissDialogOf(MHB mhb) {
        int i = stateB + 117;
        stateA = i % 128;
        int i1 = i % 2;
        mhb.dismissDialog();
        int i2 = stateB + 123;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    static void initDecodeTable() {
        decodeFromBytes = true;
        decodeTable = new char[]{};
        decodeFromChars = true;
        decodeOffset = 112;
    }

    public void fetchPreData(String aid, MHBAgentTask MHBAgentTask) {
        int i = stateA + 35;
        stateB = i % 128;
        int i1 = i % 2;
        this.beginRequest(Integer.valueOf(2), aid, MHBAgentTask);
        int i2 = stateB + 3;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    public void makeFile(String key, MHBAgentTask MHBAgentTask) {
        int i = stateB + 45;
        stateA = i % 128;
        int i1 = i % 2;
        agentTask = MHBAgentTask;
        if (TextUtils.isEmpty(key)) {
            reportMakeFileError("06");
            return;
        }
        String s = key.replace("AuthKey_", "");

        MHB.pendingCount = 2;
        this.currentCode = "";

        this.showDialog();

        if (!PermissionChecker.check(this.context)) {
            reportMakeFileError("098");
            this.dismissDialog();
            return;
        }

        int i3 = stateB + 59;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            this.requestStatus(3, s);
            this.requestAnnouncement(3, s);
            return;
        }
        this.requestStatus(5, s);
        this.requestAnnouncement(3, s);
    }

    public void startProc(MHBAgentTask MHBAgentTask) {
        try {
            agentTask = MHBAgentTask;
            try {
                Context context = this.context;
                if (!(context instanceof Activity)) {
                    notifyStartProcFailure("");
                    return;
                }
                // Environment checks loaded by reflection; each one has to echo its argument.
                int installCheck;
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class checker = (Class) ReflectionLoader.loadClass(Color.red(0) + 10,
                            (char) TextUtils.getOffsetBefore("", 0),
                            143 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    installCheck = (Integer) checker.getMethod("values", Context.class, int.class)
                            .invoke(null, context, 998);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (installCheck != 998) {
                    int i = stateB + 57;
                    stateA = i % 128;
                    if (i % 2 == 0) {
                        notifyStartProcFailure("");
                        return;
                    }
                    notifyStartProcFailure("");
                    throw null;
                }
                int signatureCheck;
                try {
                    signatureCheck = (Integer) ((Class) ReflectionLoader.loadClass(
                            (android.os.Process.myTid() >> 22) + 10,
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            122 - View.resolveSize(0, 0))).getMethod("fetchData", Context.class, int.class)
                            .invoke(null, context, 999);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (signatureCheck != 999) {
                    int i = stateB + 11;
                    stateA = i % 128;
                    if (i % 2 == 0) {
                        notifyStartProcFailure("");
                        int i2 = stateB + 61;
                        stateA = i2 % 128;
                        int i3 = i2 % 2;
                        return;
                    }
                    notifyStartProcFailure("");
                    throw null;
                }
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
                notifyStartProcFailure("");
                return;
            } catch (Exception e) {
                e.printStackTrace();
                notifyStartProcFailure("");
                return;
            }
            int i = stateA + 83;
            stateB = i % 128;
            if (i % 2 != 0) {
                if (!startProc()) {
                    notifyStartProcFailure("");
                    return;
                }
                MHB.pendingCount = 2;
                fetchData = "";
                this.currentCode = "";
                this.showDialog();
                if (PermissionChecker.check(this.context)) {
                    int i1 = stateB + 3;
                    stateA = i1 % 128;
                    if (i1 % 2 == 0) {
                        this.requestStatus(0, null);
                        this.requestAnnouncement(0, null);
                        return;
                    }
                    this.requestStatus(0, null);
                    this.requestAnnouncement(0, null);
                    return;
                }
                notifyStartProcFailure("");
                this.dismissDialog();
                return;
            }
            startProc();
            throw null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static FileInputStream saveFileOf(MHB mhb, String fileName, long size, String content) {
        int i = stateB + 63;
        stateA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        FileInputStream stream = mhb.saveFile(fileName, size, content);
        if (i1 != 0) {
            int i2 = 50 / 0;
        }
        return stream;
    }

    static void reportMakeFileErrorOf(MHB mhb, String code) {
        int i = stateB + 23;
        stateA = i % 128;
        int i1 = i % 2;
        mhb.reportMakeFileError(code);
        int i2 = stateB + 71;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    private void reportMakeFileError(String errorCode) {
        this.dismissDialog();
        if (errorCode.equals("")) {
            notifyMakeFileFailure("099");
        } else if (errorCode.equals("")) {
            notifyMakeFileFailure("099");
        } else if (errorCode.equals("")) {
            notifyMakeFileFailure("097");
        } else if (errorCode.equals("01")) {
            notifyMakeFileFailure("201");
        } else if (errorCode.equals("02")) {
            notifyMakeFileFailure("202");
        } else if (errorCode.equals("03")) {
            notifyMakeFileFailure("03");
        } else if (errorCode.equals("04")) {
            int i = stateA + 49;
            stateB = i % 128;
            if (i % 2 != 0) {
                notifyMakeFileFailure("203");
                return;
            }
            notifyMakeFileFailure("203");
            throw null;
        } else if (errorCode.equals("05")) {
            notifyMakeFileFailure("204");
        } else if (errorCode.equals("06")) {
            notifyMakeFileFailure("205");
        } else if (errorCode.equals("206")) {
            notifyMakeFileFailure("206");
            int i = stateB + 117;
            stateA = i % 128;
            int i1 = i % 2;
        } else if (errorCode.equals("095")) {
            notifyMakeFileFailure("095");
        } else if (errorCode.equals("098")) {
            int i = stateB + 61;
            stateA = i % 128;
            if (i % 2 != 0) {
                notifyMakeFileFailure("098");
                int i1 = 78 / 0;
                return;
            }
            notifyMakeFileFailure("098");
        } else if (errorCode.equals("")) {
            int i = stateA + 121;
            stateB = i % 128;
            if (i % 2 == 0) {
                notifyMakeFileFailure("104");
                int i1 = 17 / 0;
            } else {
                notifyMakeFileFailure("104");
            }
        } else if (errorCode.equals("")) {
            notifyMakeFileFailure("105");
        } else {
            notifyMakeFileFailure("099");
        }
    }

    static void onRequestDoneOf(MHB mhb, int type, String key) {
        int i1 = stateA + 67;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        mhb.onRequestDone(type, key);
        int i3 = stateA + 73;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    static void deleteFileOf(MHB mhb, String fileName) {
        int i = stateB + 73;
        stateA = i % 128;
        int i1 = i % 2;
        mhb.deleteFile(fileName);
        int i2 = stateA + 105;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    private void showDialog() {
        try {
            if (isActive((Activity) this.context) && this.progressDialog != null) {
                Dialog dialog = this.progressDialog;
                int i = stateB + 17;
                stateA = i % 128;
                int i1 = i % 2;
                if (!dialog.isShowing()) {
                    this.progressDialog.show();
                }
            }
        } catch (Exception ignore) {
            return;
        }
        int i = stateA + 15;
        stateB = i % 128;
        int i1 = i % 2;
    }

    static String setCurrentCodeOf(MHB mhb, String code) {
        int i = stateB + 103;
        stateA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        mhb.currentCode = code;
        if (i1 != 1) {
            return code;
        }
        throw null;
    }

    static void requestPreDataOf(MHB mhb, String ticket, FileInputStream stream, String waitTime, String fileName) {
        int i = stateB + 49;
        stateA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        mhb.requestPreData(ticket, stream, waitTime, fileName);
        if (i1 == 0) {
            int i2 = 22 / 0;
        }
    }

    private void finishStartProc() {
        if (!TextUtils.isEmpty(this.currentCode)) {
            if (this.currentCode.equals("")) {
                int i = stateA + 11;
                stateB = i % 128;
                int i1 = i % 2;
                notifyStartProcFailure("");
                return;
            }
            if (this.currentCode.equals("")) {
                notifyStartProcFailure("");
                return;
            }
            if (this.currentCode.equals("")) {
                int i = stateB + 57;
                stateA = i % 128;
                if (i % 2 != 0) {
                    notifyStartProcFailure("");
                    int i1 = 96 / 0;
                } else {
                    notifyStartProcFailure("");
                }
                int i1 = stateA + 53;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
            notifyStartProcFailure("");
            return;
        }
        int i = stateA + 33;
        stateB = i % 128;
        if (i % 2 != 0) {
            MHBAgentTask task = agentTask;
            if (task != null) {
                task.onStarProcSuccess();
            }
            this.openServiceDescription();
            return;
        }
        throw null;
    }

    static void requestDataOf(MHB mhb, String key, FileInputStream stream, String waitTime, String fileName) {
        int i = stateA + 17;
        stateB = i % 128;
        int i1 = i % 2 == 0 ? 17 : 59;
        mhb.requestData(key, stream, waitTime, fileName);
        if (i1 == 17) {
            int i2 = 23 / 0;
        }
    }

    public static MHB configure(Context context, String s) {
        try {
            int i = stateA + 43;
            stateB = i % 128;
            if (i % 2 != 0) {
                if (!(context instanceof Activity)) {
                    throw new Exception("091");
                }
                instance = null;
                instance = new MHB(context);
                localUseData.put("sApiKey", s);
                String storedUuid = ConfigStore.getInstance().getDeviceUuid();
                boolean missing = true;
                if (storedUuid == null || storedUuid.equals("")) {
                    int i2 = stateA + 45;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    missing = false;
                }
                if (missing) {
                    String uuid = UUID.randomUUID().toString();
                    String encrypted = KeyStoreCrypto.encryptRsa(context, uuid);
                    ConfigStore.getInstance().put("HEALTH_DEVICE_UUID", encrypted);
                    localUseData.put("", uuid);
                } else {
                    String uuid = KeyStoreCrypto.decryptRsa(ConfigStore.getInstance().getDeviceUuid());
                    localUseData.put("", uuid);
                    int i2 = stateA + 107;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                }
                localUseData.put("", "1");
                String packageName = context.getPackageName();
                localUseData.put("", packageName);
                String model = Build.MODEL;
                localUseData.put("sActType", model);
                String release = Build.VERSION.RELEASE;
                localUseData.put("sActV", release);
                localUseData.put("", "3.1.1");
                return instance;
            }
            boolean z = context instanceof Activity;
            throw null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void reportErrorOf(MHB mhb, String code, boolean preData) {
        int i = stateB + 29;
        stateA = i % 128;
        int i1 = i % 2;
        mhb.reportError(code, preData);
        int i2 = stateB + 83;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        throw null;
    }

    private static void notifyFailure(String code, boolean preData) {
        int i = stateA + 1;
        stateB = i % 128;
        int i1 = i % 2;
        MHBAgentTask task = agentTask;
        if (task == null) {
            return;
        }
        if (preData) {
            task.onFetchPreDataFailure(code);
            int i2 = stateA + 67;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            throw null;
        }
        task.onFetchDataFailure(code);
    }

    private static void notifyStartProcFailure(String code) {
        int i = stateB + 67;
        int i1 = i % 128;
        stateA = i1;
        if (i % 2 != 0) {
            MHBAgentTask task = agentTask;
            int i2 = 78 / 0;
        }
        if (agentTask == null) {
            i1 += 83;
            stateB = i1 % 128;
            if (i1 % 2 == 0) {
                return;
            }
            int i2 = 71 / 0;
            return;
        }
        agentTask.onStartProcFailure(code);
        int i2 = stateB + 49;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    // Runs the next step once both parallel requests have answered.
    private synchronized void onRequestDone(int type, String key) {
        int i = stateB + 41;
        int i1 = i % 128;
        stateA = i1;
        if (i % 2 != 0 ? (pendingCount /= 1) != 0 : --pendingCount != 0) {
            return;
        }
        if (type == 0) {
            i1 += 121;
            stateB = i1 % 128;
            if (i1 % 2 == 0) {
                this.dismissDialog();
                this.finishStartProc();
                int i2 = 13 / 0;
                return;
            }
            this.dismissDialog();
            this.finishStartProc();
            return;
        }
        if (type == 1) {
            this.fetchDataFile(key);
            return;
        }
        if (type != 2) {
            if (type == 3) {
                this.makeFileTicket(key);
                int i2 = stateA + 21;
                stateB = i2 % 128;
            }
            return;
        }
        i1 += 109;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            this.fetchPreDataFile(key);
            int i2 = 83 / 0;
            return;
        }
        this.fetchPreDataFile(key);
    }

    private void openServiceDescription() {
        Context context1 = this.context;

        Intent intent = new Intent();
        intent.setClass(context1, ServiceDescriptionActivity.class);

        context1.startActivity(intent);

        int i = stateA + 95;
        stateB = i % 128;

        int i3 = i % 2;
    }

    public void fetchData(String key, MHBAgentTask MHBAgentTask) {
        int i = stateB + 69;
        stateA = i % 128;
        this.beginRequest(Integer.valueOf(1), key, MHBAgentTask);
    }

    private void requestAnnouncement(final int p, final String s) {

        HashMap<String, String> localUseData = new HashMap<>(MHB.localUseData);
        localUseData.put("sAnnounceVer", "108");
        final MHB mhb = this;

        ApiRequest.executeMap(this.context, ApiEndpoint.announcement, localUseData, new ApiRequest.RequestCallback() {
            private static short[] shortTable;
            private static int localStateA;
            private static int localStateB = 1;
            private static byte[] byteTable = {};
            private static int baseOffset = 97;
            private static int charOffset = -437128300;
            private static int indexOffset = -2067786245;

            @Override
            public final void onFinish() {
                int i = localStateB + 59;
                localStateA = i % 128;
                int i3 = i % 2;
                MHB.fetchData = "099";
                MHB.onRequestDoneOf(mhb, p, s);
                int i4 = localStateB + 111;
                localStateA = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 38 / 0;
                }
            }

            @Override
            public final void onResult(String success) {
                int i = localStateA + 25;
                localStateB = i % 128;
                int i3 = i % 2;
                try {
                    AbstractMap result = JsonMapParser.parseObject(success);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String status = (String) result.get(decode(437128414 - Color.red(0),
                            (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (byte) (TextUtils.getOffsetAfter("", 0) + 44),
                            2067786245 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            -98 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (!status.equals(decode(437128371 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 48),
                            2067786253 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            -16777314 - Color.rgb(0, 0, 0)).intern())) {
                        MHB.fetchData = (String) result.get(decode(437128414 - (KeyEvent.getMaxKeyCode() >> 16),
                                (short) Gravity.getAbsoluteGravity(0, 0),
                                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44),
                                View.MeasureSpec.getMode(0) + 2067786245,
                                -98 - KeyEvent.normalizeMetaState(0)).intern());
                        int i4 = localStateB + 125;
                        localStateA = i4 % 128;
                        int i5 = i4 % 2;
                    } else {
                        int i4 = localStateB + 27;
                        localStateA = i4 % 128;
                        int i5 = i4 % 2;
                        MHB.valueOf = JsonMapParser.parseList((String) result.get("sub"));
                        if (i5 != 0) {
                            throw null;
                        }
                    }
                } catch (Exception e) {
                    MHB.fetchData = "095";
                }
                MHB.onRequestDoneOf(mhb, p, s);
            }

            // Decodes an obfuscated string constant.
            private static String decode(int charBase, short addend, byte mask, int start, int lengthBase) {
                String result;
                synchronized (ShuffleCodec.lock) {
                    StringBuilder builder = new StringBuilder();
                    int offset = baseOffset;
                    int length = lengthBase + offset;
                    int fromTable;
                    if (length == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            length = (byte) (bytes[indexOffset + start] + offset);
                        } else {
                            length = (short) (shortTable[indexOffset + start] + offset);
                        }
                    }
                    if (length > 0) {
                        ShuffleCodec.position = start + length - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
                        builder.append(ShuffleCodec.current = (char) (charBase + charOffset));
                        ShuffleCodec.previous = ShuffleCodec.current;
                        ShuffleCodec.count = 1;
                        while (ShuffleCodec.count < length) {
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                byte b1 = bytes[ShuffleCodec.position--];
                                ShuffleCodec.current = (char) (ShuffleCodec.previous + ((byte) (b1 + addend) ^ mask));
                            } else {
                                short s2 = shortTable[ShuffleCodec.position--];
                                ShuffleCodec.current = (char) (ShuffleCodec.previous + ((short) (s2 + addend) ^ mask));
                            }
                            builder.append(ShuffleCodec.current);
                            ShuffleCodec.previous = ShuffleCodec.current;
                            ShuffleCodec.count++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }
        }, ApiRequest.HttpConnectType.HTTP_POST, null);
        int i = stateA + 19;
        stateB = i % 128;
        int i3 = i % 2;
    }

    private void requestData(final String key, final FileInputStream stream, final String waitTime,
            final String fileName) {
        int i = stateA + 59;
        stateB = i % 128;
        if (i % 2 != 0) {
            String ticket = ConfigStore.getInstance().get(key);
            if (TextUtils.isEmpty(ticket)) {
                this.reportError("", false);
                return;
            }
            if (PermissionChecker.check(this.context)) {
                HashMap<String, String> map = new HashMap<>(MHB.localUseData);
                map.put(decode("", null, null,
                        127 - TextUtils.indexOf("", "", 0, 0)).intern(), ticket);
                ApiRequest.executeMap(this.context, ApiEndpoint.dataFile, map,
                        new FetchDataCallback(this, key, stream, waitTime, fileName),
                        ApiRequest.HttpConnectType.HTTP_POST, null);
                int i2 = stateA + 93;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            int i2 = stateB + 49;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                this.reportError("", true);
            } else {
                this.reportError("", false);
            }
            int i3 = stateB + 15;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                return;
            }
            throw null;
        }
        TextUtils.isEmpty(ConfigStore.getInstance().get(key));
        throw null;
    }

    private void fetchDataFile(final String key) {
        int i = stateB + 77;
        stateA = i % 128;
        if (i % 2 == 0) {
            if (TextUtils.isEmpty(this.currentCode)) {
                String ticket = ConfigStore.getInstance().get(key);
                if (TextUtils.isEmpty(ticket)) {
                    this.reportError("", false);
                    return;
                }
                if (!PermissionChecker.check(this.context)) {
                    int i1 = stateB + 119;
                    stateA = i1 % 128;
                    if (i1 % 2 != 0) {
                        this.reportError("", false);
                        return;
                    }
                    this.reportError("", false);
                    return;
                }
                HashMap<String, String> map = new HashMap<>(MHB.localUseData);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                map.put(decode("", null, null,
                        128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                        ticket);
                final MHB mhb = this;
                ApiRequest.executeMap(this.context, ApiEndpoint.dataTicket, map, new ApiRequest.RequestCallback() {
                    private static int localStateB = 1;
                    private static int localStateA;
                    private static char[] charTable = {};
                    private static char gridSize = '\u0003';

                    // Decodes an obfuscated string constant.
                    private static String decode(String source, byte shift, int length) {
                        char[] chars = source != null ? source.toCharArray() : null;
                        String result;
                        synchronized (KeyCipher.lock) {
                            char[] table = charTable;
                            char size = gridSize;
                            char[] out = new char[length];
                            int pairLength;
                            if (length % 2 != 0) {
                                pairLength = length - 1;
                                out[pairLength] = (char) (chars[pairLength] - shift);
                            } else {
                                pairLength = length;
                            }
                            int k = 0;
                            if (pairLength > 1) {
                                KeyCipher.index = 0;
                                while (true) {
                                    int index = KeyCipher.index;
                                    if (index >= pairLength) {
                                        break;
                                    }
                                    KeyCipher.first = chars[index];
                                    KeyCipher.second = chars[KeyCipher.index + 1];
                                    if (KeyCipher.first == KeyCipher.second) {
                                        out[KeyCipher.index] = (char) (KeyCipher.first - shift);
                                        out[KeyCipher.index + 1] = (char) (KeyCipher.second - shift);
                                    } else {
                                        KeyCipher.firstRow = KeyCipher.first / size;
                                        KeyCipher.firstCol = KeyCipher.first % size;
                                        KeyCipher.secondRow = KeyCipher.second / size;
                                        KeyCipher.secondCol = KeyCipher.second % size;
                                        if (KeyCipher.firstCol == KeyCipher.secondCol) {
                                            KeyCipher.firstRow = (KeyCipher.firstRow + size - 1) % size;
                                            KeyCipher.secondRow = (KeyCipher.secondRow + size - 1) % size;
                                            int i3 = KeyCipher.firstRow * size + KeyCipher.firstCol;
                                            int i4 = KeyCipher.secondRow * size + KeyCipher.secondCol;
                                            int current = KeyCipher.index;
                                            out[current] = table[i3];
                                            out[current + 1] = table[i4];
                                        } else if (KeyCipher.firstRow == KeyCipher.secondRow) {
                                            KeyCipher.firstCol = (KeyCipher.firstCol + size - 1) % size;
                                            KeyCipher.secondCol = (KeyCipher.secondCol + size - 1) % size;
                                            int i3 = KeyCipher.firstRow * size + KeyCipher.firstCol;
                                            int i4 = KeyCipher.secondRow * size + KeyCipher.secondCol;
                                            int current = KeyCipher.index;
                                            out[current] = table[i3];
                                            out[current + 1] = table[i4];
                                        } else {
                                            int i3 = KeyCipher.firstRow * size + KeyCipher.secondCol;
                                            int i4 = KeyCipher.secondRow * size + KeyCipher.firstCol;
                                            int current = KeyCipher.index;
                                            out[current] = table[i3];
                                            out[current + 1] = table[i4];
                                        }
                                    }
                                    KeyCipher.index += 2;
                                }
                            }
                            for (; k < length; k++) {
                                out[k] ^= 0x359a;
                            }
                            result = new String(out);
                        }
                        return result;
                    }

                    @Override
                    public final void onFinish() {
                        int i2 = localStateA + 67;
                        localStateB = i2 % 128;
                        MHB.reportErrorOf(mhb, "99", false);
                        int i3 = localStateB + 75;
                        localStateA = i3 % 128;
                        int i4 = i3 % 2;
                    }

                    @Override
                    public final void onResult(String success) {
                        int i2 = localStateA + 43;
                        localStateB = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            AbstractMap result = JsonMapParser.parseObject(success);
                            String status = (String) result.get(decode("",
                                    (byte) (29 - ExpandableListView.getPackedPositionChild(0L)),
                                    7 - KeyEvent.getDeadChar(0, 0)).intern());
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (!status.equals(decode("",
                                    (byte) (96 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    4 - KeyEvent.keyCodeFromString("")).intern())) {
                                MHB.reportErrorOf(mhb, (String) result.get(decode("",
                                        (byte) (TextUtils.getTrimmedLength("") + 30),
                                        7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()), false);
                                return;
                            }
                            AbstractList list = JsonMapParser.parseList((String) result.get("sub"));
                            if (((HashMap) list.get(0)).get("oType") != null) {
                                int i4 = localStateB + 123;
                                localStateA = i4 % 128;
                                int i5 = i4 % 2;
                                if (i5 != 0 ? ((String) ((HashMap) list.get(0)).get("oType")).equals("1")
                                        : ((String) ((HashMap) list.get(0)).get("oType")).equals("1")) {
                                    Long fileSize = Long.valueOf("0");
                                    try {
                                        fileSize = Long.valueOf((String) ((HashMap) list.get(0)).get("oFileSize"));
                                    } catch (Exception ignore) {
                                    }
                                    FileInputStream stream = MHB.saveFileOf(mhb,
                                            (String) ((HashMap) list.get(0)).get("oFileName"), fileSize.longValue(),
                                            (String) ((HashMap) list.get(0)).get("oFile"));
                                    MHB.requestDataOf(mhb, key, stream,
                                            (String) ((HashMap) list.get(0)).get(""),
                                            (String) ((HashMap) list.get(0)).get("oFileName"));
                                    return;
                                }
                            }
                            if (((HashMap) list.get(0)).get("oType") != null
                                    && ((String) ((HashMap) list.get(0)).get("oType")).equals("2")) {
                                int i4 = localStateA + 65;
                                localStateB = i4 % 128;
                                int i5 = i4 % 2;
                                MHB.reportErrorOf(mhb, "04", false);
                                return;
                            }
                            if (((HashMap) list.get(0)).get("oType") != null) {
                                int i4 = localStateB + 1;
                                localStateA = i4 % 128;
                                int i5 = i4 % 2;
                                if (((String) ((HashMap) list.get(0)).get("oType")).equals("3")) {
                                    MHB.reportErrorOf(mhb, "05", false);
                                    return;
                                }
                            }
                            if (((HashMap) list.get(0)).get("oType") != null) {
                                int i4 = localStateB + 83;
                                localStateA = i4 % 128;
                                int i5 = i4 % 2;
                                if (i5 != 0 ? ((String) ((HashMap) list.get(0)).get("oType")).equals("4")
                                        : ((String) ((HashMap) list.get(0)).get("oType")).equals("4")) {
                                    MHB.reportErrorOf(mhb, "206", false);
                                    return;
                                }
                            }
                            MHB.reportErrorOf(mhb, "095", false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MHB.reportErrorOf(mhb, "095", false);
                        }
                    }
                }, ApiRequest.HttpConnectType.HTTP_POST, null);
                return;
            }
            this.reportError(this.currentCode, false);
            return;
        }
        TextUtils.isEmpty(this.currentCode);
        throw null;
    }

    private static void notifyMakeFileFailure(String key) {
        int i = stateB + 75;
        stateA = i % 128;
        if (i % 2 == 0) {
            MHBAgentTask t = agentTask;
            if (t == null) {
                return;
            }
            t.onMakeFileFailure(key);
            int i3 = stateA + 3;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 12 / 0;
            }
            return;
        }
        throw null;
    }

    private void beginRequest(Integer flag, final String s, final MHBAgentTask MHBAgentTask) {
        try {
            int i = stateA + 11;
            stateB = i % 128;
            int i3 = i % 2;
            if (i3 != 0) {

                agentTask = MHBAgentTask;
                try {
                    Context context = this.context;
                    if (!(context instanceof Activity)) {
                        notifyFailure("091", false);
                        return;
                    }
                    // Environment checks loaded by reflection; each one has to echo its argument.
                    int installCheck;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class checker = (Class) ReflectionLoader.loadClass(
                                11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                View.MeasureSpec.getMode(0) + 142);
                        installCheck = (Integer) checker.getMethod("values", Context.class, int.class)
                                .invoke(null, context, 998);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (installCheck != 998) {
                        notifyFailure("093", false);
                        return;
                    }
                    int signatureCheck;
                    try {
                        signatureCheck = (Integer) ((Class) ReflectionLoader.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10,
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                122 - (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("fetchData", Context.class, int.class).invoke(null, context, 999);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (signatureCheck != 999) {
                        notifyFailure("096", false);
                        return;
                    }
                    if (TextUtils.isEmpty(s)) {
                        notifyFailure("205", false);
                        return;
                    }
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                    notifyFailure("094", false);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyFailure("094", false);
                    return;
                }
                Long last = lastRequestTime;
                if (last != null) {
                    int i4 = stateA + 87;
                    stateB = i4 % 128;
                    if (i4 % 2 == 0) {
                        TicketChecker.isIntervalAllowed(last.longValue(), System.currentTimeMillis());
                        throw null;
                    }
                    if (!TicketChecker.isIntervalAllowed(last.longValue(), System.currentTimeMillis())) {
                        notifyFailure("202", false);
                        return;
                    }
                }
                lastRequestTime = System.currentTimeMillis();
                MHB.pendingCount = 2;
                fetchData = "";
                this.currentCode = "";

                this.showDialog();

                if (PermissionChecker.check(this.context)) {
                    this.requestStatus(flag.intValue(), s);
                    this.requestAnnouncement(flag.intValue(), s);
                    return;
                }
                notifyFailure("098", false);
                this.dismissDialog();
                return;
            }
            agentTask = MHBAgentTask;
            try {
                boolean z = this.context instanceof Activity;
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                notifyFailure("094", false);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static boolean isActive(Activity activity) {
        int i = stateB;
        int i1 = i + 123;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 41 / 0;
            if (activity == null) {
                i += 5;
                stateA = i % 128;
                int i3 = i % 2;
                return false;
            }
        } else if (activity == null) {
            i += 5;
            stateA = i % 128;
            int i3 = i % 2;
            return false;
        }
        return !activity.isFinishing();
    }

    // Writes the Base64 content to app storage after a free-space check and reopens it for reading.
    private FileInputStream saveFile(String fileName, long size, String file) {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long available = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
            int i = stateA + 57;
            stateB = i % 128;
            int i1 = i % 2;
            if (size > available / 1024L) {
                throw new Exception("01");
            }
            byte[] file2 = Base64.decode(file, 0);
            File file4 = resolveInFilesDir(fileName);
            if (file4 == null) {
                throw new Exception("095");
            }
            FileOutputStream fos = new FileOutputStream(file4);
            OutputStream bufferedOutputStream = new BufferedOutputStream(fos);
            bufferedOutputStream.write(file2);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            FileInputStream fis = new FileInputStream(file4);
            int i3 = stateA + 67;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return fis;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void fetchPreDataFile(final String key) {
        if (TextUtils.isEmpty(this.currentCode)) {
            int i = stateB + 107;
            stateA = i % 128;
            int i1 = i % 2;
            if (!TextUtils.isEmpty(key)) {
                if (!PermissionChecker.check(this.context)) {
                    int i2 = stateA + 113;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                    this.reportError("", true);
                    return;
                }
                HashMap<String, String> fetchData = new HashMap<>(MHB.localUseData);
                fetchData.put(decode("", null, null,
                        127 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), key);
                final MHB mhb = this;

                ApiRequest.executeMap(this.context, ApiEndpoint.preDataTicket, fetchData,
                        new ApiRequest.RequestCallback() {
                            private static int localStateA;
                            private static int localStateB = 1;
                            private static char[] charTable = {};

                            // Decodes an obfuscated string constant.
                            private static String decode(int[] ranges, boolean reverse, String bits)
                                    throws UnsupportedEncodingException {
                                byte[] flags = bits != null ? bits.getBytes("ISO-8859-1") : null;
                                String result;
                                synchronized (ShiftCodec.lock) {
                                    int start = ranges[0];
                                    int length = ranges[1];
                                    int subtract = ranges[2];
                                    int rotate = ranges[3];
                                    char[] table = charTable;
                                    char[] chars = new char[length];
                                    System.arraycopy(table, start, chars, 0, length);
                                    if (flags != null) {
                                        char[] shifted = new char[length];
                                        ShiftCodec.index = 0;
                                        char previous = '\0';
                                        while (true) {
                                            int index = ShiftCodec.index;
                                            if (index >= length) {
                                                break;
                                            }
                                            if (flags[index] == 1) {
                                                shifted[index] = (char) ((chars[index] << 1) + 1 - previous);
                                            } else {
                                                shifted[index] = (char) ((chars[index] << 1) - previous);
                                            }
                                            previous = shifted[index];
                                            index++;
                                            ShiftCodec.index = index;
                                        }
                                        chars = shifted;
                                    }
                                    if (rotate > 0) {
                                        char[] copy = new char[length];
                                        System.arraycopy(chars, 0, copy, 0, length);
                                        int split = length - rotate;
                                        System.arraycopy(copy, 0, chars, split, rotate);
                                        System.arraycopy(copy, rotate, chars, 0, split);
                                    }
                                    if (reverse) {
                                        char[] reversed = new char[length];
                                        ShiftCodec.index = 0;
                                        while (true) {
                                            int index = ShiftCodec.index;
                                            if (index >= length) {
                                                break;
                                            }
                                            reversed[index] = chars[length - index - 1];
                                            index++;
                                            ShiftCodec.index = index;
                                        }
                                        chars = reversed;
                                    }
                                    if (subtract > 0) {
                                        ShiftCodec.index = 0;
                                        while (true) {
                                            int index = ShiftCodec.index;
                                            if (index >= length) {
                                                break;
                                            }
                                            chars[index] -= ranges[2];
                                            index++;
                                            ShiftCodec.index = index;
                                        }
                                    }
                                    result = new String(chars);
                                }
                                return result;
                            }

                            @Override
                            public final void onFinish() {
                                int i = localStateB + 23;
                                localStateA = i % 128;
                                if (i % 2 != 0) {
                                    MHB.reportErrorOf(mhb, "99", true);
                                } else {
                                    MHB.reportErrorOf(mhb, "99", true);
                                }
                                int i4 = localStateB + 45;
                                localStateA = i4 % 128;
                                if (i4 % 2 == 0) {
                                    return;
                                }
                                throw null;
                            }

                            @Override
                            public final void onResult(String success) {
                                int i = localStateB + 9;
                                localStateA = i % 128;
                                int i3 = i % 2;
                                try {
                                    AbstractMap result = JsonMapParser.parseObject(success);
                                    int[] ranges = new int[4];
                                    ranges[0] = 0;
                                    ranges[1] = 7;
                                    ranges[2] = 184;
                                    ranges[3] = 5;
                                    if (!((String) result.get(decode(ranges, true, null).intern()))
                                            .equals(decode(new int[]{}, false, "").intern())) {
                                        MHB.reportErrorOf(mhb,
                                                (String) result.get(decode(new int[]{}, true, null).intern()), true);
                                        return;
                                    }
                                    AbstractList list = JsonMapParser.parseList((String) result.get("sub"));
                                    if (((HashMap) list.get(0)).get("oType") != null) {
                                        int i4 = localStateA + 85;
                                        localStateB = i4 % 128;
                                        int i5 = i4 % 2;
                                        if (((String) ((HashMap) list.get(0)).get("oType")).equals("1")) {
                                            Long size = Long.valueOf("0");
                                            try {
                                                size = Long.valueOf((String) ((HashMap) list.get(0)).get("oFileSize"));
                                                int i6 = localStateB + 35;
                                                localStateA = i6 % 128;
                                                int i7 = i6 % 2;
                                            } catch (Exception ignore) {
                                            }
                                            FileInputStream stream = MHB.saveFileOf(mhb,
                                                    (String) ((HashMap) list.get(0)).get("oFileName"), size.longValue(),
                                                    (String) ((HashMap) list.get(0)).get("oFile"));
                                            MHB.requestPreDataOf(mhb, key, stream,
                                                    (String) ((HashMap) list.get(0)).get(""),
                                                    (String) ((HashMap) list.get(0)).get("oFileName"));
                                            return;
                                        }
                                    }
                                    if (((HashMap) list.get(0)).get("oType") != null
                                            && ((String) ((HashMap) list.get(0)).get("oType")).equals("2")) {
                                        int i4 = localStateA + 65;
                                        localStateB = i4 % 128;
                                        int i5 = i4 % 2;
                                        MHB.reportErrorOf(mhb, "04", true);
                                        return;
                                    }
                                    if (((HashMap) list.get(0)).get("oType") != null
                                            && ((String) ((HashMap) list.get(0)).get("oType")).equals("3")) {
                                        MHB.reportErrorOf(mhb, "05", true);
                                        return;
                                    }
                                    if (((HashMap) list.get(0)).get("oType") != null) {
                                        int i4 = localStateA + 43;
                                        localStateB = i4 % 128;
                                        int i5 = i4 % 2;
                                        if (i5 == 0 ? ((String) ((HashMap) list.get(0)).get("oType")).equals("4")
                                                : ((String) ((HashMap) list.get(0)).get("oType")).equals("4")) {
                                            MHB.reportErrorOf(mhb, "206", true);
                                            int i6 = localStateA + 49;
                                            localStateB = i6 % 128;
                                            int i7 = i6 % 2;
                                            return;
                                        }
                                    }
                                    MHB.reportErrorOf(mhb, "095", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MHB.reportErrorOf(mhb, "095", true);
                                }
                            }
                        }, ApiRequest.HttpConnectType.HTTP_POST, null);
                return;
            }

            this.reportError("", true);
            return;
        }

        this.reportError(this.currentCode, true);
        int i20 = stateB + 33;
        stateA = i20 % 128;
        int i21 = i20 % 2;
    }

    final void dismissDialog() {
        boolean active;
        try {
            active = isActive((Activity) this.context);
        } catch (Exception ignore) {
            return;
        }
        if (active) {
            int i = stateA + 63;
            stateB = i % 128;
            if (i % 2 == 0) {
                return;
            }
            try {
                Dialog dialog = this.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception ignore) {
                return;
            }
        }
        int i2 = stateB + 7;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 0 / 0;
        }
    }

    public static boolean startProc() {

        int num = 0;
        try {
            Iterator iterator = ConfigStore.getInstance().getAll().entrySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) ((Map.Entry) iterator.next()).getKey();
                if (!key.startsWith("File_Ticket_")) {
                    continue;
                }
                try {
                    // Expired tickets are removed and not counted.
                    if (TicketChecker.isExpired(Long.valueOf(key.replace("File_Ticket_", "")).longValue(),
                            System.currentTimeMillis())) {
                        ConfigStore.getInstance().remove(key);
                        continue;
                    }
                } catch (Exception ignore) {
                    continue;
                }
                num++;
                int i = stateA + 83;
                stateB = i % 128;
                int i3 = i % 2;
            }
        } catch (Exception ignore) {
            return false;
        }
        if (num >= 5) {
            int i4 = stateB + 11;
            stateA = i4 % 128;
            return i4 % 2 != 0;
        }
        int i6 = stateA + 19;
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return true;
    }

    private void requestPreData(final String ticket, final FileInputStream stream, final String waitTime,
            final String fileName) {
        if (ticket != null) {
            if (!PermissionChecker.check(this.context)) {
                int i = stateA + 71;
                stateB = i % 128;
                this.reportError("", true);
                return;
            }
            HashMap<String, String> fetchData = new HashMap<>(MHB.localUseData);
            fetchData.put(decode("", null, null,
                    127 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), ticket);
            final MHB mhb = this;

            ApiRequest.executeMap(this.context, ApiEndpoint.preDataFile, fetchData,
                    new ApiRequest.RequestCallback() {
                        private static long maskLong;
                        private static int localStateB = 1;
                        private static int localStateA;
                        private static char maskChar = '\ue676';
                        private static int maskInt;

                        @Override
                        public final void onFinish() {
                            int i = localStateB + 75;
                            localStateA = i % 128;
                            boolean preData;
                            if (i % 2 != 0) {
                                preData = false;
                            } else {
                                preData = true;
                            }
                            MHB.reportErrorOf(mhb, "99", preData);
                            try { stream.close(); } catch (IOException ignored) { }
                            MHB.deleteFileOf(mhb, fileName);
                        }

                        @Override
                        public final void onResult(String success) {
                            try {
                                AbstractMap result = JsonMapParser.parseObject(success);
                                if (!((String) result.get(decode(
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", "",
                                        AndroidCharacter.getMirror('0') + 1169809146, "").intern()))
                                        .equals(decode((char) (33082 - (ViewConfiguration.getTouchSlop() >> 8)),
                                                "", "", -16777216 - Color.rgb(0, 0, 0), "").intern())) {
                                    MHB.reportErrorOf(mhb, (String) result.get(decode(
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "",
                                            1169809193 - TextUtils.indexOf("", '0', 0), "").intern()), true);
                                    try { stream.close(); } catch (IOException ignored) { }
                                    MHB.deleteFileOf(mhb, fileName);
                                    return;
                                }
                                if (MHB.getCallback() != null) {
                                    int i = localStateB + 1;
                                    localStateA = i % 128;
                                    if (i % 2 == 0) {
                                        MHB.getCallback().onFetchPreDataSuccess(stream, waitTime);
                                    } else {
                                        MHB.getCallback().onFetchPreDataSuccess(stream, waitTime);
                                        throw null;
                                    }
                                }
                                MHB.deleteFileOf(mhb, fileName);
                                MHB.dismissDialogOf(mhb);
                            } catch (Exception e) {
                                MHB.reportErrorOf(mhb, "095", true);
                                MHB.deleteFileOf(mhb, fileName);
                                return;
                            }
                            int i3 = localStateA + 63;
                            localStateB = i3 % 128;
                            if (i3 % 2 != 0) {
                                return;
                            }
                            throw null;
                        }

                        // Decodes an obfuscated string constant.
                        private static String decode(char seed, String data, String state, int adjust, String key) {
                            char[] keyChars = key != null ? key.toCharArray() : null;
                            char[] stateChars = state != null ? state.toCharArray() : null;
                            char[] dataChars = data != null ? data.toCharArray() : null;
                            synchronized (CipherHelper.lock) {
                                char[] keyCopy = keyChars.clone();
                                char[] stateCopy = stateChars.clone();
                                keyCopy[0] = (char) (seed ^ keyCopy[0]);
                                stateCopy[2] += (char) adjust;
                                int length = dataChars.length;
                                char[] out = new char[length];
                                CipherHelper.index = 0;
                                while (true) {
                                    int index = CipherHelper.index;
                                    if (index >= length) {
                                        return new String(out);
                                    }
                                    int i1 = (index + 2) % 4;
                                    int i2 = (index + 3) % 4;
                                    int i3 = keyCopy[index % 4] * 32718;
                                    char c1 = stateCopy[i1];
                                    char c2 = (char) ((i3 + c1) % 65535);
                                    CipherHelper.current = c2;
                                    stateCopy[i2] = (char) ((keyCopy[i2] * 32718 + c1) / 65535);
                                    keyCopy[i2] = c2;
                                    int index1 = CipherHelper.index;
                                    out[index1] = (char) (int) (c2 ^ dataChars[index1] ^ maskLong ^ maskInt ^ maskChar);
                                    CipherHelper.index = index1 + 1;
                                }
                            }
                        }
                    }, ApiRequest.HttpConnectType.HTTP_POST, null);
            return;
        }
        this.reportError("", true);
        int i = stateB + 45;
        stateA = i % 128;
        int i1 = i % 2;
    }

    final void reportError(String errorCode, boolean preData) {

        this.dismissDialog();

        if (errorCode.equals("")) {
            notifyFailure("099", preData);
        } else if (errorCode.equals("")) {
            notifyFailure("099", preData);
            int i = stateB + 75;
            stateA = i % 128;
            int i1 = i % 2;
        } else if (errorCode.equals("")) {
            notifyFailure("097", preData);
        } else if (errorCode.equals("01")) {
            notifyFailure("201", preData);
        } else if (errorCode.equals("02")) {
            notifyFailure("202", preData);
        } else if (errorCode.equals("03")) {
            notifyFailure("03", preData);
        } else if (errorCode.equals("04")) {
            notifyFailure("203", preData);
        } else if (errorCode.equals("05")) {
            notifyFailure("204", preData);
        } else if (errorCode.equals("06")) {
            notifyFailure("205", preData);
        } else if (errorCode.equals("206")) {
            notifyFailure("206", preData);
        } else if (errorCode.equals("095")) {
            int i = stateA + 9;
            stateB = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            notifyFailure("095", preData);
            if (i1 != 0) {
                return;
            }
            throw null;
        } else if (errorCode.equals("098")) {
            notifyFailure("098", preData);
        } else if (errorCode.equals("")) {
            notifyMakeFileFailure("104");
        } else if (errorCode.equals("")) {
            notifyMakeFileFailure("105");
        } else {
            notifyFailure("099", preData);
        }
    }

    private void requestStatus(final int type, final String key) {
        HashMap<String, String> map = new HashMap<>(MHB.localUseData);
        final MHB mhb = this;
        ApiRequest.executeMap(this.context, ApiEndpoint.status, map, new ApiRequest.RequestCallback() {
            private static char maskChar = '\u10b7';
            private static int maskInt;
            private static int localStateB = 1;
            private static int localStateA;
            private static long maskLong;

            // Decodes an obfuscated string constant.
            private static String decode(String state, char seed, int adjust, String data, String key) {
                char[] keyChars = key != null ? key.toCharArray() : null;
                char[] dataChars = data != null ? data.toCharArray() : null;
                char[] stateChars = state != null ? state.toCharArray() : null;
                synchronized (CipherHelper.lock) {
                    char[] keyCopy = keyChars.clone();
                    char[] stateCopy = stateChars.clone();
                    keyCopy[0] = (char) (seed ^ keyCopy[0]);
                    stateCopy[2] += (char) adjust;
                    int length = dataChars.length;
                    char[] out = new char[length];
                    CipherHelper.index = 0;
                    while (true) {
                        int index = CipherHelper.index;
                        if (index >= length) {
                            return new String(out);
                        }
                        int i1 = (index + 2) % 4;
                        int i2 = (index + 3) % 4;
                        int i3 = keyCopy[index % 4] * 32718;
                        char c1 = stateCopy[i1];
                        char c2 = (char) ((i3 + c1) % 65535);
                        CipherHelper.current = c2;
                        stateCopy[i2] = (char) ((keyCopy[i2] * 32718 + c1) / 65535);
                        keyCopy[i2] = c2;
                        int index1 = CipherHelper.index;
                        out[index1] = (char) (int) (c2 ^ dataChars[index1] ^ maskLong ^ maskInt ^ maskChar);
                        CipherHelper.index = index1 + 1;
                    }
                }
            }

            @Override
            public final void onFinish() {
                int i = localStateA + 7;
                localStateB = i % 128;
                if (i % 2 != 0) {
                    MHB.setCurrentCodeOf(mhb, "099");
                    MHB.onRequestDoneOf(mhb, type, key);
                    return;
                }
                MHB.setCurrentCodeOf(mhb, "099");
                MHB.onRequestDoneOf(mhb, type, key);
                throw null;
            }

            @Override
            public final void onResult(String success) {
                try {
                    AbstractMap result = JsonMapParser.parseObject(success);
                    if (!((String) result.get(decode("",
                            (char) (AndroidCharacter.getMirror('0') - 48),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 323931472,
                            "", "").intern()))
                            .equals(decode("",
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 33660),
                                    Color.blue(0), "", "").intern())) {
                        int i = localStateA + 17;
                        localStateB = i % 128;
                        Object code;
                        if (i % 2 == 0) {
                            code = result.get(decode("", (char) TextUtils.getOffsetAfter("", 1),
                                    -323931472 >> View.MeasureSpec.getSize(1), "", "").intern());
                        } else {
                            code = result.get(decode("", (char) TextUtils.getOffsetAfter("", 0),
                                    -323931472 - View.MeasureSpec.getSize(0), "", "").intern());
                        }
                        MHB.setCurrentCodeOf(mhb, (String) code);
                    }
                    int i = localStateA + 45;
                    localStateB = i % 128;
                    int i1 = i % 2;
                } catch (Exception e) {
                    MHB.setCurrentCodeOf(mhb, "095");
                }
                MHB.onRequestDoneOf(mhb, type, key);
                int i = localStateB + 67;
                localStateA = i % 128;
                if (i % 2 != 0) {
                    int i1 = 66 / 0;
                }
            }
        }, ApiRequest.HttpConnectType.HTTP_POST, null);
        int i = stateA + 39;
        stateB = i % 128;
        int i1 = i % 2;
    }

    private void makeFileTicket(String token) {
        HashMap<String, String> map = new HashMap<>(MHB.localUseData);
        map.put("sPreAuthToken", token);
        final MHB mhb = this;
        ApiRequest.executeMap(this.context, ApiEndpoint.makeFileTicket, map, new ApiRequest.RequestCallback() {
            private static int localStateA;
            private static int localStateB = 1;
            private static boolean decodeFromBytes = true;
            private static char[] charTable = {};
            private static boolean decodeFromChars = true;
            private static int charOffset = 65;

            // Decodes an obfuscated string constant.
            private static String decode(String p0, String p1, int[] p2, int p3) throws UnsupportedEncodingException {
                char[] charArray = p1 != null ? p1.toCharArray() : null;
                byte[] bytes = p0 != null ? p0.getBytes("ISO-8859-1") : null;
                synchronized (StringDecoder.lock) {
                    char[] table = charTable;
                    int offset = charOffset;
                    if (decodeFromBytes) {
                        char[] chars = new char[StringDecoder.length = bytes.length];
                        StringDecoder.index = 0;
                        while (StringDecoder.index < StringDecoder.length) {
                            int index = StringDecoder.index;
                            chars[index] = (char) (table[bytes[StringDecoder.length - 1 - index] + p3] - offset);
                            StringDecoder.index = index + 1;
                        }
                        return new String(chars);
                    }
                    if (decodeFromChars) {
                        char[] chars = new char[StringDecoder.length = charArray.length];
                        StringDecoder.index = 0;
                        while (StringDecoder.index < StringDecoder.length) {
                            int index = StringDecoder.index;
                            chars[index] = (char) (table[charArray[StringDecoder.length - 1 - index] - p3] - offset);
                            StringDecoder.index = index + 1;
                        }
                        return new String(chars);
                    }
                    char[] chars = new char[StringDecoder.length = p2.length];
                    StringDecoder.index = 0;
                    while (StringDecoder.index < StringDecoder.length) {
                        int index = StringDecoder.index;
                        chars[index] = (char) (table[p2[StringDecoder.length - 1 - index] - p3] - offset);
                        StringDecoder.index = index + 1;
                    }
                    return new String(chars);
                }
            }

            @Override
            public final void onFinish() {
                int i = localStateB + 3;
                localStateA = i % 128;
                if (i % 2 == 0) {
                    MHB.reportMakeFileErrorOf(mhb, "99");
                    return;
                }
                MHB.reportMakeFileErrorOf(mhb, "99");
                throw null;
            }

            @Override
            public final void onResult(String success) {
                try {
                    MHB.getProgressDialog(mhb).dismiss();
                    AbstractMap result = JsonMapParser.parseObject(success);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (!((String) result.get(decode("", null, null,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127).intern()))
                            .equals(decode("", null, null,
                                    TextUtils.lastIndexOf("", '0', 0) + 128).intern())) {
                        MHB.reportMakeFileErrorOf(mhb, (String) result.get(decode("", null, null,
                                TextUtils.indexOf("", '0', 0, 0) + 128).intern()));
                    } else {
                        result.get("oTicketNum");
                        if (MHB.getCallback() != null) {
                            MHB.getCallback().onMakeFileSuccess((String) result.get("oTicketNum"));
                            int i = localStateB + 73;
                            localStateA = i % 128;
                            int i1 = i % 2;
                        }
                        int i = localStateB + 93;
                        localStateA = i % 128;
                        int i1 = i % 2;
                    }
                } catch (Exception e) {
                    MHB.reportMakeFileErrorOf(mhb, "095");
                }
                MHB.dismissDialogOf(mhb);
            }
        }, ApiRequest.HttpConnectType.HTTP_POST, null);
        int i = stateB + 125;
        stateA = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String p0, final String p1, final int[] p2, final int p3) {
        try {
            final char[] charArray = p1 != null ? p1.toCharArray() : (char[]) (Object) p1;
            final byte[] bytes = p0 != null ? p0.getBytes("ISO-8859-1") : (byte[]) (Object) p0;
            synchronized (StringDecoder.lock) {
                final char[] table = MHB.decodeTable;
                final int offset = MHB.decodeOffset;
                if (MHB.decodeFromBytes) {
                    final char[] chars = new char[StringDecoder.length = bytes.length];
                    StringDecoder.index = 0;
                    while (StringDecoder.index < StringDecoder.length) {
                        final int index = StringDecoder.index;
                        chars[index] = (char) (table[bytes[StringDecoder.length - 1 - StringDecoder.index] + p3] - offset);
                        ++StringDecoder.index;
                    }
                    return new String(chars);
                }
                if (MHB.decodeFromChars) {
                    final char[] chars = new char[StringDecoder.length = charArray.length];
                    StringDecoder.index = 0;
                    while (StringDecoder.index < StringDecoder.length) {
                        final int index = StringDecoder.index;
                        chars[index] = (char) (table[charArray[StringDecoder.length - 1 - StringDecoder.index] - p3] - offset);
                        ++StringDecoder.index;
                    }
                    return new String(chars);
                }
                final char[] chars = new char[StringDecoder.length = p2.length];
                StringDecoder.index = 0;
                while (StringDecoder.index < StringDecoder.length) {
                    final int index = StringDecoder.index;
                    chars[index] = (char) (table[p2[StringDecoder.length - 1 - StringDecoder.index] - p3] - offset);
                    ++StringDecoder.index;
                }
                return new String(chars);
            }
        }
        catch (Throwable undeclaredThrowable) {
            throw rethrow(undeclaredThrowable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface MHBAgentTask {

        void onStarProcSuccess();

        void onFetchDataSuccess(FileInputStream FileInputStream, String sWaitTime);

        void onFetchDataFailure(String failCode);

        void onMakeFileSuccess(String ticketNo);

        void onMakeFileFailure(String failCode);

        void onFetchPreDataSuccess(FileInputStream FileInputStream, String sWaitTime);

        void onFetchPreDataFailure(String failCode);

        void onStartProcFailure(String failCode);

    }
}
