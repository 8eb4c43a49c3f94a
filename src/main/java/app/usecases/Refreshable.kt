/*
 * Single-method contract for types that offer a suspending refresh() call.
 */
package app.usecases

interface Refreshable {
    suspend fun refresh()
}
