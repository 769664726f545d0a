/*
 * Declares the callbacks that a meter connection reports through: connect success with serial
 * number, total and last date, or failure with a message. It has one callback per kind of reading,
 * each carrying a date string and project code with its values. Further notices cover disconnects,
 * timeout, sync totals and finish.
 */
package app.meter.listener

/**
 * Implementers must supply every method, since none has a default body; the interface itself fixes
 * no call order.
 */
interface MeterListener {
    /**
     * 连接成功后返回序列号等信息
     */
    fun onConnectMeterSuccess(serialNumber: String, total: Int, lastDate: String)

    /**
     * 连接结果失败
     */
    fun onFailed(errorMsg: String)

    /**
     * 连接上后，取数据(血糖等)
     */
    fun onBloodGlucose(date: String, projectCode: String, bgValue: Int, type: Int)

    /**
     * 连接上后，取数据
     */
    fun onBGandHCT(date: String?, projectCode: String?, bgValue: Int, hctValue: Int, type: Int)

    /**
     * 连接上后，取数据(血糖等)
     */
    fun onChol(date: String?, projectCode: String?, chol: Int)

    /**
     * 连接上后，取数据(血糖等)
     */
    fun onUA(date: String?, projectCode: String?, ua: Double)

    /**
     * 连接上后，取数据(血糖等)
     */
    fun onKetone(date: String?, projectCode: String?, ketone: Double)

    /**
     * 连接上后，取数据(血糖等)
     */
    fun onBloodPressure(
        date: String?,
        projectCode: String?,
        sysValue: Int,
        diaValue: Int,
        pulseValue: Int,
        ihbValue: Int
    )

    /**
     * 连接上后，取数据(血糖等)
     */
    fun onTemperature(
        date: String,
        projectCode: String,
        thermometerValue: Double,
        type: Int
    )

    /**
     * 连接上后，取数据(血糖等)
     */
    fun onWeight(
        date: String?,
        projectCode: String?,
        age: Int,
        height: Int,
        weight: Double,
        bmi: Double,
        bmr: Int,
        bf: Double
    )

    /**
     * Like most reading callbacks, date and project code may be null here, and both values arrive
     * as integers.
     */
    fun onSpo2(date: String?, projectCode: String?, spo2: Int, sulse: Int)
    /**
     * Both disconnect callbacks take no arguments.
     */
    fun onMeterDisconnect()
    fun onConnectDisconnect()

    /**
     * 连接超时
     */
    fun onConnectTimeout()

    /**
     * 同步到仪器数据
     */
    fun onSynchronizeData(total: Int, lastDate: String)

    /**
     * 同步到仪器数据
     */
    fun onConnectFinish()
}
