/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * No NFC meter exists here, so this stand-in reports no NFC function: it always needs turning on
 * and no adapter is handed out. NFCTool therefore never enables dispatch, and no tag reaches the
 * read and write calls, which do nothing.
 */
public class NFCUtil {

	/**
	 * Receives tag read/write results. NFCTool only passes it through, so it has no members here.
	 */
	public interface onResult {
	}

	public static boolean needOpenNFCFunction(Activity activity) {
		return true;
	}

	public static NfcAdapter checkNFCFunction(Activity activity) {
		return null;
	}

	public static PendingIntent initNFC(Activity activity, IntentFilter[] filters) {
		return null;
	}

	public static void techWrite(Activity activity, Tag tag, String payload, byte[] password, int offset,
			byte[] data, onResult handler) {
	}

	public static void techDiscovered(Activity activity, Intent intent, int offset, int size, onResult handler) {
	}
}
