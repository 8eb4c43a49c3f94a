/*
 * One-shot pre-draw hook that, when text is wider than one line, fixes the TextView to the line
 * count its layout already produced.
 */
package app.metrostation

import android.view.ViewTreeObserver
import android.widget.TextView

class MultiLineTextFitListener(val textView: TextView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing itself first makes this run once per registration.
        textView.viewTreeObserver.removeOnPreDrawListener(this)
        val availableWidth = textView.width - textView.totalPaddingStart - textView.totalPaddingEnd
        val text = textView.text.toString()
        val paint = textView.paint
        // Text wider than the available space: show all of its laid-out lines
        if (paint.measureText(text) > availableWidth) {
            textView.setLines(textView.lineCount)
        }
        return true
    }
}
