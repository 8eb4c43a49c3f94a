/*
 * Makes a stretch of text a clickable, underlined link that hands its gift to the callback when
 * tapped.
 */
package app.catalog.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ru.cynetro.petrovich.catalogcore.data.model.ProductGift

class GiftLinkSpan(val onGiftClick: (ProductGift) -> Unit, val gift: ProductGift) : ClickableSpan() {
    override fun onClick(widget: View) {
        onGiftClick(gift)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.run {
            // The superclass copies linkColor into the paint color, so it must be set first.
            linkColor = -1
            super.updateDrawState(ds)
            isUnderlineText = true
        }
    }
}
