package catalog.pickupmetro

import android.view.ViewTreeObserver
import android.widget.TextView

class TextWrapOnPreDrawListener(private val textView: TextView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The listener is removed first, so the check runs once per bind rather than on every
        // frame.
        textView.viewTreeObserver.removeOnPreDrawListener(this)
        // The line count is fixed at whatever the layout produced, whether the text wraps or not.
        textView.setLines(textView.lineCount)
        return true
    }
}
