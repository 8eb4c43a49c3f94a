/*
 * Drives the first-launch city choice on top of the shared city selection screen. It switches the
 * adapter to onboarding mode before the base setup runs. Tapping the proceed button saves the
 * choice through the view model. The button is shown only while a city is chosen, and save results
 * feed into the button's state.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.onboarding

import app.city.CitySelectViewModel
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.eltatra.R
import ru.cynetro.petrovich.eltatra.presentation.city.base.BaseSelectCityFragment
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityMode
import util.result.Result2

/*
“Первый запуск приложения" Выбор города.
 */
class OnboardingSelectedCityFragment : BaseSelectCityFragment() {

    override fun getSearchHintRes(): Int = R.string.select_city_onboarding_search_hint

    override val viewModel: CitySelectViewModel by appViewModels()

    override fun renderResult(result: Result2<*>) {
        binding.statefulButtonProceed.applyResult(result)
    }

    override fun showMessage(cityCode: String) {
        super.showMessage(cityCode)
        // After the base message, navigation goes back with both arguments null.
        viewModel.navigateBack(null, null)
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.hasCityLiveData.observeLiveData { isSelected ->
            binding.statefulButtonProceed.isVisible = isSelected
            // Bottom padding keeps the last rows from sitting under the visible button. With no
            // city chosen, the padding returns to zero.
            binding.recyclerViewCities.updatePadding(
                bottom = if (isSelected) resources.getDimension(R.dimen.select_city_street_list_padding_from_button).toInt() else noPadding
            )
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This is set before the base setup so that the adapter's lateinit mode is assigned before
        // any row can be bound.
        citiesAdapter.mode = SelectCityMode.FROM_ONBOARDING

        binding.statefulButtonProceed.setClickListener { viewModel.saveSelectedCity() }

        super.initViews(savedInstanceState)
    }

    companion object {
        private const val noPadding = 0
    }

}
