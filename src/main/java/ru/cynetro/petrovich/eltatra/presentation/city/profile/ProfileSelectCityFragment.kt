/*
 * Shows the profile version of the city picker on top of the base select-city screen. It sets the
 * adapter to profile mode and shows the current city in a header. When the view model emits on
 * cityEvents, it opens a dialog about moving the cart. After the base message for a chosen city,
 * it asks the view model to handle the change. Loading results are shown in one LoadingDialog that
 * is made on first use.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.profile

import app.dialog.click.DialogButtonListener
import ru.cynetro.petrovich.R
import ui.dialog2.DialogClickListener
import dialog.AlertDialogBuilder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ui.dialog.LoadingDialog
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.eltatra.data.model.City
import ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateFragment
import ru.cynetro.petrovich.eltatra.presentation.city.base.BaseSelectCityFragment
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityMode

class ProfileSelectCityFragment : BaseSelectCityFragment(), CartRelocateFragment {

    override val viewModel: ProfileSelectCityViewModel by appViewModels()

    override fun getSearchHintRes(): Int = R.string.select_city_profile_search_hint

    override fun initViews(savedInstanceState: Bundle?) {
        // The mode is set before the base initViews call, so the base setup already runs in
        // profile mode.
        citiesAdapter.mode = SelectCityMode.FROM_PROFILE
        super.initViews(savedInstanceState)
    }

    override fun showMessage(cityCode: String) {
        super.showMessage(cityCode)
        // This runs after the base message. The view model then runs the change-city use case and
        // navigates.
        viewModel.handleCityChanged()
    }

    override fun bindViewModel() {
        viewModel.apply {
            // Base list bindings first, then cart-relocate bindings.
            super<BaseSelectCityFragment>.bindViewModel()
            bindCartRelocate()
            // A null city hides the header and clears its text. A non-null city shows the header
            // and marks that city as selected in the list.
            observeLiveData(city) {
                binding.selectedCity.apply {
                    citySelected.text = it?.title
                    root.visibility = if (it == null) View.GONE else View.VISIBLE
                    if (it != null) {
                        citiesAdapter.setSelectedCity(it)
                    }
                }
            }
            // The view model emits here only when the cached cart has products, so the dialog
            // appears only for a non-empty cart.
            observeLiveData(cityEvents, this@ProfileSelectCityFragment::showNeedCartRelocateDialog)
        }
    }

    private fun showNeedCartRelocateDialog(city: City) {
        AlertDialogBuilder(requireContext()).apply {
            setMessage(getString(R.string.select_city_move_cart_dialog_title, city.title))
            // Without the cart the city is saved as chosen.
            setNegativeButton(R.string.select_city_move_cart_dialog_negative_button_text, DialogButtonListener(this@ProfileSelectCityFragment, 4))
            // Only the positive button is given the city, which goes to the listener together with
            // this fragment.
            setPositiveButton(R.string.select_city_move_cart_dialog_positive_button_text, DialogClickListener(0, this@ProfileSelectCityFragment, city))
        }.create().show()
    }

    override val fragment: Fragment
        get() = this

    /**
     * It is built with requireContext on first access, so it must first be read while the fragment
     * is attached.
     */
    override val loadableResultDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun renderResult(result: Result2<*>) {
        loadableResultDialog.handleResult(result)
    }
}
