package ru.cynetro.petrovich.ui.webview

/** The in-app web page screen: loading, the page, or its error. */
interface WebViewView {
    fun showLoading()
    fun showContent()
    fun showError()
    fun loadUrl(url: String)
}
