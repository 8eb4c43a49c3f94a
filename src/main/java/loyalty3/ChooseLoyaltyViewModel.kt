/*
 * Holds the loyalty type picked on a choose-loyalty screen, plus two one-shot event streams for
 * observers. Only onLoyaltySelected writes state in this code. The navigation destinations are
 * held privately, and the use case and analytics are public.
 */
package loyalty3

import androidx.lifecycle.MutableLiveData
import app.viewholder.SingleLiveEvent
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.domain.ChooseLoyaltyUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager

class ChooseLoyaltyViewModel(
    val useCase: ChooseLoyaltyUseCase,
    private val chooseLoyaltyOutDestinations: LoyaltyOutDestinations,
    val analytics: AnalyticsManager
) : BaseViewModel() {

    val selectedType = MutableLiveData<LoyaltyType>()
    /**
     * Points to the same object as selectedType, so both names see every update.
     */
    val selectedTypeLiveData: MutableLiveData<LoyaltyType> = selectedType
    /**
     * SingleLiveEvent values are meant to reach an observer once, unlike selectedType, which
     * replays its last value.
     */
    val commands = SingleLiveEvent<Result2<Unit>>()
    val commandsLiveData: SingleLiveEvent<Result2<Unit>> = commands
    val closeEvent = SingleLiveEvent<Unit>()
    val closeEventLiveData: SingleLiveEvent<Unit> = closeEvent

    fun onLoyaltySelected(loyaltyType: LoyaltyType) {
        // Assigning value needs the main thread. Picking the same type again still notifies
        // observers.
        selectedType.value = loyaltyType
    }
}
