/*
 * Resets the filter state of the screen that owns the menu, chosen by an integer code, and always
 * reports the click as handled. Each branch casts fragment to its expected class, so a code that
 * does not match the fragment throws ClassCastException. Codes other than 0, 1 and 2 all fall into
 * the last branch.
 */
package filter

import android.view.MenuItem
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterFragment
import ru.cynetro.petrovich.loyalty.presentation.coupons.CouponsFragment
import ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorAdapter
import ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorFragment

/**
 * Handles a menu item click for one of several fragments; [type] tells which fragment [fragment] is.
 */
class FilterMenuItemClickListener(val fragment: BaseFragment, val type: Int) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            0 -> {
                fragment as FilterNestedFragment
                // Unchecks each selected value in place, then passes that same list to
                // filterValues through i.
                fragment.viewModel.selectedValues.replaceAll(FilterValueResetOperator())
                fragment.viewModel.filterValues.i(fragment.viewModel.selectedValues)
            }
            1 -> {
                fragment as FavCategoryFilterFragment
                fragment.viewModel.apply {
                    selectedCategoryCodes.clear()
                    // The category codes are emptied before loadData(false) is called.
                    loadData(false)
                }
            }
            2 -> {
                fragment as CouponsFragment
                fragment.viewModel.apply {
                    navigate(navigationArgs.toCommand())
                }
            }
            else -> {
                fragment as TorlaNorFragment
                fragment.viewModel.apply {
                    // A null divisions list becomes empty. Filter items are copied with applied
                    // set to false, while title items pass through unchanged. The result goes to
                    // k, and the screen state is updated after that.
                    mutableDivisions.d().orEmpty()
                        .map {
                        when (it) {
                            is TorlaNorAdapter.Item.FilterItem -> {
                                it.copy(
                                        filter = it.filter.copyWithApplied(false)
                                )
                            }
                            is TorlaNorAdapter.Item.TitleItem -> it
                        }
                    }.let {
                                mutableDivisions.k(it)
                            }
                    updateScreenState()
                }
            }
        }
        return true
    }
}
