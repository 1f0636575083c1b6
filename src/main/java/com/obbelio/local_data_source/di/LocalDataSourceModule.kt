/*
 * Koin registrations for one shared Room database file and for the requests DAO taken from it.
 */
package com.obbelio.local_data_source.di

import androidx.room.Room
import com.obbelio.local_data_source.data.local.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val localDataSourceModule = module {

    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "pulse.db").build() }

    single { get<AppDatabase>().requestsDao() }

}
