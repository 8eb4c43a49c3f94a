/*
 * A quantity-change dialog whose settings all come from navigation arguments; each override reads
 * the args on every access rather than keeping its own copy, and the base dialog consumes these
 * values.
 */
package ru.cynetro.petrovich.promos.presentation.changequantity

import androidx.navigation.fragment.navArgs
import catalog.changequantity.CatalogChangeProductQuantityDialogFragmentArgs as PromoChangeQuantityArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class PromoChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    /**
     * navArgs parses the arguments lazily on first use, so the getters below need the fragment's
     * arguments to be set before they are read.
     */
    private val args: PromoChangeQuantityArgs by navArgs()

    override val hint: String get() = args.data.hint
    override val incrementStep: Double get() = args.data.incrementStep
    override val max: Double get() = args.data.max
    override val mode: CatalogMode get() = args.data.mode
    override val mustBeGreaterThanZero: Boolean get() = args.data.mustBeGreaterThanZero
    /**
     * Unlike the other values, productId sits directly on the args rather than inside data, and it
     * may be null.
     */
    override val productId: String? get() = args.productId
    override val qty: Double? get() = args.data.qty

}
