/*
 * Fragment result listener that ignores both the request key and the bundle and only asks the view
 * model to reload loyalty data.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.os.Bundle

internal class UserProfileFragmentInitChooseLoyaltyResultListener1(
    private val fragment: UserProfileFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.refreshLoyalty()
    }
}
