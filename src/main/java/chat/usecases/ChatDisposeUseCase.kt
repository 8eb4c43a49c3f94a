/*
 * Shuts down the chat held by the shared ChatHelper. It destroys the message tracker, pauses and
 * then destroys the session, and then sets both to null, so the other chat use cases do nothing
 * afterwards.
 */
package chat.usecases

import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class ChatDisposeUseCase(
    private val chatHelper: ChatHelper
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(parameters: NoParams) {
        chatHelper.run {
            messageTracker?.destroy()
            webimSession?.pause()
            webimSession?.destroy()

            messageTracker = null
            webimSession = null
        }
    }
}
