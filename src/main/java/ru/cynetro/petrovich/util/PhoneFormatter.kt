package ru.cynetro.petrovich.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan

/** Texts of the old screens in two styles: a prefix in one text appearance, the text after it in another. */
object PhoneFormatter {

    @JvmStatic
    fun createStyledText(context: Context, prefix: String, prefixStyle: Int, text: String, textStyle: Int): CharSequence =
        SpannableStringBuilder().apply {
            append(prefix, TextAppearanceSpan(context, prefixStyle), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(text, TextAppearanceSpan(context, textStyle), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
