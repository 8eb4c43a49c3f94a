/*
 * Rebuilds the destination's single required argument, a FilterArgsData, from the Bundle a
 * fragment receives. fromBundle either returns a populated instance or throws, and equality and
 * hash use only filterArgsData.
 */
package app.evvarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData

class EvvaRixFragmentArgs(
        val filterArgsData: FilterArgsData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvvaRixFragmentArgs {
            // The class loader is set before any read so that custom Parcelable or Serializable
            // values in the bundle are unmarshalled with this app's classes.
            bundle.classLoader = EvvaRixFragmentArgs::class.java.classLoader
            val __filterArgsData: FilterArgsData?
            if (bundle.containsKey("filterArgsData")) {
                // Only the declared type is checked here. The value is then read with the untyped
                // get and cast, so a value of another type under this key fails with a
                // ClassCastException rather than with the messages below.
                if (Parcelable::class.java.isAssignableFrom(FilterArgsData::class.java) || Serializable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
                    __filterArgsData = bundle.get("filterArgsData") as FilterArgsData?
                } else {
                    throw UnsupportedOperationException(FilterArgsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null and a missing key are rejected with different
                // IllegalArgumentExceptions, and there is no default value to fall back on.
                if (__filterArgsData == null) {
                    throw IllegalArgumentException("Argument \"filterArgsData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterArgsData\" is missing and does not have an android:defaultValue")
            }
            return EvvaRixFragmentArgs(__filterArgsData)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is EvvaRixFragmentArgs -> filterArgsData == other.filterArgsData
            else -> false
        }
    }

    override fun hashCode(): Int = filterArgsData.hashCode()

    override fun toString(): String = "EvvaRixFragmentArgs(filterArgsData=$filterArgsData)"
}
