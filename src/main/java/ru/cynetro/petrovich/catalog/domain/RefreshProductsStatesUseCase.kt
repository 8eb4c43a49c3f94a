/*
 * Reloads the cart and the section user settings at the same time and discards both results,
 * returning only once each load has finished.
 */
package ru.cynetro.petrovich.catalog.domain

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class RefreshProductsStatesUseCase(
    private val getCartUseCase: GetCartUseCase,
    private val getUserSettingsSectionUseCase: GetSectionUserSettingsUseCase,
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        // Inside coroutineScope, a failure in either async cancels the other, and the exception
        // propagates to the caller.
        coroutineScope {
            val cart = async { getCartUseCase.execute(NoParams) }
            val userSettingsSection = async { getUserSettingsSectionUseCase.execute(NoParams) }
            cart.await()
            userSettingsSection.await()
        }
    }
}
