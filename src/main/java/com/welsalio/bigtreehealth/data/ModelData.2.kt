package com.welsalio.bigtreehealth.data

class ModelData {
    data class WeatherBanner(
        val type: String,
        val description: String)
    data class CarouselRes(
        val StatusCode: Int,
        val Message: String,
        var Data: CarouselItem
    )

    data class CarouselItem(
        val AreaTop: ArrayList<CarouseContentData>,
        val AreaDown: ArrayList<CarouseContentData>,
        val Area3: ArrayList<CarouseContentData>
    )

    data class CarouseContentData(
        val ImageUrl: String,
        val LinkUrl: String? = null
    )

    data class WeatherRes(
        val StatusCode: Int,
        val Message: String,
        var Data: Weather
    )

    /**
     * Every reading, lat and lon included, is held as a String, so it must be parsed before any
     * arithmetic.
     */
    data class Weather(
        val wind: String,
        val humidity: String,
        val dewPt: String,
        val UVIndex: String,
        val visibility: String,
        val pressure: String,
        val temperature: String,
        val description: String,
        val description2: String,
        val icon: String,
        val week: ArrayList<WeekData>,
        val lat: String,
        val lon: String,
        val PM: String
    )
}
