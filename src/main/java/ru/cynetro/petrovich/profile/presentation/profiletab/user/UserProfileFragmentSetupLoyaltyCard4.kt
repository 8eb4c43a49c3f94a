/*
 * Shows the change-loyalty message. Its switch action changes loyalty to CLUB and its more-info
 * action opens loyalty details. Because it uses requireContext, the fragment must be attached.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard4(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        showMessageForChangeLoyalty(
            context = fragment.requireContext(),
            switchClickedCallback = UserProfileFragmentSetupLoyaltyCard41(fragment),
            showMoreClickedCallback = UserProfileFragmentSetupLoyaltyCard42(fragment)
        )
    }
}
