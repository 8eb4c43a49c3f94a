/*
 * Adapts the Webim SDK MessageListener to the app's ChatMessageHandler. Each SDK callback converts
 * its Message arguments with mapping() and forwards them to chatHelper.messageListener, which is
 * looked up again on every call rather than stored. allMessagesRemoved passes through with no
 * arguments.
 */
package jaldavel

import chat.mapping.mapping
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.webim.android.sdk.Message
import ru.webim.android.sdk.MessageListener

class ChatMessageListener(private val chatHelper: ChatHelper) : MessageListener {
    override fun messageAdded(before: Message?, after: Message) {
        // A null before is passed on as null instead of being mapped, so the handler must accept a
        // missing neighbour.
        chatHelper.messageListener.onMessageAdded(before?.mapping(), after.mapping())
    }

    override fun messageChanged(from: Message, to: Message) {
        chatHelper.messageListener.onMessageChanged(from.mapping(), to.mapping())
    }

    override fun messageRemoved(message: Message) {
        chatHelper.messageListener.onMessageRemoved(message.mapping())
    }

    override fun allMessagesRemoved() {
        chatHelper.messageListener.allMessagesRemoved()
    }
}
