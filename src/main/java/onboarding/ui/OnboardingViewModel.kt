/*
 * Holds the onboarding screen's state: its destinations, two onboarding use cases, the starting
 * page and a page event meant to be delivered once.
 */
package onboarding.ui

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.main.domain.SetOnboardingPageCompletedUseCase
import ru.cynetro.petrovich.onboarding.domain.SetOnboardingShownUseCase

class OnboardingViewModel(val screens: OnboardingOutDestinations, val completeOnboardingUseCase: SetOnboardingShownUseCase, val setOnboardingPageCompletedUseCase: SetOnboardingPageCompletedUseCase) : BaseViewModel() {
    /**
     * The page the pager starts at, set by the fragment from its arguments.
     */
    public var currentPage: Int = 0

    /**
     * page returns this same instance, so values posted here reach observers of page.
     */
    val mutablePage: SingleLiveEvent<Int> = SingleLiveEvent()
    public val page: SingleLiveEvent<Int>
        get() = mutablePage
}
