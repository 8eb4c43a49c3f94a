/*
 * Builds the catalog search screen's view binding from the fragment's existing root view by
 * looking up each required child view in a fixed order. Each lookup that finds its view leads to
 * the next one. The first lookup that returns null ends the chain, and the id stored just before
 * that lookup is turned into a resource name for the thrown error.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.cynetro.petrovich.R
import ui.binding.CatalogSearchScreenBinding
import com.google.android.material.appbar.MaterialToolbar
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView
import androidx.viewbinding.ViewBindings

/**
 * Implements the function type (BaseFragment) -> binding, so an instance can be passed wherever
 * such a lambda is expected.
 */
internal class CatalogFragmentBindingFactory : (BaseFragment) -> CatalogSearchScreenBinding {
    override fun invoke(fragment: BaseFragment): CatalogSearchScreenBinding {
        // requireView throws IllegalStateException if the fragment has no view, so this must run
        // only between view creation and view destruction.
        val root = fragment.requireView()
        // Id of the required child view that is currently being looked up
        var missingId = R.id.searchView
        val catalogSearchView = ViewBindings.findChildViewById(root, R.id.searchView) as CatalogSearchView?
        if (catalogSearchView != null) {
            // missingId is set before each lookup, so a failure reports that exact view. For
            // example, if emptyViewProducts is absent, the message names it and not searchView.
            missingId = R.id.emptyViewProducts
            val emptyView = ViewBindings.findChildViewById(root, R.id.emptyViewProducts) as EmptyView?
            if (emptyView != null) {
                missingId = R.id.recyclerViewCatalog
                val recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerViewCatalog) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.sortAndFiltersView
                    val sortAndFiltersFixedView =
                        ViewBindings.findChildViewById(root, R.id.sortAndFiltersView) as SortAndFiltersFixedView?
                    if (sortAndFiltersFixedView != null) {
                        missingId = R.id.swipeRefreshLayoutCatalog
                        val swipeRefreshLayout = ViewBindings.findChildViewById(root, R.id.swipeRefreshLayoutCatalog) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            missingId = R.id.toolbar
                            val materialToolbar = ViewBindings.findChildViewById(root, R.id.toolbar) as MaterialToolbar?
                            if (materialToolbar != null) {
                                missingId = R.id.stateFlipper
                                val stateViewFlipper =
                                    ViewBindings.findChildViewById(root, R.id.stateFlipper) as StateViewFlipper?
                                if (stateViewFlipper != null) {
                                    // The root must be a CoordinatorLayout. Any other root type
                                    // throws ClassCastException here instead of the
                                    // NullPointerException below.
                                    return CatalogSearchScreenBinding(
                                        root as CoordinatorLayout,
                                        recyclerView,
                                        swipeRefreshLayout,
                                        materialToolbar,
                                        catalogSearchView,
                                        sortAndFiltersFixedView,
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
        // getResourceName gives the full "package:type/entry" form of the id that could not be
        // found.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
