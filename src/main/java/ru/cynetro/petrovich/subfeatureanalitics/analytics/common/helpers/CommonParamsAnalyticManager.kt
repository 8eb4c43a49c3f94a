/*
 * Adds the parameters shared by all analytics events from values a subclass supplies.
 * createGeneralParams writes them into an existing Bundle, and getCommonParams builds a new string
 * map. Nullable values such as userId, loyaltyStatus and cityCode are skipped when null, while
 * deviceId and the authorization flag are always written.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers

import android.os.Bundle

/**
 * Добавление общих параметров аналитики ко всем событиям
 */
abstract class CommonParamsAnalyticManager {
    fun createGeneralParams(params: Bundle) {
        params.putString("device_id", deviceId)
        userId?.let { params.putString("user_id", it) }
        params.putBoolean("authorized", isAuthorized)
        loyaltyStatus?.let { params.putString("loyalty_status", it) }
        // A "city" key already in the Bundle is kept, so a city set by the event itself is not
        // overwritten by cityCode.
        cityCode?.let { code ->
            if (params.keySet().contains("city").not()) {
                params.putString("city", code)
            }
        }
    }

    fun getCommonParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        put("device_id", deviceId)
        userId?.let { put("user_id", it) }
        // The map holds only strings, so the flag is stored as "true" or "false".
        put("authorized", isAuthorized.toString())
        loyaltyStatus?.let { put("loyalty_status", it) }
        cityCode?.let { code ->
            if (!containsKey("city")) {
                put("city", code)
            }
        }
    }

    abstract val deviceId: String
    abstract val userId: String?
    abstract val isAuthorized: Boolean
    abstract val loyaltyStatus: String?
    abstract val cityCode: String?
}
