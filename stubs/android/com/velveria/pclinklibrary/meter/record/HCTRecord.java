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
 * Hematocrit reading in percent, stored by glucose meters right behind the glucose reading it
 * belongs to.
 * The value state uses the app's own accepted range for this item (30 to 60); 65535 is Invalid.
 */
public class HCTRecord extends AbstractRecordForBGExtra {

	public HCTRecord(List<int[]> rawRxCmdList, Date measureTime, User user, int value, BloodGlucoseType type) {
		super(rawRxCmdList, measureTime, user, false, value, 0, type, BloodGlucoseType.General, 0, 30, 60);
	}

	public int getValue() {
		return (int) mValue;
	}
}
