/*
 * Handles a menu item click for one of several fragments. The fixed type code picks which fragment
 * the target is cast to and which action runs: 0 resets catalog filters, 1 handles the warehouse
 * screen, 2 clears order filters, and any other value navigates from the user profile. Each branch
 * casts the target without a check, so the type must match the fragment passed in. The click is
 * always reported as consumed.
 */
package app.filter

import android.view.MenuItem
import app.catalog.domain.FilterFlowSource
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterFragment
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragment

class FilterMenuItemClickListener(private val target: BaseFragment, val type: Int) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            0 -> {
                // Resets all catalog filters and reloads the filter data
                val fragment = target as FilterFragment
                val viewModel = fragment.viewModel
                val data = fragment.filterArgsData
                // The reset request carries the screen's mode, brand, code, promo and query, so
                // the reloaded filters keep the same context.
                val resetParams = FilterFlowSource.ResetParams(data.mode, data.brandSlug, data.code, data.promoId, data.query)
                val source = viewModel.resetAllFiltersUseCase.resetFilters(resetParams)
                // The result goes to the one-shot events stream, not the persistent filter data.
                viewModel.launchLoadDataInScope(viewModel.filterEventsLiveData, source)
            }
            1 -> {
                val fragment = target as FenvaLinFragment
                // In picker mode, selectWarehouse gets null for both arguments; otherwise the
                // currently selected warehouse from the repository is shown.
                if (fragment.args.isPickerMode) {
                    fragment.viewModel.selectWarehouse(null, null)
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.showWarehouse(viewModel.warehouseRepository.getSelectedWarehouse())
                }
            }
            2 -> {
                // Clears the order filters and reloads the filter data
                val fragment = target as OrderFilterFragment
                val viewModel = fragment.viewModel
                viewModel.selectedDateFrom = null
                viewModel.selectedDateTo = null
                val list = ArrayList<OrderFilter>()
                // Date range filters lose both dates and toggles are unchecked; filters of any
                // other kind are left out of the new list. Missing filter data gives an empty
                // list.
                for (filter in viewModel.getFilterData()?.filters ?: emptyList()) {
                    if (filter is OrderFilter.OrderFilterDateRange) {
                        list.add(filter.copy(dateFrom = null, dateTo = null))
                        continue
                    }
                    if (filter is OrderFilter.OrderFilterToggle) {
                        list.add(filter.copy(isChecked = false))
                    }
                }
                // The current filter params are copied with isReset set and the cleared list, and
                // the result reloads the persistent filter data.
                val params = viewModel.buildFilterParams().copy(isReset = true, allFilters = list)
                val source = viewModel.getOrdersFilterDataUseCase.execute(params, null)
                viewModel.launchLoadDataInScope(viewModel.filterDataLiveData, source)
            }
            else -> {
                val fragment = target as UserProfileFragment
                val viewModel = fragment.viewModel
                viewModel.navigate(NavigationCommand.DirectionsCommand(Q0.a_2(2131361990), null))
            }
        }
        return true
    }
}
