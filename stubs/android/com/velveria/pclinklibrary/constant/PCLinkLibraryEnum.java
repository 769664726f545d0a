/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.constant;

/**
 * The library's enums. Where a value goes over the wire (MeterCmdService), the frame carries the
 * constant's ordinal for User and CmdType and getValue() for BloodGlucoseType and IHB.
 */
public class PCLinkLibraryEnum {

	/** Whose records a command addresses. CurrentUser is the user selected on the meter. */
	public enum User {
		CurrentUser, User1, User2, AllUser
	}

	/** How many users a meter keeps records for; AbstractMeter.checkUserType reads it. */
	public enum MeterUsers {
		SingleUserTypeZero, SingleUserTypeOne, TwoUsers, FourUsers
	}

	public enum CmdType {
		WakeUpMeter
	}

	public enum GenderType {
		Female, Male
	}

	/**
	 * Meal mark of a glucose reading. The app folds 0 and 1 into its "before meal" time point and
	 * keeps 2 as "after meal".
	 */
	public enum BloodGlucoseType {
		General(0), BeforeMeal(1), AfterMeal(2);

		private final int mValue;

		BloodGlucoseType(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/** Irregular heartbeat mark of a blood pressure reading. */
	public enum IHB {
		None(0), Detected(1);

		private final int mValue;

		IHB(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	public enum ValueState {
		Invalid, Low, High, Normal
	}

	/** What a thermometer reading was taken of. */
	public enum ObjectType {
		Body
	}
}
