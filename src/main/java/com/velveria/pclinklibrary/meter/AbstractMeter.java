/*
 * Base meter logic that turns each device operation into one or two command exchanges over a
 * shared connection. Each method builds a request with MeterCmdService, sends it through
 * mConnection.sendAndReceive and hands the reply array back to the matching MeterCmdService
 * parser. The only per-meter state is the connection and the MeterUsers setting, which
 * checkUserType uses to reject users the meter cannot address. Subclasses supply
 * getStorageDataRecord(recId, user), and getAllStorageDataRecord builds on it.
 */
package com.velveria.pclinklibrary.meter;

import com.velveria.pclinklibrary.connection.AbstractConnection;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.CmdType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.MeterUsers;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;
import com.velveria.pclinklibrary.exceptions.MethodCanNotBeInvokedException;
import com.velveria.pclinklibrary.meter.record.AbstractRecord;
import com.velveria.pclinklibrary.meter.record.DeviceModelRecord;
import com.velveria.pclinklibrary.meter.record.MaskOrFirmwareVersionWithDateRecord;
import com.velveria.pclinklibrary.meter.record.SerialNumberRecord;
import com.velveria.pclinklibrary.meter.record.StorageNumberAndNewestIndexRecord;
import com.velveria.pclinklibrary.meter.record.SystemClockRecord;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base class for meters that exchange commands with the device over a connection.
 */
public abstract class AbstractMeter {

	/**
	 * Every command in this class and its subclasses goes through this one connection, and
	 * subclasses also read its fields directly.
	 */
	protected final AbstractConnection mConnection;
	/**
	 * Decides which User values checkUserType accepts.
	 */
	private MeterUsers mMeterUsers;

	public AbstractMeter(AbstractConnection connection, MeterUsers meterUsers) {
		mConnection = connection;
		mMeterUsers = meterUsers;
	}

	/**
	 * Pushes the timing and retry settings onto the connection before any command is sent, so they
	 * apply to every later exchange on that connection.
	 */
	public AbstractMeter(AbstractConnection connection, MeterUsers meterUsers, 
			int txOneByteDelayInMillis, int txCommandDelayInMillis, int rxTimeoutInMillis, int retryTimes) {
		mConnection = connection;
		mMeterUsers = meterUsers;
		connection.setTxOneByteDelayInMillis(txOneByteDelayInMillis);
		connection.setTxCommandDelayInMillis(txCommandDelayInMillis);
		connection.setRxTimeoutInMillis(rxTimeoutInMillis);
		connection.setRetryTimes(retryTimes);
	}

	public boolean canGetStorageDataRecordOldFirmware(int recId, User user) {
		return false;
	}

	/**
	 * SingleUserTypeZero and SingleUserTypeOne accept only CurrentUser or User1, TwoUsers also
	 * accepts User2, FourUsers rejects only AllUser, and any other MeterUsers value rejects every
	 * user by throwing MethodCanNotBeInvokedException.
	 */
	protected void checkUserType(User user) {
		boolean isExceptionUser = false;
		switch (mMeterUsers) {
		case SingleUserTypeZero:
		case SingleUserTypeOne:
			if (!user.equals(User.CurrentUser) && !user.equals(User.User1)) {
				isExceptionUser = true;
			}
			break;
		case TwoUsers:
			if (!user.equals(User.CurrentUser) && !user.equals(User.User1) && !user.equals(User.User2)) {
				isExceptionUser = true;
			}
			break;
		case FourUsers:
			if (user.equals(User.AllUser)) {
				isExceptionUser = true;
			}
			break;
		default:
			isExceptionUser = true;
		}

		if (isExceptionUser) {
			throw new MethodCanNotBeInvokedException("Meter is not support the function");
		}
	}

	/**
	 * @param user Find the user in the meter to clear.
	 * @return If true, clear meter record success.
	 */
	public boolean clearMeasureRecords(User user) {
		int[] rx52 = mConnection.sendAndReceive(MeterCmdService.createTx52Cmd(user));
		return MeterCmdService.parseRx52Cmd(rx52);
	}

	public boolean disableBPAlwaysOn() {
		int[] rx31 = mConnection.sendAndReceive(MeterCmdService.createBPAlwaysOnCmd());
		return MeterCmdService.parseRx31Cmds(rx31);
	}

	public List<AbstractRecord> getAllStorageDataRecord(User user) {
		// The user check runs before any command, so an unsupported user throws without talking to
		// the meter.
		checkUserType(user);
		int recNumber = getStorageNumberAndNewestIndex(user).getStorageNumber();
		List<AbstractRecord> list = new ArrayList<AbstractRecord>();
		// Reads ids 0 to count minus one; a count of 3 reads ids 0, 1 and 2, and a count of 0
		// gives an empty list. Entries are whatever the subclass returns, nulls included.
		for (int recId = 0; recId < recNumber; recId++) {
			list.add(getStorageDataRecord(recId, user));
		}
		return list;
	}

	/**
	 * @return the battery status reported by the meter, or 0 on failure
	 */
	public int getBatteryStatus() {
		int[] rx46 = mConnection.sendAndReceive(MeterCmdService.createTx46Cmd());
		if (MeterCmdService.parseRx46Cmds(rx46)) {
			// Index 2 of the reply holds the status value once the reply parses.
			return rx46[2];
		}
		return 0;
	}

	/**
	 * @return If null, get model fail.
	 */
	public DeviceModelRecord getDeviceModel() {
		DeviceModelRecord r = null;
		try {
			int[] rx24 = mConnection.sendAndReceive(MeterCmdService.createTx24Cmd());
			r = MeterCmdService.parseRx24Cmd(rx24);
		} catch (Exception e) {
			r = null;
		}
		return r;
	}

	public MaskOrFirmwareVersionWithDateRecord getMaskOrFirmwareVersion() {
		int[] rx29 = mConnection.sendAndReceive(MeterCmdService.createTx29Cmd());
		return MeterCmdService.parseRx29Cmd(rx29);
	}

	public SerialNumberRecord getSerialNumberRecord() {
		int[] rx27 = mConnection.sendAndReceive(MeterCmdService.createTx27Cmd());
		// The serial number takes two separate exchanges, and both replies are needed together by
		// the parser.
		int[] rx28 = mConnection.sendAndReceive(MeterCmdService.createTx28Cmd());
		return MeterCmdService.parseRx27CmdAndRx28Cmd(rx27, rx28);
	}

	public AbstractRecord getStorageDataRecord(int recId) {
		// Shorthand that reads a record for CurrentUser.
		return getStorageDataRecord(recId, User.CurrentUser);
	}

	public abstract AbstractRecord getStorageDataRecord(int recId, User user);

	public StorageNumberAndNewestIndexRecord getStorageNumberAndNewestIndex(User user) {
		int[] rx2b = mConnection.sendAndReceive(MeterCmdService.createTx2BCmd(user));
		return MeterCmdService.parseRx2BCmd(user, rx2b);
	};

	public SystemClockRecord getSystemClock() {
		int[] rx23 = mConnection.sendAndReceive(MeterCmdService.createTx23Cmd());
		return MeterCmdService.parseRx23Cmd(rx23);
	}

	/**
	 * @param isKg If true, sets the unit bit (0x20) in the settings; if false, clears it.
	 */
	public boolean setBPUnit(boolean isKg) {
		// Reads the current settings first, then writes them back with only the unit bit changed,
		// so the other settings keep their values.
		int[] rx21 = mConnection.sendAndReceive(MeterCmdService.createTx21Cmds());
		if (MeterCmdService.parseRx21Cmds(rx21)) {
			if (isKg == true) {
				// With isKg true, a settings value of 0x05 becomes 0x25; with isKg false, 0x25
				// becomes 0x05, and masking with 0xdf also keeps only the low byte.
				rx21[2] = rx21[2] | 32;
			} else {
				rx21[2] = rx21[2] & 0xdf;
			}
			int[] rx31 = mConnection.sendAndReceive(MeterCmdService.createTx31Cmd(rx21));
			return MeterCmdService.parseRx31Cmds(rx31);
		}
		return false;
	}

	public boolean setSystemClock(Date date) {
		int[] rx33 = mConnection.sendAndReceive(MeterCmdService.createTx33Cmd(date));
		return MeterCmdService.parseRx33Cmd(rx33);
	}

	/**
	 * It sends tx50 to meter and does not read return response.
	 * @param reason the reason code sent with the command
	 */
	public void turnOffMeterOrBluetooth(int reason) {
		// Only sends the command, so no reply is waited for or checked.
		mConnection.send(MeterCmdService.createTx50Cmd(reason));
	}

	/**
	 * Sends the wake-up command to the meter.
	 */
	public void wakeUpMeter() {
		// The reply is read but not inspected, so this gives no sign of whether the meter woke.
		mConnection.sendAndReceive(MeterCmdService.createTx22Cmd(CmdType.WakeUpMeter));
	}

}
