/*
 * Runs the scan through BluetoothAdapter.startLeScan, whose callback passes each device and its
 * RSSI to postOnScanResult, and starts or stops the shared checker thread with it.
 */
package com.velveria.pclinklibrary.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.velveria.pclinklibrary.interfaces.BleUtilsListener;

@TargetApi(18)
public class BleUtilsLegacy extends BaseBleUtils{
    private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            postOnScanResult(bluetoothDevice, i);
        }
    };

    public BleUtilsLegacy(BluetoothAdapter adapter, BleUtilsListener handler){
        super(adapter, handler);
    }

    public void scanLeDevice(Activity activity, final boolean enable) {
        if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()){
            if(enable){
                // An enable call is ignored while a checker thread still exists, including the
                // short time after stop1 before MSG_STOP clears it.
                if(this.mCheckDevThread == null) {
                    this.mBluetoothAdapter.startLeScan(mScanCallback);

                    mCheckDevThread = new BaseBleUtils.checkDevThread();
                    if(activity != null){
                        // runOnUiThread binds the handler to the main Looper; without an activity
                        // the handler binds to the calling thread's Looper.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCheckDevHandler = new BaseBleUtils.checkDevHandler();

                            }
                        });
                    }
                    else
                        mCheckDevHandler = new BaseBleUtils.checkDevHandler();
                    mCheckDevThread.start();
                }
            } else {
                // Only asks the thread to stop; mCheckDevThread stays set until MSG_STOP is
                // handled.
                mBluetoothAdapter.stopLeScan(mScanCallback);
                if(this.mCheckDevThread != null)
                    mCheckDevThread.stop1();
            }
        }
    }
}
