/*
 * Navigation arguments for a change-quantity dialog: a nullable product id and a required
 * ChangeProductQuantityData, read back from a Bundle by fromBundle. Reading throws when data is
 * missing, null or of a type that is neither Parcelable nor Serializable, while a missing
 * productId simply becomes null. equals and hashCode compare both fields, so two instances holding
 * the same values match.
 */
package app.favorites.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

class ChangeProductQuantityDialogArgs(
    val productId: String?,
    val data: ChangeProductQuantityData
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeProductQuantityDialogArgs {
            // Setting the class loader first lets the bundle unparcel the app's own classes when
            // data is read.
            bundle.classLoader = ChangeProductQuantityDialogArgs::class.java.classLoader
            if (bundle.containsKey("data")) {
                // The test is on the declared class, not on the stored value, so it gives the same
                // result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java) || Serializable::class.java.isAssignableFrom(
                        ChangeProductQuantityData::class.java
                    )
                ) {
                    val data =
                        bundle.get("data") as ChangeProductQuantityData?
                    require(data != null) { "Argument \"data\" is marked as non-null but was passed a null value." }
                    return ChangeProductQuantityDialogArgs(
                        if (bundle.containsKey("productId")) bundle.getString("productId") else null,
                        data
                    )
                } else {
                    throw UnsupportedOperationException(
                        ChangeProductQuantityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as ChangeProductQuantityDialogArgs
        return if (data != other.data) {
            false
        } else productId == other.productId
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // Fields are combined with a multiplier of 31, and a null productId adds 0.
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FavChangeProductQuantityDialogFragmentArgs(data=" + data + ", productId=" + productId + ")"
    }
}
