/*
 * A clickable text span that runs the given action on tap and draws its text in the given
 * typeface, without an underline.
 */
package app.date

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionLinkSpan(
    private val onClickAction: () -> Unit,
    private val typeface: Typeface
) : ClickableSpan() {

    override fun onClick(widget: View) = onClickAction()

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the link colour and underline first, so the underline must be
        // switched off after it.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.typeface = typeface
    }
}
