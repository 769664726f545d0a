package com.welsalio.bigtreehealth.ui.home.data

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class, not a data class, so equals compares identity and two copies restored
 * from the same parcel are not equal.
 */
class MemberInfo1Data(
    var Gender: String? = null,
    var Email: String? = null,
    var CellPhone: String? = null,
    var Birthday: String? = null,
    var Name: String? = null,
    var Telephone: String? = null,
    var BarCodeUrl: String? = null,
    var QrCodeUrl: String? = null,
    var County: String? = null,
    var District: String? = null,
    var Address: String? = null,
    var MemberTypes: String? = null,
    var isVIP: String? = null,
    var Points: String? = null,
    var Img: String? = null,
    var Rewards: String? = null,
    var Coupon: String? = null,
    var Money: String? = null,
    var IDC: String? = null,
    var Fubon: String? = null,
    var Password: String? = null,
    var StoreCode: String? = null,
    var PinCode: String? = null,
    var SalesID: String? = null,
    var IDCType: String? = null,
    var Binding: String? = null

) : Parcelable {
    /**
     * Writes 26 strings in a fixed order. The Parcel constructor reads them back by position only,
     * so adding or moving a field means changing both lists at the same index.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gender)
        parcel.writeString(Email)
        parcel.writeString(CellPhone)
        parcel.writeString(Birthday)
        parcel.writeString(Name)
        parcel.writeString(Telephone)
        parcel.writeString(BarCodeUrl)
        parcel.writeString(QrCodeUrl)
        parcel.writeString(County)
        parcel.writeString(District)
        parcel.writeString(Address)
        parcel.writeString(MemberTypes)
        parcel.writeString(isVIP)
        parcel.writeString(Points)
        parcel.writeString(Img)
        parcel.writeString(Rewards)
        parcel.writeString(Coupon)
        parcel.writeString(Money)
        parcel.writeString(IDC)
        parcel.writeString(Fubon)
        parcel.writeString(Password)
        parcel.writeString(StoreCode)
        parcel.writeString(PinCode)
        parcel.writeString(SalesID)
        parcel.writeString(IDCType)
        parcel.writeString(Binding)
    }

    override fun describeContents()= 0

    /**
     * Each readString takes the next slot, so this order must match writeToParcel exactly.
     * Dropping one read shifts every later field, for example putting the Password value into
     * Fubon.
     */
    constructor(parcel: Parcel) : this() {
        Gender = parcel.readString()
        Email = parcel.readString()
        CellPhone = parcel.readString()
        Birthday = parcel.readString()
        Name = parcel.readString()
        Telephone = parcel.readString()
        BarCodeUrl = parcel.readString()
        QrCodeUrl = parcel.readString()
        County = parcel.readString()
        District = parcel.readString()
        Address = parcel.readString()
        MemberTypes = parcel.readString()
        isVIP = parcel.readString()
        Points = parcel.readString()
        Img = parcel.readString()
        Rewards = parcel.readString()
        Coupon = parcel.readString()
        Money = parcel.readString()
        IDC = parcel.readString()
        Fubon = parcel.readString()
        Password = parcel.readString()
        StoreCode = parcel.readString()
        PinCode = parcel.readString()
        SalesID = parcel.readString()
        IDCType = parcel.readString()
        Binding = parcel.readString()

    }

    companion object CREATOR : Parcelable.Creator<MemberInfo1Data> {
        override fun createFromParcel(parcel: Parcel): MemberInfo1Data {
            return MemberInfo1Data(parcel)
        }

        override fun newArray(size: Int): Array<MemberInfo1Data?> {
            return arrayOfNulls(size)
        }
    }
}
