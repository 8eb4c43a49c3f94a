/*
 * Immutable favorite flag and loading flag, both false by default.
 */
package app.favorites3

data class FavoritesState(
    val isFavorite: Boolean = false,
    val isLoading: Boolean = false
)
