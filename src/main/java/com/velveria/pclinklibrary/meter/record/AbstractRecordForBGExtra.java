/*
 * Holds a glucose-style reading whose value and low/high bounds are doubles supplied by the
 * caller. The constructor classifies the value into a ValueState once. The bound setters and
 * setValueState change fields independently, and nothing recomputes the state afterwards.
 */
package com.velveria.pclinklibrary.meter.record;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.BloodGlucoseType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.ValueState;

import java.util.Date;
import java.util.List;

public class AbstractRecordForBGExtra extends AbstractRecord {
	private Date mMeasureTime;
	private User mUser;
	private boolean mTransmitted;
	private int mCodeNo;
	private BloodGlucoseType mType, mType2;
	private int mAmbientValue;
	private ValueState mValueState;

	/**
	 * Protected so subclasses can read or adjust it. This class has no getter for it, and changing
	 * it does not update mValueState.
	 */
	protected double mValue;
	private double mLow;
	private double mHigh;

	public AbstractRecordForBGExtra(List<int[]> rawRxCmdList, Date measureTime, User user, boolean transmitted,
			double value, int codeNo, BloodGlucoseType type, BloodGlucoseType type2, int ambientValue, double low,
			double high) {

		super(rawRxCmdList);
		mMeasureTime = measureTime;
		mUser = user;
		mTransmitted = transmitted;
		mValue = value;
		mCodeNo = codeNo;
		mType = type;
		mType2 = type2;
		mAmbientValue = ambientValue;
		mLow = low;
		mHigh = high;

		// The 65535.0 check runs first, so that value is Invalid even though it exceeds mHigh.
		// Both bound tests are strict: with low 20 and high 600, a value of 20 or 600 is Normal,
		// 19.5 is Low and 600.5 is High.
		if (mValue == 65535.0) {
			mValueState = ValueState.Invalid;
		} else {
			if (value < mLow) {
				mValueState = ValueState.Low;
			} else if (value > mHigh) {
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

	public void setValueState(ValueState valueState) {
		mValueState = valueState;
	}
}
