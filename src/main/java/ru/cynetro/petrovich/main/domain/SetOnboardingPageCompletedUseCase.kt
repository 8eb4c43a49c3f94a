/*
 * Use case that takes a page number in its parameters and hands it to the interactor's selectItem,
 * returning nothing.
 */
package ru.cynetro.petrovich.main.domain

import app.profile.data.ProfileInteractor
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SetOnboardingPageCompletedUseCase (
    private val onboardingRepository: ProfileInteractor
) : UseCaseUnary<SetOnboardingPageCompletedUseCase.Params, Unit>() {

    data class Params(
        val pageNumber: Int
    )

    override suspend fun execute(params: Params) {
        /**
         * The page number is forwarded unchanged, with no range or sign check here, so bounds are
         * left to the interactor.
         */
        val pageNumber = params.pageNumber
        onboardingRepository.selectItem(pageNumber)
    }
}
