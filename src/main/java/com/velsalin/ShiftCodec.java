package com.velsalin;

/**
 * State the SDK's string-hiding code works on (MHB.fetchPreDataFile's callback). Holds nothing of
 * the hidden strings and decodes nothing.
 */
public final class ShiftCodec {
    public static final Object lock = new Object();
    public static int index;

    private ShiftCodec() {
    }
}
