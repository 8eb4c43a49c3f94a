/*
 * Fetches request-call profile info through the view model's chat profile use case.
 */
package ru.cynetro.petrovich.chat.presentation.requestcall

import requestcall.RequestCallViewModel

suspend fun RequestCallViewModel.getProfileInfo() =
    getChatProfileDataUseCase.fetchRequestCallInfo()
