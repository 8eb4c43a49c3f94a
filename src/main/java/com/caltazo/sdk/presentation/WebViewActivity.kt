/*
 * Hosts a web chat page in a WebView. onCreate applies the optional UI config, then waits for an
 * EventBus event that carries the client id, which is put into the page URL before loading starts
 * once permissions are granted. The page talks back by writing JSON arrays of [key, value] to its
 * console; the chrome client forwards each pair to the bridge listeners and acts on a few keys
 * itself. A 10-second main-thread timeout is armed after loading and rearmed on resume. When it
 * fires, it hides the loading button if the chat has joined and the button was clicked, and
 * otherwise stops the page and shows a blocking error dialog.
 */
package com.caltazo.sdk.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson

import org.json.JSONArray
import org.koin.android.ext.android.inject

import widget.chat.sdk.SdkResources
import widget.chat.sdk.databinding.WebViewBinding
import widget.chat.sdk.data.model.input.SdkData
import widget.chat.sdk.data.model.input.SdkUiConfig
import widget.chat.sdk.data.model.remote.ClientConfigDto
import widget.chat.sdk.data.local.ClientConfigStore
import widget.chat.sdk.domain.MessageBridge
import widget.chat.sdk.domain.permission.PermissionChecker
import widget.chat.sdk.util.EventBus
import widget.chat.sdk.util.url.normalized
import widget.chat.sdk.util.log.ErrorReporter

/**
 * Shows the widget page in a WebView and relays the messages the page writes to its console.
 */
internal class WebViewActivity: AppCompatActivity()
{
    /**
     * Injected through Koin; it stores the client id from the page and supplies the error dialog
     * strings.
     */
    private val clientConfig: ClientConfigStore by inject()
    private val bridge: MessageBridge by inject()
    /**
     * Lazy because the checker needs this activity, which only exists once the instance is built.
     */
    private val permissionChecker: PermissionChecker by lazy { PermissionChecker(this) }

    /**
     * Set only after the first loadUrl; until then scheduleTimeout does nothing, so an early
     * onResume arms no timer.
     */
    private var loaded = false
    private var buttonClicked = false
    /**
     * True between onPause and onResume; while set, a CHAT_OVERLAY_CLOSED message does not finish
     * the activity.
     */
    private var paused = false
    private var overlayReady = false
    /**
     * Empty until the EventBus delivers an id. The lazy url reads it once, so a change after that
     * first read never reaches the URL.
     */
    private var clientId = ""

    /**
     * Read from the launching intent on first use; null if the extra is missing.
     */
    private val sdkData: SdkData? by lazy { intent.getParcelableExtra(EXTRA_SDK_DATA) }
    private val sdkUi: SdkUiConfig? by lazy { intent.getParcelableExtra(EXTRA_SDK_UI) }

    private val binding: WebViewBinding by lazy { WebViewBinding.inflate(layoutInflater) }
    private val overlayLayout: RelativeLayout by lazy { binding.overlayLayout }
    private val titleView: MaterialTextView by lazy { binding.titleView }
    private val closeButton: ImageView by lazy { binding.closeButton }
    private val webView: WebView by lazy { binding.webView }
    private val buttonLayout: ConstraintLayout by lazy { binding.buttonLayout }
    private val animationView: LottieAnimationView by lazy { binding.animationView }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * One shared instance, so that cancelTimeout's removeCallbacks can find and drop the pending
     * runs.
     */
    private val timeoutRunnable by lazy {
        Runnable {
            if (overlayReady && buttonClicked) {
                buttonLayout.visibility = View.GONE
                animationView.cancelAnimation()
            } else {
                showErrorDialog()
            }
        }
    }

    /**
     * Computed once, on first access in startLoading or isPageOrigin. Each parameter is appended
     * after normalized, and the last one without it. Only spaces are encoded, so a buttonId of "a
     * b" becomes "buttonId=a%20b", while a missing id gives an empty value such as "businessId=".
     */
    private val url: String by lazy {
        var baseUrl = sdkData?.url ?: "https://storage.googleapis.com/widget-test-bucket/test-widget/webview.html"
        baseUrl = baseUrl.normalized // Prepare the string for the next query parameter
        baseUrl = (baseUrl + "buttonId=" + (sdkData?.buttonId ?: "")).normalized
        baseUrl = (baseUrl + "businessId=" + (sdkData?.businessId ?: "")).normalized
        baseUrl = (baseUrl + "fcmToken=" + clientId).normalized
        baseUrl = (baseUrl + "application=ANDROIDSDK")
        baseUrl.replace(" ", "%20")
    }

    // ---- Web / messaging ----

    private fun triggerLeaveDialog() {
        // Runs a JavaScript call inside the loaded page; onPause uses it when the user leaves.
        webView.loadUrl("javascript:eyeZon('leaveDialog')")
    }

    /**
     * Every pair reaches every listener, including keys that the activity also handles itself.
     */
    private fun dispatchMessage(key: String, value: String) {
        for (listener in bridge.listeners) {
            listener.onMessage(key, value)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        with(webView.settings) {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Remote debugging of the page is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // The cache and history are cleared each time loading starts, so the page is always
        // fetched fresh.
        webView.clearCache(true)
        webView.clearHistory()
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.webViewClient = WebViewClient()
    }

    private fun isPageOrigin(origin: Uri?): Boolean {
        if (origin == null) return false
        val page = Uri.parse(url)
        return origin.scheme.equals(page.scheme, ignoreCase = true) &&
            origin.host.equals(page.host, ignoreCase = true) &&
            origin.port == page.port
    }

    /**
     * Posts through the WebView's queue, then delays 10000 ms on the main handler. Repeated calls
     * queue several runs, and cancelTimeout removes all of them.
     */
    private fun scheduleTimeout() {
        if (!loaded) return
        webView.post { handler.postDelayed(timeoutRunnable, 10000L) }
    }

    private fun cancelTimeout() {
        webView.post { handler.removeCallbacks(timeoutRunnable) }
    }

    /**
     * If permissions are missing, nothing loads here; loading then depends on
     * onRequestPermissionsResult.
     */
    private fun startIfAllowed() {
        // Start only once the required permissions are granted
        if (!permissionChecker.isGranted()) return
        startLoading()
    }

    /**
     * Order matters: configure, attach the chrome client, load, then mark loaded, so that
     * scheduleTimeout is not skipped.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun startLoading() {
        configureWebView()

        webView.webChromeClient = object: WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                val message = consoleMessage?.message()
                try {
                    // The message must parse as a JSON array with at least two elements, for
                    // example ["CHAT_JOINED","{}"]. Anything else throws and is only reported.
                    val json = JSONArray(message)
                    val key = json[0].toString()
                    val value = json[1].toString()

                    // Share with the registered listeners
                    dispatchMessage(key, value)

                    // Perform the asked action (if SDK concerned)
                    when (key) {
                        "CLIENT_ID_KNOWN" -> saveClientConfig(value)
                        "CHAT_JOINED" -> overlayReady = true
                        "CHAT_OVERLAY_CLOSED" -> if (!paused) finish()
                        "BUTTON_CLICKED" -> {
                            // The click comes from the page, so the native loading button and
                            // animation are dismissed here, before any timeout.
                            buttonClicked = true
                            buttonLayout.visibility = View.GONE
                            animationView.cancelAnimation()
                        }
                    }
                } catch (e: Exception) {
                    // Unable to convert message to JSON, or any action from message
                    ErrorReporter.report(e)
                }

                // The super result is returned, so default console handling still takes place.
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Grants every resource the page requested, but only when the request comes from
                // the same scheme, host and port as the page URL; all other origins are denied.
                runOnUiThread {
                    if (isPageOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }
        }

        webView.loadUrl(url)
        loaded = true
        scheduleTimeout()
    }

    // ---- Theming ----

    private fun resolveColor(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

    /**
     * Called before super.onCreate. Every UI setting is optional, and each one is a color resource
     * id resolved through ContextCompat.
     */
    private fun applyTheme() {
        setContentView(binding.root)

        // Hide the ActionBar
        supportActionBar?.hide()

        // Set the StatusBar background color
        sdkUi?.statusBarColor?.let {
            window.statusBarColor = resolveColor(it)
        }

        // Apply user interface theme
        sdkUi?.overlayBackground?.let {
            overlayLayout.setBackgroundColor(resolveColor(it))
        }

        sdkUi?.textColor?.let {
            titleView.setTextColor(resolveColor(it))
            closeButton.setColorFilter(resolveColor(it), PorterDuff.Mode.SRC_IN)
        }

        sdkUi?.buttonBackground?.let {
            buttonLayout.setBackgroundColor(resolveColor(it))
        }

        // The title overlay, and the close button's back action, appear only when a title text is
        // given.
        sdkUi?.titleText?.let {
            titleView.text = it
            closeButton.setOnClickListener { onBackPressed() }
            overlayLayout.visibility = View.VISIBLE
        }

        // Init the button player
        val filter = SimpleColorFilter(Color.parseColor("#ff2d55"))
        // The "**" key path matches every layer, so the whole animation is tinted with the fixed
        // color filter.
        val fillKeyPath = KeyPath("**")
        val value = LottieValueCallback<ColorFilter>(filter)
        animationView.addValueCallback(fillKeyPath, LottieProperty.COLOR_FILTER, value)
        // Consume clicks on the button layout
        buttonLayout.setOnClickListener { }
    }

    // ---- Client config / dialogs ----

    private fun saveClientConfig(clientConfigJSON: String) {
        // Malformed JSON throws here, and the console handler catches and reports it.
        val clientConfigDto = Gson().fromJson(clientConfigJSON, ClientConfigDto::class.java)
        clientConfig.save(clientConfigDto.clientId)
    }

    private fun showErrorDialog() {
        webView.stopLoading()
        // The dialog cannot be cancelled; OK is the only way out, and it backs out of the
        // activity.
        AlertDialog.Builder(this, SdkResources.THEME)
            .setCancelable(false)
            .setTitle(clientConfig.getString("SDK_ALERT_ERROR_TITLE"))
            .setMessage(clientConfig.getString("SDK_ALERT_ERROR_MESSAGE"))
            .setPositiveButton("OK") { dialog, _ ->
                onBackPressed()
                dialog.dismiss()
            }
            .create()
            .show()
    }

    // ---- Lifecycle ----

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view and theme are set before the base onCreate runs.
        applyTheme()
        super.onCreate(savedInstanceState)
        // Each event overwrites clientId and tries to start loading again.
        EventBus.subscribe(this) { id ->
            clientId = id
            startIfAllowed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base teardown.
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        paused = true
        // The timer is stopped first, then the page is told to show its leave dialog.
        cancelTimeout()
        triggerLeaveDialog()
        try { webView.clearFocus() } catch (e: Exception) { ErrorReporter.report(e) }
        super.onPause()
    }

    override fun onResume() {
        paused = false
        // Rearms a full 10-second timer on every resume, but only once loading has happened.
        scheduleTimeout()
        try { webView.requestFocus() } catch (e: Exception) { ErrorReporter.report(e) }
        super.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1114 is handled. A grant of the first permission calls startLoading
        // directly, without checking the others again.
        if (requestCode != 1114) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLoading()
        }
    }

    companion object {
        // 1. In, SDK data
        private const val EXTRA_SDK_DATA = "WebViewActivity.extras.sdkdata"
        // 2. In, customization data
        private const val EXTRA_SDK_UI = "WebViewActivity.extras.sdkui"

        /**
         * sdkUi may be null, in which case applyTheme skips every theme step.
         */
        fun createIntent(context: Context, data: SdkData, sdkUi: SdkUiConfig?): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_SDK_DATA, data)
                putExtra(EXTRA_SDK_UI, sdkUi)
            }
        }
    }
}
