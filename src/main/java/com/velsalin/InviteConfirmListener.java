package com.velsalin;

/**
 * State the SDK's string-hiding code works on (ProductionDetailActivity's download-button
 * listener). Holds nothing of the hidden strings and decodes nothing.
 */
public final class InviteConfirmListener {
    public static final Object lock = new Object();
    public static int key;
    public static int index;

    private InviteConfirmListener() {
    }
}
