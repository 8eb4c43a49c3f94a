/*
 * Sort order, either ascending or descending, each with its lowercase string value.
 */
package ru.cynetro.petrovich.estimatescore.data.model

enum class Direction(val value: String) {
    ASC("asc"),
    DESC("desc")
}
