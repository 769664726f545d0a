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
 * Blood ketone reading in mg/dL (ConvertUtil.convertKetoneMgdlToMmol gives mmol/L).
 * The value state uses the app's own accepted range for this item (0 to 8 mmol/L, that is 0 to
 * 8 * 10.41 mg/dL); 65535 is Invalid.
 */
public class KTRecord extends AbstractRecordForBGExtra {

	public KTRecord(List<int[]> rawRxCmdList, Date measureTime, User user, double value, BloodGlucoseType type) {
		super(rawRxCmdList, measureTime, user, false, value, 0, type, BloodGlucoseType.General, 0, 0, 8 * 10.41);
	}

	public double getValue() {
		return mValue;
	}
}
