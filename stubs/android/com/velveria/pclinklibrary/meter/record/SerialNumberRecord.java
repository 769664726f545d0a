/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.record;

import java.util.List;

/** Serial number read from the two replies 0x27 and 0x28. */
public class SerialNumberRecord extends AbstractRecord {

	private final String mSerialNumber;

	public SerialNumberRecord(List<int[]> rawRxCmdList, String serialNumber) {
		super(rawRxCmdList);
		mSerialNumber = serialNumber;
	}

	public String getSerialNumber() {
		return mSerialNumber;
	}
}
