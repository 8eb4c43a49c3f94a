package sharedlink

import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

/** The link that shares the user's cart (the backend's cart link). */
class SharedLinkUseCase(val cartRepository: CartRepository) : UseCaseUnary<NoParams, String>() {

    override suspend fun execute(params: NoParams): String = cartRepository.getUserName().orEmpty()
}
