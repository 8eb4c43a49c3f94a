/*
 * Lets an analytics model give its id, a Bundle and an AppMetrica map.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product

import android.os.Bundle

interface BaseFnAmBaseParamsModel {
    val id: String
    val bundle: Bundle
    val appMetricaParams: Map<String, Any>
}
