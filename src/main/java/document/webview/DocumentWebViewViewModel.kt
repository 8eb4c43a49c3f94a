package document.webview

import androidx.lifecycle.MutableLiveData as H_2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class DocumentWebViewViewModel : BaseViewModel() {
    val titleData = H_2<String>()
    /**
     * title is the same object as titleData, not a separate copy.
     */
    val title = titleData

    /** The page's address, which the screen's web view loads. */
    val url = H_2<String>()

    fun loadPage(url: String) {
        this.url.value = url
    }
}
