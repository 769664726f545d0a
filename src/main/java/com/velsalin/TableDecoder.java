package com.velsalin;

/**
 * State the SDK's string-hiding code works on (DataDownloadStatementActivity.decodeCharTable).
 * Holds nothing of the hidden strings and decodes nothing.
 */
public final class TableDecoder {
    public static final Object lock = new Object();
    public static int length;
    public static int index;

    private TableDecoder() {
    }
}
