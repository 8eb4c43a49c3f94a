/*
 * View bindings for the shops screens: the list, the map with its shop sheet, the filter screen
 * and its rows, and the toolbar's filter action. Each class finds its children by id in its
 * property initialisers when it is built. Its companion's bind casts the view to the root type
 * that class expects. The map binding also builds a SubdivisionBinding from the views inside the
 * sheet's NestedScrollView.
 */
package ru.cynetro.petrovich.service.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import androidx.core.widget.NestedScrollView
import app.binding3.SubdivisionBinding
import com.yandex.mapkit.mapview.MapView
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.service.R

/** Binding of layout/fragment_subdivision_list.xml: the shops list. */
class FragmentSubdivisionListBinding(private val root: LinearLayout) : ViewBinding {
    /**
     * Lookups run in declaration order during construction. A null result throws, because each
     * property has a non-null type.
     */
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
    val flipper: StateViewFlipper = root.findViewById(R.id.flipper)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSubdivisionListBinding(view as LinearLayout)
    }
}

/** Binding of layout/fragment_subdivisions_map.xml: the shops map, its location button and the shop's sheet. */
class FragmentSubdivisionsMapBinding(private val root: LinearLayout) : ViewBinding {
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
    /**
     * statefulResult is the flipper of the map screen, while the list screen's flipper is named
     * flipper.
     */
    val statefulResult: StateViewFlipper = root.findViewById(R.id.statefulResult)
    val mapView: MapView = root.findViewById(R.id.mapView)
    val statefulMaterialButtonFab: LocationStatefulButton = root.findViewById(R.id.statefulMaterialButtonFab)
    /**
     * The sheet's views are found inside the NestedScrollView rather than the whole root, so their
     * ids resolve within the sheet. The arguments go by position, so their order decides which
     * view fills which parameter.
     */
    val subdivisionBinding = root.findViewById<NestedScrollView>(R.id.subdivisionBinding).let {
        SubdivisionBinding(it, it.findViewById(R.id.addressView), it.findViewById(R.id.freeParkingView), it.findViewById(R.id.headerView),
            it.findViewById(R.id.metroStationsView), it.findViewById(R.id.popularTimesView), it.findViewById(R.id.workTimeView),
            it.findViewById(R.id.textViewSubdivisionPhone))
    }
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSubdivisionsMapBinding(view as LinearLayout)
    }
}

/** Binding of layout/layout_menu_filter.xml: the toolbar's filter action with its count. */
class LayoutMenuFilterBinding(private val root: FrameLayout) : ViewBinding {
    /**
     * Badge text of the filter action, found under the action's FrameLayout.
     */
    val textViewCountBadge: TextView = root.findViewById(R.id.textViewCountBadge)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutMenuFilterBinding(view as FrameLayout)
    }
}

/** Binding of layout/fragment_subdivision_filter.xml: the shops' filter screen. */
class FragmentTorlaNorBinding(private val root: LinearLayout) : ViewBinding {
    /**
     * The filter screen's layout is fragment_subdivision_filter.xml, even though the class is
     * named TorlaNor.
     */
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val buttonApply: MaterialButton = root.findViewById(R.id.buttonApply)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentTorlaNorBinding(view as LinearLayout)
    }
}

/** Binding of layout/item_subdivision_filter.xml: a filter row. */
class ItemTorlaNorBinding(private val root: FrameLayout) : ViewBinding {
    val checkBox: MaterialCheckBox = root.findViewById(R.id.checkBox)
    val textView: TextView = root.findViewById(R.id.textView)
    val viewClickableArea: View = root.findViewById(R.id.viewClickableArea)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemTorlaNorBinding(view as FrameLayout)
    }
}

/** Binding of layout/item_subdivision_filter_title.xml: a filter group's title. */
class ItemTorlaNorTitleBinding(private val root: TextView) : ViewBinding {
    /**
     * The layout is a single TextView, so textView and root are the same object.
     */
    val textView: TextView = root
    override fun getRoot() = root

    companion object {
        /**
         * bind fails with ClassCastException unless the view is the TextView itself.
         */
        @JvmStatic
        fun bind(view: View) = ItemTorlaNorTitleBinding(view as TextView)
    }
}
