/*
 * Carries the five arguments for moving from one estimate screen to another and packs them into a
 * Bundle under the same keys that EstimateFragmentArgs.fromBundle reads back.
 */
package estimate.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.profile.R

data class ActionEstimateFragmentToEstimateFragment(
    val title: String,
    val id: Long,
    val countProducts: Long,
    val created: Long,
    val needUpdateEstimates: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_estimateFragment_to_estimateFragment

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("id", id)
            putString("title", title)
            putLong("countProducts", countProducts)
            putLong("created", created)
            putBoolean("needUpdateEstimates", needUpdateEstimates)
        }
}
