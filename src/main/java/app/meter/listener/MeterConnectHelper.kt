/*
 * Connects to a health meter over a serial adapter, a classic Bluetooth link or a BLE link, reads
 * its stored measurement records, and hands each new record to a MeterListener. Glucose, pressure,
 * temperature and weight records also go out as an in-app broadcast. A caller sets the listener,
 * start day, known records and auto-connect flag, then calls startConnect, which builds the
 * connection object and runs connectMeter on a worker thread. Connect and detection failures
 * become numbered messages that stateHandler turns into listener failures on the main thread. For
 * BLE, the notify callback in leListener detects the meter and runs readMeterRecords on a further
 * thread, which ends by starting disconnectMeter and posting finishMeter; most fields are shared
 * between these threads and the main-thread handlers.
 */
package app.meter.listener

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.velveria.pclinklibrary.android.bluetooth.util.BluetoothUtil
import com.velveria.pclinklibrary.connection.AndroidBluetoothConnection
import com.velveria.pclinklibrary.connection.PL2303Connection
import com.velveria.pclinklibrary.connection.util.ConnectionManager
import com.velveria.pclinklibrary.constant.PCLinkLibraryEnum
import com.velveria.pclinklibrary.exceptions.CommunicationTimeoutException
import com.velveria.pclinklibrary.exceptions.ExceedRetryTimesException
import com.velveria.pclinklibrary.exceptions.NotConnectSerialPortException
import com.velveria.pclinklibrary.exceptions.NotSupportMeterException
import com.velveria.pclinklibrary.meter.AbstractMeter
import com.velveria.pclinklibrary.meter.record.AbstractRecord
import com.velveria.pclinklibrary.meter.record.BloodGlucoseRecord
import com.velveria.pclinklibrary.meter.record.BloodPressureRecord
import com.velveria.pclinklibrary.meter.record.CHOLRecord
import com.velveria.pclinklibrary.meter.record.HCTRecord
import com.velveria.pclinklibrary.meter.record.KTRecord
import com.velveria.pclinklibrary.meter.record.SpO2Record
import com.velveria.pclinklibrary.meter.record.TemperatureRecord
import com.velveria.pclinklibrary.meter.record.UARecord
import com.velveria.pclinklibrary.meter.record.WeightScaleRecord
import com.velveria.pclinklibrary.meter.util.MeterManager
import com.velveria.pclinklibrary.util.ConvertUtil

import app.common.CityPickerDialog

import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * mContext supplies string resources, the BLE feature check, broadcasts and the main Looper behind
 * uiHandler.
 */
class MeterConnectHelper(mContext: Context) {
    private val context: Context = mContext
    private var pl2303Connection: PL2303Connection? = null
    private var bluetoothConnection: AndroidBluetoothConnection? = null
    private var listener: MeterListener? = null
    private var macAddress: String? = null
    /**
     * Chooses the route in connectMeter: "PL2303_TRANSFER_TYPE" selects the serial adapter and
     * "TypeOne" a classic Bluetooth connect to macAddress. Any other value goes to the BLE wait
     * when BLE_Mode is set and to listen mode otherwise.
     */
    private var transferType: String? = null
    /**
     * Set by detection in connectBluetoothMeter, connectSerialMeter, the BLE notify callback or
     * stateChangeHandler. It is cleared by startConnect, and by disconnectMeterInternal after that
     * method turns the meter off.
     */
    private var meter: AbstractMeter? = null
    /**
     * startConnect sets this to true on every call. It picks waitForLeConnection in connectMeter
     * and the LE-only teardown in disconnectMeterInternal.
     */
    private var BLE_Mode = false
    private var finished = false
    private var progressDialog: ProgressDialog? = null
    /**
     * Milliseconds handed to each connect routine; each one replaces zero or a negative value with
     * 10000.
     */
    private var timeout: Int = 0
    /**
     * Record count the caller already had. readMeterRecords compares the meter's storage count
     * with it, and zero makes every stored record count as new.
     */
    private var oldTotal: Int = 0
    /**
     * When false, readMeterRecords reads only index 0, which is the newest record. When true, it
     * walks every stored index.
     */
    private var autoConnect: Boolean = false
    private val tag:String = "BleEquipConnectHelper"
     @Volatile private var connectThread: Thread? = null

    /**
     * Commands { "Get Project Code", "Get Meter Serial Number",
     * "Get Meter Storage Count", "Get Latest Measurement Record",
     * "Get Meter System Clock", "Set Meter System Clock", "Clear records",
     * "Get Battery Status", "Turn(Power) Off Meter",
     * "Send BA Command to Meter" };
     */
    private val commandLabels =
        arrayOf(
            "Get Project Code",
            "Get Meter Serial Number",
            "Get Meter Storage Count",
            "Get Latest Measurement Record",
            "Get Meter System Clock",
            "Set Meter System Clock",
            "Clear records",
            "Get Battery Status",
            "Turn(Power) Off Meter",
            "Send BA Command to Meter"
        )
    private var lastDate: String = ""
    /**
     * Starts true and changes only through setDisconnecting: disconnectMeter sets it to true, and
     * it goes back to false when disconnectMeterInternal finishes.
     */
    private var disconnecting = true
    /**
     * Holds the day with " 00:00:00" appended once setStartDay has run. While it is empty,
     * readMeterRecords reports nothing, because every record branch sits inside a non-empty check.
     */
    private var startDay: String = ""
    /**
     * Records the caller already holds. A meter record is skipped when its formatted date text
     * equals any entry's date, so both sides must use the same "yyyy/MM/dd HH:mm" text.
     */
    private var mListMeasure = ArrayList<ModelData.MeasureRecord>()
    /**
     * Receives BLE events once waitForLeConnection registers it. Its methods are synchronized on
     * this anonymous listener object, not on the helper, so they do not block the helper's
     * synchronized methods.
     */
    private val leListener: AndroidBluetoothConnection.LeConnectedListener? =
        object : AndroidBluetoothConnection.LeConnectedListener {
            // Plain characteristic changes are ignored; the record read starts only from
            // onCharacteristicChanged_Notify.
            @Synchronized
            override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            }

            @Synchronized
            override fun onCharacteristicChanged_Notify(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic
            ) {
                // Detection and the full record read run on a new thread instead of inside the
                // GATT callback. Looper.prepare lets code that needs a Looper run here, and
                // Looper.loop then runs only the messages already queued and returns after the read.
                Thread() {
                    run {
                        Looper.prepare()
                        try {
                            // Every notification starts a new thread and a full detection and
                            // read. A notification that arrives during a read therefore runs a
                            // second read in parallel.
                            meter = MeterManager.detectConnectedMeter(bluetoothConnection)
                            readMeterRecords(meter)
                        } catch (e: Exception) {
                            // Any failure here, including one thrown inside readMeterRecords,
                            // becomes message 10 (logged as not-connect-serial-port) for the
                            // serial type and message 9 (not-support-meter) for every other type.
                            if ("PL2303_TRANSFER_TYPE" == transferType) {
                                stateHandler.sendEmptyMessage(10)
                            } else {
                                stateHandler.sendEmptyMessage(9)
                            }
                        }
                        Looper.myLooper()?.quitSafely()
                        Looper.loop()
                    }
                }.start()
            }

            @Synchronized
            override fun onConnectionStateChange_Disconnect(gatt: BluetoothGatt, status: Int, newState: Int) {
                // Tears down the LE link and the dialog, then calls onConnectDisconnect directly
                // on the callback's thread; meter keeps its value.
                bluetoothConnection?.LeDisconnect()
                dismissProcessDialog()
                recordStatus(context, "ConnectionStateChange_Disconnect", 0)
                Log.i("BM", "ConnectionStateChange_Disconnect")
                listener?.onConnectDisconnect()
            }

            @Synchronized
            override fun onConnectionTimeout() {
                // When triggered by the delayed check in waitForLeConnection, this runs on the
                // main thread. onConnectTimeout is called directly, so it runs before the posted
                // onFailed that carries the timeout text.
                Log.i("BM", "onConnectionTimeout")
                bluetoothConnection?.LeDisconnect()
                dismissProcessDialog()
                showMessageById(R.string.bletimeout, true)
                listener?.onConnectTimeout()
            }

            @SuppressLint("NewApi")
            @Synchronized
            override fun onDescriptorWrite_Complete(
                gatt: BluetoothGatt,
                descriptor: BluetoothGattDescriptor,
                status: Int
            ) {
                recordStatus(context, "onDescriptorWrite_Complete", 0)
                Log.i("BM", "onDescriptorWrite_Complete")
                // After the notification descriptor write completes, the GATT device is passed to
                // LeConnected on the same connection.
                bluetoothConnection?.LeConnected(gatt.device)
            }
        }

    /**
     * Carries listener callbacks from the worker threads that read records onto the main thread,
     * so those callbacks run on the UI thread.
     */
    private val uiHandler: Handler =  Handler(mContext.getMainLooper())
    /**
     * Turns the numbered status messages from worker threads into logging, dialog dismissal and
     * listener failures on the main Looper. The meaning of each number is given only by these log
     * labels, so the senders in this class must use the same numbers.
     */
    private val stateHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> Log.i("BM", "MESSAGE_STATE_CONNECTING")
                4 -> {
                    Log.i("BM", "MESSAGE_STATE_CONNECT_NONE")
                    dismissProcessDialog()
                }
                // Sent from connectMeter's finally for the serial and "TypeOne" routes, so the
                // dialog closes whether the connect succeeded or failed.
                3 -> {
                    Log.i("BM", "MESSAGE_STATE_CONNECT_DONE")
                    dismissProcessDialog()
                }

                9  -> {
                    Log.i("BM", "MESSAGE_STATE_NOT_SUPPORT_METER");
                    dismissProcessDialog();
                    showMessageById(R.string.not_support_meter, true);
                }
                10 -> {
                    Log.i("BM", "MESSAGE_STATE_NOT_CONNECT_SERIAL_PORT");
                    showMessageById(R.string.not_connect_serial_port, true);
                }
                2 -> {
                    Log.i("BM", "MESSAGE_STATE_CONNECT_FAIL")
                    dismissProcessDialog();
                    showMessageById(R.string.connect_meter_fail, true)
                }
                8 -> {
                    Log.i("BM", "MESSAGE_STATE_CHECK_METER_BT_DISTENCE_FAIL")
                    connectThread = null
                    showMessageById(R.string.check_bt_fail, true)
                }
                5 -> {
                    Log.i("BM", "MESSAGE_STATE_CONNECT_METER_SUCCESS")
                    // Like the failure cases, this goes through showMessageById, which delivers
                    // the text through listener.onFailed.
                    showMessageById(R.string.connect_meter_success, false)
                }

                11  -> {
                    Log.i("BM", "MESSAGE_STATE_SCANED_DEVICE")
                    // Sent by stateChangeHandler when the connection reports state 6 (scanned
                    // device). It looks up the paired device by the connection's connected address
                    // and starts an LE connect only when that device is found.
                    val device = BluetoothUtil.getPairedDevice(bluetoothConnection?.getConnectedDeviceAddress())
                    if (device != null) {
                        bluetoothConnection?.LeConnect(context, device)
                    }
                }

                7 -> {
                    Log.i("BM", "MESSAGE_STATE_CHECK_METER_BT_DISTENCE")
                    // Shows a separate non-cancelable dialog whose only button dismisses it. It is
                    // not stored in progressDialog, so dismissProcessDialog never closes it.
                    var progressDialog1: ProgressDialog = ProgressDialog(context);
                    progressDialog1.setCancelable(false);
                    progressDialog1.setMessage("send ba command");
                    progressDialog1.setButton (ProgressDialog.BUTTON_POSITIVE, "cancel"){ dialog, _ -> dialog.dismiss() }
                    progressDialog1.show();
                }
                else -> {}
            }
        }
    }

    /**
     * The Handler that gets information back from the BluetoothConnection
     */
    private val stateChangeHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Both connection factories receive this handler, so the connection's state-change messages
     * (what 1) arrive here with the new state in arg1. The no-argument Handler constructor binds
     * it to the Looper of the thread that builds the helper, so that thread must have a Looper.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    1 -> {
                        Log.i(tag, "MESSAGE_STATE_CHANGE: ${msg.arg1}")
                        when (msg.arg1) {
                            4 -> {
                                // State 4 runs detection on this handler's thread. A detection
                                // exception and a null result both become
                                // NotSupportMeterException, which the catch below shows through
                                // the listener; the dialog is dismissed only when detection
                                // succeeds.
                                meter = try {
                                    MeterManager.detectConnectedMeter(bluetoothConnection)
                                } catch (e: Exception) {
                                    throw NotSupportMeterException()
                                }
                                dismissProcessDialog();
                                if(meter == null){
                                    throw NotSupportMeterException();
                                }
                            }
                            2 -> recordStatus(context, "STATE_CONNECTING",0)
                            1 -> recordStatus(context, "STATE_LISTEN",0)
                            0 -> recordStatus(context, "STATE_NONE",0)
                            6 -> {
                                    recordStatus(context, "STATE_SCANED_DEVICE",0)
                                    // Forwards state 6 as message 11, so the LE connect runs in
                                    // stateHandler on the main Looper.
                                    stateHandler.sendEmptyMessage(11);
                            }
                        }
                    }
                }
            } catch (e: NotSupportMeterException) {
                Log.e(tag, "not support meter", e)
                showMessageById(R.string.not_support_meter, true)
            }
        }
    }

    /**
     * Can be called repeatedly and from the callback paths. A null or hidden dialog is skipped, an
     * exception from dismiss is only logged, and the field is set to null in every case.
     */
    private fun dismissProcessDialog() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            Log.d(tag, "dismissProcessDialog: " + e.message)
        }
        progressDialog = null
    }

    /**
     * Each call starts a fresh thread running connectMeter, which prepares its own Looper on that
     * thread.
     */
    private fun startConnectThread(){
        Thread(Runnable { run{ connectMeter() }}).start();
    }

    /**
     * Registers the paired address and leListener, and enters LE listen mode only from state 0
     * (STATE_NONE in stateChangeHandler). It then schedules a main-thread check: if the state is
     * still 1 (STATE_LISTEN) after the timeout, the timeout path in leListener runs. The method
     * returns at once, and the read itself starts from the notify callback.
     */
    @Synchronized
    private fun waitForLeConnection(connectionTimeout: Int) {
        // For example, a timeout of 0 or -5 schedules the check after 10000 ms, while 3000 stays
        // 3000.
        val timeout = if (connectionTimeout > 0) connectionTimeout else 10000
        updatePairedMeter()
        bluetoothConnection?.setLeConnectedListener(leListener)
        if (bluetoothConnection?.getState() == 0) {
            bluetoothConnection?.LeListen()
            Log.i(tag, "into listen mode")
        }

        uiHandler.postDelayed(
            Runnable {
                if (bluetoothConnection?.getState() == 1) {
                    leListener?.onConnectionTimeout()
                }
            }, timeout.toLong()
        )
    }

    /**
     * Starts a classic connect to the paired device for macAddress and polls the state every 500
     * ms until it reaches 3. It throws CommunicationTimeoutException once more than the timeout
     * has passed, then turns a detection exception or a null meter into NotSupportMeterException.
     */
    @Synchronized
    private fun connectBluetoothMeter(connectionTimeout: Int) {
        val timeout = if (connectionTimeout > 0) connectionTimeout else 10000
        val pairedDevice = BluetoothUtil.getPairedDevice(macAddress)
        bluetoothConnection?.connect(pairedDevice)
        val startTime = System.currentTimeMillis()
        // With 10000 ms, the loop checks about 20 times before timing out. A null connection also
        // keeps the loop waiting until the timeout.
        while (bluetoothConnection == null || bluetoothConnection!!.getState() != 3) {
            try {
                Thread.sleep(500)
            } catch (ignored: InterruptedException) {
            }
            if (System.currentTimeMillis() - startTime > timeout) {
                throw CommunicationTimeoutException()
            }
        }

        try {
            meter = MeterManager.detectConnectedMeter(bluetoothConnection)
            Log.d(tag, "connectMeterBT: getMeterInfo")
        } catch (e: Exception) {
            throw NotSupportMeterException()
        }
        if (meter == null) {
            throw NotSupportMeterException()
        }
    }

    @Synchronized
    private fun listenForConnection() {
        if (bluetoothConnection?.getState() == 0) {
            bluetoothConnection?.listen()
            Log.i(tag, "into listen mode")
        }
    }

    /**
     * Follows the same flow as connectBluetoothMeter for the serial adapter, but it checks the
     * state continuously with no pause. When detection fails, it starts disconnectMeter before
     * throwing NotSupportMeterException.
     */
    @Synchronized
    private fun connectSerialMeter(connectionTimeout: Int) {
        val timeout = if (connectionTimeout > 0) connectionTimeout else 10000
        // The connection must be non-null here; startConnect starts the thread only after
        // setupSerialConnection has produced it.
        pl2303Connection!!.connect()
        val startTime = System.currentTimeMillis()
        while (pl2303Connection!!.getState() != 3) {
            if (System.currentTimeMillis() - startTime > timeout) {
                throw CommunicationTimeoutException()
            }
        }

        try {
            meter = MeterManager.detectConnectedMeter(pl2303Connection)
            Log.d(tag, "connectMeterPL203:  + getMeterInfo")
        } catch (e: Exception) {
            // disconnectMeter does its teardown on its own thread and returns at once, so this
            // exception is thrown before the teardown ends.
            disconnectMeter()
            throw NotSupportMeterException()
        }
        if (meter == null) {
            disconnectMeter()
            throw NotSupportMeterException()
        }
    }

    /**
     * Entry point of the connect thread. It sends message 1 (connecting), picks a route from
     * transferType and BLE_Mode, and maps each listed library exception to a stateHandler message.
     * Exceptions not listed here leave the thread after the finally block has run.
     */
    private fun connectMeter() {
        Looper.prepare();
        try {
            Log.i("BM","connectMeter"+macAddress)
            stateHandler.sendEmptyMessage(1);
            if("PL2303_TRANSFER_TYPE" == transferType ){
                connectSerialMeter(timeout);
            }else if ("TypeOne" == transferType) {
                connectBluetoothMeter(timeout);
            }else if (BLE_Mode){
                waitForLeConnection(timeout);
            }else{
                listenForConnection()
            }
        }catch (conEx: CommunicationTimeoutException) {
            Log.e(tag, conEx.message, conEx);
            stateHandler.sendEmptyMessage(2);
        }catch (e: NotSupportMeterException) {
            Log.e(tag, "not support meter", e);
            stateHandler.sendEmptyMessage(9);
        }catch (e1: NotConnectSerialPortException) {
            stateHandler.sendEmptyMessage(10);
        }catch (e2:ExceedRetryTimesException){
            // Mapped the same way as failures in the BLE notify callback: message 10 for the
            // serial type and message 9 for every other type.
            if("PL2303_TRANSFER_TYPE" == transferType){
                stateHandler.sendEmptyMessage(10);
            }else{
                stateHandler.sendEmptyMessage(9);
            }
        
        } finally {
            // Message 3 closes the dialog only for the two blocking connect routes. The BLE and
            // listen routes return before any record is read, so their dialog is closed by later
            // events such as a timeout, a disconnect or finishMeter.
            if( "TypeOne" == transferType ||  "PL2303_TRANSFER_TYPE" == transferType) {
                stateHandler.sendEmptyMessage(3);
            }
        }
        // Nothing asks this Looper to quit, so loop does not return and the connect thread stays
        // alive.
        Looper.loop();
    }

    /**
     * Marks the helper as disconnecting and returns immediately. The actual teardown and the
     * onMeterDisconnect callback happen on a new thread.
     */
    private fun disconnectMeter() {
        recordStatus(context, "disconnectMeter",0)
        setDisconnecting(true);
        var disconnected = Thread(Runnable { run{disconnectMeterInternal() }});
        disconnected.start();
    }

    /**
     * Turns the meter off with argument 0 and clears it, then closes the links. In BLE mode it
     * unregisters leListener before calling LeDisconnect; in other modes it calls both disconnect
     * and LeDisconnect. Errors are only logged, and the finally always clears disconnecting and
     * calls onMeterDisconnect on this worker thread.
     */
    private fun disconnectMeterInternal() {
        Looper.prepare()
        try {
            if (meter != null) {
                meter!!.turnOffMeterOrBluetooth(0)
                meter = null
                Log.i("BM", "disconnectMeter - mVelveRiaMeter ")
            }
            if (BLE_Mode) {
                bluetoothConnection?.setLeConnectedListener(null)
                bluetoothConnection?.LeDisconnect()
                Log.i("BM", "disconnectMeter - mBLEMode")
            } else {
                bluetoothConnection?.disconnect()
                bluetoothConnection?.LeDisconnect()
                Log.i("BM", "disconnectMeter - Other")
            }
        } catch (e: Exception) {
            Log.e("BM", e.message, e)
        } finally {
            setDisconnecting(false);
            if(listener != null){
                listener?.onMeterDisconnect();
            }
        }
        Looper.myLooper()?.quitSafely()
        Looper.loop()
    }

    /**
     * Posts to the main thread to close the dialog and call onConnectFinish. readMeterRecords
     * starts disconnectMeter's thread just before this, so onMeterDisconnect may arrive before or
     * after onConnectFinish.
     */
    private fun finishMeter() {
        uiHandler.post(object : Runnable {
            override fun run() {
                dismissProcessDialog()
                Log.i("BM", "finishMeter")
                if (listener != null) {
                    listener?.onConnectFinish()
                }
                uiHandler.removeCallbacks(this)
            }
        })
    }

    @SuppressLint("SimpleDateFormat")
    private fun getLastMeasureDate(meter: AbstractMeter?): String? {
        // This pattern differs from the one in readMeterRecords (seconds). Within this class
        // the result is only passed on to the listener.
        val df: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        // Reads record 0 for the current user and formats its measure time for the eight record
        // types below. It returns null for a null meter, a failed read, or a record of any other
        // type, such as HCTRecord.
        var lastMeasDate:String? = null;
        var newestRecord: AbstractRecord? =  null;
        try{
            newestRecord = meter!!.getStorageDataRecord(0, PCLinkLibraryEnum.User.CurrentUser);
        }catch(toothe1:Exception){
            Log.d(tag, "getLastDate: "+  toothe1.message);
        }

        if(  newestRecord is BloodGlucoseRecord){
            val recordTemp:BloodGlucoseRecord? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())
        } else if(newestRecord is BloodPressureRecord) {
            val recordTemp: BloodPressureRecord? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())
        } else if(newestRecord is TemperatureRecord)
        {
            val recordTemp:TemperatureRecord? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())

        }else if(newestRecord is SpO2Record){
            val recordTemp:SpO2Record? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())

        }else if(newestRecord is WeightScaleRecord){
            val recordTemp:WeightScaleRecord? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())

        }else if(newestRecord is KTRecord){
            val recordTemp:KTRecord? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())

        }else if(newestRecord is CHOLRecord){
            val recordTemp:CHOLRecord? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())

        }else if(newestRecord is UARecord){
            val recordTemp:UARecord? = newestRecord;
            lastMeasDate = df.format(recordTemp?.getMeasureTime())

        }
        return  lastMeasDate;
    }

    /**
     * Read meter records
     */
    @SuppressLint("SimpleDateFormat")
    private fun readMeterRecords(meter: AbstractMeter?) {
        // Runs on a worker thread with a meter that is already detected. It reports the storage
        // count through onConnectMeterSuccess directly on this thread. It then walks indices 0 to
        // total-1 and posts each record that is not dated before startDay and not already in
        // mListMeasure; finally it posts onSynchronizeData, starts disconnectMeter and posts
        // finishMeter.
        val df: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        val projectCode = meter!!.deviceModel.projectCode
        val lastMeasureDate = getLastMeasureDate(meter)
        var storageInfo = meter.getStorageNumberAndNewestIndex(PCLinkLibraryEnum.User.CurrentUser)
        var total:Int = storageInfo.storageNumber;
        var newTotal:Int = 0
        var canMeasure  = false
        Log.d(tag, "storageNumber  $total   mOldTotal$oldTotal");
        // For example, oldTotal 0 and total 12 give newTotal 12, and oldTotal 10 with total 12
        // give 2. With oldTotal 12 and total 12, newTotal stays 0 and canMeasure stays false, but
        // the loop below still runs over total.
        if (oldTotal == 0) {
            Log.d(tag, "getMeterRecord: $total")
            newTotal = total
            canMeasure = true
        } else {
            if (total > oldTotal) {
                newTotal = total - oldTotal
                Log.d(tag, "getMeterRecord : newTotal" + (total - oldTotal))
                canMeasure = true
            }else{
                Log.d(tag, "newTotal" + newTotal)
            }
        }

        val serialNumber = meter.serialNumberRecord.serialNumber
        // Called directly on this worker thread, not through uiHandler, unlike the per-record
        // callbacks.
        listener!!.onConnectMeterSuccess(serialNumber, total,lastMeasureDate!!)
        Log.e(tag, "getMeterRecord: $oldTotal")
        Log.e(tag, "getMeterRecord: sum = $newTotal")
        Log.e(tag, "getMeterRecord: canGetRecord = $canMeasure")

        val meterRecord = meter.getStorageDataRecord(0) //最新的一条记录
        // The loop treats higher indices as older. Once one record is dated before startDay, every
        // remaining index is passed over without a read.
        var aheadOfTime  = false;
        var needSkip: Boolean  = false;

        var i = 0
        while (i < total) {
            // With autoConnect false, only index 0 gets through; once aheadOfTime is set, every
            // later index goes through this branch without a read.
            if(aheadOfTime || (!autoConnect && 0 != i)){
                i++
                continue;
            }
            // the record after a glucose reading was its HCT value, step over it
            if(needSkip){
                // For example, a glucose record at index 3 with its HCT at index 4 sets needSkip.
                // The loop's own i++ gives 4, this step gives 5, and record 5 is read next.
                i++
                needSkip = false
            }
            try {
                val currentRecord = meter.getStorageDataRecord(i)
                //检查体重 血糖 血糖+血酮 血压记录是否存在
                if (currentRecord is BloodGlucoseRecord) {
                    val record: BloodGlucoseRecord = currentRecord
                    val date: String = df.format(record.measureTime)
                    val bloodGlucose: Int = record.glucoseValue
                    var hb: Int = 0
                    Log.i(tag, "blood glucose type = ${record.type.value}, type 2 = ${record.type2.value}");
                    // The glucose record's type value is what reaches the listener as hb.
                    hb = record.type.value
                    if (startDay.isNotEmpty()) {
                        Log.e(tag, "startDay = $startDay")
                        val parser = CityPickerDialog()
                        // A null from dateToMillis throws here. The catch at the end of the loop
                        // logs it and moves on to the next index.
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        // Only a device time strictly before the start time sets aheadOfTime; a
                        // record at exactly the start time is still reported.
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            // The duplicate check compares only the date text, not the values. Two
                            // different readings taken in the same minute therefore count as the
                            // same record; every branch below uses the same check.
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            if (!found) {
                                // The broadcast goes out for a new glucose record even when
                                // listener is null. The callbacks below are posted only when a
                                // listener is set.
                                sendGlucoseBroadcast(date, bloodGlucose.toDouble())
                                var nextRecord: AbstractRecord? = null
                                // Only for project code "4183" is the following index read as a
                                // possible HCT record. A failed read leaves nextRecord null, and
                                // the plain glucose callback is used.
                                if ("4183" == projectCode) {
                                    val next: Int = i + 1
                                    try {
                                        nextRecord = meter.getStorageDataRecord(next)
                                    } catch (e: Exception) {
                                        Log.d(tag, "getMeterRecord: " + e.message)
                                    }
                                }
                                if (null != listener) {
                                    if (nextRecord is HCTRecord) {
                                        var recordHct: HCTRecord = nextRecord
                                        val hctValue: Int = recordHct.value
                                        recordHct.codeNo
                                        // When the HCT value is 65535, the reading is reported as
                                        // plain glucose and needSkip stays false. The HCT record
                                        // is then read on the next pass and, being an HCTRecord,
                                        // matches no branch.
                                        if (hctValue != 65535) {
                                            uiHandler.post { listener!!.onBGandHCT(date, projectCode, bloodGlucose, hctValue, hb) }
                                            needSkip = true
                                        } else {
                                            uiHandler.post { listener!!.onBloodGlucose(date, projectCode, bloodGlucose, hb) }
                                            needSkip = false
                                        }
                                    } else {
                                        uiHandler.post { listener!!.onBloodGlucose(date, projectCode, bloodGlucose, hb) }
                                        needSkip = false
                                    }
                                }
                            }
                        }
                    }
                } else if (currentRecord is BloodPressureRecord) {
                    val record: BloodPressureRecord = currentRecord
                    val sysValue: Int = record.systolicValue
                    val diaValue: Int = record.diastolicValue
                    val pulseValue: Int = record.pulseValue
                    val ihbValue: Int = record.ihb.value
                    val date: String = df.format(record.measureTime)
                    Log.e(tag, "isEmpty = " + startDay.isEmpty())
                    if (startDay.isNotEmpty()) {
                        Log.e(tag, "startDay = $startDay")
                        val parser = CityPickerDialog()
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        Log.e(tag, "startTime = $startTime")
                        Log.e(tag, "deviceTime = $deviceTime")
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            Log.d(tag, "getMeterRecord .size() : " + Gson().toJson(mListMeasure))
                            Log.d(tag, "getMeterRecord .size() : " + mListMeasure.size)
                            Log.d(tag, "measureRecordList.get(0).getRecord().size() : " + mListMeasure.size)
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            if (!found) {
                                // Same order as glucose: the broadcast goes out first, then the
                                // listener callback is posted to the main thread.
                                sendBloodPressureBroadcast(date, sysValue, diaValue, pulseValue, ihbValue)
                                if (null != listener) {
                                    uiHandler.post{ listener!!.onBloodPressure(date, projectCode, sysValue, diaValue, pulseValue, ihbValue) }
                                    needSkip = false
                                }
                            }
                        }
                    }

                }
                else if (currentRecord is TemperatureRecord) {
                    val record: TemperatureRecord = currentRecord
                    val temperatureValue= record.objectTemperatureValue
                    val date = df.format(record.measureTime)
                    // onTemperature always receives unit 0 here, together with the record's object
                    // temperature.
                    val unit = 0
                    val thermometerValue: Double = temperatureValue
                    if (startDay.isNotEmpty()) {
                        val parser = CityPickerDialog()
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            if (!found) {
                                sendTemperatureBroadcast(date, thermometerValue)
                                if (null != listener) {
                                    uiHandler.post { listener!!.onTemperature(date, projectCode, thermometerValue, unit) };
                                    needSkip = false
                                }
                            }
                        }
                    }

                }else if (currentRecord is SpO2Record) {
                    val record: SpO2Record = currentRecord
                    val spo2:Int = record.spO2;
                    val pulse:Int = record.pulse;
                    val date= df.format(record.measureTime);
                    if (startDay.isNotEmpty()) {
                        val parser = CityPickerDialog()
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            // SpO2, ketone, cholesterol and uric acid records send no broadcast.
                            // They are reported only to the listener, and only when one is set.
                            if (!found && null != listener) {
                                uiHandler.post { listener!!.onSpo2(date, projectCode, spo2, pulse) };
                                needSkip = false
                            }
                        }
                    }

                }else if (currentRecord is  WeightScaleRecord) {
                    val record: WeightScaleRecord = currentRecord
                    record.gender
                    val age:Int = record.age;
                    val height:Int = record.height;
                    val weight:Double = record.weight;
                    val bmi:Double = record.bmi;
                    val bmr: Int = record.bmr;
                    val date= df.format(record.measureTime);
                    val bf = record.bf
                    if (startDay.isNotEmpty()) {
                        val parser = CityPickerDialog()
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            if (!found) {
                                // The broadcast and the callback carry every weight scale value
                                // read above except gender.
                                sendWeightBroadcast(date, age, height, weight, bmi, bmr, bf)
                                if (null != listener) {
                                    uiHandler.post { listener!!.onWeight(date, projectCode, age, height, weight, bmi, bmr, bf) }
                                    needSkip = false
                                }
                            }
                        }
                    }
                }
                //血酮
                else if (currentRecord is KTRecord) {
                    val record: KTRecord = currentRecord
                    // The raw record value goes through ConvertUtil.convertKetoneMgdlToMmol, so
                    // onKetone receives the converted value, not the stored one.
                    val value:Double = ConvertUtil.convertKetoneMgdlToMmol(record.value.toDouble());
                    val date = df.format(record.measureTime);
                    if (startDay.isNotEmpty()) {
                        val parser = CityPickerDialog()
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            if (!found && null != listener) {
                                uiHandler.post{
                                    listener!!.onKetone(date, projectCode, value)
                                }
                                needSkip = false
                            }
                        }
                    }
                }
                else if (currentRecord is CHOLRecord) {//胆固醇
                    val record: CHOLRecord = currentRecord
                    val cholValue:Int = record.value;
                    val date = df.format(record.measureTime)
                    if (startDay.isNotEmpty()) {
                        val parser = CityPickerDialog()
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            if (!found && null != listener) {
                                uiHandler.post{
                                    listener!!.onChol(date, projectCode, cholValue);
                                }
                                needSkip = false
                            }
                        }
                    }


                }
                else if (currentRecord is UARecord) {//尿酸
                    val record: UARecord = currentRecord
                    val uaValue: Double = record.value;
                    Log.i(tag, "UARecord type = ${record.type} type2 = ${record.type2}");
                    val date= df.format(record.measureTime);
                    if (startDay.isNotEmpty()) {
                        val parser = CityPickerDialog()
                        val startTime: Long = parser.dateToMillis(startDay)!!
                        val deviceTime: Long = parser.dateToMillis(date)!!
                        if (deviceTime < startTime) {
                            aheadOfTime = true
                        } else {
                            var found = false
                            for (y in 0 until mListMeasure.size) {
                                Log.d(tag, "getMeterRecord get(y).getDate() : " + mListMeasure[y].date + "  measurementDate : " + date)
                                if (mListMeasure[y].date == date) {
                                    found = true
                                }
                            }
                            if (!found && null != listener) {
                                uiHandler.post{
                                    listener!!.onUA(date, projectCode, uaValue)
                                }
                                needSkip = false
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure at one index is logged and the loop moves on to the next index.
                // aheadOfTime and needSkip keep whatever values they had before the failure.
                Log.d(tag, "getMeterRecord: " + e.message)
            }
            i++
        }
        // onSynchronizeData receives the full storage count and the newest date, not the number of
        // records actually reported.
        uiHandler.post {
           listener!!.onSynchronizeData(total, lastMeasureDate) };
        disconnectMeter()
        finishMeter()
    }

    private fun updatePairedMeter() {
        // Hands the connection a one-entry map keyed "BLE_PAIRED_METER_ADDR_0" holding macAddress,
        // with count 1; a null address goes in as null.
        val map: MutableMap<String, String?> = HashMap()
        map["BLE_PAIRED_METER_ADDR_0"] =  macAddress
        bluetoothConnection?.updatePairedList(map, 1)
    }

    private fun showMessageById(resId: Int, hasListener: Boolean) {
        // Resolves the string resource on the calling thread and hands the text to postMessage.
        val message = context.getString(resId)
        postMessage(message)
    }

    /**
     * failed notify ui
     */
    fun postMessage(msg: String?) {
        // Drops the message when no listener is set. Otherwise it posts onFailed to the main
        // thread, so it can be called from any thread.
        if(listener != null){
            uiHandler.post { listener!!.onFailed(msg!!) }
        }
    }

    @Synchronized
    private fun recordStatus(context: Context, msg: String, period: Int) {
    }

    //发送蓝牙广播
    fun sendGlucoseBroadcast(date:String?,bgValue:Double){
        // Delivery is limited to this app's package through setPackage. All four broadcasts share
        // this action string, so receivers tell record types apart by the "type" extra.
        val broadcastIntent = Intent("BleEquipConnectHelper.BleEquipBroadcastReceiver")
        broadcastIntent.putExtra("date",date)
        broadcastIntent.putExtra("type","BloodGlucose")
        broadcastIntent.putExtra("bgValue",bgValue)
        broadcastIntent.setPackage(context.packageName)
        context.sendBroadcast(broadcastIntent)
    }

    fun sendBloodPressureBroadcast(date:String?,sysValue:Int,diaValue:Int,pulseValue:Int,ihbValue:Int){
        // Uses the same action with "type" BloodPressure, and carries the systolic, diastolic,
        // pulse and ihb values as int extras.
        val broadcastIntent = Intent("BleEquipConnectHelper.BleEquipBroadcastReceiver")
        broadcastIntent.putExtra("date",date)
        broadcastIntent.putExtra("type","BloodPressure")
        broadcastIntent.putExtra("sysValue",sysValue)
        broadcastIntent.putExtra("diaValue",diaValue)
        broadcastIntent.putExtra("pulseValue",pulseValue)
        broadcastIntent.putExtra("ihbValue",ihbValue)
        broadcastIntent.setPackage(context.packageName)
        context.sendBroadcast(broadcastIntent)
    }

    fun sendTemperatureBroadcast(date:String?,thermometerValue: Double){
        // Uses the same action with "type" Temperature, and carries the value as a double extra.
        val broadcastIntent = Intent("BleEquipConnectHelper.BleEquipBroadcastReceiver")
        broadcastIntent.putExtra("date",date)
        broadcastIntent.putExtra("type","Temperature")
        broadcastIntent.putExtra("thermometerValue",thermometerValue)
        broadcastIntent.setPackage(context.packageName)
        context.sendBroadcast(broadcastIntent)
    }

    fun sendWeightBroadcast(date:String?,age:Int, height:Int, weight:Double, bmi:Double, bmr:Int, bf:Double){
        // Uses the same action with "type" Weight; age, height and bmr are int extras, and weight,
        // bmi and bf are double extras.
        val broadcastIntent = Intent("BleEquipConnectHelper.BleEquipBroadcastReceiver")
        broadcastIntent.putExtra("date",date)
        broadcastIntent.putExtra("type","Weight")
        broadcastIntent.putExtra("age",age)
        broadcastIntent.putExtra("height",height)
        broadcastIntent.putExtra("weight",weight)
        broadcastIntent.putExtra("bmi",bmi)
        broadcastIntent.putExtra("bmr",bmr)
        broadcastIntent.putExtra("bf",bf)
        broadcastIntent.setPackage(context.packageName)
        context.sendBroadcast(broadcastIntent)
    }

    fun getTag(): String {
        return tag
    }

    fun setAutoConnect(isAutoConnect: Boolean) {
        // readMeterRecords reads this field when its loop runs, so it must be set before the
        // connect that triggers the read.
        autoConnect = isAutoConnect
    }

    /**************************************************************
     ************************* 1. Prepare **********************
     **************************************************************/
    @Synchronized
    fun setDisconnecting(disconnecting: Boolean) {
        // Synchronized on the helper like the connect routines, so this call waits while
        // connectBluetoothMeter or connectSerialMeter is polling.
        Log.d(tag, "setDisconnecting: $disconnecting")
        this.disconnecting = disconnecting
    }

    fun setOldTotal(total: Int) {
        // startConnect overwrites this with its own oldTotal argument, so a value set here matters
        // only if startConnect is not called afterwards.
        oldTotal = total
    }

    fun setMeasureRecords(measureRecordList: ArrayList<ModelData.MeasureRecord>) {
        // Keeps the caller's list itself rather than a copy. Changes the caller makes later affect
        // the duplicate checks of a read in progress.
        mListMeasure = measureRecordList
    }

    fun setListener(listener: MeterListener?) {
        this.listener = listener
    }

    fun setStartDay(startDay: String) {
        // A day text D becomes "D 00:00:00", the start of that day, which readMeterRecords parses
        // as the lower bound for reported records.
        this.startDay = "$startDay 00:00:00"
    }

    private fun setupSerialConnection(context: Context) {
        // Creates the serial connection only once, wired to stateChangeHandler, with baud rate
        // "19200". A failure leaves the field null, which startConnect reports as message 10.
        if(pl2303Connection == null){
            Log.d(tag, "setupPL2303Connection()")
            try {
                pl2303Connection =
                    ConnectionManager.createPL2303Connection(context, stateChangeHandler)
                pl2303Connection?.setBaudRate("19200")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupBluetoothConnection() {
        // Creates the Bluetooth connection only once and reuses it on later calls. A failure is
        // only logged and leaves the field null.
        if (bluetoothConnection == null) {
            Log.d(tag, "setupAndroidBluetoothConnection()")
            try {
                bluetoothConnection = ConnectionManager.createAndroidBluetoothConnection(stateChangeHandler)
                bluetoothConnection?.canScanV3KNV(false)
            } catch (e: Exception) {
                Log.d(tag, "setupAndroidBluetoothConnection: " + e.message)
            }
        }
    }

    /**
     * SW prepare reset for start transfer
     */
    fun startConnect(
        macAddress: String?,
        type: String?,
        timeout: Int,
        oldTotal: Int,
        lastDate: String
    ) {
        // Resets the per-run state, then picks a route. The serial type sets up the adapter and
        // starts the thread. For other types, an empty address starts the BLE wait when the device
        // has BLE and otherwise tells the listener to pair first; a non-empty address needs a
        // non-empty type before the thread starts. Any exception here, such as a null macAddress
        // on the Bluetooth route, starts disconnectMeter.
        this.macAddress = macAddress
        transferType = type;
        // BLE_Mode is forced on for every run. As a result, connectMeter sends any type other than
        // the serial type and "TypeOne" to waitForLeConnection.
        BLE_Mode = true;
        finished = false;
        meter = null;
        this.timeout = timeout;
        this.oldTotal = oldTotal;
        this.lastDate = lastDate;
        try {
            if("PL2303_TRANSFER_TYPE" == type){
                setupSerialConnection(context);
                if (pl2303Connection != null) {
                    startConnectThread();
                } else {
                    stateHandler.sendEmptyMessage(10);
                }
                Log.i("BM","startConnect PL2303_TRANSFER_TYPE"+this.macAddress);
            }else{
                if(this.macAddress!!.isEmpty()){
                    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                        setupBluetoothConnection();
                        startConnectThread();
                        Log.i("BM","startConnect FEATURE_BLUETOOTH_LE"+this.macAddress);
                    }else{
                        showMessageById(R.string.pair_meter_first, true);
                    }
                }else if (TextUtils.isEmpty(transferType)) {
                    showMessageById(R.string.meter_trans_type_fail, true);
                }else if (meter == null) {
                    Log.i("BM","startConnect mVelveRiaMeter => "+this.macAddress);
                    setupBluetoothConnection();
                    startConnectThread();
                }
            }
        }catch (EX:Exception){
            disconnectMeter();
        }
    }

    companion object

}// end MeterConnectHelper
