/*
 * Rebuilds the create-review screen's two navigation arguments from a Bundle and throws
 * IllegalArgumentException if either is absent or the name is null.
 */
package catalog.createreview

import androidx.navigation.NavArgs
import android.os.Bundle

data class CreateReviewFragmentArgs(
    val productCode: Long,
    val productName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateReviewFragmentArgs {
            // The class loader is set before any read so that values in the bundle are
            // unmarshalled with this app's classes.
            bundle.classLoader = CreateReviewFragmentArgs::class.java.classLoader
            val productCode: Long
            // The containsKey check is needed because getLong returns 0 for a missing key, which
            // could not be told apart from a real code of 0.
            if (bundle.containsKey("productCode")) {
                productCode = bundle.getLong("productCode")
            } else {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            val productName: String
            if (bundle.containsKey("productName")) {
                // A key can be present with a stored null, which the elvis rejects.
                productName = bundle.getString("productName")
                    ?: throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            return CreateReviewFragmentArgs(productCode, productName)
        }
    }
}
