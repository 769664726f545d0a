package com.velsalin;

/**
 * State the SDK's string-hiding code works on (MHB, makeFileTicket's callback). Holds nothing of
 * the hidden strings and decodes nothing.
 */
public final class StringDecoder {
    public static final Object lock = new Object();
    public static int length;
    public static int index;

    private StringDecoder() {
    }
}
