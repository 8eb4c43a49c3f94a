/*
 * Screen that shows the onboarding slides in a ViewPager2 and lets the view model drive which page
 * is shown. The start offset args.initialPage seeds the view model, sets the adapter's page
 * offset, and maps pager positions back to OnboardingPage entries for analytics. Next and skip
 * clicks come in through OnboardingNavigation and go to the view model. The page callback and
 * adapter are attached in initViews and detached in onDestroyView.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import onboarding.ui.OnboardingFragmentArgs
import onboarding.ui.OnboardingNavigation
import onboarding.ui.OnboardingPageSelectRunnable
import onboarding.ui.OnboardingPagerAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.onboarding.data.models.OnboardingPage
import ru.cynetro.petrovich.onboarding.databinding.FragmentOnboardingBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent

class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding), OnboardingNavigation {

    internal val binding by viewBinding(FragmentOnboardingBinding::bind)
    private val viewModel by appViewModels<OnboardingViewModel>()
    private val args by navArgs<OnboardingFragmentArgs>()

    /**
     * Held as a field so the same instance can be registered in initViews and unregistered in
     * onDestroyView.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        private val pages = OnboardingPage.entries

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // ignore
        }

        override fun onPageSelected(position: Int) {
            // The adapter begins at initialPage, so pager positions are relative. For example,
            // with initialPage 1, position 0 maps to pages[1].
            val absolutePosition = position + args.initialPage // в случае если стартуем не с первого экрана отступаем на start Page
            // Positions that map outside the OnboardingPage entries are skipped and no screen
            // event is sent.
            if (absolutePosition in pages.indices) { // validation
                val currentPage = pages[absolutePosition]
                analyticsManager.trackEvent(FbScreenViewEvent(currentPage.screenName), AmShowScreenEvent(currentPage.screenName))
            }
        }
    }

    override fun injectDependencies() {
        // Seeds the page counter that openNextPage and setPageCompleted fall back to while the
        // page LiveData is still empty.
        viewModel.currentPage = args.initialPage
    }

    override fun bindViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            // Posting queues the runnable on the pager's message queue, so it runs after the
            // current frame's work and not inside the observer callback.
            observeLiveData(page) { page ->
                binding.pager.post(OnboardingPageSelectRunnable(this@OnboardingFragment, page))
            }
        }
    }

    override fun onDestroyView() {
        binding.pager.apply {
            // Detaching the callback and adapter before the view is destroyed keeps the pager from
            // holding references to this fragment.
            unregisterOnPageChangeCallback(pageChangeListener)
            adapter = null
        }
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitVerticalInsetsWithPadding()
            with(pager) {
                // The pageOffset must match the offset added in onPageSelected, or analytics would
                // report the wrong screen.
                adapter = OnboardingPagerAdapter(fragment = this@OnboardingFragment, pageOffset = args.initialPage)

                /** Отключаем прокрутку слайдов пальцами */
                isUserInputEnabled = false
                // Keeps one neighbouring page built on each side of the visible one.
                offscreenPageLimit = 1
                registerOnPageChangeCallback(pageChangeListener)
            }
        }
    }

    override fun onNextClick() {
        viewModel.openNextPage()
    }

    override fun onSkipClick() {
        viewModel.setPageCompleted()
    }
}
