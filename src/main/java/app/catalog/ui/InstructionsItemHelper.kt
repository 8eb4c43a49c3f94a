package app.catalog.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import documents.DocumentNameFormatter

/** Shows a document's file extension ("Паспорт.pdf") in a paler shade of the name's colour. */
class InstructionsItemHelper : DocumentNameFormatter {
    override fun format(name: String, textView: TextView) {
        val dot = name.lastIndexOf('.')
        if (dot <= 0 || dot == name.length - 1) return
        val text = SpannableString(name)
        val paler = textView.currentTextColor and 0x00FFFFFF or 0x8A000000.toInt()
        text.setSpan(ForegroundColorSpan(paler), dot, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }
}
