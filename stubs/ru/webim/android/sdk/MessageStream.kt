// Stand-in for the Webim chat SDK (not served here): the message stream, trackers and messages.
// The history lives in memory; sending adds a visitor message to it.
package ru.webim.android.sdk

interface Message {
    val clientSideId: Id
    val text: String
    val type: Type
    val time: Long

    enum class Type { FILE_FROM_OPERATOR, FILE_FROM_VISITOR, INFO, OPERATOR, VISITOR }

    class Id(val value: String) {
        override fun equals(other: Any?) = other is Id && other.value == value
        override fun hashCode() = value.hashCode()
    }
}

interface MessageListener {
    fun messageAdded(before: Message?, message: Message)
    fun messageRemoved(message: Message)
    fun messageChanged(from: Message, to: Message)
    fun allMessagesRemoved()
}

class MessageTracker internal constructor(private val stream: MessageStream, internal val listener: MessageListener) {
    private var delivered = 0

    fun interface GetMessagesCallback {
        fun receive(messages: List<Message>)
    }

    /** Hands out the history from the newest message back, limit at a time. */
    fun getNextMessages(limit: Int, callback: GetMessagesCallback) {
        val history = stream.history
        val end = history.size - delivered
        val start = maxOf(0, end - limit)
        delivered += end - start
        callback.receive(history.subList(start, end).toList())
    }
}

class MessageStream internal constructor() {
    internal val history = mutableListOf<Message>()
    private val trackers = mutableListOf<MessageTracker>()
    private var typingListener: OperatorTypingListener? = null
    private var nextId = 0

    fun interface OperatorTypingListener {
        fun onOperatorTypingStateChanged(isTyping: Boolean)
    }

    fun interface RawLocationConfigCallback {
        fun onGettingRawLocationConfig(config: Any?)
    }

    interface SendFileCallback {
        fun onProgress(id: Message.Id, sentBytes: Long)
        fun onSuccess(id: Message.Id)
        fun onFailure(id: Message.Id, error: WebimError<SendFileError>)

        enum class SendFileError { FILE_SIZE_EXCEEDED, FILE_TYPE_NOT_ALLOWED, UPLOADED_FILE_NOT_FOUND, UNKNOWN }
    }

    fun setOperatorTypingListener(listener: OperatorTypingListener) { typingListener = listener }

    fun newMessageTracker(listener: MessageListener) = MessageTracker(this, listener).also { trackers += it }

    fun sendMessage(text: String): Message.Id {
        val message = LocalMessage(Message.Id("local-${nextId++}"), text, Message.Type.VISITOR, System.currentTimeMillis())
        val before = history.lastOrNull()
        history += message
        trackers.forEach { it.listener.messageAdded(before, message) }
        return message.clientSideId
    }

    private class LocalMessage(
        override val clientSideId: Message.Id,
        override val text: String,
        override val type: Message.Type,
        override val time: Long
    ) : Message
}
