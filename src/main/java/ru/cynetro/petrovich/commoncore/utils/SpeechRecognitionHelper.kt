/*
 * Sets up a speech recognizer for a fragment. The caller sets the fragment and callbacks, then
 * calls create(), which picks an HMS or platform provider, attaches it to the context and passes
 * it the callbacks. As a lifecycle observer, onDestroy drops the fragment reference.
 */
package ru.cynetro.petrovich.commoncore.utils

import android.speech.SpeechRecognizer
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.host.ActionHandler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.lang.ref.WeakReference
import ru.cynetro.petrovich.commoncore.data.speechrecognition.GmsSpeechRecognitionProvider
import ru.cynetro.petrovich.commoncore.data.speechrecognition.HmsSpeechRecognitionProvider

class SpeechRecognitionHelper : DefaultLifecycleObserver {
    /**
     * Held weakly so the helper does not keep the fragment alive; create() reads its context.
     */
    var fragment: WeakReference<Fragment>? = null
    var recognizer: ActionHandler? = null
    /**
     * create() passes the current values of these callbacks to the provider, so they must be set
     * before it is called; reassigning them afterwards does not reach the provider.
     */
    var onResults: (String) -> Unit = {}
    var onPartialResults: (String) -> Unit = {}
    var onRecognizerReady: () -> Unit = {}

    /**
     * Builds the device's recognizer and starts listening: HMS's on a device with HMS and without Play
     * services, else the platform's; recognizer stays null when the device has no speech recognition.
     */
    fun create() {
        // Returns without changing anything when the fragment is unset, collected or has no
        // context.
        val context = fragment?.get()?.context ?: return
        recognizer?.onCreate()
        // True only when Play services are not usable and HMS is; such a device gets the HMS
        // provider even if the platform reports no recognition.
        val hmsOnly = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS &&
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
        recognizer = if (hmsOnly || SpeechRecognizer.isRecognitionAvailable(context)) {
            (if (hmsOnly) HmsSpeechRecognitionProvider() else GmsSpeechRecognitionProvider()).apply {
                attach(context)
                setCallbacks(onRecognizerReady, onResults, onPartialResults)
                release()
            }
        } else {
            null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Setting the field to null makes any later create() return early.
        fragment?.clear()
        fragment = null
        recognizer?.onCreate()
        super.onDestroy(owner)
    }
}
