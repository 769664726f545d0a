/*
 * Provides one shared Room database file, App.db, holding the BluPair table; getInstance builds it
 * on the first call and returns the cached object after that.
 */
package com.welsalio.bigtreehealth.base.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [BluPair::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun bluPairDao(): BluPairDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java, "App.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(context: Context): AppDatabase {
            // The null check is repeated inside the lock so that two threads racing past the first
            // check still build only one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }
}
