/*
 * Builds the order-list settings for the current user. A profile request is made only for a
 * logged-in session, and any missing settings level collapses to SettingsOrders(null).
 */
package ru.cynetro.petrovich.domain.orders

import orderusecases.GetSettingsOrdersUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase
import session2.SessionStorage
import validation3.NoParams

internal class GetSettingsOrdersUseCaseImpl(
    private val authorizedManager: SessionStorage,
    private val getProfileFromApiUseCase: GetProfileFromApiUseCase
) : UseCaseUnary<NoParams, SettingsOrders>(),
    GetSettingsOrdersUseCase {

    override suspend fun execute(params: NoParams): SettingsOrders {
        return if (authorizedManager.isLoggedIn) {
            // If the profile response has a null settings or order block, the elvis falls through
            // to SettingsOrders(null), which is the same result a logged-out user gets.
            getProfileFromApiUseCase.execute(NoParams).settings?.order
                ?.let {
                    SettingsOrders(
                        it.isCompleteOrderList
                    )
                } ?: SettingsOrders(null)
        } else {
            SettingsOrders(null)
        }
    }

}
