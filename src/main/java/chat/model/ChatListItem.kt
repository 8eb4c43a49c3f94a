/*
 * Models the entries of a chat list as a sealed hierarchy in which every entry carries an optional
 * clientSideId and a timestamp. Equality and hashing live in the base class and look only at those
 * two values, so the fields of the message classes never affect whether two entries count as the
 * same.
 */
package chat.model

import ru.cynetro.petrovich.chat.data.model.ChatMessageSendStatus
import ru.cynetro.petrovich.chat.data.model.ChatMessageType

sealed class ChatListItem(val clientSideId: String?, val timestamp: Long) {

    /**
     * The timestamp is read once, when this object is first initialized, and stays fixed after
     * that.
     */
    data object LoadingItem : ChatListItem(null, System.currentTimeMillis())

    class ChatMessageItem(
        clientSideId: String,
        timestamp: Long,
        val text: String,
        type: ChatMessageType,
        val sentStatus: ChatMessageSendStatus,
        val read: Boolean
    ) : ChatListItem(clientSideId, timestamp)

    /**
     * Unlike the other message classes, this one accepts a null clientSideId, and then equality
     * falls back to the timestamp.
     */
    class PlaceholderItem(clientSideId: String?, timestamp: Long) :
            ChatListItem(clientSideId, timestamp)

    class TextItem(clientSideId: String, val text: String, timestamp: Long) :
            ChatListItem(clientSideId, timestamp)

    class AttachmentItem(
            clientSideId: String,
            val caption: String?,
            timestamp: Long,
            text: String,
            type: ChatMessageType,
            sentStatus: ChatMessageSendStatus,
            val attachment: MessageAttachment?
    ) : ChatListItem(clientSideId, timestamp)

    class MediaItem(
            clientSideId: String,
            val url: String?,
            val fileName: String?,
            timestamp: Long,
            val text: String,
            type: ChatMessageType,
            sentStatus: ChatMessageSendStatus
    ) : ChatListItem(clientSideId, timestamp)

    /**
     * As with LoadingItem, the timestamp is taken once at object initialization and never changes.
     */
    data object TypingItem : ChatListItem(null, System.currentTimeMillis())

    class SentMessageItem(
        clientSideId: String,
        timestamp: Long,
        text: String,
        type: ChatMessageType,
        val sentStatus: ChatMessageSendStatus,
        val outgoing: Boolean,
        val attachment: MessageAttachment?
    ) : ChatListItem(clientSideId, timestamp)

    // Items are matched by clientSideId; items without one are matched by timestamp.
    override fun equals(other: Any?): Boolean {
        // Class is not checked, so PlaceholderItem("a", 1) equals TextItem("a", "hi", 9) because
        // both ids are "a".
        return other is ChatListItem && if (clientSideId != null) {
            clientSideId == other.clientSideId
        } else {
            // When this item's clientSideId is null, the other item must have none either.
            other.clientSideId == null && timestamp == other.timestamp
        }
    }

    /**
     * Equal items share either their clientSideId or, when it is null, their timestamp, so equal
     * items get the same hash.
     */
    override fun hashCode(): Int {
        // For example, timestamp 5 with a null clientSideId gives 5.
        val result = clientSideId?.hashCode() ?: timestamp.hashCode()
        return result
    }
}
