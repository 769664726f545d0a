/*
 * Keeps a list of BLE devices seen by a scan and reports when each one appears and when it goes
 * quiet. Subclass scan callbacks feed postOnScanResult, which stamps each device's last-seen time
 * and calls onScanned. A checkDevThread wakes once a second and posts MSG_LOST for any device
 * unseen for three seconds; a checkDevHandler then removes the entry and calls onLost on the
 * handler's thread. Devices added as paired are left out of both reports. Stopping the thread
 * makes it post MSG_STOP, which clears both references so a later scan can create fresh ones.
 */
package com.velveria.pclinklibrary.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velveria.pclinklibrary.interfaces.BleUtilsListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseBleUtils {
    /**
     * postOnScanResult and the handler both set mPaused around their list changes; the thread
     * checks the flag before each pass and waits on mPauseLock until onResume clears it and
     * notifies.
     */
    protected class checkDevThread extends Thread{
        private boolean stop;

        private Object mPauseLock = new Object();
        private boolean mPaused;
        public void onPause() {
            synchronized (mPauseLock) {
                mPaused = true;
            }
        }

        public void onResume() {
            synchronized (mPauseLock) {
                mPaused = false;
                mPauseLock.notifyAll();
            }
        }
        @Override
        public void run() {
            super.run();
            // A stop request is seen only after the current one-second sleep and pass, so MSG_STOP
            // arrives up to about a second after stop1.
            while (!stop) {
                try {
                    Thread.sleep(1000);

                    synchronized (mPauseLock) {
                        while (mPaused) {
                            mPauseLock.wait();
                        }

                        Calendar current = Calendar.getInstance();
                        long difference;
                        for(int i = 0; i < mScanDevices.size(); i++){
                            scanDevice scan = mScanDevices.get(i);
                            difference = calculateDefferenceInSeconds(current.getTimeInMillis(), scan.date.getTime());
                            // Whole seconds put the cut-off at 3000 ms: a gap of 2999 ms gives 2
                            // and is skipped, and 3000 ms gives 3. Setting processing keeps the
                            // same device from being posted again each second while its MSG_LOST
                            // waits in the queue.
                            if(difference >= 3 && !scan.processing){
                                scan.processing = true;
                                mScanDevices.set(i, scan);

                                Message msg = new Message();
                                msg.what = checkDevHandler.MSG_LOST;
                                Bundle bundle = new Bundle();
                                bundle.putString(BUNDLE_DEV_ADDRESS, scan.device.getAddress());
                                msg.setData(bundle);
                                mCheckDevHandler.sendMessage(msg);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                }
            }
            Message msg = new Message();
            msg.what = checkDevHandler.MSG_STOP;
            mCheckDevHandler.sendMessage(msg);
        }

        /**
         * Resuming a paused thread lets it leave its wait and see the stop flag.
         */
        public void stop1(){
            stop = true;
            if(mPaused)
                onResume();
        }
    }

    protected class checkDevHandler extends Handler{
        public static final int MSG_LOST = 0;
        public static final int MSG_STOP = 1;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case MSG_LOST:{
                    // The address is looked up again because the entry may already be gone when
                    // the message is handled; only an entry that is still present is removed and
                    // reported.
                    mCheckDevThread.onPause();
                   String addr = msg.getData().getString(BUNDLE_DEV_ADDRESS);
                   if(!TextUtils.isEmpty(addr)){
                       int index = indexOfBluetoothDevices(mScanDevices, addr);
                       if(index != -1 && index < mScanDevices.size()){
                           BluetoothDevice device = mScanDevices.get(index).device;  
                           mScanDevices.remove(index);

                           mHandler.onLost(device);
                       }
                   }
                   mCheckDevThread.onResume();
                    break;
                }
                case MSG_STOP:{
                    // Clearing the thread is what lets scanLeDevice start a new one on the next
                    // enable call.
                    mCheckDevThread = null;
                    mCheckDevHandler = null;
                    break;
                }
            }
        }
    }
    /**
     * date holds the last time a scan result was accepted; processing is true while a lost report
     * is pending and goes back to false when the device is seen again.
     */
    public class scanDevice{
        public BluetoothDevice device;
        public Date date;
        public boolean processing;
    }

    protected BluetoothAdapter mBluetoothAdapter;
    private List<BluetoothDevice> mPairedDevices;
    private List<scanDevice> mScanDevices;
    private BleUtilsListener mHandler;

    protected checkDevThread mCheckDevThread;
    protected checkDevHandler mCheckDevHandler;

    protected static final long SCAN_PERIOD = 10000;

    private final int MSG_LOST = 0;
    private final int MSG_STOP = 1;
    private final String BUNDLE_DEV_ADDRESS = "BUNDLE_DEV_ADDRESS";


    public BaseBleUtils(BluetoothAdapter adapter, BleUtilsListener handler){
        this.mBluetoothAdapter = adapter;
        this.mHandler = handler;
        this.mPairedDevices = new ArrayList<>();
        this.mScanDevices = new ArrayList<>();
    }

    /**
     * Absolute gap truncated to whole seconds, e.g. 5000 and 1200 give 3.
     */
    private long calculateDefferenceInSeconds(long milliSecondsCurrent, long milliSecondsBefore){
        long res = 0;

        res = milliSecondsCurrent - milliSecondsBefore;

        res = Math.abs(res);
        res /= 1000;

        return res;

    }

    public void addPairedDevice(BluetoothDevice device){
        if(!this.mPairedDevices.contains(device))
            this.mPairedDevices.add(device);
    }

    /**
     * Matches by address rather than object identity and returns the first hit, or -1 for an empty
     * list or no match; indexOfPaired works the same way.
     */
    public int indexOfDevices(List<BluetoothDevice> devices, BluetoothDevice device){
        int index = -1;

        for(int i = 0; i < devices.size(); i++){
            if(devices.get(i).getAddress().equals(device.getAddress())){
                index = i;
                break;
            }
        }

        return index;
    }

    public int indexOfPaired(List<BluetoothDevice> devices, BluetoothDevice device){
        int index = -1;

        for(int i = 0; i < devices.size(); i++){
            if(devices.get(i).getAddress().equals(device.getAddress())){
                index = i;
                break;
            }
        }

        return index;
    }

    private int indexOfBluetoothDevices(List<scanDevice> devices, BluetoothDevice device){
        int index = -1;

        for(int i = 0; i < devices.size(); i++){
            if(devices.get(i).device.getAddress().equals(device.getAddress())){
                index = i;
                break;
            }
        }

        return index;
    }

    private int indexOfBluetoothDevices(List<scanDevice> devices, String addr){
        int index = -1;

        for(int i = 0; i < devices.size(); i++){
            if(devices.get(i).device.getAddress().equals(addr)){
                index = i;
                break;
            }
        }

        return index;
    }

    public void removeAllPairedDevice(){
        this.mPairedDevices.clear();
    }

    public void removePairedDevice(BluetoothDevice device){
        if(this.mPairedDevices.contains(device))
            this.mPairedDevices.remove(device);
    }

    protected void postOnScanResult(BluetoothDevice device, int rssi){
        if(null != device && !TextUtils.isEmpty(device.getAddress())){
            // Results are dropped while no checker thread exists, that is before scanning starts
            // and after MSG_STOP.
            if(this.mCheckDevThread != null){
                this.mCheckDevThread.onPause();

                // A paired device loses any scan entry and gets neither onScanned nor, later,
                // onLost.
                if(indexOfDevices(mPairedDevices, device) != -1){
                    int index = indexOfBluetoothDevices(mScanDevices, device);
                    if(index != -1){
                        mScanDevices.remove(index);
                    }

                    this.mCheckDevThread.onResume();
                    return;
                }

                Calendar calendar = Calendar.getInstance();

                int index = indexOfBluetoothDevices(mScanDevices, device);
                if(index == -1){
                    scanDevice scan = new scanDevice();
                    scan.device = device;
                    scan.date = calendar.getTime();
                    scan.processing = false;

                    this.mScanDevices.add(scan);

                    this.mHandler.onScanned(device, rssi);
                }
                else{
                    scanDevice scan = this.mScanDevices.get(index);
                    long difference = calculateDefferenceInSeconds(calendar.getTimeInMillis(), scan.date.getTime());
                    // Repeat results within the same second are dropped, so onScanned fires at
                    // most about once a second per device. A device seen at 0 s is reported; at
                    // 0.8 s the gap is 0 and it is skipped; at 1.2 s the gap is 1, so its time is
                    // refreshed and it is reported again.
                    if(difference < 1){
                        this.mCheckDevThread.onResume();
                        return;
                    }
                    scan.date = calendar.getTime();
                    scan.processing = false;

                    this.mScanDevices.set(index, scan);
                    this.mHandler.onScanned(device, rssi);
                }

                this.mCheckDevThread.onResume();
            }
        }
    }
}
