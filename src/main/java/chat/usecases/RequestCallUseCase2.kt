package chat.usecases

import chat.calls.RequestCallRepository
import ru.cynetro.petrovich.chat.data.model.RequestCallData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class RequestCallUseCase2(
  private val requestCallRepository: RequestCallRepository) : UseCaseUnary<NoParams, RequestCallData>() {
  /**
   * The intervals a call can be ordered for (the call request's view model asks for them).
   */
  override suspend fun execute(parameters: NoParams): RequestCallData {
    return requestCallRepository.getIntervalsForCall()
  }
}
