/*
 * Wraps a promo's id and name as item parameters for analytics, exposing the same two keys both as
 * a string map and as a Bundle.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models

import android.os.Bundle

import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.BaseFnAmBaseParamsModel

/**
 * Модель промо акции с заглушенными данными
 */
data class FbAmFakePromoItem(
    private val promoId: String,
    private val promoName: String
) : BaseFnAmBaseParamsModel {
    override val id: String
        get() = promoId

    override val appMetricaParams: Map<String, String>
        get() = mapOf(
            "item_id" to promoId,
            "item_name" to promoName
        )

    /**
     * The getter builds a new Bundle on each access, so changes made to one returned Bundle do not
     * reach later reads.
     */
    override val bundle: Bundle
        get() = bundleOf(
            "item_id" to promoId,
            "item_name" to promoName
        )
}
