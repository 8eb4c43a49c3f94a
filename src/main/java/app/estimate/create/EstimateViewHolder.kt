/*
 * Concrete estimate row: it inflates the item layout, hands its bound views to the base class
 * getters, and adds a date line and a "more" button. bind fills the shared fields through super
 * first, then wires the button to an EstimateClickListener that calls onMoreClick with the item,
 * and formats the creation date into the date text.
 */
package app.estimate.create

import ru.cynetro.petrovich.R

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.DateFormatters
import app.format.PriceFormatter
import app.numeric.epochToLocalDate
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.profile.databinding.ItemEstimateBinding

class EstimateViewHolder(
    parent: ViewGroup,
    textHelper: TextHelper,
    priceFormatter: PriceFormatter,
    private val dateFormatter: DateFormatters,
    onItemClick: (ListedEstimate) -> Unit,
    val onMoreClick: (ListedEstimate) -> Unit
) : BaseEstimateViewHolder(parent.inflate(R.layout.item_estimate),
    textHelper,
    priceFormatter,
    onItemClick) {

    /**
     * The binding is created lazily from the item view, so every getter returns views from one
     * binding instance.
     */
    private val binding by viewBinding(ItemEstimateBinding::bind)

    override fun getRootView(): ViewGroup = binding.root

    override fun getTitleView(): TextView = binding.textViewTitle

    override fun getProductsView(): TextView = binding.textViewProducts

    override fun getDividerView(): View = binding.viewProductsAndWorksDivider

    override fun getDividerWorksView(): TextView = binding.textViewWorks

    override fun getPriceView(): TextView = binding.textViewPrice

    override fun bind(item: ListedEstimate) {
        super.bind(item)

        with(binding) {
            button.setOnClickListener(EstimateClickListener(this@EstimateViewHolder, item))
            val context = binding.root.context
            // created is scaled by 1000 before conversion, so 1700000000 becomes 1700000000000. If
            // the conversion returns null, date stays null, and that null is passed to the format
            // string.
            val date = (item.created * 1000).epochToLocalDate()?.let(dateFormatter.fullMonthNameFormatter::format)
            textViewDate.text = context.getString(R.string.estimate_fragment_date, date)
        }
    }
}
