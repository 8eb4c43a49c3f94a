/*
 * Navigation action that opens the not-found dialog graph from the barcode order scanner and
 * passes the BarCodeNotFoundType under the argument key "type". The action id is fixed, so two
 * actions differ only by type, which drives equals, hashCode and toString.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.BarCodeNotFoundType
import java.io.Serializable

class ProductNotFoundDialogAction(
    val type: BarCodeNotFoundType
) : NavDirections {

    override val actionId: Int get() = R.id.actionFindOrderByScanBarCodeToProductNotFoundDialogGraph


    /**
     * Builds a new Bundle on each read. Parcelable is tried before Serializable, and an enum type
     * would take the Serializable branch because java.lang.Enum implements it. If neither applies,
     * reading arguments throws.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BarCodeNotFoundType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BarCodeNotFoundType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(BarCodeNotFoundType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }


    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ProductNotFoundDialogAction -> false
            type != other.type -> false
            else -> true
        }
    }

    override fun hashCode() = type.hashCode()

    override fun toString() = "ActionFindOrderByScanBarCodeToProductNotFoundDialogGraph(type=$type)"
}
