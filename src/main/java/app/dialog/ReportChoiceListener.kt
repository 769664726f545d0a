/*
 * Receives the checked bottom-sheet entries that ReportSheetFragment's confirm button collects.
 */
package app.dialog

import com.welsalio.bigtreehealth.data.ModelData

interface ReportChoiceListener{
    fun choice(chooseData:ArrayList<ModelData.BottomSheetList>)
}
