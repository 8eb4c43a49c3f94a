package document.webview

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class DocumentWebViewViewModel : BaseViewModel() {
    val titleData = MutableLiveData<String>()
    /**
     * title is the same object as titleData, not a separate copy.
     */
    val title = titleData

    /** The page's address, which the screen's web view loads. */
    val url = MutableLiveData<String>()

    fun loadPage(url: String) {
        this.url.value = url
    }
}
