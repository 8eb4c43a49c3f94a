/*
 * Shows the order filter screen: toggle filters grouped under titles, date-range filters, a switch
 * for the complete order list and a button with the number of matching orders. The fragment hands
 * its navigation arguments to the view model and then only renders the view model's LiveData
 * states. User actions from the adapter, the date picker, the switch and the toolbar go back into
 * the view model. When the view model emits on the single-shot state, the chosen filter data is
 * published as a fragment result and the screen navigates back.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration

import orders.filter2.OrderFilterClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.numeric.booleanOrDefault
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import Ek.SwitchSettingsBinding
import orders.filter.OrderFilterFactory
import app.format.NumberFormatter
import java.util.Calendar
import javax.inject.Inject
import orders.filter2.OrderFilterFragmentArgs
import orders.filter2.OrderFilterViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFiltersAdapter.OrderFilterItem
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterGroup
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import by.kirich1409.viewbindingdelegate.viewBinding

class OrderFilterFragment : BaseFragment(R.layout.fragment_order_filter) {

    @Inject
    lateinit var timestampHelper: TimestampHelper

    @Inject
    lateinit var filtersAdapter: OrderFiltersAdapter

    @Inject
    lateinit var orderFilterHelper: OrderFilterFactory

    @Inject
    lateinit var decimalFormatter: NumberFormatter

    private val binding by viewBinding(SwitchSettingsBinding::bind)
    val viewModel by appViewModels<OrderFilterViewModel>()
    private val navArgs by navArgs<OrderFilterFragmentArgs>()
    /**
     * Read lazily and then reused, so a retry from the state flipper sends the same arguments that
     * were applied first.
     */
    private val filterArgsData by lazy { navArgs.filterArgsData }

    /**
     * The dialog is created on first use and shared by the settings and filter-argument states,
     * each of which passes its result to it.
     */
    private val progressDialog by lazy { createLoadingDialog() }

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.ORDER_FILTER

    override fun injectDependencies() {
        viewModel.applyFilterArgs(filterArgsData)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewModel() {
        with(viewModel) {
            viewModel.observeNavigationCommands()

            observeLiveData(settingsOrdersState) {
                progressDialog.handleResult(it)

                when (it) {
                    is Result.Partial -> {
                        // do nothing
                    }
                    is Result.Failure -> {
                        // A failed settings update puts the switch back to the last known settings
                        // value, or unchecked if none is stored.
                        binding.switchView.isChecked = viewModel.settingsOrders?.isCompleteOrderList ?: false
                        showParsedErrorSnackbar(it.trace)
                    }
                    is Result.Success -> {
                        binding.switchView.isChecked = (it.data?.isCompleteOrderList ?: false) == true
                    }
                }
            }

            observeLiveData(filterDataState) {
                binding.stateFlipper.setStateFromResult(it)
                when (it) {
                    is Result.Partial -> {
                        // Do nothing
                    }
                    is Result.Failure -> {
                        // Do nothing
                    }
                    is Result.Success -> {
                        // Toggles are shown under a header that is added whenever the group title changes
                        val items = ArrayList<OrderFilterItem>()
                        var group: OrderFilterGroup? = null
                        // With no data, the lambda returns before the adapter, the date limits,
                        // the button and the menu item are touched.
                        val data = it.data ?: return@observeLiveData
                        for (filter in data.filters) {
                            if (filter is OrderFilter.OrderFilterDateRange) {
                                items.add(OrderFilterItem.FilterDateRange(filter))
                            } else if (filter is OrderFilter.OrderFilterToggle) {
                                if (group != null && group.title == filter.group.title) {
                                    items.add(OrderFilterItem.FilterToggle(filter))
                                } else {
                                    group = filter.group
                                    items.add(OrderFilterItem.Title(group.title))
                                    items.add(OrderFilterItem.FilterToggle(filter))
                                }
                            }
                        }
                        filtersAdapter.submitList(items)

                        // The date limits are recomputed from the current filters on every
                        // successful load and are later passed to the date picker by the adapter.
                        viewModel.updateDateRangeLimits(orderFilterHelper.findDateRange(data.filters))

                        binding.actionButton.showFilterButton(data.total)

                        updateCompleteOrderListMenuItem()
                    }
                }
            }

            observeLiveData(filterArgsState) {
                progressDialog.handleResult(it)

                when (it) {
                    is Result.Partial -> {
                        // Do nothing
                    }
                    is Result.Failure -> {
                        // Rebinds every row from the adapter's current list, so the rows are drawn
                        // again from that list.
                        filtersAdapter.notifyDataSetChanged()
                        showParsedErrorSnackbar(it.trace)
                    }
                    is Result.Success -> {
                        it.data?.let(::setFilterData)
                    }
                }
            }

            // The result is set before navigating back, so the listener for
            // "order_filter_request_key" receives the data when this screen closes.
            observeLiveData(filterDataSingleState) { orderFilterData ->
                setFragmentResult(
                    "order_filter_request_key",
                    bundleOf(
                        "order_filter_data_param_value" to orderFilterData
                    )
                )

                viewModel.navigateBack(null, null)
            }
        }
    }

    override fun onDestroyView() {
        // The injected adapter is a field of the fragment and can outlive its view, so it is
        // detached before the view is destroyed.
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.toolbar.run {
            setNavigationOnClickListener { viewModel.navigateBack() }
            // The item resets all filters. Its visibility is handled by
            // updateCompleteOrderListMenuItem, here and after each successful filter load.
            menu.findItem(R.id.action_go_to_settings).setOnMenuItemClickListener {
                viewModel.resetFilters()
                true
            }
        }
        updateCompleteOrderListMenuItem()

        binding.switchView.run {
            // The switch, status text and divider are shown only for authorized users, which is
            // also why the list's top padding changes below.
            isVisible = viewModel.authorized
        }

        binding.statusText.isVisible = viewModel.authorized
        binding.divider.isVisible = viewModel.authorized

        // Only presses by the user count. Setting isChecked from the settings observer does not
        // call updateSettings again.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) updateSettings()
        }

        binding.stateFlipper.setRetryMethod {
            viewModel.applyFilterArgs(filterArgsData)
        }

        binding.itemList.run {
            val toolbarOffset = context.resources.getDimensionPixelSize(
                if (viewModel.authorized) R.dimen.padding_16 else R.dimen.padding_39
            )
            setPadding(paddingLeft, toolbarOffset, paddingRight, paddingBottom)

            layoutManager = LinearLayoutManager(context)
            itemAnimator = null

            filtersAdapter.onToggleSelect = { toggle ->
                viewModel.onToggleFilterClick(toggle)
            }

            // Both the start and the end field open the same range picker, so either one edits the
            // whole range.
            filtersAdapter.onDateRangeFromClick = { range, min, max ->
                handleDateRangeClick(range, min, max)
            }

            filtersAdapter.onDateRangeToClick = { range, min, max ->
                handleDateRangeClick(range, min, max)
            }
            adapter = filtersAdapter
        }
    }

    private fun handleDateRangeClick(range: OrderFilter.OrderFilterDateRange, min: Long?, max: Long?) {
        val title = getString(R.string.filter_period_title)
        // The helper's timestamp is used if present, otherwise the device clock. This value caps
        // selectable dates and fills a missing bound.
        val now = timestampHelper.timestamp ?: System.currentTimeMillis()

        val builder = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(title)
            .setPositiveButtonText(R.string.date_picker_ok)
            .setNegativeButtonText(R.string.date_picker_cancel)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.before(now))
                    .build()
            )

        // Each selected bound is shifted one day forward; without a bound the current time is used
        val start = min?.let {
            // Each known bound is moved one day forward, and Calendar rolls over month ends: a
            // bound on 31 January becomes 1 February. A null bound is replaced with now.
            Calendar.getInstance().apply {
                timeInMillis = it
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)
            }.timeInMillis
        } ?: now
        val end = max?.let {
            Calendar.getInstance().apply {
                timeInMillis = it
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)
            }.timeInMillis
        } ?: now
        builder.setSelection(androidx.core.util.Pair(start, end))

        val datePicker = builder.build()
        // Only the positive button reports a selection. Cancelling leaves the filter unchanged.
        datePicker.addOnPositiveButtonClickListener { selection ->
            viewModel.onDateRangeSelected(
                range,
                selection.first,
                selection.second
            )
        }

        datePicker.show(parentFragmentManager, null)
    }

    private fun MaterialButton.showFilterButton(resultCount: Long) {
        if (resultCount > 0) {
            // The plural string contains the raw count, so for 1234 every "1234" in the text is
            // replaced with the formatter's grouped form of 1234. A count of zero or less shows
            // the not-found text instead.
            val resultTemplate = context.getString(R.string.filter_result_found, resources.getQuantityString(R.plurals.order, resultCount.toInt(), resultCount))
            val resultText = resultTemplate.replace(resultCount.toString(), decimalFormatter.groupedFormat.format(resultCount))
            text = resultText
        } else {
            text = context.getString(R.string.filter_result_not_found)
        }

        isVisible = true

        // Runs on every successful load, so the listener is replaced each time the count is shown.
        setOnClickListener(OrderFilterClickListener(this@OrderFilterFragment, 0))
    }

    private fun setFilter() {
        viewModel.setFilter()
    }

    private fun updateSettings() = viewModel.onSwitchShowCompleteOrderListClick()

    private fun updateCompleteOrderListMenuItem() {
        // The reset item is visible only when current filter data exists and at least one of its
        // filters is active. Null data or a null filter list counts as false.
        binding.toolbar.menu.findItem(R.id.action_go_to_settings).setVisible(viewModel.getCurrentFilterData()?.filters?.any { it.isActive }.booleanOrDefault(false))
    }
}
