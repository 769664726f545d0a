/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.record;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.BloodGlucoseType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;

import java.util.Date;
import java.util.List;

/**
 * Total cholesterol reading in mg/dL.
 * The value state uses the app's own accepted range for this item (90 to 410); 65535 is Invalid.
 */
public class CHOLRecord extends AbstractRecordForBGExtra {

	public CHOLRecord(List<int[]> rawRxCmdList, Date measureTime, User user, int value, BloodGlucoseType type) {
		super(rawRxCmdList, measureTime, user, false, value, 0, type, BloodGlucoseType.General, 0, 90, 410);
	}

	public int getValue() {
		return (int) mValue;
	}
}
