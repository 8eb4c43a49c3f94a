/*
 * A parameterless unary use case that returns whatever user name the cart repository reports,
 * possibly null.
 */
package cart3

import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class RemoveFromCartUseCase(
    private val cartRepository: CartRepository
) : UseCaseUnary<NoParams, String?>() {
    override suspend fun execute(params: NoParams): String? {
        return cartRepository.getUserName()
    }
}
