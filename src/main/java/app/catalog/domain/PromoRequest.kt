/*
 * Declares one suspending load that takes no inputs and returns nothing.
 */
package app.catalog.domain

interface PromoRequest {
    suspend fun load()
}
