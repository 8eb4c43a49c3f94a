/*
 * Click handler for a listed estimate that navigates to the destination the view model's user
 * out-destinations build for that estimate.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

internal class UserProfileFragmentSetupBottomSheetChild2(
    private val viewModel: UserProfileViewModel
) : (ListedEstimate) -> Unit {
    override fun invoke(it: ListedEstimate) {
        viewModel.navigate(viewModel.userOutDestinations.openEstimate(it))
    }
}
