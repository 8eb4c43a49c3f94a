/*
 * Shows a list of catalog filters, lets the user toggle values, edit ranges or open a single
 * filter, and returns the chosen filtering parameters to the caller as a fragment result.
 * Subclasses supply the view model and the arguments. Loading starts in injectDependencies, and
 * onBindViewModel then drives the adapter, a view flipper and the apply button from the view
 * model's live data. Edits made on a nested filter screen come back under "filter_request_key" and
 * are applied with the same arguments. While the keyboard is open the adapter is marked dirty, and
 * taps only commit the focused row.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import app.filter.FilterScrollListener
import app.filter.FilterViewModel
import app.format.NumberFormatter
import app.numeric.formatDoubleTrimmed
import app.ui.extensions.disableItemAnimations
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.databinding.FragmentFilterBinding
import ru.cynetro.petrovich.catalogcore.presentation.filter.adapter.FiltersAdapter
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding

abstract class FilterFragment : BaseFragment(R.layout.fragment_filter) {

    /**
     * Used only to format the result count shown on the apply button.
     */
    @Inject
    lateinit var decimalFormatter: NumberFormatter

    /**
     * Must be assigned before initViews runs, because every list callback and the RecyclerView
     * adapter are wired through it.
     */
    lateinit var filtersAdapter: FiltersAdapter

    private val binding by viewBinding(FragmentFilterBinding::bind)

    abstract val viewModel: FilterViewModel

    abstract val filterArgs: FilterArgsData

    /**
     * Starts the load during the injection step, so viewModel and filterArgs must already be
     * usable when the base class calls this.
     */
    override fun injectDependencies() {
        viewModel.loadFilterData(filterArgs)
    }

    override fun onBindViewModel() {
        viewModel.apply {
            this@FilterFragment.observeNavigationCommands(viewModel = this@FilterFragment.viewModel)

            // The flipper switches its state for every result; the list and button change only on
            // success.
            observeLiveData(filterData) {
                binding.flipper.setStateFromResult(it)
                when (it) {
                    is Result.Partial -> {}
                    is Result.Failure -> {}
                    is Result.Success -> {
                        updateMenuItem()
                        filtersAdapter.setItems(it.data!!.filters)

                        val button = binding.button
                        val total = it.data!!.total
                        // The plural text holds the raw count, which is swapped for the
                        // formatter's version. For a total of 1500, the digits "1500" are replaced
                        // by whatever formatInteger(1500) returns. A zero or negative total shows
                        // the empty-result label instead.
                        button.text = if (total > 0) {
                            button.context.getString(
                                    R.string.two_substitutions,
                                    button.resources.getQuantityString(R.plurals.filter_button, total, total)
                            ).replace(total.toString(), decimalFormatter.formatInteger(total))
                        } else button.context.getString(R.string.filter_button_empty)

                        button.isVisible = true
                        // The parameters are read when the button is tapped, not taken from the
                        // result that set up the button.
                        button.setOnClickListener {
                            setFragmentResult(
                                    "filtering_query_params_request_key",
                                    bundleOf(
                                            Pair("filtering_query_params_value", viewModel.getFilterData()?.filteringParams)
                                    )
                            )
                            viewModel.navigateBack(null, null)
                        }
                    }
                }
            }

            // One dialog is created per binding and is shown or hidden by each filterEvents
            // result.
            val progressDialog = this@FilterFragment.createLoadingDialog()

            observeLiveData(filterEvents) {
                progressDialog.handleResult(it)
                when (it) {
                    is Result.Partial -> {}
                    is Result.Failure -> {
                        // On a failed change the list is emptied and the parsed error is shown in
                        // a snackbar.
                        filtersAdapter.clearItems()
                        val button = binding.button
                        this@FilterFragment.showParsedErrorSnackbar(it.error)
                    }
                    is Result.Success -> {
                        // This branch leaves the adapter alone; the screen is refreshed only when
                        // filterData emits.
                        updateFilterData(it.data!!)
                    }
                }

            }

            // This is reached through the menu's applyFilteringParams. It uses the same request
            // and value keys as the button, so the caller gets one kind of result from either
            // path.
            observeLiveData(filteringParams) {
                setFragmentResult(
                        "filtering_query_params_request_key",
                        bundleOf(
                                Pair("filtering_query_params_value", it)
                        )
                )
                viewModel.navigateBack(null, null)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.applyInsetsPadding { v, insets, paddings ->
            with(insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())) {
                // The keyboard counts as open when the insets take more than a quarter of the window height
                filtersAdapter.isDirty = activity?.let { bottom + top > it.window.decorView.height * 0.25 } ?: false
                // Adds the system bar and keyboard insets on top of the view's own padding, so the
                // list stays clear of both.
                v.updatePadding(bottom = paddings.bottom + bottom, top = paddings.top + top)
                // After each inset change the focused row is scrolled back into view; scrollToView
                // does this only while the adapter is dirty.
                filtersAdapter.focusedPosition?.let { position ->
                    scrollToView(view = binding.list.layoutManager?.findViewByPosition(position))
                }
                // Only the horizontal system bar insets are passed on to the children
                WindowInsetsCompat.Builder()
                        .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(left, 0, right, 0))
                        .build()
            }
        }

        binding.toolbar.apply {
            setNavigationOnClickListener {
                viewModel.navigateBack(null, null)
            }

            // Commits any pending edit in the focused row first, then asks the view model for the
            // final parameters.
            menu.findItem(R.id.applySearchMenuItem).also { menuItem ->
                menuItem.setOnMenuItemClickListener {
                    filtersAdapter.focusedPosition?.let { position ->
                        binding.list.layoutManager?.findViewByPosition(position)?.callOnClick()
                        filtersAdapter.focusedPosition = null
                    }
                    viewModel.applyFilteringParams()
                    true
                }
                // If getFilterData returns null, isNullOrEmpty is true and the item starts hidden.
                updateMenuItem(menuItem)
            }
        }

        with(binding.flipper) {
            // A retry repeats the first load with the same arguments.
            setRetryMethod {
                viewModel.loadFilterData(filterArgs)
            }
        }

        with(binding) {
            // While the keyboard is open, a tap only commits the focused row's pending click; it
            // does not open the filter.
            filtersAdapter.onListClick = { item ->
                if (filtersAdapter.isDirty) {
                    performPendingClick()
                } else {
                    viewModel.apply { navigate(inDestinations.toFilterItem(item)) }
                }
            }

            filtersAdapter.onToggleSelect = { item ->
                if (filtersAdapter.isDirty) {
                    performPendingClick()
                } else {
                    // Only the first value is flipped, and the list is cut down to that one value.
                    // For example, [A unchecked, B] becomes [A checked].
                    viewModel.applyFilter(
                            filterArgs,
                            item.copy(
                                    values = listOf(
                                            item.values[0].copy(
                                                    checked = !item.values[0].checked
                                            )
                                    )
                            )
                    )
                }
            }

            // The new range is compared with the current bounds after rounding. If those round to
            // 10 and 100, a selection of 10..100 changes nothing and no request is sent.
            filtersAdapter.onRangeChange = { item, min, max ->
                val currentMin = viewModel.filterValuesHelper.roundDownFilterValue(item.values)
                val currentMax = viewModel.filterValuesHelper.roundUpFilterValue(item.values)
                // Apply only when the selected range differs from the current one
                if (max != currentMax || min != currentMin) {
                    // The first and last values carry min and max. If the item has a single value,
                    // the list gets two copies of it, one with each bound.
                    viewModel.applyFilter(
                            filterArgs,
                            changedFilter = item.copy(
                                    values = listOfNotNull(
                                            item.values.firstOrNull()?.copy(value = formatDoubleTrimmed(min), checked = true),
                                            item.values.lastOrNull()?.copy(value = formatDoubleTrimmed(max), checked = true)
                                    )
                            )
                    )
                }
            }

            // A row that gains edit focus is brought into view, but only while the keyboard is
            // open.
            filtersAdapter.onEditTextFocused = { position ->
                scrollToView(view = list.layoutManager?.findViewByPosition(position))
            }

            list.addOnScrollListener(FilterScrollListener(this@FilterFragment))

            list.disableItemAnimations()

            // The adapter is attached after all its callbacks are set, so the first bound rows
            // already have them.
            list.adapter = filtersAdapter
        }

        // Receives a single filter edited on another screen and applies it like any other change.
        setFragmentResultListener("filter_request_key") { _, bundle ->
            val data: Filter? = if (bundle.containsKey("filter_value")) {
                // API 33 has the typed getParcelable; older versions cast instead, and a value
                // that is not a Filter becomes null and is ignored.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("filter_value", Filter::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("filter_value") as? Filter
                }
            } else null
            data?.let {
                viewModel.applyFilter(filterArgs, data)
            }
        }
    }

    /**
     * With no argument, the item is looked up in the toolbar menu. It is visible only when some
     * filtering properties are present.
     */
    private fun updateMenuItem(menuItem: MenuItem? = null) {
        (menuItem ?: binding.toolbar.menu.findItem(R.id.applySearchMenuItem)).isVisible =
                !viewModel.getFilterData()?.filteringParams?.filteringProperties.isNullOrEmpty()
    }

    private fun scrollToView(view: View?) {
        view?.let {
            binding.apply {
                // Posting lets layout finish first. Scrolling by the row's top moves it to the top
                // of the list.
                if (filtersAdapter.isDirty) root.post { list.smoothScrollBy(0, it.top) }
            }
        }
    }

    /**
     * The focus is cleared even when the row's view is not laid out and no click happens.
     */
    fun performPendingClick() {
        filtersAdapter.focusedPosition?.let {
            binding.list.layoutManager?.findViewByPosition(it)?.callOnClick()
            filtersAdapter.focusedPosition = null
        }
    }
}
