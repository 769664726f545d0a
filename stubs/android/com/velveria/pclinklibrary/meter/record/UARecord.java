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
 * Uric acid reading in mg/dL.
 * The value state uses the app's own accepted range for this item (2 to 20); 65535 is Invalid.
 */
public class UARecord extends AbstractRecordForBGExtra {

	public UARecord(List<int[]> rawRxCmdList, Date measureTime, User user, double value, BloodGlucoseType type) {
		super(rawRxCmdList, measureTime, user, false, value, 0, type, BloodGlucoseType.General, 0, 2, 20);
	}

	public double getValue() {
		return mValue;
	}
}
