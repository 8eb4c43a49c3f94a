/*
 * Navigation arguments for a foreman contact input screen, holding one nullable Contact that
 * fromBundle reads from a Bundle. The "foreman" key must be present, although its value may be
 * null.
 */
package app.ui.contacts

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import androidx.navigation.NavArgs

import ru.cynetro.petrovich.contacts.data.model.Contact

data class ForemanContactInputFragmentArgs(
    val foreman: Contact?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForemanContactInputFragmentArgs {
            // The class loader is set first so that the Bundle can unparcel Contact, an app class,
            // when get is called.
            bundle.setClassLoader(ForemanContactInputFragmentArgs::class.java.classLoader)
            val __foreman : Contact?
            if (bundle.containsKey("foreman")) {
                // This checks Contact's class rather than the stored value; if Contact is neither
                // Parcelable nor Serializable, the call throws.
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                    Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    __foreman = bundle.get("foreman") as Contact?
                } else {
                    throw UnsupportedOperationException(Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"foreman\" is missing and does not have an android:defaultValue")
            }
            return ForemanContactInputFragmentArgs(__foreman)
        }
    }
}
