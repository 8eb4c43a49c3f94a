/*
 * Reads the navigation arguments of the foreman edit screen from a Bundle. The key must be
 * present, but the Contact it holds may be null.
 */
package contacts.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.contacts.data.model.Contact

/**
 * Args for Navigation
 */
data class EditForemanContactFragmentArgs(val foreman: Contact?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditForemanContactFragmentArgs {
            // The class loader is set before any read, so the bundle rebuilds a Contact with this
            // class's loader.
            bundle.classLoader = EditForemanContactFragmentArgs::class.java.classLoader
            return EditForemanContactFragmentArgs(
                if (bundle.containsKey("foreman"))
                    if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                    Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                        // An unchecked cast: a value of another type under "foreman" throws
                        // ClassCastException here.
                        bundle.get("foreman") as Contact?
                    } else throw UnsupportedOperationException(Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                else throw IllegalArgumentException("Required argument \"foreman\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
