/*
 * Reads the photos viewer's single required argument back out of a Bundle. fromBundle accepts it
 * only when the key is present, the class is Parcelable or Serializable, and the stored value is
 * non-null. An unsupported class throws UnsupportedOperationException, and a missing key or null
 * value throws IllegalArgumentException.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalog.presentation.customerphotosviewer.CustomerPhotosViewerArgsData

data class CustomerPhotosViewerFragmentArgs(
    val customerPhotosViewerArgsData: CustomerPhotosViewerArgsData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerPhotosViewerFragmentArgs {
            // Uses this class's loader for the Bundle so that stored Parcelable or Serializable
            // values can be rebuilt.
            bundle.classLoader = CustomerPhotosViewerFragmentArgs::class.java.classLoader
            val __customerPhotosViewerArgsData : CustomerPhotosViewerArgsData?
            if (bundle.containsKey("customerPhotosViewerArgsData")) {
                if (Parcelable::class.java.isAssignableFrom(CustomerPhotosViewerArgsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomerPhotosViewerArgsData::class.java)) {
                    // Bundle.get returns the raw stored object; if the key holds a non-null value
                    // of another type, the cast throws ClassCastException.
                    __customerPhotosViewerArgsData = bundle.get("customerPhotosViewerArgsData") as CustomerPhotosViewerArgsData?
                } else {
                    throw UnsupportedOperationException(CustomerPhotosViewerArgsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present yet hold null, which the non-null property cannot accept.
                if (__customerPhotosViewerArgsData == null) {
                    throw IllegalArgumentException("Argument \"customerPhotosViewerArgsData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerPhotosViewerArgsData\" is missing and does not have an android:defaultValue")
            }
            // Reached only after every check has passed, so the smart-cast value is non-null here.
            return CustomerPhotosViewerFragmentArgs(__customerPhotosViewerArgsData)
        }
    }
}
