// Stand-in for the chat widget SDK's message bridge (vendor SDK, not served): the listeners that the
// host app registers for the page's messages.
package widget.chat.sdk.domain

class MessageBridge {
    val listeners = mutableListOf<MessageListener>()

    fun interface MessageListener {
        fun onMessage(key: String, value: String)
    }
}
