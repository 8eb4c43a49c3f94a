/*
 * Builds the navigation action that opens the nested filter screen, packing the given Filter into
 * a fresh Bundle under the key "filter" each time arguments is read.
 */
package app.catalog.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter

data class ActionCatalogFilterFragmentToCatalogFilterNestedFragment(
    val filter: Filter
) : NavDirections {
    override val actionId = R.id.action_catalogFilterFragment_to_catalogFilterNestedFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on Filter's class rather than the instance, so every filter takes the
            // same branch; Parcelable wins if both apply.
            if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
                result.putParcelable("filter", filter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                result.putSerializable("filter", filter as Serializable)
            } else {
                throw UnsupportedOperationException(Filter::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
