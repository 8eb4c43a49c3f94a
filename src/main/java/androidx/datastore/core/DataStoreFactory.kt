/*
 * Builds a SingleProcessDataStore from a file producer, a scope and migrations. It uses a
 * NoOpCorruptionHandler when no corruption handler is given, and routes all migrations through one
 * DataMigrationInitializer initializer.
 */
package androidx.datastore.core

import coroutines.CoroutineScope
import handlers.NoOpCorruptionHandler
import handlers.ReplaceFileCorruptionHandler
import store.CorruptionHandler
import store.DataMigration

object DataStoreFactory {
    fun <T> create(
        corruptionHandler: ReplaceFileCorruptionHandler<T>?,
        migrations: List<DataMigration<T>>,
        scope: CoroutineScope,
        produceFile: () -> Any,
    ): SingleProcessDataStore<T> {
        val handler: CorruptionHandler<T> = corruptionHandler ?: NoOpCorruptionHandler()
        return SingleProcessDataStore(
            produceFile,
            listOf(DataMigrationInitializer.getInitializer(migrations)),
            handler,
            scope,
        )
    }
}
