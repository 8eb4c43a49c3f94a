/*
 * Tests the parameter rules of the analytics events. The search add-to-cart event targets Firebase
 * and AppMetrica with different string limits. CategoriesFiller writes at most five category keys.
 * CommonParamsAnalyticManager fills the general params without overwriting a city the event has
 * already set.
 */
package ru.cynetro.petrovich.subfeatureanalitics

import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.EventType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchAddToCartEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsParamsTest {

    @Test
    fun firebaseGetsTrimmedStringsWhileAppMetricaGetsThemWhole() {
        val longName = "n".repeat(150)
        val event = FbAmSearchAddToCartEvent(42L, longName)

        assertEquals(listOf(EventType.FIREBASE, EventType.APP_METRICA), event.types)
        // The 150-character name is cut to 100 characters in Firebase's bundle.
        assertEquals("n".repeat(100), event.eventParams.getString("item_name"))
        assertEquals(42L, event.eventParams.getLong("item_id"))
        // AppMetrica's map keeps all 150 characters.
        assertEquals(longName, event.appMetricaParams["item_name"])
    }

    @Test
    fun onlyTheFirstFiveCategoriesAreSent() {
        val bundle = Bundle()
        CategoriesFiller.fillCategories(bundle, listOf(1L, 2L, 3L, 4L, 5L, 6L))

        // Six categories give five keys, item_category for the first through item_category5 for
        // the fifth, and the sixth is dropped.
        assertEquals(5, bundle.size())
        assertEquals(1L, bundle.getLong("item_category"))
        assertEquals(5L, bundle.getLong("item_category5"))
    }

    @Test
    fun commonParamsKeepTheEventsCityAndLeaveOutAMissingUser() {
        val common = object : CommonParamsAnalyticManager() {
            override val deviceId = "device"
            override val userId: String? = null
            override val isAuthorized = false
            override val loyaltyStatus: String? = null
            override val cityCode = "spb"
        }
        val params = Bundle().apply { putString("city", "msk") }
        common.createGeneralParams(params)

        // The event's own city, msk, survives even though the common city is spb.
        assertEquals("msk", params.getString("city"))
        assertEquals("device", params.getString("device_id"))
        // A null user id adds no key at all, rather than a key with a null value.
        assertFalse(params.containsKey("user_id"))
        // getCommonParams still reports the manager's own city.
        assertEquals("spb", common.getCommonParams()["city"])
    }
}
