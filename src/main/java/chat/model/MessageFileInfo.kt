/*
 * Describes a file by url, size, name and image info, where every field may be null.
 */
package chat.model

data class MessageFileInfo(val url: String?, val size: Long?, val fileName: String?, val messageImageInfo: MessageImageInfo?)
