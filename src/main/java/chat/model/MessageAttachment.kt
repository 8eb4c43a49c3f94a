/*
 * Wraps a single MessageFileInfo so an attachment carries its file details.
 */
package chat.model

data class MessageAttachment(val messageFileInfo: MessageFileInfo)
