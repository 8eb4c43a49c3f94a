/*
 * Shows a loyalty card's status from its counts of products and works. It picks a text and a color
 * resource in a single when block, then applies that color to both the status text and the gear
 * icon tint.
 */
package app.loyalty2

import ru.cynetro.petrovich.R

import android.widget.ImageView
import android.widget.TextView
import app.ui.extensions.getColor
import app.ui.extensions.getColorStateList

object CountBinder {
    fun bind(productsCount: Int, worksCount: Int, textView: TextView, gearImageView: ImageView) {
        val res = textView.resources
        val text: String
        val color: Int
        when {
            // Branches are checked in order, so both counts positive wins first and combines the
            // works and products plurals into one string.
            productsCount > 0 && worksCount > 0 -> {
                text = res.getString(
                    R.string.loyalty_card_status_in_progress_both,
                    res.getQuantityString(R.plurals.loyalty_card_works_count_order_active, worksCount, worksCount),
                    res.getQuantityString(R.plurals.loyalty_card_products_count_order_ready, productsCount, productsCount)
                )
                color = R.color.loyalty_card_status_wait_supply
            }
            // Reached only when productsCount is 0 or less. For example, works 3 and products 0
            // shows the active-works plural for 3.
            worksCount > 0 -> {
                text = res.getQuantityString(R.plurals.loyalty_card_works_count_order_active, worksCount, worksCount)
                color = R.color.loyalty_card_status_wait_supply
            }
            // Uses a different products plural from the combined branch. For example, products 2
            // and works 0 lands here.
            productsCount > 0 -> {
                text = res.getQuantityString(R.plurals.loyalty_card_products_count_ready, productsCount, productsCount)
                color = R.color.loyalty_card_status_wait_supply
            }
            else -> {
                text = res.getString(R.string.loyalty_card_status_free)
                color = R.color.loyalty_card_status_free
            }
        }
        textView.text = text

        // The color is a resource id and must be resolved through the context before it can be
        // set.
        textView.setTextColor(textView.context.getColor(color))

        // The gear always receives the same color resource as the text.
        gearImageView.imageTintList = gearImageView.context.getColorStateList(color)
    }
}
