/*
 * Applies a list of data migrations inside one updateData call, then runs the cleanUp of each
 * migration that applied. getInitializer wraps runMigrations in a suspend lambda so a data store
 * can call it later with its InitializerApi. Clean-ups wait until the update returns, so none runs
 * if updateData throws.
 */
package androidx.datastore.core

import store.DataMigration
import store.InitializerApi

class DataMigrationInitializer<T> {
    companion object {
        fun <T> getInitializer(
            migrations: List<DataMigration<T>>,
        ): suspend (api: InitializerApi<T>) -> Unit = { api ->
            runMigrations(migrations, api)
        }

        suspend fun <T> runMigrations(
            migrations: List<DataMigration<T>>,
            api: InitializerApi<T>,
        ) {
            val cleanUps = mutableListOf<suspend () -> Unit>()

            // Migrations fold in list order, and each checks and transforms the previous one's
            // output. For example, if A and B both apply, the stored value is
            // B.migrate(A.migrate(start)), and clean-ups are queued A then B.
            api.updateData { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            // Every clean-up runs; the first failure is thrown with the later ones suppressed.
            var cleanUpFailure: Throwable? = null
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = exception
                    } else {
                        failure.addSuppressed(exception)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }
    }
}
