/*
 * Describes navigation from catalog search to voice search, carrying the estimate id, which
 * defaults to 0.
 */
package app.di.singleton

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R

data class ToCatalogVoiceSearchAction(val estimateId: Long = 0L) : NavDirections {
    /**
     * The id is stored once per instance, not read through a getter each time as in the other
     * actions.
     */
    override val actionId: Int = R.id.action_catalogSearchFragment_to_catalogVoiceSearchFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            run {
                __result.putLong("estimateId", this.estimateId)
            }
            return __result
        }

    override fun toString(): String =
        "ActionCatalogSearchFragmentToCatalogVoiceSearchFragment(estimateId=$estimateId)"
}
