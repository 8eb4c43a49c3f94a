/*
 * Builds styled text for TextViews from string resources: a label followed by a value in a custom
 * font, HTML-formatted strings, plural-aware counts, and text shortened to two lines so that a
 * tappable suffix fits after it. Every method gets its strings and fonts through the Context given
 * at construction. The fitting method reads the TextView's layout and line count, so it only works
 * once the view has been laid out.
 */
package ru.cynetro.petrovich.commonui.managers

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.date.ActionLinkSpan
import cart.viewpager.TypefaceSpan as CustomTypefaceSpan
import fonts.FontUtils
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonui.extensions.onNextGlobalLayout

class TextHelper(
    private val context: Context
) {
    fun createLabel(
        labelRes: Int,
        fontRes: Int,
        value: String
    ): SpannedString {
        // The font span covers only the value, so the label and ": " keep the view's own typeface;
        // for a label "Price" and value "100" the result is "Price: 100" with only "100" restyled.
        val sp = SpannableString(value)
        val font = FontUtils.getFont(context, fontRes)
        sp.setSpan(CustomTypefaceSpan(font), 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(
            SpannableStringBuilder().apply {
                append(context.getString(labelRes))
                append(": ")
                append(sp)
            }
        )
    }


    /** The string filled with the argument, its HTML markup (bold, colour) applied. */
    fun formatStyled(stringId: Int, args: Any?): Spanned =
        Html.fromHtml(context.getString(stringId, args), Html.FROM_HTML_MODE_LEGACY)

    fun fitTextWithAddClickableTextPart(tv: TextView, additionalClickableText: String, action: () -> Unit) {
        // The work runs in the callback passed to onNextGlobalLayout because tv.layout and
        // lineCount, read below, depend on a finished layout.
        tv.onNextGlobalLayout {
            with(tv) {
                // With no text there is nothing to cut, so the text becomes just the suffix, and
                // below all of it becomes the link.
                if (text.isEmpty()) {
                    text = additionalClickableText
                } else {
                    val maxLines = 2
                    val rowIndex = Math.max(maxLines - 1, 0)
                    val initialLines: Int = lineCount
                    // This is the offset at the end of the second line (index 1), where the
                    // cutting starts.
                    val end: Int = tv.layout.getLineEnd(rowIndex)
                    var t = -1
                    var substring: String
                    // Cut the text until it fits together with the clickable suffix
                    do {
                        // t goes -1, 0, 1, 2 and so on, so the prefix length end - |t| + 1 runs
                        // end, end + 1, end, end - 1 and so on; each pass cuts the current text,
                        // which already holds the previous suffix, and the loop stops once the
                        // text fits in two lines and in no more lines than before.
                        val adjust = -Math.abs(t)
                        val substringIndex = end + adjust + 1
                        substring = tv.text.subSequence(0, substringIndex).toString().trim()
                        // A trailing "..." already in the text is dropped, on the first pass only,
                        // so that the added ellipsis is not doubled.
                        if (t == -1 && substring.endsWith("...")) {
                            substring = substring.subSequence(0, substring.length - "...".length).toString()
                        }
                        // The non-breaking spaces keep the ellipsis and the suffix from being
                        // split across lines.
                        tv.text = "$substring\u00A0...\u00A0\u00A0$additionalClickableText".trim()
                        ++t
                    } while (tv.lineCount > maxLines || tv.lineCount > initialLines)
                }

                movementMethod = LinkMovementMethod.getInstance()
                // The text is parsed as HTML so its tags are stripped; plainText and the builder
                // hold the same characters, so an index found in one is valid in the other.
                val html: Spanned = Html.fromHtml(tv.text.toString(), Html.FROM_HTML_MODE_LEGACY)
                val plainText: String = html.toString()
                val spannableStringBuilder = SpannableStringBuilder(html)

                // font resource id
                val font = FontUtils.getFont(this@TextHelper.context, R.font.medium)

                // Only the first occurrence of the suffix becomes an ActionLinkSpan that calls
                // action, and if it is absent no link is added; the LinkMovementMethod set above
                // lets that span receive taps.
                if (plainText.contains(additionalClickableText)) {
                    spannableStringBuilder.setSpan(
                        ActionLinkSpan(action, font),
                        plainText.indexOf(additionalClickableText),
                        plainText.indexOf(additionalClickableText) + additionalClickableText.length,
                        0
                    )
                }

                tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /** The string [stringRes] around the count's plural form: "Товары: %1$s" and 3 give "Товары: 3 позиции". */
    fun getFormattedText(stringRes: Int, pluralsRes: Int, count: String): String =
        context.getString(stringRes, context.resources.getQuantityString(pluralsRes, count.toInt(), count))
}
