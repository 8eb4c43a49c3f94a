/*
 * Connects a fragment's WebView to the app: it reacts to UI lifecycle events, sets up the WebView
 * and its CommonWebViewClient, and opens outside links in a custom tab. On ViewCreatedEvent it
 * applies settings and installs the host's client, or a new one, with every callback wired to the
 * host and to openChromeTab. It then starts observing the view model's navigation commands. Show
 * and pause events resume and pause the WebView, and FragmentAttachEvent stops loading and swaps
 * in a StubWebViewClient. openChromeTab picks a browser package that supports custom tabs and
 * sends the intent as a navigation command through the view model.
 */
package ru.cynetro.petrovich.subfeaturewebview.presentation.basewebview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider

import java.lang.ref.WeakReference

import compat.DecorViewSetup
import compat.WebViewSetup

import commonwebview.CommonWebViewViewModel
import commonwebview.StubWebViewClient

import ru.cynetro.petrovich.R
import ui.events.EventHandler
import ui.events.UiEvent

import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

import app.numeric.findActivity
import app.numeric.stringOrEmpty

class CommonWebViewPlugin(
    fragment: BaseFragment,
    viewModelFactory: ViewModelProvider.Factory,
    manager: WebViewHost,
) : EventHandler {
    /**
     * Stays false in this class, so the app font family is never set on the WebView.
     */
    open val useAppFont: Boolean = false

    interface WebViewHost {
        val webView: WebView
        val webViewClient: CommonWebViewClient?
        fun setStateFromResult(it: LoadableResult<*>)
        fun getScrollYByPage()
    }

    private val webViewHost: WebViewHost = manager
    /**
     * Held weakly so the plugin does not keep the fragment alive; each use re-reads it and handles
     * null.
     */
    private val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)
    /**
     * Built once, at construction, from the fragment's viewModelStore with the given factory; it
     * is null only if the fragment reference was already cleared.
     */
    private val viewModel: CommonWebViewViewModel? =
        fragmentRef.get()?.run {
            createViewModelLazy(
                CommonWebViewViewModel::class,
                { viewModelStore },
                factoryProducer = { viewModelFactory }
            ).value
        }

    override fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.ViewCreatedEvent -> {
                webViewHost.webView.run {
                    // The two setup helpers run only on API 26 and above, and the decor view step
                    // is skipped when no activity is found.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.findActivity()?.window?.decorView?.let {
                            DecorViewSetup.prepare(it)
                        }
                        WebViewSetup.prepare(this)
                    }
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.loadWithOverviewMode = true
                    if (useAppFont){
                        settings.standardFontFamily = "AppFontFamily"
                    }

                    // Keeps the WebView's own user agent when the view model or its value is null.
                    settings.userAgentString =
                        viewModel?.appInfoRepository?.userAgent ?: settings.userAgentString

                    // All five lateinit fields are assigned here, and the client's callbacks read
                    // them.
                    webViewClient = (webViewHost.webViewClient ?: CommonWebViewClient()).apply {
                        this.defaultErrorMessage = context.getString(R.string.dashboard_promo_open_error)
                        this.setStateFromResult = webViewHost::setStateFromResult
                        // Calls the host only for its side effect and always returns null, so
                        // onPageFinished never restores a scroll position.
                        this.getScrollYByPage = { _ ->
                            webViewHost.getScrollYByPage()
                            null
                        }
                        // Returning false lets the WebView itself load links on allowed hosts.
                        this.openDeepLinkOrWebViewLoad = { _ -> false }
                        this.openChromeTab = { this@CommonWebViewPlugin.openChromeTab(it) }
                    }

                }
                // Starts observing the view model's navigation commands, which openChromeTab uses
                // to launch the tab.
                fragmentRef.get()?.run {
                    viewModel?.let { viewModel ->
                        this.observeNavigationCommands(viewModel)
                    }

                }
            }
            UiEvent.ShowEvent -> {
                webViewHost.webView.onResume()
            }
            UiEvent.PauseEvent -> {
                webViewHost.webView.onPause()
            }
            is UiEvent.FragmentAttachEvent -> {
                // Stops the current load and replaces the configured client, so its callbacks no
                // longer reach the host.
                webViewHost.webView.run {
                    stopLoading()
                    webViewClient = StubWebViewClient()
                }
            }
            else -> Unit
        }
    }

    /** A page's first link, taken as the page's links are: true when it went outside (a custom tab), false to load it here. */
    fun handleUri(uri: Uri): Boolean = CommonWebViewClient().apply {
        // Only these two callbacks are set, and handleUrl reads no other field, so this temporary
        // client needs nothing more.
        openDeepLinkOrWebViewLoad = { false }
        openChromeTab = { this@CommonWebViewPlugin.openChromeTab(it) }
    }.handleUrl(uri.toString())

    fun openChromeTab(uri: Uri): Boolean {
        val fragment = fragmentRef.get()
        // context is null if the fragment is no longer attached; the WebView then loads the link.
        val ct = fragment?.context
        // When the fragment reference is already cleared, ct stays null and the tab opens with no
        // package chosen.
        if (fragment != null && ct == null) return false

        // Without a view model the intent cannot be sent, so the link is left to the WebView.
        if (viewModel == null) return false
        var packageName: String? = null

        if (ct != null) {
            val pm: PackageManager = ct.packageManager
            // A generic web address, used only to find which apps handle browsing.
            val uriForServiceQuery = Uri.parse("http://www.example.com")
            val activityIntent = Intent(Intent.ACTION_VIEW, uriForServiceQuery)
            val defaultViewHandlerInfo: ResolveInfo? = pm.resolveActivity(activityIntent, 0)
            var defaultViewHandlerPackageName: String? = null
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
            }

            val resolvedActivityList: List<ResolveInfo> =
                pm.queryIntentActivities(activityIntent, 0)
            // Keeps only the browsers whose package also resolves the custom tabs connection
            // service.
            val packagesSupportingCustomTabs: ArrayList<String> = ArrayList<String>()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                val serviceRI: ResolveInfo? = pm.resolveService(serviceIntent, 0)
                if (serviceRI != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            if (packagesSupportingCustomTabs.isNotEmpty()) {
                // A single candidate is used directly. With several, the default browser wins if
                // it is among them and no specialized handler exists; otherwise the Chrome
                // channels are tried in companion order. For example, if the default browser is
                // not a candidate and com.android.chrome is, Chrome stable is chosen, and if
                // nothing matches, packageName stays null.
                if (packagesSupportingCustomTabs.size == 1) {
                    packageName = packagesSupportingCustomTabs[0]
                } else {
                    if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                        && !hasSpecializedHandlerIntents(
                            ct,
                            activityIntent
                        )
                        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                    ) {
                        packageName = defaultViewHandlerPackageName
                    } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                        packageName = STABLE_PACKAGE
                    } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                        packageName = BETA_PACKAGE
                    } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                        packageName = DEV_PACKAGE
                    } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                        packageName = LOCAL_PACKAGE
                    }
                }
            }
        }

        val navigationCommand = NavigationCommand.ActivityCommand(
            CustomTabsIntent.Builder().build().intent.apply {
                this.data = uri
                // A null packageName leaves the intent without a package, so the system picks the
                // handler.
                this.setPackage(packageName)
            })
        viewModel.navigate(navigationCommand)
        // True tells the WebView the link was handled outside and must not be loaded.
        return true
    }

    // есть ли для ссылки специализированный обработчик с фильтром по адресу
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        // Any RuntimeException from the package manager is logged and treated as no specialized
        // handler.
        try {
            val handlers: List<ResolveInfo> = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.isEmpty()) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A handler counts only when its filter names both a data authority and a data
                // path.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            Log.e("Tag", e.message.stringOrEmpty())
        }
        return false
    }

    /**
     * Chrome channel packages, checked from stable down to local when several custom tab browsers
     * are installed.
     */
    private companion object {
        const val STABLE_PACKAGE = "com.android.chrome"
        const val BETA_PACKAGE = "com.chrome.beta"
        const val DEV_PACKAGE = "com.chrome.dev"
        const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    }
}
