package compat

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/** Keeps the window of a page's screen out of autofill (from Android 8, autofill walks into a WebView's forms). */
object DecorViewSetup {
    @RequiresApi(Build.VERSION_CODES.O)
    fun prepare(decorView: View) {
        decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
}
