package checkout.pickup.view

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

abstract class PickupViewModel: BaseViewModel() {
    val actions: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    abstract fun getEventSource():PickupEventSource

    /**
     * This is an alias, not a copy: events and actions are one SingleLiveEvent instance.
     */
    val events:SingleLiveEvent<Unit> = actions
}
