package com.welsalio.bigtreehealth.ui.home.healthRequire.model

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Line renderer that fills the band between a data set and the boundary data set of its
 * MyFillFormatter; a data set without a boundary (or the boundary itself) fills as usual.
 */
class MyLineLegendRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val fillFormatter: MyFillFormatter
) : LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawFilled(c: Canvas, dataSet: ILineDataSet, count: Int) {
        val boundary = fillFormatter.getFillLineBoundary()
        if (boundary == null || boundary.isEmpty() || boundary == (0 until dataSet.entryCount).map { dataSet.getEntryForIndex(it) }) {
            super.drawFilled(c, dataSet, count)
            return
        }
        val path = generateLinePath(dataSet, count)
        for (i in minOf(count, boundary.size) - 1 downTo 0) {
            path.lineTo(pointX(boundary[i]), pointY(boundary[i]))
        }
        path.close()
        drawFilledPath(c, path, dataSet.fillColor, dataSet.fillAlpha)
    }
}
