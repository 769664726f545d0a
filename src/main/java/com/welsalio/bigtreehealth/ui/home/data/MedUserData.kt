package com.welsalio.bigtreehealth.ui.home.data

import android.os.Parcel
import android.os.Parcelable

data class MedUserData(
    var Type: Int? = null,
    var Name: String? = null,
    var Birthday: String? = null,
    var Mobile: String? = null,
    var UserId: String? = null,
    var UserID: String? = null,
    var IDC: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value with its type, so a null Type comes back as null; writeString
        // cannot carry an Int.
        parcel.writeValue(Type)
        parcel.writeString(Name)
        parcel.writeString(Birthday)
        parcel.writeString(Mobile)
        parcel.writeString(UserId)
        parcel.writeString(UserID)
        parcel.writeString(IDC)
    }

    override fun describeContents() = 0

    /**
     * Reads must follow writeToParcel field for field, because slots are matched by position and a
     * swapped pair would silently exchange strings.
     */
    constructor(parcel: Parcel) : this() {
        Type = parcel.readValue(Int::class.java.classLoader) as? Int
        Name = parcel.readString()
        Birthday = parcel.readString()
        Mobile = parcel.readString()
        UserId = parcel.readString()
        UserID = parcel.readString()
        IDC = parcel.readString()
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
