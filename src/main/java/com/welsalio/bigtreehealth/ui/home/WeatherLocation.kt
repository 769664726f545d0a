/*
 * Reverse-geocodes a latitude and longitude into county and city entries in the caller's map.
 */
package com.welsalio.bigtreehealth.ui.home

import android.content.res.Resources
import android.location.Geocoder

import app.common.CityPickerDialog
import com.welsalio.bigtreehealth.R

fun fillLocationMap(
    geocoder: Geocoder?,
    lat: String,
    lng: String,
    map: MutableMap<String, String>,
    resources: Resources
) {
    // A null geocoder or no result leaves the map untouched; a non-numeric lat or lng throws
    // NumberFormatException.
    val addresses = geocoder?.getFromLocation(lat.toDouble(), lng.toDouble(), 1)
    if (!addresses.isNullOrEmpty()) {
        // adminArea is preferred and subAdminArea is used only when adminArea is null or empty; if
        // both are, county keeps its old value.
        when {
            addresses.first().adminArea != null && addresses.first().adminArea.isNotEmpty() ->
                map["county"] = CityPickerDialog().normalizeTaiwanChar(addresses.first().adminArea)
            addresses.first().subAdminArea != null && addresses.first().subAdminArea.isNotEmpty() ->
                map["county"] = CityPickerDialog().normalizeTaiwanChar(addresses.first().subAdminArea)
        }

        map[resources.getString(R.string.city)] =
            CityPickerDialog().normalizeTaiwanChar(addresses.first().locality)
    }
}
