/*
 * Returns the SBP bank members use case's result; it takes no parameters.
 */
package ru.cynetro.petrovich.orders.presentation.order

import validation3.NoParams

suspend fun OrderViewModel.loadSbpBankMembersRequest() =
    sbpBankMembersUseCase.execute(NoParams)
