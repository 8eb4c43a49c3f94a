/*
 * Generates a barcode for a loyalty card and publishes it with the card number, and deletes the
 * card, reporting the outcome as an event. init must be called with the card number before
 * barcodeData gets a value. deleteCard runs independently through the base class loader.
 */
package loyalty.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import validation3.NoParams
import app.viewholder.SingleLiveEvent
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.loyalty.domain.DeleteLoyaltyCardUseCase
import ru.cynetro.petrovich.loyalty.domain.GenerateCardBarcodeUseCase

class LoyaltyBarcodeViewModel(
    private val generateCardBarcodeUseCase: GenerateCardBarcodeUseCase,
    private val deleteLoyaltyCardUseCase: DeleteLoyaltyCardUseCase
) : BaseViewModel() {

    val mutableBarcodeData = MutableLiveData<CardBarcodeData>()
    /**
     * barcodeData is the same object as mutableBarcodeData, so either reference can be written.
     */
    val barcodeData: MutableLiveData<CardBarcodeData> = mutableBarcodeData

    val mutableDeleteEvent = SingleLiveEvent<Result2<Unit>>()
    val deleteEvent: SingleLiveEvent<Result2<Unit>> = mutableDeleteEvent

    /** The card's barcode, drawn for [cardNumber]. */
    fun init(cardNumber: String) {
        viewModelScope.launch {
            // The value is set inside the coroutine only after execute returns. Each init call
            // launches another coroutine, and whichever finishes last sets the final value.
            mutableBarcodeData.value = CardBarcodeData(generateCardBarcodeUseCase.execute(cardNumber), cardNumber)
        }
    }

    fun deleteCard() {
        // The use case gets NoParams, so the card to delete is not passed from this view model's
        // state.
        launchLoadData(mutableDeleteEvent, true) { deleteLoyaltyCardUseCase.execute(NoParams) }
    }
}
