/*
 * Shows the delivery dates as chips and marks the one equal to selectedDate. A tap on another date
 * only goes to the listener and does not move the mark; the mark moves when setSelectedDate is
 * called.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.checkout.DeliveryDate

/** The delivery dates as a row of chips, the selected one marked; a tap on another date hands it on. */
class DeliveryDateAdapter @Inject constructor() : RecyclerView.Adapter<DeliveryDateAdapter.DateViewHolder>() {

    private val dates = ArrayList<DeliveryDate>()
    /**
     * Compared with == against each date, so the mark follows equality, not the same object.
     */
    private var selectedDate: DeliveryDate? = null
    private var onDateClick: ((DeliveryDate) -> Unit)? = null

    fun setOnDateClickListener(listener: (DeliveryDate) -> Unit) {
        onDateClick = listener
    }

    /**
     * Replaces all the dates and the mark together and redraws every chip.
     */
    fun setItems(items: List<DeliveryDate>, selected: DeliveryDate) {
        dates.clear()
        dates.addAll(items)
        selectedDate = selected
        notifyDataSetChanged()
    }

    fun setSelectedDate(selected: DeliveryDate) {
        selectedDate = selected
        notifyDataSetChanged()
    }

    override fun getItemCount() = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_date, parent, false))

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = dates[position]
        val context = holder.itemView.context
        holder.itemView.findViewById<TextView>(R.id.textViewDate).apply {
            // The date's text is built from the localized words for today and tomorrow, which it
            // can use in place of the date.
            text = date.getDateString(context.getString(R.string.delivery_date_today), context.getString(R.string.delivery_date_tomorrow))
            isSelected = date == selectedDate
        }
        // A tap on the date already marked does nothing, so it asks for no new load of the same
        // intervals.
        holder.itemView.setOnClickListener { if (date != selectedDate) onDateClick?.invoke(date) }
    }

    class DateViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
