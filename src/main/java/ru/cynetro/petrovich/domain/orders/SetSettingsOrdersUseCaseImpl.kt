/*
 * Saves the order-list setting by passing the params' isCompleteOrderList flag straight to
 * ProfileService.setSubscribed, with no checks of its own.
 */
package ru.cynetro.petrovich.domain.orders

import orderusecases.SetSettingsOrdersUseCase
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

internal class SetSettingsOrdersUseCaseImpl(
    private val profileRepository: ProfileService
) : UseCaseUnary<SetSettingsOrdersUseCase.Params, Unit>(),
    SetSettingsOrdersUseCase {

    override suspend fun execute(params: SetSettingsOrdersUseCase.Params) {
        params.orders.isCompleteOrderList.let { profileRepository.setSubscribed(it) }
    }

}
