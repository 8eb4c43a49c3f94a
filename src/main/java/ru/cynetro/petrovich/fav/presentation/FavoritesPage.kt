/*
 * Names the two favorites pages, whose ordinals serve as tab indexes.
 */
package ru.cynetro.petrovich.fav.presentation

enum class FavoritesPage {
    PRODUCTS, CATEGORIES
}
