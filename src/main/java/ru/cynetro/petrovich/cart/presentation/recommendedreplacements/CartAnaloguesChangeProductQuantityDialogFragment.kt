/*
 * Supplies the quantity-change dialog's inputs from navigation arguments. The product id is read
 * directly from the args, and every other value comes from args.data.
 */
package ru.cynetro.petrovich.cart.presentation.recommendedreplacements

import androidx.navigation.fragment.navArgs
import app.cart.analogues.CartAnaloguesChangeQuantityArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class CartAnaloguesChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    private val args: CartAnaloguesChangeQuantityArgs by navArgs()

    /**
     * Each override is lazy, so the navigation arguments are read only on first access, and each
     * value is computed once.
     */
    override val hint: String by lazy { args.data.hint }
    override val productId: String? by lazy { args.productId }
    override val qty: Double? by lazy { args.data.qty }
    override val incrementStep: Double by lazy { args.data.incrementStep }
    override val mustBeGreaterThanZero: Boolean by lazy { args.data.mustBeGreaterThanZero }
    override val max: Double by lazy { args.data.max }
    override val mode: CatalogMode by lazy { args.data.mode }
}
