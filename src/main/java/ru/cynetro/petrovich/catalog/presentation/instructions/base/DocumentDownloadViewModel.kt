/*
 * Downloads documents and checks whether their URLs serve HTML, publishing each result as a
 * one-shot event. startDownload checks connectivity, cancels any running download and runs the
 * download use case through launchLoadData, or posts a ConnectException failure when offline.
 * pendingItem holds an item to start later: onRequestPermissionsResult persists that the
 * permission was requested, sets the flag and starts that item. checkUrlIsHtml emits the HTML
 * answer together with its item. The flag is loaded asynchronously in init, so
 * requiresStoragePermission reports true until that load finishes.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.base

import androidx.lifecycle.viewModelScope
import app.context.ContextHolder
import app.intents.IntentFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import app.catalog.model.CheckIsHtmlResult
import permission.GetStoragePermissionRequestedUseCase
import permission.SetStoragePermissionRequestedUseCase
import util.result.Result2 as Result
import java.net.ConnectException
import ru.cynetro.petrovich.catalog.domain.CheckUrlContentTypeIsHtmlUseCase
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase
import validation3.NoParams

class DocumentDownloadViewModel(
    val contextHolder: ContextHolder,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val getStoragePermissionRequestedUseCase: GetStoragePermissionRequestedUseCase,
    private val setStoragePermissionRequestedUseCase: SetStoragePermissionRequestedUseCase,
    private val connectivityRepository: ConnectivityRepository,
    private val checkUrlContentTypeIsHtmlUseCase: CheckUrlContentTypeIsHtmlUseCase,
    private val intentHelper: IntentFactory
) : BaseViewModel() {

    /**
     * Each public event is the read-only view of the private mutable event assigned to it in init.
     */
    val downloadResultLiveData: SingleLiveEvent<Result<DownloadFileUseCase.DownloadResult>>
    private val mutableDownloadResult = SingleLiveEvent<Result<DownloadFileUseCase.DownloadResult>>()
    val requestPermissionsLiveData: SingleLiveEvent<Unit>
    private val mutablePermissionRequest = SingleLiveEvent<Unit>()
    val hasPermissionsLiveData: SingleLiveEvent<Unit>
    private val mutableSettingsRequest = SingleLiveEvent<Unit>()
    /**
     * Kept so a new download can cancel the previous one.
     */
    private var downloadJob: Job? = null
    var checkUrlJob: Job? = null

    val checkHtmlResultLiveData: SingleLiveEvent<Result<CheckIsHtmlResult>>
    private val mutableHtmlCheckResult = SingleLiveEvent<Result<CheckIsHtmlResult>>()
    /**
     * Keyed by URL; a repeated check of the same URL overwrites its entry.
     */
    private val htmlCheckCache = mutableMapOf<String, Boolean>()


    /**
     * Starts false, so a download made before the init load completes counts as needing the
     * permission.
     */
    private var storagePermissionGranted: Boolean = false

    var pendingItem: DocumentItem? = null

    /** Until the permissions were asked for once, a download asks for them first. */
    val requiresStoragePermission get() = !storagePermissionGranted
    // Both start the postponed download through the permission request, which answers at once
    // where the permissions are granted.
    val storagePermissionEvent get() = mutablePermissionRequest
    val downloadEvent get() = mutablePermissionRequest

    init {
        downloadResultLiveData = mutableDownloadResult
        requestPermissionsLiveData = mutablePermissionRequest
        hasPermissionsLiveData = mutableSettingsRequest

        checkHtmlResultLiveData = mutableHtmlCheckResult

        viewModelScope.launch {
            storagePermissionGranted = getStoragePermissionRequestedUseCase.load(NoParams)
        }
    }

    fun startDownload(item: DocumentItem) {
        if (connectivityRepository.isConnected) {
            // Cancelling first keeps at most one download running, so starting item B replaces a
            // running download of item A.
            downloadJob?.cancel()
            downloadJob = this.launchLoadData(mutableDownloadResult, true) {
                downloadFileUseCase.getOrDownloadFile(
                    DownloadFileUseCase.DownloadRequest.UrlRequest(
                        name = item.fullName,
                        fileName = item.downloadedFileName,
                        url = item.url
                    )
                )
            }
        } else {
            // When offline, no job starts and observers get the failure at once.
            mutableDownloadResult.value = Result.failure(ConnectException())
        }
    }

    fun checkUrlIsHtml(item: DocumentItem) {
        // Unlike downloadJob, the previous check is not cancelled, so overlapping checks each emit
        // a result; the item carried in CheckIsHtmlResult tells them apart.
        checkUrlJob = launchLoadData(mutableHtmlCheckResult, true) {
            val result = checkUrlContentTypeIsHtmlUseCase.execute(item.url)
            htmlCheckCache[item.url] = result
            CheckIsHtmlResult(result, item)
        }
    }

    fun onRequestPermissionsResult(granted: Boolean) {
        viewModelScope.launch {
            // Remembers that the permission was asked for and resumes the postponed download
            setStoragePermissionRequestedUseCase.execute(NoParams)
            // Set to true whatever granted holds, so requiresStoragePermission becomes false.
            storagePermissionGranted = true
            pendingItem?.let {
                startDownload(it)
                // Cleared after starting, so a later permission result does not download the same
                // item again.
                pendingItem = null
            }
        }
    }

}
