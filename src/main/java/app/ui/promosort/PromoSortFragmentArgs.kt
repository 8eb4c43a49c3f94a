/*
 * Navigation arguments carrying an array of SortLocal, rebuilt from a Bundle, with a missing or
 * null value rejected.
 */
package app.ui.promosort

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

/**
 * @param sorts The parcelable sorting data of products in the promotion
 */
data class PromoSortFragmentArgs(
    val sorts: Array<SortLocal>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoSortFragmentArgs {
            // The class loader is set before reading so that the Bundle can unparcel SortLocal
            // instances.
            bundle.classLoader = PromoSortFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("sorts")) {
                val sorts: Array<SortLocal>?
                val __array = bundle.getParcelableArray("sorts")
                if (__array != null) {
                    // getParcelableArray yields Parcelable[], which cannot be cast to
                    // Array<SortLocal> as a whole, so each element is cast separately. A foreign
                    // element throws ClassCastException, and an empty array passes through as
                    // empty sorts.
                    sorts = Array(__array.size) { i ->
                        __array[i] as SortLocal
                    }
                } else {
                    sorts = null
                }
                if (sorts == null) {
                    throw IllegalArgumentException("Argument \"sorts\" is marked as non-null but was passed a null value.")
                }
                PromoSortFragmentArgs(sorts)
            } else {
                throw IllegalArgumentException("Required argument \"sorts\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
