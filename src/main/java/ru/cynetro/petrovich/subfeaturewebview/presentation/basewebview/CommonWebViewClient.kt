/*
 * Routes WebView link clicks and reports each page load upward as a partial, success or failure
 * state. handleUrl upgrades http to https and adjusts tel numbers. It then sends https links to
 * hosts outside allowedHosts, and mailto or tel links, to openChromeTab, and the rest to
 * openDeepLinkOrWebViewLoad. onPageStarted records currentUrl, onReceivedError may record
 * failedUrl, and onPageFinished reports a failure only when both equal the finished URL. The
 * lateinit callbacks must be set before the client is attached.
 */
package ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import util.result.Result2 as LoadableResult

open class CommonWebViewClient : WebViewClient() {

    lateinit var defaultErrorMessage: String

    // Calback для передачи потоком выше состояние при переходе между страничками
    lateinit var setStateFromResult: (LoadableResult<String?>) -> Unit
    lateinit var getScrollYByPage: (String) -> Int?
    lateinit var openDeepLinkOrWebViewLoad: (String) -> Boolean
    lateinit var openChromeTab: (Uri) -> Boolean

    var currentUrl: String = ""
    /**
     * Cleared once the failure is reported, so the next load of the same URL can report success.
     */
    private var failedUrl: String = ""

    /**
     * Subclasses may override this to false to skip the padding script in onPageFinished.
     */
    open val applyBottomPadding = true

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the string "null", which has no host or scheme and so goes to
        // openDeepLinkOrWebViewLoad.
        return handleUrl(request?.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(url.orEmpty())
    }

    final override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        url?.let {
            // A failed subresource sets failedUrl to its own URL rather than currentUrl, so the
            // page itself still reports success.
            if (url == currentUrl && url == failedUrl) {
                // страница загрузилась после ошибки загрузки
                failedUrl = ""
                setStateFromResult(LoadableResult.failure(Throwable(defaultErrorMessage)))
            } else {
                setStateFromResult(LoadableResult.success(url))
            }
        }
        if (applyBottomPadding) {
            // format fills %d with 0, so the body's bottom padding is set to 0px.
            view.evaluateJavascript(
                "javascript:(function(){ document.body.style.paddingBottom = '%dpx'})();".format(0),
                null
            )
        }
        // A null scroll value leaves the position as loaded.
        getScrollYByPage.invoke(view.url)?.let { view.scrollTo(0, it) }
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        currentUrl = url.orEmpty()
        setStateFromResult(LoadableResult.partial(url))

    }

    final override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val errorCode: Int? = error?.errorCode
        val errorMessage: String? = error?.description?.toString()
        val requestUrl: String = request?.url?.toString().orEmpty()

        // при этих кодах ошибки страница не помечается как неудачная
        if (errorCode !in listOf(-6, -8, -1)) {
            errorMessage?.let {
                // Connection reset or refused errors return early and leave failedUrl as it was.
                if (listOf("net::ERR_CONNECTION_RESET", "net::ERR_CONNECTION_REFUSED").any {
                        errorMessage.contains(it)
                    }) {
                    return
                }
            }
            failedUrl = requestUrl
        }
    }


    enum class HandleResult {
        NOT_HANDLED,
        HANDLE_TRUE,
        HANDLE_FALSE,
    }

    companion object {

        val allowedHosts: List<String> = listOf(
            "store.example",
            "shop.example",
            "members.example",
        )

        val allowedHostsWithBeta: List<String> = listOf(
            "store.example",
            "members.example",
            "staging.example",
        )
    }

    fun handleUrl(urlString: String): Boolean {
        val url: String = if (Uri.parse(urlString).scheme == "http") {
            urlString.split("/").toMutableList().run {
                this[0] = "https:"
                return@run this
            }.joinToString("/")
        } else {
            urlString
        }
        // Puts a plus before a leading 7, so "tel:79001" becomes "tel:+79001".
        val safeUrl = if (url.startsWith("tel"))
            url.replace("tel:7", "tel:+7")
        else
            url
        val uri = safeUrl.let { Uri.parse(it) }

        val currentHandleResult: HandleResult = HandleResult.NOT_HANDLED
        return when (currentHandleResult) {
            HandleResult.NOT_HANDLED -> {
                if (uri.host?.run { allowedHosts.any { matchesHost(this, it) } }?.not() == true && uri.host != null && uri.scheme == "https") {
                    openChromeTab(uri)
                } else {
                    // Tested on the unmodified urlString; these schemes have no host, so the check
                    // above never catches them.
                    if (urlString.startsWith("mailto") || urlString.startsWith("tel")) {
                        openChromeTab(uri)
                    } else {
                        openDeepLinkOrWebViewLoad.invoke(safeUrl)
                    }
                }
            }
            HandleResult.HANDLE_TRUE -> true
            HandleResult.HANDLE_FALSE -> false
        }
    }

    /**
     * Matches the exact host or any subdomain, ignoring case; the leading dot keeps
     * "badshop.example" from matching shop.example.
     */
    private fun matchesHost(host: String, allowed: String): Boolean =
        host.equals(allowed, ignoreCase = true) || host.endsWith(".$allowed", ignoreCase = true)

}
