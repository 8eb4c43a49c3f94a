/*
 * Navigation directions from the catalog screen to the change-quantity dialog. Reading arguments
 * packs the quantity data and the optional product id into a new Bundle each time.
 */
package app.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import java.io.Serializable

data class ChangeQuantityNavAction(val data: ChangeProductQuantityData, val productId: String?) : NavDirections {
    override val actionId: Int = R.id.action_catalogFragment_to_catalog_changeProductQuantityDialogFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // data goes in as Parcelable when its class implements Parcelable, and as Serializable
            // otherwise. Unlike the nullable sort in CatalogNavAction, a class that implements
            // neither makes reading arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ChangeProductQuantityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putString("productId", productId)
        }

    override fun toString(): String {
        return "ActionCatalogFragmentToCatalogChangeProductQuantityDialogFragment(data=$data, productId=$productId)"
    }
}
