/*
 * Wraps the BluPair DAO taken from the AppDatabase instance: reads hand back Room LiveData
 * straight from the DAO, while writes are launched as coroutines in this scope and switch to
 * Dispatchers.IO for the DAO call. Writes are fire-and-forget, so callers get no result and see
 * changes only through the LiveData queries.
 */
package com.welsalio.bigtreehealth.base.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.welsalio.bigtreehealth.base.room.AppDatabase
import com.welsalio.bigtreehealth.base.room.BluPair
import com.welsalio.bigtreehealth.base.room.BluPairDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class Repository(application: Application):CoroutineScope {

    var mDao: BluPairDao = AppDatabase.getInstance(application).bluPairDao()

    fun getAllBluPair(): LiveData<List<BluPair>> {
        // Passes the fixed value 1 as the DAO's second argument, the same value getBluPairByPair
        // uses.
        return mDao.getBluPair(1)
    }

    fun getBluPairByPair(type:String?):LiveData<List<BluPair>>{
        return mDao.getBluPairByPair(type, 1)
    }
    fun insertUpdateBluPair(bluPair:BluPair){
        // Returns at once, and each call launches its own coroutine, so two quick writes may reach
        // the DAO in either order.
        launch {
            insertUpdateBluPairSuspend(bluPair)
        }
    }
    fun insertBluPairList(bluPairList:List<BluPair>){
        launch {
            insertCategoryListSuspend(bluPairList)
        }
    }
    fun getBluPairByTypeItem(type:String?, name:String):LiveData<List<BluPair>>{
        return mDao.getBluPairByTypeItem(type, name)
    }
    fun getBluPairByType(type:String?):LiveData<List<BluPair>>{
        return mDao.getBluPairByType(type)
    }

    fun deleteBluPair(bluPair:BluPair){
        launch {
            deleteBluPairSuspend(bluPair)
        }
    }

    private suspend fun insertUpdateBluPairSuspend(bluPair: BluPair) = withContext(Dispatchers.IO){
        mDao.insertUpdate(bluPair)
    }

    private suspend fun insertCategoryListSuspend(bluPairList: List<BluPair>) = withContext(Dispatchers.IO){
        mDao.insertList(bluPairList)
    }

    private suspend fun deleteBluPairSuspend(bluPair: BluPair) = withContext(Dispatchers.IO){
        mDao.delete(bluPair)
    }
    /**
     * Launched work starts on the main thread, and the withContext in each suspend helper moves
     * the DAO call onto IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main//will run in uI main
}
