/*
 * Holds the chat session objects and the callbacks a chat screen installs, and turns fetched SDK
 * messages into list items. handler maps each message in a batch with mapping(), keeping their
 * order, and passes the list to getMessagesInternalCallback. Every listener field starts as a
 * do-nothing default, so events arriving before a screen assigns its own are dropped.
 */
package ru.cynetro.petrovich.chat.managers

import android.content.Context
import chat.mapping.mapping
import jaldavel.ChatMessageHandler
import chat.model.ChatListItem
import ru.webim.android.sdk.MessageTracker
import ru.webim.android.sdk.WebimSession
import session2.SessionStorage

class ChatHelper(
    val context: Context,
    val authorizedManager: SessionStorage
) {


    var webimSession: WebimSession? = null

    var messageTracker: MessageTracker? = null

    /** Set by the chat screen's resume and cleared by its pause: while true, chat pushes post no notification. */
    var sessionStarted: Boolean = false

    var getMessagesInternalCallback: (messages: List<ChatListItem>) -> Unit = {}

    var messageListener: ChatMessageHandler = NoOpMessageListener()

    var innerOperatorTypingListener: (typing: Boolean) -> Unit = {}

    var chatErrorListener: () -> Unit = {}

    /** A session error reaches the screen's error listener. */
    fun notifyErrorListener(throwable: Throwable) = chatErrorListener()


    class NoOpMessageListener : ChatMessageHandler {

        override fun onMessageChanged(oldItem: ChatListItem, newItem: ChatListItem) {}

        override fun allMessagesRemoved() {}

        override fun onMessageAdded(previousItem: ChatListItem?, newItem: ChatListItem) {}

        override fun onMessageRemoved(item: ChatListItem) {}

    }

    /**
     * The lambda reads getMessagesInternalCallback at each call, so a callback assigned after
     * handler was handed out is still the one used.
     */
    val handler = MessageTracker.GetMessagesCallback { messages ->
        getMessagesInternalCallback(messages.map { it.mapping() })
    }

}
