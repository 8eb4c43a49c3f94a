/*
 * View bindings for three order-filter row layouts, each wrapping a view that is already inflated;
 * bind does no inflation. The date-range binding looks its three children up by id and passes them
 * to the constructor. The toggle and title bindings have no children: they cast the root itself to
 * CheckBox or TextView, so bind throws ClassCastException for a view of any other class. Each
 * getRoot returns the stored root with its narrower type.
 */
package ru.cynetro.petrovich.orders.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.cynetro.petrovich.orders.R

/** Binding of layout/item_order_filter_date_range.xml: the period's from and to dates. */
class ItemOrderFilterDateRangeBinding(private val root: View, val title: TextView, val dateFrom: TextView, val dateTo: TextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderFilterDateRangeBinding(view, view.findViewById(R.id.title), view.findViewById(R.id.dateFrom), view.findViewById(R.id.dateTo))
    }
}

/** Binding of layout/item_order_filter_toggle.xml: a status to check. */
class ItemOrderFilterToggleBinding(private val root: CheckBox) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderFilterToggleBinding(view as CheckBox)
    }
}

/** Binding of layout/item_order_filter_title.xml: a group's title. */
class ItemOrderFilterTitleBinding(private val root: TextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderFilterTitleBinding(view as TextView)
    }
}
