/*
 * Binds the pickup checkout cart screen, which holds a toolbar, pull-to-refresh, a state flipper,
 * the rows' list, a loading view and the total block. The views are found with plain findViewById
 * in property initializers, and bind only casts the root to LinearLayout.
 */
package ru.cynetro.petrovich.cart.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.binding.ButtonTextsBinding
import com.google.android.material.appbar.MaterialToolbar
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper

/** Binding of layout/fragment_checkout_pickup_cart.xml: the pickup cart's rows, its loading bar and its total. */
class FragmentCheckoutPickupCartBinding(private val root: LinearLayout) : ViewBinding {
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
    val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
    val stateViewFlipper: StateViewFlipper = root.findViewById(R.id.stateViewFlipper)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val layoutLoading: View = root.findViewById(R.id.layoutLoading)
    /**
     * layoutTotal wraps the found view in ButtonTextsBinding.bind; the views inside the total
     * block come from that class rather than from this one.
     */
    val layoutTotal: ButtonTextsBinding = ButtonTextsBinding.bind(root.findViewById(R.id.layoutTotal))
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCheckoutPickupCartBinding(view as LinearLayout)
    }
}
