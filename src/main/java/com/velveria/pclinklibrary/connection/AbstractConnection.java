/*
 * Provides the retrying request/reply layer for serial connections, on top of the raw send,
 * receive and receive2 that subclasses supply. Each sendAndReceive variant calls send and then
 * receive, up to mRetryTimes attempts, and stops at the first non-null reply. The variants differ
 * in which receive they call and in whether running out of attempts throws
 * ExceedRetryTimesException or returns null. setRetryTimes needs a positive count before any
 * exchange.
 */
package com.velveria.pclinklibrary.connection;

import com.velveria.pclinklibrary.exceptions.ExceedRetryTimesException;
import com.velveria.pclinklibrary.interfaces.MeasurementListener;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

import java.util.List;

public abstract class AbstractConnection {

	protected MeasurementListener mMeasurementListener;

	protected int sys = 0;
	protected int dia = 0;
	protected int pulse = 0;

	protected boolean mCanScanV3KNV = true;
	public boolean mV3KNV;

	public abstract void send(int[] txCmd);

	/**
	 * A null result is what makes the retry loops try again, while an exception thrown here ends
	 * the loop at once.
	 */
	public abstract int[] receive(int rxCmdLength);

	public abstract int[] receive2(int rxCmdLength);

	public List<Byte> mKNVData;

	private int mTxOneByteDelayInMillis;
	private int mTxCommandDelayInMillis;
	private int mRxTimeoutInMillis;
	private int mRetryTimes;

	public int[] sendAndReceive(int[] txCmd) {
		return sendAndReceive(txCmd, txCmd.length);
	}

	public int[] sendAndReceive(int[] txCmd, int rxCmdLength) {

		int[] rxCmd = null;

		// If mRetryTimes is still 0, the body never runs, so nothing is sent and the method
		// throws. With 3 attempts and a reply on the second, there are two sends and then a break.
		for (int i = 0; i < mRetryTimes; i++) {
			send(txCmd);
			rxCmd = receive(rxCmdLength);
			if (rxCmd != null)
				break;
		}

		if (rxCmd == null)
			throw new ExceedRetryTimesException();

		return rxCmd;
	}

	public int[] sendAndReceiveWithouExceptiont(int[] txCmd) {
		return sendAndReceiveWithoutException(txCmd, txCmd.length);
	}

	public int[] sendAndReceiveWithoutException(int[] txCmd, int rxCmdLength) {

		int[] rxCmd = null;

		for (int i = 0; i < mRetryTimes; i++) {
			send(txCmd);
			rxCmd = receive(rxCmdLength);
			if (rxCmd != null)
				break;
		}

		if (rxCmd == null)
			return null;

		return rxCmd;
	}

	public int[] sendAndReceive2(int[] txCmd, int rxCmdLength) {

		int[] rxCmd = null;

		for (int i = 0; i < mRetryTimes; i++) {
			send(txCmd);
			rxCmd = receive2(rxCmdLength);
			if (rxCmd != null)
				break;
		}

		if (rxCmd == null)
			throw new ExceedRetryTimesException();

		return rxCmd;
	}

	/**
	 * This method only listens: it retries receive without sending anything and returns null
	 * instead of throwing when every attempt fails.
	 */
	public int[] ReceiveRxCmd(int rxCmdLength) {

		int[] rxCmd = null;

		for (int i = 0; i < mRetryTimes; i++) {
			rxCmd = receive(rxCmdLength);
			if (rxCmd != null)
				break;
		}

		return rxCmd;
	}

	public int getTxOneByteDelayInMillis() {
		return mTxOneByteDelayInMillis;
	}

	public void setTxOneByteDelayInMillis(int txOneByteDelayInMillis) {
		mTxOneByteDelayInMillis = txOneByteDelayInMillis;
	}

	public int getTxCommandDelayInMillis() {
		return mTxCommandDelayInMillis;
	}

	public void setTxCommandDelayInMillis(int txCommandDelayInMillis) {
		mTxCommandDelayInMillis = txCommandDelayInMillis;
	}

	public int getRxTimeoutInMillis() {
		return mRxTimeoutInMillis;
	}

	public void setRxTimeoutInMillis(int rxTimeoutInMillis) {
		mRxTimeoutInMillis = rxTimeoutInMillis;
	}

	public void setRetryTimes(int retryTimes) {
		mRetryTimes = retryTimes;
	}

	public void setMeasureListener(MeasurementListener measureListener) {
		mMeasurementListener = measureListener;
	}

	/**
	 * Stores the listener, then sends the createTx43Cmd command with four zero data bytes once,
	 * without reading a reply or retrying.
	 */
	public void startMeasurement(MeasurementListener measureListener) {
		try {
			mMeasurementListener = measureListener;
			byte data3 = (byte) 0;
			byte data4 = (byte) 0;
			byte data5 = (byte) 0;
			byte data6 = (byte) 0;

			int[] tx43cmd = MeterCmdService.createTx43Cmd(data3, data4, data5, data6);
			send(tx43cmd);
		} catch (ExceedRetryTimesException e) {
			throw new ExceedRetryTimesException();
		}
	}
}
