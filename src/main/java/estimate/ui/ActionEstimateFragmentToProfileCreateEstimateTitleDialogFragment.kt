/*
 * Describes the navigation to the estimate title dialog. Here mode is the name string of a
 * CreateEstimateTitleMode, as EstimateNavigation.titleDialogCommand passes it.
 */
package estimate.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.profile.R

data class ActionEstimateFragmentToProfileCreateEstimateTitleDialogFragment(
    val mode: String,
    val id: Long,
    val title: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_estimateFragment_to_profileCreateEstimateTitleDialogFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mode", mode)
            putLong("id", id)
            // title may be null and is stored as null.
            putString("title", title)
        }
}
