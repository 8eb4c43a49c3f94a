/*
 * Sending state of a chat message: either SENDING or SENT.
 */
package ru.cynetro.petrovich.chat.data.model

enum class ChatMessageSendStatus {
    SENDING,
    SENT
}
