/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * Receives the scan results of BleUtils: a device seen for the first time (or again after a
 * second), and a device not seen for 3 s.
 */
public interface BleUtilsListener {

	void onScanned(BluetoothDevice device, int rssi);

	void onLost(BluetoothDevice device);
}
