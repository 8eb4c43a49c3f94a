// Stand-in for HMS ML Kit's speech recognizer (com.huawei.hms:ml-computer-voice-asr, not served here;
// the recognizer is a device service): it hands on to the platform's SpeechRecognizer, in the language
// that the start intent names, and gives its partial and final hypotheses under ML Kit's result keys.
package com.huawei.hms.mlsdk.asr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

interface MLAsrListener {
    fun onResults(results: Bundle?)
    fun onRecognizingResults(results: Bundle?)
    fun onError(error: Int, errorMessage: String?)
    fun onStartListening()
    fun onStartingOfSpeech()
    fun onVoiceDataReceived(data: ByteArray?, energy: Float, bundle: Bundle?)
    fun onState(state: Int, params: Bundle?)
}

class MLAsrRecognizer private constructor(context: Context) {
    private val platform = SpeechRecognizer.createSpeechRecognizer(context)

    fun setAsrListener(listener: MLAsrListener) {
        platform.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) = listener.onStartListening()
            override fun onBeginningOfSpeech() = listener.onStartingOfSpeech()
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) = listener.onVoiceDataReceived(buffer, 0f, null)
            override fun onEndOfSpeech() {}
            override fun onError(error: Int) = listener.onError(error, null)
            override fun onResults(results: Bundle?) = listener.onResults(results?.let { hypotheses(it, "results_recognized") })
            override fun onPartialResults(partialResults: Bundle?) =
                listener.onRecognizingResults(partialResults?.let { hypotheses(it, "results_recognizing") })
            override fun onEvent(eventType: Int, params: Bundle?) = listener.onState(eventType, params)
        })
    }

    fun startRecognizing(intent: Intent) {
        platform.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, intent.getStringExtra("LANGUAGE"))
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        )
    }

    fun destroy() = platform.destroy()

    private fun hypotheses(platformResults: Bundle, key: String) = Bundle().apply {
        putStringArrayList(key, platformResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))
    }

    companion object {
        @JvmStatic
        fun createAsrRecognizer(context: Context) = MLAsrRecognizer(context)
    }
}
