/*
 * Shows a product's pickup subdivisions in a RecyclerView, one row per ProductPickupSubdivision,
 * with items compared by the callback from the injected factory. Each holder inflates
 * item_product_pickup and, once when it is created, passes in the date formatter and sets up the
 * nested metro-stations list. Binding fills the header, remains, address, phone, metro and
 * work-time views from the item. Taps on a phone number go to onPhoneClickedCallback.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.ui.extensions.disableItemAnimations
import app.ui.extensions.inflate
import app.format.DateFormatters
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.binding.PickupSubdivisionBinding

class ProductPickupListAdapter(
    private val dateFormatter: DateFormatters,
    diffUtilFactory: DiffUtilItemCallbackFactory
) :
    ListAdapter<ProductPickupSubdivision, RecyclerView.ViewHolder>(diffUtilFactory.create()) {

    /**
     * This is a no-op by default. The click lambda reads this property at tap time, so a handler
     * assigned after binding still takes effect.
     */
    var onPhoneClickedCallback: ((String) -> Unit) = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ProductPickupViewHolder.
        val productHolder = holder as ProductPickupViewHolder
        getItem(position).run {
            productHolder.binding.apply {
                headerView.bind(subdivision, showDistance = true)
                // This view receives the whole item rather than just its subdivision.
                remainsView.showSubdivision(this@run)
                addressView.bind(subdivision)

                val phone = subdivision.phone
                textView.text = phone
                textView.setOnClickListener { onPhoneClickedCallback(phone) }
                // Holders are reused, so visibility is set on every bind, and a row that showed a
                // number is hidden again for a blank one.
                textView.isVisible = phone.isNotBlank()

                metroStationsView.bindMetroStations(subdivision)
                workTimeView.showWorkTime(subdivision)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductPickupViewHolder(parent)

    inner class ProductPickupViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_pickup)) {

        val binding: PickupSubdivisionBinding by viewBinding(PickupSubdivisionBinding::bind)

        // This runs once per holder, so this setup is not repeated on each bind.
        init {
            binding.apply {
                remainsView.dateFormatter = dateFormatter
                metroStationsView.binding.recycler.run {
                    disableItemAnimations()
                    itemAnimator = null
                    adapter = metroStationsView.adapter
                }
            }
        }
    }
}
