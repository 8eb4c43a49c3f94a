/*
 * Describes the navigation to recommended replacements for one product within one estimate. Both
 * ids are Longs, placed in the Bundle under productCode and estimateId.
 */
package estimate.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.profile.R

data class ActionEstimateFragmentToProfileRecommendedReplacementsFragment(
    val productCode: Long,
    val estimateId: Long
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_estimateFragment_to_profileRecommendedReplacementsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("productCode", productCode)
            putLong("estimateId", estimateId)
        }
}
