package com.velsalin;

/**
 * State the SDK's string-hiding code works on (LoginActivity2.decode): startProc is its lock,
 * values its index. Holds nothing of the hidden strings and decodes nothing.
 */
public final class DecodeState {
    public static final Object startProc = new Object();
    public static int values;

    private DecodeState() {
    }
}
