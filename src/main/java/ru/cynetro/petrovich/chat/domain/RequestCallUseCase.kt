/*
 * Submits a call-back request: execute turns empty optional fields into null, then passes phone,
 * name and interval to the repository.
 */
package ru.cynetro.petrovich.chat.domain

import chat.calls.RequestCallRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RequestCallUseCase(
    private val requestCallRepository: RequestCallRepository
): UseCaseUnary<RequestCallUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        val phone = params.phone
        // An empty firstName or interval is sent as null. Whitespace-only values and an empty
        // phone pass through unchanged.
        val firstName = if (params.firstName.isNullOrEmpty()) null else params.firstName
        val interval = if (params.interval.isNullOrEmpty()) null else params.interval

        requestCallRepository.submitRequestCall(phone, firstName, interval)
    }

    data class Params(
        val phone: String,
        val firstName: String?,
        val interval: String?
    )

}
