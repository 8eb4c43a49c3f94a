/*
 * Hand-written view bindings for the warehouse navigation screen, its onboarding overlay and each
 * warehouse page, each class keeping the views of one layout and returning its root from getRoot.
 * FragmentFenvaLinBinding and ItemWarehouseBinding bind a view that is already inflated: they cast
 * it to the layout's root type and look each child up by id. WarehouseOnboardingBinding instead
 * inflates its own layout and then looks up its children.
 */
package ru.cynetro.petrovich.navigation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.navigation.R
import ru.cynetro.petrovich.navigation.presentation.view.FenvaLinOnboardingBackgroundView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/** Binding of layout/fragment_warehouse_navigation.xml: the map and the order's warehouses paged below it. */
class FragmentFenvaLinBinding(
    private val root: FrameLayout, val linearLayout: LinearLayout, val toolbar: MaterialToolbar, val flipper: StateViewFlipper,
    val mapContainer: FrameLayout, val mapFragment: FragmentContainerView, val viewPager: ViewPager2,
    val frameLayoutControlPanel: FrameLayout, val previousButton: Button, val nextButton: Button, val indicator: ScrollingPagerIndicator
) : ViewBinding {
    /**
     * Kotlin checks the non-null parameters of this public constructor, so a layout lacking one of
     * the looked-up ids fails with an exception while binding, not on later use.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentFenvaLinBinding(view as FrameLayout, view.findViewById(R.id.linearLayout), view.findViewById(R.id.toolbar),
            view.findViewById(R.id.flipper), view.findViewById(R.id.mapContainer), view.findViewById(R.id.mapFragment), view.findViewById(R.id.viewPager),
            view.findViewById(R.id.frameLayoutControlPanel), view.findViewById(R.id.previousButton), view.findViewById(R.id.nextButton), view.findViewById(R.id.indicator))
    }
}

/** Binding of layout/warehouse_onboarding.xml: the onboarding's overlay, its guides and its button. */
class WarehouseOnboardingBinding(
    private val root: ConstraintLayout, val backgroundView: FenvaLinOnboardingBackgroundView, val guidelineToolbar: Guideline,
    val guidelineTitle: Guideline, val guidelineMarkerHorizontal: Guideline, val guidelineMarkerVertical: Guideline, val button: Button
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WarehouseOnboardingBinding {
            // Inflating with attach false still lets the parent supply layout params, and it
            // returns the layout's own root rather than the parent, which the cast below needs.
            val view = inflater.inflate(R.layout.warehouse_onboarding, parent, false)
            // With attach true but no parent, the safe call skips attaching and the view is
            // returned unattached.
            if (attach) parent?.addView(view)
            return WarehouseOnboardingBinding(view as ConstraintLayout, view.findViewById(R.id.backgroundView), view.findViewById(R.id.guidelineToolbar),
                view.findViewById(R.id.guidelineTitle), view.findViewById(R.id.guidelineMarkerHorizontal), view.findViewById(R.id.guidelineMarkerVertical),
                view.findViewById(R.id.button))
        }
    }
}

/** Binding of layout/item_warehouse.xml: a warehouse's title, hours, products' count and list. */
class ItemWarehouseBinding(
    private val root: LinearLayout, val title: TextView, val description: TextView?, val frameLayoutProducts: FrameLayout,
    val count: TextView, val recyclerView: RecyclerView
) : ViewBinding {
    /**
     * description is the only nullable property here, so a page layout without that id still binds
     * and leaves it null for callers to check.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemWarehouseBinding(view as LinearLayout, view.findViewById(R.id.title), view.findViewById(R.id.description),
            view.findViewById(R.id.frameLayoutProducts), view.findViewById(R.id.count), view.findViewById(R.id.recyclerView))
    }
}
