/*
 * Turns one chat SDK message into the chat list's row for it, with the message's type choosing the
 * row class. Visitor rows carry the operator's read flag, file rows carry the attachment, and info
 * rows keep only the id, text and time.
 */
package chat.mapping

import chat.model.ChatListItem
import chat.model.MessageAttachment
import chat.model.MessageFileInfo
import chat.model.MessageImageInfo
import ru.cynetro.petrovich.chat.data.model.ChatMessageSendStatus
import ru.cynetro.petrovich.chat.data.model.ChatMessageType
import ru.webim.android.sdk.Message

/** A chat SDK message as the chat list shows it: the visitor's and the operator's texts and files, and info lines. */
fun Message.mapping(): ChatListItem {
    val id = clientSideId.value
    // Only SENT counts as sent; any other SDK status shows as still sending.
    val status = if (sendStatus == Message.SendStatus.SENT) ChatMessageSendStatus.SENT else ChatMessageSendStatus.SENDING
    // Null when the message has no attachment or no file info; the image size is added only when
    // the SDK gives image info.
    val file = attachment?.fileInfo?.let { info ->
        MessageAttachment(MessageFileInfo(info.url, info.size, info.fileName, info.imageInfo?.let { MessageImageInfo(it.width, it.height) }))
    }
    return when (type) {
        Message.Type.VISITOR -> ChatListItem.ChatMessageItem(id, time, text, ChatMessageType.VISITOR, status, isReadByOperator)
        Message.Type.FILE_FROM_VISITOR ->
            ChatListItem.SentMessageItem(id, time, text, ChatMessageType.FILE_FROM_VISITOR, status, isReadByOperator, file)
        Message.Type.OPERATOR -> ChatListItem.MediaItem(id, null, null, time, text, ChatMessageType.OPERATOR, status)
        Message.Type.FILE_FROM_OPERATOR ->
            ChatListItem.AttachmentItem(id, null, time, text, ChatMessageType.FILE_FROM_OPERATOR, status, file)
        Message.Type.INFO -> ChatListItem.TextItem(id, text, time)
    }
}
