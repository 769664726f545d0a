/*
 * Request body carrying a member ID and a type, and nothing else.
 */
package com.welsalio.bigtreehealth.ui.home.data

import com.welsalio.bigtreehealth.base.data.BaseData

class MemberCareDeleteReqData(var memberID: Int,var type:Int): BaseData()
