/*
 * Static factory methods that build either an Android Bluetooth connection or a PL2303 connection,
 * each with or without a Handler. Every method simply constructs and returns a new instance, so
 * each call yields a separate connection and nothing is shared or cached here.
 */
package com.velveria.pclinklibrary.connection.util;

import android.content.Context;
import android.os.Handler;

import com.velveria.pclinklibrary.connection.AndroidBluetoothConnection;
import com.velveria.pclinklibrary.connection.PL2303Connection;

public class ConnectionManager {

	public static AndroidBluetoothConnection createAndroidBluetoothConnection() {
		return new AndroidBluetoothConnection();
	}

	public static PL2303Connection createPL2303Connection(Context context) {
		return new PL2303Connection(context);
	}
	
	public static AndroidBluetoothConnection createAndroidBluetoothConnection(Handler handler) {
		return new AndroidBluetoothConnection(handler);
	}

	public static PL2303Connection createPL2303Connection(Context context, Handler handler) {
		return new PL2303Connection(context, handler);
	}
}
