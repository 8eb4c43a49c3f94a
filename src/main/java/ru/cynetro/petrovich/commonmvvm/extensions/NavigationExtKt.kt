package ru.cynetro.petrovich.commonmvvm.extensions

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import deeplink2.DeeplinkViewModel
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseActivity
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import app.screen.navigateToDeepLink
import app.screen.navigateToDirection

/**
 * Обработка [NavigationCommand] в рамках одного экрана.
 * @param navCommand команда для навигации.
 * @param command действие в случае, если [navCommand] является [NavigationCommand.ActivityCommand]
 * или [NavigationCommand.ChooserCommand].
 */
fun NavController.handleNavigationCommand(navCommand: NavigationCommand, command: (Intent) -> Unit) {
    // ActivityCommand and ChooserCommand go to command instead of the NavController.
    when (navCommand) {
        is NavigationCommand.NoneCommand -> {
            // Nothing
        }
        is NavigationCommand.DirectionsCommand -> navigateToDirection(navCommand.directions, navCommand.navOptions)
        is NavigationCommand.BackCommand -> {
            // Если destinationId не указан, значит нужно вернуться назад.
            if (navCommand.destinationId == null) {
                popBackStack()
            } else {
                // A null inclusive defaults to true, so the destination itself is popped as well.
                popBackStack(navCommand.destinationId, navCommand.inclusive ?: true)
            }
        }
        is NavigationCommand.DeepLinkCommand -> navigateToDeepLink(navCommand.navDeepLinkRequest, navCommand.navOptions)
        is NavigationCommand.ActivityCommand -> command(navCommand.intent)
        is NavigationCommand.ChooserCommand -> command(Intent.createChooser(navCommand.intent, navCommand.title))
        is NavigationCommand.StackCommand -> throw NullPointerException()
    }
}

/**
 * Обработка [NavigationCommand] в рамках одного экрана и replace/push-ом другого.
 * @param viewModel вьюмодель с [NavigationCommand].
 */
fun Fragment.observeNavigationCommands(viewModel: BaseViewModel) {
    // This uses viewLifecycleOwner, so call it only after the view exists. Observation ends when
    // the view is destroyed.
    viewModel.navigation.observe(viewLifecycleOwner, Observer { navCommand -> findNavController().handleNavigationCommand(navCommand, this::startActivity) })
}

/**
 * Обработка [NavigationCommand] в рамках одного экрана и replace/push-ом другого.
 * @param viewModel вьюмодель с [NavigationCommand].
 */
fun BaseActivity.observeActivityNavigationCommands(viewModel: DeeplinkViewModel) {
    // The activity layout must hold a navigation host with the id nav_host_fragment, or
    // findNavController throws.
    viewModel.navigation.observe(this, Observer { navCommand -> this.findNavController(R.id.nav_host_fragment).handleNavigationCommand(navCommand, this::startActivity) })
}
