/*
 * Builds the dashboard view binding from a fragment's root view by looking up each required child
 * view in turn. The lookups are nested so that each view found stays in scope for the final
 * constructor call. The id variable is reassigned just before each lookup, so when any step yields
 * null, control falls through to the throw, which reports that step's id. It can only succeed
 * while the fragment has a view.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import databinding.DashboardBinding
import kotlin.jvm.internal.Lambda
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Extending Lambda with arity 1 and implementing the function type lets an instance be passed
 * wherever a (BaseFragment) -> DashboardBinding is expected.
 */
class DashboardFragmentBinding : Lambda<DashboardBinding>(1), (BaseFragment) -> DashboardBinding {
    override fun invoke(fragment: BaseFragment): DashboardBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // between view creation and view destruction.
        val view = fragment.requireView()
        // id of the view that is looked up, reported when it is missing
        var id = 2131362060
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, 2131362060)
        if (appBarLayout != null) {
            id = 2131362229
            val materialCardView = ViewBindings.findChildViewById<MaterialCardView>(view, 2131362229)
            if (materialCardView != null) {
                id = 2131362251
                val catalogSearchView = ViewBindings.findChildViewById<CatalogSearchView>(view, 2131362251)
                if (catalogSearchView != null) {
                    id = 2131362313
                    val collapsingToolbarLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, 2131362313)
                    if (collapsingToolbarLayout != null) {
                        id = 2131362367
                        // The coordinator and frame layouts are only checked for presence; neither
                        // of them is passed to the binding.
                        if (ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131362367) != null) {
                            id = 2131362575
                            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362575) != null) {
                                id = 2131362966
                                val scrollingPagerIndicator = ViewBindings.findChildViewById<ScrollingPagerIndicator>(view, 2131362966)
                                if (scrollingPagerIndicator != null) {
                                    id = 2131363077
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363077)
                                    if (recyclerView != null) {
                                        // The root is cast before the remaining lookups, so a root
                                        // that is not a StateViewFlipper throws ClassCastException
                                        // here instead of the missing-view error.
                                        val stateViewFlipper = view as StateViewFlipper
                                        id = 2131363324
                                        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131363324)
                                        if (swipeRefreshLayout != null) {
                                            id = 2131363756
                                            val materialToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363756)
                                            if (materialToolbar != null) {
                                                id = 2131363868
                                                val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, 2131363868)
                                                if (viewPager2 != null) {
                                                    // The root flipper fills both the first and the
                                                    // eighth constructor slot.
                                                    return DashboardBinding(stateViewFlipper, appBarLayout, materialCardView, catalogSearchView, collapsingToolbarLayout, scrollingPagerIndicator, recyclerView, stateViewFlipper, swipeRefreshLayout, materialToolbar, viewPager2)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is only reached when a lookup returned null. For example, if the card view is
        // absent, id still holds the value set just before that lookup, and that resource's name
        // goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
