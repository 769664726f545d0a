/*
 * Holds one weight-scale reading with gender, height, weight, age, BMI, BMR and BF. Two
 * constructors fill different field sets, and mIsKnv records which one ran. The first takes a
 * stable time and leaves the user, moisture, muscle and skeleton fields at 0. The second takes
 * those four values, forces the stable time to 0 and sets mIsKnv to true. Callers should check
 * IsKnv before trusting the fields that only one constructor fills.
 */
package com.velveria.pclinklibrary.meter.record;

import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum.GenderType;

import java.util.Date;
import java.util.List;

public class WeightScaleRecord extends AbstractRecord {
    private int mStableTime;
    private Date mMeasureTime;
    private int mCode;
    private GenderType mGender;
    private int mHeight;
    private double mWeight;
    private int mAge;
    private double mBmi;
    private int mBmr;
    private double mBf;

    //KNV 
    private boolean mIsKnv;
    /**
     * Only the second constructor assigns these four fields. After the first constructor they read
     * 0 or 0.0.
     */
    private int mUser;
    private double mMoistureContent;
    private double mMuscleRatio;
    private double mSkeletonWeight;

    public WeightScaleRecord(List<int[]> rawRxCmdList, int stableTime, Date measureTime, int code,
                             GenderType gender, int height, double weight, int age, double bmi,
                             int bmr, double bf) {
        super(rawRxCmdList);
        mStableTime = stableTime;
        mMeasureTime = measureTime;
        mCode = code;
        mGender = gender;
        mHeight = height;
        mWeight = weight;
        mAge = age;
        mBmi = bmi;
        mBmr = bmr;
        mBf = bf;
        mIsKnv = false;
    }

    public WeightScaleRecord(List<int[]> rawRxCmdList, Date measureTime, int code,
                             GenderType gender, int height, double weight, int age, double bmi,
                             int bmr, double bf, int user, double moistureContent,
                             double muscleRatio, double bone) {
        super(rawRxCmdList);
        mMeasureTime = measureTime;
        // The second constructor has no stable-time parameter, so getStableTime returns 0 for
        // these records.
        mStableTime = 0;
        mCode = code;
        mGender = gender;
        mHeight = height;
        mWeight = weight;
        mAge = age;
        mBmi = bmi;
        mBmr = bmr;
        mBf = bf;
        
        mUser = user;
        mMoistureContent = moistureContent;
        mMuscleRatio = muscleRatio;
        // The parameter named bone is what getSkeletonWeight returns.
        mSkeletonWeight = bone;
        mIsKnv = true;
    }
    /**
     * Returns true only when the second constructor built the record.
     */
    public boolean IsKnv(){
    	return mIsKnv;
    }

    public int getAge() {
        return mAge;
    }

    public double getBf() {
        return mBf;
    }

    public double getBmi() {
        return mBmi;
    }

    public int getBmr() {
        return mBmr;
    }

    public int getCode() {
        return mCode;
    }

    public GenderType getGender() {
        return mGender;
    }

    public int getHeight() {
        return mHeight;
    }

    public Date getMeasureTime() {
        return mMeasureTime;
    }

    public double getMoistureContent() {
        return mMoistureContent;
    }

    public double getMuscleRatio() {
        return mMuscleRatio;
    }

    public double getSkeletonWeight() {
        return mSkeletonWeight;
    }

    public int getStableTime() {
        return mStableTime;
    }

    public int getUser() {
        return mUser;
    }

    public double getWeight() {
        return mWeight;
    }
}
