package catalog.pickupmetro

import android.view.ViewTreeObserver
import android.widget.TextView

class TextWrapOnPreDrawListener(private val textView: TextView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The listener is removed first, so the check runs once per bind rather than on every
        // frame.
        textView.viewTreeObserver.removeOnPreDrawListener(this)
        val visibleWidth: Int = textView.width - textView.totalPaddingStart - textView.totalPaddingEnd
        // When the text is wider than the visible width, the line count is fixed at whatever the
        // layout produced.
        if (textView.paint.measureText(textView.text.toString()) > visibleWidth) {
            textView.setLines(textView.lineCount)
        } else {
            textView.setLines(textView.lineCount)
        }
        return true
    }
}
