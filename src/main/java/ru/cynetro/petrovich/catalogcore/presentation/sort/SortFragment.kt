/*
 * Shows a bottom sheet listing sort options that a subclass supplies through getSorts.
 * initArguments pushes those options into the view model, and observeViewModel forwards every
 * emitted list to listAdapter. Tapping an option that is not yet selected publishes it as a
 * fragment result and closes the sheet. Another fragment receives that choice by calling
 * setSortResultListener, which unpacks the SortLocal from the result bundle.
 */
package ru.cynetro.petrovich.catalogcore.presentation.sort

import android.os.Build
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import by.kirich1409.viewbindingdelegate.dialogViewBinding

import databinding.FragmentCatalogSortBinding

import androidx.core.os.bundleOf

import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

import sort.SortAdapter
import sort.SortViewModel

abstract class SortFragment : BaseBottomSheetDialogFragment(
    layoutId = R.layout.fragment_catalog_common_bottom_sheet,
) {
    companion object {
        /**
         * The listener is registered on the given fragment, and its key strings must match the
         * ones that initViews passes to setFragmentResult. A bundle without the sort key, or with
         * a value that is not a SortLocal, is ignored and action is not called.
         */
        fun setSortResultListener(fragment: Fragment, action: (SortLocal) -> Unit) {
            fragment.setFragmentResultListener("CATALOG_SORT_REQUEST_KEY") { _, bundle ->
                val sort = if (bundle.containsKey("CATALOG_KEY_SORT")) {
                    // API 33 added the typed getParcelable overload, so older versions use the
                    // untyped call followed by a safe cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("CATALOG_KEY_SORT", SortLocal::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable("CATALOG_KEY_SORT") as? SortLocal
                    }
                } else {
                    null
                }
                sort?.let { action.invoke(it) }
            }
        }
    }

    abstract fun getSorts(): Array<SortLocal>

    /**
     * The view model lives in this fragment's own store but is built with the activity's creation
     * extras. Because it calls requireActivity, the first access must happen while the fragment is
     * attached.
     */
    private val viewModel by createViewModelLazy(
        SortViewModel::class,
        { viewModelStore },
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory },
    )

    private val binding by dialogViewBinding(FragmentCatalogSortBinding::bind)

    /**
     * Must be assigned before observeViewModel or initViews touches it, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: SortAdapter

    override fun initArguments() {
        // Each call overwrites the list, so the sheet shows exactly what getSorts returns at that
        // moment.
        viewModel.sortItemsView.value = getSorts().toList()
    }

    override fun observeViewModel() {
        observeData(viewModel.sortItemsView) {
            listAdapter.submitItems(it) {}
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = this.binding
        val listAdapter = this.listAdapter

        listAdapter.onSortSelected = {
            // Picking the sort that is already applied only closes the sheet
            if (it.isSelected) {
                dismiss()
            } else {
                setFragmentResult(
                    "CATALOG_SORT_REQUEST_KEY",
                    bundleOf(
                        "CATALOG_KEY_SORT" to it,
                    )
                )
                dismiss()
            }
        }

        binding.list.adapter = listAdapter
    }

    override fun onDestroyView() {
        // Clearing the adapter stops the RecyclerView from holding on to the adapter, and the
        // adapter from holding on to the RecyclerView, after the view is destroyed.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
