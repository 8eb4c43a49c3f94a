/*
 * Describes navigation from catalog search to the change-quantity dialog. It packs the quantity
 * data and an optional product id into the Bundle that Navigation passes to the destination.
 */
package app.di.singleton

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import java.io.Serializable

data class ChangeProductQuantityDialogAction(val data: ChangeProductQuantityData, val productId: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_catalogSearchFragment_to_catalogChangeProductQuantityDialogFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The check runs on the declared class, not the instance, so one type decides the
            // branch for every call. Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                __result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                __result.putSerializable("data", this.data as Serializable)
            } else {
                // This is thrown each time arguments is read if the data type is neither
                // Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    ChangeProductQuantityData::class.java.getName() + " must implement Parcelable or"
                            + " Serializable or must be an Enum."
                )
            }
            // A null productId is still stored under its key, as a null string.
            __result.putString("productId", this.productId)
            return __result
        }

    override fun toString(): String =
        "ActionCatalogSearchFragmentToCatalogChangeProductQuantityDialogFragment(data=$data, productId=$productId)"
}
