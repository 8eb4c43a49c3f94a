/*
 * A bottom-sheet dialog where the user searches for an address inside map bounds supplied by the
 * caller. newInstance packs the bounds, starting text and hint into arguments, and lazy properties
 * read them back. initArguments gives the bounds to the view model and starts the search. Typing
 * updates the view model's query, and the state stream refills the list. Choosing a complete
 * address posts a fragment result and closes the dialog, which a parent receives through
 * setResultListener.
 */
package ru.cynetro.petrovich.calculator.presentation.address

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.presentation.SearchAddressEditorListener
import app.ui.extensions.addDrawableSpacing
import ru.cynetro.petrovich.calculator.R
import app.delivery.SearchAddressItem
import ru.cynetro.petrovich.calculator.databinding.DialogSearchAddressBinding
import ru.cynetro.petrovich.commoncore.data.model.MapBounds
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.handleBottomSheetHeight
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.focusAndShowKeyboard
import util.result.Result2 as Result
import ru.cynetro.petrovich.eltatra.data.model.Address

class SearchAddressDialog : BaseBottomSheetDialogFragment(R.layout.dialog_search_address) {

    companion object {
        const val SEARCH_ADDRESS_DIALOG_REQUEST_KEY = "search_address_dialog_request_key"
        const val SEARCH_ADDRESS_DIALOG_REQUEST_VALUE = "search_address_dialog_request_value"
        private const val MapBoundsArg = "search_address_dialog_map_bounds_value"
        private const val InitAddressArg = "search_address_dialog_current_address_value"
        private const val HintArg = "search_address_dialog_hint_value"

        fun newInstance(mapBounds: MapBounds, currentAddress: String, @StringRes hintRes: Int) = SearchAddressDialog().apply {
            // MapBounds goes in as a Parcelable and hintRes as a string resource id, so mapBounds
            // and hintRes below can read them back.
            arguments = bundleOf(MapBoundsArg to mapBounds, InitAddressArg to currentAddress, HintArg to hintRes)
        }

        /** The action runs with the address chosen in the dialog that the fragment shows as its child. */
        fun setResultListener(fragment: androidx.fragment.app.Fragment, action: (Address) -> Unit) {
            // The key matches the one setFragmentResult uses in onAddressClick, and the dialog's
            // result reaches its parent's manager, so the dialog must be shown through this
            // fragment's childFragmentManager; passing the fragment as lifecycle owner ties the
            // listener to its lifecycle.
            fragment.childFragmentManager.setFragmentResultListener(SEARCH_ADDRESS_DIALOG_REQUEST_KEY, fragment,
                app.presentation.ResultListenerAdapter(0) { action(it as Address) })
        }
    }

    private val binding: DialogSearchAddressBinding by dialogViewBinding(DialogSearchAddressBinding::bind)

    /**
     * Read on first access: API 33+ uses the typed getParcelable, older versions the untyped one
     * with a safe cast. A missing bundle, missing key or wrong type all end in
     * IllegalStateException.
     */
    private val mapBounds: MapBounds by lazy {
        val args = arguments
        val bounds = if (args != null && args.containsKey(MapBoundsArg)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(MapBoundsArg, MapBounds::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(MapBoundsArg) as? MapBounds
            }
        } else {
            null
        }
        bounds ?: throw IllegalStateException("must not be null")
    }

    private val initAddress: String by lazy {
        // With no arguments or no stored string, the input starts empty.
        arguments?.getString(InitAddressArg) ?: ""
    }

    @get:StringRes
    private val hintRes: Int by lazy {
        // The default hint applies only when arguments is null.
        arguments?.getInt(HintArg) ?: R.string.checkout_address_hint
    }

    private val viewModel: SearchAddressViewModel by appViewModels()

    /**
     * Never assigned here; it must be set before initViews or observeViewModel touch it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var searchAddressAdapter: SearchAddressAdapter

    override fun initArguments() {
        // Bounds are assigned first so they are already in place when initSearch runs.
        viewModel.mapBounds = mapBounds
        viewModel.initSearch()
    }

    override fun observeViewModel() {
        observeData(viewModel.state) {
            // Every result drives the state flipper (a success gives way to the content); success
            // content goes to the adapter below.
            binding.stateFlipper.setStateFromResult(it)
            when (it) {
                is Result.Partial, is Result.Failure -> Unit
                is Result.Success -> {
                    // A success with null data counts as an empty list.
                    val list = it.data?.items.orEmpty()
                    searchAddressAdapter.submitList(list) {
                        // This callback runs once the new list is committed, so the layout change
                        // it causes is animated as one transition.
                        TransitionManager.beginDelayedTransition(binding.root)
                    }

                    // The empty state appears only for an empty list whose data is not flagged
                    // full; isFull null or false both count as not full. With an empty list and
                    // isFull = true it stays hidden.
                    binding.linerLayoutEmptyState.visibility = if (list.isEmpty() && it.data?.isFull != true) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun initViews(view: Bundle?) = with(binding) {
        // Stretches the bottom-sheet container to full height; the safe calls make this do nothing
        // if the dialog or container is absent.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT

        this@SearchAddressDialog.handleBottomSheetHeight(root)

        searchAddressAdapter.onAddressClick = this@SearchAddressDialog::onAddressClick

        // Retry repeats the search with whatever query the view model currently holds.
        stateFlipper.setRetryMethod { viewModel.search(viewModel.searchQuery.value) }

        recyclerView.let {
            // Per-item animations are turned off; list changes are animated by the delayed
            // transition in observeViewModel.
            it.itemAnimator = null
            it.adapter = searchAddressAdapter
            it.addDrawableSpacing()
        }

        inputLayout.setHint(hintRes)

        editTextAddress.setOnEditorActionListener(
            SearchAddressEditorListener()
        )

        editTextAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the trimmed text, so an all-whitespace input becomes an empty
                // query.
                viewModel.searchQuery.value = s.toString().trim()
            }
        })

        // Set after the watcher is attached, so the starting address also flows into searchQuery.
        editTextAddress.setText(initAddress)

        this@SearchAddressDialog.focusAndShowKeyboard(dialog, editTextAddress)
    }

    // A complete address is returned to the caller; an incomplete one goes back into the input to be refined.
    private fun onAddressClick(item: SearchAddressItem) {
        if (item.isFullAddress) {
            // The chosen Address goes back under the request value key, which setResultListener
            // casts back to Address.
            setFragmentResult(SEARCH_ADDRESS_DIALOG_REQUEST_KEY, bundleOf(SEARCH_ADDRESS_DIALOG_REQUEST_VALUE to item.address))
            dismiss()
        } else {
            // Replacing the text also fires the watcher, so the partial address becomes the new
            // query.
            binding.editTextAddress.setText(item.address.address)
            // Places the cursor at the end so the user can keep typing the rest of the address.
            binding.editTextAddress.setSelection(item.address.address.length)
        }
    }
}
