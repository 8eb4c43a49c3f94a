/*
 * A parameterless use case that runs as both UseCaseUnary and SuspendingParamsAction. Nothing is
 * fetched here; acting on the flag is left to the shared GetRenbeVexUseCase.
 */
package renbevex

import app.usecases.SuspendingParamsAction
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

/**
 *   Выставляет в GetRenbeVexUseCase флаг запроса обновления.
 * */
class RenbeVexUseCase(
    private val renbeVexUseCase: GetRenbeVexUseCase
): UseCaseUnary<NoParams, Unit>(), SuspendingParamsAction {
    override suspend fun execute(parameters: NoParams) {
        // Repeated calls simply leave the flag true.
        renbeVexUseCase.refreshRequested = true
    }
}
