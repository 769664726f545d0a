/*
 * Shows a full-width dialog listing Bluetooth devices passed in through deviceAdapter.addDevice,
 * and reports the device the user taps to the listener before the dialog closes. The init block at
 * the end inflates the layout, widens the window and attaches the adapter to the RecyclerView. It
 * sees a ready deviceAdapter because Kotlin runs property initializers and init blocks in
 * declaration order. Tapping the layout background also closes the dialog.
 */
package com.welsalio.bigtreehealth.custom

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R

class BleSearchDialog(private val context: Context, private val onDeviceSelectListener: OnDeviceSelectListener) {
    private val dialog: Dialog = Dialog(context)
    private val recyclerView: RecyclerView
    var deviceAdapter = DeviceAdapter(onDeviceSelectListener)

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    interface OnDeviceSelectListener {
        fun OnSelected(device: BluetoothDevice?)
    }

    inner class DeviceAdapter(var listener: OnDeviceSelectListener?) : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {
        var bluetoothDeviceList: MutableList<BluetoothDevice> = ArrayList()

        fun addDevice(device: BluetoothDevice) {
            // Devices with no name are skipped, so they never appear in the list.
            if (device.name == null) {
                return
            }
            // BluetoothDevice equality compares hardware addresses, so a device that is reported
            // again and again during a scan is listed only once.
            if (!bluetoothDeviceList.contains(device)) {
                bluetoothDeviceList.add(device)
                // Redraws the whole list each time a new device is added.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return bluetoothDeviceList.size
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            viewHolder.setData(bluetoothDeviceList[position])
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_bt_device, viewGroup, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tv_device_name: TextView = itemView.findViewById(R.id.tv_device_name)
             fun setData(device: BluetoothDevice) {
                tv_device_name.text = device.name
                tv_device_name.setOnClickListener {
                    // With a null listener the tap does nothing and the dialog stays open.
                    listener?.let {
                        it.OnSelected(device)
                        dialog.dismiss()
                    }
                }
            }

        }
    }

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_ble_search, null)
        dialog.setContentView(layout)
        layout.setOnClickListener { dialog.dismiss() }
        // The current window attributes are copied first so that only the width and height change.
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog.window!!
        layoutParams.copyFrom(window.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // rv_ble_search must exist in dialog_ble_search, because a missing view cannot be stored
        // in this non-null field.
        recyclerView = dialog.findViewById(R.id.rv_ble_search)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = deviceAdapter
    }
}
