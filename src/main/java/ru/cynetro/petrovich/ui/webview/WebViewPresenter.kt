package ru.cynetro.petrovich.ui.webview

import javax.inject.Inject
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * Loads the page and switches between loading, page and error: a page that finishes while the
 * loading state shows is shown; one that failed keeps its error until it is reloaded.
 */
class WebViewPresenter @Inject constructor() : BasePresenter<WebViewView>() {
    private var failed = false

    fun loadPage(url: String) {
        failed = false
        view?.showLoading()
        view?.loadUrl(url)
    }

    fun reloadPage(url: String) = loadPage(url)

    fun onPageFinished(displayedChild: Int) {
        if (!failed && displayedChild == 0) view?.showContent()
    }

    fun onPageError() {
        failed = true
        view?.showError()
    }
}
