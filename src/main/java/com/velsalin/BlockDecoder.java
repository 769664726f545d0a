package com.velsalin;

/**
 * State the SDK's string-hiding code works on (DataDownloadStatementActivity.decodeString). Its
 * two steps are left empty: they decode nothing.
 */
public final class BlockDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private BlockDecoder() {
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return 0;
    }
}
