/*
 * Screen where the user types an order number, searches for it and opens the match. The keyboard's
 * editor action calls viewModel.search. The view model's resultLiveData then drives a loading
 * dialog and, by outcome, an error snackbar, a not-found snackbar or openOrder. The root view
 * adjusts its padding and hides content from window insets so the form stays above the keyboard.
 */
package ru.cynetro.petrovich.orders.presentation.search

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import ui.dialog.LoadingDialog
import orders.search.SearchAndPayOrderViewModel
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onEditorAction
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.FragmentSearchAndPayOrderBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import search.SearchOrderResult as OrderSearchResult
import by.kirich1409.viewbindingdelegate.viewBinding

internal class SearchAndPayOrderFragment : BaseFragment(R.layout.orders_fragment_animated_form) {

    private val viewModel: SearchAndPayOrderViewModel by appViewModels()
    val backEnabled = true
    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.ORDERS_SEARCH

    private val binding by viewBinding(FragmentSearchAndPayOrderBinding::bind)

    /**
     * Lazy, so the dialog is built with a context only when the first result arrives.
     */
    private val loadableResultDialog by lazy { LoadingDialog(requireContext()) }

    override fun injectDependencies() {
    }

    override fun onBindViewModel() {
        viewModel.run {
            observeNavigationCommands()
            // The dialog sees every result before branching, so it can show or hide for each
            // state, Partial included.
            resultLiveData.observe { result ->
                loadableResultDialog.handleResult(result)

                when (result) {
                    is Result2.Failure -> showParsedErrorSnackbar(result.trace)
                    is Result2.Partial -> Unit
                    is Result2.Success -> {
                        // A Success with null data ends this observer call without any message.
                        when (val res = result.data ?: return@observe) {
                            is OrderSearchResult.Found -> openOrder(res.order)
                            OrderSearchResult.NotFound -> {
                                showErrorSnackbarDefaults(
                                    message = getString(R.string.orders_search_error_order_not_found)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.applyInsetsPadding { _, insets, _ ->
            val ime: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val system: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val isKeyboardOpened = ime.bottom > 0
            // With the keyboard open, horizontal bias 1 moves the image to the end edge. Otherwise
            // 0.5 centres it.
            val bias = if (isKeyboardOpened) {
                1F
            } else {
                0.5F
            }
            // For example, an ime.bottom of 800 px plus a 16 px margin gives 816 px of padding,
            // which keeps the form just above the keyboard.
            val bottom = if (isKeyboardOpened) {
                ime.bottom + resources.getDimensionPixelOffset(
                    R.dimen.orders_search_form_button_margin
                )
            } else {
                // Here ime.bottom is 0, so the bottom padding is the system bar bottom inset.
                system.bottom
            }
            binding.root.updatePadding(
                top = system.top,
                bottom = bottom
            )
            // Title and description are hidden while the keyboard is open, to leave room for the
            // input.
            binding.textViewDescription.isVisible = !isKeyboardOpened
            binding.textViewTitle.isVisible = !isKeyboardOpened
            (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).let {
                it.horizontalBias = bias
                binding.imageView.layoutParams = it
            }
            // Bottom insets are consumed here, the padding already accounts for them
            WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(system.left, 0, system.right, 0))
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(ime.left, ime.top, ime.right, 0))
                .build()
        }

        // The keyboard is hidden before leaving, so it does not stay open over the previous
        // screen.
        binding.toolbar.setNavigationOnClickListener {
            hideKeyboard()
            findNavController().navigateUp()
        }

        // Focus is cleared and the keyboard hidden first, so the insets listener brings back the
        // open layout. The query may be null if the field has no text.
        binding.textInputEditTextSearch.onEditorAction {
            binding.textInputEditTextSearch.clearFocus()
            hideKeyboard()
            viewModel.search(binding.textInputEditTextSearch.text?.toString())
        }

    }

}
