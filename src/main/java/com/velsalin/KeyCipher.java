package com.velsalin;

/**
 * State the SDK's string-hiding code works on (MHB.fetchDataFile's callback). Holds nothing of the
 * hidden strings and decodes nothing.
 */
public final class KeyCipher {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;

    private KeyCipher() {
    }
}
