/*
 * Rebuilds the details screen's navigation arguments from a Bundle that must hold one non-null
 * "offer". fromBundle sets the bundle's class loader, then checks three things in turn: that the
 * key exists, that the declared type is Parcelable or Serializable, and that the value is not
 * null. Any failed check throws.
 */
package main.special

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou

data class SpecialForYouDetailsFragmentArgs(
    val offer: SpecialForYou
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialForYouDetailsFragmentArgs {
            // This has to run before any get, so that a stored Parcelable can be rebuilt with this
            // module's classes.
            bundle.classLoader = SpecialForYouDetailsFragmentArgs::class.java.classLoader
            val __offer : SpecialForYou?
            if (bundle.containsKey("offer")) {
                // The test is on the declared class, not on the stored object, so every call gives
                // the same answer. A stored object of another type still fails the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(SpecialForYou::class.java) || Serializable::class.java.isAssignableFrom(SpecialForYou::class.java)) {
                    __offer = bundle.get("offer") as SpecialForYou?
                } else {
                    throw UnsupportedOperationException(SpecialForYou::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__offer == null) {
                    throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
            }
            return SpecialForYouDetailsFragmentArgs(__offer)
        }
    }
}
