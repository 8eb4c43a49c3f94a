/*
 * Describes a navigation action identified by R.id.action_evvaRixFragment_to_evvaRixNestedFragment
 * that carries one Filter under the key "filter". The Navigation library reads actionId and
 * arguments when it navigates, and equality and hashing depend only on the filter.
 */
package app.evvarix

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.Filter

class ActionToEvvaRixNestedFragment(val filter: Filter) : NavDirections {

    override val actionId: Int
        get() = R.id.action_evvaRixFragment_to_evvaRixNestedFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The check runs against the declared Filter class rather than the instance, so it
            // takes the same branch on every call. Parcelable is tried first, so a class
            // implementing both interfaces is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
                __result.putParcelable("filter", filter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                __result.putSerializable("filter", filter as Serializable)
            } else {
                // Throws each time arguments is read if Filter implements neither interface.
                throw UnsupportedOperationException(Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ActionToEvvaRixNestedFragment -> filter == other.filter
            else -> false
        }
    }

    override fun hashCode(): Int = filter.hashCode()

    override fun toString(): String = "ActionEvvaRixFragmentToEvvaRixNestedFragment(filter=$filter)"
}
