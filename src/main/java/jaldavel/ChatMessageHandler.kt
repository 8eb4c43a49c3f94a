/*
 * Callbacks for changes to a chat message list, expressed as ChatListItem values: an addition with
 * an optional neighbouring item, a replacement of one item by another, a single removal, and
 * clearing everything.
 */
package jaldavel

import chat.model.ChatListItem

interface ChatMessageHandler {
    fun onMessageAdded(before: ChatListItem?, after: ChatListItem)

    fun onMessageChanged(from: ChatListItem, to: ChatListItem)

    fun onMessageRemoved(message: ChatListItem)

    fun allMessagesRemoved()
}
