/*
 * Toggles the info tooltip for a tapped view. Tapping the same text again closes it, and a
 * different text replaces it.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.view.View
import app.catalog.ui.TaggedPopupWindows

internal class InfoTooltipAction(private val fragment: ProductFragment) :
    (String, View) -> Unit {
    override fun invoke(tooltipText: String, view: View) {
        val window = fragment.sberTooltipPopupWindow
        when {
            // When the window is null, or exists but is hidden, the tapped text is shown at once.
            window == null -> fragment.showInfoTooltip(view, tooltipText)
            window.isShowing -> {
                // 1. close current window
                fragment.dismissInfoTooltip()
                // 2. dismiss any unclosed
                fragment.dismissTooltipPopups()

                // 3. show the tapped tooltip unless it was the one just closed
                if (!TaggedPopupWindows.isTaggedWith(fragment.sberTooltipPopupWindow, tooltipText)) {
                    // The tag check looks at whatever window the fragment still holds after both
                    // dismiss calls.
                    fragment.showInfoTooltip(view, tooltipText)
                }
            }

            else -> fragment.showInfoTooltip(view, tooltipText)
        }
    }
}
