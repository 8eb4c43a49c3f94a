/*
 * Holds an item id together with one of two payload types.
 */
package ru.cynetro.petrovich.fav.presentation.content

data class FavoritesItemPayloads(
    val itemId: Long,
    val type: Type
) {
    enum class Type {
        SHOW,
        CLOSE_SWIPE_DELETE_ITEM
    }
}
