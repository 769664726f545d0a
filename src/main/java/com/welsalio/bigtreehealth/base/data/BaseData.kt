/*
 * Serializable base for data types, carrying MobileType, which defaults to 2.
 */
package com.welsalio.bigtreehealth.base.data

import java.io.Serializable

//基类接收数据类型
open class BaseData : Serializable {
    var MobileType = 2
}
