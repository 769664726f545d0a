/*
 * Links a Repository of paired Bluetooth devices and a BluetoothLeService for the UI. The
 * repository is created in init and serves the BluPair list and inserts. Two methods walk the
 * service's GATT services to subscribe to or read characteristics. Both sleep on the calling
 * thread, blocking it for half a second per step.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.welsalio.bigtreehealth.base.repository.Repository
import com.welsalio.bigtreehealth.base.room.BluPair
import com.welsalio.bigtreehealth.service.BluetoothLeService
import java.util.UUID

class BluVM(application: Application) : AndroidViewModel(application) {
    var mRepository: Repository?

    init {
        mRepository = Repository(application)
    }

    fun getBluPairList(): LiveData<List<BluPair>>? {
        return mRepository?.getAllBluPair()
    }

    /**
     * Does nothing if the service or its service list is null; within the service matching the
     * UUID, each characteristic gets a 500 ms pause before its notification is enabled, so n
     * characteristics take at least n half-seconds.
     */
    fun getRocheRecord(bluetoothLeService: BluetoothLeService?) {
        if (bluetoothLeService != null) {
            // Loops through available GATT Services.
            val data = bluetoothLeService.getSupportedGattServices()
            if (data != null) for (gattService in data) {
                if (gattService.uuid != UUID.fromString("00001808-0000-1000-8000-00805f9b34fb")) continue
                val gattCharacteristics = gattService.characteristics
                // Loops through available Characteristics.
                for (gattCharacteristic in gattCharacteristics) {
                    try {
                        Thread.sleep(500)
                        bluetoothLeService.enableNotification(
                            gattService.uuid, gattCharacteristic.uuid)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun getSerialNumber(bluetoothLeService: BluetoothLeService?) {
        if (bluetoothLeService != null) {
            // Loops through available GATT Services.
            val data = bluetoothLeService.getSupportedGattServices()
            if (data != null) for (gattService in data) {
                if (gattService.uuid != UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")) continue
                // getCharacteristic returns null when this service lacks the UUID, and that value
                // is passed on to readCharacteristic as is.
                val gattCharacteristic = gattService.getCharacteristic(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"))

                bluetoothLeService.readCharacteristic(gattCharacteristic)

                try {
                    // The pause comes after the read request, delaying the return by 500 ms.
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }
    }

    fun insertUpdateBluPair(pair: BluPair) {
        if (mRepository != null) {
            mRepository?.insertUpdateBluPair(pair)
        }
    }
}
