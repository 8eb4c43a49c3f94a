/*
 * Replaces the popup's dismiss listener with a PopupDismissListener and returns the same popup for
 * chaining.
 */
package app.ui.extensions

import android.view.View
import android.widget.PopupWindow

fun setDismissListener(view: View, popupWindow: PopupWindow): PopupWindow {
    popupWindow.setOnDismissListener(PopupDismissListener(view, popupWindow))
    return popupWindow
}
