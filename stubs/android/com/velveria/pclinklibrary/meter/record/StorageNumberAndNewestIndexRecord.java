/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.record;

import java.util.List;

/** Number of records stored in the meter (reply 0x2B). Record index 0 is always the newest. */
public class StorageNumberAndNewestIndexRecord extends AbstractRecord {

	private final int mStorageNumber;

	public StorageNumberAndNewestIndexRecord(List<int[]> rawRxCmdList, int storageNumber) {
		super(rawRxCmdList);
		mStorageNumber = storageNumber;
	}

	public int getStorageNumber() {
		return mStorageNumber;
	}
}
