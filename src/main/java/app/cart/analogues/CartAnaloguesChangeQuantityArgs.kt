/*
 * Rebuilds the quantity screen's arguments from a Bundle written under the keys "data" and
 * "productId". fromBundle is the entry point: data is required and productId is optional. Equality
 * and hashing cover both values.
 */
package app.cart.analogues

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

class CartAnaloguesChangeQuantityArgs(
        val productId: String?,
        val data: ChangeProductQuantityData
) : NavArgs {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }

        other as CartAnaloguesChangeQuantityArgs

        if (data != other.data) {
            return false
        }
        if (productId != other.productId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartAnaloguesChangeProductQuantityDialogFragmentArgs(data=$data, productId=$productId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartAnaloguesChangeQuantityArgs {
            // The class loader is set before any value is read, so that an app-defined Parcelable
            // or Serializable data value can be unmarshalled.
            bundle.classLoader = CartAnaloguesChangeQuantityArgs::class.java.classLoader
            val __data : ChangeProductQuantityData?
            if (bundle.containsKey("data")) {
                // This checks only the declared type; the cast below throws ClassCastException if
                // the stored value is of some other type.
                if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java) || Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                    __data = bundle.get("data") as ChangeProductQuantityData?
                } else {
                    throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, because the
                // constructor takes data as non-null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // A missing key and a stored null both give a null productId, and neither case throws.
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
            } else {
                __productId = null
            }
            return CartAnaloguesChangeQuantityArgs(__productId, __data)
        }
    }
}
