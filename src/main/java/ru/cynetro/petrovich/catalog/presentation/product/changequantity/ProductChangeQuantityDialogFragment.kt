/*
 * Supplies the quantity dialog's settings from its navigation arguments. Each overridden property
 * reads navArgs on first access and then keeps the value, so the arguments are only parsed when
 * the base dialog asks for them.
 */
package ru.cynetro.petrovich.catalog.presentation.product.changequantity

import androidx.navigation.fragment.navArgs
import app.changequantity.args.ChangeProductQuantityDialogArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ProductChangeQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    /**
     * navArgs throws if it is read before the fragment has arguments.
     */
    private val navArgs: ChangeProductQuantityDialogArgs by navArgs()

    override val hint: String by lazy { navArgs.data.hint }

    /**
     * Nullable, as is qty.
     */
    override val productId: String? by lazy { navArgs.productId }

    /**
     * Read from data, while productId comes directly from the top-level args.
     */
    override val qty: Double? by lazy { navArgs.data.qty }

    override val incrementStep: Double by lazy { navArgs.data.incrementStep }

    override val mustBeGreaterThanZero: Boolean by lazy { navArgs.data.mustBeGreaterThanZero }

    override val max: Double by lazy { navArgs.data.max }

    override val mode: CatalogMode by lazy { navArgs.data.mode }
}
