/*
 * Adapts platform speech recognizer events to the GMS provider. Readiness fires the provider's
 * ready callback. Final and partial results are each flattened to one string. Errors and final
 * results clear the listening flag that the provider's isReady reports.
 */
package ru.cynetro.petrovich.commoncore.data.speechrecognition

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

class GmsRecognitionListener(private val provider: GmsSpeechRecognitionProvider) :
  RecognitionListener {

  override fun onReadyForSpeech(params: Bundle?) {
    provider.readyCallback()
    provider.listening = true
  }

  override fun onBeginningOfSpeech() {
    // Not used
  }

  override fun onRmsChanged(rmsdB: Float) {
    // Not used
  }

  override fun onBufferReceived(buffer: ByteArray?) {
    // Not used
  }

  override fun onEndOfSpeech() {
    // Not used
  }

  override fun onError(error: Int) {
    provider.listening = false
  }

  override fun onResults(results: Bundle?) {
    results?.also { bundle ->
      val hypotheses = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) ?: emptyList()
      val scores = bundle.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.toList()
      val finalResult: String
      // Scores are used only when they pair one-to-one with hypotheses; otherwise all hypotheses
      // are joined with ", ". For example, scores [0.4, 0.9] with ["a", "b"] give "b", and no
      // scores give "a, b". Equal scores collapse in the map to the later hypothesis.
      if (scores != null && scores.isNotEmpty() && scores.size == hypotheses.size) {
        // Pick the hypothesis with the highest confidence score
        val hypothesesMap = scores.zip(hypotheses).toMap()
        finalResult = hypothesesMap[hypothesesMap.keys.max()] ?: ""
      } else {
        finalResult = hypotheses.joinToString()
      }
      provider.resultsCallback(finalResult)
    }
    provider.listening = false
  }

  override fun onPartialResults(results: Bundle?) {
    results?.also {
      provider.partialResultsCallback(
        it.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.joinToString() ?: return
      )
    }
  }

  override fun onEvent(eventType: Int, params: Bundle?) {
    // Not used
  }
}
