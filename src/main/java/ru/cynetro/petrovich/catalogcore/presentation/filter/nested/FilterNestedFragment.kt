/*
 * Shows the values of one filter on a nested screen, lets the user check or uncheck them, and
 * returns the edited filter to the previous screen. Subclasses supply the filter, whose values
 * seed the view model. The view model's displayedValues then drive the list, the empty view, the
 * reset item and the apply button. Applying makes the view model emit appliedValues, which are
 * packed into a fragment result under "filter_request_key" before navigating back.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter.nested

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import android.view.MenuItem
import filter.FilterValueResetOperator
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.catalog.product.FilterFormatter
import javax.inject.Inject
import filter.FilterQueryTextWatcher
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterType
import ru.cynetro.petrovich.catalogcore.databinding.FragmentFilterNestedBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding

abstract class FilterNestedFragment : BaseFragment(R.layout.fragment_filter_nested) {
    protected val binding by viewBinding(FragmentFilterNestedBinding::bind)
    val viewModel by appViewModels<FilterNestedViewModel>()

    protected abstract val filter: Filter

    @Inject
    lateinit var filterValuesAdapter: FilterValuesAdapter

    @Inject
    lateinit var filterTitleHelper: FilterFormatter

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        // The result carries a copy of the incoming filter with only its values replaced.
        observeLiveData(viewModel.appliedValues) { values ->
            setFragmentResult("filter_request_key", bundleOf("filter_value" to filter.copy(values = values)))
            viewModel.navigateBack()
        }
        observeLiveData(viewModel.displayedValues) { items ->
            updateMenuItemVisibility(null)
            binding.emptyViewSearch.isVisible = items.isEmpty()
            filterValuesAdapter.submitList(items)
            // Dirty means some original value has no selected counterpart with the same key, or
            // differs in checked state. For example, value A checked originally but unchecked now
            // sets it true. Selected keys that are missing from the original list are not
            // examined.
            var isDirty = false
            val values = filter.values
            val selectedValues = viewModel.selectedValues
            values.forEach { filterValue ->
                selectedValues.find { it.key == filterValue.key }.let {
                    if (it == null || it.checked != filterValue.checked) {
                        isDirty = true
                    }
                }
            }
            // Bottom padding with or without room for the apply button
            val bottomPadding = resources.getDimensionPixelSize(
                if (isDirty) R.dimen.catalog_list_bottom_padding_with_button else R.dimen.catalog_list_bottom_padding
            )
            // The apply button appears only when dirty, and the list's bottom padding grows to
            // leave room for it.
            binding.buttonApply.isVisible = isDirty
            binding.recyclerView.updatePadding(
                bottom = bottomPadding
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // On a fresh start, or on a restore where the view model holds no selection, the selection
        // is seeded from the filter; otherwise the retained selection is kept.
        if (savedInstanceState == null || viewModel.selectedValues.isEmpty()) {
            viewModel.initValues(filter.values)
        }
        with(binding) {
            root.fitKeyboardInsetsWithPadding()
            toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            toolbar.title = filterTitleHelper.formatFilter(filter)
            toolbar.menu.apply {
                // Menu item that resets the selection
                val menuItem = findItem(R.id.filterNestedResetMenuItem)
                menuItem.setOnMenuItemClickListener {
                    // Every selected value is passed through the reset operator, and then the same
                    // list is written into filterValues.
                    viewModel.selectedValues.replaceAll(FilterValueResetOperator())
                    viewModel.filterValues.value = viewModel.selectedValues
                    true
                }
                updateMenuItemVisibility(menuItem)
            }
            // Text search is shown only for TAGS filters, and multiple choice is enabled only for
            // COLOR filters.
            textInputLayoutSearch.isVisible = filter.type == FilterType.TAGS
            textInputEditTextSearch.addTextChangedListener(FilterQueryTextWatcher(this@FilterNestedFragment))
            recyclerView.run {
                filterValuesAdapter.onToggleClick = viewModel::onToggleClick
                filterValuesAdapter.multipleChoice =
                    filter.type == FilterType.COLOR
                // With no item animator, resubmitted lists update rows without change animations.
                itemAnimator = null
                adapter = filterValuesAdapter
            }
            buttonApply.setOnClickListener {
                viewModel.onApplyClicked()
            }
        }
    }

    private fun updateMenuItemVisibility(menuItem: MenuItem?) {
        val toolbar = binding.toolbar
        (menuItem ?: toolbar.menu.findItem(R.id.filterNestedResetMenuItem)).isVisible =
            viewModel.selectedValues.any { it.checked }
    }

}
