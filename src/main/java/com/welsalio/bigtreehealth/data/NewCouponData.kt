/*
 * Holds one coupon record whose fields Gson fills by property name, with endDate taken from the
 * EndDate key, and lets it pass between Android components as a Parcelable. The secondary
 * constructor and writeToParcel must handle the thirteen strings in the same order, because a
 * Parcel keeps values by position only. The CREATOR companion is what the framework calls to
 * rebuild instances.
 */
package com.welsalio.bigtreehealth.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewCouponData(
    var id: String? = null,
    var code: String? = null,
    var state: String? = null,
    var created_at: String? = null,
    var name: String? = null,
    var begin_at: String? = null,
    var end_at: String? = null,
    var img: String? = null,
    var content: String? = null,
    var ft_code: String? = null,
    @SerializedName("EndDate") var endDate: String? = null,
    var barcode: String? = null,
    var discount: String? = null
) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel wrote them; a null string that was
     * written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(state)
        parcel.writeString(created_at)
        parcel.writeString(name)
        parcel.writeString(begin_at)
        parcel.writeString(end_at)
        parcel.writeString(img)
        parcel.writeString(content)
        parcel.writeString(ft_code)
        parcel.writeString(endDate)
        parcel.writeString(barcode)
        parcel.writeString(discount)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCouponData> {
        override fun createFromParcel(parcel: Parcel): NewCouponData {
            return NewCouponData(parcel)
        }

        override fun newArray(size: Int): Array<NewCouponData?> {
            return arrayOfNulls(size)
        }
    }
}
