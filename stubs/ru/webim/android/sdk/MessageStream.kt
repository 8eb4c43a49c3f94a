// Stand-in for the Webim chat SDK (not served here): the message stream, trackers and messages.
// The conversation lives in memory (WebimServer): a message sent is added as sending and then
// accepted (sent); a file sent is copied to the stand-in's own folder and shows as a visitor's
// file message.
package ru.webim.android.sdk

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

interface Message {
    val clientSideId: Id
    val text: String
    val type: Type
    val time: Long
    val sendStatus: SendStatus
    val isReadByOperator: Boolean
    val attachment: Attachment?

    enum class Type { FILE_FROM_OPERATOR, FILE_FROM_VISITOR, INFO, OPERATOR, VISITOR }

    enum class SendStatus { SENDING, SENT }

    class Attachment(val fileInfo: FileInfo)

    class FileInfo(val url: String?, val size: Long, val fileName: String, val contentType: String?, val imageInfo: ImageInfo?)

    class ImageInfo(val width: Int, val height: Int)

    class Id(val value: String) {
        override fun equals(other: Any?) = other is Id && other.value == value
        override fun hashCode() = value.hashCode()
        override fun toString() = value
    }
}

interface MessageListener {
    fun messageAdded(before: Message?, message: Message)
    fun messageRemoved(message: Message)
    fun messageChanged(from: Message, to: Message)
    fun allMessagesRemoved()
}

/** The chat server's side: each visitor's conversation, kept while the process runs. */
object WebimServer {
    private val conversations = mutableMapOf<String, MutableList<Message>>()

    @JvmStatic
    fun conversation(visitor: String): MutableList<Message> = conversations.getOrPut(visitor) { mutableListOf() }

    /** Every message the visitors have sent, oldest first. */
    @JvmStatic
    fun allMessages(): List<Message> = conversations.values.flatten().sortedBy { it.time }
}

class MessageTracker internal constructor(private val stream: MessageStream, internal val listener: MessageListener) {
    /** The index of the oldest message handed out; null before the first page. */
    private var oldest: Int? = null

    fun interface GetMessagesCallback {
        fun receive(messages: List<Message>)
    }

    /** Hands out the history from the newest message back, limit at a time. */
    fun getNextMessages(limit: Int, callback: GetMessagesCallback) {
        val end = oldest ?: stream.history.size
        val start = maxOf(0, end - limit)
        oldest = start
        callback.receive(stream.history.subList(start, end).toList())
    }

    fun destroy() { stream.trackers -= this }
}

class MessageStream internal constructor(internal val history: MutableList<Message>, private val filesDir: File) {
    internal val trackers = mutableListOf<MessageTracker>()
    private var typingListener: OperatorTypingListener? = null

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
        val sending = VisitorMessage(newId(), text, Message.Type.VISITOR, System.currentTimeMillis(), Message.SendStatus.SENDING, null)
        add(sending)
        accept(sending)
        return sending.clientSideId
    }

    /** Copies the file (the app deletes its own once the send ends) and adds it as the visitor's file message. */
    fun sendFile(file: File, name: String, mimeType: String, callback: SendFileCallback): Message.Id {
        val id = newId()
        if (!file.isFile) {
            callback.onFailure(id, WebimError(SendFileCallback.SendFileError.UPLOADED_FILE_NOT_FOUND, name))
            return id
        }
        val copy = File(filesDir, "${id.value}-$name").also { filesDir.mkdirs(); file.copyTo(it, true) }
        callback.onProgress(id, copy.length())
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        if (mimeType.startsWith("image/")) BitmapFactory.decodeFile(copy.path, bounds)
        val image = if (bounds.outWidth > 0) Message.ImageInfo(bounds.outWidth, bounds.outHeight) else null
        val info = Message.FileInfo(Uri.fromFile(copy).toString(), copy.length(), name, mimeType, image)
        val sending = VisitorMessage(id, name, Message.Type.FILE_FROM_VISITOR, System.currentTimeMillis(), Message.SendStatus.SENDING, Message.Attachment(info))
        add(sending)
        accept(sending)
        callback.onSuccess(id)
        return id
    }

    internal fun close() { trackers.clear() }

    private fun newId() = Message.Id("visitor-${System.nanoTime()}")

    /** A new message goes to the end of the history (before = null). */
    private fun add(message: Message) {
        history += message
        trackers.toList().forEach { it.listener.messageAdded(null, message) }
    }

    /** The server takes the message: it stands in the history as sent. */
    private fun accept(message: VisitorMessage) {
        val sent = message.copy(sendStatus = Message.SendStatus.SENT)
        history[history.indexOf(message)] = sent
        trackers.toList().forEach { it.listener.messageChanged(message, sent) }
    }

    private data class VisitorMessage(
        override val clientSideId: Message.Id,
        override val text: String,
        override val type: Message.Type,
        override val time: Long,
        override val sendStatus: Message.SendStatus,
        override val attachment: Message.Attachment?,
        override val isReadByOperator: Boolean = false
    ) : Message
}
