/*
 * Shows an order's document list and downloads the document the user taps, asking for storage
 * permission first when needed. A tap goes to the view model, which raises one of two events. The
 * first event asks for permission through the helper, whose answer comes back to the view model
 * and starts the download. The second event reads the current permission state and downloads at
 * once. A download result shows in a loading dialog, is tracked and passed to the host activity,
 * and then goes back to the view model, which opens the file.
 */
package ru.cynetro.petrovich.orders.presentation.order.documents

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs

import ui.dialog.LoadingDialog

import downloads.FileDownloadListener

import app.orders.OrderDocumentsListFragmentArgs

import util.result.Result2

import ru.cynetro.petrovich.catalog.presentation.instructions.list.base.BaseDocumentsListFragment
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderFilesDownloadEvent

class OrderDocumentsListFragment : BaseDocumentsListFragment() {

    /**
     * Must be assigned before initPlugins runs, or the observe call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storagePermissionCheckHelperForReceipt: StoragePermissionsCheckHelper

    override val titleRes = R.string.orders_order_documents_title

    /**
     * The view model lives in this fragment's own store, but its creation extras come from the
     * host activity, so the host must be a ComponentActivity.
     */
    override val viewModel by createViewModelLazy(
        OrderDocumentsListViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    private val navArgs by navArgs<OrderDocumentsListFragmentArgs>()

    /**
     * Created lazily, so requireContext is first called when a download result arrives, while the
     * fragment is attached.
     */
    private val resultDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun injectDependencies() {
        // Passes the documents array from the navigation arguments as a list, and the order clue
        // the view model later uses as the base file name.
        viewModel.setData(navArgs.documents.toList(), navArgs.orderClue)
    }

    override fun initPlugins() {
        super.initPlugins()

        // Every permission answer is forwarded, including a denial; the view model then marks the
        // request as done and tries to download.
        storagePermissionCheckHelperForReceipt.observe(this) { isGranted ->
            viewModel.onRequestPermissionsResult(isGranted)
        }
        lifecycle.addObserver(storagePermissionCheckHelperForReceipt)
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.downloadResult.observe { result ->
            resultDialog.handleResult(result)
            when (result) {
                is Result2.Success -> {
                    val downloadResult = result.data!!
                    // Tracking and opening are skipped for files that were already on the device
                    if (!downloadResult.fromCache) {
                        trackOrderDownloadFile(downloadResult.fileName)
                        // The host activity is notified only if it implements FileDownloadListener
                        // and a uri exists.
                        if (downloadResult.uri != null) {
                            (activity as? FileDownloadListener)?.onFileDownloaded(
                                downloadResult.uri,
                                downloadResult.fileName
                            )
                        }
                    }
                    // Runs for cached files too, so a file already on the device is still opened
                    // when it has a uri.
                    viewModel.onDownloadSuccess(downloadResult)
                }
                is Result2.Failure -> showParsedErrorSnackbar(result.error)
                else -> Unit
            }
        }

        viewModel.showDialogEvent.observe {
            // Raised on a tap before any permission answer has been received.
            storagePermissionCheckHelperForReceipt.requestPermissions()
        }

        // Raised on taps after a permission answer was received; the permission is checked again
        // here instead of reusing the earlier answer, and then the download starts.
        viewModel.requestPermissionEvent.observe {
            viewModel.apply {
                hasStoragePermission = storagePermissionCheckHelperForReceipt.hasPermissions()
                downloadFile()
            }
        }

        // Raised when a download is attempted without storage permission.
        viewModel.errorEvent.observe {
            showErrorSnackbarDefaults(
                getString(R.string.db_common_need_storage_permissions)
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        listAdapter.onDocumentClick = { document ->
            viewModel.onDocumentClick(document)
        }
    }

    override fun trackOrderDownloadFile(filename: String) {
        // The analytics event combines the order ID from the navigation arguments with the
        // downloaded file's name.
        analyticsManager.trackEvent(FbAmOrderFilesDownloadEvent(navArgs.orderId, filename))
    }

}
