/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.record;

import java.util.List;

/** Reply to the SpO2 meter's status query (0x21). No caller reads a field, so it keeps only the raw frame. */
public class SpO2DeviceStatusRecord extends AbstractRecord {

	public SpO2DeviceStatusRecord(List<int[]> rawRxCmdList) {
		super(rawRxCmdList);
	}
}
