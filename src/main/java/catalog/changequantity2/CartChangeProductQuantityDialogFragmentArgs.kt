/*
 * Rebuilds the quantity dialog's arguments from a Bundle. data is required and non-null; before
 * reading it, the code checks that ChangeProductQuantityData implements Parcelable or Serializable
 * and throws UnsupportedOperationException otherwise. productId is optional and becomes null when
 * absent.
 */
package catalog.changequantity2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.support.AppHelpers
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

data class CartChangeProductQuantityDialogFragmentArgs(
    val data: ChangeProductQuantityData,
    val productId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartChangeProductQuantityDialogFragmentArgs {
            val __data : ChangeProductQuantityData?
            if (AppHelpers.bundleContainsKey(bundle, "bundle", CartChangeProductQuantityDialogFragmentArgs::class.java, "data")) {
                // The type check runs only once the key is present, so a missing key gives
                // IllegalArgumentException first.
                if (!Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java) && !Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                    throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Read through the generic Bundle.get and cast, so a value of another type under
                // data fails with ClassCastException rather than the null-value message.
                __data = bundle.get("data") as ChangeProductQuantityData?
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val __productId : String?
            if (bundle.containsKey("productId")) {
                // Unlike data, a present key holding null is accepted and kept as null.
                __productId = bundle.getString("productId")
            } else {
                __productId = null
            }
            return CartChangeProductQuantityDialogFragmentArgs(__data, __productId)
        }
    }
}
