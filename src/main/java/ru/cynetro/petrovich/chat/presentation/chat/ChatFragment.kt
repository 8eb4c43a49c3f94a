/*
 * Runs a chat screen by binding view-model LiveData streams to a RecyclerView adapter, a message
 * input and a file download and open flow. onSetupLayout wires the clicks and the scroll listener,
 * then starts the session with viewModel.initWebim. onBindViewModel turns full lists,
 * single-message changes, typing state and download results into adapter and UI updates. The
 * scroll listener and the messages observer share the isLoadingMore and isListEmpty flags, which
 * together drive paging of older messages. File clicks store a pending file, then go through
 * either a permission request or a direct download, and the resulting URI opens in a viewer
 * intent.
 */
package ru.cynetro.petrovich.chat.presentation.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import java.io.File

import javax.inject.Inject

import chat.model.MessageFileInfo
import app.chat.attachments.ChatFilePickerListener
import app.chat.attachments.OnCloseListener
import app.chat.attachments.SendButtonTextWatcher
import ui.dialog.LoadingDialog
import androidx.core.content.ContextCompat.getDrawable
import fileviewer.FileActionListener
import util.result.Result2
import logging.ErrorLogger
import ru.cynetro.petrovich.chat.R
import binding.ProductPhotoBinding
import ru.cynetro.petrovich.chat.presentation.chat.adapter.ChatAdapter
import ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageAction
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.NetworkState
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide as hideView
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.show as showView
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.subfeaturefilepicker.model.PickerOption
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin

class ChatFragment : BaseFragment(R.layout.fragment_chat) {
    private val binding by viewBinding(ProductPhotoBinding::bind)
    /**
     * Lazy, so requireContext is only called the first time a download reports progress, when the
     * fragment must already be attached.
     */
    private val loadableResultDialog by lazy {
        LoadingDialog(requireContext())
    }

    @Inject
    lateinit var storagePermissionCheckHelper: StoragePermissionsCheckHelper

    override fun injectDependencies() {
    }

    val viewModel by appViewModels<ChatViewModel>()

    /**
     * Built when the fragment is constructed, but only registered once initPlugins calls
     * addPlugin.
     */
    private val filePicker = FilePickerPlugin(this, ChatFilePickerListener(this))

    @Inject
    lateinit var chatAdapter: ChatAdapter

    /**
     * Touches the lateinit storagePermissionCheckHelper, so injection must have happened before
     * this runs or the property access throws.
     */
    override fun initPlugins() {
        super.initPlugins()

        addPlugin(filePicker)

        // Forwards each permission outcome to the view model, which holds the pending file that is
        // waiting on it.
        storagePermissionCheckHelper.observe(this) { isGranted ->
            viewModel.onRequestPermissionsResult(isGranted)
        }

        lifecycle.addObserver(storagePermissionCheckHelper)
    }

    /**
     * Child 0 of viewFlipper is the chat and child 1 is the photo viewer opened by onImageClick.
     * From the chat this leaves the screen; from the viewer it returns to the chat and restores
     * the title and back icon. The toolbar navigation and the back-press callback both call it.
     */
    private fun toggleSearchMode() =
        if (binding.viewFlipper.displayedChild == 0) viewModel.navigateBack()
        else with(binding) {
            viewFlipper.displayedChild = 0
            toolbar.title = getString(R.string.chat_title)
            toolbar.navigationIcon = getDrawable(root.context, R.drawable.ic_back)
        }

    /**
     * Set from the latest messages emission; an empty batch stops further paging requests.
     */
    private var isListEmpty = false
    /**
     * Raised by the scroll listener and cleared by the messages observer, so only one older-page
     * request is in flight at a time.
     */
    private var isLoadingMore = false

    // Toggles the scroll-down button and requests older messages when the list nears its top
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            // Not at the bottom when the last visible position is below the last index. For
            // example, with 20 items and last visible 15, scrolling down shows the button and
            // scrolling up hides it. At the bottom it is always hidden.
            if (layoutManager.findLastVisibleItemPosition() < (chatAdapter.items.size - 1)) {
                if (dy > 0) binding.floatingButton.showView()
                else binding.floatingButton.hideView()
            } else binding.floatingButton.hideView()
            if (!isListEmpty) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Triggers within the first six positions (0 to 5), only while scrolling up. The
                // loading row is added before the request, so the messages observer can remove it
                // afterwards.
                if (!isLoadingMore &&
                    firstVisibleItemPosition <= 5 &&
                    dy < 0
                ) {
                    isLoadingMore = true
                    chatAdapter.addLoadingItem()
                    viewModel.getNextMessages()
                }
            }
        }
    }

    fun scrollToLatestMessage() {
        binding.recyclerView.scrollToPosition((chatAdapter.itemCount - 1))
    }

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigationCommands()

            // Only a failure changes the UI, by switching the state flipper to its error state.
            observeLiveData(unitEvent) { result ->
                when (result) {
                    is Result2.Partial -> {

                    }
                    is Result2.Failure -> {
                        binding.stateFlipper.setStateFromResult(result)
                    }
                    is Result2.Success -> {

                    }
                }
            }

            // Each emission marks the content as loaded and calls onClose on the host activity
            // when it implements OnCloseListener.
            observeLiveData(messages) { messageList ->
                binding.stateFlipper.setStateFromResult(Result2.success(Unit))

                val context = activity
                val onCloseListener: OnCloseListener? = if (context is OnCloseListener) {
                    context
                } else {
                    null
                }
                onCloseListener?.onClose()

                // A page that arrives while isLoadingMore is set holds older messages and is
                // prepended. Otherwise it replaces the whole list.
                if (!isLoadingMore) {
                    chatAdapter.submitList(messageList)
                } else {
                    chatAdapter.prependMessages(messageList)
                }
                chatAdapter.removeLoadingItem()
                isListEmpty = messageList.isEmpty()
                isLoadingMore = false
            }

            // The pair gives the preceding message along with the new one; the view always jumps
            // to the newest message afterwards.
            observeLiveData(messageAdded) { (previousMessage, newMessage) ->
                chatAdapter.addMessage(newMessage, previousMessage)
                scrollToLatestMessage()
            }

            observeLiveData(messageChanged) { (oldMessage, newMessage) ->
                chatAdapter.updateMessage(oldMessage, newMessage)
            }

            observeLiveData(messageRemoved) { message ->
                chatAdapter.removeMessage(message)
            }

            observeLiveData(allMessagesRemoved) {
                chatAdapter.clearAllMessages()
            }

            observeLiveData(fileError) { message ->
                showErrorSnackbarDefaults(message)
            }

            // The flag is read as whether the other side is typing. autoScroll is measured before
            // the typing row is shown, so the list follows it only if the user was already at the
            // last item. For example, with 30 items and last visible 29, it follows.
            observeLiveData(connected) { isUserTyping ->
                var autoScroll = false
                if (isUserTyping) {
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    autoScroll = layoutManager.findLastVisibleItemPosition() >= (chatAdapter.items.size - 1)
                }
                chatAdapter.setTypingVisibility(isUserTyping)
                if (autoScroll) scrollToLatestMessage()
            }

            // Reached from a click on a non-image file. The permission result then comes back
            // through onRequestPermissionsResult.
            observeLiveData(inputCleared) {
                storagePermissionCheckHelper.requestPermissions()
            }

            // Reached from a click on an image file, which downloads the pending file right away.
            observeLiveData(scrollToBottom) {
                storagePermissionCheckHelper.hasPermissions()
                viewModel.downloadPendingFile()
            }

            // Partial shows the blocking dialog; both Failure and Success dismiss it.
            observeLiveData(downloadResult) { result ->
                when (result) {
                    is Result2.Partial -> {
                        loadableResultDialog.show()
                    }
                    is Result2.Failure -> {
                        loadableResultDialog.dismiss()
                        showParsedErrorSnackbar(result.trace)
                    }
                    is Result2.Success -> {
                        val fileUri = result.value?.uri
                        loadableResultDialog.dismiss()
                        // The activity's openFile runs only for a fresh download (fromCache false)
                        // with a URI.
                        if (result.value?.fromCache == false && fileUri != null) {
                            val context = activity
                            val fileActionListener: FileActionListener? = if (context is FileActionListener) {
                                context
                            } else {
                                null
                            }
                            fileActionListener?.openFile(fileUri, result.value!!.fileName)
                        }
                        // Any non-null URI is posted to fileUriMutable, which triggers the fileUri
                        // observer below, so a fresh download reaches both openFile and the view
                        // intent.
                        fileUri?.let { viewModel.fileUriMutable.setValue(it) }
                    }
                }
            }

            observeLiveData(fileUri) { uri ->
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                // Share intent with the file as stream, turned into a view intent for the downloaded file
                val viewIntent = ShareCompat.IntentBuilder(requireActivity())
                    .setStream(uri)
                    .setType(mimeType)
                    .intent
                    .setAction(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // When no app can handle the type, the error is logged and a snackbar names the
                // file. If the URI has no path, no message is shown.
                try {
                    startActivity(viewIntent)
                } catch (e: ActivityNotFoundException) {
                    ErrorLogger.log(e)
                    val fileName = uri.path?.let { path -> File(path).name }
                    fileName?.let { name ->
                        val str = getString(R.string.default_constructor_error_android, name)
                        showErrorSnackbar(str)
                    }
                }

            }

            // The title text is visible only while offline.
            observeLiveData(isOnline) { isOnline ->
                binding.titleText.isVisible = !isOnline
            }

            // Shows the content state and disables attaching, sending and typing, so nothing can
            // be entered after a refresh.
            observeLiveData(refresh) {
                binding.stateFlipper.setStateFromResult(Result2.success(Unit))
                chatAdapter.prependMessages(emptyList())
                binding.run {
                    imageView.isEnabled = false
                    actionButton.isEnabled = false
                    inputField.isEnabled = false
                }
            }
        }
    }

    /**
     * The listener is removed while the binding is still valid, and the view model is told to tear
     * down before the view goes.
     */
    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener)

        viewModel.onDestroy()

        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.onPause()
        with(viewModel) {
            // Removal matches the reference added in onResume, because bound references to the
            // same receiver and function compare equal.
            connectivityRepository.observers.remove(connectivityListener::onConnectivityChanged)
            connectivityRepository.updateNetworkCallback()
        }
        super.onPause()
    }

    /**
     * Registers the listener, then pushes the current network state at once. A null capabilities
     * result (no active network) is reported as NotConnectedState.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            connectivityRepository.observers.add(connectivityListener::onConnectivityChanged)
            with(connectivityRepository) {
                val activeNetwork =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                connectivityListener.onConnectivityChanged(
                    if (activeNetwork != null) {
                        NetworkState.InternetState.Connected(activeNetwork)
                    } else NetworkState.NotConnectedState
                )
                updateNetworkCallback()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitKeyboardInsetsWithPadding()
            toolbar.setNavigationOnClickListener { toggleSearchMode() }

            // The attach button offers the camera, gallery images only, or any file.
            imageView.setClickListener {
                filePicker.showPickerOptions(
                    listOf(
                        PickerOption.CAMERA,
                        PickerOption.GALLERY_ONLY_IMAGE,
                        PickerOption.FILE
                    )
                )
            }

            // Sends the raw text and then clears the field.
            actionButton.setOnClickListener {
                viewModel.sendMessage(inputField.text.toString())
                inputField.text?.clear()
            }

            inputField.addTextChangedListener(SendButtonTextWatcher(this))

            floatingButton.setOnClickListener { root ->
                scrollToLatestMessage()
            }

            registerAdapterClickListeners()

            stateFlipper.setRetryMethod {
                viewModel.initWebim()
            }

            // With no item animator, adapter updates such as prepends and typing toggles are drawn
            // without animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = chatAdapter
            recyclerView.addOnScrollListener(scrollListener)

            // Back press behaves like the toolbar navigation button: it closes the photo viewer
            // first, then leaves the screen.
            setBackPressCallback {
                toggleSearchMode()
            }

            emptyView.visibility = View.GONE

            // Reads the choice from the error-message actions dialog. valueOf throws
            // IllegalArgumentException for a name that is not an ErrorMessageAction, and each
            // choice only shows a toast.
            setFragmentResultListener("error_message_actions_request_key") { _, bundle ->
                val result = bundle.getString("error_message_actions_request_result")
                if (result != null) {
                    val selected = ErrorMessageAction.valueOf(result)
                    when (selected) {
                        ErrorMessageAction.REPEAT -> {
                            Toast.makeText(
                                requireContext(),
                                "Повторить отправку",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        ErrorMessageAction.CANCEL -> {
                            Toast.makeText(requireContext(), "Отменить отправку", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }

            // Starts the chat session; the state flipper's retry calls the same method.
            viewModel.initWebim()
        }
    }

    private fun ProductPhotoBinding.registerAdapterClickListeners() {
        // The adapter reports emptiness itself, which keeps emptyView in step with its contents.
        chatAdapter.onListEmptyListener = { isListEmpty ->
            emptyView.setVisibility(if (isListEmpty) View.VISIBLE else View.GONE)
        }

        // The file is stored before the event is posted, because both observers read
        // viewModel.pendingFile. Images go straight to download, while other files go to the
        // permission request.
        chatAdapter.onFileClick = { fileInfo: MessageFileInfo ->
            viewModel.pendingFile = fileInfo
            if (viewModel.isPendingImage) {
                viewModel.scrollToBottomMutable.setValue(Unit)
            } else {
                viewModel.inputClearedMutable.setValue(Unit)
            }

        }

        // Switches to viewer child 1 and sets the close icon, so the toolbar button then returns
        // to the chat through toggleSearchMode.
        chatAdapter.onImageClick = { imageMessage: String ->
            viewFlipper.displayedChild = 1
            hideKeyboard()
            toolbar.title = ""
            val iconRes = R.drawable.ic_close
            toolbar.navigationIcon = getDrawable(root.context, iconRes)
            photoView.setZoomable(false)
            // Zoom becomes available once the image has loaded
            photoView.load(imageMessage, R.drawable.ic_user_avatar) {
                photoView.setZoomable(true)
            }
        }
    }
}
