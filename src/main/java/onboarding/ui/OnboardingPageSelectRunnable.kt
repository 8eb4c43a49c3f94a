/*
 * Moves the onboarding fragment's pager to a given page with no scroll animation, as a Runnable
 * that can be posted.
 */
package onboarding.ui

import ru.cynetro.petrovich.onboarding.presentation.onboarding.OnboardingFragment

internal class OnboardingPageSelectRunnable(private val fragment: OnboardingFragment, private val page: Int) : Runnable {

    override fun run() {
        fragment.binding.pager.setCurrentItem(page, false)
    }
}
