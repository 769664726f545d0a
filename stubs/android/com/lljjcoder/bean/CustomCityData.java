// Stand-in for CityPicker (not served by any registry here): only the members the app calls.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/** One place (province, city or district) with its sub-places in list. */
public class CustomCityData {

    private final String id;
    private final String name;
    private List<CustomCityData> list = new ArrayList<>();

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public String toString() {
        return id + ":" + name;
    }
}
