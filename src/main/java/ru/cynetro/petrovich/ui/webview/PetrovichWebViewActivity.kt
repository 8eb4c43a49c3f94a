/*
 * Shows the URL passed in the launching Intent inside a WebView, with a ViewFlipper switching
 * between loading, page and error children on WebViewPresenter's orders. onCreate attaches the
 * activity as the presenter's view, configures the WebView and its client, then asks the presenter
 * to load the page; the presenter answers through showLoading, showContent, showError and loadUrl.
 * Finished pages and failures of the main URL are reported back to the presenter, and the error
 * view's retry goes through reloadPage. Back steps through WebView history first and tears the
 * WebView down only when none is left.
 */
package ru.cynetro.petrovich.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ViewFlipper

import javax.inject.Inject

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.views.ErrorView

class PetrovichWebViewActivity : BaseActivity(), WebViewView {

    /**
     * Fills webViewPresenter, which must happen before onCreate calls attachView, or the lateinit
     * access throws.
     */
    override fun injectDependencies() {
        getComponent().inject(this)
    }

    @Inject
    lateinit var webViewPresenter: WebViewPresenter

    /**
     * Clears history and cache, swaps in a blank page and pauses before destroy, then detaches
     * from the container; the WebView must not be touched afterwards, so this runs only right
     * before the activity leaves.
     */
    private fun clearWebView() {
        val webView = findViewById<WebView>(R.id.webView)
        webView.run {
            clearHistory()
            clearCache(false)
            loadUrl("about:blank")
            onPause()
            removeAllViews()
            destroy()
        }
        findViewById<FrameLayout>(R.id.contentContainer).removeAllViews()
    }

    /**
     * Read once from the Intent extras; a missing extra yields an empty string.
     */
    private val url: String by lazy {
        intent?.extras?.getString(EXTRA_URL) ?: ""
    }

    /**
     * The three show methods assume the layout orders the flipper children loading, content,
     * error, and switch only when another child is showing.
     */
    override fun showLoading() {
        val viewFlipper = findViewById<ViewFlipper>(R.id.viewFlipper)
        if (viewFlipper.displayedChild != 0) {
            viewFlipper.displayedChild = 0
        }
    }

    override fun showContent() {
        val viewFlipper = findViewById<ViewFlipper>(R.id.viewFlipper)
        if (viewFlipper.displayedChild != 1) {
            viewFlipper.displayedChild = 1
        }
    }

    override fun showError() {
        val viewFlipper = findViewById<ViewFlipper>(R.id.viewFlipper)
        if (viewFlipper.displayedChild != 2) {
            viewFlipper.displayedChild = 2
        }
    }

    override fun loadUrl(url: String) {
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            clearWebView()
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_petrovich_web_view)
        webViewPresenter.attachView(this)

        with(findViewById<WebView>(R.id.webView)) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // resumeTimers acts on the timers of every WebView in the process, not just this one.
            resumeTimers()

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Passes the index of the child now showing, e.g. 2 while the error view is
                    // up, so the presenter can choose what to do next.
                    webViewPresenter.onPageFinished(
                        this@PetrovichWebViewActivity.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild
                    )
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)

                    // Only a failure of the activity's start URL reports an error; failing images
                    // or scripts on the page leave the content shown.
                    if (request?.url == Uri.parse(this@PetrovichWebViewActivity.url)) {
                        webViewPresenter.onPageError()
                    }
                }
            }
        }

        findViewById<ErrorView>(R.id.errorView).setErrorButtonRetry { retryLoad() }

        webViewPresenter.loadPage(url)
    }

    private fun retryLoad() {
        webViewPresenter.reloadPage(url)
    }

    companion object {

        private const val EXTRA_URL = "ru.cynetro.petrovich.EXTRA.webViewUrl"

        /**
         * The only shown way to pass the page address in, under the private EXTRA_URL key.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, PetrovichWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }
}
