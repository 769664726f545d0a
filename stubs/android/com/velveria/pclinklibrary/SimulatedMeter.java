/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.BloodGlucoseType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.GenderType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.IHB;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The simulated meter: the only device this stand-in talks to. A test or a run registers a meter
 * under a Bluetooth address and queues the readings stored in it:
 *
 * <pre>
 * SimulatedMeter.register("00:11:22:33:44:55", SimulatedMeter.Kind.BLOOD_GLUCOSE, "4183", "SN000001")
 *         .addGlucose(time, 126, BloodGlucoseType.BeforeMeal)
 *         .addHct(time, 42);
 * ...
 * SimulatedMeter.clear();
 * </pre>
 *
 * AndroidBluetoothConnection finds a registered meter by address (connect, listen, LeListen,
 * LeConnect) and passes every command frame to {@link #reply}; MeterManager.detectConnectedMeter
 * then picks the meter class from the model reply, and the meter's getters (serial number, storage
 * number, records by index) read the queued data through MeterCmdService frames. With no meter
 * registered under an address, connecting to it fails and MeterConnectHelper times out.
 *
 * For MeterConnectHelper's LE flow the address must also be a bonded device of the default
 * BluetoothAdapter, because BluetoothUtil.getPairedDevice looks it up there (under Robolectric:
 * shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(...)).
 *
 * Records are kept newest first by measure time (index 0 = newest, as the readers expect);
 * readings with the same time keep the order they were added in, so an HCT reading added after
 * its glucose reading sits right behind it (what readers of project code "4183" look for). Times
 * travel to the minute.
 */
public class SimulatedMeter {

	/** What a registered meter measures; each kind accepts only its own readings. */
	public enum Kind {
		/** Glucose meters, including multi-function ones (HCT, ketone, cholesterol, uric acid). */
		BLOOD_GLUCOSE(MeterCmdService.METER_TYPE_BLOOD_GLUCOSE),
		BLOOD_PRESSURE(MeterCmdService.METER_TYPE_BLOOD_PRESSURE),
		THERMOMETER(MeterCmdService.METER_TYPE_THERMOMETER),
		SPO2(MeterCmdService.METER_TYPE_SPO2),
		WEIGHT_SCALE(MeterCmdService.METER_TYPE_WEIGHT_SCALE);

		private final int mMeterType;

		Kind(int meterType) {
			mMeterType = meterType;
		}
	}

	private static class Reading {
		final Date time;
		final int[] words;

		Reading(Date time, int... words) {
			this.time = time;
			this.words = words;
		}
	}

	private static final Map<String, SimulatedMeter> sMeters = new HashMap<String, SimulatedMeter>();

	private final Kind mKind;
	private final int mProjectCode;
	private final String mSerialNumber;
	private final List<Reading> mReadings = new ArrayList<Reading>();

	private SimulatedMeter(Kind kind, int projectCode, String serialNumber) {
		mKind = kind;
		mProjectCode = projectCode;
		mSerialNumber = serialNumber;
	}

	/**
	 * Registers (or replaces) the meter at this address, with no readings yet.
	 *
	 * @param projectCode four hex digits, e.g. "4183"
	 * @param serialNumber up to 8 ASCII characters
	 */
	public static SimulatedMeter register(String address, Kind kind, String projectCode, String serialNumber) {
		if (serialNumber.length() > 8) {
			throw new IllegalArgumentException("serial number longer than 8 characters: " + serialNumber);
		}
		SimulatedMeter meter = new SimulatedMeter(kind, Integer.parseInt(projectCode, 16), serialNumber);
		synchronized (sMeters) {
			sMeters.put(address.toUpperCase(Locale.ROOT), meter);
		}
		return meter;
	}

	/** Removes every registered meter. */
	public static void clear() {
		synchronized (sMeters) {
			sMeters.clear();
		}
	}

	/** @return the meter registered at the address (any case), or null */
	public static SimulatedMeter find(String address) {
		if (address == null) {
			return null;
		}
		synchronized (sMeters) {
			return sMeters.get(address.toUpperCase(Locale.ROOT));
		}
	}

	// ---- readings

	public SimulatedMeter addGlucose(Date time, int mgdl, BloodGlucoseType meal) {
		return addBloodGlucoseItem(time, MeterCmdService.ITEM_GLUCOSE, mgdl, meal);
	}

	/** Hematocrit in percent; add it right after the glucose reading it belongs to, same time. */
	public SimulatedMeter addHct(Date time, int percent) {
		return addBloodGlucoseItem(time, MeterCmdService.ITEM_HCT, percent, BloodGlucoseType.General);
	}

	/** Ketone in mg/dL (to 0.1), as the meter stores it; the app converts it to mmol/L. */
	public SimulatedMeter addKetone(Date time, double mgdl) {
		return addBloodGlucoseItem(time, MeterCmdService.ITEM_KETONE, (int) Math.round(mgdl * 10),
				BloodGlucoseType.General);
	}

	public SimulatedMeter addCholesterol(Date time, int mgdl) {
		return addBloodGlucoseItem(time, MeterCmdService.ITEM_CHOLESTEROL, mgdl, BloodGlucoseType.General);
	}

	/** Uric acid in mg/dL (to 0.1). */
	public SimulatedMeter addUricAcid(Date time, double mgdl) {
		return addBloodGlucoseItem(time, MeterCmdService.ITEM_URIC_ACID, (int) Math.round(mgdl * 10),
				BloodGlucoseType.General);
	}

	public SimulatedMeter addBloodPressure(Date time, int systolic, int diastolic, int pulse, IHB ihb) {
		return add(Kind.BLOOD_PRESSURE, new Reading(time, systolic, diastolic, pulse, ihb.getValue()));
	}

	/** Temperature in degrees C (to 0.01). */
	public SimulatedMeter addTemperature(Date time, double celsius) {
		return add(Kind.THERMOMETER, new Reading(time, (int) Math.round(celsius * 100)));
	}

	public SimulatedMeter addSpO2(Date time, int spo2, int pulse) {
		return add(Kind.SPO2, new Reading(time, spo2, pulse));
	}

	/** Weight in kg and body fat in % (both to 0.1); the meter class works out the BMI. */
	public SimulatedMeter addWeight(Date time, double kg, double bodyFatPercent, int heightCm, int age,
			GenderType gender, int bmr) {
		return add(Kind.WEIGHT_SCALE, new Reading(time, (int) Math.round(kg * 10),
				(int) Math.round(bodyFatPercent * 10), heightCm, age, gender.ordinal(), bmr));
	}

	private SimulatedMeter addBloodGlucoseItem(Date time, int item, int value, BloodGlucoseType meal) {
		return add(Kind.BLOOD_GLUCOSE, new Reading(time, value, meal.getValue() | (item << 8)));
	}

	private synchronized SimulatedMeter add(Kind kind, Reading reading) {
		if (kind != mKind) {
			throw new IllegalStateException("a " + mKind + " meter does not store this reading");
		}
		// in front of the first older record: newest first, equal times in the order added
		int index = 0;
		while (index < mReadings.size() && !mReadings.get(index).time.before(reading.time)) {
			index++;
		}
		mReadings.add(index, reading);
		return this;
	}

	// ---- the device side of the link

	/**
	 * Answers one command frame the way this meter would.
	 *
	 * @return the reply frame, or null when the meter gives none: a broken frame, a record index
	 *         past the stored ones, power-off (0x50) and commands the app's flow does not use
	 *         (only 0x24, 0x25, 0x26, 0x27, 0x28 and 0x2B are answered)
	 */
	public synchronized int[] reply(int[] tx) {
		if (!MeterCmdService.isFrame(tx)) {
			return null;
		}
		int cmd = tx[1];
		switch (cmd) {
		case MeterCmdService.CMD_DEVICE_MODEL:
			return MeterCmdService.createFrame(cmd, mProjectCode, mProjectCode >> 8, mKind.mMeterType, 0);
		case MeterCmdService.CMD_SERIAL_NUMBER_1:
			return serialNumberFrame(cmd, 0);
		case MeterCmdService.CMD_SERIAL_NUMBER_2:
			return serialNumberFrame(cmd, 4);
		case MeterCmdService.CMD_STORAGE_NUMBER:
			return MeterCmdService.createFrame(cmd, mReadings.size(), mReadings.size() >> 8, 0, 0);
		case MeterCmdService.CMD_RECORD_TIME:
		case MeterCmdService.CMD_RECORD_VALUES: {
			int index = tx[2] | (tx[3] << 8);
			if (index >= mReadings.size()) {
				return null;
			}
			Reading reading = mReadings.get(index);
			if (cmd == MeterCmdService.CMD_RECORD_TIME) {
				int[] d = MeterCmdService.encodeDateTime(reading.time);
				return MeterCmdService.createFrame(cmd, d[0], d[1], d[2], d[3]);
			}
			int w0 = word(reading, 2 * tx[4]);
			int w1 = word(reading, 2 * tx[4] + 1);
			return MeterCmdService.createFrame(cmd, w0, w0 >> 8, w1, w1 >> 8);
		}
		default:
			return null;
		}
	}

	private static int word(Reading reading, int i) {
		return i < reading.words.length ? reading.words[i] : 0;
	}

	private int[] serialNumberFrame(int cmd, int from) {
		int[] d = new int[4];
		for (int i = 0; i < 4 && from + i < mSerialNumber.length(); i++) {
			d[i] = mSerialNumber.charAt(from + i);
		}
		return MeterCmdService.createFrame(cmd, d[0], d[1], d[2], d[3]);
	}
}
