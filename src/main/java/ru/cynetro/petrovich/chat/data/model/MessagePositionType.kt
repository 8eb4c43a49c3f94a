/*
 * Four positions a message can take: first, last, single or middle.
 */
package ru.cynetro.petrovich.chat.data.model

enum class MessagePositionType {
    FIRST,
    LAST,
    SINGLE,
    MIDDLE
}
