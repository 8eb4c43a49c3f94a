// Stand-in for the chat widget SDK's error reporter (vendor SDK, not served): writes to the log.
package widget.chat.sdk.util.log

import android.util.Log

object ErrorReporter {
    fun report(error: Throwable) {
        Log.e("ChatWidgetSdk", error.message, error)
    }
}
