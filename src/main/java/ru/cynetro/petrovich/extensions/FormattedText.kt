package ru.cynetro.petrovich.extensions

import androidx.core.text.HtmlCompat

/** The server's HTML text as styled text; null gives an empty text. */
fun String?.toFormattedText(): CharSequence = HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
