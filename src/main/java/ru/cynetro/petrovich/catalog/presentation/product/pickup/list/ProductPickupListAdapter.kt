package ru.cynetro.petrovich.catalog.presentation.product.pickup.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemProductPickupBinding
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.ui.extensions.disableItemAnimations
import app.ui.extensions.inflate
import app.format.DateFormatters
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import by.kirich1409.viewbindingdelegate.viewBinding

class ProductPickupListAdapter(
    private val dateFormatter: DateFormatters,
    diffUtilFactory: DiffUtilItemCallbackFactory
) :
    ListAdapter<ProductPickupSubdivision, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    var onPhoneClickedCallback: ((String) -> Unit) = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ProductPickupViewHolder.
        val productHolder = holder as ProductPickupViewHolder
        getItem(position).run {
            productHolder.binding.apply {
                headerView.bind(subdivision, showArrow = true)
                remainsView.showSubdivision(this@run)
                subdivisionAddressView.bind(subdivision)

                val phone = subdivision.phone
                textViewSubdivisionPhone.text = phone
                // Set on every bind so a recycled row never dials the phone of the item it showed
                // before.
                textViewSubdivisionPhone.setOnClickListener { onPhoneClickedCallback(phone) }
                // Blank numbers hide the row, though the listener stays attached.
                textViewSubdivisionPhone.isVisible = phone.isNotBlank()

                metroStationsView.bindMetroStations(subdivision)
                workTimeView.showWorkTime(subdivision)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductPickupViewHolder(parent)

    /**
     * Inner so init can read the adapter's dateFormatter.
     */
    inner class ProductPickupViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_pickup)) {

        val binding: ItemProductPickupBinding by viewBinding(ItemProductPickupBinding::bind)

        init {
            binding.apply {
                remainsView.dateFormatter = dateFormatter
                // Runs once per holder, not per bind, so the nested list keeps one adapter and
                // never animates while rows recycle.
                metroStationsView.binding.recyclerView.run {
                    disableItemAnimations()
                    itemAnimator = null
                    adapter = metroStationsView.adapter
                }
            }
        }
    }
}
