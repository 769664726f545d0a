/*
 * Declares the reads and writes on the BluPair table; every query returns LiveData, so observers
 * get fresh results after each insert or delete.
 */
package com.welsalio.bigtreehealth.base.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BluPairDao {
    @Insert
    fun insertList(deviceList: List<BluPair>)

    /**
     * A row whose id already exists is replaced rather than rejected, so this call also works as
     * an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUpdate(vararg bluPair: BluPair)

    @Query("SELECT * FROM BluPair WHERE  type = :type")
    fun getBluPairByType(type: String?): LiveData<List<BluPair>>

    @Query("SELECT * FROM BluPair WHERE  type = :type and name =:name")
    fun getBluPairByTypeItem(type: String?, name: String?): LiveData<List<BluPair>>

    @Query("SELECT * FROM BluPair WHERE  type = :type AND pair = :pair")
    fun getBluPairByPair(type: String?, pair: Int): LiveData<List<BluPair>>

    @Query("SELECT * FROM BluPair WHERE pair = :pair")
    fun getBluPair(pair: Int): LiveData<List<BluPair>>

    /**
     * Counts the rows that match, so callers can check whether a type and address pair is already
     * stored.
     */
    @Query("SELECT COUNT(id) FROM BluPair WHERE type = :type and address =:address")
    fun getCount(type: String, address: String): LiveData<Int>

    @Delete
    fun delete(bluPair: BluPair)
}
