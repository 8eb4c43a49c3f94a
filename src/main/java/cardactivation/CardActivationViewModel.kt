/*
 * Holds the card activation screen's state. validate passes the form to the imported
 * validation-and-registration routine inside launchLoadData, which reports the outcome through
 * result, and then closes the screen.
 */
package cardactivation

import app.loyalty.validation.ValidateCardUseCase
import app.viewholder.SingleLiveEvent
import cardform.ActivateCardInput
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.loyalty.domain.activate.CheckExistCardUseCase
import ru.cynetro.petrovich.loyalty.domain.activate.RegisterCardUseCase
import ru.cynetro.petrovich.loyalty.presentation.activate.validate as validateAndRegister
import util.result.Result2

class CardActivationViewModel(
    internal val validateCardUseCase: ValidateCardUseCase,
    internal val checkExistCardUseCase: CheckExistCardUseCase,
    internal val registerCardUseCase: RegisterCardUseCase,
    val outDestination: CardActivationDestinations,
) : BaseViewModel() {

    private val mutableResult = SingleLiveEvent<Result2<Unit>>()
    /**
     * This is the same object as mutableResult under its public type, so observers see every value
     * that validate posts.
     */
    val result: SingleLiveEvent<Result2<Unit>> = mutableResult

    /** Checks the form, that the card is new, registers it; the screen closes once it is registered. */
    fun validate(form: ActivateCardInput) = launchLoadData(mutableResult, true) {
        validateAndRegister(this, form)
        // Runs only after validateAndRegister returns; if it throws, this line is never reached
        // and the screen stays open.
        navigateBack()
    }

}
