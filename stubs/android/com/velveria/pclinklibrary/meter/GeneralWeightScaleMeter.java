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
 * Weight scale that keeps its records (unlike the KNV scale, which pushes one reading); a record
 * takes three value pages.
 */
public class GeneralWeightScaleMeter extends AbstractMeter {

	public GeneralWeightScaleMeter(AbstractConnection connection, MeterUsers meterUsers) {
		super(connection, meterUsers);
	}

	@Override
	public AbstractRecord getStorageDataRecord(int recId, User user) {
		checkUserType(user);
		int[] rx25 = mConnection.sendAndReceive(MeterCmdService.createTx25Cmd(recId, user));
		int[] page0 = mConnection.sendAndReceive(MeterCmdService.createTx26Cmd(recId, user, 0));
		int[] page1 = mConnection.sendAndReceive(MeterCmdService.createTx26Cmd(recId, user, 1));
		int[] page2 = mConnection.sendAndReceive(MeterCmdService.createTx26Cmd(recId, user, 2));
		return MeterCmdService.parseRx25CmdAndRx26CmdsToWeightRec(user, rx25, page0, page1, page2);
	}
}
