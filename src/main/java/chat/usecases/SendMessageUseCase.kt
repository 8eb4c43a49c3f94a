/*
 * Sends the message text through the session's stream. It does nothing when the normalised text is
 * empty or when there is no session or stream.
 */
package chat.usecases

import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SendMessageUseCase(
    private val chatHelper: ChatHelper
) : UseCaseUnary<SendMessageUseCase.Params, Unit>() {

    override suspend fun execute(parameters: Params) {
        val message = parameters.message.stringOrEmpty()
        // A string made only of spaces is not empty, so it is still sent.
        if (message.isNotEmpty()) {
            chatHelper.webimSession?.stream?.sendMessage(
                message
            )
        }
    }

    data class Params(
        val message: String?
    )
}
