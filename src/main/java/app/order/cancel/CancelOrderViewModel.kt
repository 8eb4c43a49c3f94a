package app.order.cancel

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.orders.domain.order.CancelOrderUseCase
import util.result.Result2

class CancelOrderViewModel(private val cancelOrderUseCase: CancelOrderUseCase): BaseViewModel() {

    /**
     * The public result is this same instance, not a read-only view.
     */
    private val mutableResult = SingleLiveEvent<Result2<Unit>>()
    val result: SingleLiveEvent<Result2<Unit>> = mutableResult

    /** Cancels the order with the reason chosen and, for a reason to describe, the customer's words. */
    fun cancelOrder(orderClue: String, reason: String?, text: String?) = launchLoadData(mutableResult, true) {
        cancelOrderUseCase.execute(CancelOrderUseCase.CancelRequest(orderClue, reason, text))
    }
}
