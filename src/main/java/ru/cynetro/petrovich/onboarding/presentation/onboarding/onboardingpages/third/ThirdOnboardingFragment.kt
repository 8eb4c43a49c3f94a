/*
 * Shows the third onboarding page, where the user can sign in or skip to the dashboard. Button
 * clicks go to ThirdOnboardingViewModel, and the fragment observes that view model's navigation
 * commands. The skip path also reports analytics events before it navigates.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third

import android.os.Bundle
import databinding.FragmentOnboardingThirdPageBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfNoAuthClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.auth.FbAmNoAuthClickEvent
import by.kirich1409.viewbindingdelegate.viewBinding

class ThirdOnboardingFragment : BaseFragment(R.layout.fragment_onboarding_third_page) {

    /**
     * Nothing is injected here, because the view model comes from appViewModels.
     */
    override fun injectDependencies() {
    }

    private val binding by viewBinding(FragmentOnboardingThirdPageBinding::bind)

    private val viewModel by appViewModels<ThirdOnboardingViewModel>()

    override fun bindViewModel() {
        // Subscribes to the view model's navigation commands, which the button handlers below
        // trigger.
        viewModel.observeNavigationCommands()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            buttonSignIn.setClickListener {
                viewModel.openSignIn()
            }

            buttonAnotherTime.setClickListener {
                // Both no-auth events are tracked in one call before the dashboard is opened.
                analyticsManager.trackEvent(AfNoAuthClickEvent(), FbAmNoAuthClickEvent())
                viewModel.openDashboard()
            }
        }
    }

    companion object
}
