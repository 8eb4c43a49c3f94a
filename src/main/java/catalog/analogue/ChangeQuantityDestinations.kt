/*
 * Supplies the navigation command that opens the quantity-change screen for one product code and
 * its quantity settings.
 */
package catalog.analogue

import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface ChangeQuantityDestinations {
    fun changeQuantityScreen(sku: String, data: ChangeProductQuantityData): NavigationCommand.DirectionsCommand
}
