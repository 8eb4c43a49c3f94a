/*
 * Sets sessionStarted on the shared ChatHelper and resumes its session. The flag changes even when
 * no session exists and the resume is skipped.
 */
package chat.usecases

import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class ChatResumeUseCase(
    private val chatHelper: ChatHelper
): UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(parameters: NoParams) {
        chatHelper.run {
            sessionStarted = true
            webimSession?.resume()
        }
    }
}
