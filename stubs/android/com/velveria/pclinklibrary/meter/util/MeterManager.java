/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.util;

import com.velveria.pclinklibrary.connection.AbstractConnection;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.MeterUsers;
import com.velveria.pclinklibrary.exceptions.NotSupportMeterException;
import com.velveria.pclinklibrary.meter.AbstractMeter;
import com.velveria.pclinklibrary.meter.GeneralBloodGlucoseMeter;
import com.velveria.pclinklibrary.meter.GeneralBloodPressureMeter;
import com.velveria.pclinklibrary.meter.GeneralSpO2Meter;
import com.velveria.pclinklibrary.meter.GeneralThermometerMeter;
import com.velveria.pclinklibrary.meter.GeneralWeightScaleMeter;
import com.velveria.pclinklibrary.meter.record.DeviceModelRecord;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

public class MeterManager {

	/**
	 * Asks the connected meter for its model (0x24) and returns the meter class for its type, as a
	 * single-user meter on that connection.
	 *
	 * @throws com.velveria.pclinklibrary.exceptions.ExceedRetryTimesException when the meter does not
	 *         answer
	 * @throws NotSupportMeterException when the type is not one the library knows
	 */
	public static AbstractMeter detectConnectedMeter(AbstractConnection connection) {
		int[] rx24 = connection.sendAndReceive(MeterCmdService.createTx24Cmd());
		DeviceModelRecord model = MeterCmdService.parseRx24Cmd(rx24);
		switch (model.getMeterType()) {
		case MeterCmdService.METER_TYPE_BLOOD_GLUCOSE:
			return new GeneralBloodGlucoseMeter(connection, MeterUsers.SingleUserTypeOne);
		case MeterCmdService.METER_TYPE_BLOOD_PRESSURE:
			return new GeneralBloodPressureMeter(connection, MeterUsers.SingleUserTypeOne);
		case MeterCmdService.METER_TYPE_THERMOMETER:
			return new GeneralThermometerMeter(connection, MeterUsers.SingleUserTypeOne);
		case MeterCmdService.METER_TYPE_SPO2:
			return new GeneralSpO2Meter(connection, MeterUsers.SingleUserTypeOne);
		case MeterCmdService.METER_TYPE_WEIGHT_SCALE:
			return new GeneralWeightScaleMeter(connection, MeterUsers.SingleUserTypeOne);
		default:
			throw new NotSupportMeterException();
		}
	}
}
