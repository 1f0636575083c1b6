/*
 * Room DAO for stored requests; every operation suspends, so callers must invoke it from a
 * coroutine.
 */
package com.obbelio.local_data_source.data.local.requestsSource

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obbelio.local_data_source.data.local.db.Tables

@Dao
interface RequestsDao {

    @Query("SELECT * FROM ${Tables.REQUESTS_TABLE}")
    suspend fun getAllRequests(): List<RequestsEntity>

    /**
     * Inserting an entity whose id already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequest(request: RequestsEntity)

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM ${Tables.REQUESTS_TABLE} WHERE id = :id")
    suspend fun deleteRequestById(id: Int)

}
