/*
 * Contract for putting the recurring background check of all saved requests on the system's
 * scheduler.
 */
package com.obbelio.background_checks_feature.data.repositories.backgroundChecksRepository

interface BackgroundChecksRepository {

    /**
     * Schedules the periodic check of every saved request; calling it again keeps the one already
     * scheduled.
     */
    fun registerPingWorker()

}
