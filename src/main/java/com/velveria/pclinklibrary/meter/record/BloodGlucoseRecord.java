/*
 * Holds an integer glucose reading with its time, user, code number, types and ambient value. The
 * constructor fixes the bounds at 20 and 600 and classifies the value once. The setters for value,
 * bounds and state each change only their own field, so a caller that changes the value must also
 * set the state.
 */
package com.velveria.pclinklibrary.meter.record;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.BloodGlucoseType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.ValueState;

import java.util.Date;
import java.util.List;

public class BloodGlucoseRecord extends AbstractRecord {

	private Date mMeasureTime;
	private User mUser;
	private boolean mTransmitted;
	private int mGlucoseValue;
	private int mCodeNo;
	private BloodGlucoseType mType, mType2;
	private int mAmbientValue;
	private ValueState mValueState;
	private double mLow;
	private double mHigh;

	public BloodGlucoseRecord(List<int[]> rawRxCmdList, Date measureTime, User user, boolean transmitted,
			int value, int codeNo, BloodGlucoseType type, BloodGlucoseType type2, int ambientValue) {
		super(rawRxCmdList);
		mMeasureTime = measureTime;
		mUser = user;
		mTransmitted = transmitted;
		mGlucoseValue = value;
		mCodeNo = codeNo;
		mType = type;
		mType2 = type2;
		mAmbientValue = ambientValue;
		// These bounds are always 20 and 600 here. Calling setLow or setHigh later does not
		// reclassify the value.
		mLow = 20.0;
		mHigh = 600.0;
		// 65535 is tested before the bounds, so it is Invalid rather than High. For example, 19
		// gives Low, 20 and 600 give Normal, and 601 gives High.
		if (value == 65535) {
			mValueState = ValueState.Invalid;
		} else {
			if (value < 20.0) {
				mValueState = ValueState.Low;
			} else if (value > 600.0) {
				mValueState = ValueState.High;
			} else {
				mValueState = ValueState.Normal;
			}
		}
	}

	public int getAmbientValue() {
		return mAmbientValue;
	}

	public int getCodeNo() {
		return mCodeNo;
	}

	public int getGlucoseValue() {
		return mGlucoseValue;
	}

	public double getHigh() {
		return mHigh;
	}

	public double getLow() {
		return mLow;
	}

	public Date getMeasureTime() {
		return mMeasureTime;
	}

	public BloodGlucoseType getType() {
		return mType;
	}

	public BloodGlucoseType getType2() {
		return mType2;
	}

	public User getUser() {
		return mUser;
	}

	/**
	 * Returns the same integer as getGlucoseValue, widened to a double.
	 */
	public double getValue() {
		return mGlucoseValue;
	}

	public ValueState getValueState() {
		return mValueState;
	}

	public boolean isTransmitted() {
		return mTransmitted;
	}

	public void setHigh(double high) {
		mHigh = high;
	}

	public void setLow(double low) {
		mLow = low;
	}

	/**
	 * Leaves mValueState unchanged, so the state can stop matching the new value until
	 * setValueState is called.
	 */
	public void setValue(int glucoseValue) {
		mGlucoseValue = glucoseValue;
	}

	public void setValueState(ValueState valueState) {
		mValueState = valueState;
	}
}
