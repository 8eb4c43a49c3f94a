/*
 * Runs the splash screen: it fades in the logo, starts the view model's loads and decides from the
 * onboarding result where the user goes next. injectDependencies hands the debug-button flag flow
 * and the splash use case's flow to launchLoadDataInScope along with the view model's mutable
 * holders. bindViewModel then observes splashState, debugButtonEnabled and onboardingEvent. A
 * Dashboard result does not navigate directly but raises onboardingEvent, whose observer navigates
 * only when the host activity does not report the debug button as enabled.
 */
package ru.cynetro.petrovich.onboarding.presentation.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import app.numeric.booleanOrDefault
import by.kirich1409.viewbindingdelegate.viewBinding
import click.IndexedClickListener
import javax.inject.Inject
import app.wiring.NotificationPermissionManager
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.onboarding.databinding.FragmentSplashBinding
import ru.cynetro.petrovich.onboarding.domain.OnboardingState
import ru.cynetro.petrovich.onboarding.domain.SplashUseCase
import splash.DebugButtonAvailability
import splash.SplashClickListener
import splash.SplashFragmentDirections
import splash.SplashViewModel
import validation3.NoParams
import util.result.Result2

class SplashFragment : BaseFragment(R.layout.fragment_splash) {

    private val binding: FragmentSplashBinding by viewBinding(FragmentSplashBinding::bind)

    // Own view model store, creation extras taken from the host activity
    val viewModel: SplashViewModel by createViewModelLazy(
        SplashViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /**
     * Must be injected before injectDependencies runs, because that method reads it and reading a
     * lateinit property before assignment throws.
     */
    @Inject
    lateinit var notificationPermissionManager: NotificationPermissionManager

    override fun hasVisibleParent() = false

    /**
     * Reading viewModel here creates it lazily, and its extras lambda casts activity to
     * ComponentActivity, so the fragment must already be attached to one.
     */
    override fun injectDependencies() {
        viewModel.launchLoadDataInScope(
            viewModel.mutableDebugButtonEnabled,
            viewModel.isDebugButtonEnabledUseCase.loadData(NoParams, null)
        )

        // The permission manager's handleFragment result becomes the use case parameter, and
        // IntroFlowMap passes the resulting flow's values on unchanged.
        viewModel.launchLoadDataInScope(
            viewModel.mutableSplashState,
            IntroFlowMap(
                viewModel.splashUseCase.loadData(
                    SplashUseCase.Params(
                        notificationPermissionManager.handleFragment(activity)
                    ),
                    null
                )
            )
        )
    }

    override fun bindViewModel() {
        val vm = viewModel
        observeNavigationCommands(vm)

        // Partial and Success show flipper child 0, and Failure shows child 1 with the error
        // message; only Success can lead to navigation.
        observeLiveData(vm.splashState) { state ->
            if (state is Result2.Partial) {
                binding.viewFlipper.displayedChild = 0
            } else if (state is Result2.Failure) {
                with(binding) {
                    viewFlipper.displayedChild = 1
                    errorText.text = state.error.message
                }
            } else if (state is Result2.Success) {
                val onboardingState = state.data
                binding.viewFlipper.displayedChild = 0
                when (onboardingState) {
                    is OnboardingState.Onboarding -> {
                        vm.navigate(
                            NavigationCommand.DirectionsCommand(
                                SplashFragmentDirections.actionSplashToOnboarding(
                                    onboardingState.initialPage
                                ),
                                null
                            )
                        )
                    }

                    is OnboardingState.Dashboard -> {
                        // Dashboard only fires onboardingEvent, and the onboardingEvent observer
                        // below decides whether to navigate into the app.
                        vm.mutableOnboardingEvent.value = Unit
                    }

                    is OnboardingState.SelectCity -> {
                        vm.navigate(vm.splashOutDestinations.toOutDestination())
                    }

                    is OnboardingState.RequestPermissionNotificationsOnboarding -> {
                        vm.navigate(
                            NavigationCommand.DirectionsCommand(
                                SplashFragmentDirections.requestNotificationPermissionFragmentOnBoarding(),
                                null
                            )
                        )
                    }

                    // A success with null data changes nothing beyond showing child 0.
                    null -> Unit
                }
            }
        }

        // Only a Success result touches the listener, so Partial and Failure keep whichever
        // listener was set last, and any data other than true clears it.
        observeLiveData(vm.debugButtonEnabled) { state ->
            if (state is Result2.Success) {
                if (state.data == true) {
                    binding.imageView.setOnClickListener(SplashClickListener(this@SplashFragment))
                } else {
                    binding.imageView.setOnClickListener(null)
                }
            }
        }

        observeLiveData(vm.onboardingEvent) {
            // The safe cast gives null when there is no activity or it is not a
            // DebugButtonAvailability, and false is passed as the fallback for that case.
            if (!booleanOrDefault((activity as? DebugButtonAvailability)?.isDebugButtonEnabled(), false)) {
                vm.navigate(vm.splashOutDestinations.toInDestination())
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // Starting at zero alpha is what makes the following animation a visible fade-in
            // rather than a no-op.
            imageView.alpha = 0f
            imageView.animate()
                .alpha(1f)
                .setDuration(500) //0.5s
                .start()
            button.setOnClickListener(IndexedClickListener(this@SplashFragment, 8))
        }
    }
}
