/*
 * Runs the wrapped click handler only when at least intervalMillis have passed since the last
 * accepted click, measured on the elapsed-realtime clock; other clicks are dropped.
 */
package app.widgets

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    private val intervalMillis: Long,
    private val clickListener: (View) -> Unit
) :
    View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime >= lastClickTime + intervalMillis) {
            lastClickTime = currentTime
            clickListener(view)
        }
    }
}
