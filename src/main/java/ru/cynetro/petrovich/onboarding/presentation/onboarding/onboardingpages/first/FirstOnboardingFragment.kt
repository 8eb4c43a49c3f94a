/*
 * Shows the first onboarding page, whose only behaviour is a button that asks the parent fragment
 * to move to the next page. The view model is obtained but not used here, and both dependency and
 * binding hooks are left empty.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.onboarding.databinding.FragmentOnboardingFirstPageBinding
import ru.cynetro.petrovich.onboarding.presentation.onboarding.OnboardingPageNavigation

class FirstOnboardingFragment : BaseFragment(R.layout.fragment_onboarding_first_page) {

    private val binding by viewBinding(FragmentOnboardingFirstPageBinding::bind)

    private val viewModel: FirstOnboardingViewModel by appViewModels()

    /**
     * Resolved lazily on the first click, so the parent fragment must implement
     * OnboardingPageNavigation; otherwise the cast throws ClassCastException at that point.
     */
    private val onboardingPageNavigation: OnboardingPageNavigation by lazy {
        requireParentFragment() as OnboardingPageNavigation
    }

    override fun injectDependencies() {
    }

    override fun onBindViewModel() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            button.setOnClickListener { onboardingPageNavigation.onNextClick() }
        }

    }

    companion object

}
