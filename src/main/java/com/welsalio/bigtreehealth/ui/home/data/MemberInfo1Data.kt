/*
 * Holds a member profile that Gson fills from capitalized JSON keys, and passes it between Android
 * components as a Parcelable. Every field is a nullable String. Fields are written with
 * writeString and read back with readString, and both carry null through. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. If a field is added,
 * removed or reordered on one side only, every later value lands in the wrong property. Unlike a
 * data class, this type gets no generated equals, hashCode or copy.
 */
package com.welsalio.bigtreehealth.ui.home.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MemberInfo1Data(
    @SerializedName("Gender") var gender: String? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("CellPhone") var cellPhone: String? = null,
    @SerializedName("Birthday") var birthday: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Telephone") var telephone: String? = null,
    @SerializedName("BarCodeUrl") var barCodeUrl: String? = null,
    @SerializedName("QrCodeUrl") var qrCodeUrl: String? = null,
    @SerializedName("County") var county: String? = null,
    @SerializedName("District") var district: String? = null,
    @SerializedName("Address") var address: String? = null,
    @SerializedName("MemberTypes") var memberTypes: String? = null,
    var isVIP: String? = null,
    @SerializedName("Points") var points: String? = null,
    @SerializedName("Img") var img: String? = null,
    @SerializedName("Rewards") var rewards: String? = null,
    @SerializedName("Coupon") var coupon: String? = null,
    @SerializedName("Money") var money: String? = null,
    @SerializedName("IDC") var iDC: String? = null,
    @SerializedName("Fubon") var fubon: String? = null,
    @SerializedName("Password") var password: String? = null,
    @SerializedName("StoreCode") var storeCode: String? = null,
    @SerializedName("PinCode") var pinCode: String? = null,
    @SerializedName("SalesID") var salesID: String? = null,
    @SerializedName("IDCType") var iDCType: String? = null,
    @SerializedName("Binding") var binding: String? = null

) : Parcelable {
    // Writes all 26 fields in declaration order. A new property must be added here and in the
    // Parcel constructor at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(email)
        parcel.writeString(cellPhone)
        parcel.writeString(birthday)
        parcel.writeString(name)
        parcel.writeString(telephone)
        parcel.writeString(barCodeUrl)
        parcel.writeString(qrCodeUrl)
        parcel.writeString(county)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeString(memberTypes)
        parcel.writeString(isVIP)
        parcel.writeString(points)
        parcel.writeString(img)
        parcel.writeString(rewards)
        parcel.writeString(coupon)
        parcel.writeString(money)
        parcel.writeString(iDC)
        parcel.writeString(fubon)
        parcel.writeString(password)
        parcel.writeString(storeCode)
        parcel.writeString(pinCode)
        parcel.writeString(salesID)
        parcel.writeString(iDCType)
        parcel.writeString(binding)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents()= 0

    // Starts from the no-argument constructor, where every field is null, then overwrites each
    // field from the parcel in write order.
    constructor(parcel: Parcel) : this() {
        gender = parcel.readString()
        email = parcel.readString()
        cellPhone = parcel.readString()
        birthday = parcel.readString()
        name = parcel.readString()
        telephone = parcel.readString()
        barCodeUrl = parcel.readString()
        qrCodeUrl = parcel.readString()
        county = parcel.readString()
        district = parcel.readString()
        address = parcel.readString()
        memberTypes = parcel.readString()
        isVIP = parcel.readString()
        points = parcel.readString()
        img = parcel.readString()
        rewards = parcel.readString()
        coupon = parcel.readString()
        money = parcel.readString()
        iDC = parcel.readString()
        fubon = parcel.readString()
        password = parcel.readString()
        storeCode = parcel.readString()
        pinCode = parcel.readString()
        salesID = parcel.readString()
        iDCType = parcel.readString()
        binding = parcel.readString()

    }

    // Android looks up this CREATOR field to rebuild instances. newArray returns an array of nulls
    // for the framework to fill.
    companion object CREATOR : Parcelable.Creator<MemberInfo1Data> {
        override fun createFromParcel(parcel: Parcel): MemberInfo1Data {
            return MemberInfo1Data(parcel)
        }

        override fun newArray(size: Int): Array<MemberInfo1Data?> {
            return arrayOfNulls(size)
        }
    }
}
