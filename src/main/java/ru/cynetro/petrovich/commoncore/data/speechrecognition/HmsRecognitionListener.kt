/*
 * Adapts HMS ASR listener events to the HMS provider, mirroring the GMS listener. The start of
 * listening sets the flag and fires the ready callback. Recognizing and recognized bundles are
 * joined into strings, and results or errors clear the flag.
 */
package ru.cynetro.petrovich.commoncore.data.speechrecognition

import android.os.Bundle
import com.huawei.hms.mlsdk.asr.MLAsrListener

class HmsRecognitionListener(private val provider: HmsSpeechRecognitionProvider) : MLAsrListener {

  override fun onStartingOfSpeech() {
    // Not used
  }

  /**
   * Like the GMS listener, this sets provider.listening.
   */
  override fun onStartListening() {
    provider.listening = true
    // The flag is set before the callback, the reverse of the GMS order, so isReady already
    // reports true inside the callback.
    provider.readyCallback()
  }

  override fun onState(state: Int, params: Bundle?) {
    // Not used
  }

  override fun onRecognizingResults(results: Bundle?) {
    results?.also {
      provider.partialResultsCallback(
        it.getStringArrayList("results_recognizing")?.joinToString() ?: return
      )
    }
  }

  override fun onVoiceDataReceived(
    data: ByteArray?,
    energy: Float,
    bundle: Bundle?
  ) {
    // Not used
  }

  override fun onResults(results: Bundle?) {
    results?.also {
      provider.resultsCallback(
        it.getStringArrayList("results_recognized")?.joinToString() ?: return@also
      )
    }
    provider.listening = false
  }

  override fun onError(error: Int, errorMessage: String?) {
    provider.listening = false
  }
}
