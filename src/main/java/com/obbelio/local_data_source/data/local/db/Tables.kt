/*
 * Table names shared by entity declarations and DAO queries, so both use the same name.
 */
package com.obbelio.local_data_source.data.local.db

internal object Tables {

    internal const val REQUESTS_TABLE = "requests_table"

}
