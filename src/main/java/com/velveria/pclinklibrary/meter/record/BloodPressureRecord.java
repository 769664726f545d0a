/*
 * Holds one blood pressure reading: systolic, diastolic, MAP and pulse values plus flag fields, an
 * IHB value and two user fields. It has no setters, so every field is fixed by one of its two
 * constructors. The first constructor takes each flag and copies the user into the user number.
 * The second takes an explicit user number and hard-codes the arrhy, transmitted and eve flags.
 */
package com.velveria.pclinklibrary.meter.record;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.IHB;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;

import java.util.Date;
import java.util.List;

public class BloodPressureRecord extends AbstractRecord {
	private Date mMeasureTime;
	private User mUser;
	private int mSystolicValue;
	private int mDiastolicValue;
	private int mMapValue;
	private int mPulseValue;
	private boolean mArrhy;
	private boolean mTransmitted;
	private boolean mAvg;
	private boolean mEve;
	private IHB mIHB;
	private User mUserNum;

	public BloodPressureRecord(List<int[]> rawRxCmdList, Date measureTime, User user, int systolicValue,
			int diastolicValue, int mapValue, int pulseValue, boolean arrhy, boolean transmitted,
			boolean avg, boolean eve, IHB iHB) {
		super(rawRxCmdList);
		mMeasureTime = measureTime;
		mUser = user;
		mSystolicValue = systolicValue;
		mDiastolicValue = diastolicValue;
		mMapValue = mapValue;
		mPulseValue = pulseValue;
		mArrhy = arrhy;
		mTransmitted = transmitted;
		mAvg = avg;
		mEve = eve;
		mIHB = iHB;
		// With this constructor getUserNum always returns the same value as getUser.
		mUserNum = mUser;
	}

	public int getDiastolicValue() {
		return mDiastolicValue;
	}

	public IHB getIHB() {
		return mIHB;
	}

	public int getMapValue() {
		return mMapValue;
	}

	public Date getMeasureTime() {
		return mMeasureTime;
	}

	public int getPulseValue() {
		return mPulseValue;
	}

	public int getSystolicValue() {
		return mSystolicValue;
	}

	public User getUser() {
		return mUser;
	}

	public User getUserNum() {
		return mUserNum;
	}

	public boolean isArrhy() {
		return mArrhy;
	}

	public boolean isAvg() {
		return mAvg;
	}

	public boolean isEve() {
		return mEve;
	}

	public boolean isTransmitted() {
		return mTransmitted;
	}

	public BloodPressureRecord(List<int[]> rawRxCmdList, Date measureTime, User user, int systolicValue,
			int diastolicValue, int mapValue, int pulseValue, boolean avg,
			IHB iHB, User userNum) {
		super(rawRxCmdList);
		mMeasureTime = measureTime;
		mUser = user;
		mSystolicValue = systolicValue;
		mDiastolicValue = diastolicValue;
		mMapValue = mapValue;
		mPulseValue = pulseValue;
		// This constructor does not take these three flags: arrhy is always true, and transmitted
		// and eve are always false.
		mArrhy = true;
		mTransmitted = false;
		mAvg = avg;
		mEve = false;
		mIHB = iHB;
		mUserNum = userNum;
	}

}
