package onboarding.ui

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.main.domain.SetOnboardingPageCompletedUseCase
import ru.cynetro.petrovich.onboarding.domain.SetOnboardingShownUseCase

class OnboardingViewModel(private val onboardingOutDestinations: OnboardingOutDestinations, private val setOnboardingShownUseCase: SetOnboardingShownUseCase, private val setOnboardingPageCompletedUseCase: SetOnboardingPageCompletedUseCase) : BaseViewModel() {
    /**
     * Readable from outside, but only this class can change it.
     */
    public var currentPage: Int = 0
        private set

    private val mutablePage: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Returns the same event object as mutablePage, not a read-only copy.
     */
    public val page: SingleLiveEvent<Int>
        get() = mutablePage
}
