package app.ui.extensions

import android.view.View

/**
 * Asks for the window insets once the view is attached, then removes itself.
 */
class RequestInsetsOnAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
