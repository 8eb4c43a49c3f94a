/*
 * Feeds the base quantity-editing dialog its settings from navigation arguments. Each override
 * reads the arguments lazily, so nothing is parsed until the base dialog first asks for a value,
 * and the result is then cached for the fragment's lifetime.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.changequantity

import androidx.navigation.fragment.navArgs
import checkout.args.ChangeProductQuantityDialogArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class CheckoutPickupCartChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    private val args by navArgs<ChangeProductQuantityDialogArgs>()

    override val hint: String by lazy { args.data.hint }

    /**
     * Unlike the other values, the product id is read from the top level of the arguments, not
     * from the nested data object.
     */
    override val productId: String? by lazy { args.productId }

    override val qty: Double? by lazy { args.data.qty }

    override val incrementStep: Double by lazy { args.data.incrementStep }

    override val mustBeGreaterThanZero: Boolean by lazy { args.data.mustBeGreaterThanZero }

    override val max: Double by lazy { args.data.max }

    override val mode: CatalogMode by lazy { args.data.mode }
}
