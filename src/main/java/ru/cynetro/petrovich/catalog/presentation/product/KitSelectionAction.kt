/*
 * Opens the kit dialog for a chosen AlnoBex, first storing the choice on the view model.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ProductToAlnoBexDialog
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

internal class KitSelectionAction(private val fragment: ProductFragment) :
    (AlnoBex) -> Unit {
    override fun invoke(alnoBex: AlnoBex) {
        val vm = fragment.viewModel

        // The view model's parentProductId is passed as the dialog's sectionCode.
        val categoryId = fragment.viewModel.parentProductId
        val estimateId = fragment.estimateId
        // Stored before navigate, so the selection is already set when the dialog destination is
        // reached.
        vm.selectedKit = alnoBex

        // Uses a DirectionsCommand with a null second argument instead of an outDestinations
        // helper.
        vm.navigate(
            NavigationCommand.DirectionsCommand(
                ProductToAlnoBexDialog(
                    alnoBex = alnoBex,
                    sectionCode = categoryId,
                    estimateId = estimateId
                ),
                null
            )
        )
    }
}
