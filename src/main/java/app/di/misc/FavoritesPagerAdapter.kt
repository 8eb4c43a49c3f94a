/*
 * Gives ViewPager2 one page per FavoritesPage constant, choosing the page by the constant's
 * ordinal.
 */
package app.di.misc

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.cynetro.petrovich.fav.presentation.FavoritesPage
import ru.cynetro.petrovich.fav.presentation.content.categories.CategoriesFavoritesFragment
import ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesFragment

/** The favourites pages in FavoritesPage's order: products, categories. */
class FavoritesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Adding a constant adds a page, and the exhaustive when below then needs its branch.
     */
    override fun getItemCount(): Int = FavoritesPage.values().size

    /**
     * The position must lie between 0 and the count minus 1, or the array lookup throws.
     */
    override fun createFragment(position: Int): Fragment = when (FavoritesPage.values()[position]) {
        FavoritesPage.PRODUCTS -> ProductsFavoritesFragment()
        FavoritesPage.CATEGORIES -> CategoriesFavoritesFragment()
    }
}
