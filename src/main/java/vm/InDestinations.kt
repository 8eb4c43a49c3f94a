package vm

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import app.intents.IntentFactory
import ru.cynetro.petrovich.profile.R

typealias BaseInDestinations = InDestinations

/** What the profile tabs open inside the app by deep link, and the intents they start. */
class InDestinations(val context: Context) {

    val intentFactory = IntentFactory

    /** The call request of the city's shop phone. */
    fun phoneCallRequest(phone: String) =
        NavDeepLinkRequest(context.getString(R.string.profile_call_request_deeplink, phone).toUri(), null, null)
}
