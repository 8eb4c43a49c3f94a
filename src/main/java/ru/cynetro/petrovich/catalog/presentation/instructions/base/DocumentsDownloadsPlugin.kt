/*
 * Connects a fragment to a DocumentDownloadViewModel so that tapping a document either opens it as
 * a web page or downloads it, with a storage-permission step when needed. Item clicks go to the
 * view model's HTML check, and the fragment reacts to the check and download results through
 * LiveData observers registered on ViewCreatedEvent. RestoreStateEvent hooks the permission helper
 * into the fragment lifecycle and sends its answers back to the view model. The pendingDownload
 * flag is shared by these handlers: it marks a download already in progress and lets ShowEvent
 * restart an unfinished one.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.base

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ui.dialog.LoadingDialog
import app.intents.IntentFactory
import notifications.FileNotificationListener
import ui.events.EventHandler
import ui.events.UiEvent
import androidx.navigation.NavDeepLinkRequest
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import java.lang.ref.WeakReference

class DocumentsDownloadsPlugin(
    fragment: Fragment,
    viewModelFactory: ViewModelProvider.Factory,
    private val storagePermissionCheckHelper: StoragePermissionsCheckHelper,
    setDocumentItemClickListener: ((DocumentItem) -> Unit) -> Unit,
    private var pendingDownload: Boolean,
    private val trackFileDownloaded: (String) -> Unit
) : EventHandler {

    private val fragmentRef = WeakReference(fragment)
    /**
     * Built at once by reading .value from createViewModelLazy, scoped to the fragment's
     * viewModelStore. It stays null only if the weak reference is already empty, and every handler
     * then returns early or does nothing.
     */
    private val viewModel: DocumentDownloadViewModel? = fragmentRef.get()?.let { fragment ->
        fragment.createViewModelLazy(
            DocumentDownloadViewModel::class,
            { fragment.viewModelStore },
            factoryProducer = { viewModelFactory }
        ).value
    }

    /**
     * Must stay below the viewModel initializer, because Kotlin runs initializers and init blocks
     * in declaration order and viewModel would still be null here.
     */
    init {
        viewModel?.let { viewModel ->
            setDocumentItemClickListener(viewModel::checkUrlIsHtml)
        }
    }

    // Cancelling the dialog aborts the running URL check
    private val loadableResultDialog by lazy {
        // Lazy, so the dialog is created on its first show or dismiss, which only happens inside
        // the observers below; requireContext throws if the fragment is detached at that moment.
        LoadingDialog(fragment.requireContext(), action = {
            viewModel?.checkUrlJob?.cancel()
        })
    }

    override fun handle(event: UiEvent) {
        // The local copy lets the observer lambdas below use a non-null view model after the early
        // return.
        val viewModel = viewModel
        when (event) {
            is UiEvent.ViewCreatedEvent -> {
                // Nothing is registered if the fragment has already been collected.
                val fragment = fragmentRef.get() ?: return
                viewModel ?: return
                // Needed so that the view model's navigate calls below, for both the deep link and
                // the URL intent, reach the fragment.
                fragment.observeNavigationCommands(viewModel)
                // Observers use viewLifecycleOwner, so they are removed when the view is destroyed
                // and registered again on the next ViewCreatedEvent.
                viewModel.downloadResultLiveData.observe(
                    fragment.viewLifecycleOwner,
                    Observer { result ->
                        when (result) {
                            is Result.Partial -> {
                                loadableResultDialog.show()
                            }
                            is Result.Success -> {
                                loadableResultDialog.dismiss()
                                pendingDownload = false
                                // A Success without data throws here.
                                val downloadResult = result.data!!
                                val uri = downloadResult.uri
                                // Files served from cache get no notification, but are still
                                // tracked on the next step.
                                if (!downloadResult.fromCache && uri != null) {
                                    (fragment.activity as? FileNotificationListener)?.showFileNotification(
                                        uri,
                                        downloadResult.fileName
                                    )
                                }
                                trackFileDownloaded(downloadResult.fileName)

                                if (uri != null) {
                                    // The URI and file name fill the format arguments of the
                                    // deep-link string resource, and the result is opened through
                                    // a deep-link navigation command.
                                    val deepLink =
                                        viewModel.contextHolder.context.getString(
                                            R.string.deep_link_open_uri_view,
                                            uri.toString(),
                                            downloadResult.fileName
                                        ).toUri()
                                    viewModel.navigate(
                                        NavigationCommand.DeepLinkCommand(
                                            NavDeepLinkRequest(deepLink, null, null),
                                            null
                                        )
                                    )
                                }
                            }
                            is Result.Failure -> {
                                loadableResultDialog.dismiss()
                                // Clearing the flag here, as on success, makes the next non-HTML
                                // click go through the permission check again.
                                pendingDownload = false
                                fragment.showParsedErrorSnackbar(result.trace)
                            }
                            else -> Unit
                        }
                    }
                )

                // Each emission only asks the helper to request permissions. The answer comes back
                // through the callback registered on RestoreStateEvent.
                viewModel.requestPermissionsLiveData.observe(fragment.viewLifecycleOwner, Observer {
                    storagePermissionCheckHelper.requestPermissions()
                })

                viewModel.hasPermissionsLiveData.observe(fragment.viewLifecycleOwner, Observer {
                    storagePermissionCheckHelper.hasPermissions()
                })

                viewModel.checkHtmlResultLiveData.observe(fragment.viewLifecycleOwner, Observer { result ->
                    when (result) {
                        is Result.Failure -> {
                            // Unlike a failed download, a failed HTML check leaves pendingDownload
                            // unchanged.
                            loadableResultDialog.dismiss()
                            fragment.showParsedErrorSnackbar(result.trace)
                        }
                        is Result.Partial -> loadableResultDialog.show()
                        is Result.Success -> {
                            // The result is a pair of the HTML flag and the clicked item.
                            val (isHtml, item) = result.data!!
                            if (isHtml) {
                                loadableResultDialog.dismiss()
                                // HTML documents are opened as a URL view intent and are not
                                // downloaded.
                                viewModel.navigate(IntentFactory.viewUrl(item.url))
                            } else {
                                // A non-HTML document goes through the permission flow, unless
                                // one is already pending, in which case it is downloaded directly
                                if (!pendingDownload) {
                                    // The flag is cleared when the download result arrives; until
                                    // then later non-HTML items skip straight to startDownload.
                                    pendingDownload = true
                                    // The item is stored on the view model before either event
                                    // fires, so the step that follows knows which document to
                                    // fetch.
                                    viewModel.pendingItem = item
                                    if (viewModel.requiresStoragePermission) {
                                        viewModel.storagePermissionEvent.value = Unit
                                    } else {
                                        viewModel.downloadEvent.value = Unit
                                    }
                                } else {
                                    viewModel.startDownload(item)
                                }
                            }
                        }
                        else -> Unit
                    }
                })
            }
            is UiEvent.RestoreStateEvent -> {
                val fragment = fragmentRef.get() ?: return
                val permissionsCallback: (Boolean) -> Unit = {
                    viewModel?.onRequestPermissionsResult(it)
                }
                // The callback is registered before the helper joins the fragment lifecycle, and
                // it passes the permission answer on to onRequestPermissionsResult.
                storagePermissionCheckHelper.observe(fragment, permissionsCallback)
                fragment.lifecycle.addObserver(storagePermissionCheckHelper)
            }
            is UiEvent.ShowEvent -> {
                // Restarts a download that was still pending when the fragment was last shown, or
                // one passed in as pending through the constructor. It repeats the same
                // permission-or-download choice as the click path.
                if (pendingDownload && viewModel != null) {
                    if (viewModel.requiresStoragePermission) {
                        viewModel.storagePermissionEvent.value = Unit
                    } else {
                        viewModel.downloadEvent.value = Unit
                    }
                }
            }
            else -> Unit
        }
    }
}
