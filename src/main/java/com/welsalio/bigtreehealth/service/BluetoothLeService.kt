/*
 * Runs a bound Android service that connects to one Bluetooth LE device, bonds with it when needed
 * and turns its characteristic values into app broadcasts. A client binds through LocalBinder,
 * calls initialize, then connect with an address, and the GATT callback object reports connection,
 * discovery and data events back as broadcast intents. After services are found the client calls
 * enableNotification. That descriptor write leads onDescriptorWrite to send a fixed command to the
 * same characteristic, and notified values then flow through broadcastUpdate and the
 * byteArrayToHexStr decoders into JSON extras. The deviceName and beneConut fields are shared by
 * the command writer and the decoder, so a device whose name contains "Bene" gets one command and
 * one forwarded reading per connection.
 */
package com.welsalio.bigtreehealth.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import app.common.DeviceImageUtil
import java.math.BigInteger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class BluetoothLeService : Service() {
    private var mBluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Address from the last successful connect call, which lets connect reuse mBluetoothGatt when
     * the same address is requested again.
     */
    private var mBluetoothDeviceAddress: String? = null
    private var mBluetoothGatt: BluetoothGatt? = null
    private var mConnectionState = STATE_DISCONNECTED
    private val mBinder: IBinder = LocalBinder()
    /**
     * Name captured in connect. Whether it contains "Bene" decides both which command is written
     * and how 2a18 readings are decoded.
     */
    private var deviceName: String = ""
    /**
     * Per-connection step counter for "Bene" devices. It is 0 before the command is written, 1
     * after it and 2 once a reading has been broadcast, and it resets to 0 on disconnect.
     */
    private var beneConut = 0

    /**
     * Returned from onBind so an in-process client can get this service instance and call its
     * methods directly.
     */
    inner class LocalBinder : Binder() {
        val service: BluetoothLeService
            get() = this@BluetoothLeService
    }

    override fun onBind(intent: Intent): IBinder? {
        return mBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        // Closing the GATT client when clients unbind releases the connection, so a later connect
        // must open a new one.
        close()
        return super.onUnbind(intent)
    }

    /**
     * Sends an action-only intent. Data-bearing events use the overload that takes a
     * characteristic.
     */
    private fun broadcastUpdate(action: String) {
        val intent = Intent(action)
        sendBroadcast(intent)
    }

    /**
     * Must succeed before connect, disconnect or readCharacteristic do anything, because they
     * return early while mBluetoothAdapter is null. Returns false when no Bluetooth adapter can be
     * obtained.
     */
    fun initialize(): Boolean {
        if (mBluetoothManager == null) {
            mBluetoothManager =
                getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.")
                return false
            }
        }
        mBluetoothAdapter = mBluetoothManager!!.adapter
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.")
            return false
        }
        return true
    }

    fun connect(address: String?): Boolean {
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.")
            return false
        }
        // With the same address and a live client, the existing GATT object is asked to reconnect
        // instead of a second one being opened.
        if (address == mBluetoothDeviceAddress && mBluetoothGatt != null) {
            Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.")
            if (mBluetoothGatt!!.connect()) {
                mConnectionState = STATE_CONNECTING
                return true
            } else {
                return false
            }
        }
        val device = mBluetoothAdapter!!.getRemoteDevice(address)
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.")
            return false
        }
        // Any client for a previous device is closed before it is replaced, so only one GATT
        // object is held at a time.
        mBluetoothGatt?.close()
        // autoConnect is true, so the stack keeps trying to connect in the background rather than
        // making a single direct attempt.
        mBluetoothGatt = device.connectGatt(this, true, mGattCallback)
        Log.d(TAG, "Trying to create a new connection.")
        deviceName = device.name ?: ""
        Log.d(TAG, "deviceName: $deviceName")
        mBluetoothDeviceAddress = address
        mConnectionState = STATE_CONNECTING
        // An already bonded device gets ACTION_GATT_SERVICES_DISCOVERED at once, before
        // onServicesDiscovered has run, and an unbonded one starts pairing. A device that is in
        // the middle of bonding gets neither.
        when (device.bondState) {
            BluetoothDevice.BOND_BONDED -> {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED)
            }
            BluetoothDevice.BOND_NONE -> {
                device.createBond()
            }
        }
        return true
    }

    /**
     * Only asks for disconnection. The GATT object stays held, and onConnectionStateChange
     * broadcasts the result.
     */
    fun disconnect() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized")
            return
        }
        mBluetoothGatt!!.disconnect()
    }

    /**
     * Once mBluetoothGatt is null, calling this again does nothing.
     */
    fun close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt!!.close()
            mBluetoothGatt = null
        }
    }
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic?) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized")
            return
        }
        // On Android 12 and later the read is skipped silently without BLUETOOTH_CONNECT, so no
        // callback or broadcast follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mBluetoothGatt!!.readCharacteristic(characteristic)
    }


    /**
     * Routes GATT events back into this service. State changes become action broadcasts, and
     * characteristic values go through broadcastUpdate.
     */
    private val mGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            // The changed value is broadcast at once, and the follow-up read can broadcast the
            // same characteristic again when it completes with success.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic)
            readCharacteristic(characteristic)
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            Log.d(TAG, "onCharacteristicRead: $status")
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic)
                }
                // For these two failure statuses the read is not retried, and bonding is requested
                // instead.
                5,15 -> {
                    gatt.device.createBond()
                }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            Log.d(TAG, "成功發送訊息")
        }


        override fun onConnectionStateChange(
            gatt: BluetoothGatt,
            status: Int,
            newState: Int
        ) {
            Log.d(TAG, "onConnectionStateChange: $newState")
            // Other states, such as connecting, are only logged.
            when(newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    mConnectionState = STATE_CONNECTED
                    Log.d(TAG, "連接中")
                    // Service discovery starts here, and its result arrives in
                    // onServicesDiscovered.
                    Log.d(TAG, "開始嘗試搜尋服務: "+gatt.discoverServices())
                    mBluetoothGatt = gatt
                    broadcastUpdate(ACTION_GATT_CONNECTED)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    mConnectionState = STATE_DISCONNECTED
                    Log.d(TAG, "已斷開服務")
                    // Resetting the counter lets the next connection to a "Bene" device write its
                    // command and forward a reading again.
                    beneConut = 0
                    broadcastUpdate(ACTION_GATT_DISCONNECTED)
                }
            }

        }
        override fun onDescriptorRead(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            super.onDescriptorRead(gatt, descriptor, status)
        }

        // Fires after enableNotification writes the client configuration descriptor, so the
        // command to the device is written only after that write completes.
        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            Log.d(TAG, "onDescriptorWrite: ${descriptor.characteristic.uuid}")
            try {
                // Waits half a second before the command write. An interrupt during the wait skips
                // the write entirely.
                Thread.sleep(500)
                writeCustomCharacteristic(descriptor.characteristic)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            Log.d(TAG, "onServicesDiscovered: $status")
            // Failure statuses are only logged, so clients get no broadcast for them.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED)
            } else {
                Log.d(TAG, "onServicesDiscovered: $status")
            }
        }
    }

    /**
     * Writes a fixed two-byte command to the characteristic and needs mBluetoothGatt to be set.
     * For "Bene" devices it writes only while beneConut is 0 and moves the counter to 1, so
     * several descriptor writes in one connection send one command. Other devices get the command
     * on every call.
     */
    fun writeCustomCharacteristic(characteristic: BluetoothGattCharacteristic) {
        if (deviceName.contains("Bene")) {
            if(beneConut == 0){
                characteristic.value = byteArrayOf(0x01,0x06)
                mBluetoothGatt!!.writeCharacteristic(characteristic)
                beneConut++
            }
        }else {
            characteristic.value = byteArrayOf(0x01, 0x01)
            mBluetoothGatt!!.writeCharacteristic(characteristic)
        }
    }

    /**
     * Decodes a characteristic by its UUID string and broadcasts the result under the given
     * action. If any decoder returns null because the value is missing or too short, the method
     * ends without a broadcast, and unknown UUIDs send nothing.
     */
    private fun broadcastUpdate(action: String, characteristic: BluetoothGattCharacteristic) {
        val intent = Intent(action)
        when (characteristic.uuid.toString()) {
            "00002a18-0000-1000-8000-00805f9b34fb" -> {
                // The serial field is the 16-bit little-endian number from bytes 1 and 2.
                val serial = byteArrayToHexStr(characteristic.value, "number") ?: return
                if (deviceName.contains("Bene")) {
                    val type = byteArrayToHexStr(characteristic.value, "type") ?: return
                    val unit = byteArrayToHexStr(characteristic.value, "unit") ?: return
                    val bene = byteArrayToHexStr(characteristic.value, "bene") ?: return
                    // The type, the unit and the hex pair from bytes 11 and 10 are passed as
                    // strings to DeviceImageUtil.decodeMeasurement.
                    val blood = DeviceImageUtil.decodeMeasurement(bene, unit, type)
                    // Only the reading that arrives while beneConut is 1, the first one after the
                    // command, is sent. Later readings are decoded but dropped until a reconnect
                    // resets the counter.
                    if (beneConut == 1) {
                        val date = byteArrayToHexStr(characteristic.value, "date") ?: return
                        val data = RocheData(serial, date, blood, type)
                        val beneIntent = Intent(action)
                        beneIntent.putExtra(
                            EXTRA_DATE,
                            Gson().toJson(data)
                        )
                        sendBroadcast(beneIntent)
                        beneConut++
                    }
                } else {
                    // Other devices have every record sent, with the value taken from bytes 12 and
                    // 13 and an empty type.
                    val blood = byteArrayToHexStr(characteristic.value, "roche") ?: return
                    val date = byteArrayToHexStr(characteristic.value, "date") ?: return
                    val data = RocheData(serial, date, blood,"")
                    intent.putExtra(EXTRA_DATE, Gson().toJson(data))
                    sendBroadcast(intent)
                }

                // Raw bytes are logged for every record of this UUID, including "Bene" records
                // that were not sent.
                Log.d(TAG, "broadcastUpdate 00002a18: " + byteToHexStr(characteristic.value))
            }
            "00002a34-0000-1000-8000-00805f9b34fb" -> {
                Log.d(
                    TAG,
                    "broadcastUpdate 00002a34: " + byteToHexStr(characteristic.value)
                )
                val serial = byteArrayToHexStr(characteristic.value, "number") ?: return
                val meal = byteArrayToHexStr(characteristic.value, "meal") ?: return
                // Byte 3, as a decimal string, is mapped to the meal code that is sent out. 2
                // stays 2, 5 becomes 3, and anything else, including 0, becomes 1.
                val type = when (meal) {
                    "2" -> "2"
                    "5" -> "3"
                    else -> "1"
                }
                val data = MealData(serial, type)
                intent.putExtra(MEAL_DATE, Gson().toJson(data))
                sendBroadcast(intent)
            }
            "00002a25-0000-1000-8000-00805f9b34fb" -> {
                // The raw byte array is forwarded unchanged under EXTRA_SERIAL_NUMBER.
                intent.putExtra(
                    EXTRA_SERIAL_NUMBER,
                    characteristic.value
                )
                sendBroadcast(intent)
            }
        }
    }

    /**
     * Returns null until connect has created a GATT client.
     */
    fun getSupportedGattServices(): MutableList<BluetoothGattService>? {
        return if (mBluetoothGatt == null) null else mBluetoothGatt!!.services
    }

    /**
     * Turns on notifications or indications for one characteristic of one service. The return
     * value is the result of setCharacteristicNotification, so true does not mean the descriptor
     * write succeeded. It is false when there is no client, service or matching characteristic.
     */
    fun enableNotification(serviceUUID: UUID?, characteristicUUID: UUID): Boolean {
        var enabled = false
        if (mBluetoothGatt != null) {
            val service: BluetoothGattService? = mBluetoothGatt!!.getService(serviceUUID)
            if (service != null) {
                val characteristic =
                    findNotifyCharacteristic(service, characteristicUUID)
                if (characteristic != null) {
                    enabled = mBluetoothGatt!!.setCharacteristicNotification(characteristic, true)
                    if (enabled) {
                        // Every client configuration descriptor found is written, with notify
                        // preferred over indicate. Each completed write triggers onDescriptorWrite
                        // and the command write.
                        for (desc in characteristic.descriptors) {
                            if (desc != null && desc.uuid == CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID) {
                                if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                    desc.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                } else if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                    desc.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                                }
                                mBluetoothGatt!!.writeDescriptor(desc)
                            }
                        }
                    }
                }
            }
        }
        return enabled
    }

    /**
     * Picks the characteristic with the given UUID, preferring one that can notify and falling
     * back to one that can indicate. It returns null if neither exists, so a matching
     * characteristic with neither property is never returned.
     */
    private fun findNotifyCharacteristic(
        service: BluetoothGattService,
        characteristicUUID: UUID
    ): BluetoothGattCharacteristic? {
        var characteristic : BluetoothGattCharacteristic? = null
        val characteristics = service.characteristics
        for (c in characteristics) {
            if ((c.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 && characteristicUUID == c.uuid) {
                characteristic = c
                break
            }
        }
        if (characteristic != null) return characteristic
        for (c in characteristics) {
            if ((c.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0 && characteristicUUID == c.uuid) {
                characteristic = c
                break
            }
        }
        return characteristic
    }

    companion object {
        private val TAG: String = BluetoothLeService::class.java.simpleName
        private const val STATE_DISCONNECTED = 0
        private const val STATE_CONNECTING = 1
        private const val STATE_CONNECTED = 2
        /**
         * These are the actions clients register for. EXTRA_DATE carries JSON of RocheData, and
         * MEAL_DATE carries JSON of MealData.
         */
        const val ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED"
        const val ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
        const val ACTION_GATT_SERVICES_DISCOVERED =
            "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
        const val ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE"
        const val EXTRA_DATE = "com.example.bluetooth.le.EXTRA_DATE"
        const val EXTRA_VALUE = "com.example.bluetooth.le.EXTRA_VALUE"
        const val EXTRA_SERIAL_NUMBER = "com.example.bluetooth.le.EXTRA_SERIAL_NUMBER"
        const val MEAL_DATE = "com.example.bluetooth.le.EXTRA_DATE_MEAL"

        private val CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID: UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /**
         * Left-pads a one-character hex string with 0, so "b" becomes "0b". Longer strings pass
         * through unchanged.
         */
        private fun makeUp0(value: String): String =
            if (value.length == 1) "0$value" else value

        @SuppressLint("SimpleDateFormat")
        fun byteArrayToHexStr(byteArray: ByteArray?, type: String?): String? {
            if (byteArray == null) {
                return null
            }
            val requiredSize = when (type) {
                "date" -> 12
                "roche" -> 13
                "bene" -> 12
                "type", "number" -> 2
                "unit" -> 1
                "meal" -> 4
                else -> 0
            }
            if (byteArray.size < requiredSize) {
                return null
            }
            val stringBuilder = StringBuilder(byteArray.size * 2)
            var updateTime = ""
            when(type){
                "date"->{
                    // year is stored in bytes 4 (high) and 3 (low)
                    var temp = String.format("%02X", byteArray[4])
                    // %02X treats a negative byte as unsigned, so toBigInteger(16) yields 0 to
                    // 255. For example, byte 4 = 0x01 and byte 3 = 0x23 give "1" + "23", which is
                    // 0x123, or 291.
                    val yearHigh: String = temp.toBigInteger(16).toInt().toString(16)
                    temp = String.format("%02X", byteArray[3])
                    val hv = stringBuilder.append(
                        (yearHigh + temp.toBigInteger(16).toInt().toString(16)).toInt(16).toString()
                    ).append("/")
                    // Bytes 5 to 8 go in as plain decimals for month, day, hour and minute, giving
                    // text of the form year/month/day hour:minute for the formatter to parse.
                    temp = String.format("%02X", byteArray[5])
                    hv.append(temp.toBigInteger(16)).append("/")
                    temp = String.format("%02X", byteArray[6])
                    hv.append(temp.toBigInteger(16)).append(" ")
                    temp = String.format("%02X", byteArray[7])
                    hv.append(temp.toBigInteger(16)).append(":")
                    temp = String.format("%02X", byteArray[8])
                    hv.append(temp.toBigInteger(16)).append("")

                    // offset in minutes from bytes 11 (high) and 10 (low), added to the base time
                    temp = String.format("%02X", byteArray[11])
                    val hv1: String = temp.toBigInteger(16).toInt().toString(16)
                    temp = String.format("%02X", byteArray[10])
                    val hv2 = hv1 + makeUp0(temp.toBigInteger(16).toInt().toString(16))
                    // The 16 bits are read as signed. Bytes 0xFF and 0xC4 give "ffc4", which is
                    // 65476 or -60 minutes, so -3600000 ms is added. Bytes 0x00 and 0x3C give
                    // "03c", which is 60 minutes.
                    temp = hv2.toInt(16).toShort().toString()
                    val cltime = temp.toLong() * 60 * 1000

                    // Parsing and formatting both use the default time zone, so the offset is
                    // applied as a plain millisecond shift on the parsed time.
                    val formatter: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
                    try {
                        val date1: Date? = formatter.parse(hv.toString())
                        if (date1 != null) {
                            updateTime = formatter.format(Date(date1.time + cltime))
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                "roche" -> {
                    // Builds a 12-bit value from the low nibble of byte 13 above byte 12, so 0x01
                    // and 0x2C give 300. A 13-byte array has no byte 13, which then counts as 0.
                    val value = (((byteArray.getOrNull(13)?.toInt() ?: 0) and 0x0F) shl 8) or (byteArray[12].toInt() and 0xff)
                    updateTime = stringBuilder.append(value).toString()
                }
                "bene" -> {
                    val byte11 = Integer.toHexString(byteArray[11].toInt() and 0xff)
                    val byte10 = Integer.toHexString(byteArray[10].toInt() and 0xff)
                    // Gives four hex digits with byte 11 first, so 0x00 and 0x7B give "007b".
                    updateTime = (makeUp0(byte11) + makeUp0(byte10))
                }
                "type" -> {
                    // Gives two hex digits of byte 1, so 0x0A gives "0a". The unit case below does
                    // the same for byte 0.
                    val byte1 = Integer.toHexString(byteArray[1].toInt() and 0xff)
                    updateTime = makeUp0(byte1)
                }
                "unit" -> {
                    val byte0 = Integer.toHexString(byteArray[0].toInt() and 0xff)
                    updateTime = makeUp0(byte0)
                }
                "number" -> {
                    // Reads a little-endian value, so byte 1 = 0x05 and byte 2 = 0x01 give 261.
                    // With only two bytes the high part is 0.
                    val value = (((byteArray.getOrNull(2)?.toInt() ?: 0) and 0xff) shl 8) or (byteArray[1].toInt() and 0xff)
                    updateTime = stringBuilder.append(value).toString()
                }
                "meal" -> {
                    val value = String.format("%02X", byteArray[3])
                    // Gives byte 3 as an unsigned decimal, so 0x05 gives "5".
                    updateTime = stringBuilder.append(value.toBigInteger(16)).toString()
                }
            }
            return updateTime
        }
        /**
         * Writes each byte as an unsigned decimal followed by a space, so 0x0A and 0xFF give "10
         * 255 ".
         */
        fun byteToHexStr(byteArray: ByteArray?): String? {
            if (byteArray == null) {
                return null
            }
            var hv: String
            val stringBuilder = StringBuilder(byteArray.size * 2)
            for (byteChar in byteArray) {
                hv = String.format("%02X", byteChar)
                stringBuilder.append(hv.toBigInteger(16)).append(" ")
            }
            return stringBuilder.toString()
        }

        /**
         * Produces lower-case hex in which only bytes after the first are padded, so 0x0A and 0x05
         * give "a05", or "a 05" with addSpace. Returns null for a null or empty array.
         */
        fun formatHexString(data: ByteArray?, addSpace: Boolean): String? {
            if (data == null || data.size < 1) return null
            var temp: String
            val sb = StringBuilder()
            var v: Int
            for (i in data.indices) {
                v = data[i].toInt() and 0xFF
                temp = Integer.toHexString(v)
                if (i > 0 && temp.length == 1) temp = "0$temp"
                sb.append(temp)
                if (addSpace) sb.append(" ")
            }
            val str: CharSequence = sb.toString()
            var s = 0
            var e = str.length - 1
            var flag = false
            // Trims characters up to and including space from both ends. s first moves past
            // leading blanks, then after a non-blank is seen e moves back over trailing blanks,
            // dropping the space added after the last byte.
            while (s <= e) {
                val pos = if (flag) e else s
                val blank = str[pos] <= ' '
                if (!flag) if (!blank) flag = true else s++ else if (!blank) break else e--
            }
            return str.subSequence(s, e + 1).toString()
        }
    }
}
