/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.meter.service;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.BloodGlucoseType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.CmdType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.GenderType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.IHB;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.ObjectType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;
import com.velveria.pclinklibrary.exceptions.MeterCmdWrongException;
import com.velveria.pclinklibrary.meter.record.AbstractRecord;
import com.velveria.pclinklibrary.meter.record.BloodGlucoseRecord;
import com.velveria.pclinklibrary.meter.record.BloodPressureRecord;
import com.velveria.pclinklibrary.meter.record.CHOLRecord;
import com.velveria.pclinklibrary.meter.record.DeviceModelRecord;
import com.velveria.pclinklibrary.meter.record.HCTRecord;
import com.velveria.pclinklibrary.meter.record.KTRecord;
import com.velveria.pclinklibrary.meter.record.MaskOrFirmwareVersionWithDateRecord;
import com.velveria.pclinklibrary.meter.record.SerialNumberRecord;
import com.velveria.pclinklibrary.meter.record.SpO2DeviceStatusRecord;
import com.velveria.pclinklibrary.meter.record.SpO2Record;
import com.velveria.pclinklibrary.meter.record.StorageNumberAndNewestIndexRecord;
import com.velveria.pclinklibrary.meter.record.SystemClockRecord;
import com.velveria.pclinklibrary.meter.record.TemperatureRecord;
import com.velveria.pclinklibrary.meter.record.UARecord;
import com.velveria.pclinklibrary.meter.record.WeightScaleRecord;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds command frames and reads reply frames. The protocol is this stand-in's own, spoken with
 * its simulated meter (com.velveria.pclinklibrary.SimulatedMeter); it is not the real meters'.
 *
 * <pre>
 * Frame, both ways, 8 values of 0..255:
 *   [0x51, cmd, d0, d1, d2, d3, 0xA3, checksum]    checksum = (sum of the first 7) &amp; 0xFF
 * A reply repeats the command byte. 16-bit numbers ("words") are little-endian (d0 low, d1 high).
 * Date/time in d0..d3: word ((year - 2000) &lt;&lt; 9) | (month &lt;&lt; 5) | day, then minute, hour.
 * User bytes carry the User ordinal.
 *
 * cmd   request data                              reply data
 * 0x21  -                                         settings d0..d2 (d0 bit 5: BP unit); SpO2 status
 * 0x22  d0 CmdType ordinal                        (read and dropped)
 * 0x23  -                                         meter clock, date/time
 * 0x24  -                                         word project code (shown as 4 hex digits), d2 meter type
 * 0x25  word record index, d3 user                date/time of the record (index 0 = newest)
 * 0x26  word record index, d2 page, d3 user       record words 2*page and 2*page+1
 * 0x27  -                                         serial number characters 1-4 (ASCII, 0 = unused)
 * 0x28  -                                         serial number characters 5-8
 * 0x29  -                                         firmware data
 * 0x2B  d3 user                                   word number of stored records
 * 0x31  d0..d2 settings, d3 0 = write them all,   echo
 *       d3 1 = only switch BP "always on" off
 * 0x33  date/time                                 echo
 * 0x43  four data bytes                           (not awaited)
 * 0x46  -                                         d0 battery status
 * 0x50  d0 reason                                 none: the meter powers off
 * 0x52  d3 user                                   echo
 *
 * Record words by meter type (METER_TYPE_*):
 *   blood glucose  w0 value, w1 meal (BloodGlucoseType value) | item &lt;&lt; 8 (ITEM_*); glucose and
 *                  cholesterol in mg/dL, HCT in %, ketone and uric acid in 0.1 mg/dL
 *   blood pressure w0 systolic, w1 diastolic (mmHg), w2 pulse (/min), w3 IHB value
 *   thermometer    w0 temperature in 0.01 degrees C
 *   SpO2           w0 SpO2 %, w1 pulse (/min)
 *   weight scale   w0 weight in 0.1 kg, w1 body fat in 0.1 %, w2 height cm, w3 age,
 *                  w4 gender (GenderType ordinal), w5 BMR kcal
 * </pre>
 */
public class MeterCmdService {

	public static final int CMD_SETTINGS = 0x21;
	public static final int CMD_WAKE_UP = 0x22;
	public static final int CMD_CLOCK = 0x23;
	public static final int CMD_DEVICE_MODEL = 0x24;
	public static final int CMD_RECORD_TIME = 0x25;
	public static final int CMD_RECORD_VALUES = 0x26;
	public static final int CMD_SERIAL_NUMBER_1 = 0x27;
	public static final int CMD_SERIAL_NUMBER_2 = 0x28;
	public static final int CMD_FIRMWARE = 0x29;
	public static final int CMD_STORAGE_NUMBER = 0x2B;
	public static final int CMD_WRITE_SETTINGS = 0x31;
	public static final int CMD_SET_CLOCK = 0x33;
	public static final int CMD_START_MEASUREMENT = 0x43;
	public static final int CMD_BATTERY = 0x46;
	public static final int CMD_POWER_OFF = 0x50;
	public static final int CMD_CLEAR_RECORDS = 0x52;

	public static final int METER_TYPE_BLOOD_GLUCOSE = 1;
	public static final int METER_TYPE_BLOOD_PRESSURE = 2;
	public static final int METER_TYPE_THERMOMETER = 3;
	public static final int METER_TYPE_SPO2 = 4;
	public static final int METER_TYPE_WEIGHT_SCALE = 5;

	public static final int ITEM_GLUCOSE = 0;
	public static final int ITEM_HCT = 1;
	public static final int ITEM_KETONE = 2;
	public static final int ITEM_CHOLESTEROL = 3;
	public static final int ITEM_URIC_ACID = 4;

	private static final int START = 0x51;
	private static final int STOP = 0xA3;
	private static final int FRAME_LENGTH = 8;

	// ---- frames

	public static int[] createFrame(int cmd, int d0, int d1, int d2, int d3) {
		int[] frame = { START, cmd & 0xFF, d0 & 0xFF, d1 & 0xFF, d2 & 0xFF, d3 & 0xFF, STOP, 0 };
		frame[7] = checksum(frame);
		return frame;
	}

	/**
	 * True when the values form one frame: right length, start and stop marks, checksum.
	 */
	public static boolean isFrame(int[] frame) {
		return frame != null && frame.length == FRAME_LENGTH && frame[0] == START && frame[6] == STOP
				&& frame[7] == checksum(frame);
	}

	/**
	 * The date/time data bytes d0..d3 for a date, to the minute.
	 */
	public static int[] encodeDateTime(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int word = ((c.get(Calendar.YEAR) - 2000) << 9) | ((c.get(Calendar.MONTH) + 1) << 5)
				| c.get(Calendar.DAY_OF_MONTH);
		return new int[] { word & 0xFF, (word >> 8) & 0xFF, c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY) };
	}

	private static int checksum(int[] frame) {
		int sum = 0;
		for (int i = 0; i < 7; i++) {
			sum += frame[i];
		}
		return sum & 0xFF;
	}

	private static boolean isReply(int[] rx, int cmd) {
		return isFrame(rx) && rx[1] == cmd;
	}

	private static void checkReply(int[] rx, int cmd) {
		if (!isReply(rx, cmd)) {
			throw new MeterCmdWrongException("not a reply to 0x" + Integer.toHexString(cmd) + ": "
					+ (rx == null ? "null" : convertToHexString(rx)));
		}
	}

	private static int word(int[] frame, int index) {
		return frame[2 + 2 * index] | (frame[3 + 2 * index] << 8);
	}

	private static Date decodeDateTime(int[] frame) {
		int word = word(frame, 0);
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2000 + (word >> 9), ((word >> 5) & 0x0F) - 1, word & 0x1F, frame[5], frame[4], 0);
		return c.getTime();
	}

	/**
	 * All record words of the 0x26 replies, two per page, in page order.
	 */
	private static int[] recordWords(int[]... rx26) {
		int[] words = new int[rx26.length * 2];
		for (int page = 0; page < rx26.length; page++) {
			checkReply(rx26[page], CMD_RECORD_VALUES);
			words[2 * page] = word(rx26[page], 0);
			words[2 * page + 1] = word(rx26[page], 1);
		}
		return words;
	}

	private static List<int[]> rawList(int[] rx25, int[]... rx26) {
		int[][] all = new int[rx26.length + 1][];
		all[0] = rx25;
		System.arraycopy(rx26, 0, all, 1, rx26.length);
		return Arrays.asList(all);
	}

	private static BloodGlucoseType bloodGlucoseType(int value) {
		for (BloodGlucoseType type : BloodGlucoseType.values()) {
			if (type.getValue() == value) {
				return type;
			}
		}
		throw new MeterCmdWrongException("unknown meal mark " + value);
	}

	private static IHB ihb(int value) {
		for (IHB ihb : IHB.values()) {
			if (ihb.getValue() == value) {
				return ihb;
			}
		}
		throw new MeterCmdWrongException("unknown IHB mark " + value);
	}

	// ---- commands

	public static int[] createTx21Cmd() {
		return createFrame(CMD_SETTINGS, 0, 0, 0, 0);
	}

	/** Same request as createTx21Cmd: the settings read. */
	public static int[] createTx21Cmds() {
		return createTx21Cmd();
	}

	public static int[] createTx22Cmd(CmdType cmdType) {
		return createFrame(CMD_WAKE_UP, cmdType.ordinal(), 0, 0, 0);
	}

	public static int[] createTx23Cmd() {
		return createFrame(CMD_CLOCK, 0, 0, 0, 0);
	}

	public static int[] createTx24Cmd() {
		return createFrame(CMD_DEVICE_MODEL, 0, 0, 0, 0);
	}

	public static int[] createTx25Cmd(int recId, User user) {
		return createFrame(CMD_RECORD_TIME, recId, recId >> 8, 0, user.ordinal());
	}

	public static int[] createTx26Cmd(int recId, User user) {
		return createTx26Cmd(recId, user, 0);
	}

	public static int[] createTx26Cmd(int recId, User user, int page) {
		return createFrame(CMD_RECORD_VALUES, recId, recId >> 8, page, user.ordinal());
	}

	public static int[] createTx27Cmd() {
		return createFrame(CMD_SERIAL_NUMBER_1, 0, 0, 0, 0);
	}

	public static int[] createTx28Cmd() {
		return createFrame(CMD_SERIAL_NUMBER_2, 0, 0, 0, 0);
	}

	public static int[] createTx29Cmd() {
		return createFrame(CMD_FIRMWARE, 0, 0, 0, 0);
	}

	/** SpO2 meters take the same firmware request here. */
	public static int[] createSpO2MeterTx29Cmd() {
		return createTx29Cmd();
	}

	public static int[] createTx2BCmd(User user) {
		return createFrame(CMD_STORAGE_NUMBER, 0, 0, 0, user.ordinal());
	}

	/**
	 * Writes back the settings of a 0x21 reply (its d0..d2).
	 */
	public static int[] createTx31Cmd(int[] rx21) {
		return createFrame(CMD_WRITE_SETTINGS, rx21[2], rx21[3], rx21[4], 0);
	}

	public static int[] createBPAlwaysOnCmd() {
		return createFrame(CMD_WRITE_SETTINGS, 0, 0, 0, 1);
	}

	public static int[] createTx33Cmd(Date date) {
		int[] d = encodeDateTime(date);
		return createFrame(CMD_SET_CLOCK, d[0], d[1], d[2], d[3]);
	}

	public static int[] createTx43Cmd(byte data3, byte data4, byte data5, byte data6) {
		return createFrame(CMD_START_MEASUREMENT, data3, data4, data5, data6);
	}

	public static int[] createTx46Cmd() {
		return createFrame(CMD_BATTERY, 0, 0, 0, 0);
	}

	public static int[] createTx50Cmd() {
		return createTx50Cmd(0);
	}

	public static int[] createTx50Cmd(int reason) {
		return createFrame(CMD_POWER_OFF, reason, 0, 0, 0);
	}

	public static int[] createTx52Cmd(User user) {
		return createFrame(CMD_CLEAR_RECORDS, 0, 0, 0, user.ordinal());
	}

	// ---- replies

	public static SpO2DeviceStatusRecord parseRx21Cmd(int[] rx21) {
		checkReply(rx21, CMD_SETTINGS);
		return new SpO2DeviceStatusRecord(rawList(rx21));
	}

	public static boolean parseRx21Cmds(int[] rx21) {
		return isReply(rx21, CMD_SETTINGS);
	}

	public static SystemClockRecord parseRx23Cmd(int[] rx23) {
		checkReply(rx23, CMD_CLOCK);
		return new SystemClockRecord(rawList(rx23));
	}

	public static DeviceModelRecord parseRx24Cmd(int[] rx24) {
		checkReply(rx24, CMD_DEVICE_MODEL);
		return new DeviceModelRecord(rawList(rx24), String.format("%04X", word(rx24, 0)), rx24[4]);
	}

	public static SerialNumberRecord parseRx27CmdAndRx28Cmd(int[] rx27, int[] rx28) {
		checkReply(rx27, CMD_SERIAL_NUMBER_1);
		checkReply(rx28, CMD_SERIAL_NUMBER_2);
		StringBuilder serial = new StringBuilder();
		for (int[] rx : new int[][] { rx27, rx28 }) {
			for (int i = 2; i < 6; i++) {
				if (rx[i] != 0) {
					serial.append((char) rx[i]);
				}
			}
		}
		return new SerialNumberRecord(rawList(rx27, rx28), serial.toString());
	}

	public static MaskOrFirmwareVersionWithDateRecord parseRx29Cmd(int[] rx29) {
		checkReply(rx29, CMD_FIRMWARE);
		return new MaskOrFirmwareVersionWithDateRecord(rawList(rx29));
	}

	public static StorageNumberAndNewestIndexRecord parseRx2BCmd(User user, int[] rx2b) {
		checkReply(rx2b, CMD_STORAGE_NUMBER);
		return new StorageNumberAndNewestIndexRecord(rawList(rx2b), word(rx2b, 0));
	}

	public static boolean parseRx31Cmds(int[] rx31) {
		return isReply(rx31, CMD_WRITE_SETTINGS);
	}

	public static boolean parseRx33Cmd(int[] rx33) {
		return isReply(rx33, CMD_SET_CLOCK);
	}

	public static boolean parseRx46Cmds(int[] rx46) {
		return isReply(rx46, CMD_BATTERY);
	}

	public static boolean parseRx52Cmd(int[] rx52) {
		return isReply(rx52, CMD_CLEAR_RECORDS);
	}

	public static SpO2Record parseRx25CmdAndRx26CmdToSpO2Rec(User user, int[] rx25, int[] rx26) {
		checkReply(rx25, CMD_RECORD_TIME);
		int[] w = recordWords(rx26);
		return new SpO2Record(rawList(rx25, rx26), decodeDateTime(rx25), w[0], w[1]);
	}

	/**
	 * @return a BloodGlucoseRecord, HCTRecord, KTRecord, CHOLRecord or UARecord, by the item in w1
	 */
	public static AbstractRecord parseRx25CmdAndRx26CmdToBGRec(User user, int[] rx25, int[] rx26) {
		checkReply(rx25, CMD_RECORD_TIME);
		int[] w = recordWords(rx26);
		List<int[]> raw = rawList(rx25, rx26);
		Date time = decodeDateTime(rx25);
		BloodGlucoseType meal = bloodGlucoseType(w[1] & 0xFF);
		switch (w[1] >> 8) {
		case ITEM_GLUCOSE:
			return new BloodGlucoseRecord(raw, time, user, false, w[0], 0, meal, BloodGlucoseType.General, 0);
		case ITEM_HCT:
			return new HCTRecord(raw, time, user, w[0], meal);
		case ITEM_KETONE:
			return new KTRecord(raw, time, user, w[0] / 10.0, meal);
		case ITEM_CHOLESTEROL:
			return new CHOLRecord(raw, time, user, w[0], meal);
		case ITEM_URIC_ACID:
			return new UARecord(raw, time, user, w[0] / 10.0, meal);
		default:
			throw new MeterCmdWrongException("unknown record item " + (w[1] >> 8));
		}
	}

	/**
	 * Takes pages 0 and 1. The mean arterial pressure is worked out as dia + (sys - dia) / 3.
	 */
	public static BloodPressureRecord parseRx25CmdAndRx26CmdsToBPRec(User user, int[] rx25, int[]... rx26) {
		checkReply(rx25, CMD_RECORD_TIME);
		int[] w = recordWords(rx26);
		int sys = w[0];
		int dia = w[1];
		IHB ihb = ihb(w[3]);
		int map = (int) Math.round(dia + (sys - dia) / 3.0);
		return new BloodPressureRecord(rawList(rx25, rx26), decodeDateTime(rx25), user, sys, dia, map, w[2],
				ihb == IHB.Detected, false, false, false, ihb);
	}

	public static TemperatureRecord parseRx25CmdAndRx26CmdToTemperatureRec(User user, int[] rx25, int[] rx26) {
		checkReply(rx25, CMD_RECORD_TIME);
		int[] w = recordWords(rx26);
		return new TemperatureRecord(rawList(rx25, rx26), decodeDateTime(rx25), user, ObjectType.Body, false,
				w[0] / 100.0, 0);
	}

	/**
	 * Takes pages 0 to 2. BMI is worked out from weight and height, to one decimal (0 without a
	 * height).
	 */
	public static WeightScaleRecord parseRx25CmdAndRx26CmdsToWeightRec(User user, int[] rx25, int[]... rx26) {
		checkReply(rx25, CMD_RECORD_TIME);
		int[] w = recordWords(rx26);
		double weight = w[0] / 10.0;
		int height = w[2];
		double bmi = 0;
		if (height > 0) {
			double meters = height / 100.0;
			bmi = Math.round(weight / (meters * meters) * 10) / 10.0;
		}
		GenderType gender = GenderType.values()[w[4]];
		return new WeightScaleRecord(rawList(rx25, rx26), 0, decodeDateTime(rx25), 0, gender, height, weight, w[3],
				bmi, w[5], w[1] / 10.0);
	}

	// ---- helpers for the serial link and logs

	public static byte[] intArrayToByteArray(int[] values) {
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			bytes[i] = (byte) values[i];
		}
		return bytes;
	}

	/** For example {0x51, 0x24} gives "51 24". */
	public static String convertToHexString(byte[] values) {
		StringBuilder sb = new StringBuilder();
		for (byte b : values) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}

	public static String convertToHexString(int[] values) {
		return convertToHexString(intArrayToByteArray(values));
	}
}
