package com.velsalin;

/**
 * State the SDK's string-hiding code works on (MHB.requestAnnouncement's callback). Holds nothing
 * of the hidden strings and decodes nothing.
 */
public final class ShuffleCodec {
    public static final Object lock = new Object();
    public static int position;
    public static char current;
    public static char previous;
    public static int count;

    private ShuffleCodec() {
    }
}
