/*
 * A Room row for one stored record, with a generated id; the queries select it by type, name, pair
 * or address.
 */
package com.welsalio.bigtreehealth.base.room

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BluPair(
    @NonNull var type: String,
    var name: String,
    var pair: Int,
    var address: String,
    var code: String,
    var serialNumber: String,
    var sum: Int,
    var lastDate: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
