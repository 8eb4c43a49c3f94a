/*
 * Navigation arguments for the change-quantity dialog: a required ChangeProductQuantityData and an
 * optional product id. fromBundle rebuilds them from a Bundle, and equals and hashCode both
 * compare data and productId, so two instances with equal data and the same id behave as one key.
 */
package app.changequantity.args

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

class ChangeProductQuantityDialogArgs(
    @JvmField
    val productId: String?,
    @JvmField
    val data: ChangeProductQuantityData
) : NavArgs {
    /**
     * Multiplies data's hash by 31 and adds productId's hash, using 0 for a null id, which keeps
     * it consistent with equals.
     */
    override fun hashCode(): Int {
        return data.hashCode() * 31 + (productId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProductChangeQuantityDialogFragmentArgs(data=" + this.data + ", productId=" + this.productId + ")"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ChangeProductQuantityDialogArgs) {
            return false
        }
        val productChangeQuantityDialogFragmentArgs = obj as ChangeProductQuantityDialogArgs
        if (this.data != productChangeQuantityDialogFragmentArgs.data) {
            return false
        }
        val str = this.productId
        val str2 = productChangeQuantityDialogFragmentArgs.productId
        // Null-aware id check: two null ids match, while a null and a non-null id do not.
        return if (str != null) str == str2 else str2 == null
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeProductQuantityDialogArgs {
            // The Bundle needs this class loader to unmarshal the app's own data class when it is
            // read.
            bundle.classLoader = ChangeProductQuantityDialogArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java) || Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                // A key that is present but holds null is rejected just like a missing key.
                val productChangeQuantityData = bundle.get("data") as ChangeProductQuantityData? ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                // productId is optional and becomes null when its key is absent.
                return ChangeProductQuantityDialogArgs(if (bundle.containsKey("productId")) bundle.getString("productId") else null, productChangeQuantityData)
            } else {
                throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
