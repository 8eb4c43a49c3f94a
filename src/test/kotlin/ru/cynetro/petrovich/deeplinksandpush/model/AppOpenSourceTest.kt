/*
 * Round-trips AppOpenSource values through a real Parcel the way an intent extra travels to an
 * activity. Each value must come back equal to the one put in, including a push with a null key
 * and a deeplink source.
 */
package ru.cynetro.petrovich.deeplinksandpush.model

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.deeplinksandpush.push.model.PushAnalyticInfo

/** Job 90: a push's click reaches MainActivity with how the app was opened, through a parcelled intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppOpenSourceTest {

    /**
     * Puts the source in an intent, writes the intent to a parcel, rewinds, rebuilds the intent
     * and reads the extra back. The parcel is recycled even when reading throws.
     */
    private fun throughParcel(source: AppOpenSource): AppOpenSource? {
        val parcel = Parcel.obtain()
        try {
            Intent().putExtra("extra_app_open_source", source).writeToParcel(parcel, 0)
            // Without rewinding, createFromParcel would start reading at the end of the written
            // data.
            parcel.setDataPosition(0)
            val intent = Intent.CREATOR.createFromParcel(parcel)
            // The extras bundle needs a class loader that can find the app's Parcelable classes
            // before the extra is read.
            intent.setExtrasClassLoader(AppOpenSource::class.java.classLoader)
            // The untyped getParcelableExtra is deprecated from API 33.
            @Suppress("DEPRECATION")
            return intent.getParcelableExtra("extra_app_open_source")
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun `a push source keeps its link, key and analytics, a null key included`() {
        val push = AppOpenSource.Push(UrlType.Promo(5, 7, null, "https://shop.example/promos/5"), "k1", PushAnalyticInfo("Sale"))
        assertEquals(push, throughParcel(push))
        val keyless = AppOpenSource.Push(UrlType.Dashboard, null, PushAnalyticInfo("Hello"))
        assertEquals(keyless, throughParcel(keyless))
        val link = AppOpenSource.Deeplink(UrlType.Order("ab", null))
        assertEquals(link, throughParcel(link))
    }
}
