/*
 * Suspending source of a single string, which may be null.
 */
package app.delivery.lookup

interface StringProvider {
    suspend fun loadString(): String?
}
