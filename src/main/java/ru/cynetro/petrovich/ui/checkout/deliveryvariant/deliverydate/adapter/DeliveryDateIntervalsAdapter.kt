/*
 * Flattens a date's interval types into rows: a header for each type with its title and price,
 * then one radio row for each of its intervals. The header rows and the interval rows use their
 * own layout. The checked row is the one whose type and interval both equal the selected pair,
 * which setItems takes from the SelectedDeliveryDate and a tap replaces.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.checkout.DeliveryInterval
import ru.cynetro.petrovich.data.model.checkout.DeliveryIntervalType
import ru.cynetro.petrovich.data.model.checkout.SelectedDeliveryDate
import ru.cynetro.petrovich.util.PriceFormatter

/**
 * A date's delivery intervals, grouped under their type (title and surcharge); the selected interval
 * is checked, and a tap on one hands on its type, the interval and the type's surcharge.
 */
class DeliveryDateIntervalsAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A type's header (interval null) followed by a row for each of its intervals. */
    private val rows = ArrayList<Pair<DeliveryIntervalType, DeliveryInterval?>>()
    /**
     * The selection is kept here as well, so a tap can check its row before the listener answers.
     */
    private var selectedType: DeliveryIntervalType? = null
    private var selectedInterval: DeliveryInterval? = null
    private var onIntervalClick: ((DeliveryIntervalType, DeliveryInterval, Float?) -> Unit)? = null

    fun setOnIntervalClickListener(listener: (DeliveryIntervalType, DeliveryInterval, Float?) -> Unit) {
        onIntervalClick = listener
    }

    /**
     * Two types with two and one intervals give five rows: header, interval, interval, header,
     * interval. An empty type gives only its header.
     */
    fun setItems(types: List<DeliveryIntervalType>, selectedDeliveryDate: SelectedDeliveryDate) {
        rows.clear()
        types.forEach { type ->
            rows.add(type to null)
            type.intervals.forEach { rows.add(type to it) }
        }
        selectedType = selectedDeliveryDate.deliveryIntervalType
        selectedInterval = selectedDeliveryDate.interval
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * A null interval alone marks a header, which is what the two layouts are chosen by.
     */
    override fun getItemViewType(position: Int) = if (rows[position].second == null) TYPE_HEADER else TYPE_INTERVAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_HEADER) R.layout.item_delivery_interval_type else R.layout.item_delivery_interval
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (type, interval) = rows[position]
        val itemView = holder.itemView
        if (interval == null) {
            itemView.findViewById<TextView>(R.id.textViewTitle).text = type.title
            itemView.findViewById<TextView>(R.id.textViewPrice).apply {
                // A price below zero is unknown (no price came for the type).
                val price = type.price
                // A null price hides the header's price as well.
                visibility = if (price != null && price >= 0f) View.VISIBLE else View.GONE
                text = price?.let { PriceFormatter.formatPrice(it) }
            }
            return
        }
        itemView.findViewById<RadioButton>(R.id.radioButtonInterval).apply {
            text = interval.title
            // The type must match too, so an equal interval under another type stays unchecked.
            isChecked = selectedType == type && selectedInterval == interval
        }
        itemView.setOnClickListener {
            selectedType = type
            selectedInterval = interval
            notifyDataSetChanged()
            // The surcharge handed on is the type's price as it stands, null or below zero
            // included.
            onIntervalClick?.invoke(type, interval, type.price)
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_INTERVAL = 1
    }
}
