/*
 * Describes the navigation from the comparison lists screen to the compare screen, carrying one
 * ComparisonGroup. The navigation component reads actionId and arguments, and arguments builds a
 * new Bundle on every read, storing the group under the "group" key.
 */
package compare.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup

class ActionComparisonListsToCompareFragment(
    val group: ComparisonGroup,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_comparisonListsFragment_to_compareFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            run {
                // Parcelable is checked first, so a group class that implements both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ComparisonGroup::class.java)) {
                    result.putParcelable("group", this.group as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComparisonGroup::class.java)) {
                    result.putSerializable("group", this.group as Serializable)
                } else {
                    // The throw happens only when arguments is read, not when the direction is
                    // constructed.
                    throw UnsupportedOperationException(
                        ComparisonGroup::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return result
        }
    /**
     * Two directions are equal exactly when their groups are equal, and hashCode uses the same
     * group, so equal directions hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComparisonListsToCompareFragment) return false
        if (this.group != other.group) return false
        return true
    }
    override fun hashCode(): Int {
        return this.group.hashCode()
    }
    override fun toString(): String {
        return "ActionComparisonListsToCompareFragment(group=$group)"
    }
}
