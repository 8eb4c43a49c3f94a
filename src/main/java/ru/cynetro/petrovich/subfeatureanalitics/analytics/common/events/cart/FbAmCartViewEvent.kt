/*
 * Builds the "view_cart" analytics event from the cart's products, coupons, personal promos,
 * loyalty card flag and discount. The same data is shaped two ways: eventParams gives a Bundle
 * with item bundles and shortened strings, and appMetricaParams gives a nested map. params stays
 * empty.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmCartProductItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

class FbAmCartViewEvent(
    private val products: List<FbAmCartProductItem>,
    private val coupons: List<String>,
    private val personalPromo: List<String>,
    private val isBindLoyaltyCard: Boolean,
    private val cartDiscount: Double
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "view_cart"

    /**
     * Items become an array of each product's bundle. Coupons and promos are joined with ", " (for
     * example ["A","B"] gives "A, B") and then passed through cutStringIfNeeded.
     */
    override val eventParams: Bundle
        get() = bundleOf(
            "items" to products.map { it.bundle }.toTypedArray(),
            "coupon" to BaseFirebaseEvent.cutStringIfNeeded(coupons.joinToString()),
            "personal_promo" to BaseFirebaseEvent.cutStringIfNeeded(personalPromo.joinToString()),
            "loyalty_card" to isBindLoyaltyCard,
            "cart_discount" to cartDiscount
        )

    /**
     * Empty because this event supplies its data through eventParams and appMetricaParams instead.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()

    /**
     * Items are keyed by productCode as a string, so two products with the same code keep only the
     * later one's params. The strings are joined but not shortened, and an empty list gives "".
     */
    override val appMetricaParams: Map<String, Any>
        get() = mapOf(
            "items" to products.associateBy({ it.productCode.toString() }, { it.appMetricaParams }),
            "coupon" to coupons.joinToString(),
            "personal_promo" to personalPromo.joinToString(),
            "loyalty_card" to isBindLoyaltyCard,
            "cart_discount" to cartDiscount
        )
}
