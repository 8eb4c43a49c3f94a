/*
 * Kinds of chat message, split by sender and by whether a file is attached.
 */
package ru.cynetro.petrovich.chat.data.model

enum class ChatMessageType {
    OPERATOR,
    FILE_FROM_OPERATOR,
    VISITOR,
    FILE_FROM_VISITOR
}
