/*
 * Holds an SpO2 value and pulse with their measurement time. PI is set only by the five-argument
 * constructor. With the four-argument constructor, getPI returns the int default 0.
 */
package com.velveria.pclinklibrary.meter.record;

import java.util.Date;
import java.util.List;

public class SpO2Record extends AbstractRecord {
    private Date mMeasureTime;
    private int mSpO2;
    private int mPulse;
    private int mPI;

    public SpO2Record(List<int[]> rawRxCmdList, Date measureTime, int SpO2, int Pulse) {
        super(rawRxCmdList);
        mMeasureTime = measureTime;
        mSpO2 = SpO2;
        mPulse = Pulse;
    }

    public SpO2Record(List<int[]> rawRxCmdList, Date measureTime, int SpO2, int Pulse, int PI) {
        super(rawRxCmdList);
        mMeasureTime = measureTime;
        mSpO2 = SpO2;
        mPI = PI;
        mPulse = Pulse;
    }

    public Date getMeasureTime() {
        return mMeasureTime;
    }

    public int getSpO2() {
        return mSpO2;
    }

    public int getPI() {
        return mPI;
    }

    public int getPulse() {
        return mPulse;
    }

}
