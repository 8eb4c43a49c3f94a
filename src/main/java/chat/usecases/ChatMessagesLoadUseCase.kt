/*
 * Asks the chat's message tracker for the next 50 messages, passing the helper's handler. It does
 * nothing when no tracker exists, as after disposal.
 */
package chat.usecases

import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class ChatMessagesLoadUseCase(
    private val chatHelper: ChatHelper
) : UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(parameters: NoParams) {
        chatHelper.messageTracker?.getNextMessages(50, chatHelper.handler)
    }
}
