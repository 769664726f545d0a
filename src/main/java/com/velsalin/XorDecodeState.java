package com.velsalin;

/**
 * State the SDK's string-hiding code works on (LoginResponseHandler.decode): valueOf is its lock,
 * the int fields its counters. The step values(long, char[], int) is left empty (null): it decodes
 * nothing.
 */
public final class XorDecodeState {
    public static final Object valueOf = new Object();
    public static int values;
    public static int startProc;

    private XorDecodeState() {
    }

    public static char[] values(long key, char[] chars, int seed) {
        return null;
    }
}
