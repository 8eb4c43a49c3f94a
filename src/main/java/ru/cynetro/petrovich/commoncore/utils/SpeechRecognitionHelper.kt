package ru.cynetro.petrovich.commoncore.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.host.ActionHandler
import java.lang.ref.WeakReference

class SpeechRecognitionHelper : DefaultLifecycleObserver {
    var fragment: WeakReference<Fragment>? = null
    var recognizer: ActionHandler? = null
    /**
     * Callbacks default to no-ops, so they can be invoked before being assigned.
     */
    var onResults: (String) -> Unit = {}
    var onPartialResults: (String) -> Unit = {}
    var onRecognizerReady: () -> Unit = {}

    /**
     * Drops the fragment reference when the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        fragment?.clear()
        fragment = null
        recognizer?.onCreate()
        super.onDestroy(owner)
    }
}
