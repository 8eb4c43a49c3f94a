/*
 * On dismiss, clears the tag of the popup's content 100 ms later through the view's queue, so the
 * tag keeps its value until then.
 */
package app.ui.extensions

import android.view.View
import android.widget.PopupWindow

class PopupDismissListener(
    private val view: View,
    private val popupWindow: PopupWindow
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val offsetMillis = 100L
        view.postDelayed({ popupWindow.contentView.tag = null }, offsetMillis)
    }
}
