/*
 * Wraps the platform SpeechRecognizer behind ActionHandler. attach creates the recognizer and
 * binds the listener, and setCallbacks stores the lambdas that listener invokes. release then
 * starts a listening session, and isReady mirrors the flag the listener maintains. onCreate
 * destroys any existing recognizer, so attach must run again before release has anything to start.
 */
package ru.cynetro.petrovich.commoncore.data.speechrecognition

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.ui.host.ActionHandler

class GmsSpeechRecognitionProvider : ActionHandler {
  private var recognizer: SpeechRecognizer? = null

  private val listener: GmsRecognitionListener by lazy { GmsRecognitionListener(this) }

  var resultsCallback: (String) -> Unit = {}

  var partialResultsCallback: (String) -> Unit = {}

  var readyCallback: () -> Unit = {}

  /**
   * Set by GmsRecognitionListener when ready; cleared on error and after final results.
   */
  var listening: Boolean = false

  override fun onCreate() {
    recognizer?.destroy()
    recognizer = null
  }

  override fun attach(context: Context) {
    recognizer =
      SpeechRecognizer.createSpeechRecognizer(context).apply { setRecognitionListener(listener) }
  }

  override fun isReady(): Boolean = listening

  override fun setCallbacks(
    onRecognizerReady: () -> Unit,
    onResults: (String) -> Unit,
    onPartialResults: (String) -> Unit
  ) {
    resultsCallback = onResults
    partialResultsCallback = onPartialResults
    readyCallback = onRecognizerReady
  }

  override fun release() {
    // Any exception from startListening is swallowed, and listening stays unchanged. The extras
    // ask for up to 5 hypotheses with confidence scores, which the listener uses to pick one.
    kotlin.runCatching {
      recognizer?.also {
        it.startListening(
          Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            .putExtra(RecognizerIntent.EXTRA_CONFIDENCE_SCORES, true)
        )
      }
    }
  }
}
