/*
 * Fragment result listener that takes an EstimatesChangedType out of the result bundle and passes
 * it to the view model's onEstimatesChanged.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.os.Build
import android.os.Bundle
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesChangedType

internal class UserProfileFragmentInitEstimateChangedResultListener1(
    private val fragment: UserProfileFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val data = if (bundle.containsKey("ESTIMATE_CHANGED_KEY_VALUE")) {
            // The class-typed getSerializable overload exists only from API 33, so older versions
            // use the untyped call with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("ESTIMATE_CHANGED_KEY_VALUE", EstimatesChangedType::class.java)
            } else {
                bundle.getSerializable("ESTIMATE_CHANGED_KEY_VALUE") as? EstimatesChangedType
            }
        } else {
            null
        }
        // A missing key or a value of another type gives null, and then nothing is forwarded.
        data?.let(fragment.viewModel::onEstimatesChanged)
    }
}
