/*
 * Holds an order's documents and file-name base, and controls the path from a document tap to its
 * download. A tap stores the selected document and raises an event to the fragment. Which event
 * depends on whether a permission answer has arrived yet. downloadFile uses the stored selection
 * and the permission flag, starts the download or raises an error, then clears the selection.
 * After a successful download, onDownloadSuccess navigates to the file through a deep link.
 */
package ru.cynetro.petrovich.orders.presentation.order.documents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.viewholder.SingleLiveEvent

import app.orders.ContextHolder

import util.result.Result2

import checkout.CheckoutDeliveryDateTimeViewModel

import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase

class OrderDocumentsListViewModel(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val inDestinations: ContextHolder
) : CheckoutDeliveryDateTimeViewModel() {

    /**
     * Set to true by any permission answer, even a denial, so later taps skip the permission
     * request and only re-check the permission.
     */
    var permissionsGranted: Boolean = false
    var hasStoragePermission: Boolean = false

    /**
     * Cleared once downloadFile has handled it, so calling downloadFile again without a new tap
     * does nothing.
     */
    private var selectedDocument: DocumentItem? = null

    private val mutableFileName = MutableLiveData<String>()
    val fileName: MutableLiveData<String> = mutableFileName

    private val mutableDownloadResult = SingleLiveEvent<Result2<DownloadFileUseCase.DownloadResult>>()
    val downloadResult: SingleLiveEvent<Result2<DownloadFileUseCase.DownloadResult>> =
        mutableDownloadResult

    private val mutableShowDialogEvent = SingleLiveEvent<Unit>()
    val showDialogEvent: SingleLiveEvent<Unit> = mutableShowDialogEvent

    private val mutableRequestPermissionEvent = SingleLiveEvent<Unit>()
    val requestPermissionEvent: SingleLiveEvent<Unit> = mutableRequestPermissionEvent

    private val mutableErrorEvent = SingleLiveEvent<Unit>()
    val errorEvent: SingleLiveEvent<Unit> = mutableErrorEvent

    fun setData(documents: List<DocumentItem>, orderClue: String) {
        // mutableDocuments comes from the base class.
        mutableDocuments.value = documents
        mutableFileName.value = orderClue
    }

    fun onDocumentClick(documentItem: DocumentItem) {
        selectedDocument = documentItem
        // For example, the first tap raises showDialogEvent; once the fragment has reported an
        // answer, later taps raise requestPermissionEvent.
        if (permissionsGranted) {
            mutableRequestPermissionEvent.value = Unit
        } else {
            mutableShowDialogEvent.value = Unit
        }
    }

    fun onRequestPermissionsResult(isGranted: Boolean) {
        viewModelScope.launch {
            permissionsGranted = true
            hasStoragePermission = isGranted
            downloadFile()
        }
    }

    fun onDownloadSuccess(result: DownloadFileUseCase.DownloadResult) {
        // Without a uri there is nothing to open, so no navigation happens.
        if (result.uri != null) {
            navigate(
                NavigationCommand.DeepLinkCommand(
                    inDestinations.openDocument(result.uri, result.fileName),
                    null
                )
            )
        }
    }

    fun downloadFile() {
        // Does nothing when no document is selected.
        selectedDocument?.let {
            if (hasStoragePermission) {
                launchLoadData(mutableDownloadResult, true) {
                    // Falls back to an empty base name if setData has not set the order clue.
                    val filenameWithoutExt = this@OrderDocumentsListViewModel.fileName.value.orEmpty()
                    downloadFileUseCase.getOrDownloadFile(
                        DownloadFileUseCase.DownloadRequest.DocumentRequest(
                            it.downloadedFileName, filenameWithoutExt, it.id.orEmpty()
                        )
                    )
                }
            } else {
                mutableErrorEvent.value = Unit
            }
            // Cleared whether the download started or failed for lack of permission; the launched
            // block keeps its own reference to the document.
            selectedDocument = null
        }
    }
}
