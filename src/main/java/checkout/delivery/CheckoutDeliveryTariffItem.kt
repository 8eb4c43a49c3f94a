/*
 * Holds one delivery tariff row for the checkout delivery screen: the tariff, its regular and
 * promo-code prices, and the courier-lifting flag. Equality is written out by hand, and a copy
 * helper updates the promo price.
 */
package checkout.delivery

import app.diffutil.DiffItem
import checkout.delivery.model.DeliveryTariff

class CheckoutDeliveryTariffItem(
    val tariff: DeliveryTariff,
    val price: Double?,
    val promocodePrice: Double?,
    val isCourierLifting: Boolean
) : DiffItem<CheckoutDeliveryTariffItem> {

    override fun hasSameContentAs(other: CheckoutDeliveryTariffItem): Boolean = tariff.id == other.tariff.id

    override fun isSameAs(other: CheckoutDeliveryTariffItem): Boolean = false

    override fun computeChangePayload(other: CheckoutDeliveryTariffItem): Any? = null

    override fun toString(): String =
        "CheckoutDeliveryTariffItem(tariff=$tariff, price=$price, promocodePrice=$promocodePrice, isCourierLifting=$isCourierLifting)"

    /**
     * Equality covers all four fields, so two rows with the same tariff but different prices are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutDeliveryTariffItem) return false

        if (tariff != other.tariff) return false
        if (price != other.price) return false
        if (promocodePrice != other.promocodePrice) return false
        if (isCourierLifting != other.isCourierLifting) return false

        return true
    }

    /**
     * Hashes the same four fields as equals with the usual 31 multiplier. A null price or promo
     * price contributes 0, so equal rows hash alike.
     */
    override fun hashCode(): Int {
        var result = tariff.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (promocodePrice?.hashCode() ?: 0)
        result = 31 * result + isCourierLifting.hashCode()
        return result
    }

    companion object {
        @JvmField
        val keywords: Set<String> = setOf(
            "exactly"
        )

        /**
         * Returns a new row with only promocodePrice replaced, carrying tariff, price and the
         * lifting flag over unchanged. Passing null clears the promo price.
         */
        fun CheckoutDeliveryTariffItem.withPromocodePrice(promocodePrice: Double?): CheckoutDeliveryTariffItem =
            CheckoutDeliveryTariffItem(
                tariff = tariff,
                price = price,
                promocodePrice = promocodePrice,
                isCourierLifting = isCourierLifting
            )
    }
}
