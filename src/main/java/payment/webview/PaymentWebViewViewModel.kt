package payment.webview

import androidx.lifecycle.MutableLiveData as H_2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class PaymentWebViewViewModel : BaseViewModel() {

    val mutableUrl = H_2<String>()
    /**
     * url and mutableUrl refer to the same H_2 instance.
     */
    val url: H_2<String> = mutableUrl

}
