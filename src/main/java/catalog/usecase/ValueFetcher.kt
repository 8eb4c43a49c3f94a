/*
 * Suspending source of one SimpleCity, declared non-null.
 */
package catalog.usecase

import app.model.SimpleCity

interface ValueFetcher {
    suspend fun fetch(): SimpleCity
}
