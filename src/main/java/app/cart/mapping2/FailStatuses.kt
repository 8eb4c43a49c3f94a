/*
 * Shared list of status strings, holding the single value "fail".
 */
package app.cart.mapping2

object FailStatuses {
    val failValues: List<String> = listOf(
        "fail",
    )
}
