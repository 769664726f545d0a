/*
 * Fill formatter for MPAndroidChart line charts: the fill is drawn down to y = 0, and an optional
 * second dataset's entries can be exposed as a boundary.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.model

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * The boundary dataset is optional and defaults to null.
 */
class MyFillFormatter @JvmOverloads constructor(private val boundaryDataSet: ILineDataSet? = null) : IFillFormatter {

    /**
     * The chart fills between each line and the value 0, whatever the dataset or provider.
     */
    override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
        return 0f
    }

    /**
     * This returns null when no boundary was given. Otherwise the boundary must be a LineDataSet
     * for the cast to succeed.
     */
    fun getFillLineBoundary(): MutableList<Entry>? = if (boundaryDataSet != null) (boundaryDataSet as LineDataSet).values else null
}
