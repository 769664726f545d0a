/*
 * Reads a weight scale result from KNV bytes that the connection puts into its shared mKNVData
 * list, parsing them on a separate thread. The thread checks the head byte of that list: a 0x33
 * packet stores four profile bytes, and a later 0x55 packet is combined with them into a
 * WeightScaleRecord. The thread exits once a record exists or the Bluetooth link and V3KNV mode
 * are both gone, and then reports through the handler's onFinish. getStorageDataRecord only starts
 * the thread, so results come through the handler or getRecord.
 */
package com.velveria.pclinklibrary.meter;

import android.os.Looper;

import com.velveria.pclinklibrary.connection.AbstractConnection;
import com.velveria.pclinklibrary.connection.AndroidBluetoothConnection;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.GenderType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.MeterUsers;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;
import com.velveria.pclinklibrary.interfaces.getStorageDataRecordInterface;
import com.velveria.pclinklibrary.meter.record.AbstractRecord;
import com.velveria.pclinklibrary.meter.record.WeightScaleRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Weight scale meter that reads KNV data packets on a background thread.
 */
public class GeneralKNVWeightScaleMeter extends AbstractMeter {

	public static final int MESSAGE_GET_KNV_RECORD = 1;
	public static final int MESSAGE_GET_KNV_RECORD_FAILED = MESSAGE_GET_KNV_RECORD + 1;

	/**
	 * Runs the import loop; it removes each packet from the shared list once it is handled, so the
	 * head byte is always the next packet type.
	 */
	private class ImportThread extends Thread {

		@Override
		public void run() {
			// Gives this thread a Looper so that Looper.loop can run after the import finishes.
			Looper.prepare();
			while (true) {
				// The loop stops only when there is no GATT connection and the connection is not
				// in V3KNV mode, or once a record has been built.
				if (AndroidBluetoothConnection.getBluetoothGatt() == null
						&& (mConnection == null || mConnection.mV3KNV != true)) {
					break;
				}
				if (mConnection.mKNVData.size() > 0) {
					switch (mConnection.mKNVData.get(0)) {
					case 0:
					// Reports a null result for these bytes but keeps polling, so a later record
					// can still be delivered.
					case 0x56: // no data to import
						if (mHandler != null) {
							mHandler.onFinish(null);
						}
						mConnection.mKNVData.remove(0);
						break;
					case 0x33:
						// Returns false and leaves the bytes in the list while fewer than 5 have
						// arrived, so the same packet is tried again on the next pass.
						processCmd33();
						break;
					case 0x55:
						processCmd55();
						break;
					default:
						mConnection.mKNVData.remove(0);
						break;
					}
					// Set by processCmd55, so the first full 0x55 packet ends the import.
					if (mWSRecord != null) {
						break;
					}
				}
				// Busy polling; the yield lets other threads run between checks of the list.
				Thread.yield();
			}
			if (mHandler != null) {
				mHandler.onFinish(mWSRecord);
			}
			Looper.loop();
		}
	}
	
	/**
	 * Bmi = weight in kilograms / (height in meters * height in meters)
	 * at most one digit after the decimal point.
	 * @param weightInKilograms
	 * @param heightInCentimeter
	 */
	private double calculateBmi(float weightInKilograms, int heightInCentimeter) {
		// Returns 0 for a zero or negative height. For 70.0 kg and 170 cm the value is 70 / 1.7² =
		// 24.22, then ×10 = 242.2, rounded to 242 and divided by 10 to give 24.2.
		double bmi = 0;
		if (heightInCentimeter > 0) {
			double heightInMeter = (double) heightInCentimeter / (double) 100;
			bmi = Math.round((weightInKilograms / Math.pow(heightInMeter, 2)) * 10) / 10.0;
		}
		return bmi;
	}

	private boolean processCmd33() {
		try {
			// A 0x33 packet is a header byte plus 4 data bytes, so at least 5 bytes must be
			// present before any are taken.
			if (mConnection == null || mConnection.mKNVData.size() < 5) {
				return false;
			}
			mKNVData33 = new ArrayList<Integer>();
			List<Byte> rx33 = mConnection.mKNVData.subList(1, 5);
			for (byte b : rx33) {
				// Masking turns each signed byte into 0 to 255, so the byte -1 is stored as 255.
				mKNVData33.add(b & 0x00FF);
			}
			// Removes the header and data bytes together so the next packet comes to the head of
			// the list.
			mConnection.mKNVData.subList(0, 5).clear();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * A 0x55 packet is a header byte plus 11 data bytes. Its fields are read with those of the 0x33
	 * packet, so nothing is read until a 0x33 packet has come.
	 */
	private boolean processCmd55() {
		if (mConnection.mKNVData.size() < 12 || mKNVData33 == null) {
			return false;
		}
		mKNVData55 = new ArrayList<Integer>();
		List<Byte> rx55 = mConnection.mKNVData.subList(1, 12);
		for (byte b : rx55) {
			mKNVData55.add(b & 0x00FF);
		}
		List<List<Integer>> ref = new ArrayList<List<Integer>>();
		List<int[]> ret = new ArrayList<int[]>();
		ref.add(mKNVData33);
		ref.add(mKNVData55);
		for (List<Integer> list : ref) {
			int[] tmp = new int[list.size()];
			for (int i = 0; i < list.size(); i++) {
				tmp[i] = list.get(i);
			}
			ret.add(tmp);
		}
		Date date = Calendar.getInstance().getTime();
		GenderType geder = mKNVData33.get(1) == 0 ? GenderType.Female : GenderType.Male;
		int height = mKNVData33.get(3);
		// Weight is a big-endian 16-bit value in tenths of a kilogram; the bytes 0x02 and 0xBC
		// give 700, about 70.0 kg.
		double weight = (mKNVData55.get(0) << 8 | mKNVData55.get(1)) * 0.1f;
		int age = mKNVData33.get(2);
		double bmi = calculateBmi((float) weight, height);
		// nBiaFat
		int bodyFat = (mKNVData55.get(4) == 0xff && mKNVData55.get(5) == 0xff) ? 0: (mKNVData55.get(4) << 8 | mKNVData55.get(5));
		// muscle
		double muscleWeight = (mKNVData55.get(2) == 0xff && mKNVData55.get(3) == 0xff) ? 0 : (mKNVData55.get(2) << 8 | mKNVData55.get(3)) * 0.1f;
		int info = mKNVData33.get(0);
		// fatWeight
		double fatWeight = (mKNVData55.get(6) == 0xff && mKNVData55.get(7) == 0xff) ? 0 : (mKNVData55.get(6) << 8 | mKNVData55.get(7)) * 0.1f;
		double mouseWeight = (mKNVData55.get(8) == 0xff && mKNVData55.get(9) == 0xff) ? 0 : (mKNVData55.get(8) << 8 | mKNVData55.get(9)) * 0.1f;
		// A single byte scaled by 0.1 and later cut to int, with 0xFF meaning no value.
		float bmr = mKNVData55.get(10) == 0xff ? 0 : mKNVData55.get(10) * 0.1f;
		// The date is the phone's time when the packet is parsed, and ret holds the 0x33 data
		// followed by the 0x55 data.
		mWSRecord = new WeightScaleRecord(ret, date, 0, geder, height, weight, age, bmi, (int) bmr, bodyFat, info, mouseWeight, muscleWeight, fatWeight);
		return true;
	}

	private getStorageDataRecordInterface mHandler;
	private ImportThread mImportThread;
	private boolean sImportThreadStarted;
	/**
	 * Null until the import thread parses a 0x55 packet.
	 */
	private WeightScaleRecord mWSRecord;
	private List<Integer> mKNVData33;
	private List<Integer> mKNVData55;

	public GeneralKNVWeightScaleMeter(AbstractConnection connection, MeterUsers meterUsers) {
		super(connection, meterUsers);
	}
	
	public GeneralKNVWeightScaleMeter(AbstractConnection connection, MeterUsers meterUsers, 
			int txOneByteDelayInMillis, int txCommandDelayInMillis, int rxTimeoutInMillis, int retryTimes, getStorageDataRecordInterface handler) {
		super(connection, meterUsers, txOneByteDelayInMillis, txCommandDelayInMillis, rxTimeoutInMillis, retryTimes);
		mHandler = handler;
		// Starts the import thread during construction, so the handler can be called before the
		// caller uses the object.
		getStorageDataRecord(0, User.User1);
	}

	@Override
	public boolean clearMeasureRecords(User user) {
		// Sends nothing to the scale and always returns false.
		return false;
	}

	public WeightScaleRecord getRecord() {
		return mWSRecord;
	}

	/**
	 * If return null, please call getRecord() to get record. <br/>
	 * If getRecord() also return null, get storage data failed. <br/>
	 */
	@Override
	public AbstractRecord getStorageDataRecord(int recId, User user) {
		checkUserType(user);
		// Starts at most one import thread per instance, because mImportThread stays set after the
		// first call.
		if (mImportThread == null && !sImportThreadStarted) {
			mImportThread = new ImportThread();
			mImportThread.start();
		}
		return null;
	}
}
