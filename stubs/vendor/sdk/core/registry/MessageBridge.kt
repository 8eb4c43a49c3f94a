// Stand-in for the chat widget SDK's push registry (vendor SDK, not served): the listeners that the
// host app registers for the SDK's pushes.
package vendor.sdk.core.registry

class MessageBridge {
    private val listeners = mutableListOf<MessageListener>()

    fun listeners(): MutableList<MessageListener> = listeners

    fun interface MessageListener {
        fun onMessage(key: String, value: String)
    }
}
