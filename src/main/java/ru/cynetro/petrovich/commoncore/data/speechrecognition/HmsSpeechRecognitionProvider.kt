/*
 * Wraps the HMS ASR recognizer behind the same ActionHandler contract as the GMS provider. attach
 * sets the API key and creates the recognizer with its listener, and setCallbacks stores the
 * lambdas that listener invokes. release starts recognition, and isReady reports the listening
 * flag the listener maintains. onCreate destroys any previous recognizer.
 */
package ru.cynetro.petrovich.commoncore.data.speechrecognition

import android.content.Context
import android.content.Intent
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer
import com.huawei.hms.mlsdk.common.MLApplication
import com.huawei.agconnect.AGConnectOptionsBuilder
import app.ui.host.ActionHandler

class HmsSpeechRecognitionProvider : ActionHandler {
  private var recognizer: MLAsrRecognizer? = null

  private val listener: HmsRecognitionListener by lazy { HmsRecognitionListener(this) }

  var resultsCallback: (String) -> Unit = {}

  var partialResultsCallback: (String) -> Unit = {}

  var readyCallback: () -> Unit = {}

  var listening: Boolean = false

  override fun onCreate() {
    recognizer?.destroy()
    recognizer = null
  }

  override fun attach(context: Context) {
    // The API key is read from the bundled services configuration
    MLApplication.getInstance().apiKey =
      AGConnectOptionsBuilder().build(context).getString("client/api_key")
    recognizer = MLAsrRecognizer.createAsrRecognizer(context).apply { setAsrListener(listener) }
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
    // No runCatching wraps this call, unlike the GMS provider, so an exception from
    // startRecognizing reaches the caller. The language is fixed to ru-RU and punctuation is off.
    recognizer?.also {
      it.startRecognizing(
        Intent("com.huawei.hms.mlsdk.action.RECOGNIZE_SPEECH")
          .putExtra("LANGUAGE", "ru-RU")
          .putExtra("FEATURE", 11)
          .putExtra("PUNCTUATION_ENABLE", false)
      )
    }
  }
}
