package com.velsalin;

/**
 * State the SDK's string-hiding code works on (MHB.requestStatus / requestPreData callbacks,
 * ProductionDetailActivity.decode). Holds nothing of the hidden strings and decodes nothing.
 */
public final class CipherHelper {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static char state;

    private CipherHelper() {
    }
}
