/*
 * Builds each favourites action as a fixed action id plus a Bundle of its arguments, wrapped in a
 * private NavDirections data class; the bundle keys must match what the target screens read, as
 * FavoritesSortFragmentArgs reads "sorts".
 */
package app.di.misc

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

/** The favourites screen's actions: the sort sheet, the sections filter, the quantity dialog. */
class FavoritesFragmentDirections {

    fun actionFavoritesFragmentToFavoritesSortFragment(sorts: Array<SortLocal>): NavDirections =
        Action(R.id.action_favoritesFragment_to_favoritesSortFragment, Bundle().apply { putParcelableArray("sorts", sorts) })

    fun actionFavoritesFragmentToFavCategoryFilterFragment(categoriesCodes: IntArray): NavDirections =
        Action(R.id.action_favoritesFragment_to_favCategoryFilterFragment, Bundle().apply { putIntArray("categoriesCodes", categoriesCodes) })

    /**
     * A null productId is stored as a null string under its key.
     */
    fun actionFavoritesFragmentToChangeProductQuantityDialog(productId: String?, data: ChangeProductQuantityData): NavDirections =
        Action(R.id.action_favoritesFragment_to_favChangeProductQuantityDialogFragment,
            Bundle().apply { putString("productId", productId); putParcelable("data", data) })

    /**
     * Data class equality compares the id and the Bundle, and Bundle has no value equality, so two
     * separately built actions are never equal.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
