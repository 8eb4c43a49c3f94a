/*
 * Holds a delivery day row's two text views, found once by id when the binding is built; bind
 * casts the given view to LinearLayout, so a root of another type throws ClassCastException.
 */
package ru.cynetro.petrovich.calculator.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.cynetro.petrovich.calculator.R

/** Binding of layout/item_delivery_day.xml: a delivery day's weekday and its day and month. */
class ItemDeliveryDayBinding(private val root: LinearLayout) : ViewBinding {
    /**
     * A missing view fails here with a NullPointerException, since the found view is stored in a
     * non-null property.
     */
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    val titleText: TextView = root.findViewById(R.id.titleText)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemDeliveryDayBinding(view as LinearLayout)
    }
}
