/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.record;

import java.util.List;

/**
 * Reply to the model query (MeterCmdService 0x24): the project code as four hex digits, e.g.
 * "4183", and the meter type (MeterCmdService.METER_TYPE_*) that MeterManager picks the meter
 * class by.
 */
public class DeviceModelRecord extends AbstractRecord {

	private final String mProjectCode;
	private final int mMeterType;

	public DeviceModelRecord(List<int[]> rawRxCmdList, String projectCode, int meterType) {
		super(rawRxCmdList);
		mProjectCode = projectCode;
		mMeterType = meterType;
	}

	public String getProjectCode() {
		return mProjectCode;
	}

	public int getMeterType() {
		return mMeterType;
	}
}
