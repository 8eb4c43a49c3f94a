/*
 * Passes analytics events to the SDK. trackEvent reads a JSON string from the event's Bundle under
 * the OPERATION_BODY_JSON constant's name. When it is present, trackEvent starts an async
 * operation named after the event, using the application.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor

import android.app.Application

import cloud.galvenor.mobile_sdk.Galvenor

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.Analytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent

class GalvenorAnalytics(
    private val application: Application,
) : Analytics {

    override fun init() {
        super.init()
    }

    override fun trackEvent(event: BaseAnalyticsEvent) {
        val operationBodyJson = event.eventParams.getString(GalvenorEventParams.OPERATION_BODY_JSON.name)
        // Events whose Bundle lacks that key are dropped without any call.
        operationBodyJson?.let {
            Galvenor.executeAsyncOperation(application, event.eventName, it )
        }
    }

    override fun updateAfServerUninstallToken(token: String) {
        super.updateAfServerUninstallToken(token)
    }

}
