package cardactivation

import app.loyalty.validation.ValidateCardUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.loyalty.domain.activate.CheckExistCardUseCase
import ru.cynetro.petrovich.loyalty.domain.activate.RegisterCardUseCase
import util.result.Result2

/**
 * Combines card validation, the existence check, registration and outbound navigation for card
 * activation.
 */
class CardActivationViewModel(
    private val validateUseCase: ValidateCardUseCase,
    private val checkExistCardUseCase: CheckExistCardUseCase,
    private val registerCardUseCase: RegisterCardUseCase,
    private val outDestination: CardActivationDestinations,
) : BaseViewModel() {

    /**
     * Backing event for the activation outcome; the payload is Unit, so only success or failure
     * matters.
     */
    private val mutableResult = SingleLiveEvent<Result2<Unit>>()
    val result: SingleLiveEvent<Result2<Unit>> = mutableResult

}
