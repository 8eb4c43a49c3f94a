/*
 * Implements Clearable by delegating to clearCompany on the held GetRenbeVexUseCase.
 */
package app.cart.presentation

import app.usecases.Clearable
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase

class RenbeVexClearer(val getRenbeVexUseCase: GetRenbeVexUseCase):Clearable {

    override fun clear() {
        getRenbeVexUseCase.clearCompany()
    }
}
