package ru.cynetro.petrovich.eltatra.presentation.cartrelocate

import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.eltatra.R
import ru.cynetro.petrovich.profile.data.model.CityShort
import dialog.AlertDialogBuilder
import ui.dialog.LoadingDialog
import profile.city.CityPickerCallbacks
import util.result.Result2

interface CartRelocateFragment {
    val viewModel: CityPickerCallbacks
    val store: LoadingDialog

    val fragment: Fragment

    fun bindViewModel() {
        viewModel.citiesFlow.observe(fragment.viewLifecycleOwner) { data ->
            if (data !is Result2.Success) {
                store.handleResult(data)
            }
            when (data) {
                is Result2.Partial -> {
                }
                is Result2.Failure -> {
                    fragment.showParsedErrorSnackbar(data.trace)
                }
                is Result2.Success -> {
                    val (cart, city) = data.value
                    // Nothing to move when the cart is empty
                    if (cart.totals.count == 0) viewModel.deselectCity(city)
                    else {
                        store.handleResult(Result2.success(data.value))
                        onCityMismatch(city)
                    }
                }
            }
        }
        // Unlike citiesFlow, every result here goes to the store first, success included.
        viewModel.selectedCityFlow.observe(fragment.viewLifecycleOwner) { data ->
            store.handleResult(data)
            when (data) {
                is Result2.Partial -> {
                }
                is Result2.Failure -> {
                    fragment.showParsedErrorSnackbar(data.trace)
                }
                is Result2.Success -> showMessage(data.value)
            }
        }
    }

    fun onCityMismatch(city: CityShort) {
        val builder = AlertDialogBuilder(fragment.requireContext())
        builder.setTitle(R.string.cart_relocate_question_title)
        builder.setMessage(R.string.cart_relocate_question_text)
        // Both answers hand the same captured city back, so the view model decides what happens
        // after the dialog.
        builder.setPositiveButton(R.string.cart_relocate_yes) { _, _ -> viewModel.onCityMismatchAccepted(city) }
        builder.setNegativeButton(R.string.cart_relocate_no) { _, _ -> viewModel.onCityMismatchRejected(city) }
        builder.create().show()
    }

    fun showMessage(message: String)
}
