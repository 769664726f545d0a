/*
 * Talks to a meter over a PL2303 USB serial adapter and implements the abstract send and receive
 * on top of PL2303Driver. Each constructor opens the driver and throws if no adapter enumerates.
 * connect() starts a ConnectThread, whose run waits for the adapter, applies the baud rate and
 * reports STATE_CONNECTED to the optional Handler. send and receive check the interrupt flag and
 * the driver under the object lock, then call that thread object's write and read on the caller's
 * own thread. Those methods re-read mSerial and mInterrupted before every byte or read, so
 * disconnect() or setInterrupt(true) stops an exchange that is in progress.
 */
package com.velveria.pclinklibrary.connection;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.velveria.pclinklibrary.exceptions.CommunicationTimeoutException;
import com.velveria.pclinklibrary.exceptions.InterruptSerialPortThreadException;
import com.velveria.pclinklibrary.exceptions.MeterCmdWrongException;
import com.velveria.pclinklibrary.exceptions.NotConnectSerialPortException;
import com.velveria.pclinklibrary.meter.service.MeterCmdService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tw.com.prolific.driver.pl2303.PL2303Driver;

public class PL2303Connection extends AbstractConnection implements
        IPL2303Connection {

    // Debugging
    private static final String TAG = "PL2303Connection";
    /**
     * Action string handed to the driver for its USB permission request.
     */
    private static final String ACTION_USB_PERMISSION = "com.velveria.pclinklibrary.USB_PERMISSION";


    // Constants that indicate the current connection state
    public static final int STATE_NONE = 0;       // we're doing nothing
    public static final int STATE_LISTEN = 1;     // now listening for incoming connections
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // now connected to a remote device
    public static final int STATE_CONNECTED_BY_LISTEN_MODE = 4;  // now connected to a remote device
    public static final int STATE_PL2303_NULL_EXCEPTION = 5;
    public static final int PL2303_CONNECT_TIMEOUT = 10 * 1000;

    // Member fields
    private final Handler mHandler;
    private ConnectThread mConnectThread;
    private int mState;
    private final Context mContext;
    /**
     * Set to null by disconnect(), after which every send and receive throws
     * NotConnectSerialPortException.
     */
    private PL2303Driver mSerial;
    /**
     * Decimal text; 9600, 19200 and 115200 each pick the matching driver rate, and any other
     * number keeps 9600.
     */
    private String mBaudRate;
    /**
     * Set through setInterrupt and checked by send and receive, and before every step of write and
     * read.
     */
    private boolean mInterrupted;


    /**
     * Constructor. Opens the PL2303 USB serial driver and, if the device is
     * already connected, initializes it with the baud rate.
     */
    public PL2303Connection(Context context) {

        // With these defaults there are 50 ms between single bytes, 100 ms around each command, a
        // 5 s reply window and three attempts per exchange.
        setTxOneByteDelayInMillis(50);
        setTxCommandDelayInMillis(100);
        setRxTimeoutInMillis(5000);
        setRetryTimes(3);

        PL2303Driver.BaudRate baudRate = PL2303Driver.BaudRate.B9600;

        mSerial = new PL2303Driver((UsbManager) context
                .getSystemService(Context.USB_SERVICE), context,
                ACTION_USB_PERMISSION);

        // check USB host function.
        if (!mSerial.isConnected()) {
            // enumerate() is tried only when the adapter is not already connected, and if it
            // fails, construction is aborted.
            if (!mSerial.enumerate()) {

                throw new NotConnectSerialPortException();

            }
        }

        if(mSerial.isConnected()) {
            // no baud rate can have been set yet, so fall back to the 9600 default
            if (mBaudRate != null) {
                switch (Integer.valueOf(mBaudRate)) {
                    case 9600:
                        baudRate = PL2303Driver.BaudRate.B9600;
                        break;
                    case 19200:
                        baudRate = PL2303Driver.BaudRate.B19200;
                        break;
                    case 115200:
                        baudRate = PL2303Driver.BaudRate.B115200;
                        break;

                }
            }
            mSerial.InitByBaudRate(baudRate);
        }


        mContext = context;
        mHandler = null;
        mState = STATE_NONE;

    }

    /**
     * This constructor does not initialize the baud rate; ConnectThread.run does that after
     * connect() and reports the resulting state to the given handler.
     */
    public PL2303Connection(Context context, Handler handler) {

        setTxOneByteDelayInMillis(50);
        setTxCommandDelayInMillis(100);
        setRxTimeoutInMillis(5000);
        setRetryTimes(3);

        mSerial = new PL2303Driver((UsbManager) context
                .getSystemService(Context.USB_SERVICE), context,
                ACTION_USB_PERMISSION);

        // check USB host function.
        if (!mSerial.isConnected()) {
            if (!mSerial.enumerate()) {
                throw new NotConnectSerialPortException();
            }
        }

        mContext = context;
        mHandler = handler;
        mState = STATE_NONE;

    }

    /**
     * Set the current state of the connection
     *
     * @param state An integer defining the current connection state
     */
    private synchronized void setState(int state) {
        Log.d(TAG, "setState() " + mState + " -> " + state);
        mState = state;

        // Give the new state to the Handler so the UI Activity can update
        if (mHandler != null) {
            // The message carries what=1, arg1 set to the new state and arg2 set to -1.
            mHandler.obtainMessage(1, state, -1).sendToTarget();
        }
    }

    /**
     * send and receive use the mConnectThread created here, so connect() has to run before them. A
     * previous thread is replaced by the new one.
     */
    public synchronized void connect() {
        Log.d(TAG, "connect");

        // Cancel any thread currently running a connection
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }


        // Start the thread to manage the connection and perform transmissions
        mConnectThread = new ConnectThread();
        mConnectThread.start();


    }

    /**
     * Clearing mSerial also lets a ConnectThread still waiting in run return without reporting
     * STATE_CONNECTED.
     */
    public synchronized void disconnect() {
        Log.d(TAG, "disconnect");

        // Close the serial driver and cancel any thread currently running a connection
        if (mSerial != null) {
            if (mSerial.isConnected()) {
                mSerial.end();
            }
            mSerial = null;
        }

        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }

        setState(STATE_NONE);
    }

    /**
     * Return the current connection state. */
    public synchronized int getState() {
        return mState;
    }

    /**
     * Reports only the flag set by setInterrupt, not the state of any thread.
     */
    public boolean isInterrupted() {
        Log.d(TAG, "interrupt() " + mInterrupted + " -> " + mInterrupted);

        return mInterrupted;

    }

    /**
     * The checks run under the lock, but the read runs outside it, so it can block for up to the
     * receive timeout without holding the object. read turns timeouts and wrong lengths into null,
     * which is what drives the retries in AbstractConnection.
     */
    public int[] receive(int rxCmdLength) {
        ConnectThread r;
        synchronized (this) {
            if (mInterrupted) {
                throw new InterruptSerialPortThreadException();
            }
            if ((mSerial == null) || !(mSerial.isConnected())) {
                throw new NotConnectSerialPortException();
            }
            r = mConnectThread;
        }

        // setContex stores only the first context it is given, so later calls leave it unchanged.
        r.setContex(mContext);

        return r.read(rxCmdLength);
    }

    public int[] receive2(int rxCmdLength) {


        return this.receive(rxCmdLength);
    }


    public void send(int[] txCmd) {

        ConnectThread r;

        // Synchronize a copy of the ConnectedThread
        synchronized (this) {
            if (mInterrupted) {
                throw new InterruptSerialPortThreadException();
            }
            if ((mSerial == null) || !(mSerial.isConnected())) {
                throw new NotConnectSerialPortException();
            }
            r = mConnectThread;
            r.setContex(mContext);
        }
        // Perform the write unsynchronized
        r.write(txCmd);
    }





    private class ConnectThread extends Thread {

        private Context context;

        public ConnectThread() {
            Log.d(TAG, "create ConnectedThread");

        }

        public void run() {

            // This busy-waits until the driver reports a connection or disconnect() releases it.
            PL2303Driver serial;
            while ((serial = mSerial) != null && !serial.isConnected()) {

            }
            if (serial == null) {
                return;
            }

            PL2303Driver.BaudRate baudRate = PL2303Driver.BaudRate.B9600;
            // A non-numeric mBaudRate throws NumberFormatException inside this thread.
            // Then the baud rate is never set and STATE_CONNECTED is never reported. A null
            // mBaudRate and unlisted rates keep 9600.
            switch (mBaudRate == null ? 9600 : Integer.valueOf(mBaudRate)) {
                case 9600:
                    baudRate = PL2303Driver.BaudRate.B9600;
                    break;
                case 19200:
                    baudRate = PL2303Driver.BaudRate.B19200;
                    break;
                case 115200:
                    baudRate = PL2303Driver.BaudRate.B115200;
                    break;

            }
            serial.InitByBaudRate(baudRate);

            setState(STATE_CONNECTED);

        }

        /**
         * Drains stale input first, then sends the command one byte at a time. With the defaults,
         * an 8-byte command spends 3×50 + 100 + 8×50 + 100 = 750 ms in sleeps alone. Interrupt,
         * disconnect and sleep interruption are caught and only logged, so this method returns
         * normally; the receive that follows repeats the same checks and throws.
         */
        public void write(int[] txCmd) {
            try {

                byte[] buffer = MeterCmdService.intArrayToByteArray(txCmd);

                Log.i(TAG, "clean buffer in InputStream before write data.");
                byte[] cleanBuffer = new byte[512];

                for (int i = 0; i < 3; i++) {
                    PL2303Driver serial = mSerial;
                    if (mInterrupted) {
                        throw new InterruptSerialPortThreadException();
                    }
                    if (serial == null) {
                        throw new NotConnectSerialPortException();
                    }

                    if (!(serial.isConnected())) {
                        throw new NotConnectSerialPortException();
                    }
                    // Up to 512 bytes per pass are read and discarded, which clears replies left
                    // over from an earlier exchange.
                    serial.read(cleanBuffer);
                    Thread.sleep(getTxOneByteDelayInMillis());
                }
                Thread.sleep(getTxCommandDelayInMillis());

                int i = 0;
                byte[] b = new byte[1];
                Log.i(TAG, "Start write data to connected OutStream.");
                while (i < buffer.length) {
                    b[0] = buffer[i];
                    PL2303Driver serial = mSerial;
                    if (mInterrupted) {
                        throw new InterruptSerialPortThreadException();
                    }
                    if (serial == null) {
                        throw new NotConnectSerialPortException();
                    }

                    if (!(serial.isConnected())) {
                        throw new NotConnectSerialPortException();
                    }
                    serial.write(b);
                    i++;
                    Thread.sleep(getTxOneByteDelayInMillis());

                }
                Log.i(TAG,
                        "Send txCmd: "
                                + MeterCmdService.convertToHexString(buffer));
                Thread.sleep(getTxCommandDelayInMillis());

            } catch (InterruptSerialPortThreadException e) {
                Log.e(TAG, "Serial port is interrupt", e);
            } catch (InterruptedException e) {
                Log.e(TAG, "Exception during thread sleep", e);
            } catch (NotConnectSerialPortException e) {
                Log.e(TAG, "Serial object is null", e);
            }

        }

        /**
         * Collects bytes until exactly rxCmdLength have arrived and returns them, and every
         * failure path returns null. For example, with rxCmdLength 8, reads of 5 then 3 bytes
         * return at 8. Reads of 5 then 5 skip past 8 and, once 5 s have passed, end as a
         * wrong-length error. The elapsed time is checked only after each driver read returns.
         */
        public int[] read(int rxCmdLength) {
            Log.i(TAG, "Start Receive connected InputStream.");

            try {
                List<Integer> rxCmdList = new ArrayList<Integer>();
                long endTime, startTime = 0;
                startTime = System.currentTimeMillis();
                PL2303Driver serial;

                // The loop also ends, returning null, when the flag is set or the driver goes
                // away. The checks inside act on the driver captured in this condition.
                while (!mInterrupted && (serial = mSerial) != null && serial.isConnected()) {

                    byte[] rbuf = new byte[512];

					/* check if serial object is interrupted. */
                    if (mInterrupted) {
                        throw new InterruptSerialPortThreadException();
                    }
                    if (serial == null) {
                        throw new NotConnectSerialPortException();
                    }
                    if (!(serial.isConnected())) {
                        throw new NotConnectSerialPortException();
                    }

                    int len = serial.read(rbuf);

                    for (int i = 0; i < len; ++i) {
                        // Masking turns the signed byte into the range 0..255, so 0xF0 becomes 240
                        // rather than -16.
                        rxCmdList.add(rbuf[i] & 0xff);
                    }

                    endTime = System.currentTimeMillis();

                    // Because the list must be non-empty, an rxCmdLength of 0 never succeeds and
                    // always ends in the timeout branch.
                    if (rxCmdList.size() > 0
                            && rxCmdList.size() == rxCmdLength) {
                        return changeRxCmdListToArray(rxCmdList);
                    } else if ((endTime - startTime) > getRxTimeoutInMillis()) {
                        if (rxCmdList.size() > 0
                                && rxCmdList.size() != rxCmdLength) {
                            int[] receiveCmd = this
                                    .changeRxCmdListToArray(rxCmdList);
                            throw new MeterCmdWrongException(
                                    "the return command length is not correct"
                                            + ", command length: "
                                            + rxCmdList.size()
                                            + ", return rxCmd: "
                                            + MeterCmdService
                                            .convertToHexString(receiveCmd));
                        }

                        throw new CommunicationTimeoutException();
                    }
                }
            } catch (InterruptSerialPortThreadException e) {
                Log.e(TAG, "serial object is interrupt", e);
            } catch (CommunicationTimeoutException e) {
                Log.e(TAG, "receive time out, and retry", e);
            } catch (NotConnectSerialPortException e) {
                Log.e(TAG, "serial object is null", e);
            } catch (MeterCmdWrongException e) {
                Log.e(TAG, "the return command length error, and retry", e);
            }

            return null;
        }

        public void setContex(Context context) {
            if (this.context == null)
                this.context = context;
        }

        public void cancel() {

        }

        /**
         * Copies the boxed list into an int array in arrival order.
         */
        private int[] changeRxCmdListToArray(List<Integer> rxCmdList) {
            int[] rxcmd = new int[rxCmdList.size()];

            Iterator<Integer> iterator = rxCmdList.iterator();
            for (int i = 0; i < rxcmd.length; i++) {
                rxcmd[i] = iterator.next();
            }
            return rxcmd;
        }

    }


    /**
     * After construction, only ConnectThread.run reads this value, so it takes effect on the next
     * connect().
     */
    public void setBaudRate(String baudRate) {
        mBaudRate = baudRate;

    }

    /**
     * Setting this to true makes send and receive throw InterruptSerialPortThreadException and
     * stops write and read at their next check. Setting it to false allows new exchanges again.
     */
    public void setInterrupt(boolean interrupted) {

        mInterrupted = interrupted;

        Log.d(TAG, "interrupt() " + mInterrupted + " -> " + mInterrupted);

    }

    /**
     * Shows the message with an OK button whose null listener simply dismisses the dialog.
     */
    public void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(
                android.R.string.ok, null).show();
    }
}
