/*
 * Lists the places an estimate can be created from, each paired with its string value.
 */
package ru.cynetro.petrovich.estimatescore.data.model

enum class CreateEstimateOrigin(
    val value: String
) {
    BRO("bro"),
    CATALOG("catalog"),
    CART("cart"),
    CREATE("create"),
    MINICALC("minicalc"),
    OTHER("other")
}
