/*
 * Holds one coupon parsed from JSON by Gson, with every field a nullable String mapped from a
 * capitalized key, and lets it pass between Android components as a Parcelable. The default values
 * give a no-argument constructor, so the Parcel constructor starts from an all-null instance and
 * then fills each field. writeToParcel and that constructor must agree exactly on field sequence,
 * because a Parcel carries values by position, not by name. CREATOR connects the framework to that
 * constructor.
 */
package com.welsalio.bigtreehealth.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponNewData (
    @SerializedName("MemberNo") var memberNo: String? =null,
    @SerializedName("CouponNo") var couponNo: String? =null,
    @SerializedName("Title") var title: String? =null,
    @SerializedName("EndDate") var endDate: String? =null,
    @SerializedName("Barcode") var barcode: String? =null,
    @SerializedName("ListImgUrl") var listImgUrl: String? =null,
    @SerializedName("ContentImgUrl") var contentImgUrl: String? =null,
    @SerializedName("Content") var content: String? =null,
    @SerializedName("IsUsed") var isUsed: String? =null,
    @SerializedName("CouponCode") var couponCode: String? =null,
    @SerializedName("GeneralCode") var generalCode: String? =null,
    @SerializedName("UsedStartDate") var usedStartDate: String? =null,
    @SerializedName("UsedEndDate") var usedEndDate: String? =null,
    @SerializedName("CollectedStartDate") var collectedStartDate: String? =null,   //开始领取日期
    @SerializedName("CollectedEndDate") var collectedEndDate: String? =null,     //领取截止日期
    @SerializedName("CanGet") var canGet: String? =null,
    @SerializedName("Price") var price: String? =null,
    @SerializedName("CanUse") var canUse: String? =null
):Parcelable {
    // Fields are read in the same order writeToParcel writes them; generalCode comes last.
    constructor(parcel: Parcel) : this() {
        // Each readString gives back null where writeString wrote null, so values missing from the
        // JSON stay null after the round trip.
        memberNo = parcel.readString()
        couponNo = parcel.readString()
        title = parcel.readString()
        endDate = parcel.readString()
        barcode = parcel.readString()
        listImgUrl = parcel.readString()
        contentImgUrl = parcel.readString()
        content = parcel.readString()
        isUsed = parcel.readString()
        couponCode = parcel.readString()
        usedStartDate = parcel.readString()
        usedEndDate = parcel.readString()
        collectedStartDate = parcel.readString()
        collectedEndDate = parcel.readString()
        canGet = parcel.readString()
        price = parcel.readString()
        canUse = parcel.readString()
        // If this read were moved up to match declaration order, it would take usedStartDate's
        // value and every later field would be off by one.
        generalCode = parcel.readString()
    }

    /**
     * Returns 0 because no field is a file descriptor and every value written is a plain string.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored because only strings are written; a new field needs a matching read at the
     * same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberNo)
        parcel.writeString(couponNo)
        parcel.writeString(title)
        parcel.writeString(endDate)
        parcel.writeString(barcode)
        parcel.writeString(listImgUrl)
        parcel.writeString(contentImgUrl)
        parcel.writeString(content)
        parcel.writeString(isUsed)
        parcel.writeString(couponCode)
        parcel.writeString(usedStartDate)
        parcel.writeString(usedEndDate)
        parcel.writeString(collectedStartDate)
        parcel.writeString(collectedEndDate)
        parcel.writeString(canGet)
        parcel.writeString(price)
        parcel.writeString(canUse)
        parcel.writeString(generalCode)
    }

    /**
     * Named CREATOR so the Android framework finds it as the static Parcelable factory for this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<CouponNewData> {
        override fun createFromParcel(parcel: Parcel): CouponNewData {
            return CouponNewData(parcel)
        }

        /**
         * Slots start as null and are filled by the caller, which is why the element type is
         * nullable.
         */
        override fun newArray(size: Int): Array<CouponNewData?> {
            return arrayOfNulls(size)
        }
    }
}
