/*
 * Navigation directions from one catalog screen to another catalog screen. Reading arguments
 * builds a fresh Bundle from the six fields each time, under the keys that
 * CatalogFragmentArgs.fromBundle reads back.
 */
package app.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import java.io.Serializable

data class CatalogNavAction(
    val categoryCode: Long,
    val brandSlug: String?,
    val estimateId: Long,
    val sort: SortLocal?,
    val sortKey: String?,
    val url: String?
) : NavDirections {
    override val actionId: Int = R.id.action_catalogFragment_to_catalogFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("categoryCode", categoryCode)
            putString("brandSlug", brandSlug)
            putLong("estimateId", estimateId)
            // sort is stored as Parcelable when SortLocal implements it, and as Serializable
            // otherwise. If SortLocal implements neither, no sort key is written at all, and
            // fromBundle then yields a null sort.
            if (Parcelable::class.java.isAssignableFrom(SortLocal::class.java)) {
                putParcelable("sort", sort as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SortLocal::class.java)) {
                putSerializable("sort", sort as Serializable?)
            }
            putString("sortKey", sortKey)
            putString("url", url)
        }

    override fun toString(): String {
        return "ActionCatalogFragmentToCatalogFragment(categoryCode=$categoryCode, brandSlug=$brandSlug, estimateId=$estimateId, sort=$sort, sortKey=$sortKey, url=$url)"
    }
}
