/*
 * Builds the search screen's view binding from a fragment's already created root view. Required
 * children are looked up by id in a fixed order, and the first one that is not found stops the
 * lookups and is reported by its resource name. When all seven children are found, the root is
 * cast to CoordinatorLayout and everything is passed to the binding.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.R

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import ui.binding.CatalogSearchBinding
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView
import androidx.viewbinding.ViewBindings

class FragmentBindingProvider : Function1<BaseFragment, CatalogSearchBinding> {
    override fun invoke(fragment: BaseFragment): CatalogSearchBinding {
        // requireView throws if the fragment has no view yet, so this may only be called after the
        // view is created.
        val view = fragment.requireView()
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.search_view
        // Each lookup sits inside the previous non-null check, so missingId always holds the id of
        // the first view that came back null.
        val searchView = ViewBindings.findChildViewById(view, R.id.search_view) as CatalogSearchView?
        if (searchView != null) {
            missingId = R.id.empty_view
            val emptyView = ViewBindings.findChildViewById(view, R.id.empty_view) as EmptyView?
            if (emptyView != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.sort_and_filters_view
                    val sortAndFiltersView =
                        ViewBindings.findChildViewById(view, R.id.sort_and_filters_view) as SortAndFiltersFixedView?
                    if (sortAndFiltersView != null) {
                        missingId = R.id.state_view_flipper
                        val stateViewFlipper =
                            ViewBindings.findChildViewById(view, R.id.state_view_flipper) as StateViewFlipper?
                        if (stateViewFlipper != null) {
                            missingId = R.id.swipe_refresh_layout
                            val swipeRefreshLayout =
                                ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout) as SwipeRefreshLayout?
                            if (swipeRefreshLayout != null) {
                                missingId = R.id.toolbar
                                val materialToolbar =
                                    ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                                if (materialToolbar != null) {
                                    // The root is cast without a check, so a layout with a
                                    // different root type throws ClassCastException here. The
                                    // argument order follows the binding's constructor, not the
                                    // lookup order.
                                    return CatalogSearchBinding(
                                        view as CoordinatorLayout,
                                        recyclerView,
                                        swipeRefreshLayout,
                                        materialToolbar,
                                        searchView,
                                        sortAndFiltersView,
                                        stateViewFlipper,
                                        emptyView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if search_view and empty_view are found but recycler_view is not, missingId
        // is R.id.recycler_view, and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        // No lookups after the missing one are attempted.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
