/*
 * Wraps the call-status source as a unary use case: execute passes the isDev flag from Params to
 * getCallStatus and returns its ChatUserInfo unchanged.
 */
package ru.cynetro.petrovich.chat.domain

import chat.calls.CallStatusSource
import chat.model.ChatUserInfo
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetChatUserInfoUseCase(
    private val chatRepository: CallStatusSource
): UseCaseUnary<GetChatUserInfoUseCase.Params, ChatUserInfo>() {

    override suspend fun execute(params: Params): ChatUserInfo =
        chatRepository.getCallStatus(params.isDev)

    data class Params(
        val isDev: Boolean
    )

}
