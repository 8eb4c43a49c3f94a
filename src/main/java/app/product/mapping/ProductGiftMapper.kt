/*
 * Converts an optional API gift into a domain ProductGift, filling defaults for absent fields.
 */
package app.product.mapping

import api.model4.ApiProductGift
import app.numeric.booleanOrDefault
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ProductGift

class ProductGiftMapper(
    private val giftProductMapper: GiftProductMapper
) {

    /**
     * Returns null when apiGift is null; otherwise missing strings become empty, the link flag
     * becomes false, amountCondition and promoId become 0, and the nested product goes through
     * giftProductMapper.
     */
    fun map(apiGift: ApiProductGift?) = apiGift?.run {
        ProductGift(
            template = template.stringOrEmpty(),
            subject = subject.stringOrEmpty(),
            isNeedShowLink = isNeedShowLink.booleanOrDefault(false),
            amountCondition = amountCondition.intOrDefault(0),
            product = giftProductMapper.toProduct(product),
            promoId = promoId.intOrDefault(0)
        )
    }
}
