/*
 * Fills one estimate row from a ListedEstimate through views that subclasses supply via abstract
 * getters, so the same filling logic works with any row layout. bind writes the title, a
 * pluralized product count, an optional works count with its divider, the formatted total price,
 * and a root click handler that passes the bound item to the callback. Subclasses that override
 * bind must call this version (CallSuper) before setting their own fields.
 */
package app.estimate.create

import ru.cynetro.petrovich.R

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.view.isGone
import app.format.PriceFormatter
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

abstract class BaseEstimateViewHolder(
    itemView: View,
    protected val textHelper: TextHelper,
    protected val priceFormatter: PriceFormatter,
    private val onItemClick: (ListedEstimate) -> Unit
) : BaseViewHolder<ListedEstimate>(itemView, 0) {

    @CallSuper
    override fun bind(item: ListedEstimate) {
        getTitleView().text = item.title
        getProductsView().text = textHelper.getFormattedText(
            R.string.estimate_fragment_products_count,
            R.plurals.estimate_fragment_products_count,
            item.countProducts.toInt().toString()
        )

        val worksCount = item.worksCount
        // The works text is written only for a positive count; with zero or less the label may
        // keep text from an earlier item, but it is hidden just below, together with the divider.
        if (worksCount > 0) {
            getDividerWorksView().text = textHelper.getFormattedText(
                R.string.estimate_fragment_works_count,
                R.plurals.estimate_fragment_products_count,
                worksCount.toInt().toString()
            )
        }

        getDividerWorksView().isGone = worksCount <= 0
        getDividerView().isGone = worksCount <= 0
        getPriceView().text = priceFormatter.formatCurrency(item.totalPrice.toDouble(), true)

        // The listener is replaced on every bind, so a recycled view reports the item it shows now
        // rather than the one it showed before.
        getRootView().setOnClickListener { onItemClick(item) }
    }

    abstract fun getRootView(): ViewGroup

    abstract fun getTitleView(): TextView

    abstract fun getProductsView(): TextView

    abstract fun getDividerView(): View

    abstract fun getDividerWorksView(): TextView

    abstract fun getPriceView(): TextView

}
