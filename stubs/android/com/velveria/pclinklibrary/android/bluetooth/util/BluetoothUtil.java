/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.android.bluetooth.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.velveria.pclinklibrary.exceptions.NotSupportBluetoothException;

import java.util.Set;

public class BluetoothUtil {

	/**
	 * @throws NotSupportBluetoothException when the device has no Bluetooth adapter
	 */
	public static BluetoothAdapter getBluetoothAdapter() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			throw new NotSupportBluetoothException();
		}
		return adapter;
	}

	/**
	 * Looks the address up among the adapter's bonded devices, ignoring case.
	 *
	 * @return null when the address is null, there is no adapter, or no bonded device has it
	 */
	public static BluetoothDevice getPairedDevice(String address) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (address == null || adapter == null) {
			return null;
		}
		Set<BluetoothDevice> bonded = adapter.getBondedDevices();
		if (bonded == null) {
			return null;
		}
		for (BluetoothDevice device : bonded) {
			if (address.equalsIgnoreCase(device.getAddress())) {
				return device;
			}
		}
		return null;
	}
}
