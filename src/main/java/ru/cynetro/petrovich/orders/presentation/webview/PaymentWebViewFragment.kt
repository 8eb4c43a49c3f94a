/*
 * Shows a payment page in a WebView and leaves once the page navigates to a host from
 * CommonWebViewClient.allowedHosts. On leaving it posts an empty fragment result, which callers
 * subscribe to through the companion's setFragmentResultListener. The URL comes from the
 * navigation args into the view model's mutableUrl, and bindViewModel observes url to either open
 * a Chrome tab or load the page. WebView state saved in onPause is restored, instead of reloading,
 * when url emits again. Back presses step through the WebView history before leaving.
 */
package ru.cynetro.petrovich.orders.presentation.webview

import orders.filter2.OrderFilterClickListener
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.loadUrlSafely
import androidx.core.os.bundleOf
import databinding.FragmentPaymentWebViewBinding
import javax.inject.Inject
import payment.webview.PaymentWebViewFragmentArgs
import payment.webview.PaymentWebViewViewModel
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview.CommonWebViewClient
import ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview.CommonWebViewPlugin
import util.result.Result2

class PaymentWebViewFragment :
  BaseFragment(R.layout.fragment_payment_web_view),
  CommonWebViewPlugin.WebViewHost {
  private val binding by viewBinding(FragmentPaymentWebViewBinding::bind)

  @Inject lateinit var appInfoRepository: AppInfoRepository

  val viewModel: PaymentWebViewViewModel by appViewModels()

  private val navArgumentsLazy = navArgs<PaymentWebViewFragmentArgs>()

  override val webView: WebView get() = binding.webView

  /**
   * Builds a new client on every read. Both overloads route to handleReturnUrl, and a true result
   * stops the WebView from loading that URL.
   */
  override val webViewClient: CommonWebViewClient get() {
    return object : CommonWebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request yields the text "null", which parses with no host and so matches nothing.
        val returnUrl = request?.url.toString()
        return handleReturnUrl(returnUrl)
      }

      @Deprecated("")
      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val returnUrl = url ?: ""
        return handleReturnUrl(returnUrl)
      }
    }
  }

  /**
   * Set in onPause; while it is non-null, the next url emission restores this state instead of
   * loading the URL anew.
   */
  private var webViewState: Bundle? = null

  private val webViewPlugin: CommonWebViewPlugin by lazy {
    CommonWebViewPlugin(this, viewModelFactory, this)
  }

  override fun getScrollYByPage() {}

  override fun setStateFromResult(result: Result2<*>) {
    binding.stateFlipper.setStateFromResult(result)
  }

  override fun injectDependencies() {
    // Seeds the view model's URL from the nav args; the url observer in bindViewModel then loads
    // it.
    viewModel.mutableUrl.value = navArgumentsLazy.value.url
  }

  override fun initPlugins() {
    addPlugin(webViewPlugin)

    super.initPlugins()
  }

  override fun bindViewModel() {
    with(viewModel) {
      observeNavigationCommands()
      observeLiveData(url) {
        // When openChromeTab returns true the page is shown outside the app, so this screen
        // closes; otherwise the WebView shows the page.
        if (navArgumentsLazy.value.isNeedOpenChromeTab && webViewPlugin.openChromeTab(Uri.parse(it))) {
          navigateBack(null, null)
        } else {

          webViewState?.let { binding.webView.restoreState(it) } ?: binding.webView.loadUrlSafely(it)
        }
      }
    }
  }

  override fun onPause() {
    // Each pause saves into a fresh bundle, which replaces any earlier saved state.
    val state = bundleOf()
    webViewState = state
    binding.webView.saveState(state)

    super.onPause()
  }

  override fun initViews(savedInstanceState: Bundle?) {
    binding.root.fitKeyboardInsetsWithPadding()
    binding.toolbar.setNavigationOnClickListener(OrderFilterClickListener(this, 2))
    // Bound to this fragment's lifecycle. Back walks the WebView history first, and only at its
    // start does it send the result and close the screen.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      if (binding.webView.canGoBack()) {
        binding.webView.goBack()
      } else {
        sendResult()
        viewModel.navigateBack(null, null)
      }
    }

    binding.stateFlipper.setRetryMethod {
      // Shows the partial state, then reloads the current page. If the WebView has no page yet, it
      // seeds the URL from the nav args again.
      binding.stateFlipper.setStateFromResult(Result2.partial<Unit>())
      val previousWebUrl = binding.webView.url
      if (previousWebUrl == null) {
        viewModel.mutableUrl.value = navArgumentsLazy.value.url
      } else {
        binding.webView.loadUrlSafely(previousWebUrl)
      }
    }
  }

  private fun handleReturnUrl(returnUrl: String): Boolean {
    val ok = Uri.parse(returnUrl)
    appInfoRepository.let {
      CommonWebViewClient.allowedHosts.forEach { host ->
        if (ok.host?.endsWith(host) == true) {
          sendResult()
          viewModel.navigateBack(null, null)
          return true
        }
      }
    }

    // With no match, the WebView loads the URL itself.
    return false
  }

  /**
   * The result carries an empty bundle, so listeners learn only that this screen finished.
   */
  fun sendResult() {
    setFragmentResult(PAYMENT_WEB_VIEW_FRAGMENT_RK, bundleOf())
  }

  companion object {
    private const val PAYMENT_WEB_VIEW_FRAGMENT_RK = "PAYMENT_WEB_VIEW_FRAGMENT_RK"

    /**
     * Keeps the result key private: action runs whenever a result is set under the key, and the
     * bundle is ignored.
     */
    fun setFragmentResultListener(fragment: Fragment, action: () -> Unit) {
      fragment.setFragmentResultListener(PAYMENT_WEB_VIEW_FRAGMENT_RK) { _, _ -> action() }
    }
  }
}
