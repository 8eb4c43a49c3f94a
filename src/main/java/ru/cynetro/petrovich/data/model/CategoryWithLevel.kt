/*
 * Pairs a category with an integer level; nothing here constrains the level.
 */
package ru.cynetro.petrovich.data.model

data class CategoryWithLevel(
    val category: Category,
    val level: Int
)
