/*
 * Request body carrying an acceptance flag, a member ID and a type.
 */
package com.welsalio.bigtreehealth.ui.home.data

import com.welsalio.bigtreehealth.base.data.BaseData

class MemberCareAgreeReqData(var isAcceptance: Int, var memberID: Int, var type: Int) : BaseData()
