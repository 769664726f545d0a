/*
 * Holds object and ambient temperature values with user, object type and transmitted flag. The
 * measurement time is set by the constructor and can be replaced later. The start time is not a
 * constructor argument, so it stays null until setStartTime is called.
 */
package com.velveria.pclinklibrary.meter.record;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.ObjectType;
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.User;

import java.util.Date;
import java.util.List;

public class TemperatureRecord extends AbstractRecord {

	private Date mMeasureTime;
	/**
	 * Null until setStartTime is called, because the constructor never assigns it.
	 */
	private Date mStartTime;
	private User mUser;
	private ObjectType mObjectType;
	private boolean mTransmitted;
	private double mObjectTemperatureValue;
	private double mAmbientTemperatureValue;

	public TemperatureRecord(List<int[]> rawRxCmdList, Date measureTime, User user, ObjectType objectType,
			boolean transmitted, double objectTemperatureValue, double ambientTemperatureValue) {

		super(rawRxCmdList);

		mMeasureTime = measureTime;
		mUser = user;
		mObjectType = objectType;
		mTransmitted = transmitted;
		mObjectTemperatureValue = objectTemperatureValue;
		mAmbientTemperatureValue = ambientTemperatureValue;

	}

	public double getAmbientTemperatureValue() {
		return mAmbientTemperatureValue;
	}

	public Date getMeasureTime() {
		return mMeasureTime;
	}

	public double getObjectTemperatureValue() {
		return mObjectTemperatureValue;
	}

	public ObjectType getObjectType() {
		return mObjectType;
	}

	public Date getStartTime() {
		return mStartTime;
	}

	public User getUser() {
		return mUser;
	}

	public boolean isTransmitted() {
		return mTransmitted;
	}

	public void setMeasureTime(Date measureTime) {
		mMeasureTime = measureTime;
	}

	public void setStartTime(Date startTime) {
		mStartTime = startTime;
	}
}
