/*
 * Binds the checkout delivery date-and-time screen and its rows to typed fields. The interval row
 * is a bare TextView, so its binding wraps the root and looks nothing up. The screen and
 * tariff-row bindings call findViewById on the root in property initializers, with fully qualified
 * types and R references. bind only casts the given root to the expected class and constructs the
 * binding.
 */
package ru.cynetro.petrovich.cart.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of layout/item_delivery_interval.xml: one interval's title. */
class ItemDeliveryIntervalBinding(private val root: TextView) : ViewBinding {
    /**
     * text is the root itself, since the row's layout is a single TextView.
     */
    val text: TextView = root
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemDeliveryIntervalBinding(view as TextView)
    }
}

/** Binding of layout/fragment_checkout_delivery_date_time.xml: the notice, the days, the tariffs and "next". */
class FragmentCheckoutDeliveryDateTimeBinding(private val root: android.widget.LinearLayout) : ViewBinding {
    /**
     * Plain findViewById is used here instead of child, so a missing view fails Kotlin's null
     * check on the declared non-null type rather than throwing child's message with the resource
     * name.
     */
    val toolbar: androidx.appcompat.widget.Toolbar = root.findViewById(ru.cynetro.petrovich.cart.R.id.toolbar)
    val stateFlipper: ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper = root.findViewById(ru.cynetro.petrovich.cart.R.id.stateFlipper)
    val linerLayoutBlockNotice: android.widget.LinearLayout = root.findViewById(ru.cynetro.petrovich.cart.R.id.linerLayoutBlockNotice)
    val subtitle: TextView = root.findViewById(ru.cynetro.petrovich.cart.R.id.subtitle)
    val recyclerViewDays: androidx.recyclerview.widget.RecyclerView = root.findViewById(ru.cynetro.petrovich.cart.R.id.recyclerViewDays)
    val viewDivider: View = root.findViewById(ru.cynetro.petrovich.cart.R.id.viewDivider)
    val textViewNotSelectedTariffError: TextView = root.findViewById(ru.cynetro.petrovich.cart.R.id.textViewNotSelectedTariffError)
    val secondList: androidx.recyclerview.widget.RecyclerView = root.findViewById(ru.cynetro.petrovich.cart.R.id.secondList)
    val emptyView: ru.cynetro.petrovich.commonui.presentation.views.EmptyView = root.findViewById(ru.cynetro.petrovich.cart.R.id.emptyView)
    val buttonForward: com.google.android.material.button.MaterialButton = root.findViewById(ru.cynetro.petrovich.cart.R.id.buttonForward)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCheckoutDeliveryDateTimeBinding(view as android.widget.LinearLayout)
    }
}

/** Binding of layout/item_checkout_interval_tariff.xml: a tariff's radio button, title with price, description and interval. */
class ItemCheckoutIntervalTariffBinding(private val root: android.widget.LinearLayout) : ViewBinding {
    /**
     * The tariff row's lookups start at the row's root, so each bound row holds its own radio
     * button and texts.
     */
    val radioButton: android.widget.RadioButton = root.findViewById(ru.cynetro.petrovich.cart.R.id.radioButton)
    val valueView: TextView = root.findViewById(ru.cynetro.petrovich.cart.R.id.valueView)
    val titleView: TextView = root.findViewById(ru.cynetro.petrovich.cart.R.id.titleView)
    val subtitleView: TextView = root.findViewById(ru.cynetro.petrovich.cart.R.id.subtitleView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCheckoutIntervalTariffBinding(view as android.widget.LinearLayout)
    }
}
