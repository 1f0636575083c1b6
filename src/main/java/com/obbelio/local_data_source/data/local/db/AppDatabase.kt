/*
 * Room database that holds only the requests table at schema version 1, with Converter registered
 * for entity fields Room cannot store directly.
 */
package com.obbelio.local_data_source.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obbelio.local_data_source.data.local.requestsSource.RequestsDao
import com.obbelio.local_data_source.data.local.requestsSource.RequestsEntity

@Database(entities = [RequestsEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun requestsDao(): RequestsDao

}
