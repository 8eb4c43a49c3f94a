package ru.cynetro.petrovich.catalog.presentation.catalog

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.binding.CatalogSearchScreenBinding
import com.google.android.material.appbar.MaterialToolbar
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView
import androidx.viewbinding.ViewBindings as ViewLookup

internal class CatalogFragmentBindingFactory : (BaseFragment) -> CatalogSearchScreenBinding {
    override fun invoke(fragment: BaseFragment): CatalogSearchScreenBinding {
        val root = fragment.requireView()
        // Id of the required child view that is currently being looked up
        var missingId = 2131362251
        // Views are looked up in a fixed order, and a null result stops the search at that view.
        val catalogSearchView = ViewLookup.findChildViewById(root, 2131362251) as CatalogSearchView?
        if (catalogSearchView != null) {
            missingId = 2131362510
            val emptyView = ViewLookup.findChildViewById(root, 2131362510) as EmptyView?
            if (emptyView != null) {
                missingId = 2131363082
                val recyclerView = ViewLookup.findChildViewById(root, 2131363082) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363242
                    val sortAndFiltersFixedView =
                        ViewLookup.findChildViewById(root, 2131363242) as SortAndFiltersFixedView?
                    if (sortAndFiltersFixedView != null) {
                        missingId = 2131363325
                        val swipeRefreshLayout = ViewLookup.findChildViewById(root, 2131363325) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            missingId = 2131363757
                            val materialToolbar = ViewLookup.findChildViewById(root, 2131363757) as MaterialToolbar?
                            if (materialToolbar != null) {
                                missingId = 2131363842
                                val stateViewFlipper =
                                    ViewLookup.findChildViewById(root, 2131363842) as StateViewFlipper?
                                if (stateViewFlipper != null) {
                                    // The root must be a CoordinatorLayout, otherwise this cast
                                    // throws ClassCastException even when every child view exists.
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
        // Reached only when some lookup returned null. The ID is turned into its resource name for
        // a readable message.
        val resourceName = root.resources.getResourceName(missingId)
        // Thrown deliberately as NullPointerException, so callers see a missing layout view the
        // same way as a null reference.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
