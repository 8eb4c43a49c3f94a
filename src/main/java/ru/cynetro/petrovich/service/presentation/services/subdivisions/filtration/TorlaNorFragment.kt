/*
 * Shows a grouped, selectable list of subdivision filters and hands the chosen filters back to the
 * previous screen. injectDependencies reads the navigation arguments, builds title and filter
 * rows, stores them in the view model and then calls updateScreenState. onBindViewModel feeds the
 * view model's LiveData into the adapter, the apply button label and the reset menu item. Pressing
 * apply fills mutableSelectedFilters, and its observer sets a fragment result, logs analytics and
 * navigates back.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.ui.extensions.addDrawableDivider
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.databinding.FragmentTorlaNorBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.shops.FbAmShopsFilterApplyEvent
import torlanor.TorlaNorFragmentArgs
import torlanor.TorlaNorGroupComparator
import javax.inject.Inject

class TorlaNorFragment : BaseFragment(R.layout.fragment_subdivision_filter) {

    // The store belongs to this fragment, the creation extras come from the host activity
    val viewModel: TorlaNorViewModel by createViewModelLazy(
        TorlaNorViewModel::class,
        { viewModelStore },
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    @Inject
    lateinit var listAdapter: TorlaNorAdapter

    private val args by navArgs<TorlaNorFragmentArgs>()

    override fun injectDependencies() {
        viewModel.apply {

            subdivisions = args.subdivisions.toList()

            // Example: groups A and B, where B has an empty title. This yields a Title row for A
            // followed by A's filters, then B's filters with no header.
            val filters = args.filters
            val filterGroups = args.filterGroups

            // Filters whose group code matches no group fall under a null key. Groups are ordered
            // by TorlaNorGroupComparator, and filters keep their argument order inside
            // each group.
            mutableDivisions.value = filters
                .groupBy { fil ->
                    filterGroups.find { group -> group.code == fil.group }
                }
                .toSortedMap(TorlaNorGroupComparator())
                .flatMap { (group, filters) ->
                    if (!group?.title.isNullOrEmpty()) {
                        // The !! cannot throw: a non-empty title is only possible when group is
                        // non-null.
                        listOf(TorlaNorAdapter.SubdivisionItem.Title(group!!)) +
                                filters.map { filter -> TorlaNorAdapter.SubdivisionItem.Filter(filter) }
                    } else {
                        filters.map { filter -> TorlaNorAdapter.SubdivisionItem.Filter(filter) }
                    }
                }

            // Called only after subdivisions and mutableDivisions have both been assigned.
            updateScreenState()
        }
    }

    override fun onBindViewModel() {
        viewModel.apply {
            observeNavigationCommands()
            observeLiveData(divisions) { list ->
                listAdapter.submitList(list)
            }
            // count chooses the plural form and is also inserted into it. For example, 3 picks the
            // quantity form for 3, and that phrase fills the apply button's string.
            observeLiveData(count) { count ->
                binding.buttonApply.text = getString(
                    R.string.subdivision_filter_apply_button,
                    binding.buttonApply.resources.getQuantityString(
                        R.plurals.subdivision_filter_apply,
                        count,
                        count
                    )
                )
            }
            // The reset item is shown only while at least one filter is selected, as reported by
            // hasSelection.
            observeLiveData(hasSelection) { hasSelection ->
                binding.toolbar.menu.findItem(R.id.filter_action_menu_reset)
                    .setVisible(hasSelection)
            }
            // Each emission publishes the full filter array under these two string keys, which the
            // receiving screen must use as well. Only filters with isApplied set contribute their
            // analytic type to the event, and the screen then closes.
            observeLiveData(selectedFilters) { filters ->
                setFragmentResult(
                    "SUBDIVISION_FILTERS_REQUEST_KEY",
                    bundleOf(
                        "ARG_SUBDIVISION_FILTERS_KEY" to filters.toTypedArray()
                    )
                )
                analyticsManager.trackEvent(
                    FbAmShopsFilterApplyEvent(filters.filter { it.isApplied }.map { it.filterAnalyticType }.toTypedArray())
                )
                viewModel.navigateBack(null, null)
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.apply {
            root.fitVerticalInsetsWithPadding()
            toolbar.setNavigationOnClickListener {
                // Leaves without touching mutableSelectedFilters, so no fragment result is set on
                // this path.
                viewModel.navigateBack(null, null)
            }
            toolbar.menu.findItem(R.id.filter_action_menu_reset).setOnMenuItemClickListener {
                // Returning true marks the menu click as consumed.
                viewModel.unselectAll()
                true
            }

            listAdapter.apply {
                // The callback is set before the adapter is attached, so row clicks from the first
                // bind onward reach the view model.
                onFilterClicked = viewModel::onFilterClicked
                recyclerView.adapter = this
            }

            // Dividers are drawn only around rows whose view type is in spacingOffsets, meaning
            // the filter rows.
            binding.recyclerView.addDrawableDivider(viewTypes = spacingOffsets)

            buttonApply.setClickListener {
                // Setting this value triggers the selectedFilters observer in onBindViewModel,
                // which does the actual return.
                viewModel.mutableSelectedFilters.value = viewModel.collectSelectedFilters()
            }
        }
    }

    private val binding: FragmentTorlaNorBinding by viewBinding(FragmentTorlaNorBinding::bind)

    private val spacingOffsets = listOf(
        R.layout.item_subdivision_filter,
    )
}
