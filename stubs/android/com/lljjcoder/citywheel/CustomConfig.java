// Stand-in for CityPicker (not served by any registry here): only the members the app calls.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/** How CustomCityPicker looks and what it offers. Colours are "#RRGGBB" strings. */
public class CustomConfig {

    /** Which wheels show: province and city. */
    public enum WheelType {
        PRO_CITY
    }

    private final Builder b;

    private CustomConfig(Builder builder) {
        this.b = builder;
    }

    public String getTitle() {
        return b.title;
    }

    public List<CustomCityData> getCityData() {
        return b.cityData;
    }

    public String getTitleTextColor() {
        return b.titleTextColor;
    }

    public String getTitleBackgroundColor() {
        return b.titleBackgroundColor;
    }

    public String getConfirmTextColor() {
        return b.confirmTextColor;
    }

    public String getConfirmText() {
        return b.confirmText;
    }

    public String getCancelTextColor() {
        return b.cancelTextColor;
    }

    public String getCancelText() {
        return b.cancelText;
    }

    public boolean isShowBackground() {
        return b.showBackground;
    }

    public int getVisibleItemsCount() {
        return b.visibleItemsCount;
    }

    public boolean isProvinceCyclic() {
        return b.provinceCyclic;
    }

    public boolean isCityCyclic() {
        return b.cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return b.districtCyclic;
    }

    public boolean isDrawShadows() {
        return b.drawShadows;
    }

    public String getLineColor() {
        return b.lineColor;
    }

    public int getLineHeight() {
        return b.lineHeight;
    }

    public WheelType getWheelType() {
        return b.wheelType;
    }

    public static class Builder {

        private String title = "";
        private List<CustomCityData> cityData = new ArrayList<>();
        private String titleTextColor = "#000000";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#0000FF";
        private String confirmText = "確定";
        private String cancelTextColor = "#000000";
        private String cancelText = "取消";
        private boolean showBackground = true;
        private int visibleItemsCount = 5;
        private boolean provinceCyclic = false;
        private boolean cityCyclic = false;
        private boolean districtCyclic = false;
        private boolean drawShadows = false;
        private String lineColor = "#C7C7C7";
        private int lineHeight = 1;
        private WheelType wheelType = WheelType.PRO_CITY;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            this.cityData = data == null ? new ArrayList<>() : data;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder cancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /** Dims the screen behind the picker. */
        public Builder showBackground(boolean show) {
            this.showBackground = show;
            return this;
        }

        /** Rows shown per wheel (the platform wheel used here always shows 3). */
        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder drawShadows(boolean draw) {
            this.drawShadows = draw;
            return this;
        }

        /** Colour of the lines around the chosen row (kept only: the platform wheel used here has no colour setter). */
        public Builder setLineColor(String color) {
            this.lineColor = color;
            return this;
        }

        /** Thickness of the lines around the chosen row, in dp (applied from Android 10 on). */
        public Builder setLineHeigh(int height) {
            this.lineHeight = height;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            this.wheelType = type;
            return this;
        }

        public CustomConfig build() {
            return new CustomConfig(this);
        }
    }
}
