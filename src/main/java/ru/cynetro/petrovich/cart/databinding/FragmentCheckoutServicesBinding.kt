/*
 * Wraps the LinearLayout root of a services screen and reads its toolbar, state flipper, list,
 * empty view and forward button by id once, when the binding is constructed.
 */
package ru.cynetro.petrovich.cart.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView

/** Binding of layout/fragment_checkout_services.xml: the services list, its empty view and "next". */
class FragmentCheckoutServicesBinding(private val root: LinearLayout) : ViewBinding {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val stateFlipper: StateViewFlipper = root.findViewById(R.id.stateFlipper)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyView: EmptyView = root.findViewById(R.id.emptyView)
    val buttonForward: MaterialButton = root.findViewById(R.id.buttonForward)
    override fun getRoot() = root

    companion object {
        /**
         * Lets Java call bind on the class; the cast throws ClassCastException when the view is
         * not a LinearLayout, before any lookup runs.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCheckoutServicesBinding(view as LinearLayout)
    }
}
