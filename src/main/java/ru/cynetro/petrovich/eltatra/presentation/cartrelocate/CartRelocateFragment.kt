/*
 * Adds cart-relocation handling to a Fragment through default interface methods. bindCartRelocate
 * observes two view-model flows, passes results to the loading dialog and shows failures as
 * snackbars. A successful cities result either deselects the city when the cart is empty or asks
 * about relocation through onCityMismatch. A successful selected-city result goes to showMessage,
 * which the implementer supplies. bindCartRelocate reads viewLifecycleOwner, so it must be called
 * after the fragment's view exists.
 */
package ru.cynetro.petrovich.eltatra.presentation.cartrelocate

import androidx.fragment.app.Fragment
import app.checkout.delivery.MoveCartDialogClickListener
import app.checkout.delivery.RelocateDialogClickListener
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.eltatra.R
import ru.cynetro.petrovich.profile.data.model.CityShort
import dialog.AlertDialogBuilder
import ui.dialog.LoadingDialog
import profile.city.CityPickerCallbacks
import util.result.Result2

interface CartRelocateFragment {
    val viewModel: CityPickerCallbacks
    val loadableResultDialog: LoadingDialog

    /**
     * The host fragment; its view lifecycle owner scopes both observers, and its context builds
     * the dialog.
     */
    val fragment: Fragment

    fun bindCartRelocate() {
        viewModel.getCitiesFlow().observe(fragment.viewLifecycleOwner) { data ->
            if (data !is Result2.Success) {
                loadableResultDialog.handleResult(data)
            }
            when (data) {
                is Result2.Partial -> {
                }
                is Result2.Failure -> {
                    fragment.showParsedErrorSnackbar(data.trace)
                }
                is Result2.Success -> {
                    // A success with no payload ends this callback without touching the dialog.
                    val (cart, city) = data.data ?: return@observe
                    // Nothing to move when the cart is empty
                    if (cart.totals.itemsCount == 0) viewModel.deselectCity(city)
                    else {
                        loadableResultDialog.handleResult(Result2.success(data.value))
                        onCityMismatch(city)
                    }
                }
            }
        }
        // Unlike the cities flow, every result here goes to the store first, success included.
        viewModel.getSelectedCityFlow().observe(fragment.viewLifecycleOwner) { data ->
            loadableResultDialog.handleResult(data)
            when (data) {
                is Result2.Partial -> {
                }
                is Result2.Failure -> {
                    fragment.showParsedErrorSnackbar(data.trace)
                }
                is Result2.Success -> showMessage(data.data.orEmpty())
            }
        }
    }

    fun onCityMismatch(city: CityShort) {
        val builder = AlertDialogBuilder(fragment.requireContext())
        builder.setTitle(R.string.cart_relocate_question_title)
        builder.setMessage(R.string.cart_relocate_question_text)
        // Yes puts the current cart in place of that city's cart, no merges the two.
        builder.setPositiveButton(R.string.cart_relocate_yes, RelocateDialogClickListener(this, city, 1))
        builder.setNegativeButton(R.string.cart_relocate_no, MoveCartDialogClickListener(this, city, 1))
        builder.create().show()
    }

    /**
     * Receives the selected-city success text, or an empty string when that payload is null.
     */
    fun showMessage(message: String)
}
