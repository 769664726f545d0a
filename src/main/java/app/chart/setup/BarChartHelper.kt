/*
 * Wraps a BarChart by reading its left, right and X axis objects once at construction and padding
 * the plot with extra offsets; it defines no other behaviour.
 */
package app.chart.setup

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

class BarChartHelper(barChart: BarChart, private val context: Context) {

    private var chart: BarChart = barChart
    private val leftAxis: YAxis
    private val rightAxis: YAxis
    private val xAxis: XAxis

    init {

        this.leftAxis = barChart.axisLeft
        this.rightAxis = chart.axisRight
        this.xAxis = chart.xAxis
        // Offsets are in the library's left, top, right, bottom order.
        chart.setExtraOffsets(20f, 10f, 30f, 20f)
    }
}
