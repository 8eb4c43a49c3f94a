package checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

/** Base of the documents list screens' view models: the documents that the list shows. */
open class CheckoutDeliveryDateTimeViewModel : BaseViewModel() {
    protected val mutableDocuments = MutableLiveData<List<DocumentItem>>()
    val documentsPayload: LiveData<List<DocumentItem>> = mutableDocuments
}
