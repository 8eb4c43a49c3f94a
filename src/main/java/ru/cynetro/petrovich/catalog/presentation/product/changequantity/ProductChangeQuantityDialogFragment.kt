package ru.cynetro.petrovich.catalog.presentation.product.changequantity

import androidx.navigation.fragment.navArgs
import app.changequantity.args.ChangeProductQuantityDialogArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

/**
 * Feeds the base quantity dialog with values taken from navigation arguments.
 */
class ProductChangeQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    /**
     * Each value below is read lazily on first access, so arguments are not touched before the
     * fragment has them, and it is cached afterwards.
     */
    private val navArgs: ChangeProductQuantityDialogArgs by navArgs()

    private val hint: String by lazy { navArgs.data.product }

    override fun getHintText(): String = hint

    /**
     * Nullable, as is qty below.
     */
    private val productId: String? by lazy { navArgs.productId }

    override fun getProductId(): String? = productId

    private val qty: Double? by lazy { navArgs.data.qty }

    override fun getQuantity(): Double? = qty

    private val incrementStep: Double by lazy { navArgs.data.incrementStep }

    override fun getIncrementStep(): Double = incrementStep

    private val mustBeGreaterThanZero: Boolean by lazy { navArgs.data.mustBeGreaterThanZero }

    override fun isMustBeGreaterThanZero(): Boolean = mustBeGreaterThanZero

    private val max: Double by lazy { navArgs.data.max }

    override fun getMax(): Double = max

    private val mode: CatalogMode by lazy { navArgs.data.mode }

    override fun getMode(): CatalogMode = mode

}
