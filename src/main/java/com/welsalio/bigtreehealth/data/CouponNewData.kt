package com.welsalio.bigtreehealth.data

import android.os.Parcel
import android.os.Parcelable

data class CouponNewData (
    var MemberNo: String? =null,
    var CouponNo: String? =null,
    var Title: String? =null,
    var EndDate: String? =null,
    var Barcode: String? =null,
    var ListImgUrl: String? =null,
    var ContentImgUrl: String? =null,
    var Content: String? =null,
    var IsUsed: String? =null,
    var CouponCode: String? =null,
    var GeneralCode: String? =null,
    var UsedStartDate: String? =null,
    var UsedEndDate: String? =null,
    var CollectedStartDate: String? =null,   //开始领取日期
    var CollectedEndDate: String? =null,     //领取截止日期
    var CanGet: String? =null,
    var Price: String? =null,
    var CanUse: String? =null
):Parcelable {
    // Fields are read in the same order writeToParcel writes them; GeneralCode comes last.
    constructor(parcel: Parcel) : this() {
        // A null written by writeString reads back as null, so unset fields round-trip unchanged.
        MemberNo = parcel.readString()
        CouponNo = parcel.readString()
        Title = parcel.readString()
        EndDate = parcel.readString()
        Barcode = parcel.readString()
        ListImgUrl = parcel.readString()
        ContentImgUrl = parcel.readString()
        Content = parcel.readString()
        IsUsed = parcel.readString()
        CouponCode = parcel.readString()
        UsedStartDate = parcel.readString()
        UsedEndDate = parcel.readString()
        CollectedStartDate = parcel.readString()
        CollectedEndDate = parcel.readString()
        CanGet = parcel.readString()
        Price = parcel.readString()
        CanUse = parcel.readString()
        GeneralCode = parcel.readString()
    }

    /**
     * 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the Parcel constructor's reads exactly; one swapped field shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(MemberNo)
        parcel.writeString(CouponNo)
        parcel.writeString(Title)
        parcel.writeString(EndDate)
        parcel.writeString(Barcode)
        parcel.writeString(ListImgUrl)
        parcel.writeString(ContentImgUrl)
        parcel.writeString(Content)
        parcel.writeString(IsUsed)
        parcel.writeString(CouponCode)
        parcel.writeString(UsedStartDate)
        parcel.writeString(UsedEndDate)
        parcel.writeString(CollectedStartDate)
        parcel.writeString(CollectedEndDate)
        parcel.writeString(CanGet)
        parcel.writeString(Price)
        parcel.writeString(CanUse)
        // Written last despite its declared position, so it stays in step with the constructor's
        // final read.
        parcel.writeString(GeneralCode)
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<CouponNewData> {
        override fun createFromParcel(parcel: Parcel): CouponNewData {
            return CouponNewData(parcel)
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<CouponNewData?> {
            return arrayOfNulls(size)
        }
    }
}
