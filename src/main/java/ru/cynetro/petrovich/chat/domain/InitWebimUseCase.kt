/*
 * Starts a Webim chat session. It fetches visitor info for logged-in users, stores the caller's
 * callbacks on the shared ChatHelper, and builds the session with push settings and optional
 * visitor JSON. It then wires typing and message tracking, resumes the session and loads messages.
 * ChatHelper is the shared state, receiving the listeners, the built session and the message
 * tracker.
 */
package ru.cynetro.petrovich.chat.domain

import jaldavel.ChatMessageHandler
import jaldavel.ChatMessageListener
import chat.model.ChatListItem
import chat.usecases.ChatMessagesLoadUseCase
import com.google.gson.Gson
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.webim.android.sdk.Webim
import session2.SessionStorage
import validation3.NoParams

class InitWebimUseCase(
    private val appInfoRepository: AppInfoRepository,
    private val chatHelper: ChatHelper,
    private val authorizedManager: SessionStorage,
    private val getChatUserInfoUseCase: GetChatUserInfoUseCase,
    private val getNextMessagesUseCase: ChatMessagesLoadUseCase
): UseCaseUnary<InitWebimUseCase.InitWebimParams, Unit>() {

    override suspend fun execute(params: InitWebimParams) {
        // Visitor info is only sent to the chat for logged-in users
        val userInfo = if (authorizedManager.isLoggedIn) {
            // isDev is always false on this path.
            getChatUserInfoUseCase.execute(GetChatUserInfoUseCase.Params(isDev = false))
        } else {
            null
        }

        // All four callbacks go onto ChatHelper before the session is built.
        // onConnectionStateChanged becomes the operator-typing listener and onForceScroll the
        // error listener.
        chatHelper.getMessagesInternalCallback = params.onMessagesReceived
        chatHelper.messageListener = params.chatMessageHandler
        chatHelper.innerOperatorTypingListener = params.onConnectionStateChanged
        chatHelper.chatErrorListener = params.onForceScroll

        val webimSessionBuilder = Webim.newSessionBuilder()
            .setContext(chatHelper.context)
            .setErrorHandler { throwable -> chatHelper.notifyErrorListener(throwable) }
            .setAccountName("WEBIM_ACCOUNT_NAME")
            .setLocation("mobile")

        // The push token is read from the helper's own authorizedManager, not the injected
        // SessionStorage.
        webimSessionBuilder.setPushToken(chatHelper.authorizedManager.pushToken)
        webimSessionBuilder.setPushSystem(Webim.PushSystem.FCM)
        userInfo?.let {
            webimSessionBuilder.setVisitorFieldsJson(Gson().toJson(it))
        }

        // The build() result is stored on the helper as is. Later steps use safe calls, so a null
        // session or stream skips typing, tracking and resume.
        val targetWebimSession = webimSessionBuilder.build().also { chatHelper.webimSession = it }

        // The lambda reads innerOperatorTypingListener on each event, so reassigning that field
        // later changes where typing events go.
        targetWebimSession?.stream?.setOperatorTypingListener { isTyping ->
            chatHelper.innerOperatorTypingListener.invoke(isTyping)
        }

        val messageListener = ChatMessageListener(chatHelper)
        chatHelper.messageTracker = targetWebimSession?.stream?.newMessageTracker(messageListener)
        // sessionStarted becomes true before resume() and even when the session is null.
        chatHelper.sessionStarted = true

        targetWebimSession?.resume()
        getNextMessagesUseCase.execute(NoParams)
    }

    data class InitWebimParams(
            val onMessagesReceived: (messages: List<ChatListItem>) -> Unit,
            val chatMessageHandler : ChatMessageHandler,
            val onConnectionStateChanged: (isTyping: Boolean) -> Unit,
            val onForceScroll: () -> Unit
    )
}
