/*
 * Builds explicit intents that open the health-record, pregnancy, baby, handbook and meeting
 * screens from the given Context, then calls startActivity. Most extra keys come from string
 * resources. The measurement screens share MeasureRecordActivity and are told apart by the
 * type_title extra, and several of them also pass the stored memberId. Overload pairs differ in
 * whether a position extra, and for goOther an isSelf flag, is added. The View argument is never
 * read.
 */
package com.welsalio.bigtreehealth.handler

import android.content.Context
import android.content.Intent
import android.view.View
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.book.MHBActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeetingActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.OtherRecordActivity
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity

/**
 * memberId is only forwarded as an extra; when it is left as null, the extra is still put and
 * carries null.
 */
class EventHandler(val context: Context, private val memberId: String? = null) {

    fun goMeeting(view: View) {
        val intent = Intent(context, MeetingActivity::class.java)
        context.startActivity(intent)
    }

    fun goBaby(view: View) {
        val intent = Intent(context, BabyActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * A call to goMHB with only a view resolves to the one-parameter overload below, because
     * Kotlin prefers a candidate that needs no default argument, so this one runs only when
     * position is passed explicitly.
     */
    fun goMHB(view: View, position: Int? = null) {
        val intent = Intent(context, MHBActivity::class.java)
        // Position is put even when it is null, so the key is present with a null value.
        intent.putExtra("position", position)
        context.startActivity(intent)
    }

    fun goMHB(view: View) {
        val intent = Intent(context, MHBActivity::class.java)
        context.startActivity(intent)
    }

    fun goPregnant(view: View) {
        val intent = Intent(context, PregnantActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Unlike the temperature, sugar and pressure methods, this one and goBody send no MemberID
     * extra.
     */
    fun goAddOxygenActivity(view: View? = null, position: Int? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        // Both key and value are looked up through context.getString at call time, so editing
        // either resource string changes what the receiving screen gets.
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.oxygen_record)
        )
        intent.putExtra("position", position)
        context.startActivity(intent)
    }

    fun goBody(view: View? = null, position: Int? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.body_record)
        )
        intent.putExtra("position", position)
        context.startActivity(intent)
    }


    fun goTemperature(view: View? = null, position: Int? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.temperature_record)
        )
        intent.putExtra("position", position)
        context.startActivity(intent)
    }


    fun goSugar(view: View? = null, position: Int? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.sugar_record)
        )
        intent.putExtra("position", position)
        context.startActivity(intent)
    }


    fun goPressure(view: View? = null, position: Int? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.pressure_record)
        )
        intent.putExtra("position", position)
        context.startActivity(intent)
    }

    fun goOther(view: View? = null, position: Int? = null) {
        val intent = Intent(context, OtherRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        // This title is a literal string, not a resource, so it does not follow any per-locale
        // resource strings.
        intent.putExtra(
            context.getString(R.string.type_title),
            "醫院健檢資料輸入"
        )
        // Only this overload sends isSelf, set to false; the one-argument goOther adds no isSelf
        // extra.
        intent.putExtra("isSelf", false)
        intent.putExtra("position", position)
        context.startActivity(intent)
    }

    /**
     * A call with no position picks this overload over the two-parameter goBody, since it leaves
     * fewer defaults unspecified; it sends no position extra.
     */
    fun goBody(view: View? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.body_record)
        )
        context.startActivity(intent)
    }


    /**
     * Sends the same extras as the position variant of goTemperature, minus position; goSugar and
     * goPressure below follow the same pattern with their own title resource.
     */
    fun goTemperature(view: View? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.temperature_record)
        )
        context.startActivity(intent)
    }


    fun goSugar(view: View? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.sugar_record)
        )
        context.startActivity(intent)
    }


    fun goPressure(view: View? = null) {
        val intent = Intent(context, MeasureRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        intent.putExtra(
            context.getString(R.string.type_title),
            context.getString(R.string.pressure_record)
        )
        context.startActivity(intent)
    }

    /**
     * Needs a non-null View, unlike goOther above, and puts neither position nor isSelf.
     */
    fun goOther(view: View) {
        val intent = Intent(context, OtherRecordActivity::class.java)
        intent.putExtra(
            context.getString(R.string.MemberID),
            memberId
        )
        intent.putExtra(
            context.getString(R.string.type_title),
            "醫院健檢資料輸入"
        )
        context.startActivity(intent)
    }
}
