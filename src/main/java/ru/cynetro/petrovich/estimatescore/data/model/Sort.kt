/*
 * Lists four sort keys, each mapped to a fixed string value.
 */
package ru.cynetro.petrovich.estimatescore.data.model

enum class Sort(val value: String) {
    SORT("sort"),
    TITLE("title"),
    CREATED("created"),
    PRICE("price");
}
