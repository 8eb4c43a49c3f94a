package favorites.api

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.inSpans

/** Appends what [builderAction] writes as one clickable span that calls [onClick]. */
inline fun SpannableStringBuilder.link(
    crossinline onClick: () -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder = inSpans(object : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}, builderAction = builderAction)
