/*
 * Clickable text span that runs the click action of a ClickableDiffText and styles the span text
 * with its underline flag and colour resource.
 */
package app.ui.extensions

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import ru.cynetro.petrovich.commonui.model.ClickableDiffText
import ru.cynetro.petrovich.commonui.model.DiffText

class ClickableDiffSpan(
    private val text: DiffText,
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Both overrides cast text to ClickableDiffText, so a plain DiffText throws
        // ClassCastException on click or draw.
        text as ClickableDiffText
        text.onCLick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        text as ClickableDiffText
        ds.isUnderlineText = text.underlined
        val styleRes = text.styleRes
        // Only a positive resource id replaces the link colour set by the superclass; a null or
        // zero value keeps it.
        if (styleRes != null && styleRes > 0)
            ds.color = ContextCompat.getColor(context, styleRes)
    }
}
