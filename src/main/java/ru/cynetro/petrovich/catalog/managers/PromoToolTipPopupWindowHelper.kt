/*
 * Builds a promo tooltip popup from an inflated layout and tags its root with the promo id, so
 * isShowing can later tell whether a given popup was built for that promo. A gift promo with gift
 * data shows the gift template with the subject inserted, set in a medium font and optionally made
 * a tappable link to the gift. Other promos show a title, a description and an underlined terms
 * button that passes the promo's link to openWebView. The helper keeps no state and never shows
 * the window; the caller owns the returned PopupWindow and decides when to show and dismiss it.
 */
package ru.cynetro.petrovich.catalog.managers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import databinding.PopupPromoTooltipBinding
import app.catalog.ui.GiftLinkSpan
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductGift
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import cart.viewpager.TypefaceSpan

class PromoToolTipPopupWindowHelper {

    /**
     * A popup made by createPromoToolTip carries its promo's id as the content view's tag.
     */
    fun isShowing(window: PopupWindow?, promo: Promo): Boolean = window?.contentView?.tag == promo.promoId

    fun createPromoToolTip(
        view: View,
        promo: Promo,
        gift: ProductGift?,
        openWebView: (String) -> Unit,
        openGift: (ProductGift) -> Unit,
        ): PopupWindow {
        val binding =
            PopupPromoTooltipBinding.inflate(LayoutInflater.from(view.context), null, false)
        // isShowing compares only this tag, so it reports that the popup was built for the promo,
        // not that it is on screen.
        binding.root.setTag(promo.promoId)

        // A gift promo without gift data falls through to the plain-promo branch below.
        if (promo.isGift && gift != null) {
            binding.textViewMoreDetails.hide()
            binding.promoTooltipTitle.text = promo.title
            binding.promoTooltipTitle.visibility = if (promo.title.isNotBlank()) VISIBLE else GONE
            val template = gift.template
            // The gift subject replaces the "{subject}" placeholder and gets its own font
            val subjectStart = template.indexOf("{subject}", ignoreCase = true)
            // Without the placeholder the template is shown as it is, with no font or link.
            if (subjectStart == -1) {
                binding.promoTooltipDescription.text = template
            } else {
                val subject = gift.subject
                // The spans start at the placeholder's first index in the raw template. For
                // example, "Get {subject} free" with subject "Drill" gives start 4 and a span of
                // 4..9 over "Drill". Replace swaps every occurrence, but only the first is styled.
                val textWithGift = template.replace("{subject}", subject, ignoreCase = true)
                val spannable = SpannableString(textWithGift).apply {
                    setSpan(
                        TypefaceSpan(
                            ResourcesCompat.getFont(
                                binding.root.context,
                                R.font.roboto_medium
                            )
                        ),
                        subjectStart,
                        subjectStart + subject.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // LinkMovementMethod makes the TextView deliver taps to clickable spans in its
                    // text. The highlight colour is what shows behind the pressed link.
                    if (gift.isNeedShowLink) {
                        binding.promoTooltipDescription.movementMethod =
                            LinkMovementMethod.getInstance()
                        binding.promoTooltipDescription.highlightColor =
                            ContextCompat.getColor(binding.promoTooltipDescription.context, R.color.surfaceLight)
                        setSpan(
                            GiftLinkSpan(openGift, gift),
                            subjectStart,
                            subjectStart + subject.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.promoTooltipDescription.text = spannable
            }
        } else {
            binding.promoTooltipTitle.text = promo.title
            binding.promoTooltipTitle.visibility = if (promo.title.isNotBlank()) VISIBLE else GONE
            binding.promoTooltipDescription.text = promo.description
            binding.promoTooltipDescription.visibility =
                if (promo.description.isNotBlank()) VISIBLE else GONE
            // When there is no link the button is hidden, yet its text and click listener are
            // still set.
            binding.textViewMoreDetails.visibility =
                if (promo.descLink.isNotBlank()) VISIBLE else GONE
            binding.textViewMoreDetails.text = buildSpannedString {
                inSpans(UnderlineSpan()) {
                    append(
                        binding.root.context.getString(R.string.catalog_product_promo_tab_promo_tooltip_terms_and_limitations_button)
                    )
                }
            }
            binding.textViewMoreDetails
                .setThrottledClickListener(600L) { openWebView.invoke(promo.descLink) }
        }
        val popupWindow = PopupWindow(
            binding.root,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        ).apply {
            // On older Android versions a PopupWindow closes on outside touches only if it has a
            // background, so a transparent one is added without changing the layout's look.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return popupWindow
    }
}
