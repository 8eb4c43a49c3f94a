/*
 * Reports a shown list of results by the product codes it contains.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerParamName

class AfShowResultsEvent(
    private val productCodes: List<Long>
) : BaseAppsFlyerEvent() {

    override val eventName: String get() = AppsFlyerEventName.RESULT_LIST.eventName

    override val eventParams: Bundle get() {
        return Bundle().apply {
            // Codes are turned into strings in list order. An empty list still puts an empty array
            // list under the key.
            val stringProductCodes = mutableListOf<String>()
            productCodes.forEach {
                stringProductCodes.add(it.toString())
            }
            // putStringArrayList takes a java.util.ArrayList, hence the cast of the list built
            // above.
            putStringArrayList(AppsFlyerParamName.OFFER_IDS.paramName, stringProductCodes as java.util.ArrayList<String>?)
        }
    }
}
