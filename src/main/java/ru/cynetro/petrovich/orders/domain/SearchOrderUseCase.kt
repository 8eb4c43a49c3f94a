/*
 * Looks up a single order by the query string and wraps it as Found, turning any non-cancellation
 * failure into NotFound.
 */
package ru.cynetro.petrovich.orders.domain

import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import search.SearchOrderResult
import kotlin.coroutines.cancellation.CancellationException

class SearchOrderUseCase(
    private val ordersRepository: OrderRepository
) : UseCaseUnary<SearchOrderUseCase.SearchOrderParams, SearchOrderResult>() {

    class SearchOrderParams(
        val query: String
    )

    override suspend fun execute(params: SearchOrderParams): SearchOrderResult {
        /**
         * Any throw from the repository other than cancellation ends the search as NotFound instead of propagating.
         */
        val searchOrderRaw = try {
            ordersRepository.getOrder(params.query)
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops when cancelled, rather
            // than getting a NotFound.
            throw ex
        } catch (ex: Throwable) {
            return SearchOrderResult.NotFound
        }

        /**
         * A throw while building Found is also reported as NotFound.
         */
        return try {
            SearchOrderResult.Found(searchOrderRaw)
        } catch (ex: Throwable) {
            SearchOrderResult.NotFound
        }
    }

}
