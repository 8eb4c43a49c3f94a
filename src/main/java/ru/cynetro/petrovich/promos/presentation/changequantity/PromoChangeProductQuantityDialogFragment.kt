package ru.cynetro.petrovich.promos.presentation.changequantity

import androidx.navigation.fragment.navArgs
import promo.quantity.PromoChangeQuantityArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

/**
 * Every value the base dialog asks for comes from navigation arguments; navArgs reads them lazily,
 * so the fragment's arguments must be set before these getters run.
 */
class PromoChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    private val args: PromoChangeQuantityArgs by navArgs()

    override fun getHintText(): String = args.data.hint
    override fun getIncrementStep(): Double = args.data.incrementStep
    override fun getMax(): Double = args.data.max
    override fun getMode(): CatalogMode = args.data.mode
    override fun isMustBeGreaterThanZero(): Boolean = args.data.mustBeGreaterThanZero
    /**
     * Product id and quantity are passed through as nullable, exactly as the arguments hold them.
     */
    override fun getProductId(): String? = args.productId
    override fun getQuantity(): Double? = args.data.qty

}
