/*
 * Forwards each call to the object in mUtils, choosing the BleUtilsV21 or BleUtilsLegacy method by
 * an instanceof check. The constructor always creates a BleUtilsV21, so initScanner, which only
 * that type has, has to be called before scanning.
 */
package com.velveria.pclinklibrary.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.velveria.pclinklibrary.interfaces.BleUtilsListener;

import java.util.List;

public class BleUtils {
    private Object mUtils;

    public BleUtils(BluetoothAdapter adapter, BleUtilsListener handler){
        mUtils = new BleUtilsV21(adapter, handler);
    }

    public void addPairedDevice(BluetoothDevice device){
        if(mUtils instanceof BleUtilsV21)
            ((BleUtilsV21) mUtils).addPairedDevice(device);
        else
            ((BleUtilsLegacy) mUtils).addPairedDevice(device);
    }

    /**
     * Searches the list passed in, not the helper's own lists.
     */
    public int indexOfDevices(List<BluetoothDevice> devices, BluetoothDevice device){
        int index = -1;

        if(mUtils instanceof BleUtilsV21)
            index = ((BleUtilsV21) mUtils).indexOfDevices(devices, device);
        else
            index = ((BleUtilsLegacy) mUtils).indexOfDevices(devices, device);

        return index;
    }

    public int indexOfPaired(List<BluetoothDevice> devices, BluetoothDevice device){
        int index = -1;

        if(mUtils instanceof BleUtilsV21)
            index = ((BleUtilsV21) mUtils).indexOfPaired(devices, device);
        else
            index = ((BleUtilsLegacy) mUtils).indexOfPaired(devices, device);

        return index;
    }

    /**
     * Has an effect only for BleUtilsV21; the legacy helper scans through the adapter and needs no
     * scanner set-up.
     */
    public void initScanner(){
        if(mUtils instanceof BleUtilsV21)
            ((BleUtilsV21) mUtils).initScanner();
    }

    public void removeAllPairedDevice(){
        if(mUtils instanceof BleUtilsV21)
            ((BleUtilsV21) mUtils).removeAllPairedDevice();
        else
            ((BleUtilsLegacy) mUtils).removeAllPairedDevice();
    }

    public void removePairedDevice(BluetoothDevice device){
        if(mUtils instanceof BleUtilsV21)
            ((BleUtilsV21) mUtils).removePairedDevice(device);
        else
            ((BleUtilsLegacy) mUtils).removePairedDevice(device);
    }

    /**
     * Without an activity the checker handler is created on the calling thread, so that thread
     * needs a Looper, as any Android Handler does.
     */
    public void scanLeDevice(boolean enable){
        if(mUtils instanceof BleUtilsV21)
            ((BleUtilsV21) mUtils).scanLeDevice(null, enable);
        else
            ((BleUtilsLegacy) mUtils).scanLeDevice(null, enable);
    }

    public void scanLeDevice(Activity activity, boolean enable){
        if(mUtils instanceof BleUtilsV21)
            ((BleUtilsV21) mUtils).scanLeDevice(activity, enable);
        else
            ((BleUtilsLegacy) mUtils).scanLeDevice(activity, enable);
    }
}
