package unnamed

import androidx.datastore.core.DataMigration

/** Runs a DataStore's migrations before its first read (TaskSuspendLambda kind 7). */
object MigrationRunner {
    /**
     * Each migration that says it should migrate the current data rewrites it in turn. Afterwards
     * every migration that ran is cleaned up; the first cleanup failure is rethrown once all ran.
     */
    suspend fun runMigrations(migrations: List<DataMigration<Any?>>, api: InitializerApi) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.updateData { startingData ->
            var data = startingData
            for (migration in migrations) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (exception: Throwable) {
                if (failure == null) failure = exception else failure.addSuppressed(exception)
            }
        }
        if (failure != null) throw failure
    }
}
