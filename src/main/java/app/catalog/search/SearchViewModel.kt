/*
 * Holds the voice search screen's output. Partial recognition text is pushed to messages, and
 * openAppSettings navigates to this app's page in the system settings. The package name it needs
 * comes from the context that SearchDestinations holds.
 */
package app.catalog.search

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class SearchViewModel(
  val destinations: SearchDestinations
) : BaseViewModel() {

  private val _messages: SingleLiveEvent<String> = SingleLiveEvent()
    val messages: SingleLiveEvent<String> get() = _messages

  fun onPartialResults(text: String) {
    // Each partial result replaces the previous value.
    _messages.value = text
  }

  /** The app's page in the system settings, where the microphone can be allowed. */
  fun openAppSettings() {
    // ACTION_APPLICATION_DETAILS_SETTINGS picks the app from a "package" scheme URI built from its
    // package name.
    navigate(
      NavigationCommand.ActivityCommand(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
          .setData(Uri.fromParts("package", destinations.intentHelper.context.packageName, null))
      )
    )
  }
}
