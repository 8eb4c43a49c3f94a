/*
 * Shows a web page whose address comes from the navigation arguments. The address passes through
 * the view model's message value, and the observer in onBindViewModel loads it. Page history is
 * saved into a Bundle on each pause and restored instead of reloading when the url is observed
 * again. Back presses walk the WebView history first and only then ask the view model to navigate
 * back; the toolbar arrow routes through the same dispatcher.
 */
package ru.cynetro.petrovich.presentation.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.loadUrlSafely
import message.LinksWebViewArgs
import app.message.MessageViewModel
import util.result.Result2
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.databinding.FragmentLinksWebViewBinding
import ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview.CommonWebViewClient
import ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview.CommonWebViewPlugin

public final class LinksWebViewFragment : BaseFragment(R.layout.fragment_links_web_view), 
    CommonWebViewPlugin.WebViewHost {
  /**
   * Held only in this field; filled in onPause and read by the url observer.
   */
  private var savedState: Bundle? = null

  private val binding: FragmentLinksWebViewBinding by viewBinding(FragmentLinksWebViewBinding::bind)

  private val navArgs: LinksWebViewArgs by navArgs()

  private val viewModel: MessageViewModel by createViewModelLazy(MessageViewModel::class, { viewModelStore },
      { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras }, { viewModelFactory })

  private val webViewPlugin: CommonWebViewPlugin by lazy {
    CommonWebViewPlugin(this, viewModelFactory, this)
  }

  @Override
  public override fun injectDependencies() {
    viewModel.message.value = navArgs.url
  }

  public override val webViewClient: CommonWebViewClient? get() = null

  public override val webView: WebView get() = binding.webView

  @Override
  public override fun setStateFromResult(result: Result2<*>) {
    binding.stateViewFlipper.setStateFromResult(result)
  }

  @Override
  public override fun getScrollYByPage() {
  }

  @Override
  public override fun initPlugins() {
    addPlugin(webViewPlugin)
    super.initPlugins()
  }

  @Override
  public override fun onBindViewModel() {
    observeNavigationCommands(viewModel)
    observeLiveData(viewModel.message, { url: String ->
      // Restore the saved page if there is one, otherwise load the url
      if(savedState?.let { binding.webView.restoreState(it) } == null) {
        binding.webView.loadUrlSafely(url)
      }
    })
  }

  public override fun onPause() {
    val bundle = Bundle().apply { }
    savedState = bundle
    // saveState fills the bundle that savedState already points to, so a later restore sees the
    // saved history.
    binding.webView.saveState(bundle)
    super.onPause()
  }

  @Override
  public override fun onSetupLayout(savedInstanceState: Bundle?) {
    binding.root.fitKeyboardInsetsWithPadding()
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      if(binding.webView.canGoBack()) {
        binding.webView.goBack()
      } else {
        viewModel.navigateBack(null, null)
      }
    }
    binding.toolbar.setNavigationOnClickListener({ p0 ->
      requireActivity().onBackPressed()
    })
    binding.stateViewFlipper.setRetryMethod({
      // Retry first shows loading, then reloads the current page. If the WebView has no url yet,
      // it re-emits the argument url so the observer loads it.
      binding.stateViewFlipper.setStateFromResult(Result2.loading<String>())
      binding.webView.url?.let { url ->
        binding.webView.loadUrlSafely(url)
      } ?: run {
        viewModel.message.value = navArgs.url
      }
    })
  }
}
