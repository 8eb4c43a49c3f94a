/*
 * Returns the orders list from the repository's order filters when the session is logged in, and
 * an empty list otherwise.
 */
package ru.cynetro.petrovich.orderscore.domain

import logging.ErrorLogger
import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.model.Order
import session2.SessionStorage
import validation3.NoParams

class GetOrdersInProgressUseCase(
    private val authorizedManager: SessionStorage,
    private val ordersRepository: OrderRepository
) : UseCaseUnary<NoParams, List<Order>>() {

    override suspend fun execute(params: NoParams): List<Order> =
        try {
            if (!authorizedManager.isLoggedIn) emptyList()
            else ordersRepository.getOrderFilters().orders
        } catch (e: Exception) {
            // Any exception, including one thrown by the login check, is logged and turned into an
            // empty list, so callers see a failure the same as having no orders.
            ErrorLogger.logError(e)
            emptyList()
        }
}
