/*
 * Rebuilds the profile quantity dialog's navigation arguments from a Bundle. fromBundle requires a
 * non-null "data" entry and throws IllegalArgumentException when that key is missing or holds
 * null. "productId" is optional and becomes null when absent, and params simply returns data.
 */
package catalog.quantity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

data class ProfileChangeProductQuantityDialogFragmentArgs(
    val data: ChangeProductQuantityData,
    val productId: String?
) : NavArgs {
    /** The dialog's values, as the profile's dialog reads them. */
    val params: ChangeProductQuantityData get() = data

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileChangeProductQuantityDialogFragmentArgs {
            // The class loader is set first so that a Parcelable or Serializable "data" value can
            // be restored with this module's classes.
            bundle.setClassLoader(ProfileChangeProductQuantityDialogFragmentArgs::class.java.classLoader)
            val __data: ChangeProductQuantityData?
            if (bundle.containsKey("data")) {
                // This tests the declared type, not the stored value; if it fits neither
                // interface, any bundle that has "data" throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)
                ) {
                    __data = bundle.get("data") as ChangeProductQuantityData?
                } else {
                    throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (__data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            val __productId: String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
            } else {
                // A missing key and a stored null both give a null productId.
                __productId = null
            }
            return ProfileChangeProductQuantityDialogFragmentArgs(__data, __productId)
        }
    }

}
