/*
 * Holds an image width and height, and each of them may be null.
 */
package chat.model

data class MessageImageInfo(val width: Int?, val height: Int?)
