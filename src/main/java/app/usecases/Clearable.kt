/*
 * Single-method contract for types that expose a clear() call.
 */
package app.usecases

interface Clearable {
    fun clear()
}
