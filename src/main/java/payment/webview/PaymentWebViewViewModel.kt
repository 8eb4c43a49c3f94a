package payment.webview

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class PaymentWebViewViewModel : BaseViewModel() {

    val mutableUrl = MutableLiveData<String>()
    /**
     * url and mutableUrl refer to the same MutableLiveData instance.
     */
    val url: MutableLiveData<String> = mutableUrl

}
