/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import com.velveria.pclinklibrary.SimulatedMeter;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Bluetooth link to a meter. The only meters reachable here are the simulated ones
 * (SimulatedMeter), found by address: every command frame sent goes to the connected meter and
 * its reply frame waits for the next receive.
 *
 * Each state change is posted to the handler as what = 1, arg1 = state, arg2 = -1. States: 0 none,
 * 1 listening, 2 connecting, 3 connected, 4 connected by listening, 6 scanned a paired meter.
 *
 * LE flow: LeListen (1, then 6 when a paired meter is registered) - the caller looks the device up
 * by getConnectedDeviceAddress and calls LeConnect (2), which opens GATT and reports the meter's
 * notifications as switched on (onDescriptorWrite_Complete) - the caller calls LeConnected (3),
 * upon which the meter notifies once (onCharacteristicChanged_Notify) and answers commands.
 * Classic flow: connect (2, then 3 or back to 0) and listen (1, then 4).
 * A power-off command (0x50) ends the link: an LE listener gets onConnectionStateChange_Disconnect.
 */
public class AndroidBluetoothConnection extends AbstractConnection {

	private static final int STATE_NONE = 0;
	private static final int STATE_LISTEN = 1;
	private static final int STATE_CONNECTING = 2;
	private static final int STATE_CONNECTED = 3;
	private static final int STATE_CONNECTED_BY_LISTEN_MODE = 4;
	private static final int STATE_SCANNED_DEVICE = 6;

	private static final String PAIRED_ADDRESS_KEY = "BLE_PAIRED_METER_ADDR_";
	/** The simulated meter's data characteristic and the standard client configuration descriptor. */
	private static final UUID DATA_CHARACTERISTIC = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	private static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	/**
	 * LE events. onCharacteristicChanged and onConnectionTimeout are not raised by this connection
	 * (the caller raises its own timeout).
	 */
	public interface LeConnectedListener {
		void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

		void onCharacteristicChanged_Notify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

		void onConnectionStateChange_Disconnect(BluetoothGatt gatt, int status, int newState);

		void onConnectionTimeout();

		void onDescriptorWrite_Complete(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);
	}

	private static volatile BluetoothGatt sBluetoothGatt;

	private final Handler mHandler;
	private final List<String> mPairedAddresses = new ArrayList<String>();
	private final LinkedList<int[]> mReplies = new LinkedList<int[]>();
	private int mState = STATE_NONE;
	private String mDeviceAddress;
	/** The meter at the other end while the link is up, else null. */
	private SimulatedMeter mMeter;
	private BluetoothGatt mGatt;
	private BluetoothGattCharacteristic mDataCharacteristic;
	private volatile LeConnectedListener mLeListener;

	/** Reports a GATT disconnect of the current link to the LE listener. */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			LeConnectedListener listener = mLeListener;
			boolean current;
			synchronized (AndroidBluetoothConnection.this) {
				current = gatt == mGatt;
			}
			if (current && newState == BluetoothProfile.STATE_DISCONNECTED && listener != null) {
				listener.onConnectionStateChange_Disconnect(gatt, status, newState);
			}
		}
	};

	public AndroidBluetoothConnection() {
		this(null);
	}

	public AndroidBluetoothConnection(Handler handler) {
		mHandler = handler;
		setRetryTimes(3);
	}

	/** The GATT of the current LE link of any connection, or null. */
	public static BluetoothGatt getBluetoothGatt() {
		return sBluetoothGatt;
	}

	public void setLeConnectedListener(LeConnectedListener listener) {
		mLeListener = listener;
	}

	public synchronized int getState() {
		return mState;
	}

	private synchronized void setState(int state) {
		mState = state;
		if (mHandler != null) {
			mHandler.obtainMessage(1, state, -1).sendToTarget();
		}
	}

	/** The scanned or connected meter's address, or null. */
	public synchronized String getConnectedDeviceAddress() {
		return mDeviceAddress;
	}

	/**
	 * Sets the meters to listen for: the values under "BLE_PAIRED_METER_ADDR_0" to
	 * "BLE_PAIRED_METER_ADDR_(count - 1)".
	 */
	public synchronized void updatePairedList(Map<String, String> pairedList, int count) {
		mPairedAddresses.clear();
		for (int i = 0; i < count; i++) {
			String address = pairedList.get(PAIRED_ADDRESS_KEY + i);
			if (address != null && address.length() > 0) {
				mPairedAddresses.add(address);
			}
		}
	}

	public void canScanV3KNV(boolean canScan) {
		mCanScanV3KNV = canScan;
	}

	// ---- classic

	/** Connects to the device's meter (state 3), or falls back to 0 when none answers. */
	public synchronized void connect(BluetoothDevice device) {
		setState(STATE_CONNECTING);
		SimulatedMeter meter = device == null ? null : SimulatedMeter.find(device.getAddress());
		if (meter == null) {
			setState(STATE_NONE);
			return;
		}
		linkUp(device.getAddress(), meter);
		setState(STATE_CONNECTED);
	}

	/**
	 * Listens for a paired meter; one that is registered connects at once (state 4), otherwise
	 * the connection stays listening.
	 */
	public synchronized void listen() {
		setState(STATE_LISTEN);
		for (String address : mPairedAddresses) {
			SimulatedMeter meter = SimulatedMeter.find(address);
			if (meter != null) {
				linkUp(address, meter);
				setState(STATE_CONNECTED_BY_LISTEN_MODE);
				return;
			}
		}
	}

	public synchronized void disconnect() {
		mMeter = null;
		mReplies.clear();
		setState(STATE_NONE);
	}

	private void linkUp(String address, SimulatedMeter meter) {
		mDeviceAddress = address;
		mMeter = meter;
		mReplies.clear();
	}

	// ---- LE

	/**
	 * Simulated meters advertise all the time, so a paired one that is registered is scanned at
	 * once (state 6); otherwise the connection stays listening until the caller gives up.
	 */
	public synchronized void LeListen() {
		setState(STATE_LISTEN);
		for (String address : mPairedAddresses) {
			if (SimulatedMeter.find(address) != null) {
				mDeviceAddress = address;
				setState(STATE_SCANNED_DEVICE);
				return;
			}
		}
	}

	/**
	 * Opens GATT to the device's meter and reports its notifications as switched on. Without a
	 * registered meter (or a GATT) the state falls back to 0.
	 */
	public void LeConnect(Context context, BluetoothDevice device) {
		setState(STATE_CONNECTING);
		SimulatedMeter meter = SimulatedMeter.find(device.getAddress());
		BluetoothGatt gatt = meter == null ? null : device.connectGatt(context, false, mGattCallback);
		if (gatt == null) {
			setState(STATE_NONE);
			return;
		}
		BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(CLIENT_CONFIG_DESCRIPTOR,
				BluetoothGattDescriptor.PERMISSION_WRITE);
		synchronized (this) {
			mGatt = gatt;
			sBluetoothGatt = gatt;
			mDataCharacteristic = new BluetoothGattCharacteristic(DATA_CHARACTERISTIC,
					BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
					BluetoothGattCharacteristic.PERMISSION_WRITE);
			mDataCharacteristic.addDescriptor(descriptor);
			linkUp(device.getAddress(), meter);
		}
		LeConnectedListener listener = mLeListener;
		if (listener != null) {
			listener.onDescriptorWrite_Complete(gatt, descriptor, BluetoothGatt.GATT_SUCCESS);
		}
	}

	/**
	 * Marks the LE link connected (state 3); the meter then notifies once on its data
	 * characteristic.
	 */
	public void LeConnected(BluetoothDevice device) {
		BluetoothGatt gatt;
		BluetoothGattCharacteristic characteristic;
		synchronized (this) {
			if (mGatt == null || mMeter == null) {
				return;
			}
			setState(STATE_CONNECTED);
			gatt = mGatt;
			characteristic = mDataCharacteristic;
		}
		LeConnectedListener listener = mLeListener;
		if (listener != null) {
			listener.onCharacteristicChanged_Notify(gatt, characteristic);
		}
	}

	public void LeDisconnect() {
		BluetoothGatt gatt;
		synchronized (this) {
			gatt = mGatt;
			mGatt = null;
			if (gatt != null && sBluetoothGatt == gatt) {
				sBluetoothGatt = null;
			}
			mMeter = null;
			mReplies.clear();
			setState(STATE_NONE);
		}
		if (gatt != null) {
			gatt.disconnect();
			gatt.close();
		}
	}

	// ---- data

	/**
	 * Hands the frame to the connected meter; with no link up the frame is lost. A power-off
	 * frame ends the link.
	 */
	@Override
	public void send(int[] txCmd) {
		SimulatedMeter meter;
		synchronized (this) {
			meter = mMeter;
		}
		if (meter == null) {
			return;
		}
		int[] reply = meter.reply(txCmd);
		synchronized (this) {
			if (reply != null && mMeter == meter) {
				mReplies.add(reply);
			}
		}
		if (txCmd.length > 1 && txCmd[1] == MeterCmdService.CMD_POWER_OFF) {
			linkLost();
		}
	}

	/**
	 * @return the oldest waiting reply, or null when none waits or it has another length
	 */
	@Override
	public synchronized int[] receive(int rxCmdLength) {
		int[] reply = mReplies.poll();
		return reply != null && reply.length == rxCmdLength ? reply : null;
	}

	@Override
	public int[] receive2(int rxCmdLength) {
		return receive(rxCmdLength);
	}

	private void linkLost() {
		BluetoothGatt gatt;
		synchronized (this) {
			gatt = mGatt;
			mMeter = null;
			mReplies.clear();
		}
		if (gatt != null && mLeListener != null) {
			mGattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
					BluetoothProfile.STATE_DISCONNECTED);
		} else if (gatt != null) {
			LeDisconnect();
		} else {
			disconnect();
		}
	}
}
