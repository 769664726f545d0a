/*
 * Configures an MPAndroidChart LineChart for health readings: each show call restyles the chart,
 * turns lists of float series into index-based line data sets, picks Y-axis bounds and redraws.
 * Both show paths call styleChart and styleDataSet. styleChart also clears the left axis's limit
 * lines, so the reference band that showChart adds does not pile up across calls. The axis fields
 * are fixed at construction, while chart is replaced by each show call. Both show methods end by
 * stopping any fling, resetting zoom, setting a minimum X zoom and scrolling toward the newest
 * point.
 */
package app.chart.setup

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.ui.home.healthRequire.model.MyFillFormatter
import com.welsalio.bigtreehealth.ui.home.healthRequire.model.MyLineLegendRenderer
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections

class LineChartHelper(lineChart: LineChart, private val context: Context) {

    /**
     * Reassigned to the chart passed to each show call, so clear and the data calls act on
     * whichever chart was set last.
     */
    private var chart: LineChart = lineChart
    /**
     * Axis handles are read once from the constructor's chart in init and never reassigned, so all
     * later axis styling goes to those axis objects.
     */
    private val leftAxis: YAxis
    private val rightAxis: YAxis
    private val xAxis: XAxis

    /**
     * Shared chart, legend and axis settings. Every show call runs this first, so the settings and
     * the left axis's limit lines are reset before new data goes in.
     */
    private fun styleChart() {
        chart.setDrawGridBackground(false)
        //设置网格背景色
        chart.setDrawBorders(false)
        //是否显示边界

        chart.setScaleXEnabled(true)
        // Only horizontal pinch zoom is allowed, which fits setScaleMinima later keeping the Y
        // scale at 1.
        chart.setScaleYEnabled(false)

        chart.description.isEnabled = false

        //设置是否可以触摸
        chart.setTouchEnabled(true)

        //设置是否可以拖拽
        chart.isDragEnabled = true

        chart.setGridBackgroundColor(Color.WHITE)

        //设置值动画
        chart.animateY(500)
        // X and Y animations each run for 500 ms.
        chart.animateX(500)

        //设置图例
        val l = chart.legend

        //设置图例的形状
        l.form = Legend.LegendForm.CIRCLE
        l.textSize = 14f
        //设置图例的文字颜色
        l.textColor = context.resources.getColor(R.color.greenishGrey)

        //设置图例的显示位置
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        // The legend is drawn inside the chart area, at the bottom centre.
        l.setDrawInside(true)

        //设置玩个X轴的显示
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        //设置X轴值的个数

        xAxis.granularity = 1f
        // Half a unit of padding past the first and last index keeps the end points and their
        // circles off the axis edges.
        xAxis.spaceMin = 0.5f
        xAxis.spaceMax = 0.5f
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.textSize = 12f
        xAxis.textColor = context.resources.getColor(R.color.greenishGrey)
        xAxis.axisLineColor = context.resources.getColor(R.color.greenishGrey)
        xAxis.axisLineWidth = 2f

        //设置Y轴
        leftAxis.setDrawLimitLinesBehindData(true)
        leftAxis.textSize = 12f
        leftAxis.axisLineColor = context.resources.getColor(R.color.greenishGrey)
        leftAxis.textColor = context.resources.getColor(R.color.greenishGrey)
        // This must run before showChart adds its 20 reference lines; without it, each call would
        // add another 20 on top of the old ones.
        leftAxis.removeAllLimitLines()
        // reset all limit lines to avoid overlapping lines

        leftAxis.setLabelCount(6, false)

        // 调整右边的文字大小
        rightAxis.textSize = 12f
        rightAxis.textColor = context.resources.getColor(R.color.greenishGrey)
        // The right axis is hidden, so the right-axis styling around this line has no visible
        // effect while it stays disabled.
        rightAxis.isEnabled = false
        rightAxis.setDrawAxisLine(false)
        rightAxis.axisLineColor = context.resources.getColor(R.color.greenishGrey)
    }

    /**
     * Gives a set one colour for both line and dots, with solid 5 px circles, no value text and no
     * highlight lines. It also turns fill off, so a caller that wants fill must enable it after
     * this call, as showChartWithLabel does.
     */
    private fun styleDataSet(lineDataSet: LineDataSet, color: Int, mode: Boolean) {
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 5f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawFilled(false)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f
        lineDataSet.setDrawHighlightIndicators(false)
    }

    /**
     * Plots each inner list of yAxisValues as one line, with labels and colours matched by index,
     * so both lists must be at least as long as yAxisValues. max and min bound an optional
     * reference band (max == -1f skips it) and also feed the Y padding for some type codes.
     * yAxisValues must have a first element for the final scroll.
     */
    fun showChart(mLineChart: LineChart, xAxisLabels: List<String>, yAxisValues: List<List<Float>>, labels: List<String>, colours: List<Int>, max: Float, min: Float, type: Int?) {
        chart = mLineChart
        mLineChart.setGridBackgroundColor(Color.WHITE)
        styleChart()

        val dataSets = ArrayList<ILineDataSet>()
        var lineDataset1: LineDataSet?

        val aListMarks = ArrayList<Float>()

        var set = false
        var ymax = 0f
        var ymin = 0f

        // Each entry's x is its index in its series, so xAxisLabels must line up with the series
        // by index.
        for (i in yAxisValues.indices) {
            val yVal = ArrayList<Entry>()
            if (yAxisValues[i].size > 0) {
                // Each non-empty series overwrites set, so only the last non-empty series decides
                // whether the band is drawn; it must hold more than one point.
                set = yAxisValues[i].size != 1
                for (z in yAxisValues[i].indices) {
                    yVal.add(Entry(z.toFloat(), yAxisValues[i][z]))
                    aListMarks.add(yAxisValues[i][z])
                }
                // aListMarks collects values from every series so far, so after the loop ymax and
                // ymin span all series. If every series is empty, both stay 0.
                ymax = Collections.max(aListMarks)
                ymin = Collections.min(aListMarks)
            }
            lineDataset1 = LineDataSet(yVal, labels[i])

            lineDataset1.setDrawFilled(true)

            styleDataSet(lineDataset1, colours[i], false)

            dataSets.add(lineDataset1)
        }

        if (set) {
            var limitLine: LimitLine? = null
            // Adds 20 thick lines from min upward in steps of (max - min) / 20 to form a shaded
            // band. With min 0 and max 100 the lines sit at 0, 5, ..., 95, so the top step stops
            // short of max. One colour is used for a single series and another for several.
            if (max != -1f) {
                //设置参考线
                val nu: Float = (max - min) / 20
                var mY = min
                //先将y轴分成20份,依次相加
                for (i in 0..19) {
                    limitLine = LimitLine(mY, "")
                    if (yAxisValues.size == 1) {
                        limitLine.lineColor = Color.parseColor("#9AAEC8")
                    } else {
                        limitLine.lineColor = Color.parseColor("#DADFFC")
                    }
                    limitLine.lineWidth = 8f

                    leftAxis.addLimitLine(limitLine)
                    mY += nu
                }


            }
        }

        val lineData = LineData(dataSets)

        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
        xAxis.setDrawLabels(true)
        //设置x轴的数据
        xAxis.setLabelCount(xAxisLabels.size)

        // Pads the data range according to the type code; when no branch matches, including a null
        // type, the raw data range is used. For type 1 or 8, data from 40 to 90 gives an axis of
        // 10 to 120.
        if (type == 1 || type == 8) {
            ymax += 30f
            ymin -= 30f
        } else if (type == 6) {
            // The top is 50 above the larger of the data maximum and max; the bottom ignores the
            // data and is min - 30.
            if (max < ymax) {
                ymax = ymax + 50
            } else {
                ymax = max + 50
            }
            ymin = min - 30
        } else if (type == 2) {
            //设置y轴的范围
            if (max < ymax) {
                ymax = ymax + 1
            } else {
                ymax = max + 1
            }
            ymin = min - 0.5f
        } else if (type == 3 || type == 4 || type == 148) {
            // Pads 5 beyond the wider of the data range and the max/min bounds: data 8..20 with
            // bounds 10..18 gives an axis of 3..25.
            if (max < ymax) {
                ymax = ymax + 5
            } else {
                ymax = max + 5
            }
            if (min > ymin) {
                ymin -= 5
            } else {
                ymin = min - 5
            }
        } else if (type == 7) {
            // Rounds up after padding: ymax 12.3 becomes 21, and ymin 3.7 becomes ceil(-1.3) = -1,
            // so the bottom pad can end up smaller than 5.
            ymax = BigDecimal.valueOf(Math.ceil((ymax + 8).toDouble())).toFloat()
            ymin = BigDecimal.valueOf(Math.ceil((ymin - 5).toDouble())).toFloat()
        } else if (type == 5) {
            ymax += 40f
            ymin -= 40f
        } else if (type == 9) {
            // 增加y轴长度
            ymax = BigDecimal.valueOf(Math.ceil((ymax + 3).toDouble())).toFloat()
            // ceil applies to the lower bound too: ymin 2.4 gives ceil(1.4) = 2.
            ymin = BigDecimal.valueOf(Math.ceil((ymin - 1).toDouble())).toFloat()
        } else if (type == 11 || type == 12) {
            ymax = BigDecimal.valueOf(Math.ceil((ymax + 8).toDouble())).toFloat()
            ymin = BigDecimal.valueOf(Math.ceil((ymin - 5).toDouble())).toFloat()
        }

        leftAxis.axisMinimum = ymin
        leftAxis.axisMaximum = ymax

        // Data goes in before the view reset below. The cast that follows throws
        // ClassCastException if the chart's touch listener is not a BarLineChartTouchListener.
        chart.data = lineData

        // 刷新图表
        var touchListener = chart.onTouchListener//获取当前的touchListener
        (touchListener as BarLineChartTouchListener).stopDeceleration()
        chart.fitScreen()//去除缩放后的变换
        // A minimum X zoom of labels/6 shows about six labels at once, so 18 labels give a scale
        // of 3. With fewer than 6 labels the minimum drops below 1.
        chart.setScaleMinima(xAxisLabels.size / 6f, 1f)//设置中心缩放产生拉动效果

        // Moves the viewport's left edge to the last index of the first series.
        chart.moveViewToX((yAxisValues[0].size - 1).toFloat())
        //定位到最后一个数据

        chart.invalidate()
    }

    /**
     * Empties whichever chart the last show call set, which is not necessarily the constructor's
     * chart.
     */
    fun clear() {
        chart.clear()
    }

    /**
     * Draws a shaded range from series 0 and series 1, each a transparent filled set without
     * circles. Any further series are drawn as plain lines in a fixed colour, titled with labels.
     * Every inner list must be non-empty, because Collections.max and min throw on empty lists.
     * Index order matters: series 0 sets ymax and series 1 sets ymin before later series can widen
     * them.
     */
    fun showChartWithLabel(mLineChart: LineChart, xAxisLabels: List<String>, yAxisValues: List<List<Float>>, labels: String?) {
        chart = mLineChart
        styleChart()
        mLineChart.setGridBackgroundColor(Color.WHITE)

        val dataSets = ArrayList<ILineDataSet>()
        var lineDataSet: LineDataSet?

        var ymax = 0f
        var ymin = 0f

        for (i in yAxisValues.indices) {
            when (i) {
                0 -> {
                    //蓝色部分

                    val yVal = ArrayList<Entry>()
                    for (z in yAxisValues[i].indices) {
                        yVal.add(Entry(z.toFloat(), yAxisValues[i][z]))
                    }

                    // The axis top is the band's maximum with no padding, unless a later line goes
                    // above it.
                    ymax = Collections.max(yAxisValues[i])

                    lineDataSet = LineDataSet(yVal, null)
                    styleDataSet(lineDataSet, Color.TRANSPARENT, true)
                    dataSets.add(lineDataSet)
                    lineDataSet.setDrawCircles(false)
                    lineDataSet.setDrawFilled(true)
                    lineDataSet.fillColor = Color.parseColor("#9AAEC8")
                }
                1 -> {

                    val yVal1 = ArrayList<Entry>()
                    for (z in yAxisValues[i].indices) {
                        yVal1.add(Entry(z.toFloat(), yAxisValues[i][z]))
                    }

                    // Without a series at index 1, ymin stays 0.
                    ymin = Collections.min(yAxisValues[i])
                    ymin -= 5f

                    lineDataSet = LineDataSet(yVal1, null)
                    styleDataSet(lineDataSet, Color.TRANSPARENT, true)
                    lineDataSet.setDrawCircles(false)
                    lineDataSet.fillColor = Color.parseColor("#9AAEC8")
                    lineDataSet.setDrawHighlightIndicators(false)
                    lineDataSet.setDrawFilled(true)
                    // Replaces the chart's renderer with MyLineLegendRenderer built around this
                    // set. The renderer stays on mLineChart for later draws, including later
                    // showChart calls on the same chart.
                    mLineChart.renderer = MyLineLegendRenderer(mLineChart, mLineChart.animator, mLineChart.viewPortHandler, MyFillFormatter(lineDataSet))
                    dataSets.add(lineDataSet)

                }
                else -> {
                    //线数据集
                    val yVal2 = ArrayList<Entry>()
                    for (z in yAxisValues[i].indices) {
                        yVal2.add(Entry(z.toFloat(), yAxisValues[i][z]))
                    }
                    val max = Collections.max(yAxisValues[i])
                    val min = Collections.min(yAxisValues[i])
                    // Bounds widen only when a line goes past the band. A band of 60..100 gives
                    // 100 and 55; a line of 50..110 then makes them 118 and 42.
                    if (max > ymax) {
                        ymax = max + 8f
                    }
                    if (min < ymin) {
                        ymin = min - 8f
                    }

                    lineDataSet = LineDataSet(yVal2, labels)
                    styleDataSet(lineDataSet, Color.parseColor("#25547c"), false)
                    dataSets.add(lineDataSet)
                }
            }
        }

        val lineData = LineData(dataSets)
        xAxis.setDrawLabels(true)
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)

        leftAxis.axisLineWidth = 1f
        leftAxis.axisMinimum = ymin
        leftAxis.axisMaximum = ymax
        chart.data = lineData
        // 刷新图表
        var touchListener = chart.onTouchListener//获取当前的touchListener
        (touchListener as BarLineChartTouchListener).stopDeceleration()
        chart.fitScreen()//去除缩放后的变换
        chart.setScaleMinima(xAxisLabels.size / 6f, 1f)//设置中心缩放产生拉动效果

        // Moves the left edge to the first series' size, one past its last index, unlike
        // showChart, which uses the last index.
        chart.moveViewToX((yAxisValues[0].size).toFloat())
        //定位到最后一个数据

        chart.invalidate()
    }

    /**
     * chart is already set here because its initializer is declared above this block. styleChart
     * does not run until a show call.
     */
    init {
        this.leftAxis = lineChart.axisLeft
        this.rightAxis = chart.axisRight
        this.xAxis = chart.xAxis
        chart.setExtraOffsets(20f, 10f, 30f, 20f)
    }
}
