/*
 * Connects a chat screen to a chat session through use cases and passes session events to the view
 * as one-shot LiveData events. initWebim registers callbacks that turn incoming message lists,
 * per-message changes, connection changes and forced scrolls into values on the matching events.
 * The lifecycle methods, sending and file attaching each launch one use case call in
 * viewModelScope. Downloading goes through pendingFile: the view stores a file there, and
 * downloadPendingFile or onRequestPermissionsResult consumes it once.
 */
package ru.cynetro.petrovich.chat.presentation.chat

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.connectivity.ConnectivityListener
import app.numeric.stringOrEmpty
import java.io.File
import java.net.ConnectException
import kotlinx.coroutines.launch
import jaldavel.ChatMessageHandler
import jaldavel.FileSendListener
import app.viewholder.SingleLiveEvent
import chat.model.ChatListItem
import chat.model.MessageFileInfo
import navigation.ChatInDestinations
import validation3.NoParams
import util.result.Result2
import ru.cynetro.petrovich.chat.domain.InitWebimUseCase
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.NetworkState
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase
import chat.usecases.ChatDisposeUseCase
import chat.usecases.ChatMessagesLoadUseCase
import chat.usecases.ChatPauseUseCase
import chat.usecases.ChatResumeUseCase
import chat.usecases.FileSendUseCase
import chat.usecases.SendMessageUseCase

class ChatViewModel(
    chatInDestinations: ChatInDestinations,
    val connectivityRepository: ConnectivityRepository,
    filesHelper: FilesHelper,

    private val initWebimUseCase: InitWebimUseCase,
    private val onStartWebimSessionUseCase: ChatResumeUseCase,
    private val onPauseWebimSessionUseCase: ChatPauseUseCase,
    private val onDestroyWebimSessionUseCase: ChatDisposeUseCase,
    private val getNextMessagesUseCase: ChatMessagesLoadUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val sendFileUseCase: FileSendUseCase,
    private val downloadFileUseCase: DownloadFileUseCase
) : BaseViewModel() {

    /**
     * Set to true only by onRequestPermissionsResult and never reset here.
     */
    var permissionGranted: Boolean = false
    /**
     * Holds at most one file waiting to be opened, and downloadPendingFile clears it after a
     * single attempt.
     */
    var pendingFile: MessageFileInfo? = null

    /** An image opens through the scroll-to-bottom path, any other file through the permission request. */
    val isPendingImage: Boolean
        get() = pendingFile?.messageImageInfo != null

    val unitEvent = MutableLiveData<Result2<Unit>>()
    /**
     * Each private "Mutable" field refers to the same instance as its public twin, so a setValue
     * on one reaches the observers of the other.
     */
    private val unitEventMutable: MutableLiveData<Result2<Unit>> = unitEvent

    val messages = SingleLiveEvent<List<ChatListItem>>()
    private val messagesMutable: SingleLiveEvent<List<ChatListItem>> = messages

    val messageAdded =
        SingleLiveEvent<Pair<ChatListItem?, ChatListItem>>()
    private val messageAddedMutable: SingleLiveEvent<Pair<ChatListItem?, ChatListItem>> =
        messageAdded

    val messageChanged =
        SingleLiveEvent<Pair<ChatListItem, ChatListItem>>()
    private val messageChangedMutable: SingleLiveEvent<Pair<ChatListItem, ChatListItem>> =
        messageChanged

    val messageRemoved = SingleLiveEvent<ChatListItem>()
    private val messageRemovedMutable: SingleLiveEvent<ChatListItem> =
        messageRemoved

    val allMessagesRemoved = SingleLiveEvent<Unit>()
    private val allMessagesRemovedMutable: SingleLiveEvent<Unit> = allMessagesRemoved

    val fileError = SingleLiveEvent<String>()
    private val fileErrorMutable: SingleLiveEvent<String> = fileError

    val connected = SingleLiveEvent<Boolean>()
    private val connectedMutable: SingleLiveEvent<Boolean> = connected

    val downloadResult = SingleLiveEvent<Result2<DownloadFileUseCase.DownloadResult>>()
    private val downloadResultMutable: SingleLiveEvent<Result2<DownloadFileUseCase.DownloadResult>> = downloadResult

    val inputCleared = SingleLiveEvent<Unit>()
    val inputClearedMutable: SingleLiveEvent<Unit> = inputCleared

    val scrollToBottom = SingleLiveEvent<Unit>()
    val scrollToBottomMutable: SingleLiveEvent<Unit> = scrollToBottom

    val fileUri = SingleLiveEvent<Uri>()
    val fileUriMutable: SingleLiveEvent<Uri> = fileUri

    val isOnline = SingleLiveEvent<Boolean>()
    private val isOnlineMutable: SingleLiveEvent<Boolean> = isOnline

    val refresh = SingleLiveEvent<Unit>()
    private val refreshMutable: SingleLiveEvent<Unit> = refresh

    /**
     * Exposed for the view to register with connectivity updates, and it reports every state
     * change to isOnline.
     */
    val connectivityListener: ConnectivityListener = object : ConnectivityListener {
        override fun onConnectivityChanged(state: NetworkState) {
            // Only an InternetState carries an answer. Any other state maps to null, and the
            // comparison with true below turns that into false. So InternetState(hasInternet =
            // true) posts true, and every other state posts false.
            val isOnline = when (state) {
                is NetworkState.InternetState -> state.hasInternet
                else -> null
            }
            isOnlineMutable.setValue(isOnline == true)
        }
    }

    /**
     * Does nothing when no file is pending, but still clears the field afterwards.
     */
    fun downloadPendingFile() {
        pendingFile?.let {
            // Connectivity is read once, when the call is made, not observed for the length of the
            // download.
            val isConnected = connectivityRepository.isConnected
            if (isConnected) {
                val request = DownloadFileUseCase.DownloadRequest.UrlRequest(
                    fileName = it.fileName.stringOrEmpty(),
                    url = it.url.stringOrEmpty()
                )
                // The use case's result reaches observers of downloadResult through the base class
                // helper.
                launchLoadDataInScope(downloadResultMutable, downloadFileUseCase.loadData(request, null))
            } else {
                // When offline, observers get a ConnectException error right away and no request
                // is made.
                downloadResultMutable.setValue(Result2.error(ConnectException()))
            }
        }
        // Cleared whether the download started, failed at once or never ran, so a retry needs the
        // view to set pendingFile again.
        pendingFile = null
    }

    /**
     * Only failures are reported, as the error text posted to fileError. Success and progress
     * callbacks are empty, so the view gets no signal that the upload finished.
     */
    fun attachFile(file: File) {
        viewModelScope.launch {
            sendFileUseCase.execute(FileSendUseCase.Params(file,
                object : FileSendListener {
                override fun onSuccess() {}

                override fun onFailure(error: String) {
                    fileErrorMutable.setValue(error)
                }

                override fun onProgress() {}
            }))
        }
    }

    /**
     * Fire-and-forget: any loaded items come back through the callbacks registered in initWebim,
     * not through this call.
     */
    fun getNextMessages() {
        viewModelScope.launch {
            getNextMessagesUseCase.execute(NoParams)
        }
    }

    /**
     * Each call builds a fresh set of callbacks and starts a separate initialisation.
     */
    fun initWebim() {
        val onMessages: (List<ChatListItem>) -> Unit = {
            messagesMutable.setValue(it)
        }

        val messageHandler = object : ChatMessageHandler {
            override fun onMessageChanged(first: ChatListItem, second: ChatListItem) {
                // The parameter types are non-null, so this guard is always true.
                if (first != null && second != null) {
                    messageChangedMutable.setValue(Pair(first, second))
                }
            }

            override fun allMessagesRemoved() {
                allMessagesRemovedMutable.setValue(Unit)
            }

            override fun onMessageAdded(first: ChatListItem?, second: ChatListItem) {
                // The pair keeps the handler's order; first may be null, second never is.
                second?.let { messageAddedMutable.setValue(Pair(first, it)) }
            }

            override fun onMessageRemoved(message: ChatListItem) {
                message?.let { messageRemovedMutable.setValue(message) }
            }
        }

        val connectionHandler: (Boolean) -> Unit = { connectedMutable.setValue(it) }
        // A forced scroll from the session is reported on refresh, not on scrollToBottom.
        val scrollHandler: () -> Unit = { refreshMutable.setValue(Unit) }

        viewModelScope.launch { initWebimUseCase.execute(
            InitWebimUseCase.InitWebimParams(
                onMessagesReceived = onMessages,
                chatMessageHandler = messageHandler,
                onConnectionStateChanged = connectionHandler,
                onForceScroll = scrollHandler
            )
        ) }
    }

    /**
     * Because it launches in viewModelScope, the dispose call does not run once the ViewModel has
     * been cleared and its scope cancelled.
     */
    fun onDestroy() {
        viewModelScope.launch {
            onDestroyWebimSessionUseCase.execute(NoParams)
        }
    }

    fun onPause() {
        viewModelScope.launch {
            onPauseWebimSessionUseCase.execute(NoParams)
        }
    }

    fun onStart() {
        viewModelScope.launch {
            onStartWebimSessionUseCase.execute(NoParams)
        }
    }

    /**
     * Sets the flag and then tries the pending download, which also empties pendingFile.
     */
    fun onRequestPermissionsResult(grantResults: Boolean) {
        viewModelScope.launch {
            permissionGranted = true
            downloadPendingFile()
        }
    }

    /**
     * The possibly null text is passed as is to the use case.
     */
    fun sendMessage(message: String?) {
        viewModelScope.launch {
            sendMessageUseCase.execute(SendMessageUseCase.Params(message))
        }
    }
}
