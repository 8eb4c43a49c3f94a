/*
 * Checks that AnalyticsManager sends each event only to the services that event names. It tracks
 * one search event and one product-view event, then inspects the calls recorded in
 * Galvenor.operations.
 */
package ru.cynetro.petrovich.subfeatureanalitics

import android.app.Application
import cloud.galvenor.mobile_sdk.Galvenor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchQueryEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbProductViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {

    @Test
    fun eachEventReachesOnlyTheServicesItNames() {
        // Fixed common parameters with no user, city or loyalty status.
        val common = object : CommonParamsAnalyticManager() {
            override val deviceId = "device"
            override val userId: String? = null
            override val isAuthorized = false
            override val loyaltyStatus: String? = null
            override val cityCode: String? = null
        }
        val manager = AnalyticsManager(RuntimeEnvironment.getApplication(), common)
        // Cleared before initAnalytics, so entries left by earlier tests do not count.
        Galvenor.operations.clear()

        manager.initAnalytics()
        manager.trackEvent(FbAmSearchQueryEvent("query"), MbProductViewEvent(GalvenorOperationBody()))

        // Exactly one entry must be recorded, the product view with its body serialized as {},
        // which shows that the search event sent nothing to Galvenor.
        assertEquals(listOf(GalvenorEventName.PRODUCT_VIEW.toString() to "{}"), Galvenor.operations)
    }
}
