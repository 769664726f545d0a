/*
 * Runs the scan through BluetoothLeScanner in low-latency mode with an empty filter list, so every
 * advertisement seen reaches the callback. Single and batch results are both passed to
 * postOnScanResult one device at a time. scanLeDevice starts the scan and the shared checker
 * thread together and stops them together.
 */
package com.velveria.pclinklibrary.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.velveria.pclinklibrary.interfaces.BleUtilsListener;

import java.util.ArrayList;
import java.util.List;

@TargetApi(21)
public class BleUtilsV21 extends BaseBleUtils{
    private BluetoothLeScanner mScanner;
    private ScanSettings mSettings;
    private List<ScanFilter> mFilters;

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);

            for(ScanResult r : results){
                postOnScanResult(r.getDevice(), r.getRssi());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            postOnScanResult(result.getDevice(), result.getRssi());
        }
    };

    public BleUtilsV21(BluetoothAdapter adapter, BleUtilsListener handler){
        super(adapter, handler);
    }

    /**
     * getBluetoothLeScanner returns null while Bluetooth is off, so this needs to run once
     * Bluetooth is on and before scanLeDevice.
     */
    public void initScanner(){
        mScanner = mBluetoothAdapter.getBluetoothLeScanner();
        mSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        mFilters = new ArrayList<ScanFilter>();
    }

    public void scanLeDevice(Activity activity, boolean enable){
        // Enable calls are ignored while Bluetooth is off or initScanner has not produced a
        // scanner; a disable call then only stops the checker thread.
        if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && mScanner != null){
            if(enable == true) {
                // A second enable is ignored until MSG_STOP has cleared the previous thread, so a
                // quick stop-then-start can leave scanning off.
                if(mCheckDevThread == null){
                    this.mScanner.startScan(mFilters, mSettings, mScanCallback);
                    mCheckDevThread = new BaseBleUtils.checkDevThread();
                    if(activity != null){
                        // Posting to the UI thread gives the handler the main Looper; with no
                        // activity it takes the calling thread's.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCheckDevHandler = new checkDevHandler();

                            }
                        });
                    }
                    else
                        mCheckDevHandler = new BaseBleUtils.checkDevHandler();
                    mCheckDevThread.start();
                }
            }
            else {
                mScanner.stopScan(mScanCallback);
                if(mCheckDevThread != null)
                    mCheckDevThread.stop1();
            }
        }
        else if(!enable && mCheckDevThread != null){
            mCheckDevThread.stop1();
        }
    }
}
