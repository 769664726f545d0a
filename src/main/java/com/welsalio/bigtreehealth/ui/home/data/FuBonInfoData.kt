/*
 * Carries a record of sixteen nullable String fields and implements Parcelable so Android can pass
 * it between components. The Parcel constructor and writeToParcel copy the fields in one fixed
 * order, and they must keep matching for a round trip to return the same values.
 */
package com.welsalio.bigtreehealth.ui.home.data

import android.os.Parcel
import android.os.Parcelable

data class FuBonInfoData(var ins_id      :String? = null,
                         var ins_m_id    :String? = null,
                         var ins_code    :String? = null,
                         var ins_name   :String? =null,
                         var ins_birth   :String? = null,
                         var ins_idc    :String? = null,
                         var ins_mobile :String? = null,
                         var ins_postcode  :String? = null,
                         var ins_address  :String? = null,
                         var ins_email  :String? = null,
                         var ins_create_date  :String? = null,
                         var ins_create_who  :String? = null,
                         var ins_update_date  :String? = null,
                         var ins_update_who  :String? = null,
                         var ins_del  :String? = null,
                         var ins_agt  :String? = null
                         ): Parcelable{
    /**
     * Delegating to this() first sets every field to null. Each readString then fills one field in
     * exactly the order writeToParcel wrote them, and a null written on one side reads back as
     * null here.
     */
    constructor(parcel: Parcel) : this() {
        ins_id = parcel.readString()
        ins_m_id = parcel.readString()
        ins_code = parcel.readString()
        ins_name = parcel.readString()
        ins_birth = parcel.readString()
        ins_idc = parcel.readString()
        ins_mobile = parcel.readString()
        ins_postcode = parcel.readString()
        ins_address = parcel.readString()
        ins_email = parcel.readString()
        ins_create_date = parcel.readString()
        ins_create_who = parcel.readString()
        ins_update_date = parcel.readString()
        ins_update_who = parcel.readString()
        ins_del = parcel.readString()
        ins_agt = parcel.readString()
    }

    /**
     * This order defines the parcel layout. A new field must be written and read at the same
     * position in both methods, or every later value shifts into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ins_id)
        parcel.writeString(ins_m_id)
        parcel.writeString(ins_code)
        parcel.writeString(ins_name)
        parcel.writeString(ins_birth)
        parcel.writeString(ins_idc)
        parcel.writeString(ins_mobile)
        parcel.writeString(ins_postcode)
        parcel.writeString(ins_address)
        parcel.writeString(ins_email)
        parcel.writeString(ins_create_date)
        parcel.writeString(ins_create_who)
        parcel.writeString(ins_update_date)
        parcel.writeString(ins_update_who)
        parcel.writeString(ins_del)
        parcel.writeString(ins_agt)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FuBonInfoData> {
        override fun createFromParcel(parcel: Parcel): FuBonInfoData {
            return FuBonInfoData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<FuBonInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
