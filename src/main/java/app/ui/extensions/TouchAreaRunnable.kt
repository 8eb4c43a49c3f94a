/*
 * Grows target's hit rect by touchExtensionPx on each side and installs it as parent's touch
 * delegate, replacing any earlier one. Run it after layout, once the hit rect has been measured.
 */
package app.ui.extensions

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView

class TouchAreaRunnable(
    private val target: TextView,
    private val parent: View,
    private val touchExtensionPx: Int
) : Runnable {
    override fun run() {
        val rect = Rect()
        target.getHitRect(rect)
        rect.top -= touchExtensionPx
        rect.bottom += touchExtensionPx
        rect.left -= touchExtensionPx
        rect.right += touchExtensionPx
        parent.touchDelegate = TouchDelegate(rect, target)
    }
}
