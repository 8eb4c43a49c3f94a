/*
 * Describes the navigation action from the subdivisions map to the filter screen, carrying
 * filters, filter groups and subdivisions as arrays. arguments packs all three as Parcelable
 * arrays. equals, hashCode and toString use the content-based array functions, because plain
 * arrays compare by identity.
 */
package subdivisions.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNorGroup
import ru.cynetro.petrovich.serviceimpl.R

class ActionSubdivisionsMapFragmentToTorlaNorFragment(
        val filters: Array<TorlaNor>,
        val filterGroups: Array<TorlaNorGroup>,
        val subdivisions: Array<Subdivision>
) : NavDirections {
    override val actionId: Int = R.id.action_subdivisions_map_fragment_to_subdivision_filter_fragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Each array is stored under its own key, so the receiving screen must read these same
            // three keys.
            result.putParcelableArray("filters", this.filters as Array<Parcelable>)
            result.putParcelableArray("filterGroups", this.filterGroups as Array<Parcelable>)
            result.putParcelableArray("subdivisions", this.subdivisions as Array<Parcelable>)
            return result
        }

    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other == null ||
                other::class.java !=
                ActionSubdivisionsMapFragmentToTorlaNorFragment::class.java) return false
        other as ActionSubdivisionsMapFragmentToTorlaNorFragment
        // Elements are compared in order with their own equals, so the same items in a different
        // order make the actions unequal.
        if (!filters.contentEquals(other.filters)) return false
        if (!filterGroups.contentEquals(other.filterGroups)) return false
        if (!subdivisions.contentEquals(other.subdivisions)) return false
        return true
    }

    override fun hashCode(): Int {
        // The three content hashes are combined with the multiplier 31, matching the content-based
        // equals.
        var result = filters.contentHashCode()
        result = 31 * result + filterGroups.contentHashCode()
        result = 31 * result + subdivisions.contentHashCode()
        return result
    }

    override fun toString(): String = "ActionSubdivisionsMapFragmentToTorlaNorFragment(filters=${filters.contentToString()}, filterGroups=${filterGroups.contentToString()}, subdivisions=${subdivisions.contentToString()})"

}
