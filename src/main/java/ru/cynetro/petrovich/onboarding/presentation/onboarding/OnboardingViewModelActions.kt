/*
 * Page actions for onboarding, run in viewModelScope, that work from the page LiveData or the
 * initialPage seed in currentPage.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.main.domain.SetOnboardingPageCompletedUseCase
import validation3.NoParams

fun OnboardingViewModel.openNextPage() {
    viewModelScope.launch {
        val nextPage = (mutablePage.value ?: currentPage) + 1
        // For example, from page 1 the next page is 2 and is shown. From page 2 it would be 3,
        // which completes onboarding and opens the main screen.
        if (nextPage < 3) {
            mutablePage.value = nextPage
        } else {
            completeOnboardingUseCase.execute(NoParams)
            navigate(screens.getMainDestination())
        }
    }
}

fun OnboardingViewModel.setPageCompleted() {
    viewModelScope.launch {
        // Records the current page as completed but does not navigate.
        setOnboardingPageCompletedUseCase.execute(
            SetOnboardingPageCompletedUseCase.Params(mutablePage.value ?: currentPage)
        )
    }
}
