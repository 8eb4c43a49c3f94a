// Stand-in for the chat widget SDK's push reader (vendor SDK, not served). The SDK's push form is
// not at hand: here a push of the SDK carries a `key` and a `value` entry, the pair that the SDK's
// listeners get (as the widget page's console messages give them).
package vendor.sdk.core.push.errors

import com.google.firebase.messaging.RemoteMessage

object ErrorReporter {
    fun isError(message: RemoteMessage): Boolean =
        message.data.containsKey(KEY) && message.data.containsKey(VALUE)

    fun extract(message: RemoteMessage): Pair<String, String> =
        message.data.getValue(KEY) to message.data.getValue(VALUE)

    private const val KEY = "key"
    private const val VALUE = "value"
}
