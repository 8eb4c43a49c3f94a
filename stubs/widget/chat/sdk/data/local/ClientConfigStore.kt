// Stand-in for the chat widget SDK's config store (vendor SDK, not served): the client id and the
// SDK's texts, kept in the app's preferences.
package widget.chat.sdk.data.local

import android.content.Context

class ClientConfigStore(context: Context) {
    private val preferences = context.getSharedPreferences("chat_widget_sdk", Context.MODE_PRIVATE)

    fun save(clientId: String) {
        preferences.edit().putString(CLIENT_ID, clientId).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    companion object {
        const val CLIENT_ID = "clientId"
    }
}
