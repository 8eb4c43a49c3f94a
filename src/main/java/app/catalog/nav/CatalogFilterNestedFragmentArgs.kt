/*
 * Carries the one required Filter argument for a navigation destination and rebuilds it from a
 * Bundle. fromBundle checks that the key exists, that Filter is Parcelable or Serializable, and
 * that the stored value is non-null, throwing otherwise.
 */
package app.catalog.nav

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.Filter

data class CatalogFilterNestedFragmentArgs(val filter: Filter) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogFilterNestedFragmentArgs {
            // Set first so parceled or serialized values in the bundle resolve against this
            // module's classes.
            bundle.classLoader = CatalogFilterNestedFragmentArgs::class.java.classLoader
            val __filter: Filter?
            if (bundle.containsKey("filter")) {
                // A runtime reflection check; if Filter implemented neither interface, every call
                // would throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Filter::class.java) || Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                    __filter = bundle.get("filter") as Filter?
                } else {
                    throw UnsupportedOperationException(Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null still fails, because the argument is non-nullable.
                if (__filter == null) {
                    throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            return CatalogFilterNestedFragmentArgs(__filter)
        }
    }
}
