/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter;

import com.velveria.pclinklibrary.connection.AbstractConnection;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.MeterUsers;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;
import com.velveria.pclinklibrary.meter.record.AbstractRecord;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

/**
 * Body thermometer.
 */
public class GeneralThermometerMeter extends AbstractMeter {

	public GeneralThermometerMeter(AbstractConnection connection, MeterUsers meterUsers) {
		super(connection, meterUsers);
	}

	@Override
	public AbstractRecord getStorageDataRecord(int recId, User user) {
		checkUserType(user);
		int[] rx25 = mConnection.sendAndReceive(MeterCmdService.createTx25Cmd(recId, user));
		int[] rx26 = mConnection.sendAndReceive(MeterCmdService.createTx26Cmd(recId, user));
		return MeterCmdService.parseRx25CmdAndRx26CmdToTemperatureRec(user, rx25, rx26);
	}
}
