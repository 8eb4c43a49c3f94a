/*
 * Fetches the request-call intervals by running the view model's use case without parameters.
 */
package ru.cynetro.petrovich.chat.presentation.requestcall

import requestcall.RequestCallViewModel
import validation3.NoParams

suspend fun RequestCallViewModel.getIntervals() =
    getRequestCallIntervalsUseCase.execute(NoParams)
