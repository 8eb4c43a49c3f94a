/*
 * Fetches the listed estimates from the repository as a suspend use case and returns only the
 * estimates list from the response. The caller's limit becomes the page size, and page and sort
 * are left unset.
 */
package ru.cynetro.petrovich.estimatescore.domain

import estimates.di.EstimatesRepository
import logging.ErrorLogger
import kotlin.coroutines.cancellation.CancellationException
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

class GetListedEstimatesUseCase(
    private val estimatesRepository: EstimatesRepository
): UseCaseUnary<GetListedEstimatesUseCase.Params, List<ListedEstimate>>() {

    data class Params(

        val estimateLimit: Int?
    )

    override suspend fun execute(params: Params): List<ListedEstimate> {
        // Any failure other than cancellation is logged and reported as an empty list
        return try {
            estimatesRepository.getListedEstimates(
                page = null,
                pageSize = params.estimateLimit,
                sort = null,
            ).estimates
        } catch (ex: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of turning into an
            // empty list.
            throw ex
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            emptyList()
        }
    }
}
