/*
 * Rebuilds dialog navigation arguments from a Bundle. fromBundle checks three things in order: the
 * key is present, ListedEstimate can be stored in a bundle, and the stored value is non-null. Only
 * then does it build the data class. Each failed check throws instead of returning a default.
 */
package estimate3

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

data class ActionsOnEstimateDialogFragmentArgs(
    val estimate: ListedEstimate
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActionsOnEstimateDialogFragmentArgs {
            // Sets the class loader before reading, so a Parcelable or Serializable ListedEstimate
            // can be unmarshalled with this class's loader.
            bundle.setClassLoader(ActionsOnEstimateDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("estimate")) {
                throw IllegalArgumentException("Required argument \"estimate\" is missing and does not have an android:defaultValue")
            } else {
                // This checks the ListedEstimate type itself, not the stored value, so its outcome
                // is fixed for a given build.
                if (!Parcelable::class.java.isAssignableFrom(ListedEstimate::class.java)
                    && !Serializable::class.java.isAssignableFrom(ListedEstimate::class.java)
                ) {
                    throw UnsupportedOperationException("${ListedEstimate::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A stored null throws IllegalArgumentException. A value of another type fails
                    // the cast with ClassCastException.
                    val estimate = bundle["estimate"] as ListedEstimate? ?: throw IllegalArgumentException("Argument \"estimate\" is marked as non-null but was passed a null value.")
                    return ActionsOnEstimateDialogFragmentArgs(estimate)
                }
            }
        }
    }
}
