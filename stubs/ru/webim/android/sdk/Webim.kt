// Stand-in for the Webim chat SDK (ru.webim.sdk:webimclientsdkandroid, not served here): the
// public API the app calls. There is no chat server: the visitor's conversation is kept in memory
// for the process (WebimServer), a sent message or file is added to it and reported to the
// trackers' listeners, and no operator ever answers.
package ru.webim.android.sdk

import android.content.Context
import java.io.File
import org.json.JSONObject

object Webim {
    enum class PushSystem { NONE, FCM, GCM }

    @JvmStatic
    fun newSessionBuilder() = SessionBuilder()

    /** Reads a push's JSON data; anything that is not a Webim push gives null. */
    @JvmStatic
    fun parseFcmPushNotification(message: String): WebimPushNotification? {
        val json = try { JSONObject(message) } catch (e: Exception) { return null }
        val type = json.optString("type").takeIf { it.isNotEmpty() } ?: return null
        val params = json.optJSONArray("params")?.let { array -> List(array.length()) { array.getString(it) } }
        return WebimPushNotification(
            WebimPushNotification.NotificationType.entries.firstOrNull { it.name == type },
            json.optString("event"),
            params
        )
    }

    class SessionBuilder internal constructor() {
        private var context: Context? = null
        private var accountName: String? = null
        private var location: String? = null
        private var pushToken: String? = null
        private var pushSystem = PushSystem.NONE
        private var visitorFieldsJson: String? = null
        private var errorHandler: ((Throwable) -> Unit)? = null

        fun setContext(context: Context) = apply { this.context = context }
        fun setAccountName(accountName: String) = apply { this.accountName = accountName }
        fun setLocation(location: String) = apply { this.location = location }
        fun setPushToken(pushToken: String?) = apply { this.pushToken = pushToken }
        fun setPushSystem(pushSystem: PushSystem) = apply { this.pushSystem = pushSystem }
        fun setVisitorFieldsJson(json: String?) = apply { visitorFieldsJson = json }
        fun setErrorHandler(handler: (Throwable) -> Unit) = apply { errorHandler = handler }

        fun build(): WebimSession {
            checkNotNull(context) { "context must be set" }
            checkNotNull(accountName) { "account name must be set" }
            checkNotNull(location) { "location must be set" }
            val visitor = "$accountName/$location/${visitorFieldsJson.orEmpty()}"
            return WebimSession(MessageStream(WebimServer.conversation(visitor), File(context!!.filesDir, "webim")))
        }
    }
}

class WebimSession internal constructor(val stream: MessageStream) {
    var isResumed = false
        private set
    var isDestroyed = false
        private set

    fun resume() { if (!isDestroyed) isResumed = true }

    fun pause() { isResumed = false }

    fun destroy() { isResumed = false; isDestroyed = true; stream.close() }
}

class WebimPushNotification(val type: NotificationType?, val event: String, val params: List<String>?) {
    enum class NotificationType { CONTACT_INFORMATION_REQUEST, OPERATOR_ACCEPTED, OPERATOR_FILE, OPERATOR_MESSAGE, WIDGET }
}

class WebimError<T : Enum<*>>(val errorType: T, val errorString: String?)

class FAQ {
    fun interface GetCallback<T> {
        fun receive(item: T)
    }
}
