/*
 * Describes navigation from catalog search to the catalog screen. It packs category code, brand
 * slug, estimate id, sort, sort key and url into a Bundle.
 */
package app.di.singleton

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import java.io.Serializable

data class ToCatalogAction(
    val categoryCode: Long,
    val brandSlug: String?,
    val estimateId: Long,
    val sort: SortLocal?,
    val sortKey: String?,
    val url: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_catalogSearchFragment_to_catalogFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // Each primitive or string value goes under a key named after its property.
            run {
                __result.putLong("categoryCode", this.categoryCode)
            }
            run {
                __result.putString("brandSlug", this.brandSlug)
            }
            run {
                __result.putLong("estimateId", this.estimateId)
            }
            // The sort value may be null and is cast as nullable. Unlike the filter and dialog
            // actions, there is no throwing branch, so if SortLocal were neither Parcelable nor
            // Serializable, the "sort" key would be left out.
            if (Parcelable::class.java.isAssignableFrom(SortLocal::class.java)) {
                __result.putParcelable("sort", this.sort as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SortLocal::class.java)) {
                __result.putSerializable("sort", this.sort as Serializable?)
            }
            // Null sortKey and url are stored as null strings, not left out.
            __result.putString("sortKey", this.sortKey)
            __result.putString("url", this.url)
            return __result
        }

    override fun toString(): String =
        "ActionCatalogSearchFragmentToCatalogFragment(categoryCode=$categoryCode, brandSlug=$brandSlug, " +
                "estimateId=$estimateId, sort=$sort, sortKey=$sortKey, url=$url)"
}
