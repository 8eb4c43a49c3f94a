/*
 * Supplies the onboarding pages to ViewPager2 as fragments, leaving out as many leading pages as
 * the offset says.
 */
package onboarding.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingFragment
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second.SecondOnboardingFragment
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third.ThirdOnboardingFragment

// Shows the onboarding pages starting at the given offset.
class OnboardingPagerAdapter(fragment: BaseFragment, private val pageOffset: Int) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        when (position + pageOffset) {
            1 -> SecondOnboardingFragment()
            2 -> ThirdOnboardingFragment()
            else -> FirstOnboardingFragment()
        }

    /**
     * Offset 0 gives all three pages, offset 1 gives two and offset 2 only the third.
     */
    override fun getItemCount() = 3 - pageOffset
}
