/*
 * Supplies the navigation command that opens the change-quantity dialog from the recommended
 * replacements screen, filling the analogue catalog's destination contract.
 */
package profile.replacements

import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class ChangeQuantityDestinations :catalog.analogue.ChangeQuantityDestinations{
    /**
     * The product id and data go through unchanged as the dialog's arguments, and null is passed
     * as the command's second argument.
     */
    override fun changeQuantityScreen(
        productId: String,
        data: ChangeProductQuantityData
    ): NavigationCommand.DirectionsCommand =
        NavigationCommand.DirectionsCommand(
            ActionProfileRecommendedReplacementsFragmentToProfileChangeProductQuantityDialogFragment(
                productId,
                data
            ),
            null
        )
}
