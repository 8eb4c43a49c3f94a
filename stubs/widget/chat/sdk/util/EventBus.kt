// Stand-in for the chat widget SDK's event bus (vendor SDK, not served): hands a subscriber the
// client id, which is the device's push token, while the subscriber lives.
package widget.chat.sdk.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.messaging.FirebaseMessaging

object EventBus {
    fun subscribe(owner: LifecycleOwner, onClientId: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) onClientId(token)
        }
    }
}
