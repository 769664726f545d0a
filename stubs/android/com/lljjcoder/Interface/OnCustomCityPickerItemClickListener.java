// Stand-in for CityPicker (not served by any registry here): only the members the app calls.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

/** Told the chosen province, city and district (an empty place when not shown), or a cancel. */
public abstract class OnCustomCityPickerItemClickListener {

    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }

    public void onCancel() {
    }
}
