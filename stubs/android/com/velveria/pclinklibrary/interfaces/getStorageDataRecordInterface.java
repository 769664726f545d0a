/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.interfaces;

import com.velveria.pclinklibrary.meter.record.AbstractRecord;

/**
 * Result of a meter that reads its record in the background (GeneralKNVWeightScaleMeter); the
 * record is null when there was nothing to import.
 */
public interface getStorageDataRecordInterface {

	void onFinish(AbstractRecord record);
}
