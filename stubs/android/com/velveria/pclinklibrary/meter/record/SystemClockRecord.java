/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.record;

import java.util.List;

/** Reply to the clock query (0x23). No caller reads a field, so it keeps only the raw frame. */
public class SystemClockRecord extends AbstractRecord {

	public SystemClockRecord(List<int[]> rawRxCmdList) {
		super(rawRxCmdList);
	}
}
