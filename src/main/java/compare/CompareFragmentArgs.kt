/*
 * Reads the required comparison group out of a navigation bundle, throwing when the group is
 * missing, null or of a type a bundle cannot carry.
 */
package compare

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup

data class CompareFragmentArgs(
    val group: ComparisonGroup
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareFragmentArgs {
            // The class loader is set before reading so that a parcelled group can be rebuilt with
            // this module's classes.
            bundle.classLoader = CompareFragmentArgs::class.java.classLoader
            val __group: ComparisonGroup?
            if (bundle.containsKey("group")) {
                // This check looks only at the class, so it gives the same answer on every call;
                // the cast that follows throws if the stored value has another type.
                if (Parcelable::class.java.isAssignableFrom(ComparisonGroup::class.java) || Serializable::class.java.isAssignableFrom(ComparisonGroup::class.java)) {
                    __group = bundle.get("group") as ComparisonGroup?
                } else {
                    throw UnsupportedOperationException(ComparisonGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from a missing key.
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            return CompareFragmentArgs(__group)
        }
    }
}
