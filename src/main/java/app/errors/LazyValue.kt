/*
 * Read-only interface exposing a covariant value plus an initialization flag.
 */
package app.errors

interface LazyValue<out T> {
    val value: T

    val isInitialized: Boolean
}
