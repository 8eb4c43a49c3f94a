/*
 * Shows a document URL in a WebView screen, with its load state shown in a flipper. On setup, a
 * URL that is not a file: URL is first offered to the web view plugin, and if the plugin handles
 * it the screen closes at once. Otherwise the view model is asked to load the page, and its url
 * stream drives loading. WebView state saved in onPause is restored in preference to a fresh load.
 * Back presses walk the WebView history before leaving the screen.
 */
package ru.cynetro.petrovich.documents.presentation.webview

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import document.webview.DocumentWebViewFragmentArgs
import document.webview.DocumentWebViewViewModel
import app.numeric.normalizeUrl
import app.numeric.urlDecode
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.documents.R
import ru.cynetro.petrovich.documents.databinding.FragmentDocumentWebViewBinding
import ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview.CommonWebViewClient
import ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview.CommonWebViewPlugin
import app.ui.extensions.loadUrlSafely

class DocumentWebViewFragment : BaseFragment(R.layout.fragment_document_web_view), CommonWebViewPlugin.WebViewHost {

    private val binding: FragmentDocumentWebViewBinding by viewBinding(FragmentDocumentWebViewBinding::bind)
    private val navArgs: DocumentWebViewFragmentArgs by navArgs()
    private val viewModel: DocumentWebViewViewModel by appViewModels()
    private val webViewPlugin: CommonWebViewPlugin by lazy { CommonWebViewPlugin(this, viewModelFactory, this) }

    /**
     * Holds the WebView snapshot from the last onPause, and stays null until the first pause, so
     * the first url emission loads normally.
     */
    private var savedState: Bundle? = null

    override val webView: WebView get() = binding.webView

    override val webViewClient: CommonWebViewClient? get() = null
    override fun getScrollYByPage() = Unit

    override fun setStateFromResult(result: Result<*>) {
        binding.flipper.setStateFromResult(result)
    }

    override fun injectDependencies() {
        val url = navArgs.url
        // file: URLs skip the plugin and always go to loadPage. Other URLs are normalized against
        // "shop.example" before the plugin check.
        if (!url.startsWith("file:") &&
            webViewPlugin.handleUri(Uri.parse(url.normalizeUrl("shop.example", true, false, true, true)))
        ) {
            // A URL the plugin takes over never opens here, because the screen is popped straight
            // away.
            findNavController().popBackStack()
        } else {
            viewModel.loadPage(navArgs.url)
        }
    }

    override fun initPlugins() {
        addPlugin(webViewPlugin)
        super.initPlugins()
    }

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)

        observeLiveData(viewModel.url) { url ->
            if (savedState?.let { binding.webView.restoreState(it) } == null) {
                binding.webView.loadUrlSafely(url)
            }
        }
    }

    override fun onPause() {
        // Each pause replaces the earlier snapshot with a new Bundle, so the latest page and
        // history return when url is observed again.
        savedState = Bundle().also {
            binding.webView.saveState(it)
        }
        super.onPause()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()

        // Registered with the fragment as owner, so the callback goes away with the fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                viewModel.navigateBack(null, null)
            }
        }

        binding.toolbar.apply {
            // -1 means no icon was passed, so the toolbar keeps its default icon.
            if (navArgs.navigationIcon != -1) {
                setNavigationIcon(navArgs.navigationIcon)
            }
            setNavigationOnClickListener { viewModel.navigateBack(null, null) }
            // The title is passed URL-encoded and is decoded for display. A null title sets no
            // text.
            title = navArgs.title?.urlDecode()
        }

        binding.flipper.setRetryMethod {
            // Shows loading at once. It then reloads the WebView's current URL if a page was
            // opened, or asks the view model to load the original argument again.
            binding.flipper.setStateFromResult(Result.loading<String>())
            binding.webView.url?.also { binding.webView.loadUrlSafely(it) } ?: viewModel.loadPage(navArgs.url)
        }
    }
}
