package commonwebview

import android.webkit.WebViewClient

/** The client a WebView gets once its screen is left: the system's plain one, reporting to no one. */
class StubWebViewClient : WebViewClient()
