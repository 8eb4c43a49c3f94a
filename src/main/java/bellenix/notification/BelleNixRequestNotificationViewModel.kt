/*
 * Drives a form for asking to be notified about a product. loadData fetches the form's starting
 * state and requestNotificationBelleNix sends the request. Both run through BaseViewModel's
 * launchLoadData. Load results go to events and request results go to requestEvents, so the screen
 * can handle each one separately.
 */
package bellenix.notification

import androidx.lifecycle.MutableLiveData
import app.intents.IntentFactory
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.catalog.domain.GetBelleNixRequestNotificationScreenModelUseCase
import ru.cynetro.petrovich.catalog.domain.RequestBelleNixNotificationUseCase
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.loadScreenModel
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.requestNotificationBelleNix as requestNotification
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

class BelleNixRequestNotificationViewModel(
    val getScreenModelUseCase: GetBelleNixRequestNotificationScreenModelUseCase,
    val requestBelleNixNotificationUseCase: RequestBelleNixNotificationUseCase,
    val intentHelper: IntentFactory
) : BaseViewModel() {

    /**
     * Plain MutableLiveData keeps the latest load result and replays it to each new observer.
     */
    private val mutableEvents: MutableLiveData<Result2<Unit>> = MutableLiveData()
    /**
     * Exposed with its mutable type, so outside code can post to it as well as observe it.
     */
    val events: MutableLiveData<Result2<Unit>> = mutableEvents

    /**
     * Public and mutable, and screenModel below refers to this same object.
     */
    val mutableScreenModel = SingleLiveEvent<BelleNixRequestNotificationScreenModel>()
    val screenModel: SingleLiveEvent<BelleNixRequestNotificationScreenModel> = mutableScreenModel

    /**
     * Kept apart from mutableEvents so a request outcome is never mixed up with a load outcome.
     */
    private val mutableRequestEvents = SingleLiveEvent<Result2<Unit>>()
    val requestEvents: SingleLiveEvent<Result2<Unit>> = mutableRequestEvents

    /** The form's first values (the profile's email and phone), with the loading shown. */
    fun loadData(isNotificationEnabled: Boolean) =
        launchLoadData(mutableEvents, true) { loadScreenModel(isNotificationEnabled) }

    /** Asks to be told when the product is back; the outcome goes to requestEvents. */
    fun requestNotificationBelleNix(productCode: Long, email: String?) =
        launchLoadData(mutableRequestEvents, true) { requestNotification(productCode, email.orEmpty()) }
}
