package compat

import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.annotation.RequiresApi

/** Keeps a page's WebView out of autofill (Android 8 and later). */
object WebViewSetup {
    @RequiresApi(Build.VERSION_CODES.O)
    fun prepare(webView: WebView) {
        webView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
    }
}
