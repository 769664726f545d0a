/*
 * Holds a user record that Gson fills from capitalized JSON keys, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because a parcel stores no field names.
 */
package com.welsalio.bigtreehealth.ui.home.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedUserData(
    @SerializedName("Type") var type: Int? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Birthday") var birthday: String? = null,
    @SerializedName("Mobile") var mobile: String? = null,
    @SerializedName("UserId") var userId: String? = null,
    @SerializedName("UserID") var userID: String? = null,
    @SerializedName("IDC") var idc: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records the value's type, so a null type survives the round trip, which
        // writeInt could not do.
        parcel.writeValue(type)
        parcel.writeString(name)
        parcel.writeString(birthday)
        parcel.writeString(mobile)
        parcel.writeString(userId)
        parcel.writeString(userID)
        parcel.writeString(idc)
    }

    override fun describeContents() = 0

    constructor(parcel: Parcel) : this() {
        // The safe cast gives null when the stored value is absent or is not an Int.
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        birthday = parcel.readString()
        mobile = parcel.readString()
        userId = parcel.readString()
        userID = parcel.readString()
        idc = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<MedUserData> {
        override fun createFromParcel(parcel: Parcel): MedUserData {
            return MedUserData(parcel)
        }

        override fun newArray(size: Int): Array<MedUserData?> {
            return arrayOfNulls(size)
        }
    }
}
