/*
 * Fragment result listener that takes an EstimatesChangedType out of the result bundle under its
 * own key and passes it to the view model's onEstimatesChanged.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.os.Build
import android.os.Bundle
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesChangedType

internal class UserProfileFragmentInitEstimatesChangedResultListener1(
    private val fragment: UserProfileFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Without this key the result is null and the view model is not called.
        val data = if (bundle.containsKey("ESTIMATES_CHANGED_KEY_VALUE")) {
            // The class-typed getSerializable overload exists only from API 33, so older versions
            // fall back to the untyped call with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("ESTIMATES_CHANGED_KEY_VALUE", EstimatesChangedType::class.java)
            } else {
                bundle.getSerializable("ESTIMATES_CHANGED_KEY_VALUE") as? EstimatesChangedType
            }
        } else {
            null
        }
        data?.let(fragment.viewModel::onEstimatesChanged)
    }
}
