/*
 * A pulse-oximeter meter that swaps some of the base commands for versions specific to this
 * device. The serial number and each stored record are read with two command exchanges, and the
 * thread pauses one second between them. Stored records skip the user-type check, and turning off
 * sends tx50 with no reason value.
 */
package com.velveria.pclinklibrary.meter;

import com.velveria.pclinklibrary.connection.AbstractConnection;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.MeterUsers;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;
import com.velveria.pclinklibrary.meter.record.AbstractRecord;
import com.velveria.pclinklibrary.meter.record.MaskOrFirmwareVersionWithDateRecord;
import com.velveria.pclinklibrary.meter.record.SerialNumberRecord;
import com.velveria.pclinklibrary.meter.record.SpO2DeviceStatusRecord;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

public class GeneralSpO2Meter  extends AbstractMeter {
	
	public GeneralSpO2Meter(AbstractConnection connection, MeterUsers meterUsers) {
		super(connection, meterUsers);
	}
	
	public GeneralSpO2Meter(AbstractConnection connection, MeterUsers meterUsers, 
			int txOneByteDelayInMillis, int txCommandDelayInMillis, int rxTimeoutInMillis, int retryTimes) {
		super(connection, meterUsers, txOneByteDelayInMillis, txCommandDelayInMillis, rxTimeoutInMillis, retryTimes);
	}
	
	@Override
	public MaskOrFirmwareVersionWithDateRecord getMaskOrFirmwareVersion() {
		// Uses the SpO2-specific tx29 request but the base parser.
		int[] rx29 = mConnection.sendAndReceive(MeterCmdService.createSpO2MeterTx29Cmd());
		return MeterCmdService.parseRx29Cmd(rx29);
	}
	
	@Override
	public SerialNumberRecord getSerialNumberRecord() {
		int[] rx27 = mConnection.sendAndReceive(MeterCmdService.createTx27Cmd());
		try {
			// Pauses between the two exchanges. An interrupt only cuts the pause short and prints
			// a stack trace, and the second command is still sent.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int[] rx28 = mConnection.sendAndReceive(MeterCmdService.createTx28Cmd());
		return MeterCmdService.parseRx27CmdAndRx28Cmd(rx27, rx28);
	}
	
	public SpO2DeviceStatusRecord getSpO2DeviceStatusRecord() {
		// A single-command tx21, not the createTx21Cmds used by setBPUnit, parsed into a device
		// status record.
		int[] tx21 = mConnection.sendAndReceive(MeterCmdService.createTx21Cmd());
		return MeterCmdService.parseRx21Cmd(tx21);
	}

	@Override
	public AbstractRecord getStorageDataRecord(int recId, User user) {
		// Unlike the base class's bulk read, no checkUserType call is made here, so any user value
		// goes straight into the commands.
		int[] tx25 = mConnection.sendAndReceive(MeterCmdService.createTx25Cmd(recId, user));
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int[] tx26 = mConnection.sendAndReceive(MeterCmdService.createTx26Cmd(recId, user));
		return MeterCmdService.parseRx25CmdAndRx26CmdToSpO2Rec(user, tx25, tx26);
	}
	
	/**
	 * It sends tx50 to meter and does not read return response.
	 * @param reason
	 * It doesn't make differences, so you can use any number for the parameter.
	 */
	@Override
	public void turnOffMeterOrBluetooth(int reason) {
		// The reason argument is ignored because the command is built without it.
		mConnection.send(MeterCmdService.createTx50Cmd());
	}

}
