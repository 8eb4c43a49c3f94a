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

/**
 * Downloads document files through the shared use case and reports results, permission prompts and
 * HTML checks as one-shot events.
 */
class DocumentDownloadViewModel(
    private val destinations: ContextHolder,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val getStoragePermissionRequestedUseCase: GetStoragePermissionRequestedUseCase,
    private val setStoragePermissionRequestedUseCase: SetStoragePermissionRequestedUseCase,
    private val connectivityRepository: ConnectivityRepository,
    private val checkUrlContentTypeIsHtmlUseCase: CheckUrlContentTypeIsHtmlUseCase,
    private val intentHelper: IntentFactory
) : BaseViewModel() {

    val downloadResult: SingleLiveEvent<Result<DownloadFileUseCase.DownloadResult>>
    private val mutableDownloadResult = SingleLiveEvent<Result<DownloadFileUseCase.DownloadResult>>()
    val permissionRequest: SingleLiveEvent<Unit>
    private val mutablePermissionRequest = SingleLiveEvent<Unit>()
    val settingsRequest: SingleLiveEvent<Unit>
    private val mutableSettingsRequest = SingleLiveEvent<Unit>()
    private var downloadJob: Job? = null

    val htmlCheckResult: SingleLiveEvent<Result<CheckIsHtmlResult>>
    private val mutableHtmlCheckResult = SingleLiveEvent<Result<CheckIsHtmlResult>>()
    private val htmlCheckCache = mutableMapOf<String, Boolean>()


    private var storagePermissionGranted: Boolean = false

    private var pendingItem: DocumentItem? = null

    /**
     * Runs after the private events above are created, so each public field is the same instance
     * as its mutable one.
     */
    init {
        downloadResult = mutableDownloadResult
        permissionRequest = mutablePermissionRequest
        settingsRequest = mutableSettingsRequest

        htmlCheckResult = mutableHtmlCheckResult

        // Loaded asynchronously, so any read before this finishes sees false.
        viewModelScope.launch {
            storagePermissionGranted = getStoragePermissionRequestedUseCase.load(NoParams)
        }
    }

    fun onItemClicked(item: DocumentItem) {
        if (connectivityRepository.isConnected) {
            // Cancels the previous download so an earlier, slower request can't post its result
            // after this one.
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
            // Offline clicks fail at once without starting a job, and any running download is left
            // alone.
            mutableDownloadResult.value = Result.failure(ConnectException())
        }
    }

    private fun checkUrlIsHtml(item: DocumentItem) {
        launchLoadData(mutableHtmlCheckResult) {
            val result = checkUrlContentTypeIsHtmlUseCase.execute(item.url)
            // Keyed by URL, so a later check of the same link overwrites the earlier result.
            htmlCheckCache[item.url] = result
            CheckIsHtmlResult(result, item)
        }
    }

    fun onRequestPermissionsResult(granted: Boolean) {
        viewModelScope.launch {
            // Remembers that the permission was asked for and resumes the postponed download
            setStoragePermissionRequestedUseCase.execute(NoParams)
            storagePermissionGranted = true
            pendingItem?.let {
                onItemClicked(it)
                // The postponed item is retried once and then cleared, whatever that retry
                // reports.
                pendingItem = null
            }
        }
    }

}
