/*
 * Models a lookup outcome: a found value, or one of three distinct not-found cases.
 */
package app.scan.result

sealed interface LookupResult<out T> {

    data class Found<T>(val value: T) : LookupResult<T>

    /**
     * Typed as Nothing so that, with the out variance, it fits any LookupResult<T>.
     */
    data object NotFound : LookupResult<Nothing>

    data object NotFoundOrderBarcode : LookupResult<Nothing>

    data object NotFoundOrderNumber : LookupResult<Nothing>
}
