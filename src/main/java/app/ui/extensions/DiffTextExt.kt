package app.ui.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import ru.cynetro.petrovich.commonui.model.ClickableDiffText
import ru.cynetro.petrovich.commonui.model.DiffText

/**
 * Sets the parts as the view's text, one after another: each its text (or, with none, the string
 * resource in its second field) in the text appearance of its third; a clickable part as a link.
 */
fun addDiffText(textView: TextView, vararg parts: DiffText) {
    val context = textView.context
    val builder = SpannableStringBuilder()
    parts.forEach { part ->
        val start = builder.length
        builder.append(part.text ?: part.colorRes?.let(context::getString).orEmpty())
        part.sizeRes?.let { builder.setSpan(TextAppearanceSpan(context, it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (part is ClickableDiffText) builder.setSpan(ClickableDiffSpan(part, context), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = builder
    textView.movementMethod = LinkMovementMethod.getInstance()
}
