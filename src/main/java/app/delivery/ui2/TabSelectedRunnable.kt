/*
 * Switches the delivery calculator to the tab just selected. It hides the message panel, ignores
 * untagged or unchanged tabs, and reloads prices when no loaded delivery state exists. Otherwise
 * it stores the tab, rebuilds the vehicle options for it and publishes them in place of the
 * current price result.
 */
package app.delivery.ui2

import android.view.View
import ru.cynetro.petrovich.calculator.databinding.FragmentDeliveryCalculatorBinding
import com.google.android.material.tabs.TabLayout
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment
import ru.cynetro.petrovich.calculator.domain.GetDeliveryMapPriceInfoUseCase
import ru.cynetro.petrovich.calculator.presentation.delivery.DeliveryState
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryTabType
import util.result.Result2

class TabSelectedRunnable(
    val tab: TabLayout.Tab,
    val binding: FragmentDeliveryCalculatorBinding,
    val fragment: CalculatorDeliveryFragment
) : Runnable {

    override fun run() {
        val tabType = tab.tag as? DeliveryTabType
        // Runs before any early return, so the message is hidden even for an untagged or already
        // current tab.
        binding.resultsSection.messageLayout.root.visibility = View.GONE
        if (tabType == null) {
            return
        }

        if (fragment.viewModel.tabType == tabType) {
            return // нечего делать
        }

        val priceInfoResult = fragment.viewModel.priceInfoResult

        // Null when the current value is not a Success or holds no data, which leads into the
        // reload branch below.
        val oldDeliveryState = (priceInfoResult.value as? Result2.Success<*>)?.data as DeliveryState?

        if (oldDeliveryState !is DeliveryState.Delivery) {
            // Если по какой-то причине данные еще не загрузились или загрузились с ошибкой
            fragment.viewModel.currentPoint?.let {
                // просто загрузим цены еще раз
                fragment.viewModel.loadPrices(it)
            }
            return
        }

        // The tab is stored first, and selectedItemId is refreshed before buildVehicleOptions
        // reads it.
        fragment.viewModel.tabType = tabType
        fragment.viewModel.updateSelectedItemId()
        val vehicleOptions = GetDeliveryMapPriceInfoUseCase.buildVehicleOptions(
            currentTab = tabType,
            vehicles = fragment.viewModel.mapInfo.vehicleTypesMap,
            vehicleId = fragment.viewModel.selectedItemId
        )

        val newDelivery = oldDeliveryState.copyWithVehicleTypes(vehicleOptions)
        // Replaces the price result with a Success copy of the old state that differs only in its
        // vehicle types.
        priceInfoResult.value = Result2.success(newDelivery)
        fragment.viewModel.loadPricePositionInfo()
    }
}
