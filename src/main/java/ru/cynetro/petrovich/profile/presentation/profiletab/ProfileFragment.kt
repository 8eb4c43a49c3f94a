/*
 * Profile tab that, on first creation, sends the user to the authorised or guest profile screen
 * based on a stored sign-in flag. The view model issues the navigation, and bindViewModel observes
 * it.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab

import android.os.Bundle
import app.profile.ProfileViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.profile.R

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    private val viewModel by appViewModels<ProfileViewModel>()

    override fun initViews(savedInstanceState: Bundle?) {
    }

    val toolbarVisible = true

    override fun injectDependencies() {}

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the bundle is non-null, so the redirect is not repeated.
        if (savedInstanceState == null) {
            // A missing key defaults to false, which routes to the guest screen.
            val isSignedIn = viewModel.profilePreferences.preferences.getBoolean("profile_is_signed_in", false)
            if (isSignedIn) {
                viewModel.navigate(NavigationCommand.DirectionsCommand(viewModel.directions.toProfileAuthorised(), null))
            } else {
                viewModel.navigate(NavigationCommand.DirectionsCommand(viewModel.directions.toProfileGuest(), null))
            }
        }
    }
}
