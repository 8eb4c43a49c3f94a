/*
 * Rebuilds the typed sorts array from the navigation bundle.
 */
package app.di.misc

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

/** FavoritesSortFragment's argument: the sorts the favourite products offer. */
class FavoritesSortFragmentArgs(val sorts: Array<SortLocal>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesSortFragmentArgs {
            // Sets the class loader first, so the SortLocal items can be unparcelled.
            bundle.classLoader = FavoritesSortFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with this message.
            val sorts = requireNotNull(bundle.getParcelableArray("sorts")) { "Required argument \"sorts\" is missing" }
            // The bundle gives back Parcelable elements, so each one is cast into a new typed
            // array; any other element throws ClassCastException.
            return FavoritesSortFragmentArgs(Array(sorts.size) { sorts[it] as SortLocal })
        }
    }
}
