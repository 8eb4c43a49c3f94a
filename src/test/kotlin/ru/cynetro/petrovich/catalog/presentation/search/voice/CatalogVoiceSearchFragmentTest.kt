/*
 * Drives the catalog tab's voice search under Robolectric. The test makes the device report a
 * microphone, a registered speech recognition service and the RECORD_AUDIO grant, then opens the
 * catalog and taps the search field's end icon. It feeds the latest SpeechRecognizer two
 * hypotheses with confidence scores. It expects the search to run for the higher-scoring phrase:
 * its result count and product appear, and the other phrase's product does not.
 */
package ru.cynetro.petrovich.catalog.presentation.search.voice

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class CatalogVoiceSearchFragmentTest {

    @Test
    fun theCatalogsMicrophoneSearchesForTheMostConfidentHypothesis() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // The device has a microphone, a speech recognition service, and the app may record.
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        // SpeechRecognizer finds recognizers through the package manager by the
        // RecognitionService.SERVICE_INTERFACE action, so a service answering that filter must be
        // registered for recognition to count as available.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // Selecting the item programmatically switches to the catalog tab without a click on the
        // navigation view.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        // The end icon exists only once the catalog screen and its search view are shown, so the
        // test waits before tapping it.
        assertTrue(waitFor(40) { device.find("text_input_end_icon") != null })
        device.click("text_input_end_icon")

        // The recognizer is created only after the tap, so the test waits for it before delivering
        // results.
        assertTrue(waitFor(40) { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null })
        // Scores match hypotheses by index: 'шуруповёрт' has 0.4 and 'дрель' 0.9. The most
        // confident phrase is therefore the second, so picking the first hypothesis would search
        // for the wrong word.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("шуруповёрт", "дрель"))
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.4f, 0.9f))
        })

        // The phrase shows, then the search opens with it.
        val texts = { device.windows().flatMap { visibleTexts(it) } }
        assertTrue(waitFor(40) { texts().containsAll(listOf("Найдено 2 товара", "Дрель ударная Bosch PSB 500 RE")) })
        // The first hypothesis's product must be absent, which shows the list order was not what
        // decided.
        assertFalse(texts().contains("Шуруповёрт аккумуляторный Makita DF333DWYE"))
    }
}
