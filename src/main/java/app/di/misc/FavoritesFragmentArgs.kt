package app.di.misc

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.fav.presentation.FavoritesPage

/** FavoritesFragment's argument: the page it opens on (its deep link's page), products by default. */
data class FavoritesFragmentArgs(val favoritesPage: FavoritesPage = FavoritesPage.PRODUCTS) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesFragmentArgs =
            FavoritesFragmentArgs(bundle.getSerializable("favoritesPage") as FavoritesPage? ?: FavoritesPage.PRODUCTS)
    }
}
