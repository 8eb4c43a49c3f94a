/*
 * Carries the single required Filter argument for a navigation destination and rebuilds it from a
 * Bundle through fromBundle. fromBundle rejects a missing key, a null value, or a Filter type that
 * is neither Parcelable nor Serializable. Equality, hashing and printing delegate to the Filter.
 */
package app.promo.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.Filter

class EvvaRixNestedFragmentArgs(
        val filter: Filter
) : NavArgs {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvvaRixNestedFragmentArgs) return false
        if (filter != other.filter) return false
        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun toString(): String {
        return "EvvaRixNestedFragmentArgs(filter=$filter)"
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvvaRixNestedFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the Filter's
            // class from parcelled data.
            bundle.classLoader = EvvaRixNestedFragmentArgs::class.java.classLoader
            // A missing key and a key present with null fail with distinct messages, because
            // containsKey only rules out the first case.
            if (!bundle.containsKey("filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            val filter: Filter?
            if (Parcelable::class.java.isAssignableFrom(Filter::class.java) || Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                // A stored value of another type fails here with ClassCastException, before the
                // null check below.
                filter = bundle.get("filter") as Filter?
            } else {
                throw UnsupportedOperationException(Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (filter == null) {
                throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
            }
            return EvvaRixNestedFragmentArgs(filter)
        }
    }

}
