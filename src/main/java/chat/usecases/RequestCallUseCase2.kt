package chat.usecases

import chat.calls.RequestCallRepository
import chat.model.ChatProfile
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class RequestCallUseCase2(
  private val requestCallRepository: RequestCallRepository) : UseCaseUnary<NoParams, ChatProfile?>() {
  /**
   * Narrows the declared nullable result: the repository always supplies a non-null profile here.
   */
  override suspend fun execute(parameters: NoParams): ChatProfile {
    return requestCallRepository.fetchRequestCallData()
  }
}
