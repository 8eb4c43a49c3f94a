/*
 * Feeds push data into the messaging service as a RECEIVE intent and collects what the
 * notification manager then shows. One test reads the shown notification's click intent to check
 * that it targets MainActivity and carries the parsed link and key as a Push source. The other
 * checks that data without a uniqueKey posts nothing.
 */
package ru.cynetro.petrovich.deeplinksandpush.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.ShadowGoogleApiAvailability
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity

/** A push delivered to the messaging service as the platform hands it over, then its notification clicked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * AppDevice is built only for its setup, and the instance is discarded.
     */
    init { AppDevice() }

    private fun deliver(vararg data: Pair<String, String>): List<Notification> {
        // create() runs the service's onCreate before any message arrives.
        val service = Robolectric.buildService(PetrovichFirebaseMessagingService::class.java).create().get()
        // The message data goes in as the intent's extras, which is the form handleIntent receives
        // from the platform.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf(*data)))
        // Returns every notification posted so far, as recorded by the shadow notification
        // manager.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun aPushIsShownAndItsClickOpensTheMainScreenWithItsLink() {
        // single() fails unless exactly one notification was posted.
        val shown = deliver(
            "title" to "Скидки", "message" to "Кирпич дешевле", "uniqueKey" to "push-1",
            "clickUrl" to "https://shop.example/product/12345/",
        ).single()
        assertEquals("Скидки", shown.extras.getString(Notification.EXTRA_TITLE))

        // The shadow gives back the intent that the notification's PendingIntent would fire on a
        // click.
        val click = shadowOf(shown.contentIntent).savedIntent
        @Suppress("DEPRECATION")
        val source = click.getParcelableExtra<AppOpenSource>("extra_app_open_source") as AppOpenSource.Push
        // The product link's numeric path segment becomes the product code, so /product/12345/
        // maps to Product(12345).
        assertEquals(UrlType.Product(12345), source.urlType)
        assertEquals("push-1", source.uniqueKey)
        assertEquals(MainActivity::class.java.name, click.component?.className)
    }

    @Test
    fun aPushWithoutItsKeyIsDropped() {
        // Title and message alone are not enough: with no uniqueKey, nothing is posted.
        assertTrue(deliver("title" to "Скидки", "message" to "Кирпич дешевле").isEmpty())
    }
}
