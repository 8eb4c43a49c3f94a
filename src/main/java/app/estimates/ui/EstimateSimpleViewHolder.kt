/*
 * Displays one estimate row in a RecyclerView.
 */
package app.estimates.ui

import ru.cynetro.petrovich.R

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.estimate.create.BaseEstimateViewHolder
import app.format.PriceFormatter
import app.ui.binding.ItemEstimateSimpleBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

/**
 * The row view is inflated from item_estimate_simple before the base class is constructed.
 * BaseEstimateViewHolder receives the row view, text helper, price formatter and click callback,
 * and reaches the row's widgets only through the overridden getters below.
 */
class EstimateSimpleViewHolder(
    parent: RecyclerView,
    textHelper: TextHelper,
    priceFormatter: PriceFormatter,
    onItemClick: (ListedEstimate) -> Unit
) : BaseEstimateViewHolder(
    parent.inflate(R.layout.item_estimate_simple),
    textHelper,
    priceFormatter,
    onItemClick
) {

    /**
     * The binding is built from holder.itemView, the view inflated in the constructor, so every
     * getter returns a child of that same layout.
     */
    private val binding by ViewBindingProperty { holder: EstimateSimpleViewHolder ->
        ItemEstimateSimpleBinding.bind(holder.itemView)
    }

    override fun getRootView(): ViewGroup = binding.root

    override fun getTitleView(): TextView = binding.textViewTitle

    override fun getPriceView(): TextView = binding.textViewPrice

    override fun getDividerView(): View = binding.viewProductsAndWorksDivider

    override fun getProductsView(): TextView = binding.textViewProducts

    /**
     * The works text view is returned under this getter name. A different layout must keep a
     * TextView here to satisfy the return type.
     */
    override fun getDividerWorksView(): TextView = binding.textViewWorks
}
