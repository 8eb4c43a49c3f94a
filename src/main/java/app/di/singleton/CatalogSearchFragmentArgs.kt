/*
 * Holds the navigation arguments of the catalog search screen and reads them back from a Bundle.
 * Each key that is absent gets the same default as the constructor: 0, null or 0L.
 */
package app.di.singleton

import android.os.Bundle
import androidx.navigation.NavArgs

data class CatalogSearchFragmentArgs(
    val categoryCode: Int = 0,
    val searchQuery: String? = null,
    val estimateId: Long = 0L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogSearchFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(CatalogSearchFragmentArgs::class.java.classLoader)
            // containsKey tells an absent key apart from a stored zero. For example, a bundle
            // holding only searchQuery="x" gives (0, "x", 0L).
            val categoryCode: Int =
                if (bundle.containsKey("categoryCode")) bundle.getInt("categoryCode") else 0
            val searchQuery: String? = if (bundle.containsKey("searchQuery")) {
                bundle.getString("searchQuery")
            } else {
                null
            }
            val estimateId: Long = if (bundle.containsKey("estimateId")) {
                bundle.getLong("estimateId")
            } else {
                0L
            }
            return CatalogSearchFragmentArgs(categoryCode, searchQuery, estimateId)
        }
    }
}
