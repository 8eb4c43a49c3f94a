/*
 * Shows or toggles the tooltip for a promo label tapped in the product header. Nothing happens in
 * estimate mode or for labels that are not a Promo.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.view.View
import app.labels.ColoredLabel
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commoncore.data.model.Promo

internal class HeaderPromoClickAction(private val fragment: ProductFragment) :
    (ColoredLabel, View) -> Unit {
    override fun invoke(headerPromo: ColoredLabel, view: View) {
        if (CatalogMode.isEstimate(fragment.mode)) return

        if (headerPromo is Promo) {
            val window = fragment.promoTooltipPopupWindow
            // With no window yet, or a window that is not showing, the tapped promo's tooltip is
            // shown directly.
            when {
                window == null -> fragment.showPromoTooltip(view, headerPromo)
                window.isShowing -> {
                    fragment.dismissPromoTooltip()

                    // the helper has to be initialized before the tooltip is compared
                    fragment.promoToolTipPopupWindowHelper
                    // After the dismiss, the window is read again from the fragment and its
                    // content view's tag is compared with the promo id. Tapping the promo whose
                    // tooltip was open only closes it; tapping another promo switches to that
                    // promo's tooltip.
                    val contentView = fragment.promoTooltipPopupWindow?.contentView
                    // show the tapped promo unless its tooltip was the one just closed
                    if (contentView == null || contentView.tag != headerPromo.promoId) {
                        fragment.showPromoTooltip(view, headerPromo)
                    }
                }

                else -> fragment.showPromoTooltip(view, headerPromo)
            }
        }
    }
}
