/*
 * A single suspending perform call that takes no arguments and returns no result.
 */
package app.usecases

interface ResettableAction {
    suspend fun perform()
}
