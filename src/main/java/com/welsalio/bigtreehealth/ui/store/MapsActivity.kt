/*
 * Shows one store's name, address and phone number, and places a marker for it on an embedded
 * Google Map. onCreate calls initial(), which asks for the map asynchronously and fills storeData
 * and the text views from JSON intent extras. onMapReady later turns storeData.address into
 * coordinates, adds the marker, and enables the my-location layer if location permission is
 * granted. Otherwise it requests the permission, and onRequestPermissionsResult finishes enabling
 * the layer or sends the user to the app's settings.
 */
package com.welsalio.bigtreehealth.ui.store

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.HospitalData

import app.common.CityPickerDialog
import app.common.DeviceImageUtil

import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

/**
 * storeData is shared by the map callback, the permission handling and the location card's click
 * listener.
 */
class MapsActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady when the store address is non-null, so other code must check
     * isInitialized before using it.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Starts as an empty item, so without extras the address stays as the default item leaves it
     * and the map shows no marker.
     */
    private var storeData = HospitalData.StoreItem()

    private fun initial() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The callback is queued here but reads storeData when it runs, so the extras parsed below
        // are already applied.
        mapFragment.getMapAsync(this)

        if (intent.hasExtra(getString(R.string.StoreData))) {
            val getStringData = intent.getStringExtra(getString(R.string.StoreData))
            val getData = Gson().fromJson(getStringData, HospitalData.StoreItem::class.java)
            findViewById<TextView>(R.id.tv_store_name).text = getData.name
            findViewById<TextView>(R.id.tv_store_address).text = getData.address
            findViewById<TextView>(R.id.tv_phone).text = getString(R.string.contact_number, getData.tel)
            findViewById<TextView>(R.id.toolbar_title).text = getData.name
            storeData = getData
        }
        // Handled after StoreData, so when both extras are present the reserved item's name,
        // address and tel overwrite the earlier values. Other storeData fields keep their values.
        if (intent.hasExtra(getString(R.string.ReservedStoreData))) {
            val getStringData = intent.getStringExtra(getString(R.string.ReservedStoreData))
            val getData = Gson().fromJson(getStringData, ModelData.ReservedStoreItem::class.java)
            storeData.name = getData.name
            storeData.address = getData.address
            storeData.tel = getData.tel
            findViewById<TextView>(R.id.tv_store_name).text = storeData.name
            findViewById<TextView>(R.id.tv_store_address).text = storeData.address
            findViewById<TextView>(R.id.tv_phone).text = getString(R.string.contact_number, storeData.tel)
            findViewById<TextView>(R.id.toolbar_title).text = storeData.name
        }
    }

    /**
     * Tapping the location card opens the store address in the external map app, but only when the
     * check in isAppInstalled passes and the address is non-null.
     */
    private fun initListener() {
        findViewById<CardView>(R.id.cv_location).setOnClickListener {
            if(DeviceImageUtil().isAppInstalled(this, getString(R.string.map_package), getString(R.string.map))) {
                storeData.address?.let { it1 ->
                    val gmmIntentUri = Uri.parse("geo:0,0?q=$it1")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage(getString(R.string.map_package))
                    startActivity(mapIntent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        initial()
        initListener()
        //toolbar
        toolbarModel(findViewById(R.id.toolbar))
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Here a marker is added at the store's address and the camera is moved to it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // With no address, the map stays blank and mMap remains uninitialized.
        storeData.address?.let {
            mMap = googleMap
            //將輸入的地址解析成經緯度後 加入mark
            val geoPlace = CityPickerDialog().getLatLng(this, it)
            // geoPlace holds latitude at index 0 and longitude at index 1. An empty result means
            // the address could not be resolved, so a short toast is shown instead.
            if (geoPlace.size > 0) {
                val geocodeAddress = LatLng(geoPlace[0], geoPlace[1])
                mMap.uiSettings.isZoomControlsEnabled = true
                mMap.uiSettings.isCompassEnabled = true
                mMap.uiSettings.isMapToolbarEnabled = true

                mMap.addMarker(MarkerOptions().position(geocodeAddress).title(storeData.name))
                // Zoom level 16 shows street-level detail around the marker.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geocodeAddress, 16.0f))
                // Location is requested only when both fine and coarse permissions are missing.
                // Either one alone is enough to enable the my-location layer.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //如果沒有ACCESS_FINE_LOCATION及ACCESS_COARSE_LOCATION權限，則動態去取得系統授權
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),123)
                    // Setting isMyLocationEnabled without a location permission throws a
                    // SecurityException. My location is enabled once the permission is granted.
                    return
                }
                //如果有位置資訊權限的話。
                mMap.isMyLocationEnabled = true

            } else
                Toast.makeText(this, "無法標記門市位置，請確認網路連線或「位置」服務是否有開啟", Toast.LENGTH_SHORT).show()
        }
    }

    //位置資訊
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //遇到被拒絕的權限即停止，以其前一個權限的結果為準
        var granted = false
        // The loop stops at the first denial and keeps the result before it. For example, with the
        // request order coarse then fine, results [GRANTED, DENIED] give true, [DENIED, GRANTED]
        // give false, and an empty array gives false.
        if (grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) break
                granted = result == PackageManager.PERMISSION_GRANTED
            }
        }

        // mMap may still be unset if the map callback has not run or found no address.
        if (granted && ::mMap.isInitialized) mMap.isMyLocationEnabled = true
        if (!granted) {
            //判斷使用者是不是按了拒絕並勾選(不再詢問)
            //含義為：This method returns true if the app has requested this permission previously and the user denied the request
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION))
            {
                AlertDialogHelper(this).showDialog(getString(R.string.reminder), "「位置」權限已被禁用，您將無法查看自己的定位，如需啟用請至設定中開啟，或點選確定前往", getString(R.string.define), getString(R.string.recall), object : PositiveListener {
                    override fun positive(dialog: DialogInterface) {
                        try{
                            val settingIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // A package URI opens the details screen for this app in particular.
                            // Any failure to start it is printed, and the dialog is dismissed
                            // either way.
                            settingIntent.data = Uri.fromParts("package", packageName, null)
                            startActivity(settingIntent)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }finally {
                            dialog.dismiss()
                        }
                    }
                }, false)
            } else {
                // 沒有永久拒絕就是會跳出要求授權的dialog _再次請求權限
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),123)
            }
        }
    }
}
