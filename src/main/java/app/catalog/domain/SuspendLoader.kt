/*
 * Declares a single suspending execute step that takes no inputs and returns nothing.
 */
package app.catalog.domain

interface SuspendLoader {
    suspend fun execute()
}
