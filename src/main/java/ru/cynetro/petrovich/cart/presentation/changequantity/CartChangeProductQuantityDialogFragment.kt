/*
 * Builds the cart's quantity-change dialog by taking every input the shared base dialog needs from
 * this fragment's navigation arguments.
 */
package ru.cynetro.petrovich.cart.presentation.changequantity

import androidx.navigation.fragment.navArgs
import catalog.changequantity2.CartChangeProductQuantityDialogFragmentArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class CartChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    private val navArgs: CartChangeProductQuantityDialogFragmentArgs by navArgs()

    /**
     * Each property is lazy, so navArgs is not read until first access. All of them except
     * productId come from the single data argument.
     */
    override val productId: String? by lazy { navArgs.productId }

    override val hint: String by lazy { navArgs.data.hint }

    override val qty: Double? by lazy { navArgs.data.qty }

    override val max: Double by lazy { navArgs.data.max }

    override val incrementStep: Double by lazy { navArgs.data.incrementStep }

    override val mustBeGreaterThanZero: Boolean by lazy { navArgs.data.mustBeGreaterThanZero }

    override val mode: CatalogMode by lazy { navArgs.data.mode }
}
