/*
 * Suspending source of a SimpleProfile, where fetch may return null.
 */
package catalog.usecase

import app.model.SimpleProfile

interface ValueLoader {
    suspend fun fetch(): SimpleProfile?
}
