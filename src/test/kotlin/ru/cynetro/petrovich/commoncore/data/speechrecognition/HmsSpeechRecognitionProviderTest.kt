/*
 * Runs the catalog's voice search on a device with the HMS package and without Play services. The
 * test grants the microphone feature and RECORD_AUDIO, starts MainActivity directly, selects the
 * catalog tab and taps the search field's end icon. It then delivers one recognized phrase to the
 * latest SpeechRecognizer and waits for that phrase's search results.
 */
package ru.cynetro.petrovich.commoncore.data.speechrecognition

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** A phone with HMS Core and without Play services: the catalog's microphone searches for what HMS's recognizer heard. */
@RunWith(RobolectricTestRunner::class)
class HmsSpeechRecognitionProviderTest {

    @Test
    fun theCatalogsMicrophoneSearchesForTheHmsResult() {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        // A package under this name is installed, and installPlayServices is never called, unlike
        // in the Play services voice test.
        packages.installPackage(PackageInfo().apply {
            packageName = "com.huawei.hwid"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })
        packages.setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Unlike the Play services variant, no recognition service is registered with the package
        // manager here.
        val device = AppDevice().useBackendStandIn().returningUser(2)

        // The main screen, as a push's notification opens it (the launcher's start screen asks for Play services)
        val main = device.start(Intent(app, MainActivity::class.java)) as MainActivity
        // Selecting the item programmatically switches to the catalog tab without a click.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        assertTrue(waitFor(40) { device.find("text_input_end_icon") != null })
        device.click("text_input_end_icon")

        // The recognizer is created only after the tap, so the test waits for it before delivering
        // results.
        assertTrue(waitFor(40) { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null })
        // One hypothesis and no confidence scores, so there is no choice to make between phrases.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("дрель"))
        })

        val texts = { device.windows().flatMap { visibleTexts(it) } }
        // The same result count and product as the Play services test, so both paths end in the
        // same search.
        assertTrue(waitFor(40) { texts().containsAll(listOf("Найдено 2 товара", "Дрель ударная Bosch PSB 500 RE")) })
    }
}
