/*
 * Shows the no-phone block when the profile or the loyalty account has no phone number, and hides
 * it otherwise.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.core.view.isVisible
import profile.model.ProfileNeedShowAddPhone

internal class UserProfileFragmentOnBindViewModel11(
    private val fragment: UserProfileFragment
) : (ProfileNeedShowAddPhone) -> Unit {
    override fun invoke(it: ProfileNeedShowAddPhone) {
        fragment.binding.viewNoPhoneBlock.isVisible = it.isProfileEmptyPhone || it.isLoyaltyEmptyPhone
    }
}
