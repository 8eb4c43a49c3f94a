package ru.cynetro.petrovich.catalog.presentation.search.voice

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ShadowGoogleApiAvailability

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class CatalogVoiceSearchFragmentTest {

    @Test
    fun theMostConfidentHypothesisIsShownAsTheQuery() {
        val app = RuntimeEnvironment.getApplication()
        AppDevice().installPlayServices()
        // The device has a microphone, a speech recognition service, and the app may record.
        val packages = shadowOf(app.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.start().resume().visible()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CatalogVoiceSearchFragment().apply { arguments = Bundle() })
            .commitNow()
        AppDevice.idle()

        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("дрель", "дрели"))
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.4f, 0.9f))
        })
        // The text shows at once; the search opens with it a second later.

        val title = activity.findViewById<TextView>(ru.cynetro.petrovich.catalog.R.id.titleView)
        assertEquals("дрели", title.text.toString())
    }
}
